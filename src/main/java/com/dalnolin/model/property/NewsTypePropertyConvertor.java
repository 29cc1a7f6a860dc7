/*
 * Stores a NewsType as its constant name and reads it back by exact, case-sensitive comparison.
 */
package com.dalnolin.model.property;

import de.greenrobot.dao.converter.PropertyConverter;

public class NewsTypePropertyConvertor implements PropertyConverter<NewsType, String> {
    @Override
    public NewsType convertToEntityProperty(String databaseValue) {
            // Null, a differently cased name such as 'all', or any other text all yield null, not
            // a default constant.
            if (databaseValue != null) {
                if (databaseValue.equals(NewsType.ONE_TEAM.toString())) {
                    return NewsType.ONE_TEAM;
                } else if (databaseValue.equals(NewsType.ALL.toString())) {
                    return NewsType.ALL;

                } else if (databaseValue.equals(NewsType.MY_TEAMS.toString())){
                    return NewsType.MY_TEAMS;
                }
            }
            return null;
    }

    @Override
    public String convertToDatabaseValue(NewsType entityProperty) {
        return entityProperty == null ? null : entityProperty.toString();
    }
}
