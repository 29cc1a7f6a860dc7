package com.dalnolin.app.teams.choose;

/**
 * The click kinds a team in the team picker reports through its adapter.
 */
public enum TeamClickAction {
    CLICK
}
