package com.mirorix.game.screen;

import android.view.Menu;
import android.view.MenuItem;

import com.mirorix.game.menu.PuzzleFrame;
import com.mirorix.game.menu.SubMenu;

/**
 * The play screen: the PuzzleFrame board under the SubMenu result overlay. A round ends won when
 * the board is over, or lost when the player gives up; the result button starts the next one.
 */
public class MenuActivity extends LayoutScreenActivity {
	public static final short ID = 1;
	public static final int MENU_HINT = 1;
	public static final int MENU_GIVE_UP = 2;

	public MenuActivity() {
		super(ID);
	}

	private PuzzleFrame board() {
		return (PuzzleFrame) this.layers[0];
	}

	private SubMenu result() {
		return (SubMenu) this.layers[1];
	}

	@Override
	protected void onUpdate(float secondsElapsed) {
		super.onUpdate(secondsElapsed);
		if (this.board().over && !this.result().isBusy())
			this.result().setResult(SubMenu.STATE_WIN);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_HINT, Menu.NONE, "Hint");
		menu.add(Menu.NONE, MENU_GIVE_UP, Menu.NONE, "Give up");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_HINT)
			this.board().onCommand((short) MENU_HINT, 0, 0);
		else if (!this.result().isBusy())
			this.result().setResult(SubMenu.STATE_LOSE);
		return true;
	}

	@Override
	protected void onScreenEvent(int event, int arg) {
		if (event == 3) {
			this.result().reset();
			this.board().refresh();
		}
	}
}
