/*
 * Screen that inflates mainlayout and renders its scene into the renderSurfaceView inside it;
 * subclasses only supply their id.
 */
package com.mirorix.game.screen;

import com.mirorix.ane.tools.screen.ScreenActivity;
import com.mirorix.pic.R;

public class LayoutScreenActivity extends ScreenActivity {
	public LayoutScreenActivity(short id) {
		super(id);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.mainlayout;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.renderSurfaceView;
	}
}
