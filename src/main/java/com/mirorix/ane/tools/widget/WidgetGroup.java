package com.mirorix.ane.tools.widget;

import org.andengine.entity.Entity;

/**
 * A container of widgets; hiding it hides them and their touches.
 */
public class WidgetGroup extends Entity {
}
