package com.mirorix.ane.tools.util;

import java.util.Random;

public final class MathUtil {
	private static final Random RANDOM = new Random();

	/** Start of a span of size centred in total. */
	public static float center(float total, float size) {
		return (total - size) / 2;
	}

	/** True with the given chance in percent. */
	public static boolean chance(int percent) {
		return RANDOM.nextInt(100) < percent;
	}

	/** A number from 0 to n - 1. */
	public static int random(int n) {
		return RANDOM.nextInt(n);
	}
}
