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
 * Plays the game's sounds, assets/sound/NAME, through a SoundPool. Each is loaded on its first
 * play.
 */
public class SoundManager {
	private static SoundManager instance;

	private final Context context;
	private final SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private final Map<String, Integer> ids = new HashMap<String, Integer>();

	private SoundManager(Context context) {
		this.context = context;
	}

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
		this.play("tile.ogg", 1f + (index % 8) * 0.1f);
	}

	private void play(String name, float rate) {
		Integer id = this.ids.get(name);
		if (id == null) {
			try (AssetFileDescriptor file = this.context.getAssets().openFd("sound/" + name)) {
				id = this.pool.load(file, 1);
			} catch (IOException e) {
				throw new IllegalStateException("sound " + name, e);
			}
			this.ids.put(name, id);
		}
		this.pool.play(id, 1f, 1f, 1, 0, rate);
	}
}
