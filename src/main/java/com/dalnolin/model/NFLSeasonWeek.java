/*
 * Maps a date to a week of an NFL season and steps between weeks. A season starts on the Wednesday
 * of the ISO week holding 8 August and has 26 zero-based weeks. The public constructor snaps a
 * date to its week, while plusNFLWeek walks one week at a time and wraps into the previous or next
 * season at either end.
 */
package com.dalnolin.model;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

public class NFLSeasonWeek {

    public static final byte SEASON_WEEKS_COUNT = 26;
    public static final byte SEASON_START_MONTH = DateTimeConstants.AUGUST;
    public static final byte WEEK_START_DAY = DateTimeConstants.WEDNESDAY;
    public static final int TIMEZONE_PST_OFFSET_HOURS = -8;

    private final LocalDate weekStartDate;
    private int weekNumber = 0;

    public NFLSeasonWeek(LocalDate date) {
        this.weekStartDate = getClosestWeekStartDate(date);
    }

    private NFLSeasonWeek(LocalDate date, int weekNumber) {
        this.weekStartDate = date;
        this.weekNumber = weekNumber;
    }

    /**
     * Dates before August belong to the previous year's season. Example: for 2019-09-20 this takes
     * 1 Aug 2019, adds one week to reach Thu 8 Aug, and returns the Wednesday of that week, 7 Aug
     * 2019.
     */
    public static LocalDate createSeasonStartDate(LocalDate date) {
        int month = date.getMonthOfYear();
        return date.minusYears(month < SEASON_START_MONTH ? 1 : 0)
                .withDayOfMonth(1)
                .withMonthOfYear(SEASON_START_MONTH)
                .plusWeeks(1)
                .withDayOfWeek(WEEK_START_DAY);
    }

    /**
     * Runs from the constructor while weekNumber is still 0 and sets it as a side effect. Dates
     * past the last week stay at index 25. For 2019-09-20 the loop stops at 6, giving 18 Sep,
     * printed as week 7.
     */
    private LocalDate getClosestWeekStartDate(LocalDate date) {
        LocalDate initialWeekStart = createSeasonStartDate(date);
        while (!initialWeekStart.plusWeeks(1 + weekNumber).isAfter(date) && weekNumber < SEASON_WEEKS_COUNT - 1) {
            weekNumber++;
        }
        return initialWeekStart.plusWeeks(weekNumber);
    }

    public LocalDate getWeekStartDate() {
        return weekStartDate;
    }

    public int getWeekNumber() {
        return weekNumber;
    }

    public NFLSeasonWeek plusNFLWeek(int amount) {
        int updatedWeekNumber = weekNumber;
        LocalDate updatedDate = weekStartDate;

        int weeksDelta;
        if (amount < 0) {
            weeksDelta = -1;
        } else {
            weeksDelta = 1;
        }
        while (Math.abs(amount) > 0) {
            updatedWeekNumber += weeksDelta;
            // Keeps the sign of amount while shrinking its magnitude by one, so the loop runs
            // exactly |amount| steps.
            amount = (Math.abs(amount) - 1) * weeksDelta;
            if (updatedWeekNumber >= 0 && updatedWeekNumber < SEASON_WEEKS_COUNT) {
                updatedDate = updatedDate.plusWeeks(weeksDelta);
            } else if (updatedWeekNumber == -1) {
                // step back into the last week of the previous season
                updatedDate = createSeasonStartDate(updatedDate.withMonthOfYear(DateTimeConstants.JANUARY));
                updatedDate = updatedDate.plusWeeks(SEASON_WEEKS_COUNT - 1);
                updatedWeekNumber = SEASON_WEEKS_COUNT - 1;
            } else {
                updatedWeekNumber = 0;
                updatedDate = createSeasonStartDate(updatedDate.plusYears(1));
            }
        }
        return new NFLSeasonWeek(updatedDate, updatedWeekNumber);
    }

    @Override
    public String toString() {
        return weekStartDate.toString() + " week " + (weekNumber + 1);
    }
}
