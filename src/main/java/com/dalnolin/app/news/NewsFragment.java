/*
 * Builds the news screen: a ViewPager of NewsPageFragment pages with matching tabs. It queries the
 * followed teams sorted by name. The first page is always all news, then a my-teams page holding
 * every followed id only when more than one team is followed, then one page per followed team.
 * getItem, getCount and getPageTitle each derive that same layout from teamsSize, so they must
 * change together. onResume reports a screen view to the analytics tracker.
 */
package com.dalnolin.app.news;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.dalnolin.R;
import com.dalnolin.app.AnalyticsTracker;
import com.dalnolin.app.DalnoLinApplication;
import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.dao.TeamDao;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_news)
public class NewsFragment extends Fragment {

    //region ui variables

    @ViewById(R.id.tabLayout)
    TabLayout tabLayout;

    @ViewById(R.id.viewPager)
    ViewPager viewPager;

    //endregion

    //region fragment life cycle

    @Override
    public void onResume() {
        super.onResume();
        Tracker tracker = AnalyticsTracker.getInstance();
        tracker.setScreenName("News_screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    //endregion

    //region setup

    @AfterViews
    void init() {
        getActivity().setTitle(R.string.nav_news);

        DaoSession session = ((DalnoLinApplication)getActivity().getApplication()).getDaoSession();
        // Followed teams are the rows whose Following column equals 1, ordered by name so tab
        // order is stable.
        final List<Team> teamsFavorite = session.getTeamDao().queryBuilder()
                .where(TeamDao.Properties.Following.eq(1))
                .orderAsc(TeamDao.Properties.Name)
                .list();

        // Server ids are kept in the same order as teamsFavorite, so a page index maps to the same
        // team for both its ids and its title.
        final String[] teamTds = new String[teamsFavorite.size()];
        for (int i = 0; i < teamsFavorite.size(); i++) {
            teamTds[i] = teamsFavorite.get(i).getServerId();
        }

        final int teamsSize = teamsFavorite.size();

        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        Fragment fragment;
                        if (position == 0) {
                            fragment = NewsPageFragment_.builder().build();
                        }else if(position == 1 && teamsSize > 1){
                            fragment = NewsPageFragment_.builder().teamServerIds(teamTds).build();
                        } else {
                            // offset is the number of pages before the per-team pages: 1 when only
                            // the all page comes first, 2 when the my-teams page does too. With 3
                            // teams, position 4 uses teamTds[2].
                            final int offset;
                            if(teamsSize == 1){
                                offset = 1;
                            }else {
                                offset = 2;
                            }
                            fragment = NewsPageFragment_.builder().teamServerIds(new String[]{teamTds[position - offset]}).build();
                        }
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        int count;
                        // 0 teams gives 1 page, 1 team gives 2 (all plus that team), and 3 teams
                        // give 5 (all, my teams and three team pages).
                        if (teamsSize == 0) {
                            count = 1;
                        } else {
                            if(teamsSize == 1) {
                                count = teamsSize + 1;
                            } else {
                                count = teamsSize + 2;
                            }
                        }
                        return count;
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        final String title;
                        switch (position){
                            case 0:
                                title = NewsFragment.this.getResources().getString(R.string.title_news_all);
                                break;
                            // With one followed team, case 1 falls through to default and takes
                            // the title of teamsFavorite.get(0).
                            case 1:
                                if(teamsSize > 1){
                                    title = NewsFragment.this.getResources().getString(R.string.title_news_my);
                                    break;
                                }
                            default:
                                if(teamsSize == 1){
                                    title = teamsFavorite.get(position - 1).getName();
                                }else{
                                    title = teamsFavorite.get(position - 2).getName();
                                }

                        }
                        return title;
                    }
                }
        );
        // Opens on the second page, which is my teams when several teams are followed, or the
        // single team's page when one is.
        viewPager.setCurrentItem(1);
        // Called after the adapter is set so the tabs take their titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    //endregion
}
