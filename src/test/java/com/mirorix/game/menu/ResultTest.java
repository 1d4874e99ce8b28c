/*
 * Robolectric tests of the end of a round: each case starts a fresh process, finishes a round
 * through solveByHints or the give-up menu item, and checks the overlay's reward rows, the coins
 * paid or taken, the stage reached, what survives a restart, and that the overlay's buttons start
 * the next round.
 */
package com.mirorix.game.menu;

import static com.mirorix.game.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.mirorix.ane.tools.widget.ButtonWidget;
import com.mirorix.ane.tools.widget.NumberWidget;
import com.mirorix.ane.tools.widget.TextTile;
import com.mirorix.game.global.GameGlobal;
import com.mirorix.game.screen.MenuActivity;
import com.mirorix.game.state.GameState;
import com.mirorix.pic.Main;
import com.mirorix.pic.TestMain;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
	@Before
	public void setUp() throws Exception {
		newProcess();
	}

	private static String rewardRows(MenuActivity menu) {
		String rows = "";
		// Joins the texts of the overlay's NumberWidgets in the order find returns them.
		for (NumberWidget row : find(overlay(menu), NumberWidget.class, new ArrayList<NumberWidget>()))
			rows += row.getText();
		return rows;
	}

	@Test
	public void winPaysAdvancesAndSurvivesARestart() throws Exception {
		solveByHints(start(Main.class));
		// Main installs a DefaultStorageManager, as StartTest checks, so the five coins and stage
		// 2 must outlast newProcess; four blank slots show stage 2 on screen.
		newProcess();
		MenuActivity menu = start(Main.class);
		assertEquals(5, GameGlobal.getState().coins);
		assertEquals(2, GameGlobal.getState().currentStage);
		assertEquals("____", slotText(menu));
	}

	@Test
	public void rewardRowsFollowTheStageAndTheBonus() throws Exception {
		// current stage, furthest stage, bonus enabled and claimed: the rows, and the coins paid
		Object[][] cases = { { 2, 2, false, "500", 5 }, { 1, 3, false, "100", 1 }, { 1, 3, true, "111", 3 },
				{ 2, 2, true, "512", 8 } };
		// In every case the digits of the rows add up to the coins paid: 5+0+0=5, 1+0+0=1, 1+1+1=3
		// and 5+1+2=8.
		for (Object[] c : cases) {
			newProcess();
			GameState gs = GameGlobal.getState();
			gs.currentStage = (Integer) c[0];
			gs.maxStage = (Integer) c[1];
			set(GameGlobal.class, "bonusEnabled", c[2]);
			// bonusClaimed takes the same value as the reflected bonus flag, so both are on or off
			// together.
			gs.bonusClaimed = (Boolean) c[2];
			MenuActivity menu = start(TestMain.class);
			solveByHints(menu);
			assertEquals(c[3], rewardRows(menu));
			assertEquals(c[4], gs.coins);
			assertEquals((Integer) c[0] + 1, gs.currentStage);
		}
	}

	@Test
	public void givingUpCostsTwoCoinsDownToNone() throws Exception {
		for (int[] c : new int[][] { { 5, 3 }, { 1, 0 } }) {
			newProcess();
			MenuActivity menu = start(Main.class);
			GameGlobal.getState().coins = c[0];
			shadowOf(menu).clickMenuItem(MenuActivity.MENU_GIVE_UP);
			assertTrue(overlay(menu).isVisible());
			// The coins are read from the game preferences, so the loss must be stored at once; 5
			// drops to 3, and 1 drops to 0 rather than -1.
			assertEquals(c[1], menu.getSharedPreferences("game", 0).getInt("coins", -1));
			assertEquals(1, GameGlobal.getState().currentStage);
		}
	}

	@Test
	public void resultButtonsStartTheNextRound() {
		MenuActivity menu = start(TestMain.class);
		// The board is taken before solving so each new round can be checked against the same
		// tiles.
		List<TextTile> board = tiles(menu, 910);
		solveByHints(menu);
		List<ButtonWidget> buttons = find(overlay(menu), ButtonWidget.class, new ArrayList<ButtonWidget>());
		for (ButtonWidget button : buttons) {
			tap(menu, button);
			run(10);
			assertFalse(overlay(menu).isVisible());
			assertEquals("____", slotText(menu));
			assertEquals(board, tiles(menu, 910));
			assertEquals(32, board.stream().filter(TextTile::isVisible).count());
			// A second tap at the button's place, now that the overlay is hidden, must place
			// exactly one letter; giving up then brings the overlay back for the next button.
			tap(menu, button);
			assertEquals(1, slotText(menu).replace("_", "").length());
			shadowOf(menu).clickMenuItem(MenuActivity.MENU_GIVE_UP);
		}
	}
}
