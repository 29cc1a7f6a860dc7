package com.dalnolin.app.teams.info

import com.dalnolin.model.base.Calendar
import com.dalnolin.model.property.League
import rx.Completable
import rx.Single

/**
 * Which games of a team the schedule shows, and how they are loaded.
 */
abstract class ScheduleStrategy(@JvmField protected val teamId: String, @JvmField protected val league: League) {

    abstract val sessionScheduleDb: Single<List<Calendar>>

    abstract fun loadScheduleFromRemote(): Completable

    fun getTeamId(): String = teamId

    fun getLeague(): League = league
}

/**
 * TeamSchedulePresenter calls the property by its getter name, which Kotlin allows only for a function.
 */
fun ScheduleStrategy.getSessionScheduleDb(): Single<MutableList<Calendar>> = sessionScheduleDb.map { it.toMutableList() }
