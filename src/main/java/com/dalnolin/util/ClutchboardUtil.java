/*
 * Sends a user's like state for an article to the server, mirrors the answer in the local article
 * record, and builds share deep links for articles and news items. onLike posts the article id,
 * logged-in user id and requested state. Before the caller's subscriber sees the response, it
 * moves the stored upvote and downvote counts by the change from the old state to the server's new
 * state and posts a DataChangedEvent. The share methods fill a BranchUniversalObject with an
 * identifier, image, title and metadata, then pass its short URL to DalnolinUtils.shareDeepLink.
 */
package com.dalnolin.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalnolin.model.base.News;
import com.dalnolin.model.entities.InstantArticle;
import com.dalnolin.model.entities.InstantArticleDao;
import com.dalnolin.model.property.League;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.rx.SimpleSubscriber;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class ClutchboardUtil {

    /**
     * Like states are -1 for dislike, 0 for neutral and 1 for like, as the switch below reads
     * them.
     */
    public static void onLike(String articleServerId, int likeState, SimpleSubscriber<Map> subscriber) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("article_id", articleServerId);
        paramsMap.put("user_id", Prefs.get().getLoggedUserObjectId());
        paramsMap.put("like_state", likeState);

        RestProvider.getRest().updateLikeState(paramsMap).doOnNext(new Action1<Map>() {
            @Override
            public void call(Map map) {

                // A response without like_state leaves the local record untouched, but the
                // response still reaches the subscriber.
                if (map == null || map.get("like_state") == null) {
                    return;
                }

                // The value is read through toString, so a number or a numeric string both parse;
                // anything else throws inside doOnNext, which ends the stream with an error that
                // reaches onError.
                final int newLikeState = Integer.parseInt(map.get("like_state").toString());

                // The lookup and the update run in one transaction, and an article missing from
                // the local store is skipped.
                Session.get().runInTx(new Runnable() {
                    @Override
                    public void run() {

                        final InstantArticle article = Session.get().getInstantArticleDao().queryBuilder().where(InstantArticleDao.Properties.ServerId.eq(articleServerId)).unique();

                        if (article != null) {

                            // Counts move by the difference between the old and new state. For
                            // example, a stored 1 with a new -1 takes upvotes from 10 to 9 and
                            // downvotes from 3 to 4. When the states are equal, or the old state
                            // lies outside -1..1, no count changes, but the new state is still
                            // saved and the event posted.
                            switch (article.getLikeState()) {

                                case -1: { //Past state was dislike
                                    if (newLikeState == 0) {
                                        // dislike -> neutral
                                        article.setDownvotesCount(article.getDownvotesCount() - 1);
                                    } else if (newLikeState == 1) {
                                        // dislike -> like
                                        article.setDownvotesCount(article.getDownvotesCount() - 1);
                                        article.setUpvotesCount(article.getUpvotesCount() + 1);
                                    }
                                    break;
                                }
                                case 0: { //Past state was neutral
                                    if (newLikeState == -1) {
                                        // neutral -> dislike
                                        article.setDownvotesCount(article.getDownvotesCount() + 1);
                                    } else if (newLikeState == 1) {
                                        // neutral -> like
                                        article.setUpvotesCount(article.getUpvotesCount() + 1);
                                    }
                                    break;
                                }
                                case 1: { //Past state was like
                                    if (newLikeState == 0) {
                                        // like -> neutral
                                        article.setUpvotesCount(article.getUpvotesCount() - 1);
                                    } else if (newLikeState == -1) {
                                        // like -> dislike
                                        article.setDownvotesCount(article.getDownvotesCount() + 1);
                                        article.setUpvotesCount(article.getUpvotesCount() - 1);
                                    }
                                    break;
                                }
                            }

                            article.setLikeState(newLikeState);
                            article.update();
                            EventBus.getDefault().post(new DataChangedEvent(InstantArticle.class));
                        }

                    }
                });
            }
        }).subscribe(new SimpleSubscriber<Map>() {
            @Override
            public void onNext(Map map) {
                // The subscriber is optional. Only onNext and onError are passed on to it.
                if (subscriber != null)
                    subscriber.onNext(map);
            }

            @Override
            public void onError(Throwable e) {
                if (subscriber != null)
                    subscriber.onError(e);
            }
        });
    }

    /**
     * The canonical identifier is article/ plus the server id, an empty cover falls back to a
     * default image URL, and the description becomes the title.
     */
    public static void shareArticle(@NonNull Context context, @NonNull InstantArticle article) {

        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier("article/" + article.getServerId())
                .setContentImageUrl(TextUtils.isEmpty(article.getCover()) ? "https://sports-news.example/wp-content/uploads/2017/04/default500x300.png" : article.getCover())
                .setTitle(article.getDescription());

        universalObject.getContentMetadata()
                .addCustomMetadata("url", article.getSource())
                .addCustomMetadata("articleId", article.getServerId())
                .addCustomMetadata("sport", article.getCategory())
                .addCustomMetadata("type", "article");

        // The short URL is built with default link properties and passed on for sharing.
        DalnolinUtils.shareDeepLink(universalObject.getShortUrl(context, new LinkProperties()), context);
    }

    public static void shareNews(@NonNull Context context, @NonNull News news, @NonNull League league) {

        // Nothing is shared for a news item without a content URL; that URL also serves as the
        // link's image and its url metadata.
        if(TextUtils.isEmpty(news.getContentUrl())) {
            return;
        }

        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setCanonicalIdentifier("news/" + news.getServerId())
                .setContentImageUrl(TextUtils.isEmpty(news.getContentUrl()) ? "https://sports-news.example/wp-content/uploads/2017/04/default500x300.png" : news.getContentUrl())
                .setTitle(news.getAuthor())
                .setContentDescription(news.getDescription());

        // NFL news carries an empty sport value, and any other league sends its enum name in lower
        // case.
        String sportValue = league == League.NFL ? "" : league.name();

        universalObject.getContentMetadata()
                .addCustomMetadata("url", news.getContentUrl())
                .addCustomMetadata("sport", sportValue.toLowerCase())
                .addCustomMetadata("type", "news");

        DalnolinUtils.shareDeepLink(universalObject.getShortUrl(context, new LinkProperties()), context);
    }
}
