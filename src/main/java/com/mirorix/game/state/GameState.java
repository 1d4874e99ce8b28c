package com.mirorix.game.state;

import com.mirorix.game.manager.StorageManager;

/**
 * The player's progress. It loads from and saves to the StorageManager when one is set, and lives
 * in memory only when none is.
 */
public class GameState {
	public int coins;
	public int currentStage = 1;
	/** The furthest stage reached. */
	public int maxStage = 1;
	public boolean bonusClaimed;

	public void addCoins(int amount) {
		this.coins += amount;
	}

	public void nextStage() {
		this.currentStage++;
		if (this.currentStage > this.maxStage)
			this.maxStage = this.currentStage;
	}

	public void load() {
		StorageManager storage = StorageManager.getInstance();
		if (storage == null)
			return;
		this.coins = storage.getInt("coins", this.coins);
		this.currentStage = storage.getInt("currentStage", this.currentStage);
		this.maxStage = storage.getInt("maxStage", this.maxStage);
		this.bonusClaimed = storage.getInt("bonusClaimed", 0) == 1;
	}

	public void save() {
		StorageManager storage = StorageManager.getInstance();
		if (storage == null)
			return;
		storage.putInt("coins", this.coins);
		storage.putInt("currentStage", this.currentStage);
		storage.putInt("maxStage", this.maxStage);
		storage.putInt("bonusClaimed", this.bonusClaimed ? 1 : 0);
	}
}
