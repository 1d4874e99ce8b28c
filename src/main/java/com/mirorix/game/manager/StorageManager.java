package com.mirorix.game.manager;

public abstract class StorageManager {
	private static StorageManager instance;

	public static void setInstance(StorageManager manager) {
		instance = manager;
	}

	/** The set manager, or null when the game keeps its state in memory. */
	public static StorageManager getInstance() {
		return instance;
	}

	public abstract int getInt(String key, int defaultValue);

	public abstract void putInt(String key, int value);
}
