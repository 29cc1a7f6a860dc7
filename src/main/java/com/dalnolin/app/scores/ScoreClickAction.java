/*
 * Kinds of click a scores list item reports to its adapter.
 */
package com.dalnolin.app.scores;

public enum ScoreClickAction {
    BETTING, GAME_THREAD, MATCH_CLICKED, GAME_CLICKED
}
