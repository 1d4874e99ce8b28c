package com.mirorix.game.data;

/**
 * Texture names shared by several panels.
 */
public final class TextureNames {
	/** The button words, one tile each. */
	public static String buttonText() {
		return "ui/menu/btntext";
	}
}
