/*
 * Launcher like Main but without installing communication or storage managers; it registers itself
 * and a game adapter, then opens the menu.
 */
package com.mirorix.pic;

import android.content.Intent;
import android.os.Bundle;

import com.mirorix.ane.tools.adapter.AdapterManager;
import com.mirorix.game.GameAdapter;
import com.mirorix.game.screen.LayoutScreenActivity;
import com.mirorix.game.screen.MenuActivity;

public class TestMain extends LayoutScreenActivity {

	public TestMain() {
		super((short) -2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AdapterManager.setActivity(this);

		AdapterManager.setAdapter(new GameAdapter());
		
		startMenuActivity();

	}

	private void startMenuActivity() {
		startActivity(new Intent(TestMain.this, MenuActivity.class));
		// Closing here keeps Back from the menu from reopening this screen.
		finish();
	}
}
