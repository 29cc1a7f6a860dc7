/*
 * Holds one app user as both a greenDAO row and a Jackson-readable JSON object. Jackson fills it
 * through the no-argument constructor and setters, skipping unknown JSON properties and the local
 * id. The stored fields go through the full constructor and the UserDao that __setDaoSession
 * attaches, which also enables delete, update and refresh. place sits outside that constructor,
 * and getFullName derives a display name from the first and last names.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.ParseEntity;
import com.dalnolin.model.base.SerializableEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.greenrobot.greendao.DaoException;

/**
 * An app user, mirrored from Parse and read by Jackson from the leaders list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User extends SerializableEntity implements ParseEntity {
    /**
     * Local database key only: Jackson neither reads nor writes it, so a User built from JSON has
     * a null id.
     */
    @JsonIgnore
    private Long id;
    private String objectId;
    private String username;
    private String firstName;
    private String lastName;
    private String email;
    private String avatarUrl;
    private String facebookId;
    private String parsedfacebookId;
    /**
     * Boxed, so a missing value stays null instead of becoming 0.
     */
    private Integer karmaPoints;

    /**
     * Leaderboard position, sent with the leaders list only; not stored.
     */
    private int place;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserDao myDao;

    /**
     * Jackson creates instances through this constructor and then fills them by setters; it leaves
     * id null and place 0.
     */
    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    /**
     * Takes every field except place, which therefore stays 0 for users created this way.
     */
    public User(Long id, String objectId, String username, String firstName, String lastName, String email, String avatarUrl, String facebookId, String parsedfacebookId, Integer karmaPoints) {
        this.id = id;
        this.objectId = objectId;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.avatarUrl = avatarUrl;
        this.facebookId = facebookId;
        this.parsedfacebookId = parsedfacebookId;
        this.karmaPoints = karmaPoints;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getParsedfacebookId() {
        return parsedfacebookId;
    }

    public void setParsedfacebookId(String parsedfacebookId) {
        this.parsedfacebookId = parsedfacebookId;
    }

    public Integer getKarmaPoints() {
        return karmaPoints;
    }

    public void setKarmaPoints(Integer karmaPoints) {
        this.karmaPoints = karmaPoints;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so later active operations throw DaoException.
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // Throws unless a UserDao was attached through __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        // Needs an attached DAO; update writes this instance's current fields back to its row.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        // Needs an attached DAO; refresh reloads this instance's fields from its row.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Defaults to 0 when no value has been set.
     */
    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public String getFullName() {
        // Joins the names with one space; plain string concatenation turns a null part into the
        // text "null", so a user with only a first name "Ann" gives "Ann null".
        return firstName + " " + lastName;
    }

}
