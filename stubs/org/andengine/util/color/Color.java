/* Stand-in for AndEngine's Color: red, green and blue from 0 to 1. */
package org.andengine.util.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final int WHITE_ARGB_PACKED_INT = 0xFFFFFFFF;

	private final float red, green, blue;

	public Color(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
