// Stand-in for the game client's start: loads the mod as Forge would, joins a world, then reads
// standard input a line at a time: "/<command>" is typed into chat, "press <key>" presses a key.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.talnevo.TalneVo;
import com.talnevo.handler.KeyHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import org.lwjgl.glfw.GLFW;

public class Main {

    public static void main(String[] args) throws IOException {
        // Without a log4j2 configuration only errors would be shown.
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        CommandDispatcher<CommandSourceStack> dispatcher = start(Path.of("run"));
        System.out.println("Joined a world. Type /<command> or press <key>.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; )
            input(line.trim(), dispatcher);
    }

    /** Starts the client in the game directory, loads the mod and joins a world; returns the
     *  world's client command dispatcher. */
    public static CommandDispatcher<CommandSourceStack> start(Path gameDir) {
        DistExecutor.running = Dist.CLIENT;
        FMLPaths.gameDir = gameDir;
        MinecraftForge.EVENT_BUS = new EventBus();
        IEventBus modBus = FMLJavaModLoadingContext.begin().getModEventBus();
        new TalneVo();
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());

        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = new LocalPlayer();
        mc.f_91080_ = null;
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
        return dispatcher;
    }

    /** One line of the player's input. */
    public static void input(String line, CommandDispatcher<CommandSourceStack> dispatcher) {
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), new CommandSourceStack(Minecraft.m_91087_().f_91074_));
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        } else if (line.startsWith("press ")) {
            int key = KeyHelper.fromName(line.substring("press ".length()).trim());
            MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, GLFW.GLFW_PRESS));
        } else if (!line.isEmpty()) {
            System.out.println("Type /<command> or press <key>.");
        }
    }
}
