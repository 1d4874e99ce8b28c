/*
 * Holds the single game state, made and loaded from the current StorageManager on the first
 * getState, plus a bonus flag that starts false.
 */
package com.mirorix.game.global;

import com.mirorix.game.state.GameState;

public final class GameGlobal {
	private static GameState state;
	private static boolean bonusEnabled;

	/** The game state, loaded on first use. */
	public static GameState getState() {
		if (state == null) {
			state = new GameState();
			state.load();
		}
		return state;
	}

	public static boolean isBonusEnabled() {
		return bonusEnabled;
	}
}
