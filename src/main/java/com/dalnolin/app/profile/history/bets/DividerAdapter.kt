package com.dalnolin.app.profile.history.bets

/**
 * An adapter that tells DividerItemDecoration which rows get a divider below them.
 */
interface DividerAdapter {

    fun showDivider(position: Int): Boolean
}
