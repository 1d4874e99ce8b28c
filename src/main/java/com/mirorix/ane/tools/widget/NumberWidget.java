package com.mirorix.ane.tools.widget;

import com.mirorix.ane.tools.screen.ScreenActivity;

import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Shows a number with the digit tiles of its texture; the scale only matters to drawing.
 */
public class NumberWidget extends TiledWidget {
	private String text = "";

	public NumberWidget(float x, float y, float width, float height, TiledTextureRegion region,
			ScreenActivity screen, short tag) {
		super(x, y, width, height, region, screen, tag);
	}

	public void setText(String text, float scale) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}
}
