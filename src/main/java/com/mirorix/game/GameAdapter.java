package com.mirorix.game;

import com.mirorix.ane.tools.adapter.ScreenAdapter;
import com.mirorix.ane.tools.layer.BaseLayer;
import com.mirorix.ane.tools.screen.ScreenActivity;
import com.mirorix.game.menu.PuzzleFrame;
import com.mirorix.game.menu.SubMenu;
import com.mirorix.game.screen.MenuActivity;

/**
 * The game's layers: the menu screen plays on the PuzzleFrame board under the SubMenu result
 * overlay; the launchers have none.
 */
public class GameAdapter extends ScreenAdapter {
	@Override
	public BaseLayer[] createLayers(ScreenActivity screen) {
		if (screen.getScreenId() == MenuActivity.ID)
			return new BaseLayer[] { new PuzzleFrame(screen), new SubMenu(screen) };
		return new BaseLayer[0];
	}
}
