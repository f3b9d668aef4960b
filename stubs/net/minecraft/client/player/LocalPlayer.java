// Stand-in for the game's local player: its connection and its chat.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;

public class LocalPlayer {

    public final ClientPacketListener f_108617_ = new ClientPacketListener();

    /** Shows a system message in chat: printed, without its colour codes. */
    public void m_213846_(Component message) {
        System.out.println(message.getString().replaceAll("§.", ""));
    }
}
