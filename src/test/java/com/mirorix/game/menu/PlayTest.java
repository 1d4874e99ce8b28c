package com.mirorix.game.menu;

import static com.mirorix.game.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.mirorix.ane.tools.widget.TextTile;
import com.mirorix.game.data.TileColors;
import com.mirorix.game.global.GameGlobal;
import com.mirorix.game.screen.MenuActivity;
import com.mirorix.pic.TestMain;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Before
	public void setUp() throws Exception {
		newProcess();
	}

	private MenuActivity startAt(int stage) {
		GameGlobal.getState().currentStage = stage;
		return start(TestMain.class);
	}

	@Test
	public void tapsMoveLettersInAndOut() {
		MenuActivity menu = startAt(1);
		tapLetter(menu, "T");
		TextTile placed = null;
		for (TextTile tile : tiles(menu, 910))
			if (!tile.isVisible())
				placed = tile;
		assertEquals("T__", slotText(menu));
		tap(menu, placed);
		assertEquals("T__", slotText(menu));
		TextTile slot = tiles(menu, 911).get(0);
		tap(menu, slot);
		assertEquals("___", slotText(menu));
		assertTrue(placed.isVisible());
		assertFalse(placed.matched);
		tap(menu, slot);
		assertEquals("___", slotText(menu));
		assertEquals(32, visibleTiles(menu));
	}

	private static int visibleTiles(MenuActivity menu) {
		int n = 0;
		for (TextTile tile : tiles(menu, 910))
			n += tile.isVisible() ? 1 : 0;
		return n;
	}

	@Test
	public void rightAnswerEndsTheRoundAfterHalfASecond() {
		MenuActivity menu = startAt(2);
		for (String letter : new String[] { "B", "I", "R", "D" })
			tapLetter(menu, letter);
		run(400);
		assertFalse(overlay(menu).isVisible());
		run(200);
		assertTrue(overlay(menu).isVisible());
	}

	@Test
	public void wrongAnswerFlashesTheSlots() {
		MenuActivity menu = startAt(1);
		for (String letter : new String[] { "A", "C", "T" })
			tapLetter(menu, letter);
		boolean flashed = false;
		for (int i = 0; i < 10; i++) {
			run(16);
			flashed |= tiles(menu, 911).get(0).getColor() == TileColors.flash();
		}
		assertTrue(flashed);
		run(800);
		for (TextTile slot : tiles(menu, 911))
			assertSame(TileColors.normal(), slot.getColor());
		assertFalse(overlay(menu).isVisible());
	}

	@Test
	public void fiveLineStageStartsWithFixedHints() {
		MenuActivity menu = startAt(3);
		String[] answers = { "APPLE", "HOUSE", "CHAIR", "TRAIN", "CLOUD" };
		List<TextTile> slots = tiles(menu, 911);
		assertEquals(25, slots.size());
		for (int line = 0; line < 5; line++) {
			int fixed = 0;
			for (int i = 0; i < 5; i++) {
				TextTile slot = slots.get(line * 5 + i);
				if (slot.isFixed()) {
					fixed++;
					assertEquals(answers[line].substring(i, i + 1), slot.getText());
					assertSame(TileColors.fixed(), slot.getColor());
					tap(menu, slot);
					assertTrue(slot.hasText());
				}
			}
			assertTrue(fixed > 0);
		}
	}

	@Test
	public void hintPlacesOneRightFixedLetter() {
		MenuActivity menu = startAt(1);
		tapLetter(menu, "T");
		shadowOf(menu).clickMenuItem(MenuActivity.MENU_HINT);
		assertEquals("C__", slotText(menu));
		assertTrue(tiles(menu, 911).get(0).isFixed());
		assertEquals(31, visibleTiles(menu));
		solveByHints(menu);
		assertEquals("CAT", slotText(menu));
	}
}
