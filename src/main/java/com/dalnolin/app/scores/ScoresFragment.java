/*
 * Hosts a swipeable pager of score pages for one league. The middle page shows the start date, and
 * each step away is one day, or one NFL week. The league comes from the arguments, and the start
 * date comes from the arguments or from the saved state. init settles the date, and soon after
 * midnight a background check may move it back to yesterday. Any later date change, from that
 * check or from onDateSelected, rebuilds the pages and re-centres on the middle page. Page changes
 * are sent to analytics as left or right swipes.
 */
package com.dalnolin.app.scores;

import android.database.DataSetObserver;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseFragment;
import com.dalnolin.databinding.FragmentScoresBinding;
import com.dalnolin.model.NFLSeasonWeek;
import com.dalnolin.model.entities.MLBMatchDao;
import com.dalnolin.model.entities.NBAMatchDao;
import com.dalnolin.model.entities.OlympicMatchDao;
import com.dalnolin.model.property.League;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.AsyncTasksHelper;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class ScoresFragment extends BaseFragment {

    private static final String KEY_LOCAL_DATE = "local_date_key";
    private static final String KEY_CURRENT_POSITION = "current_position_key";
    private static final String KEY_LEAGUE = "league_key";


    private FragmentScoresBinding binding;

    protected final AsyncTasksHelper asyncTasksHelper = new AsyncTasksHelper();

    protected League league;
    protected LocalDate startDate;
    /**
     * 300 pages on each side of the middle. Index 300 is the start date, 299 is one step earlier
     * and 301 one step later.
     */
    private final int pagesCount = 300 + 300;
    /**
     * The last selected page, compared in onPageSelected to tell the swipe direction.
     */
    protected Integer currentPosition = 300;

    public static Fragment newInstance() {
        return newInstance(null);
    }

    public static Fragment newInstance(@Nullable League league) {
        return newInstance(league, null);
    }

    /**
     * A null league is replaced by the current league from Prefs. A null date is kept, and init
     * later picks today.
     */
    public static Fragment newInstance(@Nullable League league, @Nullable LocalDate startDate) {
        Fragment fragment = new ScoresFragment();
        Bundle args = new Bundle();
        // No league given: the current one.
        args.putSerializable(KEY_LEAGUE, league != null ? league : Prefs.get().getCurrentLeague());
        args.putSerializable(KEY_LOCAL_DATE, startDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scores, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // League is read only from the arguments. The saved state, when present, replaces the
        // start date and the position.
        if (getArguments() != null) {
            startDate = (LocalDate) getArguments().getSerializable(KEY_LOCAL_DATE);
            league = (League) getArguments().getSerializable(KEY_LEAGUE);
        }
        if (savedInstanceState != null) {
            startDate = (LocalDate) savedInstanceState.getSerializable(KEY_LOCAL_DATE);
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION);
        }
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(KEY_LOCAL_DATE, startDate);
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
        super.onSaveInstanceState(outState);
    }

    protected void init() {
        // Example: at 01:30, now minus two hours is 23:30 yesterday, so the check runs. At 03:00
        // it is 01:00 today and the check is skipped. startDate is set to today straight after the
        // task starts. onPostExecute runs later on the main thread, so it compares against that
        // value.
        if (startDate == null) {
            DateTime now = DateTime.now();
            DateTime matchesDateYesterday = now.minusHours(2);//within two hours after midnight, check whether yesterday still has matches
            if (matchesDateYesterday.toLocalDate().isEqual(now.toLocalDate().minusDays(1))) {
                startDateCheck(matchesDateYesterday);
            }
            startDate = LocalDate.now();
        }
        // For NFL the date snaps to the start of its season week, whichever way it was set.
        if (league == League.NFL) {
            startDate = new NFLSeasonWeek(startDate).getWeekStartDate();
        }
        initPager();
    }

    /**
     * Each league's query covers the 24 hours from matchesDateYesterday, which is now minus two
     * hours, not from yesterday's midnight. A single match in that window makes the start date
     * yesterday. Leagues without a case, such as NFL, always resolve to today.
     */
    protected void startDateCheck(final DateTime matchesDateYesterday) {
        asyncTasksHelper.newTask(1, new AsyncTask<DateTime, Void, LocalDate>() {
            @Override
            protected LocalDate doInBackground(DateTime... params) {
                boolean haveYesterdayLive = false;
                switch (league) {
                    case NBA:
                        if (Session.get().getNBAMatchDao().queryBuilder()
                                .where(
                                        NBAMatchDao.Properties.DateTime.between(matchesDateYesterday.getMillis(), matchesDateYesterday.plusDays(1).getMillis())
                                )
                                .list().size() > 0) {
                            haveYesterdayLive = true;
                        }
                        break;
                    case MLB:
                        if (Session.get().getMLBMatchDao().queryBuilder()
                                .where(
                                        MLBMatchDao.Properties.DateTime.between(matchesDateYesterday.getMillis(), matchesDateYesterday.plusDays(1).getMillis())
                                )
                                .list().size() > 0) {
                            haveYesterdayLive = true;
                        }
                        break;
                    case OLYMPIC:
                        if (Session.get().getOlympicMatchDao().queryBuilder()
                                .where(
                                        OlympicMatchDao.Properties.DateTime.between(matchesDateYesterday.getMillis(), matchesDateYesterday.plusDays(1).getMillis())
                                )
                                .list().size() > 0) {
                            haveYesterdayLive = true;
                        }
                        break;
                }
                if (haveYesterdayLive) {
                    return LocalDate.now().minusDays(1);
                } else {
                    return LocalDate.now();
                }
            }

            @Override
            protected void onPostExecute(LocalDate localDate) {
                // Skipped once the fragment has no activity. The pager is rebuilt only when the
                // result differs from the current start date.
                if (getActivity() != null) {
                    if (!startDate.isEqual(localDate)) {
                        startDate = localDate;
                        updatePager();
                    }
                }
            }
        }, new DateTime[0]);
    }

    private void initPager() {
        // Removed first because onDateSelected can call initPager again, and the listener is added
        // back at the end. Without this it would fire twice per swipe.
        binding.viewPager.removeOnPageChangeListener(pageListener);
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            private LocalDate getLocalDate(int position) {
                // Example: position 300 gives offset 0, which is startDate. 302 gives startDate
                // plus two days, and 297 gives minus three.
                int week = position - (pagesCount / 2);//offset position
                if (league == League.NFL) {
                    return getNFLWeek(position).getWeekStartDate();
                } else {
                    return startDate.plusDays(week);
                }
            }

            private NFLSeasonWeek getNFLWeek(int position) {
                // The same offset, counted in NFL weeks from the week that holds startDate.
                return new NFLSeasonWeek(startDate).plusNFLWeek(position - (pagesCount / 2));//offset position
            }

            @Override
            public Fragment getItem(int position) {
                // Any league without a case gets null.
                switch (league) {
                    case NBA:
                        return NBAScoresPageFragment.newInstance(getLocalDate(position));
                    case MLB:
                        return MLBScoresPageFragment.newInstance(getLocalDate(position));
                    case OLYMPIC:
                        return OlympicScoresPageFragment.newInstance(getLocalDate(position));
                    case NFL:
                        return NFLScoresPageFragment.newInstance(getLocalDate(position));
                    default:
                        return null;
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (league == League.NFL) {
                    return DalnolinUtils.getNFLScoresTitle(getContext(), getNFLWeek(position));
                } else {
                    return DalnolinUtils.getScoresTitle(getContext(), getLocalDate(position));
                }
            }

            @Override
            public int getCount() {
                return pagesCount;
            }

            // POSITION_NONE makes the pager discard and recreate every page on
            // notifyDataSetChanged. This is needed because a new startDate gives the same
            // positions different dates.
            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_NONE;
            }
        });
        binding.tabLayout.setUpWithViewPager(binding.viewPager);
        //open today fragment in middle
        currentPosition = pagesCount / 2;
        binding.viewPager.setCurrentItem(currentPosition, false);
        // Tab titles are refreshed whenever the adapter reports a change.
        binding.viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateTabs();
            }
        });
        binding.viewPager.addOnPageChangeListener(pageListener);
    }

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // A higher index counts as a right swipe. Any other change, including the same index,
            // counts as left.
            if (position > currentPosition) {
                AnalyticsUtils.uiAction("scores_right_swipe");
            } else {
                AnalyticsUtils.uiAction("scores_left_swipe");
            }
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.screenOnResume("Score_screen");
        updateTabs();
    }

    private void updateTabs() {
        // The tab layout has no adapter until setUpWithViewPager has run.
        if (binding.tabLayout.getAdapter() != null) {
            binding.tabLayout.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * A null date is ignored, and so is the current date. Without an adapter the pager is built
     * from scratch; otherwise its pages are refreshed. This relies on init having already set
     * startDate.
     */
    public void onDateSelected(LocalDate selectedStartDate) {
        if (selectedStartDate == null) {
            return;
        }
        if (!startDate.isEqual(selectedStartDate)) {
            startDate = selectedStartDate;
            if (binding.viewPager.getAdapter() != null) {
                updatePager();
            } else {
                initPager();
            }
        }
    }

    private void updatePager() {
        // Does nothing before the pager has an adapter. Otherwise every page is recreated for the
        // new date and the view jumps back to the middle page without animation.
        if (binding.viewPager == null || binding.viewPager.getAdapter() == null) return;
        binding.viewPager.getAdapter().notifyDataSetChanged();
        currentPosition = pagesCount / 2;
        binding.viewPager.setCurrentItem(currentPosition, false);
    }
}
