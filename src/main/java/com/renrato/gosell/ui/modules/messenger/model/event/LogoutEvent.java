package com.renrato.gosell.ui.modules.messenger.model.event;

/**
 * Posted on the default EventBus.
 */
public class LogoutEvent {
}
