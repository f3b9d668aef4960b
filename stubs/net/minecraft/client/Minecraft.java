// Stand-in for the game client: only the parts the mod reads.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** The local player, null until a world is joined. */
    public LocalPlayer f_91074_;

    /** The open screen, null when none is open. */
    public Object f_91080_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
