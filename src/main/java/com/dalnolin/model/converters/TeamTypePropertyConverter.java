package com.dalnolin.model.converters;

import com.dalnolin.model.property.TeamType;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Matches stored text against each TeamType constant's toString while ignoring case, so for the
 * three listed constants, writing toString and reading it back returns the same constant; null or
 * any other text reads as null.
 */
public class TeamTypePropertyConverter implements PropertyConverter<TeamType, String> {

	@Override
	public TeamType convertToEntityProperty(String databaseValue) {
		if (databaseValue == null) {
			return null;
		}

		if (databaseValue.equalsIgnoreCase(TeamType.SEASON.toString())) {
			return TeamType.SEASON;
		} else if (databaseValue.equalsIgnoreCase(TeamType.ALL_STARS.toString())) {
			return TeamType.ALL_STARS;
		} else if (databaseValue.equalsIgnoreCase(TeamType.PRE_SEASON.toString())) {
			return TeamType.PRE_SEASON;
		}
		return null;
	}

	@Override
	public String convertToDatabaseValue(TeamType entityProperty) {

		if (entityProperty == null) {
			return null;
		}
		return entityProperty.toString();
	}
}
