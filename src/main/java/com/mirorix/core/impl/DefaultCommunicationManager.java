/*
 * Concrete CommunicationManager adding nothing, so one can be set as the instance.
 */
package com.mirorix.core.impl;

import com.mirorix.game.manager.CommunicationManager;

public class DefaultCommunicationManager extends CommunicationManager {
}
