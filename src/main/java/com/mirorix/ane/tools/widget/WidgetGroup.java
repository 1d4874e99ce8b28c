/*
 * Plain Entity subclass used as each layer's root container.
 */
package com.mirorix.ane.tools.widget;

import org.andengine.entity.Entity;

public class WidgetGroup extends Entity {
}
