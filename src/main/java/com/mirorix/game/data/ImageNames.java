package com.mirorix.game.data;

/**
 * Texture names of the result pictures.
 */
public final class ImageNames {
	public static String get(int index) {
		return "ui/img/" + index;
	}
}
