/*
 * Shows the standings screen for one League as a three-tab ViewPager of league-specific
 * StandingsPageFragment pages. newInstance puts the league into the arguments, and onViewCreated
 * reads it before init sets the title and links the tabs to the pager. The FragmentPagerAdapter
 * builds each page on demand, taking the StandingsType from the tab position and the fragment
 * class from the league.
 */
package com.dalnolin.app.standings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.databinding.FragmentStandingsBinding;
import com.dalnolin.model.property.League;
import com.dalnolin.util.AnalyticsUtils;

public class StandingsFragment extends Fragment {

    private static final String KEY_LEAGUE = "key_league_standings";

    private FragmentStandingsBinding binding;
    /**
     * Marked non-null but first assigned in onViewCreated, so it is unset before then; the
     * suppression silences the warning about the uninitialised field.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    protected League league;

    public static Fragment newInstance(@NonNull League league) {
        Fragment fragment = new StandingsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEAGUE, league);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_standings, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments exist only when the fragment was built with newInstance, so this fails early
        // with a message instead of leaving league null.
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

    protected void init() {
        getActivity().setTitle(getResources().getString(R.string.standings));
        // With three pages, a limit of 2 keeps every created page alive whichever tab is showing.
        binding.viewPager.setOffscreenPageLimit(2);
        // The tabs are linked before the adapter is set; TabLayout picks up the adapter change and
        // builds its tabs from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(createSeasonAdapter());
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private PagerAdapter createSeasonAdapter() {
        return new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                StandingsType current;

                // Position 0 is division, 1 is conference and 2 is league; the default is
                // unreachable while getCount returns 3.
                switch (position) {

                    case 0:
                        current = StandingsType.DIVISION;
                        break;

                    case 1:
                        current = StandingsType.CONFERENCE;
                        break;

                    case 2:
                        current = StandingsType.LEAGUE;
                        break;

                    default:
                        current = StandingsType.DIVISION;
                        break;
                }

                switch (league) {
                    case MLB:
                        return MLBStandingsPageFragment.newInstance(current);
                    case NBA:
                        return NBAStandingsPageFragment.newInstance(current);
                    case NFL:
                        return NFLStandingsPageFragment.newInstance(current);
                }
                return new Fragment();
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter builds the tag it uses to find an existing child fragment
                // from this id, so each tab reuses its page after the view is recreated.
                return position;
            }


            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {

                    case 0:
                        return getResources().getString(R.string.division);
                    case 1:

                        // Tab 1 loads the CONFERENCE type for every league, but for MLB it is
                        // labelled with the league title; any other league falls back to the
                        // overall label.
                        switch (league) {

                            case NBA:
                            case NFL:
                                return getResources().getString(R.string.conference);
                            case MLB:
                                return getResources().getString(R.string.title_league);
                        }
                        return getResources().getString(R.string.overall);

                    case 2:
                        return getResources().getString(R.string.overall);
                }
                return null;
            }
        };
    }
}
