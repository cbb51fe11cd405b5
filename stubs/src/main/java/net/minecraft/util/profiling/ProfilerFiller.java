// Stand-in for Minecraft's profiler, which the stand-in host does not run.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
