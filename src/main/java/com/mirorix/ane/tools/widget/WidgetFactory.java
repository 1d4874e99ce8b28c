/*
 * Builds widgets on tiled texture regions loaded through the screen's texture manager, and
 * attaches them to a layer's container, registry and the scene's touch areas. Each widget is
 * stamped with the current static batch tag, 0 outside a batch. The tag is a single value, so a
 * second beginBatch replaces the first and any endBatch resets it to 0.
 */
package com.mirorix.ane.tools.widget;

import com.mirorix.ane.tools.layer.BaseLayer;
import com.mirorix.ane.tools.screen.ScreenActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Makes widgets from textures in assets (name + ".png"). Widgets made between beginBatch and
 * endBatch carry that batch's tag.
 */
public final class WidgetFactory {
	/**
	 * Copied into each widget's key at construction, so changing it later leaves widgets already
	 * made untouched.
	 */
	private static short batchTag;

	public static void beginBatch(short tag) {
		batchTag = tag;
	}

	public static void endBatch() {
		batchTag = 0;
	}

	/**
	 * Appends .png to name and cuts the region into columns by rows tiles, e.g. 2 by 1 for a
	 * button.
	 */
	private static TiledTextureRegion region(String name, ScreenActivity screen, int columns, int rows) {
		return screen.getTextureManager().loadTiled(name + ".png", columns, rows);
	}

	/**
	 * Same one-tile widget as the short createSprite.
	 */
	public static TiledWidget createPanel(String name, float x, float y, float width, float height,
			ScreenActivity screen) {
		return createTiledSprite(name, x, y, width, height, screen, 1, 1);
	}

	public static TiledWidget createSprite(String name, float x, float y, float width, float height,
			ScreenActivity screen) {
		return createTiledSprite(name, x, y, width, height, screen, 1, 1);
	}

	public static TiledWidget createSprite(String name, float x, float y, float width, float height,
			ScreenActivity screen, int columns, int rows) {
		return createTiledSprite(name, x, y, width, height, screen, columns, rows);
	}

	public static TiledWidget createTiledSprite(String name, float x, float y, float width, float height,
			ScreenActivity screen, int columns, int rows) {
		return new TiledWidget(x, y, width, height, region(name, screen, columns, rows), screen, batchTag);
	}

	/** A number on the texture's digit strip, 0 to 9; style only matters to drawing. */
	public static NumberWidget createNumber(String name, float x, float y, float width, float height,
			ScreenActivity screen, int style) {
		// Ten tiles in one row, one per digit.
		return new NumberWidget(x, y, width, height, region(name, screen, 10, 1), screen, batchTag);
	}

	/** A button with its up and pressed tiles side by side. */
	public static ButtonWidget createButton(String name, float x, float y, float width, float height,
			ScreenActivity screen) {
		return new ButtonWidget(x, y, width, height, region(name, screen, 2, 1), screen, batchTag);
	}

	public static TextTile createTextTile(String name, float x, float y, float width, float height,
			ScreenActivity screen, Font font, int tiles) {
		// tiles sets how many frames, in one row, the texture is cut into.
		return new TextTile(x, y, width, height, region(name, screen, tiles, 1), screen, batchTag);
	}

	public static void attach(BaseLayer layer, TiledWidget widget) {
		// The default group is the layer's root container.
		attach(layer, widget, layer.getContainer());
	}

	/** Adds the widget to the group, the layer's registry and the touch areas. */
	public static void attach(BaseLayer layer, TiledWidget widget, Entity group) {
		// The registry keys the widget by its id and index as they stand now, so set the key
		// before calling attach.
		group.attachChild(widget);
		layer.uiRegistry.add(widget);
		// Needs the screen's scene to exist already.
		layer.screen.getScene().registerTouchArea(widget);
	}

	/**
	 * Undoes only the touch registration; the widget stays in its group and in the registry.
	 */
	public static void unregisterTouch(Scene scene, TiledWidget widget) {
		scene.unregisterTouchArea(widget);
	}
}
