// Stand-in for Minecraft's font; the stand-in host draws no glyphs.
package net.minecraft.client.gui;

public class Font {
}
