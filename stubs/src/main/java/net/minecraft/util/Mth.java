// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
	public static final float TWO_PI = (float) (Math.PI * 2);

	/**
	 * Exact; Minecraft's reads a lookup table.
	 */
	public static float sin(float value) {
		return (float) Math.sin(value);
	}
}
