/*
 * Builds display rows for a player's profile: each subclass of the sealed base supplies its rows
 * as a Single, and getGeneralValues turns height, weight, birthday and college into labelled
 * PlayerValue entries. A row is added only when its source field is present or non-blank.
 */
package com.dalnolin.app.player

import com.dalnolin.model.base.PlayerProfile
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat
import rx.Single

sealed class PlayerInfoProvider(val playerServerId: String) {

    abstract fun getPlayerValues(): Single<List<PlayerValue>>

    protected fun getGeneralValues(playerProfile: PlayerProfile): ArrayList<PlayerValue> {
        val generalValues = arrayListOf<PlayerValue>()

        playerProfile.height?.toInt()?.let {
            // Splits the whole number into feet and inches, e.g. 74 gives 6'2".
            val height = "${it / 12}'${it % 12}\""
            generalValues += PlayerValue("Height", height)
        }

        playerProfile.weight?.toFloat()?.let {
            // toInt truncates the fraction, so 215.7 becomes "215 lbs".
            val weight = "${it.toInt()} lbs"
            generalValues += PlayerValue("Weight", weight)
        }

        playerProfile.birthDay.isNotBlank {
            val dateTime = DateTime.parse(playerProfile.birthDay, DateTimeFormat.forPattern("yyyy-MM-dd"))
            // Counts only full years elapsed, so the age goes up on the birthday itself.
            val age = (Years.yearsBetween(dateTime, DateTime.now())).years.toString()
            val born = dateTime.toString("MMM dd yyyy", Locale.US)

            generalValues += PlayerValue("Age", age)
            generalValues += PlayerValue("Born", born)
        }

        playerProfile.college.isNotBlank {
            generalValues += PlayerValue("College", playerProfile.college)
        }

        return generalValues
    }

    // Runs the block only when the string has non-whitespace content
    protected fun String.isNotBlank(notBlank: (String) -> Unit) {
        if (!isBlank()) {
            notBlank(this)
        }
    }
}
