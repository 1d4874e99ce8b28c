package com.mirorix.game;

import com.mirorix.ane.tools.util.MathUtil;
import com.mirorix.ane.tools.widget.TextTile;
import com.mirorix.game.data.GameRules;
import com.mirorix.game.data.TileColors;
import com.mirorix.game.global.GameGlobal;
import com.mirorix.game.menu.PuzzleFrame;
import com.mirorix.game.state.GameState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Makes each stage's puzzle from assets/words.txt: one answer a line, all of the stage's length
 * (3 to 6 letters), and a board of their letters plus random filler, shuffled.
 */
public class PuzzleGenerator {
	private static final int COLUMNS = 8;
	private static final int ROWS = 4;

	private final PuzzleFrame frame;
	private final List<String> words = new ArrayList<String>();
	private String[] answers;
	private int level;

	public PuzzleGenerator(PuzzleFrame frame) {
		this.frame = frame;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				frame.getActivity().getAssets().open("words.txt"), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null;)
				this.words.add(line.trim());
		} catch (IOException e) {
			throw new IllegalStateException("words.txt", e);
		}
	}

	/** True when there are no tiles yet or they are not of this board's size. */
	public boolean needsRebuild(int columns, int rows, TextTile[][] tiles) {
		return tiles == null || columns != COLUMNS || rows != ROWS;
	}

	public int getColumns() {
		return COLUMNS;
	}

	public int getRows() {
		return ROWS;
	}

	/** Makes the current stage's puzzle and deals it onto the tiles, all back in play. */
	public void fillBoard(TextTile[][] tiles, int columns, int rows) {
		GameState gs = GameGlobal.getState();
		this.level = gs.currentStage;
		this.answers = this.answersFor(this.level, GameRules.hasMultipleRows(gs) ? 5 : 1);
		List<String> letters = new ArrayList<String>();
		for (String answer : this.answers) {
			for (char c : answer.toCharArray())
				letters.add(String.valueOf(c));
		}
		while (letters.size() < columns * rows)
			letters.add(String.valueOf((char) ('A' + MathUtil.random(26))));
		Collections.shuffle(letters);
		for (int i = 0; i < columns; i++) {
			for (int j = 0; j < rows; j++) {
				TextTile tile = tiles[i][j];
				tile.setLabel(letters.get(i * rows + j), this.frame.getActivity().getVertexBufferObjectManager(),
						this.frame.getContainer(), this.frame.getFont(), TileColors.normal());
				tile.setShown(true);
				tile.show(8);
			}
		}
	}

	/** The next lines words of the stage's length, wrapping round. */
	private String[] answersFor(int stage, int lines) {
		int length = 3 + (stage - 1) % 4;
		List<String> candidates = new ArrayList<String>();
		for (String word : this.words)
			if (word.length() == length)
				candidates.add(word);
		String[] result = new String[lines];
		int start = (stage - 1) / 4 * lines;
		for (int i = 0; i < lines; i++)
			result[i] = candidates.get((start + i) % candidates.size());
		return result;
	}

	public int getAnswerLength() {
		return this.answers[0].length();
	}

	public int getLevel() {
		return this.level;
	}

	public String getAnswerText(int line, int index) {
		return String.valueOf(this.answers[line].charAt(index));
	}

	public boolean checkAnswer(int line, String text) {
		return this.answers[line].equalsIgnoreCase(text);
	}
}
