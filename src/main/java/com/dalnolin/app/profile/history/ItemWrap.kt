package com.dalnolin.app.profile.history

/**
 * Pairs a list element with a flag that marks it as a section header row.
 */
data class ItemWrap<T: Any>(
        val obj: T,
        val header: Boolean = false
)
