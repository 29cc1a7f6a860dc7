/*
 * Lists the operations the comments screen offers its presenter, on top of those it inherits from
 * BaseMvpView.
 */
package com.dalnolin.app.comments;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.dalnolin.app.base.mvp.BaseMvpView;
import com.dalnolin.model.entities.Comment;
import com.parse.ParseObject;

import java.util.List;

/**
 * Makes AddToEndSingleStrategy the default for every method here, the same strategy each command
 * in CommentsView$$State is built with.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface CommentsView extends BaseMvpView {

    void showCommentImage();

    void hideCommentImage();

    void hideRefreshing();

    void askReportComment(Comment comment);

    void askRemoveReportComment(ParseObject report);

    void hideDeleteImageButton();

    void showStopSpamCommentsAlert();

    void startLoginActivity();

    void setPaginationEnabled(boolean needToPaginate);

    void setData(List<Comment> comments);

    void scrollToComment(Comment comment);

    void showKeyboard();

    void resetReply();

    void resetInputFields();

    void smoothScrollToComment(String scrollCommentId);

    void animateListToFullAlpha();

    /**
     * The two values reach the view unchanged, although CommentsView$$State stores commentsText in
     * a field named repliedUserName.
     */
    void updateCanPostEnable(String commentsText, Uri imageUri);

    void prepareForReply(Comment replyComment, String replyText);
}
