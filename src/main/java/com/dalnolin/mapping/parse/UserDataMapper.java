/*
 * Maps user data into User rows keyed by Parse objectId. fillEntity copies the map fields that are
 * present. Two mapEntity overloads turn a ParseObject or a CPUserData into the same flat map
 * shape, then pass it to the inherited map-based mapEntity. The whole path therefore runs through
 * BaseParseMapper's find, fill and update steps.
 */
package com.dalnolin.mapping.parse;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.User;
import com.dalnolin.rest.CPUserData;
import com.parse.ParseObject;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

public class UserDataMapper extends BaseParseMapper<User> {

    /**
     * Always returns true, so a user is never rejected. Only the keys present in the map overwrite
     * stored fields.
     */
    @Override
    protected boolean fillEntity(DaoSession session, User entity, Map data, MapParentIdSetter<User> setter, Map<String, Map<String, Entity>> cache) {
        if (data.containsKey("facebookId")) {
            entity.setFacebookId(MapUtils.getString(data, "facebookId"));
        }
        if (data.containsKey("email")) {
            entity.setEmail(MapUtils.getString(data, "email"));
        }
        if (data.containsKey("avatarUrl")) {
            entity.setAvatarUrl(MapUtils.getString(data, "avatarUrl"));
        }
        if (data.containsKey("firstName")) {
            entity.setFirstName(MapUtils.getString(data, "firstName"));
        }
        if (data.containsKey("lastName")) {
            entity.setLastName(MapUtils.getString(data, "lastName"));
        }
        if (data.containsKey("username")) {
            entity.setUsername(MapUtils.getString(data, "username"));
        }
        if (data.containsKey("parsedFacebookId")) {
            entity.setParsedfacebookId(MapUtils.getString(data, "parsedFacebookId"));
        }
        if (data.containsKey("karmaPoints")) {
            // 0 is the fallback passed to MapUtils.getInt for "karmaPoints".
            entity.setKarmaPoints(MapUtils.getInt(data, "karmaPoints", 0));
        }
        return true;
    }

    @Override
    protected AbstractDao<User, Long> getDao(DaoSession session) {
        // Returns the user DAO directly instead of looking it up by class.
        return session.getUserDao();
    }

    @Override
    protected User createNewObject() {
        return new User();
    }

    /**
     * Every key is put even when the ParseObject lacks that field. fillEntity then sees each key
     * as present and writes whatever value was put, so stored fields can be overwritten with empty
     * values.
     */
    public User mapEntity(DaoSession session, ParseObject data, boolean persist) {
        final Map map = new HashMap();
        map.put("facebookId", data.getString("facebookId"));
        map.put("email", data.getString("email"));
        map.put("avatarUrl", data.getString("avatarUrl"));
        map.put("firstName", data.getString("firstName"));
        map.put("lastName", data.getString("lastName"));
        map.put("username", data.getString("username"));
        map.put("parsedFacebookId", data.getString("parsedFacebookId"));
        // The Parse SDK's getInt gives 0 for an absent key, so a missing karma value is stored as
        // 0.
        map.put("karmaPoints", data.getInt("karmaPoints"));
        map.put("objectId", data.getObjectId());
        // The map is of type Map, so this call reaches the inherited map-based mapEntity, not this
        // overload.
        return mapEntity(session, map, persist);
    }

    /**
     * Copies the CPUserData fields under the same keys as the ParseObject overload. Null fields
     * are still put, so fillEntity treats them as present.
     */
    public User mapEntity(DaoSession session, CPUserData data, boolean persist) {
        final Map map = new HashMap();
        map.put("facebookId", data.facebookId);
        map.put("email", data.email);
        map.put("avatarUrl", data.avatarUrl);
        map.put("firstName", data.firstName);
        map.put("lastName", data.lastName);
        map.put("username", data.username);
        map.put("parsedFacebookId", data.parsedFacebookId);
        map.put("karmaPoints", data.karmaPoints);
        map.put("objectId", data.objectId);
        return mapEntity(session, map, persist);
    }
}
