/*
 * Binds one instant article to a row: title, vote counts and vote state, author, date,
 * daily-discussion badge, cover image and comment count. init sizes the photo from the screen
 * width and wires each button to report an InstantArticleItemAction through clickAction. update
 * sets each of these views on every call, clearing the photo first. A private constructor, reached
 * only through createHeaderItem, wraps an existing view and keeps the cover hidden.
 */
package com.dalnolin.app.news.instantarticles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnolin.R;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.databinding.ItemArticleBinding;
import com.dalnolin.model.entities.InstantArticle;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.ShortDateTimeFormatter;
import com.dalnolin.util.TextUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class InstantArticleViewHolder extends BaseViewHolder<InstantArticle, ItemArticleBinding, InstantArticleItemAction> {

    /**
     * False only for holders made through createHeaderItem; it decides whether update may show the
     * cover.
     */
    private boolean imageVisible = true;

    private InstantArticleViewHolder(View root) {
        super(root);
        init();
        // Set after init because init does not read it, and update runs later.
        imageVisible = false;
    }

    public InstantArticleViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_article);
        init();
    }

    private void init() {
        int width = MeasureUtils.getScreenWidth();
        // Keeps a 375:212 width-to-height ratio; for a 1080 px screen, 1080 / 375 * 212 = 610.56,
        // rounded to 611 px.
        getBinding().photo.getLayoutParams().height = Math.round((float) width / 375 * 212);
        getBinding().photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        getBinding().comments.setOnClickListener(view -> clickAction(InstantArticleItemAction.COMMENTS_CLICK));
        getBinding().share.setOnClickListener(view -> clickAction(InstantArticleItemAction.SHARED_CLICK));
        getBinding().getRoot().setOnClickListener(view -> clickAction(InstantArticleItemAction.CLICK));
        getBinding().upVoteButton.setOnClickListener(view -> clickAction(InstantArticleItemAction.LIKE));
        getBinding().downVoteButton.setOnClickListener(view -> clickAction(InstantArticleItemAction.DISLIKE));
    }

    @Override
    protected void update(ItemArticleBinding binding, InstantArticle item) {
        binding.title.setText(
                TextUtils.prepareTweetText(itemView.getContext(), item.getDescription(), getBinding().title, null));

        // Cleared first, so a reused row shows no earlier cover while a new one loads or when the
        // photo is hidden.
        binding.photo.setImageDrawable(null);
        // A like state of 1 selects thumbs up, -1 selects thumbs down, and any other value clears
        // both.
        switch (item.getLikeState()) {
            case 1:
                binding.thumbUp.setSelected(true);
                binding.thumbDown.setSelected(false);
                break;
            case -1:
                binding.thumbUp.setSelected(false);
                binding.thumbDown.setSelected(true);
                break;
            default:
                binding.thumbUp.setSelected(false);
                binding.thumbDown.setSelected(false);
                break;
        }

        binding.upVoteCount.setText(String.valueOf(item.getUpvotesCount()));
        binding.downVotesCount.setText(String.valueOf(item.getDownvotesCount()));

        binding.author.setText(String.format("by %s", item.getAuthor()));
        binding.dateTime.setText(ShortDateTimeFormatter.FORMATTER.format(item.getJodaCreated()));
        binding.dailyDiscussion.setVisibility(item.isDailyDiscussion() ? View.VISIBLE : View.GONE);

        // The cover needs both this holder allowing images and the article having one; otherwise
        // the photo is removed from the layout.
        if (imageVisible && item.isHasCover()) {
            getBinding().photo.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(item.getCover(), getBinding().photo);
        } else {
            getBinding().photo.setVisibility(View.GONE);
        }

        binding.commentsCount.setText(String.valueOf(item.getCommentsCount()));
    }

    /**
     * Builds a holder around an already inflated view, with the cover image always hidden.
     */
    public static InstantArticleViewHolder createHeaderItem(View itemView) {
        return new InstantArticleViewHolder(itemView);
    }
}
