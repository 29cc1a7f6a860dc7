/*
 * Stands between the presenter and any attached BettingListView: each view method records a
 * command object, forwards the call to every attached view, and keeps the command so it can be
 * replayed to views that attach later. The command classes capture the call's arguments and make
 * the same call again in apply. How long each command stays queued is set by the strategy class
 * passed to its constructor, which matches the annotations on BettingListView. Queued commands
 * live in mViewCommands and attached views in mViews, both inherited from MvpViewState.
 */
package com.dalnolin.app.betting;

import android.view.View;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.dalnolin.model.entities.BetEntity;
import com.dalnolin.model.entities.Betting;

import java.util.List;

public class BettingListView$$State extends MvpViewState<BettingListView> implements BettingListView {
    /**
     * The order is required: beforeApply queues the command under its strategy before any view is
     * called; with no view attached the method returns early, leaving the command queued for
     * replay on attach, and afterApply runs only once at least one view has executed it. Every
     * method below follows the same pattern.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BettingListView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Under AddToEndSingleStrategy a new showProgress command replaces the earlier queued one and
     * goes to the end. Example: show, hide, show leaves the queue ending hide then show, so a late
     * view replays both and ends with progress visible.
     */
    public class ShowProgressCommand extends ViewCommand<BettingListView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingListView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showSwipeProgress() {
        ShowSwipeProgressCommand showSwipeProgressCommand = new ShowSwipeProgressCommand();
        mViewCommands.beforeApply(showSwipeProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BettingListView view : mViews) {
            view.showSwipeProgress();
        }

        mViewCommands.afterApply(showSwipeProgressCommand);
    }

    /**
     * Paired with HideSwipeProgressCommand; both can sit in the queue, and replay follows the
     * order of their last calls, so the refresh indicator ends in its most recent state.
     */
    public class ShowSwipeProgressCommand extends ViewCommand<BettingListView> {
        ShowSwipeProgressCommand() {
            super("showSwipeProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingListView mvpView) {
            mvpView.showSwipeProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BettingListView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<BettingListView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingListView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideSwipeProgress() {
        HideSwipeProgressCommand hideSwipeProgressCommand = new HideSwipeProgressCommand();
        mViewCommands.beforeApply(hideSwipeProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BettingListView view : mViews) {
            view.hideSwipeProgress();
        }

        mViewCommands.afterApply(hideSwipeProgressCommand);
    }

    public class HideSwipeProgressCommand extends ViewCommand<BettingListView> {
        HideSwipeProgressCommand() {
            super("hideSwipeProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingListView mvpView) {
            mvpView.hideSwipeProgress();
        }
    }

    /**
     * The points string is kept in the command, so a view that attaches later is shown the last
     * balance passed here.
     */
    @Override
    public void showBalance(String points) {
        ShowBalanceCommand showBalanceCommand = new ShowBalanceCommand(points);
        mViewCommands.beforeApply(showBalanceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BettingListView view : mViews) {
            view.showBalance(points);
        }

        mViewCommands.afterApply(showBalanceCommand);
    }

    /**
     * balance holds the argument of the most recent showBalance call for as long as the command
     * stays queued.
     */
    public class ShowBalanceCommand extends ViewCommand<BettingListView> {
        public final String balance;

        ShowBalanceCommand(String points) {
            super("showBalance", AddToEndSingleStrategy.class);
            this.balance = points;
        }

        @Override
        public void apply(BettingListView mvpView) {
            mvpView.showBalance(balance);
        }
    }

    /**
     * Uses OneExecutionStateStrategy: with no view attached the Betting waits in the queue, but
     * once a view has run it afterApply drops it, so re-attached views do not receive old odds
     * again.
     */
    @Override
    public void updateFragments(Betting data) {
        UpdateFragmentsCommand updateFragmentsCommand = new UpdateFragmentsCommand(data);
        mViewCommands.beforeApply(updateFragmentsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BettingListView view : mViews) {
            view.updateFragments(data);
        }

        mViewCommands.afterApply(updateFragmentsCommand);
    }

    /**
     * betting may be null; the activity's updateFragments ignores null, so running this command
     * then changes nothing.
     */
    public class UpdateFragmentsCommand extends ViewCommand<BettingListView> {
        public final Betting betting;

        UpdateFragmentsCommand(Betting data) {
            super("updateFragments", OneExecutionStateStrategy.class);
            this.betting = data;
        }

        @Override
        public void apply(BettingListView mvpView) {
            mvpView.updateFragments(betting);
        }
    }

    /**
     * Unlike updateFragments, this stays queued, so each attaching view replays the last list of
     * placed bets.
     */
    @Override
    public void successFragments(List<BetEntity> entity) {
        SuccessFragmentsCommand successFragmentsCommand = new SuccessFragmentsCommand(entity);
        mViewCommands.beforeApply(successFragmentsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BettingListView view : mViews) {
            view.successFragments(entity);
        }

        mViewCommands.afterApply(successFragmentsCommand);
    }

    public class SuccessFragmentsCommand extends ViewCommand<BettingListView> {
        public final List<BetEntity> entity;

        SuccessFragmentsCommand(List<BetEntity> entity) {
            super("successFragments", AddToEndSingleStrategy.class);
            this.entity = entity;
        }

        @Override
        public void apply(BettingListView mvpView) {
            mvpView.successFragments(entity);
        }
    }

    /**
     * hideKeyboard, showKeyboard and both progress-alert methods come from the base view interface
     * and are also queued under AddToEndSingleStrategy.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        mViewCommands.beforeApply(hideKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BettingListView view : mViews) {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(hideKeyboardCommand);
    }

    public class HideKeyboardCommand extends ViewCommand<BettingListView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingListView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    @Override
    public void showProgressAlert() {
        ShowProgressAlertCommand showProgressAlertCommand = new ShowProgressAlertCommand();
        mViewCommands.beforeApply(showProgressAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BettingListView view : mViews) {
            view.showProgressAlert();
        }

        mViewCommands.afterApply(showProgressAlertCommand);
    }

    public class ShowProgressAlertCommand extends ViewCommand<BettingListView> {
        ShowProgressAlertCommand() {
            super("showProgressAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingListView mvpView) {
            mvpView.showProgressAlert();
        }
    }

    @Override
    public void hideProgressAlert() {
        HideProgressAlertCommand hideProgressAlertCommand = new HideProgressAlertCommand();
        mViewCommands.beforeApply(hideProgressAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BettingListView view : mViews) {
            view.hideProgressAlert();
        }

        mViewCommands.afterApply(hideProgressAlertCommand);
    }

    public class HideProgressAlertCommand extends ViewCommand<BettingListView> {
        HideProgressAlertCommand() {
            super("hideProgressAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingListView mvpView) {
            mvpView.hideProgressAlert();
        }
    }

    @Override
    public void showKeyboard(View v) {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand(v);
        mViewCommands.beforeApply(showKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BettingListView view : mViews) {
            view.showKeyboard(v);
        }

        mViewCommands.afterApply(showKeyboardCommand);
    }

    /**
     * Holds the View reference for as long as the command is queued and replays showKeyboard on
     * that same View object for any view that attaches later.
     */
    public class ShowKeyboardCommand extends ViewCommand<BettingListView> {
        public final View v;

        ShowKeyboardCommand(View v) {
            super("showKeyboard", AddToEndSingleStrategy.class);
            this.v = v;
        }

        @Override
        public void apply(BettingListView mvpView) {
            mvpView.showKeyboard(v);
        }
    }
}
