/*
 * Records every StoreView call as a command in the Moxy view state and forwards it to whatever
 * views are attached, so a view that attaches later can be brought up to date by replaying the
 * stored commands. Each public method builds its command and hands it to mViewCommands before
 * touching any view. It then calls the same method on every attached view and finally reports the
 * command as applied. Every command here uses AddToEndSingleStrategy, which keeps only the latest
 * command with a given tag: calling showItems twice leaves just the second list queued for replay.
 */
package com.dalnolin.app.profile.store;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.dalnolin.rest.StoreItemData;

import java.util.List;

/**
 * Implements StoreView itself, so a presenter can call it whether or not a real view is attached;
 * mViews and mViewCommands come from MvpViewState.
 */
public class StoreView$$State extends MvpViewState<StoreView> implements StoreView {
    public class ShowItemsCommand extends ViewCommand<StoreView> {
        /**
         * Stored as the same list reference that was passed in, and handed back unchanged when the
         * command is replayed.
         */
        public final List<StoreItemData> items;

        ShowItemsCommand(List<StoreItemData> items) {
            // The tag names the command for the strategy, so commands with equal tags replace each
            // other in the queue.
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.showItems(items);
        }
    }

    @Override
    public void showItems(List<StoreItemData> storeItemDataList) {
        ShowItemsCommand command = new ShowItemsCommand(storeItemDataList);
        // Queued before the views are touched, so the command is kept for replay even when no view
        // is attached and the method returns early below.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView mView : mViews) {
            mView.showItems(storeItemDataList);
        }

        // Reached only when at least one view was called; with no views attached, the early return
        // skips this step.
        mViewCommands.afterApply(command);
    }

    /**
     * The commands and methods below follow the same pattern as showItems, differing only in the
     * tag and the view method they call.
     */
    public class HideRefreshingCommand extends ViewCommand<StoreView> {
        HideRefreshingCommand() {
            super("hideRefreshing", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.hideRefreshing();
        }
    }

    @Override
    public void hideRefreshing() {
        HideRefreshingCommand command = new HideRefreshingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView mView : mViews) {
            mView.hideRefreshing();
        }

        mViewCommands.afterApply(command);
    }

    public class HideKeyboardCommand extends ViewCommand<StoreView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView mView : mViews) {
            mView.hideKeyboard();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressAlertCommand extends ViewCommand<StoreView> {
        ShowProgressAlertCommand() {
            super("showProgressAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.showProgressAlert();
        }
    }

    @Override
    public void showProgressAlert() {
        ShowProgressAlertCommand command = new ShowProgressAlertCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView mView : mViews) {
            mView.showProgressAlert();
        }

        mViewCommands.afterApply(command);
    }

    public class HideProgressAlertCommand extends ViewCommand<StoreView> {
        HideProgressAlertCommand() {
            super("hideProgressAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.hideProgressAlert();
        }
    }

    @Override
    public void hideProgressAlert() {
        HideProgressAlertCommand command = new HideProgressAlertCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView mView : mViews) {
            mView.hideProgressAlert();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowKeyboardCommand extends ViewCommand<StoreView> {
        /**
         * Keeps the View passed to showKeyboard so that a replay targets the same widget.
         */
        public final android.view.View v;

        ShowKeyboardCommand(android.view.View v) {
            super("showKeyboard", AddToEndSingleStrategy.class);
            this.v = v;
        }

        @Override
        public void apply(StoreView mvpView) {
            mvpView.showKeyboard(v);
        }
    }

    @Override
    public void showKeyboard(android.view.View view) {
        ShowKeyboardCommand command = new ShowKeyboardCommand(view);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (StoreView mView : mViews) {
            mView.showKeyboard(view);
        }

        mViewCommands.afterApply(command);
    }
}
