// Stand-in for Forge's DistExecutor: runs code on one side only.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {

    /** Host side: the side that is running, set by the launcher. */
    public static Dist running;

    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == running) toRun.get().run();
    }
}
