/*
 * Data-change event for a player profile class, carrying that player's server id.
 */
package com.dalnolin.util.events

import com.dalnolin.model.base.PlayerProfile

class PlayerProfileDateChangeEvent(entClass: Class<out PlayerProfile>, val playerServerId: String) : DataChangedEvent(entClass)
