package com.dalnolin.mapping.base

import com.dalnolin.model.property.League

/**
 * Gives the league that mapped entities belong to.
 */
interface LeagueHolder {
    val league: League
}
