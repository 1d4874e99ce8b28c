package com.mirorix.game.data;

import org.andengine.util.color.Color;

/**
 * Tile tints: normal white, a red error flash, green for a fixed hint.
 */
public final class TileColors {
	private static final Color NORMAL = new Color(1, 1, 1);
	private static final Color FLASH = new Color(1, 0.3f, 0.3f);
	private static final Color FIXED = new Color(0.5f, 1, 0.5f);

	public static Color normal() {
		return NORMAL;
	}

	public static Color flash() {
		return FLASH;
	}

	public static Color fixed() {
		return FIXED;
	}
}
