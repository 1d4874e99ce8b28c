/* Stand-in for AndEngine's Font: a plain handle; the stand-in has no glyph texture to load. */
package org.andengine.opengl.font;

public class Font {
	public void load() {
	}

	public void unload() {
	}
}
