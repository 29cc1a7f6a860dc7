/*
 * Seeds the three box-score type tables right after the generated schema creates them. NBA rows
 * take their rating from the map key. Each NFL row carries its category, that category's rating
 * and its index within the category. MLB rows store lowercased titles, rated by list index within
 * a batter or pitcher category.
 */
package com.dalnolin.app;

import android.content.Context;

import com.dalnolin.model.entities.DaoMaster;
import com.dalnolin.model.entities.MLBBoxScoreTypeDao;
import com.dalnolin.model.entities.NBABoxScoreTypeDao;
import com.dalnolin.model.entities.NFLBoxScoreTypeDao;
import com.dalnolin.util.DalnolinUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app database. No server sends the box-score types, so every new (or rebuilt) database
 * gets them from the columns the box-score screens show, rated in their screen order.
 */
class DbOpenHelper extends DaoMaster.DevOpenHelper {

    DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onCreate(Database db) {
        // Creates the tables first; the inserts below would fail on a database with no schema.
        super.onCreate(db);
        for (Map.Entry<Integer, String> type : DalnolinUtils.nbaBoxScoreTypesByPosition.entrySet()) {
            // Values go in as bound arguments rather than being joined into the SQL, so quotes in
            // a type name cannot break the statement.
            db.execSQL("INSERT INTO " + NBABoxScoreTypeDao.TABLENAME + " (TYPE, RATING) VALUES (?, ?)",
                    new Object[]{type.getValue(), type.getKey()});
        }
        for (String category : DalnolinUtils.getNFLBoxScoreCategories()) {
            String[] types = DalnolinUtils.getNFLCategoryTypes(category);
            // RATING restarts at 0 for each category, while CATEGORY_RATING orders the categories
            // themselves.
            for (int i = 0; i < types.length; i++) {
                db.execSQL("INSERT INTO " + NFLBoxScoreTypeDao.TABLENAME + " (TYPE, CATEGORY, CATEGORY_RATING, RATING) VALUES (?, ?, ?, ?)",
                        new Object[]{types[i], category, DalnolinUtils.getNFLBoxScoreCategoryRating(category), i});
            }
        }
        insertMLB(db, "batter", DalnolinUtils.getMLBBoxScoreBatterTitles());
        insertMLB(db, "pitcher", DalnolinUtils.getMLBBoxScorePitcherTitles());
    }

    private static void insertMLB(Database db, String category, List<String> titles) {
        for (int i = 0; i < titles.size(); i++) {
            // Locale.US keeps the lowercase form the same whatever the device locale; under a
            // Turkish locale, for instance, "I" would otherwise lowercase to a dotless i.
            db.execSQL("INSERT INTO " + MLBBoxScoreTypeDao.TABLENAME + " (TYPE, CATEGORY, RATING) VALUES (?, ?, ?)",
                    new Object[]{titles.get(i).toLowerCase(Locale.US), category, i});
        }
    }
}
