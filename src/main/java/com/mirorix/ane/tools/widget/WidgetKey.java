package com.mirorix.ane.tools.widget;

/**
 * Identifies a widget: its id and index, and the tag of the layer that made it. Id 0 is a widget
 * that takes no touches.
 */
public class WidgetKey {
	private final short tag;
	private short id;
	private int index;

	public WidgetKey(short tag) {
		this.tag = tag;
	}

	void set(int id, int index) {
		this.id = (short) id;
		this.index = index;
	}

	public short getId() {
		return this.id;
	}

	public int getIndex() {
		return this.index;
	}

	public short getTag() {
		return this.tag;
	}
}
