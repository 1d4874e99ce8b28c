/*
 * Abstract base holding one static instance, replaced on each setInstance.
 */
package com.mirorix.game.manager;

public abstract class CommunicationManager {
	private static CommunicationManager instance;

	public static void setInstance(CommunicationManager manager) {
		instance = manager;
	}
}
