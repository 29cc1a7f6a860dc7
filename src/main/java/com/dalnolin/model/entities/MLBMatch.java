/*
 * MLBMatch holds one baseball match as a greenDAO entity: scores, hits and errors, the current
 * count and half, broadcast details, and foreign-key ids for the teams, several players and the
 * venue. Each to-one getter compares its cached `__resolvedKey` with the current id field and
 * loads the related row through the DaoSession only when the two differ. Each object setter writes
 * the object, the id and the resolved key together, so the next get returns that object without a
 * query. The pitch list is loaded once and then cached until resetPitches clears it.
 * __setDaoSession must supply a session before any relation getter or delete, update or refresh is
 * called; otherwise these throw DaoException.
 */
package com.dalnolin.model.entities;

import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.base.SerializableEntity;
import com.dalnolin.model.property.MatchStatus;
import com.dalnolin.model.property.MatchType;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

public class MLBMatch extends SerializableEntity implements Entity, Match {

    /**
     * Cached to-many list of this match's pitches; null means not yet loaded, and getPitches fills
     * it on demand.
     */
    private List<MLBPitch> Pitches;

    private MLBMatchPlayer awayStarterPitcher;

    /**
     * Id that the cached awayStarterPitcher was loaded for. A mismatch with awayStarterPitcherId
     * forces a reload. Being transient, it is left out of Java serialization, so a deserialized
     * copy starts with null keys and reloads every relation.
     */
    private transient Long awayStarterPitcher__resolvedKey;

    private Team awayTeam;

    private MLBMatchPlayer batter;

    private transient Long batter__resolvedKey;

    /**
     * Session used to load related rows; it is assigned only by __setDaoSession, and null means
     * this entity is detached.
     */
    private transient DaoSession daoSession;

    private MLBMatchPlayer homeStarterPitcher;

    private transient Long homeStarterPitcher__resolvedKey;

    private Team homeTeam;

    private MLBMatchPlayer loosePitcher;

    private transient Long loosePitcher__resolvedKey;

    /**
     * DAO for this entity, derived from daoSession, that delete, update and refresh delegate to.
     */
    private transient MLBMatchDao myDao;

    private MLBMatchPlayer pitcher;

    private transient Long pitcher__resolvedKey;

    private MLBMatchPlayer savedPitcher;

    private transient Long savedPitcher__resolvedKey;

    private Venue venue;

    private MLBMatchPlayer winPitcher;

    private transient Long winPitcher__resolvedKey;

    private MatchType type;

    /**
     * Primary key, also used by getPitches to query the pitches that belong to this match.
     */
    private Long id;

    private Integer awayTeamGameScore;

    private String broadcastNetwork;

    private String broadcastSatellite;

    private DateTime dateTime;

    private Integer homeTeamGameScore;

    private Integer quarter;

    private int commentsCount;

    private String sportRadarId;

    private MatchStatus status;

    private String time;

    private String venueCoverUrl;

    /**
     * Foreign key read by getHomeTeam; the cached homeTeam is only trusted while
     * homeTeam__resolvedKey equals this value.
     */
    private Long homeTeamId;

    private Long awayTeamId;

    private int awayErrors;

    private int awayHits;

    private int homeErrors;

    private int homeHits;

    private int balls;

    private String bases;

    private String half;

    private int outs;

    private int strikes;

    /**
     * Foreign keys from pitcherId down to venueId each back one lazily loaded relation of the same
     * name.
     */
    private Long pitcherId;

    private Long awayStarterPitcherId;

    private Long homeStarterPitcherId;

    private Long loosePitcherId;

    private Long winPitcherId;

    private Long batterId;

    private Long savedPitcherId;

    private Long venueId;

    /**
     * Primitive longs, so a match built with the no-argument constructor starts with both local
     * scores at 0.
     */
    private long clickerAwayLocalScore;

    private long clickerHomeLocalScore;

    /**
     * Leaves every field at its default. Relations stay unresolved until a session is attached and
     * a getter is called.
     */
    public MLBMatch() {
    }

    /**
     * Sets only the primary key, which is enough for update or refresh once a session is attached.
     */
    public MLBMatch(Long id) {
        this.id = id;
    }

    /**
     * Fills every stored column but no relation objects or resolved keys, so the first call to
     * each relation getter loads the related row from the database.
     */
    public MLBMatch(Long id, Integer awayTeamGameScore, String broadcastNetwork, String broadcastSatellite,
            DateTime dateTime, Integer homeTeamGameScore, Integer quarter, int commentsCount, String sportRadarId,
            MatchStatus status, MatchType type, String time, String venueCoverUrl, Long homeTeamId, Long awayTeamId,
            int awayErrors, int awayHits, int homeErrors, int homeHits, int balls, String bases, String half, int outs,
            int strikes, Long pitcherId, Long awayStarterPitcherId, Long homeStarterPitcherId, Long loosePitcherId,
            Long winPitcherId, Long batterId, Long savedPitcherId, Long venueId, long clickerAwayLocalScore,
            long clickerHomeLocalScore) {
        this.id = id;
        this.awayTeamGameScore = awayTeamGameScore;
        this.broadcastNetwork = broadcastNetwork;
        this.broadcastSatellite = broadcastSatellite;
        this.dateTime = dateTime;
        this.homeTeamGameScore = homeTeamGameScore;
        this.quarter = quarter;
        this.commentsCount = commentsCount;
        this.sportRadarId = sportRadarId;
        this.status = status;
        this.type = type;
        this.time = time;
        this.venueCoverUrl = venueCoverUrl;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.awayErrors = awayErrors;
        this.awayHits = awayHits;
        this.homeErrors = homeErrors;
        this.homeHits = homeHits;
        this.balls = balls;
        this.bases = bases;
        this.half = half;
        this.outs = outs;
        this.strikes = strikes;
        this.pitcherId = pitcherId;
        this.awayStarterPitcherId = awayStarterPitcherId;
        this.homeStarterPitcherId = homeStarterPitcherId;
        this.loosePitcherId = loosePitcherId;
        this.winPitcherId = winPitcherId;
        this.batterId = batterId;
        this.savedPitcherId = savedPitcherId;
        this.venueId = venueId;
        this.clickerAwayLocalScore = clickerAwayLocalScore;
        this.clickerHomeLocalScore = clickerHomeLocalScore;
    }

    @Override
    public MatchType getType() {
        return this.type;
    }

    @Override
    public void setType(MatchType type) {
        this.type = type;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    /**
     * Changing the id does not clear Pitches; an already loaded list stays until resetPitches is
     * called.
     */
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Integer getAwayTeamGameScore() {
        return this.awayTeamGameScore;
    }

    @Override
    public void setAwayTeamGameScore(Integer awayTeamGameScore) {
        this.awayTeamGameScore = awayTeamGameScore;
    }

    @Override
    public String getBroadcastNetwork() {
        return this.broadcastNetwork;
    }

    @Override
    public void setBroadcastNetwork(String broadcastNetwork) {
        this.broadcastNetwork = broadcastNetwork;
    }

    public String getBroadcastSatellite() {
        return this.broadcastSatellite;
    }

    @Override
    public void setBroadcastSatellite(String broadcastSatellite) {
        this.broadcastSatellite = broadcastSatellite;
    }

    @Override
    public DateTime getDateTime() {
        return this.dateTime;
    }

    @Override
    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public Integer getHomeTeamGameScore() {
        return this.homeTeamGameScore;
    }

    @Override
    public void setHomeTeamGameScore(Integer homeTeamGameScore) {
        this.homeTeamGameScore = homeTeamGameScore;
    }

    @Override
    public Integer getQuarter() {
        return this.quarter;
    }

    @Override
    public void setQuarter(Integer quarter) {
        this.quarter = quarter;
    }

    @Override
    public String getSportRadarId() {
        return this.sportRadarId;
    }

    @Override
    public void setSportRadarId(String sportRadarId) {
        this.sportRadarId = sportRadarId;
    }

    @Override
    public MatchStatus getStatus() {
        return this.status;
    }

    @Override
    public void setStatus(MatchStatus status) {
        this.status = status;
    }

    @Override
    public String getTime() {
        return this.time;
    }

    @Override
    public void setTime(String time) {
        this.time = time;
    }

    public String getVenueCoverUrl() {
        return this.venueCoverUrl;
    }

    @Override
    public void setVenueCoverUrl(String venueCoverUrl) {
        this.venueCoverUrl = venueCoverUrl;
    }

    public Long getHomeTeamId() {
        return this.homeTeamId;
    }

    /**
     * Only the key is changed. If homeTeam__resolvedKey still holds the old id, the next
     * getHomeTeam sees the mismatch and reloads. For example, with the resolved key at 5 and the
     * id set to 7, it loads team 7.
     */
    @Override
    public void setHomeTeamId(Long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public Long getAwayTeamId() {
        return this.awayTeamId;
    }

    @Override
    public void setAwayTeamId(Long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public int getAwayErrors() {
        return this.awayErrors;
    }

    public void setAwayErrors(int awayErrors) {
        this.awayErrors = awayErrors;
    }

    public int getAwayHits() {
        return this.awayHits;
    }

    public void setAwayHits(int awayHits) {
        this.awayHits = awayHits;
    }

    public int getHomeErrors() {
        return this.homeErrors;
    }

    public void setHomeErrors(int homeErrors) {
        this.homeErrors = homeErrors;
    }

    public int getHomeHits() {
        return this.homeHits;
    }

    public void setHomeHits(int homeHits) {
        this.homeHits = homeHits;
    }

    public int getBalls() {
        return this.balls;
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public String getBases() {
        return this.bases;
    }

    public void setBases(String bases) {
        this.bases = bases;
    }

    public String getHalf() {
        return this.half;
    }

    public void setHalf(String half) {
        this.half = half;
    }

    public int getOuts() {
        return this.outs;
    }

    public void setOuts(int outs) {
        this.outs = outs;
    }

    public int getStrikes() {
        return this.strikes;
    }

    public void setStrikes(int strikes) {
        this.strikes = strikes;
    }

    /**
     * The player id setters below behave like setHomeTeamId: the stale cached player is replaced
     * on the next matching getter call.
     */
    public Long getPitcherId() {
        return this.pitcherId;
    }

    public void setPitcherId(Long pitcherId) {
        this.pitcherId = pitcherId;
    }

    public Long getAwayStarterPitcherId() {
        return this.awayStarterPitcherId;
    }

    public void setAwayStarterPitcherId(Long awayStarterPitcherId) {
        this.awayStarterPitcherId = awayStarterPitcherId;
    }

    public Long getHomeStarterPitcherId() {
        return this.homeStarterPitcherId;
    }

    public void setHomeStarterPitcherId(Long homeStarterPitcherId) {
        this.homeStarterPitcherId = homeStarterPitcherId;
    }

    public Long getLoosePitcherId() {
        return this.loosePitcherId;
    }

    public void setLoosePitcherId(Long loosePitcherId) {
        this.loosePitcherId = loosePitcherId;
    }

    public Long getWinPitcherId() {
        return this.winPitcherId;
    }

    public void setWinPitcherId(Long winPitcherId) {
        this.winPitcherId = winPitcherId;
    }

    public Long getBatterId() {
        return this.batterId;
    }

    public void setBatterId(Long batterId) {
        this.batterId = batterId;
    }

    public Long getSavedPitcherId() {
        return this.savedPitcherId;
    }

    public void setSavedPitcherId(Long savedPitcherId) {
        this.savedPitcherId = savedPitcherId;
    }

    /**
     * Id that the cached homeTeam was loaded for; null means nothing has been resolved yet.
     */
    private transient Long homeTeam__resolvedKey;

    private transient Long awayTeam__resolvedKey;

    @Override
    public Team getHomeTeam() {
        // The id is read once into a local, so the load and the resolved key both use the same
        // value even if the field changes during the call.
        Long __key = this.homeTeamId;
        // A reload happens when nothing is resolved or the id has changed. Because a null id
        // leaves the resolved key null, a match without a home team takes this path on every call
        // and needs an attached session each time.
        if (homeTeam__resolvedKey == null || !homeTeam__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown when no session is attached, even if a team object was cached earlier
                // under a different key.
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            // The load runs outside the lock, so a slow query does not block setters on this
            // object.
            Team homeTeamNew = targetDao.load(__key);
            // The object and its key are written together under the lock, so a synchronized reader
            // never sees a team paired with another team's key.
            synchronized (this) {
                homeTeam = homeTeamNew;
                homeTeam__resolvedKey = __key;
            }
        }
        return homeTeam;
    }

    public void setHomeTeam(Team homeTeam) {
        synchronized (this) {
            this.homeTeam = homeTeam;
            // The id is taken from the team object. A team whose own id is null leaves homeTeamId
            // null, so the cache is not matched and the next get goes back to the DAO.
            homeTeamId = (homeTeam == null) ? null : homeTeam.getId();
            // Marks the new object as resolved for its own id, so getHomeTeam returns it without a
            // query.
            homeTeam__resolvedKey = homeTeamId;
        }
    }

    @Override
    public Team getAwayTeam() {
        // Same lazy pattern as getHomeTeam, keyed on awayTeamId and awayTeam__resolvedKey.
        Long __key = this.awayTeamId;
        if (awayTeam__resolvedKey == null || !awayTeam__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            Team awayTeamNew = targetDao.load(__key);
            synchronized (this) {
                awayTeam = awayTeamNew;
                awayTeam__resolvedKey = __key;
            }
        }
        return awayTeam;
    }

    public void setAwayTeam(Team awayTeam) {
        synchronized (this) {
            this.awayTeam = awayTeam;
            // Keeps awayTeamId in step with the object, so a later update writes the new away
            // team's key.
            awayTeamId = (awayTeam == null) ? null : awayTeam.getId();
            awayTeam__resolvedKey = awayTeamId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public MLBMatchPlayer getPitcher() {
        // Reads pitcherId once. For example, if pitcherId is 12 and the resolved key is 9, player
        // 12 is loaded and cached with key 12.
        Long __key = this.pitcherId;
        if (pitcher__resolvedKey == null || !pitcher__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MLBMatchPlayerDao targetDao = daoSession.getMLBMatchPlayerDao();
            MLBMatchPlayer pitcherNew = targetDao.load(__key);
            synchronized (this) {
                pitcher = pitcherNew;
                pitcher__resolvedKey = __key;
            }
        }
        return pitcher;
    }

    public void setPitcher(MLBMatchPlayer pitcher) {
        synchronized (this) {
            this.pitcher = pitcher;
            // Setting null clears both the object and pitcherId, so the resolved key becomes null
            // and any later get goes back to the DAO.
            pitcherId = pitcher == null ? null : pitcher.getId();
            pitcher__resolvedKey = pitcherId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public MLBMatchPlayer getAwayStarterPitcher() {
        // Resolves against the same player DAO as the other pitcher relations; only the id field
        // and cache slot differ.
        Long __key = this.awayStarterPitcherId;
        if (awayStarterPitcher__resolvedKey == null || !awayStarterPitcher__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MLBMatchPlayerDao targetDao = daoSession.getMLBMatchPlayerDao();
            MLBMatchPlayer awayStarterPitcherNew = targetDao.load(__key);
            synchronized (this) {
                awayStarterPitcher = awayStarterPitcherNew;
                awayStarterPitcher__resolvedKey = __key;
            }
        }
        return awayStarterPitcher;
    }

    public void setAwayStarterPitcher(MLBMatchPlayer awayStarterPitcher) {
        synchronized (this) {
            this.awayStarterPitcher = awayStarterPitcher;
            // Updates the id column value too, so the change is persisted only when update is
            // called afterwards.
            awayStarterPitcherId = awayStarterPitcher == null ? null : awayStarterPitcher.getId();
            awayStarterPitcher__resolvedKey = awayStarterPitcherId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public MLBMatchPlayer getHomeStarterPitcher() {
        // A change to homeStarterPitcherId made through its plain setter is picked up here on the
        // next call.
        Long __key = this.homeStarterPitcherId;
        if (homeStarterPitcher__resolvedKey == null || !homeStarterPitcher__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MLBMatchPlayerDao targetDao = daoSession.getMLBMatchPlayerDao();
            MLBMatchPlayer homeStarterPitcherNew = targetDao.load(__key);
            synchronized (this) {
                homeStarterPitcher = homeStarterPitcherNew;
                homeStarterPitcher__resolvedKey = __key;
            }
        }
        return homeStarterPitcher;
    }

    public void setHomeStarterPitcher(MLBMatchPlayer homeStarterPitcher) {
        synchronized (this) {
            this.homeStarterPitcher = homeStarterPitcher;
            // The id is derived from the object, never the other way round, so the object, the id
            // and the resolved key stay equal after this call.
            homeStarterPitcherId = homeStarterPitcher == null ? null : homeStarterPitcher.getId();
            homeStarterPitcher__resolvedKey = homeStarterPitcherId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public MLBMatchPlayer getLoosePitcher() {
        // Lazy lookup keyed on loosePitcherId. The name is used as it stands in the schema.
        Long __key = this.loosePitcherId;
        if (loosePitcher__resolvedKey == null || !loosePitcher__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MLBMatchPlayerDao targetDao = daoSession.getMLBMatchPlayerDao();
            MLBMatchPlayer loosePitcherNew = targetDao.load(__key);
            synchronized (this) {
                loosePitcher = loosePitcherNew;
                loosePitcher__resolvedKey = __key;
            }
        }
        return loosePitcher;
    }

    public void setLoosePitcher(MLBMatchPlayer loosePitcher) {
        synchronized (this) {
            this.loosePitcher = loosePitcher;
            // A null player clears loosePitcherId as well as the cached object.
            loosePitcherId = loosePitcher == null ? null : loosePitcher.getId();
            loosePitcher__resolvedKey = loosePitcherId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public MLBMatchPlayer getWinPitcher() {
        // Loads the player named by winPitcherId the first time, and again whenever that id has
        // changed since the last load.
        Long __key = this.winPitcherId;
        if (winPitcher__resolvedKey == null || !winPitcher__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MLBMatchPlayerDao targetDao = daoSession.getMLBMatchPlayerDao();
            MLBMatchPlayer winPitcherNew = targetDao.load(__key);
            synchronized (this) {
                winPitcher = winPitcherNew;
                winPitcher__resolvedKey = __key;
            }
        }
        return winPitcher;
    }

    public void setWinPitcher(MLBMatchPlayer winPitcher) {
        synchronized (this) {
            this.winPitcher = winPitcher;
            // Keeps winPitcherId in step, so a later update stores the new key.
            winPitcherId = winPitcher == null ? null : winPitcher.getId();
            winPitcher__resolvedKey = winPitcherId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public MLBMatchPlayer getBatter() {
        // Resolves the batter through the player DAO whenever batterId differs from
        // batter__resolvedKey.
        Long __key = this.batterId;
        if (batter__resolvedKey == null || !batter__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MLBMatchPlayerDao targetDao = daoSession.getMLBMatchPlayerDao();
            MLBMatchPlayer batterNew = targetDao.load(__key);
            synchronized (this) {
                batter = batterNew;
                batter__resolvedKey = __key;
            }
        }
        return batter;
    }

    public void setBatter(MLBMatchPlayer batter) {
        synchronized (this) {
            this.batter = batter;
            // Updates batterId from the object, so the cache and the key cannot drift apart after
            // this call.
            batterId = batter == null ? null : batter.getId();
            batter__resolvedKey = batterId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public MLBMatchPlayer getSavedPitcher() {
        // Lazy lookup keyed on savedPitcherId, following the same pattern as the other player
        // relations.
        Long __key = this.savedPitcherId;
        if (savedPitcher__resolvedKey == null || !savedPitcher__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MLBMatchPlayerDao targetDao = daoSession.getMLBMatchPlayerDao();
            MLBMatchPlayer savedPitcherNew = targetDao.load(__key);
            synchronized (this) {
                savedPitcher = savedPitcherNew;
                savedPitcher__resolvedKey = __key;
            }
        }
        return savedPitcher;
    }

    public void setSavedPitcher(MLBMatchPlayer savedPitcher) {
        synchronized (this) {
            this.savedPitcher = savedPitcher;
            // A null player clears savedPitcherId along with the cached object.
            savedPitcherId = savedPitcher == null ? null : savedPitcher.getId();
            savedPitcher__resolvedKey = savedPitcherId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<MLBPitch> getPitches() {
        // Unlike the to-one getters, there is no key comparison here. Once loaded, the list is
        // reused even if id changes, until resetPitches sets it back to null.
        if (Pitches == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MLBPitchDao targetDao = daoSession.getMLBPitchDao();
            // Queries the pitches whose match reference equals this entity's id.
            List<MLBPitch> PitchesNew = targetDao._queryMLBMatch_Pitches(id);
            synchronized (this) {
                // Checked again under the lock, so if two threads load at the same time the first
                // stored list wins and both callers get the same instance.
                if (Pitches == null) {
                    Pitches = PitchesNew;
                }
            }
        }
        return Pitches;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetPitches() {
        // Only drops the cached list. The next getPitches runs the query again and needs an
        // attached session.
        Pitches = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is null until __setDaoSession is given a non-null session, and again after it is
        // given null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes this match's row by way of its DAO. This object and its cached relations are
        // left unchanged.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes all stored columns, including ids changed through the relation setters, back to
        // this match's row.
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the stored columns from the database. Relations then reload on their next get if
        // the reloaded ids differ from their resolved keys.
        myDao.refresh(this);
    }

    @Override
    public long getClickerAwayLocalScore() {
        // The clicker scores are kept apart from the home and away game scores and are read and
        // written only through these accessors.
        return this.clickerAwayLocalScore;
    }

    @Override
    public void setClickerAwayLocalScore(long clickerAwayLocalScore) {
        this.clickerAwayLocalScore = clickerAwayLocalScore;
    }

    @Override
    public long getClickerHomeLocalScore() {
        return this.clickerHomeLocalScore;
    }

    @Override
    public void setClickerHomeLocalScore(long clickerHomeLocalScore) {
        this.clickerHomeLocalScore = clickerHomeLocalScore;
    }

    @Override
    public int getCommentsCount() {
        // Returns a primitive, so a match never given a count reports 0, not null.
        return commentsCount;
    }

    @Override
    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public Long getVenueId() {
        return this.venueId;
    }

    /**
     * Like the other id setters, this leaves the cached venue in place, but getVenue reloads once
     * the id and the resolved key differ.
     */
    public void setVenueId(Long venueId) {
        this.venueId = venueId;
    }

    /**
     * Id that the cached venue was loaded for; null until the first getVenue or setVenue.
     */
    private transient Long venue__resolvedKey;

    /**
     * To-one relationship, resolved on first access.
     */
    public Venue getVenue() {
        // For example, if venueId is 3 and nothing is resolved yet, VenueDao loads venue 3, and
        // later calls return it until venueId changes.
        Long __key = this.venueId;
        if (venue__resolvedKey == null || !venue__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VenueDao targetDao = daoSession.getVenueDao();
            Venue venueNew = targetDao.load(__key);
            synchronized (this) {
                venue = venueNew;
                venue__resolvedKey = __key;
            }
        }
        return venue;
    }

    public void setVenue(Venue venue) {
        synchronized (this) {
            this.venue = venue;
            // A venue with a null id leaves venueId null, so the cache is not matched and the next
            // get reloads.
            venueId = venue == null ? null : venue.getId();
            venue__resolvedKey = venueId;
        }
    }

    /**
     * Attaches or detaches this entity. Relation getters use the stored session; delete, update
     * and refresh use the DAO derived from it.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so detaching makes every session-dependent call throw
        // DaoException until a session is attached again.
        myDao = daoSession != null ? daoSession.getMLBMatchDao() : null;
    }


}
