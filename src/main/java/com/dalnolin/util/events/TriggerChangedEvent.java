package com.dalnolin.util.events;

/**
 * Posted after a reward trigger was accepted, with the points it earned.
 */
public class TriggerChangedEvent {

    private int points;

    public TriggerChangedEvent(int points) {
        this.points = points;
    }

    public int getPoints() {
        return points;
    }
}
