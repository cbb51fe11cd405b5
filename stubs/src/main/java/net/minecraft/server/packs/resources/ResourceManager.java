// Stand-in for Minecraft's resource manager: one data folder on disk, holding data/<namespace>/...
package net.minecraft.server.packs.resources;

import java.nio.file.Path;

public record ResourceManager(Path root) {
}
