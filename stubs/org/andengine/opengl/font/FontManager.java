/* Stand-in for AndEngine's FontManager: a plain handle. */
package org.andengine.opengl.font;

public class FontManager {
}
