package com.talnevo.handler;

import com.talnevo.config.BindEntry;
import com.talnevo.config.BindStorage;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class KeyInputHandler {

    @SubscribeEvent
    public void onKeyInput(InputEvent.Key event) {
        // Only the initial press counts, so holding a key or releasing it never reruns commands.
        if (event.getAction() != GLFW.GLFW_PRESS) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        // Don't trigger while any screen is open
        if (mc.f_91080_ != null) return;

        int keyCode = event.getKey();
        if (!BindStorage.hasBinds(keyCode)) return;

        for (BindEntry entry : BindStorage.getBinds(keyCode)) {
            // consume() runs for every entry on each press, and its result is what gets sent.
            // Send command through the player connection
            executeCommand(mc, entry.consume());
        }
    }

    private void executeCommand(Minecraft mc, String command) {
        if (mc.f_91074_ == null) return;
        // Remove leading slash if present
        String cmd = command.startsWith("/") ? command.substring(1) : command;
        try {
            mc.f_91074_.f_108617_.m_246623_(cmd);
        } catch (Exception e) {
            // The error shows the command as it was stored, slash included.
            mc.f_91074_.m_213846_(Component
                    .m_237113_("§c[TalneVo] Failed to run command: " + command));
        }
    }
}
