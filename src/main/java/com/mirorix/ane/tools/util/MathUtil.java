/*
 * Numeric helpers that share one Random: centering, percent chances and bounded ints.
 */
package com.mirorix.ane.tools.util;

import java.util.Random;

public final class MathUtil {
	private static final Random RANDOM = new Random();

	/**
	 * E.g. total 480 and size 100 give offset 190.
	 */
	public static float center(float total, float size) {
		return (total - size) / 2;
	}

	/**
	 * nextInt(100) yields 0 to 99, so percent 0 never passes and 100 or more always does.
	 */
	public static boolean chance(int percent) {
		return RANDOM.nextInt(100) < percent;
	}

	public static int random(int n) {
		return RANDOM.nextInt(n);
	}
}
