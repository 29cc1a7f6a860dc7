/*
 * Data-change event for a team profile class, naming the team by server id.
 */
package com.dalnolin.util.events

import com.dalnolin.model.base.TeamProfile

class TeamProfileDateChangeEvent(entClass: Class<out TeamProfile<*>>, val teamServerId: String) : DataChangedEvent(entClass)
