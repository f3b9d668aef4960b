/*
 * Mod entry point run by Forge at construction. It hooks common setup on the mod bus, adds the
 * client setup listener and the key input handler only on the client side, registers itself on the
 * Forge bus, and loads saved binds from disk.
 */
package com.talnevo;

import com.talnevo.client.ClientSetup;
import com.talnevo.config.BindStorage;
import com.talnevo.handler.KeyInputHandler;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(TalneVo.MOD_ID)
public class TalneVo {

    public static final String MOD_ID = "talnevo";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public TalneVo() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(this::commonSetup);

        // The nested supplier means ClientSetup and KeyInputHandler are only touched when the
        // physical side is the client.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            modBus.addListener(ClientSetup::onClientSetup);
            MinecraftForge.EVENT_BUS.register(new KeyInputHandler());
        });

        MinecraftForge.EVENT_BUS.register(this);
        // This is where BindStorage gets its save path, so it must run before any /bind command
        // triggers a save.
        BindStorage.load();
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("TalneVo common setup done");
    }
}
