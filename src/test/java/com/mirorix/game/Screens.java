/*
 * Robolectric helpers. newProcess resets the static singletons by reflection, and start launches a
 * launcher and then the play screen it started. The other helpers find tiles in the scene and
 * drive play by menu clicks and by touch events on the render view. run advances the main looper
 * so that engine ticks and posted events happen. Call newProcess before start so that no state
 * carries over between tests.
 */
package com.mirorix.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.mirorix.ane.tools.adapter.AdapterManager;
import com.mirorix.ane.tools.widget.TextTile;
import com.mirorix.ane.tools.widget.TiledWidget;
import com.mirorix.game.global.GameGlobal;
import com.mirorix.game.manager.CommunicationManager;
import com.mirorix.game.manager.StorageManager;
import com.mirorix.game.screen.MenuActivity;
import com.mirorix.pic.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.entity.Entity;
import org.robolectric.Robolectric;

/** Starts the game from a launcher and plays it through its render view. */
public final class Screens {
	/** Clears the statics, as a new process would. */
	public static void newProcess() throws Exception {
		set(GameGlobal.class, "state", null);
		set(GameGlobal.class, "bonusEnabled", false);
		set(StorageManager.class, "instance", null);
		set(CommunicationManager.class, "instance", null);
		set(AdapterManager.class, "activity", null);
		set(AdapterManager.class, "adapter", null);
		set(SoundManager.class, "instance", null);
	}

	public static Field field(Class<?> type, String name) throws Exception {
		// An unknown name throws NoSuchFieldException.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	public static void set(Class<?> type, String name, Object value) throws Exception {
		// Passes a null target because every field reset here is static.
		field(type, name).set(null, value);
	}

	public static MenuActivity start(Class<? extends Activity> launcher) {
		// setup runs the launcher's lifecycle, and the intent it started then builds the play
		// screen, so the launcher must start one during setup.
		Activity first = Robolectric.buildActivity(launcher).setup().get();
		return Robolectric.buildActivity(MenuActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
	}

	public static Entity overlay(MenuActivity screen) {
		// The scene's second child; tiles searches the first.
		return screen.getScene().getChildByIndex(1);
	}

	/**
	 * Depth first, each child before its own children; fills and returns the list passed in.
	 */
	public static <T> List<T> find(Entity parent, Class<T> type, List<T> found) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChildByIndex(i)))
				found.add(type.cast(parent.getChildByIndex(i)));
			find(parent.getChildByIndex(i), type, found);
		}
		return found;
	}

	/** The text tiles with the key id, 910 the board or 911 the slots, in index order. */
	public static List<TextTile> tiles(MenuActivity screen, int id) {
		List<TextTile> found = find(screen.getScene().getChildByIndex(0), TextTile.class, new ArrayList<TextTile>());
		found.removeIf(tile -> tile.getKey().getId() != id);
		// E.g. slots with indexes 2, 0, 1 come back ordered 0, 1, 2.
		found.sort(Comparator.comparingInt(tile -> tile.getKey().getIndex()));
		return found;
	}

	public static String slotText(MenuActivity screen) {
		String text = "";
		for (TextTile slot : tiles(screen, 911))
			text += slot.hasText() ? slot.getText() : "_";
		return text;
	}

	/** Gives hints until the slots are full, then lets the round end. */
	public static void solveByHints(MenuActivity screen) {
		// Caps hint clicks at 40 so the loop stops even if hints leave a slot empty; the following
		// 600 ms lets the round end.
		for (int i = 0; i < 40 && slotText(screen).contains("_"); i++)
			shadowOf(screen).clickMenuItem(MenuActivity.MENU_HINT);
		run(600);
	}

	public static void tapLetters(MenuActivity screen, String letters) {
		// Taps the first visible board tile showing each letter in turn; a letter with no such
		// tile is skipped.
		for (char letter : letters.toCharArray())
			for (TextTile tile : tiles(screen, 910))
				if (tile.isVisible() && tile.getText().equals(String.valueOf(letter))) {
					tap(screen, tile);
					// Stops a second tile with the same letter being tapped for one letter.
					break;
				}
	}

	/** Taps the middle of a widget on the render view. */
	public static void tap(MenuActivity screen, TiledWidget widget) {
		View view = screen.findViewById(R.id.renderSurfaceView);
		// Scales scene units to view pixels, e.g. x 100 and width 40 on a 960-pixel-wide view give
		// (100 + 20) * 960 / 480 = 240.
		float x = (widget.getX() + widget.getWidth() / 2) * view.getWidth() / 480;
		float y = (widget.getY() + widget.getHeight() / 2) * view.getHeight() / 800;
		// A down then an up at the same point, both at event time 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Runs the main looper for the time: engine ticks and posted events. */
	public static void run(int milliseconds) {
		// Moves the looper's clock forward and runs everything due within that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}
}
