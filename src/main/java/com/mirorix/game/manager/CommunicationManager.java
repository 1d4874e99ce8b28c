package com.mirorix.game.manager;

/**
 * The game's link to the outside; the game asks nothing of it yet.
 */
public abstract class CommunicationManager {
	private static CommunicationManager instance;

	public static void setInstance(CommunicationManager manager) {
		instance = manager;
	}
}
