// Stand-in for Forge's MinecraftForge: holds the game's event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {

    /** The game bus; the launcher puts a new one in place each time the game starts. */
    public static IEventBus EVENT_BUS = new EventBus();
}
