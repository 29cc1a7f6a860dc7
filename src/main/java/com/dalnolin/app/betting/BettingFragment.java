/*
 * Shows one kind of bet on a match as a home-versus-away pair of buttons, with the BettingStrategy
 * (money line, spread or total) carried in the fragment's arguments. The presenter is built from
 * that strategy and drives the screen through the BettingView methods, and clicks, typed amounts
 * and back presses go back to it. showInputCps puts an amount input with a hint and a prize line
 * in place of the team buttons, and hideInputCps restores the buttons. Layout listeners on the two
 * titles tell the presenter when a name is cut off, and showTeamAlias then puts a shorter text in
 * place. The host activity must implement OnClickSubmitListener.
 */
package com.dalnolin.app.betting;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.dalnolin.R;
import com.dalnolin.app.base.BaseFragment;
import com.dalnolin.app.base.OnBackFragmentListener;
import com.dalnolin.app.betting.strategy.BettingStrategy;
import com.dalnolin.app.betting.strategy.MoneyLineBetting;
import com.dalnolin.app.betting.strategy.SpreadBetting;
import com.dalnolin.app.betting.strategy.TotalBetting;
import com.dalnolin.app.login.LoginActivity;
import com.dalnolin.app.widget.SimpleTextWatcher;
import com.dalnolin.databinding.FragmentBettingBinding;
import com.dalnolin.model.entities.BetEntity;
import com.dalnolin.util.ImageUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BettingFragment extends BaseFragment implements OnBackFragmentListener, BettingView, ImageLoadingListener {
    /**
     * Bundle key that carries the serialized strategy from newInstance to provideBettingPresenter.
     */
    private static final String EXTRA_STRATEGY = "strategy_extra";
    /**
     * Must not be private, because the presenter binder in the same package assigns it directly.
     */
    @InjectPresenter
    BettingPresenter presenter;
    private FragmentBettingBinding binding;
    /**
     * The host activity, captured in onViewCreated and asked to refresh the balance in
     * sendUpdateBalance.
     */
    private OnClickSubmitListener listener;
    /**
     * One ellipsis listener per title. Each is null until the first showTeamTitle for that team,
     * and both are reset to null for each new view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener homeListener;
    private ViewTreeObserver.OnGlobalLayoutListener awayListener;

    public static Fragment moneyLineInstance(MatchInfo info) {
        return newInstance(new MoneyLineBetting(info));
    }

    public static Fragment spreadInstance(MatchInfo info) {
        return newInstance(new SpreadBetting(info));
    }

    public static Fragment totalInstance(MatchInfo info) {
        return newInstance(new TotalBetting(info));
    }

    /**
     * The strategy is kept in the arguments because the framework saves and restores arguments
     * when it recreates a fragment, so the presenter can be rebuilt later.
     */
    private static Fragment newInstance(BettingStrategy strategy) {
        Fragment fragment = new BettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_STRATEGY, strategy);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The library calls this through the binder to create the presenter. The fragment must come
     * from one of the factory methods; with null arguments the getSerializable call throws.
     */
    @ProvidePresenter
    BettingPresenter provideBettingPresenter() {
        return new BettingPresenter((BettingStrategy) getArguments().getSerializable(EXTRA_STRATEGY));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_betting, container, false);
        // A new binding means new title views, so the old listeners are dropped here and
        // showTeamTitle registers fresh ones on the new titles.
        homeListener = null;
        awayListener = null;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fails at once if the host activity can't receive balance updates.
        if (!(getActivity() instanceof OnClickSubmitListener)) {
            throw new NullPointerException("You need implement interface for activity" + OnClickSubmitListener.class);
        }
        listener = (OnClickSubmitListener) getActivity();

        // The title currently on screen, a full name, an alias or an over/under label, is sent
        // with the click.
        binding.homeTeamButton.setOnClickListener(v -> presenter.onClickedBettingButton(Team.HOME, binding.homeTitle.getText().toString()));

        binding.awayTeamButton.setOnClickListener(v -> presenter.onClickedBettingButton(Team.AWAY, binding.awayTitle.getText().toString()));

        binding.submitButton.setOnClickListener(v -> presenter.onClickedSubmit(binding.inputCps.getText().toString()));

        // Tapping the hint focuses the field again, opens the keyboard and resends the current
        // text.
        binding.hintCps.setOnClickListener(v -> inputClick());

        binding.inputCps.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is forwarded, including one that leaves the field empty.
                presenter.onInputTextChange(s);
            }
        });
    }

    @Override
    public void showAwayTeamPoints(String points) {
        // An empty value shows the placeholder string instead of a blank label. The value must not
        // be null.
        if (points.isEmpty()) {
            binding.awayPoints.setText(R.string.empty_points);
        } else {
            binding.awayPoints.setText(points);
        }
    }

    @Override
    public void showTeamTitle(Team team, String title) {
        switch (team) {
            case HOME:
                // The listener is created and registered only once per view, so repeated title
                // updates don't stack up listeners.
                if (homeListener == null) {
                    // Runs after every layout pass. If the last line of the title has any
                    // ellipsized characters, the name didn't fit and the presenter is told for
                    // that team.
                    homeListener = () -> {
                        Layout layout = binding.homeTitle.getLayout();
                        // getLayout stays null until the TextView has been laid out once.
                        if (layout != null) {
                            int lines = layout.getLineCount();
                            if (lines > 0) {
                                if (layout.getEllipsisCount(lines - 1) > 0) {
                                    presenter.ellipsizeTitle(Team.HOME);
                                }
                            }
                        }
                    };
                    addEllipsizeListener(binding.homeTitle, homeListener);
                }
                // The text is set after the listener is registered, so the layout pass it causes
                // is checked.
                binding.homeTitle.setText(title);
                break;
            case AWAY:
                if (awayListener == null) {
                    awayListener = () -> {
                        Layout layout = binding.awayTitle.getLayout();
                        if (layout != null) {
                            int lines = layout.getLineCount();
                            if (lines > 0) {
                                if (layout.getEllipsisCount(lines - 1) > 0) {
                                    presenter.ellipsizeTitle(Team.AWAY);
                                }
                            }
                        }
                    };
                    addEllipsizeListener(binding.awayTitle, awayListener);
                }
                binding.awayTitle.setText(title);
                break;
        }
    }

    @Override
    public void showTeamAlias(Team team, String alias) {
        // A null or empty alias leaves the full title and its listener in place.
        if (TextUtils.isEmpty(alias)) {
            return;
        }

        switch (team) {
            case HOME:
                if (homeListener != null) {
                    // The listener is removed so the alias isn't measured and reported again. The
                    // field keeps its value, so a later showTeamTitle on this view won't register
                    // the listener a second time.
                    binding.homeTitle.getViewTreeObserver().removeOnGlobalLayoutListener(homeListener);
                }
                binding.homeTitle.setText(alias);
                break;
            case AWAY:
                if (awayListener != null) {
                    binding.awayTitle.getViewTreeObserver().removeOnGlobalLayoutListener(awayListener);
                }
                binding.awayTitle.setText(alias);
                break;
        }
    }

    private void addEllipsizeListener(TextView view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    @Override
    public void showHomeTeamPoints(String points) {
        if (points.isEmpty()) {
            binding.homePoints.setText(R.string.empty_points);
        } else {
            binding.homePoints.setText(points);
        }
    }

    @Override
    public void showHomeTeamLogo(String url) {
        // The icon becomes visible only when the load succeeds. On error, onError does nothing, so
        // the icon keeps whatever visibility it had.
        Picasso.with(getContext())
                .load(ImageUtils.getLogoTeamNbaPath(url))
                .into(binding.homeIcon, new Callback() {
                    @Override
                    public void onSuccess() {
                        binding.homeIcon.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public void showProgress() {
        // While a submit is in progress the spinner replaces the submit button, so the button
        // can't be pressed again.
        binding.submitButton.setVisibility(View.GONE);
        binding.submitProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.submitButton.setVisibility(View.VISIBLE);
        binding.submitProgress.setVisibility(View.GONE);
    }

    @Override
    public void showAwayTeamLogo(String url) {
        Picasso.with(getContext())
                .load(ImageUtils.getLogoTeamNbaPath(url))
                .into(binding.awayIcon, new Callback() {
                    @Override
                    public void onSuccess() {
                        binding.awayIcon.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public void showHomeButtonBackground(int backgroundColor, boolean clickable) {
        // SRC mode paints the given color in place of the background's own colors rather than
        // blending with them. Disabling the button also stops its clicks.
        binding.homeTeamButton.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC);
        binding.homeTeamButton.setEnabled(clickable);
    }

    @Override
    public void showAwayButtonBackground(int backgroundColor, boolean clickable) {
        binding.awayTeamButton.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC);
        binding.awayTeamButton.setEnabled(clickable);
    }

    @Override
    public void showInputCps(String maxCps) {
        // The maximum amount is inserted into the hint's format string.
        String hint = getString(R.string.hint_betting_cps, maxCps);
        binding.hintCps.setText(hint);

        binding.inputContainer.setVisibility(View.VISIBLE);
        binding.prizeMessage.setVisibility(View.VISIBLE);

        // Focuses the field, opens the keyboard and reports any text left over from an earlier
        // input, so the prize line is filled straight away.
        inputClick();

        // The divider and both team buttons stay hidden while the input is open; hideInputCps
        // shows them again.
        binding.divider.setVisibility(View.GONE);
        binding.homeTeamButton.setVisibility(View.GONE);
        binding.awayTeamButton.setVisibility(View.GONE);
    }

    private void inputClick() {
        // Sends whatever text is in the field, which may be empty.
        presenter.onInputTextChange(binding.inputCps.getText());
        binding.inputCps.requestFocus();
        showKeyboard(binding.inputCps);
    }

    @Override
    public void showWillWonPrize(int prize) {
        // A prize of zero or less shows "--". Otherwise the number goes into the will-won string,
        // so 150 shows that string with 150.
        binding.prizeMessage.setText(prize <= 0 ? "--" : getString(R.string.betting_hint_will_won, prize));
    }

    @Override
    public void hideInputCps() {
        // Does nothing when the input is already hidden, so the keyboard and the views are touched
        // only when closing an open input.
        if (binding.inputContainer.getVisibility() == View.VISIBLE) {
            hideKeyboard();

            binding.divider.setVisibility(View.VISIBLE);
            binding.homeTeamButton.setVisibility(View.VISIBLE);
            binding.awayTeamButton.setVisibility(View.VISIBLE);

            binding.inputContainer.setVisibility(View.GONE);
            binding.prizeMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTotalMode() {
        // A total bet is over or under, so the two labels become Over and Under, with up and down
        // arrows in place of team logos.
        binding.homeTitle.setText(R.string.over);
        binding.awayTitle.setText(R.string.under);

        binding.awayIcon.setImageResource(R.drawable.ic_arrow_drop_down_white_24dp);
        binding.awayIcon.setVisibility(View.VISIBLE);

        binding.homeIcon.setImageResource(R.drawable.ic_arrow_drop_up_white_24dp);
        binding.homeIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackClick() {
        // Returns whether the amount input was open, and passes the same flag to the presenter.
        boolean back = binding.inputContainer.getVisibility() == View.VISIBLE;
        presenter.onClickedBack(back);
        return back;
    }

    /**
     * Image-loader callbacks: a failed load hides the target view, a finished one shows it, and a
     * start or a cancel changes nothing.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void sendUpdateBalance() {
        // The null check covers a call that arrives before onViewCreated has set the listener.
        if (listener != null) {
            listener.updateBalance();
        }
    }

    @Override
    public void showSuccess(Team team, int betPoints, String winPoints) {
        // A placed bet hides the divider, this side's points and the other side's button, and
        // shows the bet and win amounts, so only the chosen side is left.
        switch (team) {
            case HOME:
                // betPoints and winPoints fill the betting_cps format, so 50 and "120" show both
                // amounts in that string.
                binding.successHomePoints.setText(getString(R.string.betting_cps, betPoints, winPoints));

                binding.successHomePoints.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.GONE);
                binding.homePoints.setVisibility(View.GONE);

                binding.awayTeamButton.setVisibility(View.GONE);
                break;
            case AWAY:
                binding.successAwayPoints.setText(getString(R.string.betting_cps, betPoints, winPoints));

                binding.successAwayPoints.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.GONE);
                binding.awayPoints.setVisibility(View.GONE);

                binding.homeTeamButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showWon(int points) {
        binding.prizeMessage.setVisibility(View.VISIBLE);
        // The won amount is turned into a string before it goes into u_won_cps.
        binding.prizeMessage.setText(getString(R.string.u_won_cps, String.valueOf(points)));
        setDrawablePrize(R.drawable.thumb_up_light);
    }

    @Override
    public void showLose() {
        binding.prizeMessage.setVisibility(View.VISIBLE);
        binding.prizeMessage.setText(getString(R.string.lose_bet));
        setDrawablePrize(R.drawable.thumb_down_light);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(@StringRes int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAlertDialog(@StringRes int title, @StringRes int message) {
        // getActivity is null while the fragment is detached, and the dialog is then skipped.
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, (dialog1, d) -> dialog1.dismiss())
                    .show();
        }
    }

    @Override
    public void showLoginActivity() {
        // Skipped when the fragment has no context, because no intent can be built then.
        if (getContext() != null) {
            startActivity(LoginActivity.intent(getContext()));
        }
    }

    /**
     * Lets the owning screen push new team points into the presenter. The presenter must already
     * be bound.
     */
    public void updatePoints(Double home, Double away) {
        presenter.updatePoints(home, away);
    }

    /**
     * Passes the user's placed bets to the presenter, which decides what the view shows.
     */
    public void updateSuccess(List<BetEntity> successes) {
        presenter.updateSuccess(successes);
    }

    /**
     * Puts the thumb icon at the start of the prize text and does nothing without a context. From
     * API 17 on, relative placement is used, so the icon goes on the right in right-to-left
     * layouts.
     */
    private void setDrawablePrize(@DrawableRes int drawableRes) {
        Context context = getContext();
        if (context == null) return;
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            // mutate gives this drawable its own state, so later changes to it don't affect other
            // drawables loaded from the same resource.
            drawable.mutate();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                binding.prizeMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            } else {
                binding.prizeMessage.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
    }

    /**
     * Chooses which side a view call applies to.
     */
    enum Team {
        HOME, AWAY
    }

    /**
     * The host activity must implement this, or onViewCreated throws.
     */
    interface OnClickSubmitListener {
        void updateBalance();
    }
}
