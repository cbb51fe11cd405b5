// Stand-in for Minecraft's chat colours: only the ones the mod uses.
package net.minecraft;

public enum ChatFormatting {
	DARK_GRAY, GRAY, GREEN, RED, YELLOW, GOLD, WHITE
}
