/* Stand-in for Forge's FMLPaths: the game folder, set by the system property fml.gameDir (default: the working folder). */
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    /**
     * Only GAMEDIR here; Forge's FMLPaths also has CONFIGDIR, MODSDIR and others.
     */
    GAMEDIR;

    public Path get() { return Path.of(System.getProperty("fml.gameDir", ".")).toAbsolutePath(); }
}
