/*
 * Ties a tiled sprite to a WidgetKey that holds the tag given at construction, and forwards
 * touches to the owning screen, which offers them to its layers in order.
 */
package com.mirorix.ane.tools.widget;

import com.mirorix.ane.tools.screen.ScreenActivity;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A tiled sprite with a key; a keyed one hands its touch downs to the screen's layers.
 */
public class TiledWidget extends TiledSprite {
	protected final ScreenActivity screen;
	private final WidgetKey key;

	public TiledWidget(float x, float y, float width, float height, TiledTextureRegion region,
			ScreenActivity screen, short tag) {
		super(x, y, width, height, region, screen.getVertexBufferObjectManager());
		this.screen = screen;
		this.key = new WidgetKey(tag);
	}

	public void setKey(int id) {
		this.setKey(id, 0);
	}

	/**
	 * A registry that already holds this widget keeps it under the id and index it had when added,
	 * so setting the key after attach leaves find looking in the old slot.
	 */
	public void setKey(int id, int index) {
		this.key.set(id, index);
	}

	public WidgetKey getKey() {
		return this.key;
	}

	public float getRight() {
		return this.x + this.width;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		// Only touch downs on widgets with a nonzero id reach the screen; other events report not
		// taken, and the result is whether some layer took the touch.
		return event.isActionDown() && this.key.getId() != 0 && this.screen.onWidgetTouch(event, this.key);
	}
}
