package com.mirorix.ane.engine.time;

/**
 * Counts ticked seconds against an interval. tick returns true once the interval has passed and
 * starts counting again.
 */
public class IntervalTimer {
	private final float interval;
	private float elapsed;

	public IntervalTimer(int milliseconds) {
		this.interval = milliseconds / 1000f;
	}

	public boolean tick(float seconds) {
		this.elapsed += seconds;
		if (this.elapsed < this.interval)
			return false;
		this.elapsed = 0;
		return true;
	}

	public void reset() {
		this.elapsed = 0;
	}
}
