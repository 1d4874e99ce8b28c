/*
 * Lazily built singleton. The first getInstance uses the application context of the activity that
 * AdapterManager holds, loads every file under assets/sound into a pool of at most four streams,
 * and keys each by file name. Every play method goes through play at full volume with no loop, and
 * differs only in rate.
 */
package com.mirorix.game;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.mirorix.ane.tools.adapter.AdapterManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the game's sounds, assets/sound/NAME, through a SoundPool that loads them all when the
 * manager is made.
 */
public class SoundManager {
	private static SoundManager instance;

	private final SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private final Map<String, Integer> ids = new HashMap<String, Integer>();

	private SoundManager(Context context) {
		try {
			for (String name : context.getAssets().list("sound")) {
				try (AssetFileDescriptor file = context.getAssets().openFd("sound/" + name)) {
					this.ids.put(name, this.pool.load(file, 1));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("sounds", e);
		}
	}

	/**
	 * AdapterManager's activity must be set before the first call.
	 */
	public static SoundManager getInstance() {
		if (instance == null)
			instance = new SoundManager(AdapterManager.getActivity().getApplicationContext());
		return instance;
	}

	public void playSound(String name) {
		this.play(name, 1f);
	}

	public void playMenuSound(String name) {
		this.play(name, 1f);
	}

	/** The tile sound, its pitch rising with the tile's column. */
	public void playTileSound(int index) {
		// Rate rises 0.1 per step and repeats every eight: index 3 gives 1.3, and so does index
		// 11.
		this.play("tile.ogg", 1f + (index % 8) * 0.1f);
	}

	private void play(String name, float rate) {
		// A name that was not loaded maps to null, and unboxing it throws.
		this.pool.play(this.ids.get(name), 1f, 1f, 1, 0, rate);
	}
}
