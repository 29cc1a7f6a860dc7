/*
 * Data-change event for a team calendar class, naming the team by server id.
 */
package com.dalnolin.util.events

import com.dalnolin.model.base.Calendar

class TeamCalendarDateChangeEvent(entClass: Class<out Calendar>, val teamServerId: String) : DataChangedEvent(entClass)
