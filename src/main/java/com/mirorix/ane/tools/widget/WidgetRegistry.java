package com.mirorix.ane.tools.widget;

import java.util.HashMap;
import java.util.Map;

/**
 * A layer's widgets by id and index; a later widget with the same key replaces the earlier one.
 */
public class WidgetRegistry {
	private final Map<Long, TiledWidget> widgets = new HashMap<Long, TiledWidget>();

	private static long keyOf(short id, int index) {
		return ((long) id << 32) | (index & 0xFFFFFFFFL);
	}

	public void add(TiledWidget widget) {
		this.widgets.put(keyOf(widget.getKey().getId(), widget.getKey().getIndex()), widget);
	}

	public TiledWidget find(short id, int index) {
		return this.widgets.get(keyOf(id, index));
	}

	public void setText(short id, int index, String text) {
		((NumberWidget) this.find(id, index)).setText(text, 1.0f);
	}
}
