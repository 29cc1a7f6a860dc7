/*
 * Reads match-status text that may arrive in several spellings and normalizes it to one
 * MatchStatus constant. Unlisted text becomes UNKNOWN and only null reads as null.
 */
package com.dalnolin.model.converters;

import com.dalnolin.model.property.MatchStatus;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.Locale;

/**
 * This class converts provider match status to DB type and vice versa
 */
public class MatchStatusPropertyConverter implements PropertyConverter<MatchStatus, String> {

	@Override
	public MatchStatus convertToEntityProperty(String databaseValue) {
		if (databaseValue == null) {
			return null;
		}

		switch (databaseValue) {
			case "created":
				return MatchStatus.CREATED;
			case "scheduled":
				return MatchStatus.SCHEDULED;
			// Several cases are aliases that share one result; for example, both "half-time" and
			// "halftime" give HALFTIME. Matching is exact and case-sensitive.
			case "half-time":
			case "halftime":
				return MatchStatus.HALFTIME;
			case "closed":
				return MatchStatus.CLOSED;
			case "complete":
				return MatchStatus.COMPLETE;
			case "inprogress":
				return MatchStatus.INPROGRESS;
			case "time_to_be_decided":
			case "time-tbd":
				return MatchStatus.TIME_TO_BE_DECIDED;
			case "cancelled":
			case "canceled":
				return MatchStatus.CANCELED;
			case "delayed":
			case "odelay":
				return MatchStatus.DELAYED;
			case "facility_delayed":
			case "fdelay":
				return MatchStatus.FACILITY_DELAYED;
			case "weather_delayed":
			case "wdelay":
				return MatchStatus.WEATHER_DELAYED;
			case "postponed":
				return MatchStatus.POSTPONED;
			case "unnecessary":
				return MatchStatus.UNNECESSARY;
			case "suspended":
				return MatchStatus.SUSPENDED;
			case "maintenance":
				return MatchStatus.MAINTENANCE;
			default:
				return MatchStatus.UNKNOWN;
		}
	}

	@Override
	public String convertToDatabaseValue(MatchStatus entityProperty) {
		if (entityProperty == null) {
			// Null is stored as "unknown" rather than as null, so it reads back as UNKNOWN, not
			// null.
			return "unknown";
		}
		// The stored text is the constant's toString lowercased with Locale.ROOT, and it reads
		// back as the same constant only when that text equals one of the case labels above.
		return entityProperty.toString().toLowerCase(Locale.ROOT);
	}
}
