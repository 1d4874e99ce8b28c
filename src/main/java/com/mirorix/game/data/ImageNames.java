/*
 * Maps an index to the path ui/img/ plus the index, e.g. ui/img/3.
 */
package com.mirorix.game.data;

public final class ImageNames {
	public static String get(int index) {
		return "ui/img/" + index;
	}
}
