package io.ulu.ulu.events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide event bus: the default EventBus, so posts through EventBus.getDefault() reach the
 * same subscribers.
 */
public class GlobalBus {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
