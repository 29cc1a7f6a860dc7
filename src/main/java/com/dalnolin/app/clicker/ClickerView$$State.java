/*
 * Records each ClickerView call as a command in a queue before forwarding it to every attached
 * view, so a view that attaches later can be brought to the latest state by replaying the queue.
 * Each of the four interface methods builds a command holding its arguments, passes it to
 * beforeApply, calls the same method on each view in mViews, then passes the command to
 * afterApply. Every command uses AddToEndSingleStrategy, so the queue keeps at most one entry of
 * each command class, the most recent.
 */
package com.dalnolin.app.clicker;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.dalnolin.model.ClickerScoresWrap;

public class ClickerView$$State extends MvpViewState<com.dalnolin.app.clicker.ClickerView> implements com.dalnolin.app.clicker.ClickerView {

    @Override
    public void disableClicker() {
        com.dalnolin.app.clicker.ClickerView$$State.DisableClickerCommand disableClickerCommand = new com.dalnolin.app.clicker.ClickerView$$State.DisableClickerCommand();
        // Queued before the view check, so the call is kept even when no view is attached yet.
        this.mViewCommands.beforeApply(disableClickerCommand);

        // With no attached views the method returns early and afterApply is skipped, but the
        // command is already queued by beforeApply.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.dalnolin.app.clicker.ClickerView view : this.mViews) {
            view.disableClicker();
        }

        this.mViewCommands.afterApply(disableClickerCommand);
    }

    @Override
    public void enableClicker() {
        com.dalnolin.app.clicker.ClickerView$$State.EnableClickerCommand enableClickerCommand = new com.dalnolin.app.clicker.ClickerView$$State.EnableClickerCommand();
        this.mViewCommands.beforeApply(enableClickerCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.dalnolin.app.clicker.ClickerView view : this.mViews) {
            view.enableClicker();
        }

        this.mViewCommands.afterApply(enableClickerCommand);
    }

    @Override
    public void updateClickerData(ClickerScoresWrap clickerScoresWrap) {
        // The command stores the same ClickerScoresWrap reference the views receive, so a later
        // replay passes that object as it is then.
        com.dalnolin.app.clicker.ClickerView$$State.UpdateClickerDataCommand updateClickerDataCommand = new com.dalnolin.app.clicker.ClickerView$$State.UpdateClickerDataCommand(clickerScoresWrap);
        this.mViewCommands.beforeApply(updateClickerDataCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.dalnolin.app.clicker.ClickerView view : this.mViews) {
            view.updateClickerData(clickerScoresWrap);
        }

        this.mViewCommands.afterApply(updateClickerDataCommand);
    }

    @Override
    public void updateLocalCount(long localClicked) {
        // If updateLocalCount(5) and then updateLocalCount(7) are called while no view is
        // attached, only the command with 7 stays queued, and a view attaching afterwards receives
        // 7 alone.
        com.dalnolin.app.clicker.ClickerView$$State.UpdateLocalCountCommand updateLocalCountCommand = new com.dalnolin.app.clicker.ClickerView$$State.UpdateLocalCountCommand(localClicked);
        this.mViewCommands.beforeApply(updateLocalCountCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (com.dalnolin.app.clicker.ClickerView view : this.mViews) {
            view.updateLocalCount(localClicked);
        }

        this.mViewCommands.afterApply(updateLocalCountCommand);
    }

    /**
     * Replays updateLocalCount with the count captured when the call was made.
     */
    public class UpdateLocalCountCommand extends ViewCommand<com.dalnolin.app.clicker.ClickerView> {
        public final long localClicked;

        UpdateLocalCountCommand(long localClicked) {
            super("updateLocalCount", AddToEndSingleStrategy.class);
            this.localClicked = localClicked;
        }

        @Override
        public void apply(com.dalnolin.app.clicker.ClickerView view) {
            view.updateLocalCount(localClicked);
        }
    }

    public class UpdateClickerDataCommand extends ViewCommand<com.dalnolin.app.clicker.ClickerView> {
        public final ClickerScoresWrap clickerScoresWrap;

        UpdateClickerDataCommand(ClickerScoresWrap clickerScoresWrap) {
            super("updateClickerData", AddToEndSingleStrategy.class);
            this.clickerScoresWrap = clickerScoresWrap;
        }

        @Override
        public void apply(com.dalnolin.app.clicker.ClickerView view) {
            view.updateClickerData(clickerScoresWrap);
        }
    }

    /**
     * Enable and disable are separate command classes, so both can sit in the queue. After enable
     * then disable, the queue is enable, disable and a replay ends disabled. A further enable
     * moves enable to the end, so a replay then ends enabled.
     */
    public class EnableClickerCommand extends ViewCommand<com.dalnolin.app.clicker.ClickerView> {
        EnableClickerCommand() {
            super("enableClicker", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.clicker.ClickerView view) {
            view.enableClicker();
        }
    }

    public class DisableClickerCommand extends ViewCommand<com.dalnolin.app.clicker.ClickerView> {
        DisableClickerCommand() {
            super("disableClicker", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.dalnolin.app.clicker.ClickerView view) {
            view.disableClicker();
        }
    }
}
