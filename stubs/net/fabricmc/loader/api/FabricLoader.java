// Stand-in for Fabric Loader's FabricLoader; not Fabric's code.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.minecraft.client.main.Main;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Main.gameDir.resolve("config");
    }

    Path getConfigDir();
}
