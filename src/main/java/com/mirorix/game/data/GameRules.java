package com.mirorix.game.data;

import com.mirorix.game.state.GameState;

/**
 * Stage rules: every third stage has five answer lines, the others one.
 */
public final class GameRules {
	public static boolean hasMultipleRows(GameState gs) {
		return gs.currentStage % 3 == 0;
	}

	/** A single-line stage, where the hint fills the one line. */
	public static boolean isSimpleMode(GameState gs) {
		return !hasMultipleRows(gs);
	}
}
