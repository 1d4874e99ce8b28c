/*
 * Robolectric tests of play on the menu screen: each opens TestMain in a fresh process at a chosen
 * stage, taps tiles, steps time with run and picks menu items, then checks slot text, tile
 * visibility, colours and the overlay.
 */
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

	private static MenuActivity startAt(int stage) {
		// The stage is set before start, so the menu that opens plays that stage.
		GameGlobal.getState().currentStage = stage;
		return start(TestMain.class);
	}

	private static int shownTiles(MenuActivity menu) {
		int n = 0;
		for (TextTile tile : tiles(menu, 910))
			n += tile.isVisible() ? 1 : 0;
		return n;
	}

	@Test
	public void tapsMoveALetterInAndOut() {
		MenuActivity menu = startAt(1);
		tapLetters(menu, "T");
		assertEquals("T__", slotText(menu));
		// The placed tile is hidden, so the first hidden one is it; tapping it again must change
		// nothing.
		TextTile placed = tiles(menu, 910).stream().filter(tile -> !tile.isVisible()).findFirst().get();
		tap(menu, placed);
		assertEquals("T__", slotText(menu));
		TextTile slot = tiles(menu, 911).get(0);
		// Tapping a filled slot returns its letter to a shown, unmatched tile; tapping the now
		// empty slot does nothing, and all 32 tiles end up shown.
		tap(menu, slot);
		assertEquals("___", slotText(menu));
		assertTrue(placed.isVisible() && !placed.matched);
		tap(menu, slot);
		assertEquals("___", slotText(menu));
		assertEquals(32, shownTiles(menu));
	}

	/**
	 * Samples the first 911 tile over ten 16 ms steps, 160 ms in all, so a short flash is still
	 * caught.
	 */
	private static boolean flashes(MenuActivity menu) {
		boolean flashed = false;
		for (int i = 0; i < 10; i++) {
			run(16);
			flashed |= tiles(menu, 911).get(0).getColor() == TileColors.flash();
		}
		return flashed;
	}

	@Test
	public void rightAnswerEndsTheRoundAfterHalfASecond() {
		MenuActivity menu = startAt(2);
		tapLetters(menu, "BIRD");
		// The overlay must be hidden at 400 ms and shown by 600 ms, which bounds the delay around
		// half a second.
		run(400);
		assertFalse(overlay(menu).isVisible());
		run(200);
		assertTrue(overlay(menu).isVisible());
	}

	@Test
	public void wrongAnswerFlashesTheSlots() {
		MenuActivity menu = startAt(1);
		tapLetters(menu, "ACT");
		assertTrue(flashes(menu));
		// After the flash, 800 ms more must restore every slot's normal colour without ending the
		// round.
		run(800);
		for (TextTile slot : tiles(menu, 911))
			assertSame(TileColors.normal(), slot.getColor());
		assertFalse(overlay(menu).isVisible());
	}

	@Test
	public void fiveLineStageStartsWithFixedHints() {
		MenuActivity menu = startAt(3);
		String answers = "APPLEHOUSECHAIRTRAINCLOUD";
		List<TextTile> slots = tiles(menu, 911);
		assertEquals(25, slots.size());
		for (int line = 0; line < 5; line++) {
			int fixed = 0;
			for (int i = line * 5; i < line * 5 + 5; i++) {
				TextTile slot = slots.get(i);
				if (slot.isFixed()) {
					fixed++;
					assertEquals(answers.substring(i, i + 1), slot.getText());
					assertSame(TileColors.fixed(), slot.getColor());
					tap(menu, slot);
					assertTrue(slot.hasText());
				}
			}
			assertTrue(fixed > 0);
		}
	}

	@Test
	public void fullGridWithAnEarlierWrongLineFlashes() {
		MenuActivity menu = startAt(3);
		String answers = "APPLEHOUSECHAIRTRAINCLOUD", need = "";
		List<TextTile> slots = tiles(menu, 911);
		for (int i = 0; i < 25; i++)
			need += slots.get(i).isFixed() ? "" : answers.charAt(i);
		// need holds the non-fixed answer letters in slot order; other is its first letter unlike
		// the first, and the two trade places (need AAB.. is typed as BAA..), so the same letters
		// go in but the first free slot is wrong.
		String first = need.substring(0, 1), other = need.replace(first, "").substring(0, 1);
		tapLetters(menu, other + need.substring(1).replaceFirst(other, first));
		assertTrue(flashes(menu));
	}

	@Test
	public void hintPlacesOneRightFixedLetter() {
		MenuActivity menu = startAt(1);
		// The hint replaces the wrong T with the right C and fixes it; the T goes back, so 31 of
		// 32 tiles show.
		tapLetters(menu, "T");
		shadowOf(menu).clickMenuItem(MenuActivity.MENU_HINT);
		assertEquals("C__", slotText(menu));
		assertTrue(tiles(menu, 911).get(0).isFixed());
		assertEquals(31, shownTiles(menu));
	}
}
