package com.mirorix.ane.tools.screen;

import android.os.Handler;
import android.os.Looper;

import com.mirorix.ane.tools.adapter.AdapterManager;
import com.mirorix.ane.tools.adapter.ScreenAdapter;
import com.mirorix.ane.tools.layer.BaseLayer;
import com.mirorix.ane.tools.util.ScreenInfo;
import com.mirorix.ane.tools.widget.WidgetKey;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * A screen with an id. Its layers come from the registered adapter; they get every tick and every
 * widget touch, and screen events are posted back to the screen.
 */
public abstract class ScreenActivity extends LayoutGameActivity {
	private final short id;
	private final Handler handler = new Handler(Looper.getMainLooper());
	protected BaseLayer[] layers = new BaseLayer[0];

	public ScreenActivity(short id) {
		super(ScreenInfo.width, ScreenInfo.height);
		this.id = id;
	}

	public short getScreenId() {
		return this.id;
	}

	@Override
	protected void onPopulateScene(Scene scene) {
		ScreenAdapter adapter = AdapterManager.getAdapter();
		if (adapter != null)
			this.layers = adapter.createLayers(this);
		for (BaseLayer layer : this.layers)
			layer.init();
	}

	@Override
	protected void onUpdate(float secondsElapsed) {
		for (BaseLayer layer : this.layers)
			layer.update(secondsElapsed);
	}

	/** Hands the touch to each layer until one takes it. */
	public boolean onWidgetTouch(TouchEvent e, WidgetKey key) {
		for (BaseLayer layer : this.layers) {
			if (layer.onWidgetTouch(e, key))
				return true;
		}
		return false;
	}

	public void postScreenEvent(int event, int arg) {
		this.handler.post(() -> this.onScreenEvent(event, arg));
	}

	/** Handles a posted screen event; a screen without events ignores it. */
	protected void onScreenEvent(int event, int arg) {
	}
}
