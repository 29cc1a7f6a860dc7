/*
 * Keeps per-league Firebase subscriptions that write incoming snapshots into the local DaoSession
 * and announce each change on the EventBus. A start or load method builds a key from the Method
 * and its parameter, reuses or creates a query in pendingQueries, and returns a one-permit
 * Semaphore that the caller acquires to wait for the first load. MappedEventListener maps data off
 * the main thread, releases that semaphore and records in SharedPreferences that the URI and key
 * have loaded, so later subscriptions for the same key start with the permit free. Each start is
 * paired with a stop that lowers a reference count and detaches the listeners when it reaches one.
 * Static accessors cache one helper per league and destroy the others when the current league
 * preference changes.
 */
package com.dalnolin.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.mapping.base.BaseFirebaseDataMapper;
import com.dalnolin.model.base.BoxScore;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.base.MatchUp;
import com.dalnolin.model.base.PlayerProfile;
import com.dalnolin.model.base.TeamCalendar;
import com.dalnolin.model.entities.Betting;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.Prediction;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.League;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.events.DataChangedEvent;
import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.firebase.client.ValueEventListener;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public abstract class FirebaseHelper {

    /**
     * Receives both child and value callbacks for one subscription and writes each snapshot
     * through its mapper, with the parent setter and the request parameter as the extra object.
     * Child callbacks are dropped until the first value callback or a cancel clears
     * waitSingleEvent, so the initial data is mapped once through onDataChange and only later
     * child changes are mapped one at a time.
     */
    public class MappedEventListener implements ChildEventListener, ValueEventListener {

        //region Private Fields

        private BaseFirebaseDataMapper dataMapper;
        private DaoSession daoSession;
        private BaseDataMapper.MapParentIdSetter mapParentIdSetter;
        /**
         * Full request URL; together with key it names the loaded flag in preferences.
         */
        private String uri;
        /**
         * Decides in onDataChange whether a snapshot is mapped as one entity or as a list of
         * children.
         */
        private Method method;
        /**
         * The same semaphore stored in QueryWrapper and returned to callers; released after every
         * value callback or cancel.
         */
        private Semaphore semaphore;
        /**
         * The objectToKey result, used as the second half of the loaded flag's name.
         */
        private String key;
        private DataChangedEvent dataChangedEvent;
        /**
         * The params object given to startUpdates, passed to every mapper call.
         */
        private Object extraObject;
        /**
         * Starts true, so child events are ignored until a value event or a cancel clears it.
         */
        private boolean waitSingleEvent = true;

        //endregion

        //region Constructors

        public MappedEventListener(DaoSession daoSession,
                                   BaseFirebaseDataMapper dataMapper,
                                   BaseDataMapper.MapParentIdSetter mapParentIdSetter,
                                   String uri,
                                   Method method,
                                   Semaphore semaphore,
                                   String key,
                                   DataChangedEvent dataChangedEvent,
                                   Object extraObject) {
            // Only stores its arguments; startUpdates attaches the listener to a query afterwards.
            this.dataMapper = dataMapper;
            this.daoSession = daoSession;
            this.mapParentIdSetter = mapParentIdSetter;
            this.uri = uri;
            this.method = method;
            this.semaphore = semaphore;
            this.key = key;
            this.dataChangedEvent = dataChangedEvent;
            this.extraObject = extraObject;
        }

        //endregion

        //region Private Methods

        private void checkMainThread() throws IllegalStateException {
            // Comparing the main looper with this thread's looper; any callback arriving on the
            // main thread throws instead of writing to the DAO session.
            if (Looper.getMainLooper() == Looper.myLooper())
                throw new IllegalStateException("Data mapping is not allowed on the main thread");
        }

        //endregion

        //region ChildEventListener

        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {

            // The thread check runs before the waitSingleEvent test, so even a child event that
            // would be ignored throws when it arrives on the main thread.
            checkMainThread();

            // Drops child events that arrive before the first value event has been mapped.
            if(waitSingleEvent) return;

            // A snapshot with no value is skipped; otherwise the single child is mapped as an
            // entity and the change event is posted.
            if (dataSnapshot.exists()) {
                dataMapper.mapEntity(daoSession, dataSnapshot.getValue(), true, mapParentIdSetter, null, extraObject);
                EventBus.getDefault().post(dataChangedEvent);
            }
        }

        /**
         * Follows the same path as onChildAdded; the mapper receives the changed child's full
         * value.
         */
        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            checkMainThread();

            if(waitSingleEvent) return;

            if (dataSnapshot.exists()) {
                dataMapper.mapEntity(daoSession, dataSnapshot.getValue(), true, mapParentIdSetter, null, extraObject);
                EventBus.getDefault().post(dataChangedEvent);
            }
        }

        /**
         * The change event is posted only when removeEntity reports that something was removed.
         */
        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {

            checkMainThread();

            if(waitSingleEvent) return;

            if (dataSnapshot.exists()) {
                if (dataMapper.removeEntity(daoSession, dataSnapshot.getValue(), true, mapParentIdSetter, null, extraObject))
                    EventBus.getDefault().post(dataChangedEvent);
            }
        }

        /**
         * Reordering of children is ignored; nothing is mapped or posted.
         */
        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {
        }

        //endregion

        //region ValueEventListener

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            SystemClock.uptimeMillis();

            // The finally block releases the permit even when the thread check or a mapper throws,
            // so a caller blocked on the semaphore is not left waiting.
            try {

                // Cleared before the thread check, so later child events are processed even if
                // this call throws.
                waitSingleEvent =false;

                checkMainThread();

                // For BETTING, PREDICTIONS, TEAM_PROFILE and PLAYERS_PROFILE a non-null value is
                // mapped whole as one entity; every other method, and a null value for any method,
                // takes the list path, where a null value has no children and yields an empty
                // list.
                if ((method != Method.BETTING && method!= Method.PREDICTIONS && method != Method.TEAM_PROFILE && method != Method.PLAYERS_PROFILE) || dataSnapshot.getValue() == null) {
                    Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                    // Presized from the child count, narrowed from long to int.
                    List<Map<String, Object>> list = new ArrayList<>((int) dataSnapshot.getChildrenCount());

                    while (iterator.hasNext()) {
                        DataSnapshot child = iterator.next();
                        // Each child value is cast to a map; a child of any other shape throws
                        // ClassCastException, which still reaches the finally block.
                        list.add((Map<String, Object>) child.getValue());
                    }

                    // A MATCH query filters by sportradar_id, so one child is mapped as a single
                    // entity; zero or several children go to mapList.
                    if (method == Method.MATCH && list.size() == 1)
                        dataMapper.mapEntity(daoSession, list.get(0), true, mapParentIdSetter, null, extraObject);
                    else
                        dataMapper.mapList(daoSession, list, true, mapParentIdSetter, extraObject);
                } else {
                    dataMapper.mapEntity(daoSession, dataSnapshot.getValue(), true, mapParentIdSetter, null, extraObject);
                }
                // Posted after mapping, also when the list was empty.
                EventBus.getDefault().post(dataChangedEvent);

                // Reached only when mapping succeeded; after an exception the flag stays unset and
                // the next start for this key blocks again.
                FirebaseHelper.this.setLoaded(uri, key);
            } finally {
                semaphore.release();
            }
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {
            // A cancel releases waiters but sets no loaded flag, so the next subscription for the
            // same key still blocks until data arrives.
            semaphore.release();
            if(waitSingleEvent) waitSingleEvent = false;
        }

        //endregion
    }


    /**
     * One active subscription in pendingQueries: the query, its listener, the semaphore handed to
     * every caller, and how many callers started it without stopping it.
     */
    private static class QueryWrapper {

        private Query query;
        private MappedEventListener childEventListener;
        /**
         * Starts at 1 for the creating caller, rises with each duplicate start and falls with each
         * stop; checkCanRemoveQuery detaches the query when a stop finds it at 1.
         */
        private int count;
        private Semaphore semaphore;
        private Method method;

        public QueryWrapper(Query query, MappedEventListener childEventListener, Semaphore semaphore, Method method) {
            this.query = query;
            this.childEventListener = childEventListener;
            this.count = 1;
            this.semaphore = semaphore;
            this.method = method;
        }

        public Method getMethod() {
            return method;
        }

        public void incrementCount() {
            this.count++;
        }

        public void decrementCount() {
            this.count--;
        }

        public Query getQuery() {
            return query;
        }

        public MappedEventListener getChildEventListener() {
            return childEventListener;
        }

        public int getCount() {
            return count;
        }

        public Semaphore getSemaphore() {
            return semaphore;
        }
    }


    /**
     * Parameter for match-scoped methods: getMethodUri appends matchServerId to the URL and
     * objectToKey appends it to the key.
     */
    public static final class MatchIdWrapper {
        public MatchIdWrapper(String matchServerId) {
            this.matchServerId = matchServerId;
        }

        public String matchServerId;
    }


    /**
     * Parameter for team-scoped methods. toString yields only the team id, which getMethodUri
     * concatenates into the URL; past reaches only the key, and only for TEAMS_CALENDAR.
     */
    public static final class TeamIdWrapper {
        /**
         * Defaults past to false; the future calendar load and its stop both use this constructor,
         * so their keys match.
         */
        TeamIdWrapper(String teamServerId) {
            this(teamServerId, false);
        }

        TeamIdWrapper(String teamServerId, boolean past) {
            this.teamServerId = teamServerId;
            this.past = past;
        }

        final String teamServerId;
        final boolean past;

        @Override
        public String toString() {
            return teamServerId;
        }
    }


    /**
     * Set by init and handed to each helper created lazily; a helper created before init would
     * receive a null context and fail in the constructor's getSharedPreferences call.
     */
    private static Context staticContext;
    private static DaoSession staticDaoSession;

    /**
     * One cached helper per league, created on demand and set back to null by destroyHelper.
     */
    private static NBAFirebaseHelper nbaHelper;
    private static MLBFirebaseHelper mlbHelper;
    private static OlympicFirebaseHelper olympicHelper;
    private static NFLFirebaseHelper nflHelper;


    /**
     * Public accessors create the league's helper on first use.
     */
    public static NBAFirebaseHelper NBA() {
        return NBA(true);
    }

    public static NFLFirebaseHelper NFL() {
        return NFL(true);
    }

    public static MLBFirebaseHelper MLB() {
        return MLB(true);
    }

    public static OlympicFirebaseHelper OLYMPIC() {
        return OLYMPIC(true);
    }

    /**
     * With createIfNull false this returns the cached helper or null without creating one, which
     * lets getHelper and switchLeague avoid building a helper only to destroy it.
     */
    private static NBAFirebaseHelper NBA(boolean createIfNull) {
        if (nbaHelper == null && createIfNull)
            nbaHelper = new NBAFirebaseHelper(staticContext, staticDaoSession);
        return nbaHelper;
    }

    private static NFLFirebaseHelper NFL(boolean createIfNull) {
        if (nflHelper == null && createIfNull)
            nflHelper = new NFLFirebaseHelper(staticContext, staticDaoSession);
        return nflHelper;
    }

    private static MLBFirebaseHelper MLB(boolean createIfNull) {
        if (mlbHelper == null && createIfNull)
            mlbHelper = new MLBFirebaseHelper(staticContext, staticDaoSession);
        return mlbHelper;
    }

    private static OlympicFirebaseHelper OLYMPIC(boolean createIfNull) {
        if (olympicHelper == null && createIfNull)
            olympicHelper = new OlympicFirebaseHelper(staticContext, staticDaoSession);
        return olympicHelper;
    }

    /**
     * Must run before any helper is created, since helpers take their context and session from
     * here; it also starts listening for changes to the current league preference.
     */
    public static void init(Context context, DaoSession daoSession) {
        staticContext = context;
        staticDaoSession = daoSession;
        Prefs.get().registerOnChangeListener(leagueSwitchListener);
    }

    /**
     * Clears each league's loaded-flag file. The file names are the subclass simple names, the
     * same names the constructor opens, so afterwards the first subscription for every key blocks
     * until data arrives again.
     */
    public static void resetPrefs(Context context){
        context.getSharedPreferences(NBAFirebaseHelper.class.getSimpleName(), Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences(MLBFirebaseHelper.class.getSimpleName(), Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences(OlympicFirebaseHelper.class.getSimpleName(), Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences(NFLFirebaseHelper.class.getSimpleName(), Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Creates the helper if needed; an enum value outside the four cases throws
     * NullPointerException.
     */
    @NonNull
    public static FirebaseHelper getOrCreateHelper(@NonNull League league) {
        switch (league) {
            case OLYMPIC:
                return OLYMPIC();
            case MLB:
                return MLB();
            case NBA:
                return NBA();
            case NFL:
                return NFL();
            default:
                throw new NullPointerException("league helper not exist");
        }
    }

    /**
     * Never creates a helper, so the result is null for a league whose helper does not exist.
     */
    @Nullable
    public static FirebaseHelper getHelper(@NonNull League league) {
        switch (league) {
            case OLYMPIC:
                return OLYMPIC(false);
            case MLB:
                return MLB(false);
            case NBA:
                return NBA(false);
            case NFL:
                return NFL(false);
            default:
                throw new NullPointerException("league helper not exist");
        }
    }

    /**
     * Detaches every pending query and releases its semaphore, then clears whichever static field
     * holds this instance. Null is ignored; a helper that is none of the four cached ones is still
     * reset, then IllegalArgumentException is thrown.
     */
    public static void destroyHelper(FirebaseHelper helper) {
        if (helper == null)
            return;

        helper.reset();

        if (helper.equals(nbaHelper))
            nbaHelper = null;
        else if (helper.equals(mlbHelper))
            mlbHelper = null;
        else if (helper.equals(olympicHelper))
            olympicHelper = null;
        else if (helper.equals(nflHelper))
            nflHelper = null;
        else
            throw new IllegalArgumentException();
    }

    /**
     * Acts only on the current_league key; any other preference change falls through the switch.
     */
    private static SharedPreferences.OnSharedPreferenceChangeListener leagueSwitchListener =
            (preferences, key) -> {
                switch (key) {
                    case "current_league":
                        switchLeague(Prefs.get().getCurrentLeague());
                        break;
                }
            };

    /**
     * Destroys every existing helper except the given league's; that league's helper is not
     * created here but on its next accessor call.
     */
    public static void switchLeague(League league) {
        for (League l : League.values()) {
            if (l != league)
                destroyHelper(getHelper(l));
        }
    }

    /**
     * Unregisters the preference listener, then destroys each league's helper that exists; leagues
     * without one yield null, which destroyHelper skips.
     */
    public static void destroy() {
        Prefs.get().unregisterOnChangeListener(leagueSwitchListener);
        for (League league : League.values()) {
            destroyHelper(getHelper(league));
        }
    }

    //region Private Fields

    protected DaoSession daoSession;

    /**
     * Active subscriptions keyed by objectToKey. Start and stop are synchronized on the helper,
     * but reset reads and removes entries without that lock, so a concurrent map is used. The two
     * overrides only delegate.
     */
    protected final Map<String, QueryWrapper> pendingQueries = new ConcurrentHashMap<String, QueryWrapper>() {
        @Override
        public QueryWrapper put(String key, QueryWrapper value) {
            return super.put(key, value);
        }

        @Override
        public QueryWrapper remove(Object key) {
            return super.remove(key);
        }
    };

    /**
     * Per-helper file of loaded flags, one boolean per hashed URI and key.
     */
    protected SharedPreferences preferences;

    //endregion

    //region Constructors

    public FirebaseHelper(Context context,
                          DaoSession daoSession) {
        this.daoSession = daoSession;
        // Named after the runtime subclass, matching the files resetPrefs clears.
        this.preferences = context.getSharedPreferences(this.getClass().getSimpleName(), Context.MODE_PRIVATE);
    }

    //endregion

    //region Data Mappers

    protected abstract BaseFirebaseDataMapper createMapper(Method method);

    //endregion

    //region Data Changed Events

    protected abstract DataChangedEvent createTeamCalendarChangeEvent(String serverTeamId);

    protected abstract DataChangedEvent createTeamProfileChangeEvent(String serverTeamId);

    protected abstract DataChangedEvent createPlayerProfileChangeEvent(String matchServerId);

    protected abstract DataChangedEvent createMatchIdChangeEvent(String matchServerId);

    protected abstract DataChangedEvent createStreamWithMatchIdChangeEvent(long matchId);

    protected abstract DataChangedEvent createBettingWithMatchIdChangeEvent(long matchId);

    protected abstract DataChangedEvent createCalendarChangeEvent();

    protected abstract DataChangedEvent createMatchLocalDateChangeEvent(LocalDate date);

    /**
     * These four return null unless a subclass overrides them; the value becomes the listener's
     * dataChangedEvent and is posted as it is.
     */
    protected DataChangedEvent createMatchUpChangeEvent(long matchId) {
        return null;
    }

    protected DataChangedEvent createLeagueStatsChangeEvent() {
        return null;
    }

    protected DataChangedEvent getBoxScoreChangeEvent(long matchId) {
        return null;
    }

    protected DataChangedEvent createPredictionsWithMatchIdChangeEvent(String matchId) {
        return null;
    }

    //endregion

    //region Public Methods

    public Semaphore startStreamHighlightsUpdates(String matchServerId, long matchId, LocalDate date) {
        // VALUE_EVENT alone keeps the subscription live: every change re-maps the whole highlight
        // list and releases the permit again. The setter stamps each Event with the local match
        // id, and the change event is the one for the given date's matches.
        return startUpdates(Method.STREAM_HIGHLIGHTS,
                                    new MatchIdWrapper(matchServerId),
                                    null,
                                    null,
                                    null,
                                    null,
                                    ((BaseDataMapper.MapParentIdSetter<com.dalnolin.model.base.Event>) event -> {
                                        event.setMatchId(matchId);
                                        return event;
                                    }),
                                    createMatchLocalDateChangeEvent(date),
                                    FirebaseEventType.VALUE_EVENT);
    }

    public void stopStreamHighlightsUpdates(String matchServerId) {
        stopUpdates(Method.STREAM_HIGHLIGHTS, new MatchIdWrapper(matchServerId));
    }

    public abstract String getBaseUrl();

    public abstract League getLeague();

    /**
     * Match-scoped methods need a MatchIdWrapper and team-scoped ones a TeamIdWrapper, or the cast
     * throws ClassCastException; other methods ignore id. Example: TEAM_PROFILE for team T gives
     * base URL, method path, "/T". MATCH and MATCHES do not put the id in the path, so they rely
     * on orderBy and range filters.
     */
    protected String getMethodUri(Method method, Object id) {
        switch (method) {
            case STREAM_HIGHLIGHTS:
            case STREAM:
            case MATCH_UP:
            case BETTING:
            case PREDICTIONS:
            case BOXSCORE:
            case PLAYERS_PROFILE:
                return getBaseUrl() + method.getUrl() + "/" + ((MatchIdWrapper) id).matchServerId;
            case TEAMS_CALENDAR:
            case TEAMS_CALENDAR_ALL:
            case TEAM_PROFILE:
                return getBaseUrl() + method.getUrl() + "/" + (TeamIdWrapper) id;
            default:
                return getBaseUrl() + method.getUrl();
        }
    }

    /**
     * Hashes the URI bytes followed directly by the key bytes with SHA-256 and returns 64
     * lowercase hex digits. The two parts have no separator, so only their concatenation matters.
     * The BigInteger is built with signum 1 so a digest whose first bit is set still prints as a
     * positive number.
     */
    private String getPreferencesKey(String firebase, String param) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");

            digest.update(firebase.getBytes());
            digest.update(param.getBytes());

            byte[] sha256Digest = digest.digest();
            BigInteger bigInt = new BigInteger(1, sha256Digest);
            // Zero-pad to 64 hex digits
            return String.format("%064x", bigInt);
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no handling.
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the pendingQueries key: the method path alone for null, otherwise path, a bar and the
     * parameter. Example: team T under TEAMS_CALENDAR gives path|T|true for the past load and
     * path|T|false for the future load, so both can be pending at once; other team methods omit
     * the flag. Parameters of other types throw IllegalArgumentException.
     */
    private String objectToKey(Method method, Object obj) {
        if (obj == null) {
            return method.getUrl();
        } else if (obj instanceof LocalDate) {
            LocalDate localDate = (LocalDate) obj;
            return method.getUrl() + "|" + localDate.toString("yyyy-MM-dd");
        } else if (obj instanceof MatchIdWrapper) {
            MatchIdWrapper matchIdWrapper = (MatchIdWrapper) obj;
            return method.getUrl() + "|" + matchIdWrapper.matchServerId;
        } else if (obj instanceof TeamIdWrapper) {
            if (method == Method.TEAMS_CALENDAR)
                return method.getUrl() + "|" + obj.toString() + "|" + ((TeamIdWrapper) obj).past;
            else
                return method.getUrl() + "|" + obj.toString();
        }

        throw new IllegalArgumentException("Invalid argument " + obj);
    }

    /**
     * A key never marked gives false, so the first subscription for it blocks until data arrives.
     */
    private boolean isLoaded(String firebase, String key) {
        return preferences.getBoolean(getPreferencesKey(firebase, key), false);
    }

    /**
     * Writes only when the key is absent, so repeated value events do not issue an edit each time;
     * this method only ever stores true.
     */
    private void setLoaded(String firebase, String key) {
        String localKey = getPreferencesKey(firebase, key);
        if (!preferences.contains(localKey)) {
            preferences.edit().putBoolean(localKey, true).apply();
        }
    }

    /**
     * Overload without a limit.
     */
    public Semaphore startUpdates(Method method,
                                  Object params,
                                  String firebaseOrderBy,
                                  Double firebaseStartAt,
                                  Double firebaseEndAt,
                                  String firebaseEqualTo,
                                  BaseDataMapper.MapParentIdSetter mapParentIdSetter,
                                  DataChangedEvent dataChangedEvent,
                                  FirebaseEventType... eventTypes) {
        return startUpdates(method,
                            params,
                            firebaseOrderBy,
                            firebaseStartAt,
                            firebaseEndAt,
                            firebaseEqualTo,
                            null,
                            mapParentIdSetter,
                            dataChangedEvent,
                            eventTypes);
    }

    /**
     * A deferred limitToFirst or limitToLast, applied by startUpdates after ordering and range
     * filters.
     */
    private abstract class Limit {

        Limit(int limit){
            this.limit = limit;
        }

        protected int limit;

        abstract Query execute(Query query);
    }

    private class LimitToLast extends Limit{

        public LimitToLast(int limit) {
            super(limit);
        }

        @Override
        Query execute(Query query){
            return query.limitToLast(limit);
        }
    }

    private class LimitToFirst extends Limit{

        public LimitToFirst(int limit) {
            super(limit);
        }

        @Override
        Query execute(Query query){
            return query.limitToFirst(limit);
        }
    }

    /**
     * Returns the subscription's semaphore; a caller that acquires it waits until the first load
     * unless this key loaded before. Every call must be matched by a stopUpdates with equal method
     * and params.
     */
    public synchronized Semaphore startUpdates(Method method,
                                  Object params,
                                  String firebaseOrderBy,
                                  Double firebaseStartAt,
                                  Double firebaseEndAt,
                                  String firebaseEqualTo,
                                  Limit limit,
                                  BaseDataMapper.MapParentIdSetter mapParentIdSetter,
                                  DataChangedEvent dataChangedEvent,
                                  FirebaseEventType... eventTypes) {
        // A fresh one-permit semaphore, discarded when a subscription for this key already exists.
        Semaphore semaphore = new Semaphore(1, false);

        String key = objectToKey(method, params);

        QueryWrapper queryWrapper = pendingQueries.get(key);

        // A duplicate start joins the running query: the count rises so one stop per start is
        // needed, the caller gets the original semaphore, and this call's filters, limit, setter
        // and event types are ignored.
        if (queryWrapper != null) {
            queryWrapper.incrementCount();
            return queryWrapper.getSemaphore();
        }

        String uri = getMethodUri(method, params);
        Query query = new Firebase(uri);

        // Filters are applied in this order: orderByChild, startAt, endAt, equalTo, then the
        // limit.
        if (firebaseOrderBy != null) {
            query = query.orderByChild(firebaseOrderBy);
        }

        if (firebaseStartAt != null) {
            query = query.startAt(firebaseStartAt);
        }

        if (firebaseEndAt != null) {
            query = query.endAt(firebaseEndAt);
        }

        if (firebaseEqualTo != null) {
            query = query.equalTo(firebaseEqualTo);
        }

        if(limit != null) {
            query = limit.execute(query);
        }

        // A final copy, so the anonymous one-shot listener can capture it.
        Query finalQuery = query;
        // One listener per subscription; params travel as its extraObject.
        MappedEventListener childEventListener = new MappedEventListener(this.daoSession,
                                                                         createMapper(method),
                                                                         mapParentIdSetter,
                                                                         uri,
                                                                         method,
                                                                         semaphore,
                                                                         key,
                                                                         dataChangedEvent,
                                                                         params);
        // The same listener may be registered several ways; with SINGLE_VALUE_EVENT and
        // CHILD_EVENT, the single value fills the store and opens the gate for later child events.
        for (FirebaseEventType eventType : eventTypes) {
            switch (eventType) {
                case SINGLE_VALUE_EVENT:
                    finalQuery.addListenerForSingleValueEvent(childEventListener);
                    break;
                case VALUE_EVENT:
                    finalQuery.addValueEventListener(childEventListener);
                    break;
                case CHILD_EVENT:
                    finalQuery.addChildEventListener(childEventListener);
                    break;
            }
        }

        // One-shot queries stop their own updates once the first value (or a cancel) arrives
        if (eventTypes.length == 1 && eventTypes[0] == FirebaseEventType.SINGLE_VALUE_EVENT) {
            // A separate listener on the same query; data or cancel triggers stopUpdates, which
            // lowers the count or detaches the mapping listener and releases the semaphore.
            query.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    unsubscribe();
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                    unsubscribe();
                }

                private void unsubscribe() {
                    finalQuery.removeEventListener(this);
                    stopUpdates(method, params);
                }
            });
        }

        // Registered before the permit is taken, so stopUpdates or reset can find the entry.
        pendingQueries.put(key, new QueryWrapper(query, childEventListener, semaphore, method));

        // For a key never loaded, the single permit is taken here, which cannot block on the fresh
        // semaphore; the caller's own acquire then waits until onDataChange, onCancelled,
        // stopUpdates or reset releases it. For a loaded key the permit stays free and the caller
        // proceeds with stored data.
        if(!isLoaded(uri, key)) {
            semaphore.acquireUninterruptibly();
        }

        return semaphore;
    }

    /**
     * A key with no pending entry is ignored.
     */
    public synchronized void stopUpdates(Method method, Object params) {
        String key = objectToKey(method, params);

        if (checkCanRemoveQuery(pendingQueries.get(key)))
            pendingQueries.remove(key);
    }

    /**
     * Example: two starts give count 2; the first stop lowers it to 1 and keeps the query; the
     * second stop detaches it and returns true, so stopUpdates drops the entry.
     */
    private boolean checkCanRemoveQuery(QueryWrapper queryWrapper) {
        if (queryWrapper == null)
            return false;

        if (queryWrapper.getCount() == 1) {
            // Explicit casts pick each removeEventListener overload, since the listener implements
            // both interfaces; each call removes one kind of registration.
            queryWrapper.getQuery().removeEventListener((ChildEventListener) queryWrapper.getChildEventListener());
            queryWrapper.getQuery().removeEventListener((ValueEventListener) queryWrapper.getChildEventListener());
            // Wakes any caller still waiting for the first load.
            queryWrapper.getSemaphore().release();
            return true;
        } else if (queryWrapper.getCount() > 1) {
            queryWrapper.decrementCount();
            return false;
        } else {
            throw new IllegalStateException("Query wrapper count cannot be less than 1");
        }
    }

    /**
     * Tears down every subscription regardless of its count. It works on a copy of the keys, and
     * an entry already removed meanwhile is skipped.
     */
    private void reset() {
        List<String> keys = new ArrayList<>(pendingQueries.keySet());

        while (keys.size() > 0) {
            String key = keys.get(0);

            QueryWrapper pair = pendingQueries.get(key);

            if (pair != null) {
                pair.getQuery().removeEventListener((ChildEventListener) pair.getChildEventListener());
                pair.getQuery().removeEventListener((ValueEventListener) pair.getChildEventListener());
                pair.getSemaphore().release();
                pendingQueries.remove(key);
            }
            keys.remove(key);
        }
    }

    /**
     * Blocks the calling thread until teams have loaded, or returns at once if they loaded before;
     * then it gives the permit back and balances its own start with a stop.
     */
    public void waitTeamsLoading() {
        Semaphore semaphore = startTeamUpdates();
        try {
            semaphore.acquireUninterruptibly();
        }finally {
            semaphore.release();
            stopTeamUpdates();
        }
    }

    /**
     * No parameter, so every caller shares one key. With two event types the subscription is not
     * one-shot and stays until stopped.
     */
    public Semaphore startTeamUpdates() {
        return startUpdates(Method.TEAMS,
                null,
                null,
                null,
                null,
                null,
                null,
                createTeamsChangeEvent(),
                FirebaseEventType.CHILD_EVENT,
                FirebaseEventType.SINGLE_VALUE_EVENT);
    }

    protected DataChangedEvent createTeamsChangeEvent() {
        return new DataChangedEvent(Team.class);
    }

    public void stopTeamUpdates() {
        stopUpdates(Method.TEAMS, null);
    }

    /**
     * The URL has no id; the collection is queried for sportradar_id equal to the server id, while
     * the key still carries the id, giving each match its own subscription.
     */
    public Semaphore startMatchUpdates(String matchServerId) {
        return startUpdates(Method.MATCH,
                new MatchIdWrapper(matchServerId),
                "sportradar_id",
                null,
                null,
                matchServerId,
                null,
                createMatchIdChangeEvent(matchServerId),
                FirebaseEventType.SINGLE_VALUE_EVENT,
                FirebaseEventType.CHILD_EVENT);
    }

    public void stopMatchUpdates(String serverMatchId) {
        stopUpdates(Method.MATCH, new MatchIdWrapper(serverMatchId));
    }

    /**
     * The range covers one local day in seconds. Example: with midnight at M milliseconds, startAt
     * is M/1000 and endAt is (M + 86,399,999)/1000, which is 86,399.999 seconds later on a 24-hour
     * day; plusDays moves to the next calendar midnight even on days of another length.
     */
    public Semaphore startMatchesUpdates(LocalDate localDate) {
        DateTime midnightDateTime = localDate.toDateTimeAtStartOfDay();
        DateTime nextMidnightDateTime = midnightDateTime.plusDays(1).minusMillis(1);

        return startUpdates(Method.MATCHES,
                localDate,
                "date_time",
                midnightDateTime.getMillis() / 1000.0,
                nextMidnightDateTime.getMillis() / 1000.0,
                null,
                null,
                createMatchLocalDateChangeEvent(localDate),
                FirebaseEventType.SINGLE_VALUE_EVENT,
                FirebaseEventType.CHILD_EVENT);
    }

    public void stopMatchesUpdates(LocalDate date) {
        stopUpdates(Method.MATCHES, date);
    }

    /**
     * The setter stamps each streamed Event with the local match id.
     */
    public Semaphore startStreamUpdates(String matchServerId, long matchId) {
        return startUpdates(Method.STREAM,
                            new MatchIdWrapper(matchServerId),
                            null,
                            null,
                            null,
                            null,
                            ((BaseDataMapper.MapParentIdSetter<Event>) event -> {
                                event.setMatchId(matchId);
                                return event;
                            }),
                            createStreamWithMatchIdChangeEvent(matchId),
                            FirebaseEventType.SINGLE_VALUE_EVENT,
                            FirebaseEventType.CHILD_EVENT);
    }

    public void stopStreamUpdates(String matchServerId) {
        stopUpdates(Method.STREAM, new MatchIdWrapper(matchServerId));
    }

    /**
     * VALUE_EVENT alone: each change re-maps the whole betting value as one entity and the setter
     * stamps the local match id.
     */
    public Semaphore startBettingUpdates(String matchServerId, long matchId) {
        return startUpdates(Method.BETTING,
                new MatchIdWrapper(matchServerId),
                null,
                null,
                null,
                null,
                ((BaseDataMapper.MapParentIdSetter<Betting>) betting -> {
                    betting.setMatchId(matchId);
                    return betting;
                }),
                createBettingWithMatchIdChangeEvent(matchId),
                FirebaseEventType.VALUE_EVENT);
    }

    public void stopBettingUpdates(String matchServerId) {
        stopUpdates(Method.BETTING, new MatchIdWrapper(matchServerId));
    }

    /**
     * The setter stamps the server match id rather than a local id.
     */
    public Semaphore startPredictionsUpdates(String matchServerId) {
        return startUpdates(Method.PREDICTIONS,
                new MatchIdWrapper(matchServerId),
                null,
                null,
                null,
                null,
                ((BaseDataMapper.MapParentIdSetter<Prediction>) prediction -> {
                    prediction.setMatchServerId(matchServerId);
                    return prediction;
                }),
                createPredictionsWithMatchIdChangeEvent(matchServerId),
                FirebaseEventType.VALUE_EVENT);
    }

    public void stopPredictionsUpdates(String matchServerId) {
        stopUpdates(Method.PREDICTIONS, new MatchIdWrapper(matchServerId));
    }

    /**
     * The setter stamps each MatchUp with the local match id.
     */
    public Semaphore startMatchUpUpdates(String matchServerId, long matchId) {
        return startUpdates(Method.MATCH_UP,
                            new MatchIdWrapper(matchServerId),
                            null,
                            null,
                            null,
                            null,
                            ((BaseDataMapper.MapParentIdSetter<MatchUp>) match -> {
                                match.setMatchId(matchId);
                                return match;
                            }),
                            createMatchUpChangeEvent(matchId),
                            FirebaseEventType.SINGLE_VALUE_EVENT,
                            FirebaseEventType.CHILD_EVENT);
    }

    /**
     * No parameter, so all callers share one key and one loaded flag.
     */
    public Semaphore startLeagueStatsUpdates() {
        return startUpdates(Method.LEAGUE_STATS,
                null,
                null,
                null,
                null,
                null,
                null,
                createLeagueStatsChangeEvent(),
                FirebaseEventType.SINGLE_VALUE_EVENT,
                FirebaseEventType.CHILD_EVENT);
    }

    public void stopLeagueStatsUpdates() {
        stopUpdates(Method.LEAGUE_STATS, null);
    }

    public void stopMatchUpUpdates(String matchServerId) {
        stopUpdates(Method.MATCH_UP, new MatchIdWrapper(matchServerId));
    }

    /**
     * Starts at the given date at the current time of day and takes the first 21 entries by
     * date_time, as a one-shot. The params are null, so neither key nor URI includes the date: a
     * call for another date while one is pending joins the pending query, and one loaded flag
     * covers all dates.
     */
    public Semaphore loadCalendar(LocalDate date) {
        DateTime date_time = date.toDateTimeAtCurrentTime();
        return startUpdates(Method.CALENDAR,
                        null,
                        "date_time",
                        date_time.getMillis()/1000.0,
                        null,
                        null,
                        new LimitToFirst(21),
                        null,
                        createCalendarChangeEvent(),
                        FirebaseEventType.SINGLE_VALUE_EVENT);
    }

    /**
     * One-shot of the next 5 entries from the given date at the current time of day; keyed with
     * past false.
     */
    public Semaphore loadTeamCalendarFuture(String serverTeamId, LocalDate date) {
        DateTime date_time = date.toDateTimeAtCurrentTime();
        return startUpdates(Method.TEAMS_CALENDAR,
                new TeamIdWrapper(serverTeamId),
                "date_time",
                date_time.getMillis()/1000.0,
                null,
                null,
                new LimitToFirst(5),
                ((BaseDataMapper.MapParentIdSetter<TeamCalendar>) calendar -> {
                    calendar.setTeamServerId(serverTeamId);
                    return calendar;
                }),
                createTeamCalendarChangeEvent(serverTeamId),
                FirebaseEventType.SINGLE_VALUE_EVENT);
    }

    /**
     * Uses the constructor with past false, matching the future load's key.
     */
    public void stopLoadTeamCalendarFuture(String serverTeamId) {
        stopUpdates(Method.TEAMS_CALENDAR, new TeamIdWrapper(serverTeamId));
    }

    /**
     * Ordered by date_time with no range or limit, so the whole team calendar is read once.
     */
    public Semaphore loadTeamCalendarAll(String serverTeamId) {
        return startUpdates(Method.TEAMS_CALENDAR_ALL,
                new TeamIdWrapper(serverTeamId),
                "date_time",
                null,
                null,
                null,
                ((BaseDataMapper.MapParentIdSetter<TeamCalendar>) calendar -> {
                    calendar.setTeamServerId(serverTeamId);
                    return calendar;
                }),
                createTeamCalendarChangeEvent(serverTeamId),
                FirebaseEventType.SINGLE_VALUE_EVENT);
    }

    public void stopLoadTeamCalendarAll(String serverTeamId) {
        stopUpdates(Method.TEAMS_CALENDAR_ALL, new TeamIdWrapper(serverTeamId));
    }

    /**
     * One-shot of the last 2 entries at or before endDate at the current time of day; past true
     * keeps its key apart from the future load.
     */
    public Semaphore loadTeamCalendarPast(String serverTeamId, LocalDate endDate) {
        DateTime date_time = endDate.toDateTimeAtCurrentTime();
        return startUpdates(Method.TEAMS_CALENDAR,
                new TeamIdWrapper(serverTeamId, true),
                "date_time",
                null,
                date_time.getMillis()/1000.0,
                null,
                new LimitToLast(2),
                ((BaseDataMapper.MapParentIdSetter<TeamCalendar>) calendar -> {
                    calendar.setTeamServerId(serverTeamId);
                    return calendar;
                }),
                createTeamCalendarChangeEvent(serverTeamId),
                FirebaseEventType.SINGLE_VALUE_EVENT);
    }

    /**
     * Must pass past true, or the future load's key would be stopped instead.
     */
    public void stopLoadTeamCalendarPast(String serverTeamId) {
        stopUpdates(Method.TEAMS_CALENDAR, new TeamIdWrapper(serverTeamId, true));
    }

    /**
     * Mapped whole as one entity; the setter, typed as PlayerProfile, stamps the server team id.
     */
    public Semaphore loadTeamProfile(String serverTeamId) {
        return startUpdates(Method.TEAM_PROFILE,
                new TeamIdWrapper(serverTeamId),
                null,
                null,
                null,
                null,
                ((BaseDataMapper.MapParentIdSetter<PlayerProfile>) profile -> {
                    profile.setServerTeamId(serverTeamId);
                    return profile;
                }),
                createTeamProfileChangeEvent(serverTeamId),
                FirebaseEventType.SINGLE_VALUE_EVENT);
    }

    public void stopLoadTeamProfile(String serverTeamId) {
        stopUpdates(Method.TEAM_PROFILE, new TeamIdWrapper(serverTeamId));
    }

    /**
     * One-shot read under the match server id with no setter; the value is mapped as one entity.
     */
    public Semaphore loadPlayerProfile(String matchServerId) {
        return startUpdates(Method.PLAYERS_PROFILE,
                new MatchIdWrapper(matchServerId),
                null,
                null,
                null,
                null,
                null,
                createPlayerProfileChangeEvent(matchServerId),
                FirebaseEventType.SINGLE_VALUE_EVENT);
    }

    public void stopLoadPlayerProfile(String matchServerId) {
        stopUpdates(Method.PLAYERS_PROFILE, new MatchIdWrapper(matchServerId));
    }

    /**
     * The setter stamps each BoxScore with the local match id.
     */
    public Semaphore startBoxScoreUpdates(String matchServerId, long matchId) {
        return startUpdates(Method.BOXSCORE,
                            new MatchIdWrapper(matchServerId),
                            null,
                            null,
                            null,
                            null,
                            ((BaseDataMapper.MapParentIdSetter<BoxScore>) match -> {
                                match.setMatchId(matchId);
                                return match;
                            }),
                            getBoxScoreChangeEvent(matchId),
                            FirebaseEventType.SINGLE_VALUE_EVENT,
                            FirebaseEventType.CHILD_EVENT);
    }

    public void stopBoxScoreUpdates(String matchServerId) {
        stopUpdates(Method.BOXSCORE, new MatchIdWrapper(matchServerId));
    }

    public Semaphore startSeriesUpdates() {
        return null;
    }

    /**
     * Looks up the bare SERIES key; with nothing pending under it, stopUpdates does nothing.
     */
    public void stopSeriesUpdates() {
        stopUpdates(Method.SERIES, null);
    }

    //endregion

    protected enum FirebaseEventType {
        /**
         * startUpdates attaches the listener with addListenerForSingleValueEvent,
         * addValueEventListener or addChildEventListener respectively; only a lone
         * SINGLE_VALUE_EVENT makes the subscription stop itself.
         */
        SINGLE_VALUE_EVENT, CHILD_EVENT, VALUE_EVENT
    }
}
