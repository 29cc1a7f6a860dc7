/*
 * Pairs a MatchUp with a header flag that defaults to false.
 */
package com.dalnolin.app.stream.base

import com.dalnolin.model.base.MatchUp

data class MatchUpWrap @JvmOverloads constructor(@JvmField val matchUp: MatchUp,
					   @JvmField val isHeader: Boolean = false)
