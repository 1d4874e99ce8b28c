/*
 * Launcher activity that installs the default communication and storage managers as shared
 * singletons. It then registers itself and a new game adapter with the adapter manager. Finally it
 * hands control to the menu activity.
 */
package com.mirorix.pic;

import android.content.Intent;
import android.os.Bundle;

import com.mirorix.ane.tools.adapter.AdapterManager;
import com.mirorix.core.impl.DefaultCommunicationManager;
import com.mirorix.core.impl.DefaultStorageManager;
import com.mirorix.game.GameAdapter;
import com.mirorix.game.manager.CommunicationManager;
import com.mirorix.game.manager.StorageManager;
import com.mirorix.game.screen.LayoutScreenActivity;
import com.mirorix.game.screen.MenuActivity;

public class Main extends LayoutScreenActivity {

	public Main() {
		super((short) -2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/*
		 * 实例化通讯管理器
		 */
		CommunicationManager.setInstance(new DefaultCommunicationManager());

		/*
		 * 实例化存储管理器
		 */
		StorageManager.setInstance(new DefaultStorageManager());

		AdapterManager.setActivity(this);

		/*
		 * 运行适配器要覆盖的方法
		 */
		AdapterManager.setAdapter(new GameAdapter());
		
		// 游戏启动
		startMenuActivity();

	}

	/**
	 * 启动MenuActivity
	 */
	private void startMenuActivity() {
		startActivity(new Intent(Main.this, MenuActivity.class));
		// Finishing right after starting the menu removes this launcher from the back stack, so
		// Back from the menu never returns to it.
		finish();
	}
}
