/*
 * Records and forwards every PlayerInfoView call for the presenter. Each method wraps its
 * arguments in a command and passes it to the command queue through beforeApply. It then calls the
 * same method on every attached view, and finally calls afterApply. The strategy on each command
 * decides what a view attached later gets replayed: the four AddToEnd commands are kept in order,
 * while ShowKeyboardCommand is not kept.
 */
package com.dalnolin.app.player.info

import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.dalnolin.app.player.PlayerValue

class `PlayerInfoView$$State` : MvpViewState<PlayerInfoView>(), PlayerInfoView {

  /**
   * The command holds this same list object, so later changes to the list also appear when the
   * command is replayed.
   */
  override fun showPlayerValues(values: MutableList<PlayerValue>) {
    val command = ShowPlayerValuesCommand(values)
    // beforeApply runs first so the command is queued even when the early return below skips the
    // views.
    this.mViewCommands.beforeApply(command)

    // With no view attached the method stops here and afterApply is not reached; the queued
    // command is replayed to the next view that attaches.
    if (this.mViews == null || this.mViews!!.isEmpty()) {
      return
    }

    for (view in this.mViews!!) {
      view.showPlayerValues(values)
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

    for (infoView in this.mViews!!) {
      infoView.showKeyboard(view)
    }

    this.mViewCommands.afterApply(command)
  }

  /**
   * AddToEndStrategy keeps every call, so repeated showPlayerValues calls are all replayed to a
   * new view, oldest first.
   */
  inner class ShowPlayerValuesCommand(val values: MutableList<PlayerValue>) : ViewCommand<PlayerInfoView>("showPlayerValues", AddToEndStrategy::class.java) {

    override fun apply(view: PlayerInfoView) {
      view.showPlayerValues(values)
    }
  }

  inner class HideKeyboardCommand : ViewCommand<PlayerInfoView>("hideKeyboard", AddToEndStrategy::class.java) {

    override fun apply(view: PlayerInfoView) {
      view.hideKeyboard()
    }
  }

  /**
   * Show and hide progress commands both stay queued, so a new view replays them in order and ends
   * in the state of the last call.
   */
  inner class ShowProgressAlertCommand : ViewCommand<PlayerInfoView>("showProgressAlert", AddToEndStrategy::class.java) {

    override fun apply(view: PlayerInfoView) {
      view.showProgressAlert()
    }
  }

  inner class HideProgressAlertCommand : ViewCommand<PlayerInfoView>("hideProgressAlert", AddToEndStrategy::class.java) {

    override fun apply(view: PlayerInfoView) {
      view.hideProgressAlert()
    }
  }

  /**
   * SkipStrategy never stores the command, so the View is not kept or replayed.
   */
  inner class ShowKeyboardCommand(val v: View?) : ViewCommand<PlayerInfoView>("showKeyboard", SkipStrategy::class.java) {

    override fun apply(view: PlayerInfoView) {
      view.showKeyboard(this.v)
    }
  }
}
