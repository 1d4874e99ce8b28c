package com.mirorix.ane.tools.adapter;

import com.mirorix.ane.tools.layer.BaseLayer;
import com.mirorix.ane.tools.screen.ScreenActivity;

/**
 * The game's side of the framework: which layers each screen shows.
 */
public abstract class ScreenAdapter {
	/** The screen's layers, bottom first; none for a screen without a scene of its own. */
	public abstract BaseLayer[] createLayers(ScreenActivity screen);
}
