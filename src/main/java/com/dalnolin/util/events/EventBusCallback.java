package com.dalnolin.util.events;

/**
 * Receiver of DataChangedEvent; implementations carry the @Subscribe annotation.
 */
public interface EventBusCallback {

    void onEvent(DataChangedEvent event);
}
