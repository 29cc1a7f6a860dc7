/*
 * Records each CommentsView call as a command and passes it on to the attached views, so a view
 * that attaches later can be brought up to date by replaying the queue. Each interface method
 * builds a ViewCommand subclass holding its arguments and hands it to mViewCommands.beforeApply,
 * where AddToEndSingleStrategy keeps just the latest command of that kind. It then calls the same
 * method on each view in mViews and finishes with afterApply. With no view attached, the method
 * returns right after queuing, so the call is only stored. A command's apply method is the path
 * used later, when a stored call is replayed onto a newly attached view.
 */
package com.dalnolin.app.comments;

import android.net.Uri;
import android.view.View;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.dalnolin.model.entities.Comment;
import com.parse.ParseObject;

import java.util.List;

/**
 * The presenter talks to this object as if it were the view: each method reaches any attached
 * CommentsView now and is also remembered in mViewCommands, both fields held by the MvpViewState
 * base.
 */
public class CommentsView$$State extends MvpViewState<com.dalnolin.app.comments.CommentsView> implements com.dalnolin.app.comments.CommentsView
{
    /**
     * Command with no arguments whose apply replays showCommentImage on a view that attaches after
     * the original call; every command class below has the same shape with its own method.
     */
    public class ShowCommentImageCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        ShowCommentImageCommand()
        {
            // The first argument is the command's tag, here the method name, and the strategy
            // class decides how it sits in the queue: with AddToEndSingleStrategy an earlier
            // queued command of the same kind is dropped and this one goes to the end, so only the
            // latest showCommentImage is replayed.
            super("showCommentImage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.showCommentImage();
        }
    }

    @Override
    public void showCommentImage()
    {
        // Built before any view is touched so the call can be queued even when nothing is
        // attached.
        ShowCommentImageCommand showCommentImageCommand = new ShowCommentImageCommand();
        // Queuing happens first and unconditionally; moving it below the empty-view check would
        // lose calls made while no view is attached.
        mViewCommands.beforeApply(showCommentImageCommand);

        // With no attached view the call ends here: the command stays queued for the next attach,
        // and afterApply is skipped.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        // Each attached view receives the call directly, in mViews iteration order.
        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.showCommentImage();
        }

        // Reached only after every view has been updated; AddToEndSingleStrategy leaves the
        // delivered command in the queue, which is why a view attaching later still receives it.
        mViewCommands.afterApply(showCommentImageCommand);
    }

    /**
     * Queued separately from ShowCommentImageCommand, so a view attaching later may receive both,
     * in the order the two were last called.
     */
    public class HideCommentImageCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        HideCommentImageCommand()
        {
            super("hideCommentImage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.hideCommentImage();
        }
    }

    @Override
    public void hideCommentImage()
    {
        HideCommentImageCommand hideCommentImageCommand = new HideCommentImageCommand();
        mViewCommands.beforeApply(hideCommentImageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.hideCommentImage();
        }

        mViewCommands.afterApply(hideCommentImageCommand);
    }

    /**
     * Replays hideRefreshing on a view that attaches after the call.
     */
    public class HideRefreshingCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        HideRefreshingCommand()
        {
            super("hideRefreshing", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.hideRefreshing();
        }
    }

    @Override
    public void hideRefreshing()
    {
        HideRefreshingCommand hideRefreshingCommand = new HideRefreshingCommand();
        mViewCommands.beforeApply(hideRefreshingCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.hideRefreshing();
        }

        mViewCommands.afterApply(hideRefreshingCommand);
    }

    /**
     * Holds the Comment given to askReportComment; replay passes that same object reference to the
     * view, so changes made to the Comment after the call are what a later view sees.
     */
    public class AskReportCommentCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        public final Comment comment;

        AskReportCommentCommand(Comment comment)
        {
            super("askReportComment", AddToEndSingleStrategy.class);
            this.comment = comment;
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.askReportComment(comment);
        }
    }

    @Override
    public void askReportComment(Comment comment)
    {
        // The argument is captured into the command here, before delivery, so the queued call
        // matches what the attached views receive now.
        AskReportCommentCommand askReportCommentCommand = new AskReportCommentCommand(comment);
        mViewCommands.beforeApply(askReportCommentCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.askReportComment(comment);
        }

        mViewCommands.afterApply(askReportCommentCommand);
    }

    /**
     * Carries the ParseObject report given to askRemoveReportComment; replay hands the same object
     * to a later view, which is then asked again about that report.
     */
    public class AskRemoveReportCommentCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        public final ParseObject parseReport;

        AskRemoveReportCommentCommand(ParseObject parseReport)
        {
            super("askRemoveReportComment", AddToEndSingleStrategy.class);
            this.parseReport = parseReport;
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.askRemoveReportComment(parseReport);
        }
    }

    @Override
    public void askRemoveReportComment(ParseObject parseReport)
    {
        AskRemoveReportCommentCommand askRemoveReportCommentCommand = new AskRemoveReportCommentCommand(parseReport);
        mViewCommands.beforeApply(askRemoveReportCommentCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.askRemoveReportComment(parseReport);
        }

        mViewCommands.afterApply(askRemoveReportCommentCommand);
    }

    /**
     * Replays hideDeleteImageButton on any view that attaches after the call.
     */
    public class HideDeleteImageButtonCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        HideDeleteImageButtonCommand()
        {
            super("hideDeleteImageButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.hideDeleteImageButton();
        }
    }

    @Override
    public void hideDeleteImageButton()
    {
        HideDeleteImageButtonCommand hideDeleteImageButtonCommand = new HideDeleteImageButtonCommand();
        mViewCommands.beforeApply(hideDeleteImageButtonCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.hideDeleteImageButton();
        }

        mViewCommands.afterApply(hideDeleteImageButtonCommand);
    }

    /**
     * Because a delivered command stays queued, a view that attaches after this call is shown the
     * stop-spam alert again.
     */
    public class ShowStopSpamCommentsAlertCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        ShowStopSpamCommentsAlertCommand()
        {
            super("showStopSpamCommentsAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.showStopSpamCommentsAlert();
        }
    }

    @Override
    public void showStopSpamCommentsAlert()
    {
        ShowStopSpamCommentsAlertCommand showStopSpamCommentsAlertCommand = new ShowStopSpamCommentsAlertCommand();
        mViewCommands.beforeApply(showStopSpamCommentsAlertCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.showStopSpamCommentsAlert();
        }

        mViewCommands.afterApply(showStopSpamCommentsAlertCommand);
    }

    /**
     * Queued like the rest, so a view attaching after the call receives startLoginActivity again.
     */
    public class StartLoginActivityCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        StartLoginActivityCommand()
        {
            super("startLoginActivity", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.startLoginActivity();
        }
    }

    @Override
    public void startLoginActivity()
    {
        StartLoginActivityCommand startLoginActivityCommand = new StartLoginActivityCommand();
        mViewCommands.beforeApply(startLoginActivityCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.startLoginActivity();
        }

        mViewCommands.afterApply(startLoginActivityCommand);
    }

    /**
     * Field enable stores the needToPaginate flag; since a newer command of the same kind replaces
     * the queued one, only the last value is replayed, e.g. calls with true then false replay just
     * false.
     */
    public class SetPaginationEnabledCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        public final boolean enable;

        SetPaginationEnabledCommand(boolean enable)
        {
            super("setPaginationEnabled", AddToEndSingleStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.setPaginationEnabled(enable);
        }
    }

    @Override
    public void setPaginationEnabled(boolean needToPaginate)
    {
        SetPaginationEnabledCommand setPaginationEnabledCommand = new SetPaginationEnabledCommand(needToPaginate);
        mViewCommands.beforeApply(setPaginationEnabledCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.setPaginationEnabled(needToPaginate);
        }

        mViewCommands.afterApply(setPaginationEnabledCommand);
    }

    /**
     * Keeps the List reference given to setData, not a snapshot of its contents, so a replay hands
     * over the list as it stands at that moment; only the most recent list is replayed.
     */
    public class SetDataCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        public final List<Comment> comments;

        SetDataCommand(List<Comment> comments)
        {
            super("setData", AddToEndSingleStrategy.class);
            this.comments = comments;
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.setData(comments);
        }
    }

    @Override
    public void setData(List<Comment> comments)
    {
        SetDataCommand setDataCommand = new SetDataCommand(comments);
        mViewCommands.beforeApply(setDataCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.setData(comments);
        }

        mViewCommands.afterApply(setDataCommand);
    }

    /**
     * Holds the Comment to scroll to; on replay a newly attached view scrolls to the last
     * requested comment.
     */
    public class ScrollToCommentCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        public final Comment comment;

        ScrollToCommentCommand(Comment comment)
        {
            super("scrollToComment", AddToEndSingleStrategy.class);
            this.comment = comment;
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.scrollToComment(comment);
        }
    }

    @Override
    public void scrollToComment(Comment comment)
    {
        ScrollToCommentCommand scrollToCommentCommand = new ScrollToCommentCommand(comment);
        mViewCommands.beforeApply(scrollToCommentCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.scrollToComment(comment);
        }

        mViewCommands.afterApply(scrollToCommentCommand);
    }

    /**
     * No-argument keyboard command; the overload taking a View has its own class,
     * ShowKeyboard1Command, further down.
     */
    public class ShowKeyboardCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        ShowKeyboardCommand()
        {
            super("showKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.showKeyboard();
        }
    }

    @Override
    public void showKeyboard()
    {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand();
        mViewCommands.beforeApply(showKeyboardCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.showKeyboard();
        }

        mViewCommands.afterApply(showKeyboardCommand);
    }

    /**
     * Queued independently of PrepareForReplyCommand, so both can sit in the queue and are
     * replayed in the order they were last issued.
     */
    public class ResetReplyCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        ResetReplyCommand()
        {
            super("resetReply", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.resetReply();
        }
    }

    @Override
    public void resetReply()
    {
        ResetReplyCommand resetReplyCommand = new ResetReplyCommand();
        mViewCommands.beforeApply(resetReplyCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.resetReply();
        }

        mViewCommands.afterApply(resetReplyCommand);
    }

    /**
     * Replays resetInputFields on a view attaching after the call.
     */
    public class ResetInputFieldsCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        ResetInputFieldsCommand()
        {
            super("resetInputFields", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.resetInputFields();
        }
    }

    @Override
    public void resetInputFields()
    {
        ResetInputFieldsCommand resetInputFieldsCommand = new ResetInputFieldsCommand();
        mViewCommands.beforeApply(resetInputFieldsCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.resetInputFields();
        }

        mViewCommands.afterApply(resetInputFieldsCommand);
    }

    /**
     * Stores the comment id string rather than a Comment, unlike ScrollToCommentCommand; a null id
     * is stored and passed on as it is.
     */
    public class SmoothScrollToCommentCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        public final String commentObjectId;

        SmoothScrollToCommentCommand(String commentObjectId)
        {
            super("smoothScrollToComment", AddToEndSingleStrategy.class);
            this.commentObjectId = commentObjectId;
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.smoothScrollToComment(commentObjectId);
        }
    }

    @Override
    public void smoothScrollToComment(String commentObjectId)
    {
        SmoothScrollToCommentCommand smoothScrollToCommentCommand = new SmoothScrollToCommentCommand(commentObjectId);
        mViewCommands.beforeApply(smoothScrollToCommentCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.smoothScrollToComment(commentObjectId);
        }

        mViewCommands.afterApply(smoothScrollToCommentCommand);
    }

    /**
     * Replays animateListToFullAlpha on a view attaching after the call.
     */
    public class AnimateListToFullAlphaCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        AnimateListToFullAlphaCommand()
        {
            super("animateListToFullAlpha", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.animateListToFullAlpha();
        }
    }

    @Override
    public void animateListToFullAlpha()
    {
        AnimateListToFullAlphaCommand animateListToFullAlphaCommand = new AnimateListToFullAlphaCommand();
        mViewCommands.beforeApply(animateListToFullAlphaCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.animateListToFullAlpha();
        }

        mViewCommands.afterApply(animateListToFullAlphaCommand);
    }

    /**
     * Field repliedUserName receives the commentsText argument and chosenImageUri receives
     * imageUri; apply passes them back in that same order, so a later view sees the original two
     * values.
     */
    public class UpdateCanPostEnableCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        public final String repliedUserName;
        public final Uri chosenImageUri;

        UpdateCanPostEnableCommand(String repliedUserName, Uri chosenImageUri)
        {
            super("updateCanPostEnable", AddToEndSingleStrategy.class);
            this.repliedUserName = repliedUserName;
            this.chosenImageUri = chosenImageUri;
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.updateCanPostEnable(repliedUserName, chosenImageUri);
        }
    }

    @Override
    public void updateCanPostEnable(String commentsText, Uri imageUri)
    {
        UpdateCanPostEnableCommand updateCanPostEnableCommand = new UpdateCanPostEnableCommand(commentsText, imageUri);
        mViewCommands.beforeApply(updateCanPostEnableCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.updateCanPostEnable(commentsText, imageUri);
        }

        mViewCommands.afterApply(updateCanPostEnableCommand);
    }

    /**
     * Field repliedUserName holds the replyText argument; apply hands replyComment and that text
     * back in the order prepareForReply takes them.
     */
    public class PrepareForReplyCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        public final Comment replyComment;
        public final String repliedUserName;

        PrepareForReplyCommand(Comment replyComment, String repliedUserName)
        {
            super("prepareForReply", AddToEndSingleStrategy.class);
            this.replyComment = replyComment;
            this.repliedUserName = repliedUserName;
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.prepareForReply(replyComment, repliedUserName);
        }
    }

    @Override
    public void prepareForReply(Comment replyComment, String replyText)
    {
        PrepareForReplyCommand prepareForReplyCommand = new PrepareForReplyCommand(replyComment, replyText);
        mViewCommands.beforeApply(prepareForReplyCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.prepareForReply(replyComment, replyText);
        }

        mViewCommands.afterApply(prepareForReplyCommand);
    }

    /**
     * Replays hideKeyboard, a method CommentsView does not declare itself but inherits through
     * BaseMvpView.
     */
    public class HideKeyboardCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        HideKeyboardCommand()
        {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.hideKeyboard();
        }
    }

    @Override
    public void hideKeyboard()
    {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        mViewCommands.beforeApply(hideKeyboardCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Paired with HideProgressAlertCommand; both stay queued, so a late view receives them in the
     * order they were last called and ends in the state of whichever came last.
     */
    public class ShowProgressAlertCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        ShowProgressAlertCommand()
        {
            super("showProgressAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.showProgressAlert();
        }
    }

    @Override
    public void showProgressAlert()
    {
        ShowProgressAlertCommand showProgressAlertCommand = new ShowProgressAlertCommand();
        mViewCommands.beforeApply(showProgressAlertCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.showProgressAlert();
        }

        mViewCommands.afterApply(showProgressAlertCommand);
    }

    public class HideProgressAlertCommand extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        HideProgressAlertCommand()
        {
            super("hideProgressAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.hideProgressAlert();
        }
    }

    @Override
    public void hideProgressAlert()
    {
        HideProgressAlertCommand hideProgressAlertCommand = new HideProgressAlertCommand();
        mViewCommands.beforeApply(hideProgressAlertCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.hideProgressAlert();
        }

        mViewCommands.afterApply(hideProgressAlertCommand);
    }

    /**
     * Covers the showKeyboard(View) overload; it reuses the tag showKeyboard but is a separate
     * class from ShowKeyboardCommand, and it keeps the View reference for replay.
     */
    public class ShowKeyboard1Command extends ViewCommand<com.dalnolin.app.comments.CommentsView>
    {
        public final View v;

        ShowKeyboard1Command(View v)
        {
            super("showKeyboard", AddToEndSingleStrategy.class);
            this.v = v;
        }

        @Override
        public void apply(com.dalnolin.app.comments.CommentsView mvpView)
        {
            mvpView.showKeyboard(v);
        }
    }

    @Override
    public void showKeyboard(View v)
    {
        ShowKeyboard1Command showKeyboard1Command = new ShowKeyboard1Command(v);
        mViewCommands.beforeApply(showKeyboard1Command);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.dalnolin.app.comments.CommentsView view : mViews)
        {
            view.showKeyboard(v);
        }

        mViewCommands.afterApply(showKeyboard1Command);
    }
}
