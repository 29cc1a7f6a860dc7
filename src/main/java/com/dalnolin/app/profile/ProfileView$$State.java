/*
 * Records every call the presenter makes on ProfileView as a command object and forwards it to
 * whichever views are attached, so a view that attaches later can be brought up to date from the
 * stored commands. Each method follows the same sequence: build the matching inner command, hand
 * it to mViewCommands.beforeApply, stop if no view is attached, and otherwise call the method on
 * every view and then afterApply. Every command is created with AddToEndSingleStrategy, under
 * which a new command removes the earlier one of the same kind and goes to the end of the list. As
 * a result, only the latest call per method is kept.
 */
package com.dalnolin.app.profile;

import android.view.View;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.dalnolin.model.entities.Achievement;
import com.dalnolin.model.entities.CPUserValue;
import com.dalnolin.model.entities.User;

import java.util.Iterator;
import java.util.List;

public class ProfileView$$State
		extends MvpViewState<ProfileView>
		implements ProfileView
{
	/**
	 * The command is stored before the null-or-empty check, so a user shown while no view is
	 * attached is still replayed on the next attach; afterApply runs only when at least one view
	 * received the call.
	 */
	public void showUser(User paramUser)
	{
		ShowUserCommand localShowUserCommand = new ShowUserCommand(paramUser);
		this.mViewCommands.beforeApply(localShowUserCommand);
		if ((this.mViews == null) || (this.mViews.isEmpty())) {
			return;
		}
		// Every attached view receives the same User reference, in the iteration order of mViews.
		Iterator localIterator = this.mViews.iterator();
		while (localIterator.hasNext()) {
			((ProfileView)localIterator.next()).showUser(paramUser);
		}
		this.mViewCommands.afterApply(localShowUserCommand);
	}
	
	public void updateAchievements(List<Achievement> paramList)
	{
		// The command keeps the list reference it was given, so a replay hands views that same
		// list object.
		UpdateAchievementsCommand localUpdateAchievementsCommand = new UpdateAchievementsCommand(paramList);
		this.mViewCommands.beforeApply(localUpdateAchievementsCommand);
		if ((this.mViews == null) || (this.mViews.isEmpty())) {
			return;
		}
		Iterator localIterator = this.mViews.iterator();
		while (localIterator.hasNext()) {
			((ProfileView)localIterator.next()).updateAchievements(paramList);
		}
		this.mViewCommands.afterApply(localUpdateAchievementsCommand);
	}
	
	/**
	 * Only the last flag survives in the stored commands; a view attaching after
	 * setRefreshing(true) then setRefreshing(false) is replayed just false.
	 */
	public void setRefreshing(boolean paramBoolean)
	{
		SetRefreshingCommand localSetRefreshingCommand = new SetRefreshingCommand(paramBoolean);
		this.mViewCommands.beforeApply(localSetRefreshingCommand);
		if ((this.mViews == null) || (this.mViews.isEmpty())) {
			return;
		}
		Iterator localIterator = this.mViews.iterator();
		while (localIterator.hasNext()) {
			((ProfileView)localIterator.next()).setRefreshing(paramBoolean);
		}
		this.mViewCommands.afterApply(localSetRefreshingCommand);
	}
	
	public void showChartInfo(List<CPUserValue> paramList)
	{
		// Each new chart list replaces the previous ShowChartInfoCommand, so a replay shows only
		// the most recent list.
		ShowChartInfoCommand localShowChartInfoCommand = new ShowChartInfoCommand(paramList);
		this.mViewCommands.beforeApply(localShowChartInfoCommand);
		if ((this.mViews == null) || (this.mViews.isEmpty())) {
			return;
		}
		Iterator localIterator = this.mViews.iterator();
		while (localIterator.hasNext()) {
			((ProfileView)localIterator.next()).showChartInfo(paramList);
		}
		this.mViewCommands.afterApply(localShowChartInfoCommand);
	}
	
	public void updateDalnolinValue(long paramLong)
	{
		// The stored command holds a primitive long, so the replayed number is the one passed at
		// call time.
		UpdateDalnolinValueCommand localUpdateDalnolinValueCommand = new UpdateDalnolinValueCommand(paramLong);
		this.mViewCommands.beforeApply(localUpdateDalnolinValueCommand);
		if ((this.mViews == null) || (this.mViews.isEmpty())) {
			return;
		}
		Iterator localIterator = this.mViews.iterator();
		while (localIterator.hasNext()) {
			((ProfileView)localIterator.next()).updateDalnolinValue(paramLong);
		}
		this.mViewCommands.afterApply(localUpdateDalnolinValueCommand);
	}
	
	public void showAuthorizedUser()
	{
		// Carries no data; storing it lets a view attached later still receive showAuthorizedUser.
		ShowAuthorizedUserCommand localShowAuthorizedUserCommand = new ShowAuthorizedUserCommand();
		this.mViewCommands.beforeApply(localShowAuthorizedUserCommand);
		if ((this.mViews == null) || (this.mViews.isEmpty())) {
			return;
		}
		Iterator localIterator = this.mViews.iterator();
		while (localIterator.hasNext()) {
			((ProfileView)localIterator.next()).showAuthorizedUser();
		}
		this.mViewCommands.afterApply(localShowAuthorizedUserCommand);
	}
	
	public void showCCValue(Double paramDouble)
	{
		// The Double may be null; it is stored and forwarded unchanged.
		ShowCCValueCommand localShowCCValueCommand = new ShowCCValueCommand(paramDouble);
		this.mViewCommands.beforeApply(localShowCCValueCommand);
		if ((this.mViews == null) || (this.mViews.isEmpty())) {
			return;
		}
		Iterator localIterator = this.mViews.iterator();
		while (localIterator.hasNext()) {
			((ProfileView)localIterator.next()).showCCValue(paramDouble);
		}
		this.mViewCommands.afterApply(localShowCCValueCommand);
	}
	
	public void hideKeyboard()
	{
		// hideKeyboard and showKeyboard are separate command kinds, so a stored list can hold one
		// of each, each at the position of its latest call.
		HideKeyboardCommand localHideKeyboardCommand = new HideKeyboardCommand();
		this.mViewCommands.beforeApply(localHideKeyboardCommand);
		if ((this.mViews == null) || (this.mViews.isEmpty())) {
			return;
		}
		Iterator localIterator = this.mViews.iterator();
		while (localIterator.hasNext()) {
			((ProfileView)localIterator.next()).hideKeyboard();
		}
		this.mViewCommands.afterApply(localHideKeyboardCommand);
	}
	
	public void showProgressAlert()
	{
		// As with the keyboard pair, show and hide progress alert are kept as two kinds, and on
		// replay the later of the two runs last.
		ShowProgressAlertCommand localShowProgressAlertCommand = new ShowProgressAlertCommand();
		this.mViewCommands.beforeApply(localShowProgressAlertCommand);
		if ((this.mViews == null) || (this.mViews.isEmpty())) {
			return;
		}
		Iterator localIterator = this.mViews.iterator();
		while (localIterator.hasNext()) {
			((ProfileView)localIterator.next()).showProgressAlert();
		}
		this.mViewCommands.afterApply(localShowProgressAlertCommand);
	}
	
	public void hideProgressAlert()
	{
		HideProgressAlertCommand localHideProgressAlertCommand = new HideProgressAlertCommand();
		this.mViewCommands.beforeApply(localHideProgressAlertCommand);
		if ((this.mViews == null) || (this.mViews.isEmpty())) {
			return;
		}
		Iterator localIterator = this.mViews.iterator();
		while (localIterator.hasNext()) {
			((ProfileView)localIterator.next()).hideProgressAlert();
		}
		this.mViewCommands.afterApply(localHideProgressAlertCommand);
	}
	
	public void showKeyboard(View paramView)
	{
		// The View argument stays referenced by the stored command until a later showKeyboard call
		// replaces it, and it is handed back on replay.
		ShowKeyboardCommand localShowKeyboardCommand = new ShowKeyboardCommand(paramView);
		this.mViewCommands.beforeApply(localShowKeyboardCommand);
		if ((this.mViews == null) || (this.mViews.isEmpty())) {
			return;
		}
		Iterator localIterator = this.mViews.iterator();
		while (localIterator.hasNext()) {
			((ProfileView)localIterator.next()).showKeyboard(paramView);
		}
		this.mViewCommands.afterApply(localShowKeyboardCommand);
	}
	
	public class HideKeyboardCommand
			extends ViewCommand<ProfileView>
	{
		HideKeyboardCommand()
		{
			// The first argument names the command and the second picks the strategy that
			// beforeApply and afterApply use for it.
			super("hideKeyboard", AddToEndSingleStrategy.class);
		}
		
		public void apply(ProfileView paramProfileView)
		{
			paramProfileView.hideKeyboard();
		}
	}
	
	public class HideProgressAlertCommand
			extends ViewCommand<ProfileView>
	{
		HideProgressAlertCommand()
		{
			super("hideProgressAlert", AddToEndSingleStrategy.class);
		}
		
		public void apply(ProfileView paramProfileView)
		{
			paramProfileView.hideProgressAlert();
		}
	}
	
	public class SetRefreshingCommand
			extends ViewCommand<ProfileView>
	{
		/**
		 * Kept so a replay calls the view with the same flag value.
		 */
		public final boolean enable;
		
		SetRefreshingCommand(boolean paramBoolean)
		{
			super("setRefreshing", AddToEndSingleStrategy.class);
			this.enable = paramBoolean;
		}
		
		public void apply(ProfileView paramProfileView)
		{
			paramProfileView.setRefreshing(this.enable);
		}
	}
	
	public class ShowAuthorizedUserCommand
			extends ViewCommand<ProfileView>
	{
		ShowAuthorizedUserCommand()
		{
			super("showAuthorizedUser", AddToEndSingleStrategy.class);
		}
		
		public void apply(ProfileView paramProfileView)
		{
			paramProfileView.showAuthorizedUser();
		}
	}
	
	public class ShowCCValueCommand
			extends ViewCommand<ProfileView>
	{
		/**
		 * Holds the balance exactly as received, null included.
		 */
		public final Double clutch_coins_amount;
		
		ShowCCValueCommand(Double paramDouble)
		{
			super("showCCValue", AddToEndSingleStrategy.class);
			this.clutch_coins_amount = paramDouble;
		}
		
		public void apply(ProfileView paramProfileView)
		{
			paramProfileView.showCCValue(this.clutch_coins_amount);
		}
	}
	
	public class ShowChartInfoCommand
			extends ViewCommand<ProfileView>
	{
		/**
		 * Holds the list passed to showChartInfo; replay forwards this same reference.
		 */
		public final List<CPUserValue> CPValueData;
		
		ShowChartInfoCommand(List<CPUserValue> paramList)
		{
			super("showChartInfo", AddToEndSingleStrategy.class);
			this.CPValueData = paramList;
		}
		
		public void apply(ProfileView paramProfileView)
		{
			paramProfileView.showChartInfo(this.CPValueData);
		}
	}
	
	public class ShowKeyboardCommand
			extends ViewCommand<ProfileView>
	{
		/**
		 * Keeps the View for replay, so the command refers to that View while it stays stored.
		 */
		public final View v;
		
		ShowKeyboardCommand(View paramView)
		{
			super("showKeyboard", AddToEndSingleStrategy.class);
			this.v = paramView;
		}
		
		public void apply(ProfileView paramProfileView)
		{
			paramProfileView.showKeyboard(this.v);
		}
	}
	
	public class ShowProgressAlertCommand
			extends ViewCommand<ProfileView>
	{
		ShowProgressAlertCommand()
		{
			super("showProgressAlert", AddToEndSingleStrategy.class);
		}
		
		public void apply(ProfileView paramProfileView)
		{
			paramProfileView.showProgressAlert();
		}
	}
	
	public class ShowUserCommand
			extends ViewCommand<ProfileView>
	{
		/**
		 * The User given to showUser, kept for replay to later views.
		 */
		public final User user;
		
		ShowUserCommand(User paramUser)
		{
			super("showUser", AddToEndSingleStrategy.class);
			this.user = paramUser;
		}
		
		public void apply(ProfileView paramProfileView)
		{
			paramProfileView.showUser(this.user);
		}
	}
	
	public class UpdateAchievementsCommand
			extends ViewCommand<ProfileView>
	{
		/**
		 * The achievement list forwarded unchanged on replay.
		 */
		public final List<Achievement> achievements;
		
		UpdateAchievementsCommand(List<Achievement> paramList)
		{
			super("updateAchievements", AddToEndSingleStrategy.class);
			this.achievements = paramList;
		}
		
		public void apply(ProfileView paramProfileView)
		{
			paramProfileView.updateAchievements(this.achievements);
		}
	}
	
	public class UpdateDalnolinValueCommand
			extends ViewCommand<ProfileView>
	{
		/**
		 * The value given to updateDalnolinValue, replayed as is.
		 */
		public final long dalnolin;
		
		UpdateDalnolinValueCommand(long paramLong)
		{
			super("updateDalnolinValue", AddToEndSingleStrategy.class);
			this.dalnolin = paramLong;
		}
		
		public void apply(ProfileView paramProfileView)
		{
			paramProfileView.updateDalnolinValue(this.dalnolin);
		}
	}
}
