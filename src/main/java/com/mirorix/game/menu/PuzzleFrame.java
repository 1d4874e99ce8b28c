/*
 * Runs a word puzzle layer with a board of letter tiles from the generator and, above it, a grid
 * of answer slots that is answerCount columns wide and GameConfig.lineCount lines tall. Tapping a
 * board tile hides it and copies its text into the first empty slot, and tapping an unfixed slot
 * returns its tile to the board. After each placement checkCompletion joins every line; once all
 * lines are full it either marks the puzzle cleared, and update later sets over through overTimer,
 * or starts an error flash timed by errorTimer. Hints and autoPlace use placeTiles to put correct
 * tiles into fixed slots, and init must run before rebuildBoard because it creates the timers and
 * the generator.
 */
package com.mirorix.game.menu;

import android.graphics.Typeface;

import com.mirorix.ane.engine.time.IntervalTimer;
import com.mirorix.ane.tools.display.Scale;
import com.mirorix.ane.tools.layer.PlayLayer;
import com.mirorix.ane.tools.screen.ScreenActivity;
import com.mirorix.ane.tools.util.Logger;
import com.mirorix.ane.tools.util.MathUtil;
import com.mirorix.ane.tools.widget.TextTile;
import com.mirorix.ane.tools.widget.WidgetFactory;
import com.mirorix.ane.tools.widget.WidgetKey;
import com.mirorix.game.GameConfig;
import com.mirorix.game.PuzzleGenerator;
import com.mirorix.game.SoundManager;
import com.mirorix.game.data.GameRules;
import com.mirorix.game.data.TileColors;
import com.mirorix.game.global.GameGlobal;
import com.mirorix.game.state.GameState;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.util.color.Color;

public class PuzzleFrame extends PlayLayer {

	/**
	 * Board tiles indexed as [column][row]; null until the first rebuild and after clearBoard.
	 */
	private TextTile[][] tiles;
	private PuzzleGenerator generator;
	/**
	 * The starting sizes are replaced by the generator's columns and rows whenever the board is
	 * rebuilt.
	 */
	private int columns = 8;
	private int rows = 4;
	/**
	 * Y of the first board row; the slot lines are stacked upward from just above it.
	 */
	private float boardTop = 490 * Scale.getScale();
	private float bottomMargin = 50 * Scale.getScale();
	private float leftPadding = 0;
	private float rightPadding = 0;
	private float originX = 0;
	private float gapX = 0;
	private float offsetY = 0;
	private float tileWidth = 0;
	private float tileHeight = 0;
	private IntervalTimer errorTimer;
	private IntervalTimer shuffleTimer;
	/**
	 * Set by flashError and cleared by update once errorTimer ticks.
	 */
	private boolean flashing = false;
	/**
	 * Counts updates while the layer is active; tintSlots uses it to alternate the flash colour.
	 */
	private int frameCount = 0;
	private int answerCount = 4;
	/**
	 * Answer slots indexed as [answer column][line].
	 */
	private TextTile[][] slots;
	private IntervalTimer overTimer;
	private Font font;

	public PuzzleFrame(ScreenActivity screen) {
		super(screen, (short) 850);
	}

	@Override
	public void init() {
		Scene scene = screen.getScene();
		scene.attachChild(getContainer());
		// The timers must exist before rebuildBoard, which resets errorTimer.
		this.errorTimer = new IntervalTimer(800);
		this.shuffleTimer = new IntervalTimer(300);
		this.overTimer = new IntervalTimer(500);

		this.generator = new PuzzleGenerator(this);
		this.rebuildBoard();

	}

	/**
	 * Loops over the current columns and rows, so these must still match the tiles array;
	 * rebuildBoard therefore calls this before reading new sizes from the generator.
	 */
	public void clearBoard() {
		if (this.tiles != null) {
			Scene scene = screen.getScene();
			for (int i = 0; i < this.columns; i++) {
				for (int j = 0; j < this.rows; j++) {
					TextTile tile = this.tiles[i][j];
					if (tile != null) {
						this.root.detachChild(tile);
						WidgetFactory.unregisterTouch(scene, tile);
						tile.dispose();
					}
				}
			}
			this.tiles = null;
		}
	}

	/**
	 * Uses the array's own lengths rather than answerCount or lineCount, which may already hold
	 * the next layout's values.
	 */
	public void clearSlots() {
		Scene scene = screen.getScene();
		for (int i = 0; this.slots != null && i < this.slots.length; i++) {
			for (int j = 0; j < this.slots[i].length; j++) {
				TextTile slot = this.slots[i][j];
				if (slot != null) {
					this.root.detachChild(slot);
					WidgetFactory.unregisterTouch(scene, slot);
					slot.dispose();
				}
			}
		}
		this.slots = null;
	}

	/**
	 * Row-major index used as the widget key index for tiles and slots; with 8 columns, column 3
	 * row 2 gives 8*2+3 = 19.
	 */
	public int toIndex(int col, int row) {
		return this.columns * row + col;
	}

	/**
	 * The font is reloaded on every call and board tiles are recreated only when the generator
	 * asks for it, but slots are always rebuilt because the answer length and line count can
	 * change per puzzle.
	 */
	public void rebuildBoard() {

		WidgetFactory.beginBatch(getTag());
		if (this.font != null) {
			this.font.unload();
			this.font = null;
		}
		this.font = FontFactory.create(this.screen.getFontManager(),
				this.screen.getTextureManager(), 1024, 1024, Typeface.create(
						Typeface.DEFAULT, Typeface.NORMAL), 32, true,
				Color.WHITE_ARGB_PACKED_INT);
		this.font.load();

		GameState gs = GameGlobal.getState();
		this.flashing = false;
		this.errorTimer.reset();

		this.leftPadding = 17 * Scale.getScale();
		this.rightPadding = this.leftPadding;

		boolean needInit = this.generator.needsRebuild(this.columns, this.rows,this.tiles);
		Logger.debug("needinit..." + needInit);
		if (needInit) {
			this.clearBoard();
			this.columns = this.generator.getColumns();
			this.rows = this.generator.getRows();

			// Tiles are square and fill the padded width; with screenWidth 480, scale 1 and 8
			// columns, (480-17-17)/8 = 55.75.
			this.tileWidth = (this.screenWidth - this.leftPadding - this.rightPadding)
					/ this.columns;
			this.tileHeight = this.tileWidth;
			this.tiles = new TextTile[this.columns][this.rows];
			for (int i = 0; i < this.columns; i++) {
				for (int j = 0; j < this.rows; j++) {
					TextTile tile = WidgetFactory.createTextTile("ui/map/lbtn",this.originX
							+ this.leftPadding + this.tileWidth * i,
							this.boardTop + this.tileHeight * j, this.tileWidth,
							this.tileHeight, screen,this.font,2);
					tile.setKey(910, this
							.toIndex(i, j));
					tile.setColor(TileColors.normal());
					this.tiles[i][j] = tile;

					WidgetFactory.attach(this, tile);
				}
			}
		}

		this.generator.fillBoard(this.tiles, this.columns, this.rows);
		this.clearSlots();
		this.answerCount = this.getAnswerCount();
		// lineCount is static in GameConfig and is read by the tinting, tapping, checking and
		// placing code, so it must be set before the slots are built.
		if(!GameRules.hasMultipleRows(gs)){
			GameConfig.lineCount = 1;
			this.slots = new TextTile[this.answerCount][GameConfig.lineCount];
		}else{
			GameConfig.lineCount = 5;
			this.slots = new TextTile[this.answerCount][GameConfig.lineCount];
		}

		float slotGap = 7 * Scale.getSecondaryScale();
		// Puts the last slot line just above the board: with boardTop 490, tileHeight 55.75,
		// slotGap 7 and one line, 490-11.15-7-60.75 = 411.1.
		float slotTop = this.boardTop - this.tileHeight * 0.2f - slotGap
				- GameConfig.lineCount * (this.tileHeight + 5);
		// Centres a strip of answerCount cells, each leftPadding+tileWidth wide; adding
		// leftPadding/2 below centres each slot inside its cell.
		float firstX = MathUtil.center(
				this.screenWidth,
				(this.leftPadding + this.tileWidth) * this.answerCount);
		for (int i = 0; i < this.answerCount; i++) {
			for (int j = 0; j < GameConfig.lineCount; j++) {
				TextTile slot = WidgetFactory.createTextTile("ui/map/lbtn",
						(this.leftPadding + this.tileWidth) * i
								+ this.leftPadding / 2 + firstX,
						slotTop + j * (this.tileHeight + 5), this.tileWidth,
						this.tileHeight, screen,this.font,2);
				slot.setKey(911, this
						.toIndex(i, j));
				slot.setColor(TileColors.normal());
				this.slots[i][j] = slot;

				WidgetFactory.attach(this, slot);

			}
		}
		WidgetFactory.endBatch();
		// Hints are placed after the batch ends and only in multi-row mode.
		if(GameRules.hasMultipleRows(gs)){
			this.revealHints();
		}
		System.gc();

	}

	/**
	 * Gives each line one fixed hint, a second when MathUtil.chance(chance) succeeds and, below
	 * level 200, a third on chance/3; chance is 80-2*level clamped to 5, so level 10 gives 60 and
	 * level 40 gives 5.
	 */
	public void revealHints() {
		int level = this.generator.getLevel();
		int chance = 80 - level * 2;
		if (chance < 5)
			chance = 5;

		for (int i = 0; i < GameConfig.lineCount; i++) {
			this.placeTiles(i, true);
			if (MathUtil.chance(chance)) {
				this.placeTiles(i, true);
			}
			if (level < 200 && MathUtil.chance(chance / 3)) {
				this.placeTiles(i, true);
			}

		}
	}

	public int getAnswerCount() {
		return this.generator.getAnswerLength();
	}

	@Override
	public void refresh() {
		super.refresh();
		this.rebuildBoard();
	}



	/**
	 * frameCount advances before the over check, so the flash phase keeps moving on every active
	 * frame.
	 */
	@Override
	public void update(float interval) {
		if (!this.isActive())
			return;
		this.frameCount++;
		if (this.over)
			return;
		if (this.cleared && this.overTimer.tick(interval)) {
			Logger.debug("set isover");
			this.over = true;
		}

		// Flash tinting is applied each frame until errorTimer ticks, then the normal and fixed
		// colours are restored.
		if (this.flashing) {
			this.tintSlots(true);
			if (this.errorTimer.tick(interval)) {
				this.flashing = false;

				/* reset tint */
				this.tintSlots(false);
			}
		}

	}
	 
	/**
	 * With error set, frames whose frameCount is 0 or 1 modulo 4 show the flash colour; on all
	 * other frames fixed slots take the fixed colour and the rest the normal colour.
	 */
	private void tintSlots(boolean error) {
		for (int i = 0; i < this.answerCount; i++) {
			for (int j = 0; j < GameConfig.lineCount; j++) {
				TextTile slot = this.slots[i][j];
				if ((this.frameCount / 2) % 2 == 0 && error) {
					slot.setColor(TileColors.flash());
				} else if (slot.isFixed()) {
					slot.setColor(TileColors.fixed());
				} else {
					slot.setColor(TileColors.normal());
				}
			}
		}
	}

	/**
	 * Returns true for every key carrying this layer's tag; id 910 is a board tile and id 911 a
	 * slot.
	 */
	@Override
	public boolean onWidgetTouch(TouchEvent e, WidgetKey key) {
		if (key.getTag() != this.getTag()) {
			return false;
		}
		short item = key.getId();
		int index = key.getIndex();
		Logger.debug("PuzzleFrame key=" + item + ",index=" + index);
		switch (item) {
		case 910:
			SoundManager.getInstance().playTileSound(index);
			this.onBoardTapped(key);
			break;
		case 911:
			SoundManager.getInstance().playSound("btn1.ogg");
			this.onSlotTapped(key);
			break;
		}
		return true;
	}

	// ==========================================
	// 点击到了某个slot
	// ==========================================

	private void onSlotTapped(WidgetKey key) {

		// 获取到这个slot
		TextTile slot = (TextTile) this.uiRegistry.find(key.getId(), key
				.getIndex());
		// Fixed slots hold hints or auto-placed answers, so tapping them does nothing.
		if (slot == null || !slot.isVisible() || slot.isFixed())
			return;
		this.resetTile(slot);

	}

	/**
	 * Finds the board tile through the key that placeTile linked to the slot; the slot label is
	 * cleared only when that tile is found.
	 */
	private void resetTile(TextTile slot) {
		WidgetKey key = slot.getLinkedKey();
		if (key == null)
			return;
		// 里面有字，被点击到了
		// 被重置之后，之前别配到的tile就要被放出来
		TextTile tile = (TextTile) this.uiRegistry
				.find(key.getId(), key.getIndex());
		if (tile != null) {
			tile.setShown(true);
			tile.show(8);
			slot.setLabel(
					"",
					this.getActivity().getVertexBufferObjectManager(),
					this.getContainer(), this.font, TileColors.normal());
		}
	}

	/**
	 * The tile is hidden so that onBoardTapped ignores it until resetTile shows it again.
	 */
	private void placeTile(TextTile slot, TextTile tile,boolean fixed) {
		// add to slot
		slot.setLabel(tile.getText(),
				this.screen.getVertexBufferObjectManager(), this.getContainer(), this.font,
				TileColors.normal());

		if (fixed) {
			slot.setFixed(true);
			slot.setColor(TileColors.fixed());
		}

		slot.link(tile);

		// hide it
		tile.hide(8);
	}

	/**
	 * Fills slots line by line, left to right; if every slot already has text nothing is placed,
	 * but completion is still checked.
	 */
	private void onBoardTapped(WidgetKey key) {
		// 获取到这个tile
		TextTile tile = (TextTile) this.uiRegistry.find(key.getId(), key
				.getIndex());
		if (tile == null || !tile.isVisible() || tile.matched)
			return;
		// 循环所有的slots
		for (int i = 0; i < GameConfig.lineCount; i++) {
			for (int j = 0; j < this.answerCount; j++) {
				// 第一个空着的slot
				TextTile slot = this.slots[j][i];
				if (!slot.hasText()) {

					// 空着
					// 直接放进去
					this.placeTile(slot, tile,false);
					// Forces the outer loop to end as well, so only one slot is filled per tap.
					i = GameConfig.lineCount;
					break;
				}
			}

		}
		this.checkCompletion();
	}



	@Override
	public void release() {
	}

	public boolean autoPlace() {
		boolean placed = false;
		if (!this.canAutoSolve()) {
			for (int j = 0; j < GameConfig.lineCount; j++) {
				if(this.placeTiles(j, false)){
					placed = true;
					break;
				}
			}
		} else {
			placed = this.placeTiles(0, false);
		}
		return placed;
	}

	/**
	 * Random mode picks a random empty slot on the line and puts the matching board tile into it
	 * as fixed; otherwise the first slot whose text differs case-insensitively from the answer,
	 * and whose answer tile is on the board, is emptied and refilled. Returns whether a tile was
	 * placed; the random path's early returns skip checkCompletion.
	 */
	public boolean placeTiles(int line,boolean randomPlace) {
		boolean placed = false;
		if(randomPlace){
			List<Integer> emptyColumns = new ArrayList<Integer>();
			for (int i = 0; i < this.slots.length; i++) {
				TextTile slot = this.slots[i][line];
				if (slot != null && !slot.hasText()) {
					emptyColumns.add(i);
				}
			}
			
			if (emptyColumns.size() == 0) {
				return placed;
			}
			int column = emptyColumns.get(MathUtil.random(emptyColumns.size()));
			TextTile slot = this.slots[column][line];
			String str = this.generator.getAnswerText(line, column);
			TextTile tile = this.findTileByText(str);
			if (tile == null) {
				return placed;
			} else {
				this.placeTile(slot, tile,true);
				placed = true;
			}
			
		}else{
			for (int i = 0; i < this.slots.length; i++) {
				TextTile slot = this.slots[i][line];
				String str = this.generator.getAnswerText(line, i);
				Logger.debug("str="+str+",text="+slot.getText());
				if (!str.equalsIgnoreCase(slot.getText())) {
					TextTile tile = this.findTileByText(str);
					if (tile != null) {
						if (slot.hasText()) {
							this.resetTile(slot);
						}
						this.placeTile(slot, tile,true);
						placed = true;
						break;
					}
				}
			}
		}
		this.checkCompletion();
		return placed;
	}

	public void markCleared() {
		this.cleared = true;
		Logger.debug("setClear...");
		// Restarting overTimer makes the delay before over count from the moment of clearing.
		this.overTimer.reset();
	}

	public void flashError() {
		this.flashing = true;
		SoundManager.getInstance().playSound("error.ogg");
		this.errorTimer.reset();
	}

	/**
	 * Empty slots add no text, so with answerCount 4 a line reading "WO" has length 2 and the
	 * method returns without any result; only when every line is full does it decide between
	 * markCleared and flashError.
	 */
	public void checkCompletion() {
		String str = "";
		boolean lineMatches = false;
		boolean anyLineWrong = false;
		for (int j = 0; j < GameConfig.lineCount; j++) {
			str = "";
			for (int i = 0; i < this.answerCount; i++) {
				TextTile slot = this.slots[i][j];
				str +=slot.getText();
			}
			
			if (str.length() != this.answerCount) {
				// 字符串不够，不检查了
				return;
			} else {
				// 答案存在，再检查
				lineMatches = this.generator.checkAnswer(j, str);
				if (!lineMatches) {
					// Later lines are still checked: a wrong line flashes only on a full grid.
					anyLineWrong = true;
				}
			}
			
		}
		if (!anyLineWrong) {
			this.markCleared();
		} else {
			this.flashError();
		}

	}

	public Font getFont() {
		return font;
	}


	/**
	 * Scans column by column and returns the first unmatched tile whose text equals the argument
	 * exactly (case-sensitive), or null.
	 */
	public TextTile findTileByText(String text) {
		for (int i = 0; i < this.tiles.length; i++) {
			for (int j = 0; j < this.tiles[i].length; j++) {
				TextTile tile = this.tiles[i][j];
				if (!tile.matched && tile.getText().equals(text)) {
					return tile;
				}
			}
		}
		return null;
	}

	public boolean canAutoSolve() {
		GameState gs = GameGlobal.getState();
		return GameRules.isSimpleMode(gs);
	}

	/**
	 * Only index 0 with subIndex 0 is handled, returning whether autoPlace put a tile down.
	 */
	@Override
	public boolean onCommand(short menuId, int index, int subIndex) {
		switch(index){
		case 0:
			switch(subIndex){
			case 0:
				return this.autoPlace();
			}
			break;
		}
		return false;
	}
}
