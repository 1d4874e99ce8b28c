package com.mirorix.ane.tools.display;

import com.mirorix.ane.tools.util.ScreenInfo;

/**
 * Scale of the scene against the 480 x 800 design: horizontal, and vertical as the secondary one.
 */
public final class Scale {
	public static float getScale() {
		return ScreenInfo.width / 480;
	}

	public static float getSecondaryScale() {
		return ScreenInfo.height / 800;
	}
}
