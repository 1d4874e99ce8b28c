package com.mirorix.ane.tools.util;

/**
 * The scene's size in camera units: the 480 x 800 design.
 */
public final class ScreenInfo {
	public static final float width = 480;
	public static final float height = 800;
}
