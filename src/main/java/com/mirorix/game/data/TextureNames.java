package com.mirorix.game.data;

public final class TextureNames {
	/** The button words, one tile each. */
	public static String buttonText() {
		return "ui/menu/btntext";
	}
}
