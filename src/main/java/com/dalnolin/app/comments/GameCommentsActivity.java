/*
 * Hosts the comments thread for one match and adds a predictions panel as the list's header row.
 * The match id and an optional comment id to scroll to arrive as intent extras, exposed through
 * getSourceId and getScrollCommentId; the id also seeds PredictionsPresenter. The base class
 * reaches each widget through the getter overrides, all of which read from the data binding
 * created in bindView. The PredictionsMvpView callbacks update predictionsView and then notify
 * adapter position 0. A swipe refresh reloads both the comments and the user's prediction answers.
 */
package com.dalnolin.app.comments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.dalnolin.R;
import com.dalnolin.app.login.LoginActivity;
import com.dalnolin.app.predictions.PredictionsMvpView;
import com.dalnolin.app.predictions.PredictionsPresenter;
import com.dalnolin.app.widget.prediction.PredictionsView;
import com.dalnolin.databinding.ActivityCommentsBinding;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.Prediction;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class GameCommentsActivity extends BaseCommentsActivity implements PredictionsMvpView {

    //region Static
    public static Intent intent(Context context, String matchId) {
        // Delegates with a null scroll id, which getScrollCommentId later returns as is.
        return intent(context, matchId, null);
    }

    public static Intent intent(Context context, String matchId, @Nullable String scrollCommentId) {
        Intent intent = new Intent(context, GameCommentsActivity.class);
        // These extra keys are read back by getSourceId and getScrollCommentId; changing one side
        // without the other breaks the lookup.
        intent.putExtra("id_source_extra", matchId);
        intent.putExtra("id_scroll_comment_extra", scrollCommentId);
        return intent;
    }
    //endregion

    private ActivityCommentsBinding binding;

    /**
     * Assigned by the presenter binder, which obtains the instance from
     * providePredictionPresenter.
     */
    @InjectPresenter
    PredictionsPresenter predictionPresenter;

    private PredictionsView predictionsView;

    @Override
    protected CommentsSourceType getThreadType() {
        return CommentsSourceType.GAME;
    }

    @ProvidePresenter
    protected PredictionsPresenter providePredictionPresenter() {
        // Uses getSourceId, which turns a missing extra into an empty string, so the presenter
        // never receives a null id.
        return new PredictionsPresenter(getSourceId());
    }

    @Override
    protected void bindView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comments);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    protected TextView getToolbarTitle() {
        return binding.toolbarTitle;
    }

    @Override
    protected EditText getCommentInputTextView() {
        return binding.comments.inputText;
    }

    @Override
    public void hideDeleteImageButton() {
        binding.comments.delete.setVisibility(View.GONE);
    }

    @Override
    protected View getPostCommentButton() {
        return binding.comments.postCommentTextView;
    }

    @Override
    protected View getAddPhotoButton() {
        return binding.comments.addPhoto;
    }

    @Override
    protected View getCommentImageDeleteButton() {
        return binding.comments.delete;
    }

    @Override
    protected View getCommentImageDivider() {
        return binding.comments.divider;
    }

    @Override
    protected SwipeRefreshLayout getSwipeLayout() {
        return binding.comments.swipeLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.comments.recyclerView;
    }

    @Override
    protected FrameLayout getCommentImageFrame() {
        return binding.comments.imageFrame;
    }

    @Override
    protected ImageView getCommentImage() {
        return binding.comments.commentImage;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The binding is released only when the activity is finishing; a stop without finishing
        // keeps it for when the screen is shown again.
        if (isFinishing()) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void showStart(@Nullable Match match) {
        // predictionsView is only assigned in onCreate after super.onCreate, so a callback
        // arriving before that finds it null and is ignored; after the update, position 0 is
        // notified so the list rebinds that row.
        if (predictionsView != null) {
            predictionsView.showStart(match);
            getAdapter().notifyItemChanged(0);
        }
    }

    @Override
    public void showChoose(@NotNull Prediction prediction) {
        if (predictionsView != null) {
            predictionsView.showChoose(prediction);
            getAdapter().notifyItemChanged(0);
        }
    }

    @Override
    public void showSuccess(@NotNull Prediction prediction) {
        if (predictionsView != null) {
            predictionsView.showSuccess(prediction);
            getAdapter().notifyItemChanged(0);
        }
    }

    @Override
    public void showMessage(@NotNull String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageResId) {
        Toast.makeText(getContext(), messageResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFailed() {
        if (predictionsView != null) {
            predictionsView.showFailed();
            getAdapter().notifyItemChanged(0);
        }
    }

    private boolean isPredictionsVisible() {
        // The header holder doubles as the visibility flag: a non-null holder means the panel is
        // shown.
        return getAdapter().getHeaderViewHolder() != null;
    }

    @Override
    public void changeVisibility(boolean visible) {
        // Skips when nothing changes; for example, changeVisibility(true) while a header already
        // exists would otherwise wrap predictionsView in a second holder.
        if (isPredictionsVisible() == visible) {
            return;
        }

        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; passing null
        // removes the header.
        getAdapter().setHeaderViewHolder(visible ? new RecyclerView.ViewHolder(predictionsView) {
        } : null);
    }

    @Override
    public void showSendProgress(@Nullable Integer answerId) {
        if (predictionsView != null) {
            predictionsView.showProgress(answerId);
            getAdapter().notifyItemChanged(0);
        }
    }

    @Override
    public String getSourceId() {
        // A missing extra becomes an empty string rather than null.
        return getIntent().getStringExtra("id_source_extra") == null
                ? ""
                : getIntent().getStringExtra("id_source_extra");
    }

    @Override
    public String getScrollCommentId() {
        // May be null when the activity was started through the two-argument intent helper.
        return getIntent().getStringExtra("id_scroll_comment_extra");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate; the answer click listener forwards the clicked value to
        // the presenter.
        predictionsView = new PredictionsView(this);
        predictionsView.setAnswerClickListener(integer -> {
            predictionPresenter.onClickAnswer(integer);
            // The listener is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showLoginScreen() {
        startActivity(LoginActivity.intent(this));
    }

    @Override
    protected void onSwipeRefresh() {
        // After the base refresh the prediction answers are reloaded too, so one swipe updates
        // both the thread and the panel.
        super.onSwipeRefresh();
        predictionPresenter.updateMyAnswers();
    }
}
