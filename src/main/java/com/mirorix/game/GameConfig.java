package com.mirorix.game;

public final class GameConfig {
	/** Answer lines of the current round; PuzzleFrame sets it when it builds the slots. */
	public static int lineCount = 1;
}
