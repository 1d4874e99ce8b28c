/*
 * Stores ints in the private preferences file "game". Each call looks the file up again from the
 * activity that AdapterManager holds, so that activity must be set before any read or write.
 */
package com.mirorix.core.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirorix.ane.tools.adapter.AdapterManager;
import com.mirorix.game.manager.StorageManager;

/**
 * Keeps the values in SharedPreferences of the activity that AdapterManager holds.
 */
public class DefaultStorageManager extends StorageManager {
	private SharedPreferences preferences() {
		return AdapterManager.getActivity().getSharedPreferences("game", Context.MODE_PRIVATE);
	}

	@Override
	public int getInt(String key, int defaultValue) {
		return this.preferences().getInt(key, defaultValue);
	}

	@Override
	public void putInt(String key, int value) {
		// apply writes to disk in the background, but getInt sees the new value at once.
		this.preferences().edit().putInt(key, value).apply();
	}
}
