/*
 * Abstract screen for one comment thread. Subclasses supply the views and the source through
 * abstract getters, and bindView must fill those views before anything reads them. onCreate wires
 * the list and input listeners, hands the presenter a debounced scroll stream that it uses for
 * pagination, and starts the presenter's timer. The presenter then drives the screen back through
 * the CommentsView callbacks, while touches, typing and dialogs call presenter methods. The
 * adapter's highlighted comment is the shared reply target. A picked image is stored on the
 * presenter and previewed, and a login result resumes a post or like that was saved before login.
 */
package com.dalnolin.app.comments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.dalnolin.R;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.app.base.activitymodules.ContentManagerModule;
import com.dalnolin.app.login.LoginActivity;
import com.dalnolin.app.profile.ProfileActivity;
import com.dalnolin.model.entities.Comment;
import com.dalnolin.model.entities.Media;
import com.dalnolin.model.entities.User;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.ParseUtil;
import com.dalnolin.util.Prefs;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.parse.ParseObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public abstract class BaseCommentsActivity extends BaseActivity implements CommentsView {
    protected static final String EXTRA_SOURCE_ID = "id_source_extra";
    protected static final String EXTRA_SCROll_COMMENT_ID = "id_scroll_comment_extra";

    /**
     * The presenter binder assigns this field directly, so it must not be private, and it stays
     * null until the presenter is injected.
     */
    @InjectPresenter
    CommentsPresenter commentsPresenter;

    /**
     * The adapter is read both by the view callbacks and by the scroll observable. Its highlighted
     * comment is the reply target passed along when a comment is posted.
     */
    private final CommentsListAdapter adapter = new CommentsListAdapter();
    protected CommentsListAdapter getAdapter() { return adapter; }

    /**
     * On a picked image, the URI is stored first so that updateCanPostEnable sees it, since an
     * image alone enables posting. The preview is then loaded and the frame shown. An error and a
     * cancel both hide the frame.
     */
    private final ContentManagerModule contentManagerModule =
            new ContentManagerModule(new ContentManagerModule.OnPictureLoadedListener() {
                @Override
                public void onPictureLoaded(Uri uri) {
                    commentsPresenter.setChosenImageUri(uri);
                    commentsPresenter.updateCanPostEnable();
                    ImageLoader.getInstance().displayImage(uri.toString(),
                            getCommentImage());
                    commentsPresenter.showCommentImage();
                }

                @Override
                public void onError(String s) {
                    commentsPresenter.hideCommentImage();
                }

                @Override
                public void onCanceled() {
                    commentsPresenter.hideCommentImage();
                }
            }, false);

    /**
     * Must assign every view that the abstract getters return, because onCreate calls it before
     * any of those getters is used.
     */
    protected abstract void bindView();

    protected abstract RecyclerView getRecyclerView();
    protected abstract EditText getCommentInputTextView();
    protected abstract View getPostCommentButton();
    protected abstract View getAddPhotoButton();
    protected abstract ImageView getCommentImage();

    /**
     * A toolbar title, a toolbar and a swipe layout are optional, and every use of them below
     * checks for null first.
     */
    @Nullable protected abstract TextView getToolbarTitle();
    @Nullable protected abstract Toolbar getToolbar();

    protected abstract FrameLayout getCommentImageFrame();
    protected abstract View getCommentImageDeleteButton();
    protected abstract View getCommentImageDivider();
    @Nullable protected abstract SwipeRefreshLayout getSwipeLayout();

    protected abstract CommentsSourceType getThreadType();
    public abstract String getSourceId();
    public abstract String getScrollCommentId();

    /**
     * The order of steps matters here. Views are bound before initViews uses them. The module is
     * registered before its onCreated call. The scroll observable is handed over only after
     * initViews, because subscribing to it reads the LinearLayoutManager set there.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        registerLifecycleListener(contentManagerModule);
        initViews();
        commentsPresenter.setNextPageObservable(createRecyclerViewScrollObservable());
        contentManagerModule.onCreated(this, savedInstanceState);
        commentsPresenter.startTimer();
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(R.string.comments);
        }
        if (getToolbar() != null) {
            getToolbar().setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            getToolbar().setNavigationOnClickListener(
                    view -> BaseCommentsActivity.this.onBackPressed());
        }
    }

    protected CommentsPresenter getCommentsPresenter() {
        return commentsPresenter;
    }

    @ProvidePresenter
    CommentsPresenter createCommentsPresenter() {
        return new CommentsPresenter(getContext().getContentResolver(), getSourceId(), getScrollCommentId(), getThreadType());
    }

    @Override
    public void animateListToFullAlpha() {
        getRecyclerView().animate().alpha(1F).start();
    }

    @Override
    public void smoothScrollToComment(String commentObjectId) {
        getRecyclerView().smoothScrollToPosition(adapter.findPosition(commentObjectId));
    }

    /**
     * Clears the preview bitmap, the reply highlight and the typed text, but leaves the image
     * frame's visibility unchanged.
     */
    @Override
    public void resetInputFields() {
        getCommentImage().setImageBitmap(null);
        adapter.resetHighlightComment();
        getCommentInputTextView().getText().clear();
    }

    /**
     * Builds the reply alias "First Last, " from the highlighted comment's author and removes
     * every occurrence of it from the input. For example, "Ann Lee, hi" becomes "hi". The cursor
     * is moved to the end only when a highlight existed, and the highlight is cleared in every
     * case.
     */
    @Override
    public void resetReply() {
        if (adapter.getHighlightComment() != null) {
            String replyAliasText = adapter.getHighlightComment().getAuthor().getFirstName()
                    + " " + adapter.getHighlightComment().getAuthor().getLastName() + ", ";
            if (getCommentInputTextView().getText().toString().contains(replyAliasText)) {
                getCommentInputTextView().setText(getCommentInputTextView().getText().toString()
                        .replace(replyAliasText, ""));
            }
        getCommentInputTextView().setSelection(getCommentInputTextView().getText().length());
        }
        adapter.resetHighlightComment();
    }

    /**
     * The cast assumes the LinearLayoutManager set in initViews. The comment's row is placed 100
     * pixels from the top edge.
     */
    @Override
    public void scrollToComment(Comment comment) {
        adapter.setHighlightComment(comment);
        log("scroll to position " + comment);
        ((LinearLayoutManager) getRecyclerView().getLayoutManager()).
        scrollToPositionWithOffset(adapter.findPosition(comment.getObjectId()), 100);
    }

    @Override
    public void showKeyboard() {
        showKeyboard(getCommentInputTextView());
    }

    @Override
    public void showCommentImage() {
        getCommentImageDeleteButton().setVisibility(View.VISIBLE);
        getCommentImageDivider().setVisibility(View.VISIBLE);
        getCommentImageFrame().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCommentImage() {
        getCommentImageDeleteButton().setVisibility(View.GONE);
        getCommentImageDivider().setVisibility(View.GONE);
        getCommentImageFrame().setVisibility(View.GONE);
    }

    /**
     * Any earlier copies of userName are removed first and then it is put in front once, so
     * replying to the same user again does not stack names. With userName "Ann Lee, ", the text
     * "Ann Lee, hi" becomes "hi" and then "Ann Lee, hi". A null userName leaves the text as it is.
     */
    @Override
    public void prepareForReply(Comment comment, String userName) {
        getRecyclerView().smoothScrollToPosition(adapter.findPosition(comment.getObjectId()));
        adapter.setHighlightComment(comment);
        if (userName != null  && getCommentInputTextView().getText().toString().contains(userName)) {
            getCommentInputTextView().setText(getCommentInputTextView().getText().toString()
                    .replace(userName, ""));
        }
        if (userName != null && !getCommentInputTextView().getText().toString().contains(userName)) {
            getCommentInputTextView().setText(userName + getCommentInputTextView().getText().toString());
        }
        getCommentInputTextView().setSelection(getCommentInputTextView().getText().length());
        getCommentInputTextView().requestFocus();
    }

    /**
     * Both cleanups run only when finishing, and the null observable detaches the presenter from
     * this activity's list. A stop that is not finishing keeps the module registered and the
     * observable attached.
     */
    @Override
    public void onStop() {
        if (isFinishing()) {
            unregisterLifecycleListener(contentManagerModule);
            commentsPresenter.setNextPageObservable(null);
        }
        super.onStop();
    }

    @Override
    public void startLoginActivity() {
        // 987 is the login request code checked in onActivityResult
        startActivityForResult(LoginActivity.intent(getContext()), LoginActivity.REQUEST_CODE_LOGIN);
    }

    @Override
    public void showStopSpamCommentsAlert() {
        new AlertDialog.Builder(getContext())
        .setView(R.layout.alert_dialog)
        .setPositiveButton(R.string.ok, null)
        .show();
    }

    protected void initViews() {
        // Long presses are detected by feeding list touches through this detector. The presenter
        // is told to ignore clicks first, so that the user and photo handlers below, which check
        // isIgnoreClicks, skip the click that follows the press.
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener(){
            @Override
            public void onLongPress(MotionEvent e) {
                commentsPresenter.ignoreClicksDelay();
                View child = BaseCommentsActivity.this.getRecyclerView().findChildViewUnder(e.getX(),e.getY());
                if(child != null) {
                    // The layout position of the touched row is used as the adapter index.
                    // onCommentLongClick tolerates the null item this may return.
                    int position = BaseCommentsActivity.this.getRecyclerView().getLayoutManager().getPosition(child);
                    onCommentLongClick(adapter.getItem(position));
                }
            }
        });
        getRecyclerView().addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The detector's return value decides whether the list intercepts the gesture.
                // Plain taps and scrolls pass through unless the detector reports them as handled.
                return gestureDetector.onTouchEvent(e);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setAdapter(adapter);
        // The raw text is sent together with the highlighted comment, which is null when the user
        // is not replying.
        getPostCommentButton().setOnClickListener(
                view -> commentsPresenter.sendCommentRequest(getCommentInputTextView()
                .getText().toString(), adapter.getHighlightComment()));

        getAddPhotoButton().setOnClickListener(
                view -> BaseCommentsActivity.this.onAddPhotoClick());

        if (getSwipeLayout() != null) {
            getSwipeLayout().setOnRefreshListener(
                    () -> BaseCommentsActivity.this.onSwipeRefresh());
        }

        // Every text change recomputes whether the post button is enabled.
        getCommentInputTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BaseCommentsActivity.this.commentsPresenter.updateCanPostEnable();
            }
        });

        // Any touch on the list cancels a pending reply. Returning false leaves the touch
        // unconsumed, so scrolling and item clicks still work.
        getRecyclerView().setOnTouchListener((view, motionEvent) -> {
            commentsPresenter.resetReply();
            return false;
        });

        getCommentImageDeleteButton().setOnClickListener(
                view -> {
                    AnalyticsUtils.uiAction("delete_attached_photo_clicked");
                    commentsPresenter.removePhotoClicked();
        });

        adapter.setOnItemClickListener(commentsPresenter.getOnCommentClickListener());
        adapter.setOnItemCustomClickListener(new CommentsListAdapter.OnItemCustomClickListener() {
            @Override
            public void onUserClicked(User user) {
                if (commentsPresenter.isIgnoreClicks()) return;
                AnalyticsUtils.uiAction("comment_author_profile_clicked");
                startActivity(ProfileActivity.intent(getContext(), user.getObjectId()));
            }

            @Override
            public void onPhotoClicked(Media media) {
                if (commentsPresenter.isIgnoreClicks()) return;
                AnalyticsUtils.uiAction("photo_in_comment_clicked");
                startActivity(PhotoActivity.intent(getContext(), media.getUrl()));
            }
        });
    }

    protected void onSwipeRefresh() {
        commentsPresenter.loadComments();
    }

    /**
     * Because && binds tighter than ||, posting is allowed when any of three conditions holds. The
     * first is non-empty text when there is no alias. The second is text that stays non-empty
     * after the alias is removed. The third is an attached image. For example, with the alias "Ann
     * Lee, ", the text "Ann Lee, " is disabled and "Ann Lee, ok" is enabled. A disabled button is
     * shown at half opacity.
     */
    @Override
    public void updateCanPostEnable(String replyAliasText, Uri uri) {
        String textContent = getCommentInputTextView().getText().toString();
        boolean enable = false;
        if (textContent.length() > 0 && replyAliasText == null
                || replyAliasText != null && textContent.replace(replyAliasText, "").length() > 0
                || uri != null) {
            enable = true;
        }
        getPostCommentButton().setEnabled(enable);
        getPostCommentButton().setAlpha(enable ? 1.0F : 0.5F); 
    }

    /**
     * Incomplete comments and logged-out users get no menu. The user's own comments get the delete
     * menu, and anyone else's comment goes to the presenter's report check.
     */
    private void onCommentLongClick(Comment comment) {
        if (comment == null || comment.getAuthor() == null
                || comment.getAuthor().getObjectId() == null) {
            return;
        }
        if (!Prefs.get().isLogged()) return;
        if (comment.getAuthor().getObjectId().equals(Prefs.get().getLoggedUserObjectId())) {
            showMyCommentsActions(comment);
        } else {
            commentsPresenter.checkReportComment(comment);
        }
    }

    @Override
    public void askRemoveReportComment(final ParseObject report) {
        AnalyticsUtils.uiAction("ask_to_unflag_comment_shown");
        new AlertDialog.Builder(getContext())
            .setTitle(R.string.choose_action)
            .setItems(R.array.comments_unflag,
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        switch (i) {
                            case 0:
                                AnalyticsUtils.uiAction("unflag_comment_clicked");
                                commentsPresenter.removeReport(report);
                                break;
                        }
                    })
            .show();
    }

    @Override
    public void askReportComment(final Comment comment) {
        AnalyticsUtils.uiAction("ask_to_flag_comment_shown");
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.choose_action)
                .setItems(R.array.comments_actions_not_logged,
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            switch (i) {
                                case 0:
                                    AnalyticsUtils.uiAction("flag_comment_clicked");
                                    commentsPresenter.reportComment(comment);
                                    break;
                            }
                        })
                .show();
    }

    /**
     * Item 0 opens a second confirmation dialog rather than deleting at once.
     */
    private void showMyCommentsActions(Comment comment) {
        AnalyticsUtils.uiAction("ask_to_delete_comment_shown");
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.choose_action)
                .setItems(R.array.comments_actions_logged,
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            switch (i) {
                                case 0:
                                    AnalyticsUtils.uiAction("delete_comment_clicked");
                                    askDeleteComment(comment);
                                    break;
                            }
                        })
                .show();
    }

    private void askDeleteComment(final Comment comment) {
        AnalyticsUtils.uiAction("ask_to_delete_comment_shown");
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.delete_this_comment)
                .setPositiveButton(R.string.ok,
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            commentsPresenter.deleteComment(comment);
                        })
                .setNegativeButton(R.string.cancel,
                        (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case LoginActivity.REQUEST_CODE_LOGIN:
                if (resultCode == Activity.RESULT_OK && commentsPresenter.getSavedAction() == CommentsPresenter.Action.POST) {
                    AnalyticsUtils.uiAction("user_logs_in_after_post_comment_clicked");
                    commentsPresenter.sendSavedCommentRequest();
                }
                if (resultCode == Activity.RESULT_OK && commentsPresenter.getSavedAction() == CommentsPresenter.Action.LIKE) {
                    AnalyticsUtils.uiAction("user_logs_in_after_vote_comment_clicked");
                    commentsPresenter.sendSavedLikeComment();
                    commentsPresenter.resetSavedLikeComment();
                    commentsPresenter.resetSavedAction();
                }
                if (resultCode != Activity.RESULT_OK && commentsPresenter.getSavedAction() != null) {
                    switch (commentsPresenter.getSavedAction()) {
                        case LIKE:
                            AnalyticsUtils.uiAction("not_logged_in_vote_comment_clicked");
                            break;
                        case POST:
                            AnalyticsUtils.uiAction("not_logged_in_post_comment_clicked");
                            break;
                    }
                    commentsPresenter.resetSavedAction();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onAddPhotoClick() {
        AnalyticsUtils.uiAction("attach_photo_button_clicked");
        contentManagerModule.addImage(this);
    }

    /**
     * The stream carries the last visible position on each scroll. It passes only when the list
     * holds real items, the final adapter row is visible and pagination is on. That row is stepped
     * back to the row before it, and a reply is swapped for its parent. For example, with 21 rows,
     * position 20 maps to row 19. The stream then drops repeats by object id and waits one second
     * of quiet before emitting.
     */
    private Observable<Comment> createRecyclerViewScrollObservable() {
        return Observable.create(new ScrollPositionObservable(this))
                .filter(firstVisibilityPosition -> adapter.getRealItemCount() > 0
                        && firstVisibilityPosition == adapter.getItemCount() - 1
                        && adapter.isPaginationEnabled())
                .map(itemPosition -> {
                    if (itemPosition > adapter.getItemCount() - 2) {
                        itemPosition--;
                    }
                    Comment comment = adapter.getItem(itemPosition);
                    return comment != null && comment.getRepliedCommentId() != null
                            ? comment.getRepliedComment() : comment;
                })
                .distinctUntilChanged(Comment::getObjectId)
                .debounce(1, TimeUnit.SECONDS);
    }

    @Override
    public void setPaginationEnabled(boolean isPaginationEnabled) {
        adapter.setPaginationEnabled(isPaginationEnabled);
    }

    @Override
    public void setData(List<Comment> comments) {
        adapter.setData(comments);
        log("comments load to adapter");
    }

    @Override
    public void hideRefreshing() {
        if (getSwipeLayout() != null) {
            if (getSwipeLayout().isRefreshing()) {
                getSwipeLayout().post(() -> getSwipeLayout().setRefreshing(false));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getSwipeLayout() != null) {
            if (getSwipeLayout().isRefreshing()) {
                getSwipeLayout().setRefreshing(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.screenOnResume("Comments_Feed_screen");

        if (Prefs.get().canUpdateAchievements()) {
            ParseUtil.createAchievementsObservable()
                    .subscribe();
        }

        if (adapter.getRealItemCount() == 0) {
            commentsPresenter.loadComments();
        } else {
            commentsPresenter.subscribePaginationAndIntervalObservables();
        }
    }
}
