package com.dalnolin.model.property;

/**
 * Leagues the app covers. The constant name is the stored value (LeaguePropertyConverter), the
 * preference value and the page title, so renaming a constant breaks all three.
 */
public enum League {
    NBA, MLB, NFL, OLYMPIC
}
