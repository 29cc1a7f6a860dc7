/*
 * Adds a full-width background image to the tweet card. On each bind it resets state, takes the
 * first photo in the news content, sizes the frame from that photo's aspect ratio, and posts the
 * image load to the frame's queue. A gradient and the team badge form an overlay whose state is
 * read from their alpha values: 1 and 1 means shown, 0 and 0.5 means hidden. The show and hide
 * methods animate only from the opposite state. For Event items, the badge and text are aligned to
 * the side of the match the related team is on.
 */
package com.dalnolin.app.widget.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalnolin.R;
import com.dalnolin.app.AnalyticsTracker;
import com.dalnolin.data.NewsContentEntity;
import com.dalnolin.data.NewsEntity;
import com.dalnolin.model.dao.Event;
import com.dalnolin.model.dao.Match;
import com.dalnolin.model.property.TwitterContentType;
import com.dalnolin.util.MeasureUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public abstract class TwitterImageView<T extends NewsEntity> extends TwitterView<T> {

    @ViewById(R.id.backgroundImageView)
    protected ImageView backgroundImageView;
    @ViewById(R.id.gradient)
    protected View gradient;

    protected String imageUrl = null;
    /**
     * Server id of the item last handled by isNewEvent; it lets a rebind of the same item be told
     * apart from a new item.
     */
    protected String currentEventId;
    /**
     * Width divided by height of the chosen media; a null or invalid value means the default
     * height is used.
     */
    protected Float aspectRatio = null;

    public TwitterImageView(Context context) {
        super(context);
    }

    public TwitterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Logs an image-click event, named stream for Event items and news for others. It then toggles
     * the overlay, treating gradient alpha 0 as hidden.
     */
    public void clickOverImage() {
        if(getItem() != null) {
            String type;

            if (getItem() instanceof Event) {
                type = "stream";
            }
            else {
                type = "news";
            }

            AnalyticsTracker.getInstance().send(new HitBuilders.EventBuilder().setCategory("ui_action").setAction(type + "_image_click").build());
        }

        // The toggle runs even when no item is bound.
        if (gradient.getAlpha() == 0) {
            setOverLayersVisible(400, false);
        } else {
            setOverLayersInvisible(400, false);
        }
    }

    protected void setLogoParams() {
        // Items that are not Events keep their current alignment.
        if(getItem() instanceof Event) {
            Event event = ((Event) getItem());

            FrameLayout.LayoutParams imageLayoutParam = (FrameLayout.LayoutParams) teamLogoImageView.getLayoutParams();
            Match match = event.getMatch();

            if (match != null) {
                // Only the away-team side aligns to START, and every other case aligns to END. For
                // example, a home team or a missing team goes to END.
                if (event.getRelatedTeam() == null || match.getAwayTeam() == null) {
                    tweetTextView.setGravity(Gravity.END);
                    dateTextView.setGravity(Gravity.END);

                    imageLayoutParam.gravity = Gravity.END;
                } else {
                    // Compared by reference, so only the same Team instance counts as the away
                    // team.
                    if (event.getRelatedTeam() == match.getAwayTeam()) {
                        tweetTextView.setGravity(Gravity.START);
                        dateTextView.setGravity(Gravity.START);
                        imageLayoutParam.gravity = Gravity.START;
                    } else {
                        tweetTextView.setGravity(Gravity.END);
                        dateTextView.setGravity(Gravity.END);
                        imageLayoutParam.gravity = Gravity.END;
                    }
                }

                // Set again so the layout picks up the changed gravity.
                teamLogoImageView.setLayoutParams(imageLayoutParam);
            }
        }
    }

    @Override
    protected void update() {
        // Cleared first, so a bind without a photo falls back to the default height and skips
        // loading.
        aspectRatio = null;
        imageUrl = null;

        backgroundImageView.setVisibility(VISIBLE);
        backgroundImageView.setImageDrawable(null);

        // A zero-duration show returns a recycled row to the shown state, but only if it was fully
        // hidden.
        setOverLayersVisible(0, false);

        prepareTweet();
        setPhotoContent();
        doSetHeight();
        // Posted to the frame's queue, so the load starts after the current bind has set the
        // height.
        frameLayout.post(new Runnable() {
            @Override
            public void run() {
                setImage();
            }
        });
    }

    protected AnimatorSet setOverLayersInvisible(int duration, boolean returnAnimation) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        Animator gradientAnimator = null;
        Animator liquidAnimator = null;

        // Starts only from the fully shown state. Any other alpha, for example mid-animation,
        // leaves the set empty, so starting it changes nothing.
        if (gradient.getAlpha() == 1 && teamLogoImageView.getAlpha() == 1) {
            gradientAnimator = ObjectAnimator.ofFloat(gradient, View.ALPHA, 1, 0);
            liquidAnimator = ObjectAnimator.ofFloat(teamLogoImageView, View.ALPHA, 1, 0.5f);

            animatorSet.playTogether(gradientAnimator, liquidAnimator);
        }

        // With returnAnimation true the caller gets an unstarted set to combine with its own
        // animators; with false the set is started here and null is returned.
        if (!returnAnimation) {
            animatorSet.start();
            animatorSet = null;
        }

        return animatorSet;
    }

    protected AnimatorSet setOverLayersVisible(int duration, boolean returnAnimation) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        Animator gradientAnimator = null;
        Animator liquidAnimator = null;

        // Exact comparison against 0.5f, the value hiding sets, so only the hidden state triggers
        // this animation.
        if (gradient.getAlpha() == 0 && teamLogoImageView.getAlpha() == 0.5f) {
            gradientAnimator = ObjectAnimator.ofFloat(gradient, View.ALPHA, 0, 1);
            liquidAnimator = ObjectAnimator.ofFloat(teamLogoImageView, View.ALPHA, 0.5f, 1);

            animatorSet.playTogether(gradientAnimator, liquidAnimator);
        }

        if (!returnAnimation) {
            animatorSet.start();
            animatorSet = null;
        }

        return animatorSet;
    }

    /**
     * Needs a bound item. Sets the badge to the related team's alias on a round background in
     * iconColor; with no related team, the badge is left unchanged.
     */
    protected void setLogo(int iconColor) {

        NewsEntity item = (NewsEntity) getItem();

        if (item.getRelatedTeam() != null) {
            setBackgroundResource(teamLogoImageView, R.drawable.background_round, iconColor);
            teamLogoImageView.setText(item.getRelatedTeam().getAlias());
        }
    }

    protected boolean isNewEvent() {
        if (getItem() != null) {
            // Returns true once for each new server id and records that id, so a second call for
            // the same item returns false. With no item bound, it returns false.
            final boolean b = !getItem().getServerId().equals(currentEventId);
            if (b) {
                currentEventId = getItem().getServerId();
                return b;
            }
        }

        return false;
    }

    protected void setPhotoContent() {
        if (getItem() != null) {
            List<NewsContentEntity> content = getItem().getContent();

            if (content != null) {
                for (NewsContentEntity entity : content) {
                    if (entity.getType() == TwitterContentType.PHOTO) {
                        imageUrl = entity.getUrl();
                        // Example: a 1200 by 800 photo gives 1.5; only the first PHOTO entry is
                        // used.
                        aspectRatio = (float) entity.getSizeW() / (float) entity.getSizeH();
                        break;
                    }
                }
            }
        }
    }

    protected void doSetHeight() {
        // Rejects a null, zero, negative or NaN ratio, such as 0 divided by 0. Example: a screen
        // width of 1080 and a ratio of 1.5 give a height of 720. Otherwise the fixed px(250)
        // height is used.
        if (aspectRatio != null && aspectRatio > 0 && !aspectRatio.isNaN()) {
            frameLayout.getLayoutParams().height = (Math.round(MeasureUtils.getScreenWidth(getContext()) / aspectRatio));
        } else {
            frameLayout.getLayoutParams().height = (MeasureUtils.px(250, getContext()));
        }
    }

    protected void setImage() {
        // A null or empty URL leaves the background blank.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().displayImage(imageUrl, backgroundImageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    doSetHeight();
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });
        }
    }

}
