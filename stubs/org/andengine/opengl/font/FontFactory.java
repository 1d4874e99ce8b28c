/* Stand-in for AndEngine's FontFactory: makes a Font handle; no texture is drawn. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	public static Font create(FontManager fontManager, TextureManager textureManager, int textureWidth,
			int textureHeight, Typeface typeface, float size, boolean antialias, int color) {
		return new Font();
	}
}
