/*
 * Stores LeagueStatsTypeEnum as text and parses it back by constant name, so empty or unparseable
 * text yields null instead of an exception.
 */
package com.dalnolin.model.converters;

import android.text.TextUtils;

import com.dalnolin.model.property.LeagueStatsTypeEnum;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.Locale;

/**
 * This class converts leagueStatsTypeEnum from app to db type and vice versa
 */
public class LeagueStatsTypePropertyConverter implements PropertyConverter<LeagueStatsTypeEnum, String> {

	@Override
	public LeagueStatsTypeEnum convertToEntityProperty(String databaseValue) {
		if (TextUtils.isEmpty(databaseValue)) {
			return null;
		}

		try {
			// Upper-casing with Locale.ROOT lets lowercase text match constant names, whatever the
			// casing rules of the device's locale.
			return LeagueStatsTypeEnum.valueOf(databaseValue.toUpperCase(Locale.ROOT));
		} catch (IllegalArgumentException exception) {
			return null;
		}
	}

	@Override
	public String convertToDatabaseValue(LeagueStatsTypeEnum entityProperty) {
		if (entityProperty == null) {
			return null;
		} else {
			return entityProperty.toString();
		}
	}
}
