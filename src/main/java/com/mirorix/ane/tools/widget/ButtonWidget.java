/*
 * Shows the pressed tile on a touch down and the up tile on any other event, then leaves it to
 * TiledWidget to decide whether the touch is taken.
 */
package com.mirorix.ane.tools.widget;

import com.mirorix.ane.tools.screen.ScreenActivity;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A button: tile 0 when up, tile 1 while pressed.
 */
public class ButtonWidget extends TiledWidget {
	public ButtonWidget(float x, float y, float width, float height, TiledTextureRegion region,
			ScreenActivity screen, short tag) {
		super(x, y, width, height, region, screen, tag);
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		// Moves, ups and cancels all switch back to tile 0.
		this.setCurrentTileIndex(event.isActionDown() ? 1 : 0);
		return super.onAreaTouched(event, localX, localY);
	}
}
