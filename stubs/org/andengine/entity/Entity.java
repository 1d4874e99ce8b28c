/* Stand-in for AndEngine's Entity: a scene-graph node with position, size, visibility, colour and children. Draws nothing. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Entity {
	protected float x, y, width, height;
	private boolean visible = true;
	private Color color = Color.WHITE;
	private Entity parent;
	private final List<Entity> children = new ArrayList<Entity>();

	public Entity() {
	}

	public Entity(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void attachChild(Entity child) {
		child.parent = this;
		this.children.add(child);
	}

	public boolean detachChild(Entity child) {
		child.parent = null;
		return this.children.remove(child);
	}

	public void detachSelf() {
		if (this.parent != null)
			this.parent.detachChild(this);
	}

	public int getChildCount() {
		return this.children.size();
	}

	public Entity getChildByIndex(int index) {
		return this.children.get(index);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return this.visible;
	}

	/** Visible itself and through every parent. */
	public boolean isShown() {
		return this.visible && (this.parent == null || this.parent.isShown());
	}

	public float getX() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}

	public float getWidth() {
		return this.width;
	}

	public float getHeight() {
		return this.height;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Color getColor() {
		return this.color;
	}

	/** Whether a point in scene coordinates falls on this entity. */
	public boolean contains(float sceneX, float sceneY) {
		float left = this.x, top = this.y;
		for (Entity p = this.parent; p != null; p = p.parent) {
			left += p.x;
			top += p.y;
		}
		return sceneX >= left && sceneX < left + this.width && sceneY >= top && sceneY < top + this.height;
	}

	/** Called for a registered touch area under the touch; true consumes it. */
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return false;
	}
}
