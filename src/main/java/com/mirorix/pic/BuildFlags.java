/*
 * Holds a compile-time constant switch; debug mode is off.
 */
package com.mirorix.pic;

public final class BuildFlags {
	public static final boolean debugEnabled = false;
}
