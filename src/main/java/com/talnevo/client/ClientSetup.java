/*
 * Client setup adds a Forge bus listener, and when client commands are registered, the bind
 * command tree is added to that dispatcher.
 */
package com.talnevo.client;

import com.talnevo.command.BindCommand;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@OnlyIn(Dist.CLIENT)
public class ClientSetup {

    public static void onClientSetup(FMLClientSetupEvent event) {
        // Added to the Forge bus rather than the mod bus, because that is where
        // RegisterClientCommandsEvent is posted.
        MinecraftForge.EVENT_BUS.addListener(ClientSetup::registerClientCommands);
    }

    private static void registerClientCommands(RegisterClientCommandsEvent event) {
        BindCommand.register(event.getDispatcher());
    }
}
