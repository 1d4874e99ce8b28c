package com.mirorix.ane.tools.layer;

import com.mirorix.ane.tools.screen.ScreenActivity;
import com.mirorix.ane.tools.widget.WidgetGroup;
import com.mirorix.ane.tools.widget.WidgetKey;
import com.mirorix.ane.tools.widget.WidgetRegistry;

import org.andengine.input.touch.TouchEvent;

/**
 * A layer of a screen: its widgets sit in one container and carry the layer's tag.
 */
public abstract class BaseLayer {
	public final ScreenActivity screen;
	public final WidgetGroup root = new WidgetGroup();
	public final WidgetRegistry uiRegistry = new WidgetRegistry();
	private final short tag;

	public BaseLayer(ScreenActivity screen, short tag) {
		this.screen = screen;
		this.tag = tag;
	}

	public WidgetGroup getContainer() {
		return this.root;
	}

	public short getTag() {
		return this.tag;
	}

	public abstract void init();

	public abstract void update(float interval);

	public abstract void refresh();

	public abstract void release();

	/** Returns true when the touch on the keyed widget is taken. */
	public abstract boolean onWidgetTouch(TouchEvent e, WidgetKey key);
}
