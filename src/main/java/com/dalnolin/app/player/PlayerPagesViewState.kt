/*
 * Stands between the presenter and its attached PlayerPagesView instances. Each view method wraps
 * its arguments in a command and hands it to mViewCommands. It then forwards the call to every
 * attached view and reports the command applied. The command's strategy decides whether the
 * command is kept for views that attach later: initFragment is kept until it has run once, the
 * progress, alert and hide-keyboard calls are appended to the stored list, and showKeyboard is
 * never kept. The command queue is state inherited from MvpViewState, so calls must come in the
 * order the views should see them.
 */
package com.dalnolin.app.player

import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.dalnolin.model.base.PlayerProfile

class `PlayerPagesView$$State` : MvpViewState<PlayerPagesView>(), PlayerPagesView {

  override fun initFragment(playerProfile: PlayerProfile, loadedSeason: Boolean) {
    val command = InitFragmentCommand(playerProfile, loadedSeason)
    // The command is registered before the view check, so a call made while no view is attached is
    // still stored for the next attach.
    this.mViewCommands.beforeApply(command)

    // With no view attached, afterApply is skipped, so the strategy never learns the command was
    // delivered and keeps it for the view that attaches next.
    if (this.mViews == null || this.mViews!!.isEmpty()) {
      return
    }

    for (view in this.mViews!!) {
      view.initFragment(playerProfile, loadedSeason)
    }

    // Called only after every view has received the call, so the strategy sees a delivered
    // command.
    this.mViewCommands.afterApply(command)
  }

  override fun showProgress(visible: Boolean) {
    val command = ShowProgressCommand(visible)
    this.mViewCommands.beforeApply(command)

    if (this.mViews == null || this.mViews!!.isEmpty()) {
      return
    }

    for (view in this.mViews!!) {
      view.showProgress(visible)
    }

    this.mViewCommands.afterApply(command)
  }

  override fun hideKeyboard() {
    val command = HideKeyboardCommand()
    this.mViewCommands.beforeApply(command)

    if (this.mViews == null || this.mViews!!.isEmpty()) {
      return
    }

    for (view in this.mViews!!) {
      view.hideKeyboard()
    }

    this.mViewCommands.afterApply(command)
  }

  override fun showProgressAlert() {
    val command = ShowProgressAlertCommand()
    this.mViewCommands.beforeApply(command)

    if (this.mViews == null || this.mViews!!.isEmpty()) {
      return
    }

    for (view in this.mViews!!) {
      view.showProgressAlert()
    }

    this.mViewCommands.afterApply(command)
  }

  override fun hideProgressAlert() {
    val command = HideProgressAlertCommand()
    this.mViewCommands.beforeApply(command)

    if (this.mViews == null || this.mViews!!.isEmpty()) {
      return
    }

    for (view in this.mViews!!) {
      view.hideProgressAlert()
    }

    this.mViewCommands.afterApply(command)
  }

  override fun showKeyboard(view: View?) {
    val command = ShowKeyboardCommand(view)
    this.mViewCommands.beforeApply(command)

    if (this.mViews == null || this.mViews!!.isEmpty()) {
      return
    }

    // The parameter view is an Android View, so the loop variable is named pagesView to keep the
    // two apart.
    for (pagesView in this.mViews!!) {
      pagesView.showKeyboard(view)
    }

    this.mViewCommands.afterApply(command)
  }

  /**
   * MvpViewState replays this command onto a newly attached view through apply, with the profile
   * and flag captured here.
   */
  inner class InitFragmentCommand(val playerProfile: PlayerProfile, val loadedSeason: Boolean) : ViewCommand<PlayerPagesView>("initFragment", OneExecutionStateStrategy::class.java) {

    override fun apply(view: PlayerPagesView) {
      view.initFragment(playerProfile, loadedSeason)
    }
  }

  inner class ShowProgressCommand(val visible: Boolean) : ViewCommand<PlayerPagesView>("showProgress", AddToEndStrategy::class.java) {

    override fun apply(view: PlayerPagesView) {
      view.showProgress(visible)
    }
  }

  inner class HideKeyboardCommand : ViewCommand<PlayerPagesView>("hideKeyboard", AddToEndStrategy::class.java) {

    override fun apply(view: PlayerPagesView) {
      view.hideKeyboard()
    }
  }

  inner class ShowProgressAlertCommand : ViewCommand<PlayerPagesView>("showProgressAlert", AddToEndStrategy::class.java) {

    override fun apply(view: PlayerPagesView) {
      view.showProgressAlert()
    }
  }

  inner class HideProgressAlertCommand : ViewCommand<PlayerPagesView>("hideProgressAlert", AddToEndStrategy::class.java) {

    override fun apply(view: PlayerPagesView) {
      view.hideProgressAlert()
    }
  }

  /**
   * SkipStrategy never stores the command, so the View is not kept or replayed.
   */
  inner class ShowKeyboardCommand(val v: View?) : ViewCommand<PlayerPagesView>("showKeyboard", SkipStrategy::class.java) {

    override fun apply(view: PlayerPagesView) {
      view.showKeyboard(this.v)
    }
  }
}
