// Stand-in for Fabric Loader: the config folder is "config" under the working folder.
package net.fabricmc.loader.api

import java.nio.file.Path

class FabricLoader {
    var configDir: Path = Path.of("config")

    companion object {
        private val instance = FabricLoader()

        @JvmStatic fun getInstance() = instance
    }
}
