/* Stand-in for AndEngine's TouchEvent: an action at a point in camera units. */
package org.andengine.input.touch;

public class TouchEvent {
	public static final int ACTION_DOWN = 0;

	private final int action;
	private final float x, y;

	public TouchEvent(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public boolean isActionDown() {
		return this.action == ACTION_DOWN;
	}

	public float getX() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}
}
