/*
 * Holds the process-wide registries that map a presenter class to its view-state provider, a view
 * class to its presenter binders, and a strategy class to one strategy instance. The static block
 * builds all three maps eagerly the first time the class is used, and nothing writes to them
 * afterwards. The three static getters are plain map lookups keyed by the exact Class object. A
 * subclass or any class not listed gets null rather than the entry of a parent type. Adding a
 * presenter, view or strategy means adding its entry here, or the lookups for it return null.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.dalnolin.app.betting.BettingFragment;
import com.dalnolin.app.betting.BettingFragment$$PresentersBinder;
import com.dalnolin.app.betting.BettingLIstPresenter;
import com.dalnolin.app.betting.BettingLIstPresenter$$ViewStateProvider;
import com.dalnolin.app.betting.BettingListActivity;
import com.dalnolin.app.betting.BettingListActivity$$PresentersBinder;
import com.dalnolin.app.betting.BettingPresenter;
import com.dalnolin.app.betting.BettingPresenter$$ViewStateProvider;
import com.dalnolin.app.betting.result.ResultBettingDialogFragment;
import com.dalnolin.app.betting.result.ResultBettingDialogFragment$$PresentersBinder;
import com.dalnolin.app.betting.result.ResultBettingPresenter;
import com.dalnolin.app.betting.result.ResultBettingPresenter$$ViewStateProvider;
import com.dalnolin.app.clicker.ClickerGameActivity;
import com.dalnolin.app.clicker.ClickerGameActivity$$PresentersBinder;
import com.dalnolin.app.clicker.ClickerPresenter;
import com.dalnolin.app.clicker.ClickerPresenter$$ViewStateProvider;
import com.dalnolin.app.comments.BaseCommentsActivity;
import com.dalnolin.app.comments.BaseCommentsActivity$$PresentersBinder;
import com.dalnolin.app.comments.CommentsPresenter;
import com.dalnolin.app.comments.CommentsPresenter$$ViewStateProvider;
import com.dalnolin.app.comments.GameCommentsActivity;
import com.dalnolin.app.comments.GameCommentsActivity$$PresentersBinder;
import com.dalnolin.app.leaderboards.page.LeadersPageFragment;
import com.dalnolin.app.leaderboards.page.LeadersPageFragment$$PresentersBinder;
import com.dalnolin.app.leaderboards.page.LeadersPagePresenter;
import com.dalnolin.app.leaderboards.page.LeadersPagePresenter$$ViewStateProvider;
import com.dalnolin.app.login.LoginFragment;
import com.dalnolin.app.login.LoginFragment$$PresentersBinder;
import com.dalnolin.app.login.LoginPresenter;
import com.dalnolin.app.login.LoginPresenter$$ViewStateProvider;
import com.dalnolin.app.news.instantarticles.detail.InstantArticleActivity;
import com.dalnolin.app.news.instantarticles.detail.InstantArticleActivityPresentersBinder;
import com.dalnolin.app.news.instantarticles.detail.InstantArticlePresenter;
import com.dalnolin.app.news.instantarticles.detail.InstantArticlePresenter$$ViewStateProvider;
import com.dalnolin.app.onboarding.OnboardingActivity;
import com.dalnolin.app.onboarding.OnboardingActivity$$PresentersBinder;
import com.dalnolin.app.player.PlayerPagesFragment;
import com.dalnolin.app.player.PlayerPagesFragment$$PresentersBinder;
import com.dalnolin.app.player.PlayerPagesPresenter;
import com.dalnolin.app.player.PlayerPagesPresenter$$ViewStateProvider;
import com.dalnolin.app.player.info.PlayerInfoFragment;
import com.dalnolin.app.player.info.PlayerInfoFragment$$PresentersBinder;
import com.dalnolin.app.player.info.PlayerInfoPresenter;
import com.dalnolin.app.player.info.PlayerInfoPresenter$$ViewStateProvider;
import com.dalnolin.app.player.stats.PlayerStatsFragment;
import com.dalnolin.app.player.stats.PlayerStatsFragment$$PresentersBinder;
import com.dalnolin.app.player.stats.PlayerStatsPresenter;
import com.dalnolin.app.player.stats.PlayerStatsPresenter$$ViewStateProvider;
import com.dalnolin.app.predictions.PredictionsPresenter;
import com.dalnolin.app.predictions.PredictionsPresenter$$ViewStateProvider;
import com.dalnolin.app.profile.ProfileFragment;
import com.dalnolin.app.profile.ProfileFragment$$PresentersBinder;
import com.dalnolin.app.profile.ProfilePresenter;
import com.dalnolin.app.profile.ProfilePresenter$$ViewStateProvider;
import com.dalnolin.app.profile.checkout.CheckoutActivity;
import com.dalnolin.app.profile.checkout.CheckoutActivity$$PresentersBinder;
import com.dalnolin.app.profile.checkout.CheckoutPresenter;
import com.dalnolin.app.profile.checkout.CheckoutPresenter$$ViewStateProvider;
import com.dalnolin.app.profile.converter.ConverterActivity;
import com.dalnolin.app.profile.converter.ConverterActivity$$PresentersBinder;
import com.dalnolin.app.profile.converter.ConverterPresenter;
import com.dalnolin.app.profile.converter.ConverterPresenter$$ViewStateProvider;
import com.dalnolin.app.profile.history.bets.BettingHistoryFragment;
import com.dalnolin.app.profile.history.bets.BettingHistoryFragment$$PresentersBinder;
import com.dalnolin.app.profile.history.bets.BettingHistoryPresenter;
import com.dalnolin.app.profile.history.bets.BettingHistoryPresenter$$ViewStateProvider;
import com.dalnolin.app.profile.history.transactions.TransactionsFragment;
import com.dalnolin.app.profile.history.transactions.TransactionsFragment$$PresentersBinder;
import com.dalnolin.app.profile.history.transactions.TransactionsPresenter;
import com.dalnolin.app.profile.history.transactions.TransactionsPresenter$$ViewStateProvider;
import com.dalnolin.app.profile.store.StoreActivity;
import com.dalnolin.app.profile.store.StoreActivity$$PresentersBinder;
import com.dalnolin.app.profile.store.StorePresenter;
import com.dalnolin.app.profile.store.StorePresenter$$ViewStateProvider;
import com.dalnolin.app.stream.base.StreamActivity;
import com.dalnolin.app.stream.base.StreamActivity$$PresentersBinder;
import com.dalnolin.app.stream.base.StreamFragment;
import com.dalnolin.app.stream.base.StreamFragment$$PresentersBinder;
import com.dalnolin.app.teams.info.TeamInfoFragment;
import com.dalnolin.app.teams.info.TeamInfoFragment$$PresentersBinder;
import com.dalnolin.app.teams.info.TeamInfoPresenter;
import com.dalnolin.app.teams.info.TeamInfoPresenter$$ViewStateProvider;
import com.dalnolin.app.teams.info.TeamScheduleFragment;
import com.dalnolin.app.teams.info.TeamScheduleFragment$$PresentersBinder;
import com.dalnolin.app.teams.info.TeamSchedulePresenter;
import com.dalnolin.app.teams.info.TeamSchedulePresenter$$ViewStateProvider;
import com.dalnolin.app.teams.news.TeamNewsFragment;
import com.dalnolin.app.teams.news.TeamNewsFragment$$PresentersBinder;
import com.dalnolin.app.teams.news.TeamNewsPresenter;
import com.dalnolin.app.teams.news.TeamNewsPresenter$$ViewStateProvider;
import com.dalnolin.app.teams.roster.TeamRosterFragment;
import com.dalnolin.app.teams.roster.TeamRosterFragment$$PresentersBinder;
import com.dalnolin.app.teams.roster.TeamRosterPresenter;
import com.dalnolin.app.teams.roster.TeamRosterPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MoxyReflector {

	/**
	 * Presenter class to its ViewStateProvider, stored as Object and cast back in getViewState.
	 */
	private static Map<Class<?>, Object> sViewStateProviders;
	/**
	 * View class (activity or fragment) to the binders for that class, in the order they are
	 * listed.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders;
	/**
	 * Strategy class to the one instance of it that every caller shares.
	 */
	private static Map<Class<?>, Object> sStrategies;

	static {
		// The JVM runs this block once, during class initialisation, so every map is complete
		// before any getter can read it.
		sViewStateProviders = new HashMap<>();
		// Each key is a presenter class and each value is the provider that getViewState calls to
		// make that presenter's view state.
		sViewStateProviders.put(BettingLIstPresenter.class, new BettingLIstPresenter$$ViewStateProvider());
		sViewStateProviders.put(BettingPresenter.class, new BettingPresenter$$ViewStateProvider());
		sViewStateProviders.put(ResultBettingPresenter.class, new ResultBettingPresenter$$ViewStateProvider());
		sViewStateProviders.put(ClickerPresenter.class, new ClickerPresenter$$ViewStateProvider());
		sViewStateProviders.put(CommentsPresenter.class, new CommentsPresenter$$ViewStateProvider());
		sViewStateProviders.put(LeadersPagePresenter.class, new LeadersPagePresenter$$ViewStateProvider());
		sViewStateProviders.put(LoginPresenter.class, new LoginPresenter$$ViewStateProvider());
		sViewStateProviders.put(InstantArticlePresenter.class, new InstantArticlePresenter$$ViewStateProvider());
		sViewStateProviders.put(PlayerPagesPresenter.class, new PlayerPagesPresenter$$ViewStateProvider());
		sViewStateProviders.put(PlayerInfoPresenter.class, new PlayerInfoPresenter$$ViewStateProvider());
		sViewStateProviders.put(PlayerStatsPresenter.class, new PlayerStatsPresenter$$ViewStateProvider());
		sViewStateProviders.put(PredictionsPresenter.class, new PredictionsPresenter$$ViewStateProvider());
		sViewStateProviders.put(ProfilePresenter.class, new ProfilePresenter$$ViewStateProvider());
		sViewStateProviders.put(CheckoutPresenter.class, new CheckoutPresenter$$ViewStateProvider());
		sViewStateProviders.put(ConverterPresenter.class, new ConverterPresenter$$ViewStateProvider());
		sViewStateProviders.put(BettingHistoryPresenter.class, new BettingHistoryPresenter$$ViewStateProvider());
		sViewStateProviders.put(TransactionsPresenter.class, new TransactionsPresenter$$ViewStateProvider());
		sViewStateProviders.put(StorePresenter.class, new StorePresenter$$ViewStateProvider());
		sViewStateProviders.put(TeamInfoPresenter.class, new TeamInfoPresenter$$ViewStateProvider());
		sViewStateProviders.put(TeamSchedulePresenter.class, new TeamSchedulePresenter$$ViewStateProvider());
		sViewStateProviders.put(TeamNewsPresenter.class, new TeamNewsPresenter$$ViewStateProvider());
		sViewStateProviders.put(TeamRosterPresenter.class, new TeamRosterPresenter$$ViewStateProvider());

		// Each value is an Arrays.asList list: fixed-size, so add or remove on it throws
		// UnsupportedOperationException. The same list object is returned to every caller.
		sPresenterBinders = new HashMap<>();
		// Most views map to a one-element list holding only their own binder.
		sPresenterBinders.put(BettingFragment.class, Arrays.<Object>asList(new BettingFragment$$PresentersBinder()));
		sPresenterBinders.put(BettingListActivity.class, Arrays.<Object>asList(new BettingListActivity$$PresentersBinder()));
		sPresenterBinders.put(ResultBettingDialogFragment.class, Arrays.<Object>asList(new ResultBettingDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(ClickerGameActivity.class, Arrays.<Object>asList(new ClickerGameActivity$$PresentersBinder()));
		sPresenterBinders.put(BaseCommentsActivity.class, Arrays.<Object>asList(new BaseCommentsActivity$$PresentersBinder()));
		// Two binders, this class's own first, then the BaseCommentsActivity binder; the list
		// order is the order callers see them in.
		sPresenterBinders.put(GameCommentsActivity.class, Arrays.<Object>asList(new GameCommentsActivity$$PresentersBinder(), new BaseCommentsActivity$$PresentersBinder()));
		sPresenterBinders.put(LeadersPageFragment.class, Arrays.<Object>asList(new LeadersPageFragment$$PresentersBinder()));
		sPresenterBinders.put(LoginFragment.class, Arrays.<Object>asList(new LoginFragment$$PresentersBinder()));
		// Uses InstantArticleActivityPresentersBinder, named without the $$ of the other binders,
		// followed by the BaseCommentsActivity binder.
		sPresenterBinders.put(InstantArticleActivity.class, Arrays.<Object>asList(new InstantArticleActivityPresentersBinder(), new BaseCommentsActivity$$PresentersBinder()));
		sPresenterBinders.put(OnboardingActivity.class, Arrays.<Object>asList(new OnboardingActivity$$PresentersBinder()));
		sPresenterBinders.put(PlayerPagesFragment.class, Arrays.<Object>asList(new PlayerPagesFragment$$PresentersBinder()));
		sPresenterBinders.put(PlayerInfoFragment.class, Arrays.<Object>asList(new PlayerInfoFragment$$PresentersBinder()));
		sPresenterBinders.put(PlayerStatsFragment.class, Arrays.<Object>asList(new PlayerStatsFragment$$PresentersBinder()));
		sPresenterBinders.put(ProfileFragment.class, Arrays.<Object>asList(new ProfileFragment$$PresentersBinder()));
		sPresenterBinders.put(CheckoutActivity.class, Arrays.<Object>asList(new CheckoutActivity$$PresentersBinder()));
		sPresenterBinders.put(ConverterActivity.class, Arrays.<Object>asList(new ConverterActivity$$PresentersBinder()));
		sPresenterBinders.put(BettingHistoryFragment.class, Arrays.<Object>asList(new BettingHistoryFragment$$PresentersBinder()));
		sPresenterBinders.put(TransactionsFragment.class, Arrays.<Object>asList(new TransactionsFragment$$PresentersBinder()));
		sPresenterBinders.put(StoreActivity.class, Arrays.<Object>asList(new StoreActivity$$PresentersBinder()));
		// Same two-binder shape as GameCommentsActivity: the StreamActivity binder, then the
		// BaseCommentsActivity binder.
		sPresenterBinders.put(StreamActivity.class, Arrays.<Object>asList(new StreamActivity$$PresentersBinder(), new BaseCommentsActivity$$PresentersBinder()));
		sPresenterBinders.put(StreamFragment.class, Arrays.<Object>asList(new StreamFragment$$PresentersBinder()));
		sPresenterBinders.put(TeamInfoFragment.class, Arrays.<Object>asList(new TeamInfoFragment$$PresentersBinder()));
		sPresenterBinders.put(TeamScheduleFragment.class, Arrays.<Object>asList(new TeamScheduleFragment$$PresentersBinder()));
		sPresenterBinders.put(TeamNewsFragment.class, Arrays.<Object>asList(new TeamNewsFragment$$PresentersBinder()));
		sPresenterBinders.put(TeamRosterFragment.class, Arrays.<Object>asList(new TeamRosterFragment$$PresentersBinder()));

		// Each strategy is keyed by its own class, so getStrategy(SkipStrategy.class) returns the
		// one SkipStrategy built here.
		sStrategies = new HashMap<>();
		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
		sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
		sStrategies.put(SkipStrategy.class, new SkipStrategy());
	}

	/**
	 * Returns null for a presenter class with no provider. Otherwise it calls the provider on
	 * every request, so whether each caller gets a new view state depends on the provider; the
	 * login provider builds a new one per call.
	 */
	public static Object getViewState(Class<?> presenterClass) {
		// The map stores Object, so this cast assumes every value put above is a
		// ViewStateProvider, which each entry in the static block is.
		ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
		if (viewStateProvider == null) {
			return null;
		}

		return viewStateProvider.getViewState();
	}

	/**
	 * Returns the shared fixed-size list built above, or null when the exact class has no entry.
	 */
	public static List<Object> getPresenterBinders(Class<?> delegated) {
		return sPresenterBinders.get(delegated);
	}

	/**
	 * Returns the single shared instance, or null for a strategy class not listed in the static
	 * block.
	 */
	public static Object getStrategy(Class<?> strategyClass) {
		return sStrategies.get(strategyClass);
	}
}
