/*
 * Shows a tabbed pager with one team-list page for each of four leagues, opening on the league
 * passed through newInstance. onCreateView inflates the binding, onViewCreated reads the league
 * argument and builds the pager, and onDestroyView releases the binding, so the binding is only
 * usable between those two callbacks. When the fragment stops, push channels are refreshed and a
 * new thread runs updateFollowingTeams. That method walks every League value, collects the server
 * ids of followed teams from the database, and stores them per league in Prefs.
 */
package com.dalnolin.app.teams.choose;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseFragment;
import com.dalnolin.databinding.FragmentTeamsBinding;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.TeamDao;
import com.dalnolin.model.property.League;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.PushManager;
import com.dalnolin.util.Session;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TeamsPagerFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance, which writes the league, and onViewCreated, which reads it
     * back.
     */
    private static final String KEY_LEAGUE = "league_key";
    private FragmentTeamsBinding binding;
    private League league;

    /**
     * The league goes into the fragment arguments, which the framework restores when it recreates
     * the fragment. Creating the fragment any other way leaves the arguments null, and
     * onViewCreated then throws.
     */
    public static Fragment newInstance(League league) {
        Fragment fragment = new TeamsPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_LEAGUE, league);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs one database query per league value, so onStop calls it off the main thread. Each
     * league gets its own Prefs call, so a league with no followed teams is written as an empty
     * set.
     */
    public static void updateFollowingTeams() {
        for (League league : League.values()) {
            // Created outside the lambda so the transaction body can fill it and the Prefs call
            // below can read it. It is effectively final, as lambda capture requires.
            final Set<String> teamsIds = new HashSet<>();
            Session.get().runInTx(() -> {
                final List<Team> list = Session.get().getTeamDao().queryBuilder()
                        .where(TeamDao.Properties.League.eq(league))
                        .list();
                for (Team team : list) {
                    if (team.getFollowing()) {
                        teamsIds.add(team.getServerId());
                    }
                }
            });

            Prefs.get().updateFollowingTeams(teamsIds, league);
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference stops the fragment holding the destroyed view hierarchy until the
        // next onCreateView.
        binding.unbind();
        binding = null;
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_teams, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            throw new NullPointerException("Need use newInstance method");
        } else {
            // If the key is absent this is null, and initPager then leaves the pager on its first
            // page.
            league = (League) getArguments().getSerializable(KEY_LEAGUE);
            initPager();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.screenOnResume("Team_picker_screen");
        getActivity().setTitle(R.string.title_choose_teams);
    }

    /**
     * Positions 0 to 3 map to NBA, MLB, NFL and OLYMPIC. getItem, getPageTitle, getCount and the
     * switch below must keep this order and count in step. The child fragment manager ties the
     * page fragments to this fragment.
     */
    protected void initPager() {
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Fallback for a position outside 0 to 3, which getCount never produces.
                League l = League.NBA;
                switch (position) {
                    case 0:
                        l = League.NBA;
                        break;
                    case 1:
                        l = League.MLB;
                        break;
                    case 2:
                        l = League.NFL;
                        break;
                    case 3:
                        l = League.OLYMPIC;
                        break;
                }
                return TeamsListFragment.newInstance(l);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return League.NBA.toString();
                    case 1:
                        return League.MLB.toString();
                    case 2:
                        return League.NFL.toString();
                    case 3:
                        return League.OLYMPIC.toString();
                    default:
                        return null;
                }
            }

            @Override
            public int getCount() {
                // Must equal the number of cases handled in getItem and getPageTitle.
                return 4;
            }
        });
        // The tabs take their labels from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Example: league MLB selects position 1. A null league keeps position 0, which is NBA.
        if (league != null) {
            switch (league) {
                case NBA:
                    binding.viewPager.setCurrentItem(0);
                    break;
                case MLB:
                    binding.viewPager.setCurrentItem(1);
                    break;
                case NFL:
                    binding.viewPager.setCurrentItem(2);
                    break;
                case OLYMPIC:
                    binding.viewPager.setCurrentItem(3);
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both refreshes run on every stop. Neither blocks the main thread, and the order in which
        // they finish is not fixed.
        PushManager.updateChannelsAsync(getContext());
        new Thread(TeamsPagerFragment::updateFollowingTeams).start();
    }
}
