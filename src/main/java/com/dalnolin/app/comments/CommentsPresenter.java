/*
 * Drives a comment thread screen for one source id by fetching comments over REST, writing them
 * into the local greenDAO database, and showing whatever the database then holds. Loads, polling,
 * page loads, posts and likes all pass their responses through cacheComments, which stores
 * threads, users, comments and replies in one transaction and, when any comment arrived, posts a
 * CommentsChangedEvent. subscribeUpdateCommentsFromDb listens for that event, rebuilds the flat
 * list with getComments and pushes it to the view. Polling starts only after loadComments
 * succeeds, and a full load also deletes local comments that are missing from its response. Likes
 * and posts tried while logged out are kept in the saved fields and replayed by
 * sendSavedLikeComment or sendSavedCommentRequest, while reports are read, created and removed
 * directly through Parse.
 */
package com.dalnolin.app.comments;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.arellomobile.mvp.InjectViewState;
import com.dalnolin.app.base.mvp.BasePresenter;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.parse.CommentDataMapper;
import com.dalnolin.mapping.parse.ThreadDataMapper;
import com.dalnolin.mapping.parse.UserDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.Comment;
import com.dalnolin.model.entities.CommentDao;
import com.dalnolin.model.entities.Media;
import com.dalnolin.model.entities.ThreadDao;
import com.dalnolin.model.entities.User;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.ParseUtil;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.SQLUtil;
import com.dalnolin.util.Session;
import com.dalnolin.util.events.CommentsChangedEvent;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.EventBusObservable;
import com.dalnolin.util.rx.ErrorHandler;
import com.dalnolin.util.rx.SimpleSubscriber;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@InjectViewState
public class CommentsPresenter extends BasePresenter<CommentsView> {

    /**
     * Despite the name, this is a scale factor: a picked image is shrunk to 80% of its width and
     * height before JPEG compression, so 1000x800 becomes 800x640.
     */
    private static final float IMAGE_QUALITY = 0.8f;
    /**
     * Page size sent as "limit" with each load; a first load that returns exactly this many
     * comments is taken to mean more pages may exist.
     */
    private final static int LIMIT_COMMENTS = 20;
    /**
     * Period in milliseconds after which timerRunnable resets the per-period post counter (60 000
     * ms).
     */
    private final static int COMMENTS_TIMEOUT = 60 * 1000;

    /**
     * Identifies which user action is waiting for login, so that the matching resend method can
     * run it afterwards.
     */
    public enum Action {
        LIKE,
        POST
    }

    /**
     * Pending action remembered while the login screen is shown; null when nothing is waiting.
     */
    private Action savedAction;
    private String savedLikeCommentObjectId;
    private String savedComment;
    private Comment savedRepliedComment;
    private int savedLikeNewState;
    private String repliedUserName;
    /**
     * Set from the post response and consumed by the next database emission, which scrolls to the
     * new comment and then clears it.
     */
    private String justAddedCommentObjectId;
    /**
     * Mirrors the list last sent to the view; index 0 is the newest top-level comment, and
     * deleteComment scans it for replies.
     */
    private final List<Comment> cachedData = new ArrayList<>();
    private Uri chosenImageUri;
    /**
     * Holds the polling subscription; clear() is used rather than unsubscribe() so the composite
     * stays usable for the next loadComments.
     */
    private final CompositeSubscription updateSubscriptions = new CompositeSubscription();
    private String sourceId;
    /**
     * Comment to scroll to once it appears; it is cleared only after a server load has answered.
     */
    private String scrollCommentId;
    private final CommentsSourceType threadType;
    private Subscription updateDataSubscription;
    private Subscription loadSubscription;
    private Comment replyComment;
    /**
     * Becomes true when any load response arrives; until then the deep-link target is kept so
     * later database emissions can still scroll to it.
     */
    private boolean canRemoveAdditionalComment = false;
    /**
     * Posts made in the current period; sendCommentRequest refuses a seventh post (count 6) until
     * timerRunnable resets the counter.
     */
    private int commentsCount = 0;
    /**
     * Resets the counter and passes itself back to runOnUiThreadDelayed with COMMENTS_TIMEOUT, so
     * once startTimer runs it, the reset keeps recurring.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            commentsCount = 0;
            runOnUiThreadDelayed(this, COMMENTS_TIMEOUT);
        }
    };
    private boolean ignoreClicks = false;
    /**
     * Scheduled by ignoreClicksDelay to end the click-suppression window.
     */
    private final Runnable ignoreClicksToFalse = () -> ignoreClicks = false;
    private final ContentResolver contentResolver;

    /**
     * Like and dislike act as toggles: LIKE sends 1 unless the state is already 1, in which case
     * it sends 0, and DISLIKE does the same with -1. A liked comment (state 1) that gets DISLIKE
     * goes straight to -1.
     */
    private final BaseListAdapter.OnItemClickListener<Comment, CommentClickAction> onCommentClickListener = (comment, action) -> {
        if (ignoreClicks) {
            return;
        }
        switch (action) {
            case LIKE:
                onLike(comment.getObjectId(), comment.getLikeState() == 1 ? 0 : 1);
                break;
            case DISLIKE:
                onLike(comment.getObjectId(), comment.getLikeState() == -1 ? 0 : -1);
                break;
            case REPLY:
                onReply(comment);
                break;
        }
    };

    /**
     * Subscription for next-page loads; it is replaced each time setNextPageObservable is called.
     */
    private Subscription nextPageSubscription;

    CommentsPresenter(@NonNull ContentResolver contentResolver, String sourceId, String scrollCommentId, @NonNull CommentsSourceType threadType) {
        this.contentResolver = contentResolver;
        this.sourceId = sourceId;
        this.scrollCommentId = scrollCommentId;
        this.threadType = threadType;
    }

    public void setSourceId(String sourceId) {
        // An unchanged id skips the reload, so repeated calls with the same source do no network
        // work.
        if (this.sourceId != null && this.sourceId.equals(sourceId)) {
            return;
        }
        this.sourceId = sourceId;
        loadComments();
    }

    private void onReply(Comment comment) {
        this.replyComment = comment;
        // sendCommentRequest removes exactly this string from the text, so an author with first
        // name A and last name B gives the prefix "A B, ".
        repliedUserName = comment.getAuthor().getFirstName() + " " + comment.getAuthor().getLastName() + ", ";
        getViewState().showKeyboard();
        getViewState().prepareForReply(replyComment, repliedUserName);
    }

    private void onLike(String objectId, int newState) {
        // Target and state are stored before the login check so they can be replayed after login;
        // savedAction is set to LIKE first so sendSavedLikeComment does not treat this as a
        // pending post.
        savedLikeCommentObjectId = objectId;
        savedAction = Action.LIKE;
        savedLikeNewState = newState;
        if (!Prefs.get().isLogged()) {
            getViewState().startLoginActivity();
        } else {
            sendSavedLikeComment();
        }
    }

    @Override
    public void attachView(CommentsView view) {
        super.attachView(view);
        // Subscribes again only when no database subscription is active, for example after
        // detachView cancelled it or its stream ended on an error.
        if (updateDataSubscription == null || updateDataSubscription.isUnsubscribed()) {
            updateDataSubscription = subscribeUpdateCommentsFromDb();
        }
    }

    void removePhotoClicked() {
        getViewState().hideDeleteImageButton();
        chosenImageUri = null;
        hideCommentImage();
        getViewState().updateCanPostEnable(repliedUserName, chosenImageUri);
    }

    void resetReply() {
        replyComment = null;
        repliedUserName = null;
        getViewState().resetReply();
    }

    /**
     * Validates the input, then on an io thread uploads any chosen image, sends the comment or
     * reply, and caches the response; the input is reset afterwards on the main thread.
     */
    void sendCommentRequest(String comment, Comment repliedComment) {
        // For logged-out users the text and reply target are saved, and sendSavedCommentRequest
        // resends them after login.
        if (!Prefs.get().isLogged()) {
            savedAction = Action.POST;
            savedComment = comment;
            savedRepliedComment = repliedComment;
            getViewState().startLoginActivity();
            return;
        }
        // Spam limit of six posts per timer period: the counter rises on each send that reaches
        // onNext, and timerRunnable sets it back to 0.
        if (commentsCount >= 6) {
            getViewState().showStopSpamCommentsAlert();
            return;
        }
        // For a reply, the "First Last, " prefix is removed and the rest is trimmed; without a
        // reply target the text is only trimmed.
        if (repliedComment != null) {
            if (comment.contains(repliedUserName)) {
                comment = comment.replace(repliedUserName, "").trim();
            }
        } else {
            comment = comment.trim();
        }
        // Nothing is sent when there is neither text nor an image.
        if (comment.trim().isEmpty() && chosenImageUri == null) {
            return;
        }
        getViewState().showProgressAlert();
        final String commentText = comment;
        // The whole chain, upload included, is abandoned after two minutes; a null map that
        // reaches the caching step is not stored and maps to false, which leaves the inputs
        // untouched.
        Observable
                .<Map>create(subscriber -> {
                    // Emits one parameter map; an image read or upload failure ends the chain in
                    // onError instead.
                    List<Map> media = new ArrayList<>();
                    if (chosenImageUri != null) {
                        try {
                            Map<String, Object> uploadMedia = new HashMap<>();
                            uploadMedia.put("type", "image");
                            // The full bitmap is read through the content resolver, scaled by
                            // IMAGE_QUALITY, compressed as JPEG quality 80, and its bytes are
                            // uploaded through Parse.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, chosenImageUri);
                            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * IMAGE_QUALITY), (int) (bitmap.getHeight() * IMAGE_QUALITY), false);
                            ByteArrayOutputStream b = new ByteArrayOutputStream();
                            newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, b);
                            String url = ParseUtil.uploadPhotoAndGetUrl(b.toByteArray());
                            uploadMedia.put("url", url);
                            // The uploaded file's url serves as both the full image and the
                            // preview, and the scaled dimensions are recorded alongside it.
                            uploadMedia.put("previewUrl", url);
                            uploadMedia.put("height", newBitmap.getHeight());
                            uploadMedia.put("width", newBitmap.getWidth());
                            media.add(uploadMedia);
                        } catch (IOException
                                | NullPointerException e) {
                            subscriber.onError(e);
                            return;
                        }
                    }
                    Map<String, Object> sendCommentParams = new HashMap<>();
                    if (media.size() > 0) {
                        sendCommentParams.put("media", media);
                    }

                    // The thread for sourceId must already be cached locally; unique() picks the
                    // single row whose SourceId matches.
                    sendCommentParams.put("threadId",
                            Session.get()
                                    .getThreadDao()
                                    .queryBuilder()
                                    .where(ThreadDao.Properties.SourceId.eq(sourceId))
                                    .unique()
                                    .getObjectId()
                    );
                    sendCommentParams.put("authorId", Prefs.get().getLoggedUserObjectId());
                    sendCommentParams.put("comment", commentText);
                    subscriber.onNext(sendCommentParams);
                })
                .flatMap(sendCommentParams -> {
                    // For a top-level comment the response is the new comment itself, and its
                    // objectId marks it as just added.
                    if (repliedComment == null) {
                        return RestProvider.getRest()
                                .sendComment(sendCommentParams)
                                .map(map -> map.get("result"))
                                .doOnNext(map -> justAddedCommentObjectId = MapUtils.getString(map, "objectId"))
                                .<Map>map(map -> {
                                    // Wrapping the result in its own one-item "comments" list lets
                                    // cacheComments store it like a page of comments.
                                    List<Map> newList = new ArrayList<>();
                                    newList.add(map);
                                    map.put("comments", newList);
                                    return map;
                                });
                    } else {
                        // A reply to a top-level comment sets only repliedCommentId. A reply to a
                        // reply keeps the thread flat by pointing repliedCommentId at the parent
                        // comment and repliedReplyId at the reply.
                        if (repliedComment.getRepliedCommentId() == null) {
                            sendCommentParams.put("repliedCommentId", repliedComment.getObjectId());
                        } else {
                            sendCommentParams.put("repliedCommentId", repliedComment.getRepliedComment().getObjectId());
                            sendCommentParams.put("repliedReplyId", repliedComment.getObjectId());
                        }
                        return RestProvider.getRest()
                                .sendReply(sendCommentParams)
                                .map(map -> map.get("result"))
                                .doOnNext(map -> {
                                    // The reply response carries the parent comment with its
                                    // replies; the new reply is taken to be the first one whose
                                    // text equals the sent text.
                                    List<Map> list = (List) map.get("replies");
                                    for (Map reply : list) {
                                        if (reply.get("comment") != null && reply.get("comment").toString().equals(commentText)) {
                                            justAddedCommentObjectId = reply.get("objectId").toString();
                                            break;
                                        }
                                    }
                                })
                                .<Map>map(map -> {
                                    // The parent comment is cached as a comment, and its replies
                                    // list is stored with it.
                                    List<Map> newList = new ArrayList<>();
                                    newList.add(map);
                                    map.put("comments", newList);
                                    return map;
                                });
                    }
                })
                .timeout(2, TimeUnit.MINUTES)
                .onErrorReturn(new ErrorHandler<>())
                .doOnNext(map -> cacheComments(map, false))
                .map(map -> map != null && map.get("comments") != null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isCached) {
                        // Counts every send that reached onNext, whether or not anything was
                        // cached.
                        commentsCount++;
                        getViewState().hideProgressAlert();
                        if (repliedComment != null) {
                            AnalyticsUtils.uiAction("reply_posted");
                        } else {
                            AnalyticsUtils.uiAction("comment_posted");
                        }
                        // Only a response that carried comments clears the image and the input
                        // fields.
                        if (isCached) {
                            chosenImageUri = null;
                            hideCommentImage();
                            getViewState().resetInputFields();
                            getViewState().updateCanPostEnable(repliedUserName, chosenImageUri);
                            getViewState().hideKeyboard();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getViewState().hideProgressAlert();
                    }
                });
    }

    /**
     * Sends the new like state for one comment and caches the returned comment, so the list picks
     * up the change through the database event.
     */
    private Observable<Map> createLikeRequest(String commentObjectId, int newState) {
        Map<String, Object> likeParams = new HashMap<>();
        likeParams.put("userId", Prefs.get().getLoggedUserObjectId());
        likeParams.put("likeState", newState);
        likeParams.put("commentId", commentObjectId);

        return RestProvider.getRest()
                .likeComment(likeParams)
                .map(map -> {
                    // The server returns the comment under "comment"; it is wrapped into a
                    // one-item "comments" list for cacheComments.
                    Map result = (Map) map.get("result");
                    List<Map> newList = new ArrayList<>();
                    newList.add((Map) result.get("comment"));
                    result.put("comments", newList);
                    return result;
                })
                .doOnNext(map -> cacheComments(map, false))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores one response in a single database transaction in this order: thread, users, top-level
     * comments, then replies. Each step can then resolve references to what was stored before it.
     */
    private void cacheComments(Map map, boolean handleRemovedComments) {
        if (map == null) {
            return;
        }
        // getList never returns null, so a missing key just gives an empty list.
        final List<Map> comments = getList(map, "comments");
        final List<Map> replies = getList(map, "replies");
        final List<Map> likes = getList(map, "likes");
        final Map threadMap = (Map) map.get("thread");
        Session.get().runInTx(() -> {
            com.dalnolin.model.entities.Thread thread = new ThreadDataMapper().mapEntity(Session.get(), threadMap, false);
            final Map<String, Map<String, Entity>> entities = new HashMap<>();
            if (thread != null) {
                final Map<String, Entity> threadsMap = new HashMap<>();
                threadsMap.put(thread.getObjectId(), thread);
                entities.put("threads", threadsMap);
            }

            List<Map> usersList = new ArrayList<>();
            // Users come from the author and repliedAuthor of comments and replies and from the
            // user of likes; a map that lacks those keys adds nothing.
            usersList.addAll(collectUsers(comments, "author", "repliedAuthor"));
            usersList.addAll(collectUsers(replies, "author", "repliedAuthor"));
            usersList.addAll(collectUsers(likes, "user"));
            final Map<String, Entity> users = new HashMap<>();
            Map<String, Map> groupedUsers = new HashMap<>();
            // Duplicates are removed by objectId, with the later map for a user replacing the
            // earlier one, so each user is mapped once.
            for (Map user : usersList) {
                groupedUsers.put(MapUtils.getString(user, "objectId"), user);
            }
            usersList.clear();
            usersList.addAll(groupedUsers.values());
            for (User user : new UserDataMapper().mapList(Session.get(), usersList, false)) {
                users.put(user.getObjectId(), user);
            }
            entities.put("users", users);

            List<Map> commentsAndReplies = new ArrayList<>();

            commentsAndReplies.addAll(comments);
            commentsAndReplies.addAll(replies);

            // Copies each like's likeState onto the comment or reply with the same objectId. A
            // matched like is removed from the response's own list so it cannot match again.
            for (Map item : commentsAndReplies) {
                for (int i = 0; i < likes.size(); i++) {
                    Map like = likes.get(i);
                    if (MapUtils.getString(item, "objectId").equals(MapUtils.getString((Map) like.get("comment"), "objectId"))) {
                        item.put("likeState", like.get("likeState"));
                        likes.remove(i);
                        break;
                    }
                }
            }

            CommentDataMapper commentDataMapper = new CommentDataMapper();
            List<Comment> insertedComments = new ArrayList<>();
            // Top-level comments are mapped first and registered under "comments" so that mapping
            // the replies can look up their parents.
            insertedComments.addAll(commentDataMapper.mapList(Session.get(), comments, false, entities));
            final Map<String, Entity> commentsMap = new HashMap<>();
            for (Comment cachedComment : insertedComments) {
                if (cachedComment != null) {
                    commentsMap.put(cachedComment.getObjectId(), cachedComment);
                }
            }
            entities.put("comments", commentsMap);
            insertedComments.addAll(commentDataMapper.mapList(Session.get(), replies, false, entities));
            // Used only by full loads: every local comment of this source's thread that the
            // response did not include is deleted along with its media. After a reload the
            // database therefore holds just what the server returned.
            if (handleRemovedComments) {
                QueryBuilder<Comment> queryBuilder = Session.get()
                        .getCommentDao()
                        .queryBuilder();
                queryBuilder.join(CommentDao.Properties.ThreadId, com.dalnolin.model.entities.Thread.class);
                // J1 is the alias greenDAO gives the first joined table, here Thread, so this
                // matches comments whose thread has this source id.
                queryBuilder.where(new WhereCondition.StringCondition("J1.SOURCE_ID=" + SQLUtil.stringWrap(sourceId)));
                Set<Long> ids = new HashSet<>();
                for (Comment eachInsert : insertedComments) {
                    if (eachInsert != null) {
                        ids.add(eachInsert.getId());
                    }
                }
                List<Comment> removedBottomComments = queryBuilder.list();
                for (Comment eachRemove : removedBottomComments) {
                    if (!ids.contains(eachRemove.getId())) {
                        for (Media media : eachRemove.getMedia()) {
                            media.delete();
                        }
                        eachRemove.delete();
                    }
                }
            }
            // Listeners are notified only when the response held at least one comment or reply.
            if (commentsAndReplies.size() > 0) {
                EventBus.getDefault().post(createBusChangedEvent());
            }
        });
    }

    /**
     * Returns the newest top-level comment's objectId, which polling uses as the top offset, or
     * null while nothing is cached.
     */
    private String getTopCommentObjectId() {
        if (cachedData.size() == 0) {
            return null;
        }
        Comment topComment = cachedData.get(0);
        return topComment != null ? topComment.getObjectId() : null;
    }

    public void sendSavedCommentRequest() {
        // Clears a pending POST action and then resends the saved text and reply target. An empty
        // saved text, such as from an image-only post, is not resent.
        if (savedAction != null && savedAction == Action.POST) {
            savedAction = null;
        }
        if (TextUtils.isEmpty(savedComment)) {
            return;
        }
        sendCommentRequest(savedComment, savedRepliedComment);
        savedComment = null;
        savedRepliedComment = null;
    }

    public Action getSavedAction() {
        return savedAction;
    }

    public void resetSavedAction() {
        savedAction = null;
    }

    public void resetSavedLikeComment() {
        savedLikeCommentObjectId = null;
    }

    /**
     * Builds the comments query from the source id and type, the user id when logged in, and an up
     * or down offset when one is given, always with LIMIT_COMMENTS and the "recent" filter.
     */
    private Observable<Map> createLoadCommentsObservable(@NonNull String sourceObjectId, @NonNull CommentsSourceType threadType, String upCommentId, String downCommentId) {
        log("createLoadCommentsObservable");
        Map<String, Object> params = new HashMap<>();
        params.put("threadSourceId", sourceObjectId);
        params.put("threadType", threadType.getValue());

        String userId = Prefs.get().getLoggedUserObjectId();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }

        if (upCommentId != null) {
            params.put("topOffsetCommentId", upCommentId);
        }
        if (downCommentId != null) {
            params.put("bottomOffsetCommentId", downCommentId);
        }

        params.put("limit", LIMIT_COMMENTS);
        params.put("filter", "recent");

        return RestProvider.getRest()
                .comments(params)
                .doOnNext(map -> {
                    log("set canRemoveAdditionalComment true");
                    // Any load response records that the server has answered, which lets the
                    // deep-link scroll target be dropped afterwards.
                    canRemoveAdditionalComment = true;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private DataChangedEvent createBusChangedEvent() {
        log("create eventbus event");
        return new CommentsChangedEvent(sourceId);
    }

    /**
     * Emits the current database list once, then again on each CommentsChangedEvent for the
     * current sourceId; the filter reads sourceId at each event.
     */
    private Subscription subscribeUpdateCommentsFromDb() {
        // On any error the view receives an empty list and the stream ends, so attachView or
        // reloadData must subscribe again.
        return Observable
                .merge(
                        Observable.<List<Comment>>create(subscriber -> {
                            subscriber.onNext(getComments());
                            subscriber.onCompleted();
                        }),
                        EventBusObservable
                                .forEntity(Comment.class)
                                .filter(busEvent -> busEvent instanceof CommentsChangedEvent && ((CommentsChangedEvent) busEvent).getSourceId().equals(sourceId))
                                .flatMap(busEvent -> Observable.just(getComments()))
                )
                .onErrorResumeNext(throwable -> Observable.just(new ArrayList<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Comment>>() {
                    @Override
                    public void onNext(List<Comment> newData) {
                        log("adapter set data");
                        cachedData.clear();
                        cachedData.addAll(newData);
                        getViewState().setData(newData);

                        // A just-posted comment takes priority over the deep-link target.
                        if (justAddedCommentObjectId != null) {
                            scrollToJustAddedComment();
                        } else if (scrollCommentId != null) {
                            scrollToDeeplinkComment(newData);
                            // The target is kept until a server response has been cached, so a
                            // comment not yet in the database can still be scrolled to once
                            // loading finishes.
                            if (canRemoveAdditionalComment) {
                                log("set scroll comment null");
                                scrollCommentId = null;
                            }
                        }
                    }
                });
    }

    private void scrollToDeeplinkComment(List<Comment> newData) {
        log("scrollToDeeplinkComment");
        // Scrolls to the first entry whose objectId matches; nothing happens when the target is
        // not in the list.
        for (int i = 0; i < newData.size(); i++) {
            if (scrollCommentId.equals(newData.get(i).getObjectId())) {
                getViewState().scrollToComment(newData.get(i));
                break;
            }
        }
    }

    private void scrollToJustAddedComment() {
        if (justAddedCommentObjectId == null) {
            return;
        }
        getViewState().smoothScrollToComment(justAddedCommentObjectId);
        justAddedCommentObjectId = null;
    }

    /**
     * Like responses are already cached in createLikeRequest, so this subscriber ignores the
     * value.
     */
    private Subscriber<Map> createLikeSubscriber() {
        return new SimpleSubscriber<Map>() {
            @Override
            public void onNext(Map data) {
            }
        };
    }

    /**
     * Polls every 15 seconds, the first time after 15 seconds, asking for comments above the
     * current top comment and caching them without deleting anything.
     */
    private Observable<Map> createIntervalObservable() {
        // On error a fresh interval is built, so polling resumes after another 15-second delay
        // instead of stopping.
        return Observable
                .interval(15, 15, TimeUnit.SECONDS)
                .flatMap(aLong -> {
                    log("start interval update");
                    return createLoadCommentsObservable(sourceId, threadType, getTopCommentObjectId(), null);
                })
                .map(map -> (Map) map.get("result"))
                .doOnNext(map -> cacheComments(map, false))
                .onErrorResumeNext(throwable -> CommentsPresenter.this.createIntervalObservable())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Cancels the running load and the polling, but leaves the next-page and database
     * subscriptions alone.
     */
    private void unsubscribeFromCurrentSubscribtions() {
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        updateSubscriptions.clear();
    }

    /**
     * Full reload: fetches the first page with a five-second timeout, caches it while deleting
     * stale local comments, and then starts polling.
     */
    public void loadComments() {
        unsubscribeFromCurrentSubscribtions();
        loadSubscription = createLoadCommentsObservable(sourceId, threadType, null, null)
                .timeout(5, TimeUnit.SECONDS)
                .map(map -> (Map) map.get("result"))
                .doOnNext(map -> cacheComments(map, true))
                .map(map -> map != null && getList(map, "comments") != null ? getList(map, "comments").size() : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer commentsCount) {
                        // Pagination is enabled only for a full page: 20 comments means more may
                        // exist, while 13 means this was the last page.
                        log("set pagination " + (commentsCount == LIMIT_COMMENTS));
                        getViewState().setPaginationEnabled(commentsCount == LIMIT_COMMENTS);

                        getViewState().animateListToFullAlpha();
                        getViewState().hideRefreshing();
                        // Polling starts only after a successful load; on error it stays off until
                        // loadComments is called again.
                        unsubscribeFromCurrentSubscribtions();
                        subscribePaginationAndIntervalObservables();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().hideRefreshing();
                        getViewState().setPaginationEnabled(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        unsubscribeFromCurrentSubscribtions();
        super.onDestroy();
    }

    public void setChosenImageUri(Uri chosenImageUri) {
        this.chosenImageUri = chosenImageUri;
    }

    public void showCommentImage() {
        getViewState().showCommentImage();
    }

    public void hideCommentImage() {
        getViewState().hideCommentImage();
    }

    public void startTimer() {
        // Runs the reset once immediately, and that run schedules the recurring reset.
        timerRunnable.run();
    }

    /**
     * Returns the nested value under each given key for every entry, including duplicates and
     * nulls stored under a present key.
     */
    private Collection<Map> collectUsers(List<Map> comments, String ... ids) {
        List<Map> users = new ArrayList<>();
        for (Map map : comments) {
            for (String id : ids) {
                if (map.containsKey(id)) {
                    users.add((Map) map.get(id));
                }
            }
        }
        return users;
    }

    /**
     * Accepts only an ArrayList value; a null, absent or other-typed value gives a new empty list.
     */
    private List<Map> getList(Map map, String key) {
        return map.containsKey(key)
                && map.get(key) != null
                && map.get(key) instanceof ArrayList ?
                (List) map.get(key) :
                new ArrayList<>();
    }

    /**
     * Suppresses comment clicks for two seconds; calling again restarts the window from the latest
     * call.
     */
    public void ignoreClicksDelay() {
        ignoreClicks = true;
        getUiHandler().removeCallbacks(ignoreClicksToFalse);
        getUiHandler().postDelayed(ignoreClicksToFalse, 2000);
    }

    public boolean isIgnoreClicks() {
        return ignoreClicks;
    }

    /**
     * Looks up, from the network only, a Report by the logged-in user for this comment, then asks
     * either to report the comment or to remove the existing report.
     */
    public void checkReportComment(final Comment comment) {
        Observable.create((Observable.OnSubscribe<ParseObject>) subscriber -> {
            ParseQuery reports = ParseQuery.getQuery("Report")
                    .whereEqualTo("comment", ParseObject.createWithoutData("Comment", comment.getObjectId()))
                    .whereEqualTo("author", ParseObject.createWithoutData("CPUser", Prefs.get().getLoggedUserObjectId()));
            reports.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ONLY);
            ParseObject report = null;
            try {
                List<ParseObject> reportList = reports.find();
                if (reportList.size() > 0) {
                    report = reportList.get(0);
                }
            } catch (ParseException e) {
                // When the subscriber is already unsubscribed, neither the error nor a result is
                // delivered.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                    return;
                }
            }
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(report);
            }
        })
                .timeout(5, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ParseObject>() {
                    @Override
                    public void onNext(ParseObject report) {
                        if (report == null) {
                            getViewState().askReportComment(comment);
                        } else {
                            getViewState().askRemoveReportComment(report);
                        }
                    }
                });
    }

    public void sendSavedLikeComment() {
        // A pending POST takes precedence: it is cleared and no like is sent. Otherwise the stored
        // like is sent and its result cached.
        if (savedAction != null && savedAction == Action.POST) {
            savedAction = null;
            return;
        }
        savedAction = null;
        createLikeRequest(savedLikeCommentObjectId, savedLikeNewState).subscribe(createLikeSubscriber());
    }

    /**
     * Builds the flat display list: top-level comments newest first, each followed by its replies
     * oldest first.
     */
    private List<Comment> getComments() {
        QueryBuilder builder = Session.get()
                .getCommentDao()
                .queryBuilder();
        builder.join(CommentDao.Properties.ThreadId, com.dalnolin.model.entities.Thread.class);

        builder.where(
                builder
                        .and(
                                new WhereCondition.StringCondition("J1.SOURCE_ID=" + SQLUtil.stringWrap(sourceId)),
                                CommentDao.Properties.RepliedCommentId.isNull()
                        )
        );
        List<Comment> comments;
        log("load data with sort created at");
        builder.orderDesc(CommentDao.Properties.CreatedAt);
        comments = builder.list();

        QueryBuilder repliesBuilder = Session.get()
                .getCommentDao()
                .queryBuilder();
        repliesBuilder.join(CommentDao.Properties.ThreadId, com.dalnolin.model.entities.Thread.class);

        repliesBuilder
                .where(
                        repliesBuilder
                                .and(
                                        new WhereCondition.StringCondition("J1.SOURCE_ID=" + SQLUtil.stringWrap(sourceId)),
                                        CommentDao.Properties.RepliedCommentId.isNotNull()
                                )
                )
                .orderAsc(CommentDao.Properties.CreatedAt);
        List<Comment> replies = repliesBuilder.list();

        // Insert each comment's replies directly after it
        for (int i = 0; i < comments.size(); i++) {
            Comment comment = comments.get(i);
            // Touching each relation makes greenDAO resolve it here on the worker thread rather
            // than during display.
            comment.getAuthor();
            comment.getRepliedComment();
            comment.getRepliedReply();
            comment.getThread();
            comment.getRepliedAuthor();
            comment.getMedia();
            comment.getReplies();
            // Example: comments [A, B] with replies [a1 of A, b1 of B, a2 of A] become [A, a1, a2,
            // B, b1]. i advances with each insert, so the next top-level comment is reached after
            // its predecessor's replies, and replies whose parent is absent are left out.
            for (int j = 0; j < replies.size(); ) {
                Comment reply = replies.get(j);
                // Matching uses the local database id; replies to replies carry their top-level
                // parent here, so they appear under that parent.
                if (reply.getRepliedCommentId().equals(comment.getId())) {
                    i++;
                    comments.add(i, reply);
                    replies.remove(j);
                } else {
                    j++;
                }
            }
        }
        return comments;
    }

    @Override
    public void detachView(CommentsView view) {
        super.detachView(view);
        // The database subscription is kept while any view is still attached.
        if (getAttachedViews().size() == 0 && updateDataSubscription != null) {
            updateDataSubscription.unsubscribe();
        }
    }

    public void subscribePaginationAndIntervalObservables() {
        // Only polling is started here; next-page loads arrive through setNextPageObservable.
        updateSubscriptions.add(createIntervalObservable().subscribe());
    }

    /**
     * After the server deletes the comment, its replies found in the displayed list and the
     * comment itself are removed locally, and a change event refreshes the list.
     */
    public void deleteComment(final Comment comment) {
        getViewState().showProgressAlert();
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", comment.getObjectId());
        RestProvider.getRest()
                .deleteComment(params)
                .doOnNext(map -> {
                    for (Comment eachReply : cachedData) {
                        if (eachReply.getRepliedCommentId() != null && eachReply.getRepliedCommentId().equals(comment.getId())) {
                            eachReply.delete();
                        }
                    }
                    Session.get().delete(comment);
                    EventBus.getDefault().post(createBusChangedEvent());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void data) {
                        getViewState().hideProgressAlert();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().hideProgressAlert();
                    }
                });
    }

    /**
     * Saves a Parse Report linking the logged-in user to the comment; either outcome only hides
     * the progress dialog.
     */
    public void reportComment(final Comment comment) {
        getViewState().showProgressAlert();
        Observable
                .<Boolean>create(subscriber -> {
                    ParseObject report = new ParseObject("Report");
                    report.put("author", ParseObject.createWithoutData("CPUser", Prefs.get().getLoggedUserObjectId()));
                    report.put("comment", ParseObject.createWithoutData("Comment", comment.getObjectId()));
                    try {
                        report.save();
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(true);
                        }
                    } catch (ParseException e) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(e);
                        }
                    }
                })
                .timeout(5, TimeUnit.SECONDS)
                .onErrorReturn(new ErrorHandler<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        getViewState().hideProgressAlert();
                    }
                });
    }

    /**
     * Errors from the delete are ignored and a null value is always emitted, so the progress
     * dialog is hidden either way.
     */
    public void removeReport(final ParseObject report) {
        getViewState().showProgressAlert();
        Observable
                .<Void>create(subscriber -> {
                    try {
                        report.delete();
                    } catch (ParseException ignored) {
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(null);
                    }
                })
                .timeout(5, TimeUnit.SECONDS)
                .onErrorReturn(new ErrorHandler<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void data) {
                        getViewState().hideProgressAlert();
                    }
                });
    }

    public void setNextPageObservable(Observable<Comment> observable) {
        // Cancels any earlier page subscription; a null observable just stops paging.
        if (nextPageSubscription != null && !nextPageSubscription.isUnsubscribed()) {
            nextPageSubscription.unsubscribe();
        }
        if (observable == null) {
            return;
        }
        nextPageSubscription = observable
                .flatMap(bottomComment -> {
                    // Each emitted bottom comment triggers a load of the page below it. A null
                    // comment ends the subscription through onError, which disables pagination.
                    if (bottomComment == null) {
                        throw new IllegalArgumentException("bottom comment must be not null");
                    }
                    return createLoadCommentsObservable(sourceId, threadType, null, bottomComment.getObjectId());
                })
                .map(map -> (Map) map.get("result"))
                .doOnNext(map -> cacheComments(map, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Map>() {
                    @Override
                    public void onNext(Map map) {
                        // An empty page means the end of the list was reached.
                        if (map == null || getList(map, "comments") == null || getList(map, "comments").size() == 0) {
                            getViewState().setPaginationEnabled(false);
                        }
                        // Paging is switched off while a full reload is still running.
                        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
                            getViewState().setPaginationEnabled(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getViewState().setPaginationEnabled(false);
                    }
                });
    }

    void updateCanPostEnable() {
        getViewState().updateCanPostEnable(repliedUserName, chosenImageUri);
    }

    BaseListAdapter.OnItemClickListener<Comment, CommentClickAction> getOnCommentClickListener() {
        return onCommentClickListener;
    }

    public void reloadData() {
        // The previous database subscription is replaced, so detachView cancels the current one.
        if (updateDataSubscription != null) {
            // The fresh subscription rereads the list from the database immediately.
            updateDataSubscription.unsubscribe();
        }
        updateDataSubscription = subscribeUpdateCommentsFromDb();
    }
}
