/*
 * Keeps the betting screen's view calls so they survive periods when no view is attached and reach
 * every attached BettingView. Each interface method wraps its arguments in a ViewCommand and hands
 * it to the inherited mViewCommands queue through beforeApply. It then forwards the call to each
 * view in mViews and reports it through afterApply. The strategy class each command passes decides
 * what the queue keeps: AddToEndSingleStrategy keeps the latest command of that type, SkipStrategy
 * keeps nothing, and OneExecutionStateStrategy keeps the command only until it has run once. A
 * view that attaches later receives the kept commands through their apply methods, in queue order.
 */
package com.dalnolin.app.betting;

import android.support.annotation.StringRes;
import android.view.View;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Every method here shares two inherited fields: mViews holds the currently attached views and may
 * be null or empty, and mViewCommands is the queue replayed to views as they attach. All methods
 * follow the same four steps, so what is said on showAwayTeamPoints holds for each of them.
 */
public class BettingView$$State extends MvpViewState<BettingView> implements BettingView {

    @Override
    public void showAwayTeamPoints(String totalPoints) {
        // The command captures the argument now, so the same value can be replayed later to a view
        // that attaches after this call.
        ShowAwayTeamPointsCommand showAwayTeamPointsCommand = new ShowAwayTeamPointsCommand(totalPoints);
        // Recording happens before the view check so the call is kept even while no view is
        // attached; under AddToEndSingleStrategy any earlier ShowAwayTeamPointsCommand is dropped
        // and this one goes to the end of the queue.
        this.mViewCommands.beforeApply(showAwayTeamPointsCommand);

        // With no views the method returns here and afterApply is never called; for
        // AddToEndSingleStrategy that changes nothing, since the command already sits in the queue
        // and is applied once a view attaches.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the direct call; the stored command is not applied here, so a
        // view does not receive the value twice.
        for (BettingView view : this.mViews) {
            view.showAwayTeamPoints(totalPoints);
        }

        // afterApply lets the strategy react to a delivered command; a strategy that removes
        // commands at this point, such as OneExecutionStateStrategy, gets that chance only on this
        // path.
        this.mViewCommands.afterApply(showAwayTeamPointsCommand);
    }

    /**
     * Takes the team as a second argument, and both values are stored together in one
     * ShowTeamTitleCommand for replay.
     */
    @Override
    public void showTeamTitle(BettingFragment.Team team, String title) {
        ShowTeamTitleCommand showTeamTitleCommand = new ShowTeamTitleCommand(team, title);
        this.mViewCommands.beforeApply(showTeamTitleCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showTeamTitle(team, title);
        }

        this.mViewCommands.afterApply(showTeamTitleCommand);
    }

    /**
     * Same shape as showTeamTitle, with the alias stored next to the team.
     */
    @Override
    public void showTeamAlias(BettingFragment.Team team, String alias) {
        ShowTeamAliasCommand showTeamAliasCommand = new ShowTeamAliasCommand(team, alias);
        this.mViewCommands.beforeApply(showTeamAliasCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showTeamAlias(team, alias);
        }

        this.mViewCommands.afterApply(showTeamAliasCommand);
    }

    @Override
    public void showHomeTeamPoints(String totalPoints) {
        ShowHomeTeamPointsCommand showHomeTeamPointsCommand = new ShowHomeTeamPointsCommand(totalPoints);
        this.mViewCommands.beforeApply(showHomeTeamPointsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showHomeTeamPoints(totalPoints);
        }

        this.mViewCommands.afterApply(showHomeTeamPointsCommand);
    }

    /**
     * The logo argument is kept in the command's alias field, so replay passes the same string
     * back to showAwayTeamLogo.
     */
    @Override
    public void showAwayTeamLogo(String awayLogoUrl) {
        ShowAwayTeamLogoCommand showAwayTeamLogoCommand = new ShowAwayTeamLogoCommand(awayLogoUrl);
        this.mViewCommands.beforeApply(showAwayTeamLogoCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showAwayTeamLogo(awayLogoUrl);
        }

        this.mViewCommands.afterApply(showAwayTeamLogoCommand);
    }

    @Override
    public void showHomeTeamLogo(String alias) {
        ShowHomeTeamLogoCommand showHomeTeamLogoCommand = new ShowHomeTeamLogoCommand(alias);
        this.mViewCommands.beforeApply(showHomeTeamLogoCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showHomeTeamLogo(alias);
        }

        this.mViewCommands.afterApply(showHomeTeamLogoCommand);
    }

    /**
     * The int and the flag travel as one command, so a replay restores them as the pair last sent:
     * a call with enable false followed by one with enable true replays only the true call.
     */
    @Override
    public void showHomeButtonBackground(int background, boolean enable) {
        ShowHomeButtonBackgroundCommand showHomeButtonBackgroundCommand = new ShowHomeButtonBackgroundCommand(background, enable);
        this.mViewCommands.beforeApply(showHomeButtonBackgroundCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showHomeButtonBackground(background, enable);
        }

        this.mViewCommands.afterApply(showHomeButtonBackgroundCommand);
    }

    @Override
    public void showAwayButtonBackground(int background, boolean enable) {
        ShowAwayButtonBackgroundCommand showAwayButtonBackgroundCommand = new ShowAwayButtonBackgroundCommand(background, enable);
        this.mViewCommands.beforeApply(showAwayButtonBackgroundCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showAwayButtonBackground(background, enable);
        }

        this.mViewCommands.afterApply(showAwayButtonBackgroundCommand);
    }

    /**
     * The parameter named teamName here is the interface's text argument; only its position
     * matters when it is forwarded.
     */
    @Override
    public void showInputCps(String teamName) {
        ShowInputCpsCommand showInputCpsCommand = new ShowInputCpsCommand(teamName);
        this.mViewCommands.beforeApply(showInputCpsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showInputCps(teamName);
        }

        this.mViewCommands.afterApply(showInputCpsCommand);
    }

    /**
     * ShowProgressCommand and HideProgressCommand are different types, so the queue keeps the
     * latest of each, ordered by when each was last called, as traced on HideProgressCommand.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.mViewCommands.beforeApply(showProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showProgress();
        }

        this.mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Recorded even with no view attached, so a later view replays it before or after showProgress
     * according to which was called last.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.hideProgress();
        }

        this.mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * hideInputCps is stored as its own type beside ShowInputCpsCommand, so the queue order of the
     * two decides what a replay leaves visible.
     */
    @Override
    public void hideInputCps() {
        HideInputCpsCommand hideInputCpsCommand = new HideInputCpsCommand();
        this.mViewCommands.beforeApply(hideInputCpsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.hideInputCps();
        }

        this.mViewCommands.afterApply(hideInputCpsCommand);
    }

    @Override
    public void showTotalMode() {
        ShowTotalModeCommand showTotalModeCommand = new ShowTotalModeCommand();
        this.mViewCommands.beforeApply(showTotalModeCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showTotalMode();
        }

        this.mViewCommands.afterApply(showTotalModeCommand);
    }

    /**
     * The prize is stored as given; no range or sign check happens here.
     */
    @Override
    public void showWillWonPrize(int prize) {
        ShowWillWonPrizeCommand showWillWonPrizeCommand = new ShowWillWonPrizeCommand(prize);
        this.mViewCommands.beforeApply(showWillWonPrizeCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showWillWonPrize(prize);
        }

        this.mViewCommands.afterApply(showWillWonPrizeCommand);
    }

    @Override
    public void showWon(int bankPrize) {
        ShowWonCommand showWonCommand = new ShowWonCommand(bankPrize);
        this.mViewCommands.beforeApply(showWonCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showWon(bankPrize);
        }

        this.mViewCommands.afterApply(showWonCommand);
    }

    /**
     * showWon and showLose use different command types, so both can be stored at once; their
     * replay order follows which was called last.
     */
    @Override
    public void showLose() {
        ShowLoseCommand showLoseCommand = new ShowLoseCommand();
        this.mViewCommands.beforeApply(showLoseCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showLose();
        }

        this.mViewCommands.afterApply(showLoseCommand);
    }

    /**
     * SkipStrategy keeps no copy of this command, so with no view attached the message is dropped
     * at the early return and never shown later.
     */
    @Override
    public void showMessage(String errorMessage) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(errorMessage);
        this.mViewCommands.beforeApply(showMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showMessage(errorMessage);
        }

        this.mViewCommands.afterApply(showMessageCommand);
    }

    /**
     * Overload for a string resource id; it builds ShowMessage1Command, which shares the
     * showMessage tag and SkipStrategy with the text version, so it too reaches only views
     * attached at call time.
     */
    @Override
    public void showMessage(@StringRes int message) {
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
        this.mViewCommands.beforeApply(showMessage1Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showMessage(message);
        }

        this.mViewCommands.afterApply(showMessage1Command);
    }

    /**
     * Both ids are delivered together under SkipStrategy, so an alert requested while no view is
     * attached is lost rather than queued.
     */
    @Override
    public void showAlertDialog(@StringRes int message, @StringRes int button) {
        ShowAlertDialogCommand showAlertDialogCommand = new ShowAlertDialogCommand(message, button);
        this.mViewCommands.beforeApply(showAlertDialogCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showAlertDialog(message, button);
        }

        this.mViewCommands.afterApply(showAlertDialogCommand);
    }

    /**
     * Kept under AddToEndSingleStrategy like the display calls, so a view attaching later still
     * receives one sendUpdateBalance call even if it was requested several times.
     */
    @Override
    public void sendUpdateBalance() {
        SendUpdateBalanceCommand sendUpdateBalanceCommand = new SendUpdateBalanceCommand();
        this.mViewCommands.beforeApply(sendUpdateBalanceCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.sendUpdateBalance();
        }

        this.mViewCommands.afterApply(sendUpdateBalanceCommand);
    }

    /**
     * The three arguments are captured in one command; cps stays an int and the collected points a
     * String, exactly as passed.
     */
    @Override
    public void showSuccess(BettingFragment.Team team, int cps, String collectedPoints) {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(team, cps, collectedPoints);
        this.mViewCommands.beforeApply(showSuccessCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showSuccess(team, cps, collectedPoints);
        }

        this.mViewCommands.afterApply(showSuccessCommand);
    }

    /**
     * Uses OneExecutionStateStrategy: with no view attached, the early return skips afterApply and
     * the command stays queued until a view attaches and runs it, after which it is removed.
     */
    @Override
    public void showLoginActivity() {
        ShowLoginActivityCommand showLoginActivityCommand = new ShowLoginActivityCommand();
        this.mViewCommands.beforeApply(showLoginActivityCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showLoginActivity();
        }

        this.mViewCommands.afterApply(showLoginActivityCommand);
    }

    /**
     * hideKeyboard, showProgressAlert, hideProgressAlert and showKeyboard are not declared in
     * BettingView, so they override methods it inherits from BaseMvpView; their commands here use
     * AddToEndSingleStrategy.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.mViewCommands.beforeApply(hideKeyboardCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.hideKeyboard();
        }

        this.mViewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public void showProgressAlert() {
        ShowProgressAlertCommand showProgressAlertCommand = new ShowProgressAlertCommand();
        this.mViewCommands.beforeApply(showProgressAlertCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showProgressAlert();
        }

        this.mViewCommands.afterApply(showProgressAlertCommand);
    }

    @Override
    public void hideProgressAlert() {
        HideProgressAlertCommand hideProgressAlertCommand = new HideProgressAlertCommand();
        this.mViewCommands.beforeApply(hideProgressAlertCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.hideProgressAlert();
        }

        this.mViewCommands.afterApply(hideProgressAlertCommand);
    }

    /**
     * The View passed in is held by the queued command until a later showKeyboard call replaces
     * it, and is handed back to views that attach later.
     */
    @Override
    public void showKeyboard(View v) {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand(v);
        this.mViewCommands.beforeApply(showKeyboardCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (BettingView view : this.mViews) {
            view.showKeyboard(v);
        }

        this.mViewCommands.afterApply(showKeyboardCommand);
    }

    /**
     * Each nested command stores the call's arguments in final fields and replays them through
     * apply; the first super argument is the view method name, kept as the command's tag, and the
     * second is the strategy class the queue consults.
     */
    public class ShowAwayTeamPointsCommand extends ViewCommand<BettingView> {
        public final String totalPoints;

        /**
         * Package-private constructor: commands are built by the methods above, and the tag and
         * strategy are fixed per type rather than per call.
         */
        ShowAwayTeamPointsCommand(String totalPoints) {
            super("showAwayTeamPoints", AddToEndSingleStrategy.class);
            this.totalPoints = totalPoints;
        }

        /**
         * Used when the queue restores state to a view that attaches later; the methods above call
         * views directly instead.
         */
        @Override
        public void apply(BettingView mvpView) {
            mvpView.showAwayTeamPoints(this.totalPoints);
        }
    }


    /**
     * Holds a team and its title; both fields are replayed together.
     */
    public class ShowTeamTitleCommand extends ViewCommand<BettingView> {
        public final BettingFragment.Team team;
        public final String title;

        ShowTeamTitleCommand(BettingFragment.Team team, String title) {
            super("showTeamTitle", AddToEndSingleStrategy.class);
            this.team = team;
            this.title = title;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showTeamTitle(this.team, this.title);
        }
    }


    public class ShowTeamAliasCommand extends ViewCommand<BettingView> {
        public final BettingFragment.Team team;
        public final String alias;

        ShowTeamAliasCommand(BettingFragment.Team team, String alias) {
            super("showTeamAlias", AddToEndSingleStrategy.class);
            this.team = team;
            this.alias = alias;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showTeamAlias(this.team, this.alias);
        }
    }


    public class ShowHomeTeamPointsCommand extends ViewCommand<BettingView> {
        public final String totalPoints;

        ShowHomeTeamPointsCommand(String totalPoints) {
            super("showHomeTeamPoints", AddToEndSingleStrategy.class);
            this.totalPoints = totalPoints;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showHomeTeamPoints(this.totalPoints);
        }
    }


    /**
     * The field is named alias but receives the awayLogoUrl argument of showAwayTeamLogo.
     */
    public class ShowAwayTeamLogoCommand extends ViewCommand<BettingView> {
        public final String alias;

        ShowAwayTeamLogoCommand(String alias) {
            super("showAwayTeamLogo", AddToEndSingleStrategy.class);
            this.alias = alias;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showAwayTeamLogo(this.alias);
        }
    }


    public class ShowHomeTeamLogoCommand extends ViewCommand<BettingView> {
        public final String alias;

        ShowHomeTeamLogoCommand(String alias) {
            super("showHomeTeamLogo", AddToEndSingleStrategy.class);
            this.alias = alias;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showHomeTeamLogo(this.alias);
        }
    }


    /**
     * color receives the background argument of showHomeButtonBackground; enable is replayed
     * alongside it unchanged.
     */
    public class ShowHomeButtonBackgroundCommand extends ViewCommand<BettingView> {
        public final int color;
        public final boolean enable;

        ShowHomeButtonBackgroundCommand(int color, boolean enable) {
            super("showHomeButtonBackground", AddToEndSingleStrategy.class);
            this.color = color;
            this.enable = enable;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showHomeButtonBackground(this.color, this.enable);
        }
    }


    public class ShowAwayButtonBackgroundCommand extends ViewCommand<BettingView> {
        public final int color;
        public final boolean enable;

        ShowAwayButtonBackgroundCommand(int color, boolean enable) {
            super("showAwayButtonBackground", AddToEndSingleStrategy.class);
            this.color = color;
            this.enable = enable;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showAwayButtonBackground(this.color, this.enable);
        }
    }


    public class ShowInputCpsCommand extends ViewCommand<BettingView> {
        public final String teamName;

        ShowInputCpsCommand(String teamName) {
            super("showInputCps", AddToEndSingleStrategy.class);
            this.teamName = teamName;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showInputCps(this.teamName);
        }
    }


    /**
     * Commands for calls without arguments carry no fields; apply only repeats the call.
     */
    public class ShowProgressCommand extends ViewCommand<BettingView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showProgress();
        }
    }


    /**
     * Queue order under AddToEndSingleStrategy: calls showProgress, hideProgress, showProgress
     * leave [HideProgressCommand, ShowProgressCommand], because the second ShowProgressCommand
     * removes the first and goes to the end, so a view attaching then ends up showing progress.
     */
    public class HideProgressCommand extends ViewCommand<BettingView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.hideProgress();
        }
    }


    public class HideInputCpsCommand extends ViewCommand<BettingView> {
        HideInputCpsCommand() {
            super("hideInputCps", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.hideInputCps();
        }
    }


    public class ShowTotalModeCommand extends ViewCommand<BettingView> {
        ShowTotalModeCommand() {
            super("showTotalMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showTotalMode();
        }
    }


    public class ShowWillWonPrizeCommand extends ViewCommand<BettingView> {
        public final int prize;

        ShowWillWonPrizeCommand(int prize) {
            super("showWillWonPrize", AddToEndSingleStrategy.class);
            this.prize = prize;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showWillWonPrize(this.prize);
        }
    }


    public class ShowWonCommand extends ViewCommand<BettingView> {
        public final int bankPrize;

        ShowWonCommand(int bankPrize) {
            super("showWon", AddToEndSingleStrategy.class);
            this.bankPrize = bankPrize;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showWon(this.bankPrize);
        }
    }


    public class ShowLoseCommand extends ViewCommand<BettingView> {
        ShowLoseCommand() {
            super("showLose", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showLose();
        }
    }


    /**
     * Under SkipStrategy the queue does not store this command, so its apply is not reached during
     * state restore.
     */
    public class ShowMessageCommand extends ViewCommand<BettingView> {
        public final String errorMessage;

        ShowMessageCommand(String errorMessage) {
            super("showMessage", SkipStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showMessage(this.errorMessage);
        }
    }


    /**
     * Carries the string resource id overload of showMessage under the same showMessage tag and
     * SkipStrategy.
     */
    public class ShowMessage1Command extends ViewCommand<BettingView> {
        public final int message;

        ShowMessage1Command(@StringRes int message) {
            super("showMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showMessage(this.message);
        }
    }


    /**
     * message and button are both resource ids, stored in the order showAlertDialog takes them.
     */
    public class ShowAlertDialogCommand extends ViewCommand<BettingView> {
        public final int message;
        public final int button;

        ShowAlertDialogCommand(@StringRes int message, @StringRes int button) {
            super("showAlertDialog", SkipStrategy.class);
            this.message = message;
            this.button = button;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showAlertDialog(this.message, this.button);
        }
    }


    public class SendUpdateBalanceCommand extends ViewCommand<BettingView> {
        SendUpdateBalanceCommand() {
            super("sendUpdateBalance", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.sendUpdateBalance();
        }
    }


    /**
     * Field order matches the parameter order of showSuccess, which apply relies on when it
     * forwards them.
     */
    public class ShowSuccessCommand extends ViewCommand<BettingView> {
        public final BettingFragment.Team team;
        public final int cps;
        public final String collectedPoints;

        ShowSuccessCommand(BettingFragment.Team team, int cps, String collectedPoints) {
            super("showSuccess", AddToEndSingleStrategy.class);
            this.team = team;
            this.cps = cps;
            this.collectedPoints = collectedPoints;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showSuccess(this.team, this.cps, this.collectedPoints);
        }
    }


    /**
     * OneExecutionStateStrategy keeps this command only until a view has run it once, so a request
     * made while no view is attached reaches the next view that attaches and is then dropped.
     */
    public class ShowLoginActivityCommand extends ViewCommand<BettingView> {
        ShowLoginActivityCommand() {
            super("showLoginActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showLoginActivity();
        }
    }


    public class HideKeyboardCommand extends ViewCommand<BettingView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.hideKeyboard();
        }
    }


    /**
     * The show and hide progress-alert commands are separate types, so, as with the progress pair,
     * the queue keeps the latest of each in the order they were last called.
     */
    public class ShowProgressAlertCommand extends ViewCommand<BettingView> {
        ShowProgressAlertCommand() {
            super("showProgressAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showProgressAlert();
        }
    }


    public class HideProgressAlertCommand extends ViewCommand<BettingView> {
        HideProgressAlertCommand() {
            super("hideProgressAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.hideProgressAlert();
        }
    }


    /**
     * Keeps a reference to the View argument so showKeyboard can be replayed with the same View.
     */
    public class ShowKeyboardCommand extends ViewCommand<BettingView> {
        public final View v;

        ShowKeyboardCommand(View v) {
            super("showKeyboard", AddToEndSingleStrategy.class);
            this.v = v;
        }

        @Override
        public void apply(BettingView mvpView) {
            mvpView.showKeyboard(this.v);
        }
    }

}
