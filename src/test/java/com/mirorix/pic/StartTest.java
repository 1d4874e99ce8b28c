/*
 * Robolectric tests of the two launch activities: Main wires the default managers and hands over
 * to MenuActivity, which advances only while resumed, and TestMain plays with no storage manager.
 */
package com.mirorix.pic;

import static com.mirorix.game.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirorix.ane.tools.adapter.AdapterManager;
import com.mirorix.core.impl.DefaultCommunicationManager;
import com.mirorix.core.impl.DefaultStorageManager;
import com.mirorix.game.GameAdapter;
import com.mirorix.game.global.GameGlobal;
import com.mirorix.game.manager.CommunicationManager;
import com.mirorix.game.manager.StorageManager;
import com.mirorix.game.screen.MenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		newProcess();
	}

	@Test
	public void mainOpensAPlayableMenuThatTicksWhileResumed() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// The communication manager is checked through its static instance field, read by
		// reflection.
		assertTrue(field(CommunicationManager.class, "instance").get(null) instanceof DefaultCommunicationManager);
		assertTrue(StorageManager.getInstance() instanceof DefaultStorageManager);
		assertSame(main, AdapterManager.getActivity());
		assertTrue(AdapterManager.getAdapter() instanceof GameAdapter);
		// Main finishes straight away, starting MenuActivity with an intent that is reused below.
		assertTrue(main.isFinishing());
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());

		ActivityController<MenuActivity> screen = Robolectric.buildActivity(MenuActivity.class, next).setup();
		MenuActivity menu = screen.get();
		assertEquals(32, tiles(menu, 910).size());
		assertEquals("___", slotText(menu));
		assertFalse(overlay(menu).isVisible());
		// While paused no ticks run, so touches still fill CAT but a full second passes without
		// the round ending; after resume 600 ms is enough, so the delay counts only ticked time.
		screen.pause();
		tapLetters(menu, "CAT");
		assertEquals("CAT", slotText(menu));
		run(1000);
		assertFalse(overlay(menu).isVisible());
		screen.resume();
		run(600);
		assertTrue(overlay(menu).isVisible());
	}

	@Test
	public void testMainPlaysWithTheStateInMemory() {
		MenuActivity menu = start(TestMain.class);
		// TestMain leaves no storage manager, so the state lives only in GameGlobal within this
		// process.
		assertNull(StorageManager.getInstance());
		tapLetters(menu, "CAT");
		run(600);
		assertTrue(overlay(menu).isVisible());
		assertEquals(2, GameGlobal.getState().currentStage);
	}
}
