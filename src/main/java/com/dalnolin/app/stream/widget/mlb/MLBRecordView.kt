/*
 * Shows a season record table for both teams of a match: overall, venue-specific and last-ten
 * win-loss pairs, streaks and team aliases. Each constructor inflates the records layout, hides
 * the view, binds its eleven text fields and sets the title once. setItem sends each non-null
 * match to update, which fills all fields and makes the view visible. A null match changes
 * nothing, and no match is stored, so getItem returns null.
 */
package com.dalnolin.app.stream.widget.mlb

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dalnolin.R
import com.dalnolin.app.widget.base.Updatable
import com.dalnolin.model.entities.MLBMatch
import com.dalnolin.util.DalnolinUtils

class MLBRecordView : FrameLayout, Updatable<MLBMatch> {

    /**
     * Away team figures; the venue pair for this team comes from its away wins and away losses.
     */
    private val awayWins: TextView
    private val awayRecord: TextView
    private val awayLastTen: TextView
    private val awayStreak: TextView

    /**
     * Home team figures; the venue pair for this team comes from its home wins and home losses.
     */
    private val homeWins: TextView
    private val homeRecord: TextView
    private val homeLastTen: TextView
    private val homeStreak: TextView

    /**
     * The table title and the two fields that show the team aliases.
     */
    private val recordTitle: TextView
    private val awayTeam: TextView
    private val homeTeam: TextView

    /**
     * Visibility is set to GONE before the lookups. Every id must exist in view_records, because
     * these non-null fields are assigned straight from findViewById.
     */
    constructor(context: Context?) : super(context) {
        View.inflate(context, R.layout.view_records, this)

        visibility = View.GONE

        awayWins = findViewById(R.id.awayWins)
        awayRecord = findViewById(R.id.awayRecord)
        awayLastTen = findViewById(R.id.awayLastTen)
        awayStreak = findViewById(R.id.awayStreak)

        homeWins = findViewById(R.id.homeWins)
        homeRecord = findViewById(R.id.homeRecord)
        homeLastTen = findViewById(R.id.homeLastTen)
        homeStreak = findViewById(R.id.homeStreak)

        recordTitle = findViewById(R.id.title)
        awayTeam = findViewById(R.id.awayTeam)
        homeTeam = findViewById(R.id.homeTeam)

        recordTitle.setText(R.string.records)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_records, this)

        visibility = View.GONE

        awayWins = findViewById(R.id.awayWins)
        awayRecord = findViewById(R.id.awayRecord)
        awayLastTen = findViewById(R.id.awayLastTen)
        awayStreak = findViewById(R.id.awayStreak)

        homeWins = findViewById(R.id.homeWins)
        homeRecord = findViewById(R.id.homeRecord)
        homeLastTen = findViewById(R.id.homeLastTen)
        homeStreak = findViewById(R.id.homeStreak)

        recordTitle = findViewById(R.id.title)
        awayTeam = findViewById(R.id.awayTeam)
        homeTeam = findViewById(R.id.homeTeam)

        recordTitle.setText(R.string.records)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.view_records, this)

        visibility = View.GONE

        awayWins = findViewById(R.id.awayWins)
        awayRecord = findViewById(R.id.awayRecord)
        awayLastTen = findViewById(R.id.awayLastTen)
        awayStreak = findViewById(R.id.awayStreak)

        homeWins = findViewById(R.id.homeWins)
        homeRecord = findViewById(R.id.homeRecord)
        homeLastTen = findViewById(R.id.homeLastTen)
        homeStreak = findViewById(R.id.homeStreak)

        recordTitle = findViewById(R.id.title)
        awayTeam = findViewById(R.id.awayTeam)
        homeTeam = findViewById(R.id.homeTeam)

        recordTitle.setText(R.string.records)
    }

    override fun getItem(): MLBMatch? = null

    override fun setItem(value: MLBMatch?) {
            if (null != value) {
                update(value)
            }
        }

    /**
     * The SetTextI18n lint warning is suppressed because the pairs are built with string templates
     * rather than string resources.
     */
    @SuppressLint("SetTextI18n")
    private fun update(match: MLBMatch) {
        // Once shown, the view stays visible, and later updates only rewrite text.
        if (visibility != View.VISIBLE)
            visibility = View.VISIBLE

        // A missing count renders as an empty side of the pair. For example, wins 50 with loses
        // null gives "50-", and both null gives "-".
        awayWins.text = "${match.awayTeam.wins ?: ""}-${match.awayTeam.loses ?: ""}"
        awayRecord.text = "${match.awayTeam.awayWins ?: ""}-${match.awayTeam.awayLoses ?: ""}"
        awayLastTen.text = "${match.awayTeam.last10wins ?: ""}-${match.awayTeam.last10loses ?: ""}"
        // The streak text is formatted by DalnolinUtils.makeStreak from the team's streak value.
        awayStreak.text = DalnolinUtils.makeStreak(match.awayTeam.streak)

        homeWins.text = "${match.homeTeam.wins ?: ""}-${match.homeTeam.loses ?: ""}"
        homeRecord.text = "${match.homeTeam.homeWins ?: ""}-${match.homeTeam.homeLoses ?: ""}"
        homeLastTen.text = "${match.homeTeam.last10wins ?: ""}-${match.homeTeam.last10loses ?: ""}"
        homeStreak.text = DalnolinUtils.makeStreak(match.homeTeam.streak)

        // Aliases are set last. No field is cached, so each update overwrites all eleven displayed
        // values except the fixed title.
        awayTeam.text = match.awayTeam.alias
        homeTeam.text = match.homeTeam.alias
    }
}
