/*
 * Binds one Comment into a thread row: replies are indented under a header naming the replied
 * author, and the row shows the author's avatar with an initial as fallback, the name and handle,
 * text, vote counts and state, time and the first media image. The constructor wires the click
 * listeners once, and update refills the views on every bind. Vote and reply taps log an analytics
 * event and then pass a CommentClickAction to clickAction. Avatar, name and image taps go to the
 * listener given by setItemClickListener. lastLoadUrl lives across binds, so the row does not
 * reload an image whose URL has not changed.
 */
package com.dalnolin.app.comments;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.databinding.ItemThreadCommentBinding;
import com.dalnolin.model.entities.Achievement;
import com.dalnolin.model.entities.Comment;
import com.dalnolin.model.entities.Media;
import com.dalnolin.model.entities.User;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.ShortDateTimeFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class CommentViewHolder extends BaseViewHolder<Comment, ItemThreadCommentBinding, CommentClickAction> {

    /**
     * Left, top and right padding of a top-level row, set in the constructor and applied in
     * update.
     */
    private final int rowPadding;
    /**
     * Left padding that replaces rowPadding for replies, so they sit visibly indented under their
     * parent.
     */
    private final int replyIndent;
    /**
     * URL of the last image requested for this holder; update compares against it to skip
     * reloading.
     */
    private String lastLoadUrl;

    /**
     * Receives avatar, name and photo taps; until it is set, those taps do nothing.
     */
    private CommentsListAdapter.OnItemCustomClickListener itemClickListener;

    public CommentViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_thread_comment);

        getBinding().status.setEmojiSize(MeasureUtils.px(20));

        CommentViewHolder holder = this;
        // updateLikeState marks the thumb for the current vote as selected, so a tap on a selected
        // thumb is logged as a cancel; the vote change itself is left to whoever handles LIKE.
        getBinding().thumbUp.setOnClickListener(view -> {
            if (view.isSelected()) {
                AnalyticsUtils.uiAction("cancel_upvote_comment_clicked");
            } else {
                AnalyticsUtils.uiAction("upvote_comment_clicked");
            }
            holder.clickAction(CommentClickAction.LIKE);
        });

        getBinding().thumbDown.setOnClickListener(view -> {
            if (view.isSelected()) {
                AnalyticsUtils.uiAction("cancel_downvote_comment_clicked");
            } else {
                AnalyticsUtils.uiAction("downvote_comment_clicked");
            }
            holder.clickAction(CommentClickAction.DISLIKE);
        });

        getBinding().reply.setOnClickListener(view -> {
            AnalyticsUtils.uiAction("reply_button_clicked");
            holder.clickAction(CommentClickAction.REPLY);
        });

        rowPadding = MeasureUtils.px(16);
        replyIndent = MeasureUtils.px(40);

        // Comments with no author ignore avatar taps, since there is no user to open.
        getBinding().avatar.setOnClickListener(view -> {
            if (holder.itemClickListener != null && getItem() != null) {
                if (getItem().getAuthor() == null) {
                    return;
                }
                holder.itemClickListener.onUserClicked(getItem().getAuthor());
            }
        });
        // Only the first media item is opened, matching the single image that update displays.
        getBinding().imageFrame.setOnClickListener(view -> {
            if (holder.itemClickListener != null && getItem() != null) {
                if (getItem().getMedia().size() > 0) {
                    holder.itemClickListener.onPhotoClicked(getItem().getMedia().get(0));
                }
            }
        });

        getBinding().name.setOnClickListener(view -> {
            if (holder.itemClickListener != null && getItem() != null) {
                if (getItem().getAuthor() == null) {
                    return;
                }
                holder.itemClickListener.onUserClicked(getItem().getAuthor());
            }
        });

    }

    /**
     * Must set or clear every bound view on each call, because recycled holders still show the
     * previous comment's state.
     */
    @Override
    public void update(ItemThreadCommentBinding binding, Comment comment) {
        // A comment counts as top-level only when both reply fields are null; otherwise it gets
        // the reply indent and header.
        if (comment.getRepliedCommentId() == null && comment.getRepliedReply() == null) {
            getBinding().main.setPadding(rowPadding, rowPadding, rowPadding, 0);
            getBinding().replyHeader.setVisibility(View.GONE);
        } else {
            getBinding().main.setPadding(replyIndent, rowPadding, rowPadding, 0);
            if (comment.getRepliedAuthor() != null) {
                // For a replied author "Ann" "Lee" the header shows "Ann Lee".
                getBinding().repliedAuthor.setText(String.format("%s %s", comment.getRepliedAuthor().getFirstName(), comment.getRepliedAuthor().getLastName()));
            } else {
                getBinding().repliedAuthor.setText("");
            }
            getBinding().replyHeader.setVisibility(View.VISIBLE);
        }
        if (comment.getAuthor() != null) {
            User author = comment.getAuthor();
            // First letter of the first name is the placeholder; an empty first name gives an
            // empty placeholder instead of a substring error.
            getBinding().authorInitial.setText(author.getFirstName().isEmpty() ? "" : author.getFirstName().substring(0, 1));
            // The initial shows while the avatar loads and hides only on success, so it stays
            // visible if loading fails.
            ImageLoader.getInstance().displayImage(author.getAvatarUrl(), getBinding().avatar, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    getBinding().authorInitial.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    getBinding().authorInitial.setVisibility(View.GONE);
                }
            });
            getBinding().name.setText(getName(comment.getAuthor()));
            if (author.getUsername() != null) {
                getBinding().username.setText(String.format("@%s", author.getUsername()));
                getBinding().username.setVisibility(View.VISIBLE);
                CommentViewHolder holder = this;
                // Let the username take the remaining space only when the header row does not fit
                getBinding().author.post(() -> {

                    // Runs in a posted task so that getX and the text widths are measured after
                    // layout; weight 0 keeps the username at its natural width, and weight 1 lets
                    // it take only the remaining space.
                    LinearLayout.LayoutParams usernameLayoutParams = (LinearLayout.LayoutParams) getBinding().username.getLayoutParams();
                    if (holder.authorTextWidthFitScreen()){
                        usernameLayoutParams.weight = 0;
                    } else {
                        usernameLayoutParams.weight = 1;
                    }
                    getBinding().username.setLayoutParams(usernameLayoutParams);
                });
            } else {
                getBinding().username.setVisibility(View.GONE);
            }
        } else {
            // Cancels any pending avatar load so an earlier comment's avatar cannot arrive in this
            // reused row.
            ImageLoader.getInstance().cancelDisplayTask(getBinding().avatar);
            getBinding().avatar.setImageDrawable(null);
            getBinding().authorInitial.setText(null);
            getBinding().username.setText(null);
            getBinding().name.setText(null);
        }
        if (TextUtils.isEmpty(comment.getText())) {
            getBinding().text.setVisibility(View.GONE);
        } else {
            getBinding().text.setVisibility(View.VISIBLE);
            CharSequence text = com.dalnolin.util.TextUtils.prepareTweetText(itemView.getContext(), comment.getText(), getBinding().text, null);
            getBinding().text.setShortText(text);
        }

        // A null or zero count shows blank rather than "0"; the likes count below follows the same
        // rule.
        if (comment.getDislikesCount() == null || comment.getDislikesCount() == 0) {
            getBinding().dislikes.setText(("") );
        } else {
            getBinding().dislikes.setText(String.valueOf(comment.getDislikesCount()));
        }

        if (comment.getLikesCount() == null || comment.getLikesCount() == 0) {
            getBinding().likes.setText("");
        } else {
            getBinding().likes.setText(String.valueOf(comment.getLikesCount()));
        }
        updateLikeState(comment);
        getBinding().timeAgo.setText(ShortDateTimeFormatter.FORMATTER.format(comment.getCreatedAt()));

        // Only the first media item is shown; an empty list hides the whole image frame.
        if (comment.getMedia().size() == 0) {
            getBinding().imageFrame.setVisibility(View.GONE);
        } else {
            getBinding().imageFrame.setVisibility(View.VISIBLE);
            Media url = comment.getMedia().get(0);
            // If the URL matches the previous bind, no new load starts. For example, rebinding the
            // same comment after a vote leaves the image alone.
            if (lastLoadUrl == null || !url.getUrl().equals(lastLoadUrl)) {
                lastLoadUrl = url.getUrl();
                // The progress bar shows from the start of loading and hides on completion,
                // failure or cancellation.
                ImageLoader.getInstance().displayImage(url.getUrl(), getBinding().image, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        getBinding().progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        getBinding().progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        getBinding().progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        getBinding().progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Adds the author block's x offset, the widths of name, username, separator point and time,
     * and main's horizontal padding, then checks the total against screen width. For a reply row
     * (x 56, texts 120 + 90 + 10 + 40, padding 40 + 16) the total is 372, which is over a 360
     * screen, so the username gets weight 1.
     */
    private boolean authorTextWidthFitScreen(){
        return
                (int)getBinding().author.getX() + getTextWidth(getBinding().name, getBinding().name.getText()) +
                getTextWidth(getBinding().username, getBinding().username.getText()) +
                getTextWidth(getBinding().point, getBinding().point.getText()) +
                        getTextWidth(getBinding().timeAgo, getBinding().timeAgo.getText()) +
                        getBinding().main.getPaddingLeft() + getBinding().main.getPaddingRight() <= MeasureUtils.getScreenWidth();
    }

    /**
     * Width of the text's painted bounds plus the view's padding and margins; the cast requires
     * margin-capable layout params.
     */
    private int getTextWidth(TextView textView, CharSequence c) {
        Rect bounds = new Rect();
        TextPaint paint = textView.getPaint();
        paint.getTextBounds(c.toString(), 0, c.length(), bounds);
        return bounds.width() + textView.getPaddingLeft() + textView.getPaddingRight() +
                ((ViewGroup.MarginLayoutParams)textView.getLayoutParams()).leftMargin + ((ViewGroup.MarginLayoutParams)textView.getLayoutParams()).rightMargin;
    }

    private String getName(User author) {
        return String.format("%s %s", author.getFirstName(), author.getLastName());
    }

    /**
     * likeState 1 selects thumb up and -1 selects thumb down; any other value clears both.
     * Selected thumbs are fully opaque and unselected ones drawn at 0.65.
     */
    private void updateLikeState(Comment comment) {
        switch (comment.getLikeState()) {
            case 1:
                getBinding().thumbUp.setSelected(true);
                getBinding().thumbDown.setSelected(false);
                break;
            case -1:
                getBinding().thumbUp.setSelected(false);
                getBinding().thumbDown.setSelected(true);
                break;
            default:
                getBinding().thumbUp.setSelected(false);
                getBinding().thumbDown.setSelected(false);
        }
        if (getBinding().thumbUp.isSelected()) {
            getBinding().thumbUp.setAlpha(1.0f);
        } else {
            getBinding().thumbUp.setAlpha(0.65f);
        }
        if (getBinding().thumbDown.isSelected()) {
            getBinding().thumbDown.setAlpha(1.0f);
        } else {
            getBinding().thumbDown.setAlpha(0.65f);
        }
    }

    /**
     * Disabling these views stops all taps on the row while the adapter is blocked.
     */
    public void setBlocked(boolean blocked) {
        getBinding().thumbUp.setEnabled(!blocked);
        getBinding().thumbDown.setEnabled(!blocked);
        getBinding().reply.setEnabled(!blocked);
        getBinding().avatar.setEnabled(!blocked);
        getBinding().name.setEnabled(!blocked);
        getBinding().imageFrame.setEnabled(!blocked);
    }

    public void setItemClickListener(CommentsListAdapter.OnItemCustomClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDividerVisibility(int visibility) {
        getBinding().divider.setVisibility(visibility);
    }

    /**
     * Hidden when there is no item, no author or no achievement list. achievements must be in
     * ascending karma order (the adapter loads them that way).
     */
    public void showAchievement(List<Achievement> achievements) {
        if (getItem() == null || getItem().getAuthor() == null || achievements == null || achievements.size() == 0) {
            getBinding().status.setVisibility(View.GONE);
            return;
        }
        getBinding().status.setVisibility(View.VISIBLE);
        // The first achievement is the floor even when the author's karma is below it.
        String emoj = achievements.get(0).getEmoji();
        // Keeps the last achievement whose threshold does not exceed the author's karma. With
        // thresholds 0, 100 and 500 and karma 250, the loop takes index 1 and then stops at 500.
        for (int i = 1; i < achievements.size(); i++) {
            if (achievements.get(i).getKarmaPoints() > getItem().getAuthor().getKarmaPoints()) {
                break;
            }
            emoj = achievements.get(i).getEmoji();
        }
        getBinding().status.setText(emoj);
    }
}
