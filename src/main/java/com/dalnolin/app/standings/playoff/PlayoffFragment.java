/*
 * Shows a league's playoffs as four tab pages, one PlayoffRoundFragment per round, and on opening
 * jumps to the round currently in play. init sets up the pager and tabs and starts a background
 * task. That task waits on the semaphore from FirebaseHelper.startSeriesUpdates, reads every
 * stored series for the league and picks a round. onPostExecute then selects that round's tab
 * unless the user has already changed tabs. The league comes from the arguments written by
 * newInstance, and onDestroy calls stopSeriesUpdates on the same league's helper.
 */
package com.dalnolin.app.standings.playoff;

import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.databinding.FragmentStandingsBinding;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.base.PlayoffSeriesEntity;
import com.dalnolin.model.property.League;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.Session;

import java.util.List;
import java.util.concurrent.Semaphore;

public class PlayoffFragment extends Fragment {

    /**
     * Bundle key for the League argument; newInstance writes it and onViewCreated reads it.
     */
    private static final String KEY_LEAGUE = "key_league_playoff";

    /**
     * Kept in a field because init and onPostExecute both reach the pager and tabs through it.
     */
    private FragmentStandingsBinding binding;

    private League league;
    /**
     * Starts true and turns false on the first tab selection after setup. Once false, the
     * background task no longer moves the user to another round.
     */
    private boolean userNotTapOnTabs = true;

    public static Fragment newInstance(League league) {
        Fragment fragment = new PlayoffFragment();

        Bundle bundle = new Bundle();
        // Stored as a Serializable argument, so the league is still there when the fragment is
        // recreated.
        bundle.putSerializable(KEY_LEAGUE, league);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_standings, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fragment created without newInstance has no arguments, so this fails at once instead
        // of leaving league null.
        if (getArguments() == null) {
            throw new NullPointerException("Need use newInstance method");
        }
        league = (League) getArguments().getSerializable(KEY_LEAGUE);

        init();


    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.screenOnResume("Standings_screen");
    }


    /**
     * Depends on binding, so it runs from onViewCreated, after onCreateView has inflated the
     * layout.
     */
    protected void init() {
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... voids) {
                // Starts series updates for the league and waits on the returned semaphore.
                // Acquiring and then releasing at once blocks until a permit is free without
                // keeping it.
                final Semaphore semaphore = FirebaseHelper.getHelper(league).startSeriesUpdates();
                try {
                    semaphore.acquire();
                } catch (InterruptedException e) {
                }
                semaphore.release();

                // Round 1 is the fallback when no series matches, and maxRound 4 matches the four
                // pager pages.
                int currentRound = 1;
                int maxRound = 4;

                List<? extends PlayoffSeriesEntity> list;
                // Any league other than NBA and NFL reads the MLB table.
                if (league == League.NBA) {
                    list = Session.get().getNBAPlayoffSeriesDao().loadAll();
                } else if (league == League.NFL) {
                    list = Session.get().getNFLPlayoffSeriesDao().loadAll();
                } else {
                    list = Session.get().getMLBPlayoffSeriesDao().loadAll();
                }

                switch (league) {
                    // NBA scans from round 4 down. The first round holding a series where either
                    // team has a record of 4 counts as finished, so the next round is current,
                    // capped at 4. Example: a round 2 series at 4 to 1, with nothing decided in
                    // rounds 3 and 4, gives round 3.
                    case NBA:
                        for (int i = maxRound; i > 0; i--) {
                            // Once a round has been chosen, currentRound is no longer 1 and the
                            // outer loop stops. A match found in round 1 for MLB or NFL leaves it
                            // at 1, which just lets the loop run out.
                            if (currentRound != 1) {
                                break;
                            }
                            for (PlayoffSeriesEntity seriesEntity : list) {
                                if (seriesEntity.getRound() == i &&
                                        ((seriesEntity.getFirstTeamRecord() != null && seriesEntity.getFirstTeamRecord() == 4)
                                                || (seriesEntity.getSecondTeamRecord() != null && seriesEntity.getSecondTeamRecord() == 4))) {
                                    if (i == 4) {
                                        currentRound = 4;
                                    } else {
                                        currentRound = i + 1;
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    // MLB and NFL pick the latest round with any series where both records are
                    // present and at least one is above zero. A round 3 series at 1 to 0 gives
                    // round 3, while 0 to 0 series or series missing a record are passed over.
                    case MLB:
                        for (int i = maxRound; i > 0; i--) {
                            if (currentRound != 1) {
                                break;
                            }
                            for (PlayoffSeriesEntity seriesEntity : list) {
                                if (seriesEntity.getRound() == i
                                        && seriesEntity.getFirstTeamRecord() != null && seriesEntity.getSecondTeamRecord() != null
                                        && (seriesEntity.getFirstTeamRecord() > 0 || seriesEntity.getSecondTeamRecord() > 0)) {
                                    currentRound = i;
                                    break;
                                }
                            }
                        }
                        break;
                    case NFL:
                        for (int i = maxRound; i > 0; i--) {
                            if (currentRound != 1) {
                                break;
                            }
                            for (PlayoffSeriesEntity seriesEntity : list) {
                                if (seriesEntity.getRound() == i
                                        && seriesEntity.getFirstTeamRecord() != null && seriesEntity.getSecondTeamRecord() != null
                                        && (seriesEntity.getFirstTeamRecord() > 0 || seriesEntity.getSecondTeamRecord() > 0)) {
                                    currentRound = i;
                                    break;
                                }
                            }
                        }
                        break;
                }
                return currentRound;
            }

            @Override
            protected void onPostExecute(Integer currentRound) {
                // Runs on the main thread after init has returned, so the adapter and tabs exist
                // by now. The tab moves only while the fragment is resumed, the user has not
                // picked a tab, and the pager is not already on that round. The tab index is the
                // round minus 1.
                if (isResumed() && userNotTapOnTabs && binding.viewPager.getCurrentItem() != currentRound - 1) {
                    binding.tabLayout.getTabAt(currentRound - 1).select();
                }
            }
        }.execute();

        // A limit of 3 with four pages keeps every round page alive alongside the current one.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(createPlayoffsAdapter());

        // Only NBA tabs scroll and are centred; other leagues keep the layout's tab mode.
        if (league == League.NBA) {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            binding.tabLayout.setTabGravity(Gravity.CENTER);
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Added after setupWithViewPager, so the selection made while the tabs are filled in does
        // not count. Any later selection clears userNotTapOnTabs, whether by tap, by swipe or by
        // the select call in onPostExecute.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                userNotTapOnTabs = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the series updates started for this league through the same helper.
        FirebaseHelper.getHelper(league).stopSeriesUpdates();
        super.onDestroy();
    }

    private PagerAdapter createPlayoffsAdapter() {
        return new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page positions 0 to 3 map to rounds 1 to 4, which are passed to each page.
                return PlayoffRoundFragment.newInstance(league, position + 1);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles depend on league and page; any other league or position falls through to
                // null.
                switch (league) {
                    case NBA:
                        switch (position) {
                            case 0:
                                return getResources().getString(R.string.first_round);
                            case 1:
                                return getResources().getString(R.string.semifinals);
                            case 2:
                                return getResources().getString(R.string.conference);
                            case 3:
                                return getResources().getString(R.string.finals);
                        }
                        break;
                    case MLB:
                        switch (position) {
                            case 0:
                                return getResources().getString(R.string.wc);
                            case 1:
                                return getResources().getString(R.string.dc);
                            case 2:
                                return getResources().getString(R.string.lcs);
                            case 3:
                                return getResources().getString(R.string.ws);
                        }
                        break;
                    case NFL:
                        switch (position) {
                            case 0:
                                return getResources().getString(R.string.wc);
                            case 1:
                                return getResources().getString(R.string.ds);
                            case 2:
                                return getResources().getString(R.string.cs);
                            case 3:
                                return getResources().getString(R.string.super_bowl);
                        }
                        break;
                }
                return null;
            }

            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the item id, so each page keeps a fixed fragment
                // identity.
                return position;
            }
        };
    }
}
