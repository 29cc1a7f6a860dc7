/*
 * Lists a thread's comments in a RecyclerView, with an optional caller-supplied header row at
 * position 0 and, while pagination is enabled, a progress-bar footer after the last comment. When
 * a header exists, every adapter position is one ahead of its data index, and getItemViewType,
 * getItemId, getItem, getItemCount and findPosition all apply that offset. Achievements are loaded
 * in the constructor in karma order and handed to each comment holder on bind. Highlight, blocked
 * state, click listener and pagination apply to the whole list, and changing any of them triggers
 * a full rebind.
 */
package com.dalnolin.app.comments;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.model.entities.Achievement;
import com.dalnolin.model.entities.AchievementDao;
import com.dalnolin.model.entities.Comment;
import com.dalnolin.model.entities.Media;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.User;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.Session;
import com.dalnolin.util.events.EventBusObservable;

import java.util.List;

public class CommentsListAdapter extends BaseListAdapter<Comment, CommentClickAction> {

    private static final int HEADER_VIEW = 0;
    private static final int ITEM_VIEW = 1;
    private static final int FOOTER_VIEW = 2;

    /**
     * Starts true, so a footer is shown until pagination is turned off.
     */
    private boolean paginationEnabled = true;
    private boolean blocked = false;
    private OnItemCustomClickListener onItemClickListener;
    private RecyclerView.ViewHolder headerViewHolder;
    private List<Achievement> achievements;

    /**
     * When non-null, every other comment is dimmed on bind.
     */
    private Comment highlightComment;

    public Comment getHighlightComment() {
        return highlightComment;
    }

    public void setHighlightComment(Comment highlightComment) {
        // Skips the rebind when the same object or a comment with the same id is set again.
        if (this.highlightComment == highlightComment) {
            return;
        }
        if (this.highlightComment != null && highlightComment != null && this.highlightComment.getId() == highlightComment.getId()) {
            return;
        }
        this.highlightComment = highlightComment;
        notifyDataSetChanged();
    }

    public boolean isPaginationEnabled() {
        return paginationEnabled;
    }

    public void setPaginationEnabled(boolean paginationEnabled) {
        this.paginationEnabled = paginationEnabled;
        // Changing pagination also lifts any block set by setBlocked.
        blocked = false;
        notifyDataSetChanged();
    }

    public void setHeaderViewHolder(RecyclerView.ViewHolder headerViewHolder) {
        this.headerViewHolder = headerViewHolder;
        notifyDataSetChanged();
    }

    @Nullable
    public RecyclerView.ViewHolder getHeaderViewHolder() {
        return headerViewHolder;
    }

    CommentsListAdapter() {
        // Stable ids require getItemId to return the same value for a row across rebinds.
        setHasStableIds(true);
        EventBusObservable.forEntityWithLoad(Achievement.class,
                () -> Session.get().getAchievementDao().queryBuilder().orderAsc(AchievementDao.Properties.KarmaPoints).list())
                .subscribe(achievements -> {
                    this.achievements = achievements;
                    notifyDataSetChanged();
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
                // Returns the caller's single header instance rather than inflating one, so only
                // one header row is supported.
                return headerViewHolder;
            case ITEM_VIEW:
                return new CommentViewHolder(parent);
            case FOOTER_VIEW:
                // Footer is a progress bar centered with vertical margins inside a full-width
                // frame.
                ProgressBar progressBar = new ProgressBar(parent.getContext());
                int margin = MeasureUtils.px(10);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                lp.setMargins(0, margin, 0, margin);
                progressBar.setLayoutParams(lp);
                FrameLayout layout = new FrameLayout(parent.getContext());
                layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.addView(progressBar);
                return new RecyclerView.ViewHolder(layout) {
                };
            default:
                throw new IllegalArgumentException();
        }
    }


    /**
     * Number of comments only, excluding header and footer rows.
     */
    public int getRealItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        boolean hasHeader = headerViewHolder != null;
        if (position == 0 && hasHeader) {
            return HEADER_VIEW;
        }
        // With a header and 5 comments, position 0 is the header, 1–5 are comments and 6 is the
        // footer.
        return paginationEnabled &&
                position == (hasHeader ? super.getItemCount() + 1 : super.getItemCount()) ? FOOTER_VIEW : ITEM_VIEW;
    }

    @Override
    public long getItemId(int position) {
        if (position == 0 && headerViewHolder != null) {
            // Header and footer use the two largest long ids; comment ids are absolute int hash
            // codes and stay in int range, so they cannot reach these.
            return Long.MAX_VALUE - 1;
        }
        return (paginationEnabled && (headerViewHolder != null ? position - 1 == super.getItemCount() : position == super.getItemCount())) ? Long.MAX_VALUE :
                Math.abs(getItem(position).getObjectId().hashCode());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof CommentViewHolder) {
            Comment comment = getItem(position);
            // Only top-level comments after the first get a divider; replies never get one.
            if (comment.getRepliedCommentId() == null && comment.getRepliedReply() == null) {
                if ((headerViewHolder != null && position > 1) || (headerViewHolder == null && position > 0)) {
                    ((CommentViewHolder)holder).setDividerVisibility(View.VISIBLE);
                } else {
                    ((CommentViewHolder)holder).setDividerVisibility(View.GONE);
                }
            } else {
                ((CommentViewHolder)holder).setDividerVisibility(View.GONE);
            }

            // Non-highlighted comments drop to 0.4 alpha, and all rows return to full opacity once
            // the highlight is cleared.
            if (highlightComment != null && comment.getId() != highlightComment.getId()) {
                holder.itemView.post(() -> holder.itemView.setAlpha(0.4f));
            } else {
                holder.itemView.post(() -> holder.itemView.setAlpha(1.0f));
            }
            ((CommentViewHolder)holder).setBlocked(blocked);
            ((CommentViewHolder)holder).setItemClickListener(onItemClickListener);
            ((CommentViewHolder)holder).showAchievement(achievements);
        }
    }

    @Override
    public Comment getItem(int position) {
        // Converts an adapter position to a data index by removing the header offset.
        return super.getItem(headerViewHolder != null ? position - 1 : position);
    }

    @Override
    public int getItemCount() {
        // With 5 comments: header and footer gives 7, neither gives 5, and either one alone gives
        // 6.
        if (headerViewHolder != null && paginationEnabled) {
            return super.getItemCount() + 2;
        }
        if (headerViewHolder == null && !paginationEnabled) {
            return super.getItemCount();
        }
        return super.getItemCount() + 1;
    }

    public void resetHighlightComment() {
        setHighlightComment(null);
    }

    /**
     * Returns the adapter position with the header offset; an unknown id returns 0, the same as
     * the first row.
     */
    public int findPosition(String commentId) {
        for (int i = 0; i < getRealItemCount(); i++) {
            Comment comment = super.getItem(i);
            if (comment == null) {
                continue;
            }
            if (comment.getObjectId().equals(commentId)) {
                return headerViewHolder != null ? i + 1 : i;
            }
        }
        return 0;
    }

    /**
     * Once set, the block stays until setPaginationEnabled clears it.
     */
    public void setBlocked() {
        if (!blocked) {
            blocked = true;
            notifyDataSetChanged();
        }
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setOnItemCustomClickListener(OnItemCustomClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }

    public interface OnClickerScoreListener {
        void onTeamScoreClicked(Team team);
    }

    interface OnItemCustomClickListener {
        void onUserClicked(User user);

        void onPhotoClicked(Media media);
    }
}
