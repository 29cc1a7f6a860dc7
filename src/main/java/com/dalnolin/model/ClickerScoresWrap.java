package com.dalnolin.model;

import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.Team;

import java.util.Map;

/**
 * A match together with the clicker score of each of its teams.
 */
public class ClickerScoresWrap {
    public Match match;
    public Map<Team, Long> scores;
}
