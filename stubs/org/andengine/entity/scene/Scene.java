/* Stand-in for AndEngine's Scene: the root entity, holding the touch areas. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<Entity> touchAreas = new ArrayList<Entity>();

	public void registerTouchArea(Entity area) {
		this.touchAreas.add(area);
	}

	public boolean unregisterTouchArea(Entity area) {
		return this.touchAreas.remove(area);
	}

	/** Offers the touch to the shown areas under it, the last registered first, until one takes it. */
	public boolean onSceneTouchEvent(TouchEvent event) {
		for (int i = this.touchAreas.size() - 1; i >= 0; i--) {
			Entity area = this.touchAreas.get(i);
			if (area.isShown() && area.contains(event.getX(), event.getY())
					&& area.onAreaTouched(event, event.getX() - area.getX(), event.getY() - area.getY()))
				return true;
		}
		return false;
	}
}
