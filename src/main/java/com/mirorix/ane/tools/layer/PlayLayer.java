package com.mirorix.ane.tools.layer;

import com.mirorix.ane.tools.screen.ScreenActivity;
import com.mirorix.ane.tools.util.ScreenInfo;

/**
 * A layer that plays rounds: cleared when solved, over when the round has ended.
 */
public abstract class PlayLayer extends BaseLayer {
	public boolean over;
	public boolean cleared;
	protected float screenWidth = ScreenInfo.width;

	public PlayLayer(ScreenActivity screen, short tag) {
		super(screen, tag);
	}

	public boolean isActive() {
		return this.root.isShown();
	}

	/** Starts a new round. */
	@Override
	public void refresh() {
		this.over = false;
		this.cleared = false;
	}

	public ScreenActivity getActivity() {
		return this.screen;
	}

	/** Runs a menu command; returns whether it did anything. */
	public abstract boolean onCommand(short menuId, int index, int subIndex);
}
