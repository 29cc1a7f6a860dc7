/*
 * Shows one page of news: all news, one team's news, or news for several teams, chosen by
 * teamServerIds. init wires pull-to-refresh, item clicks, loading more when the footer is reached
 * and the adapter, then starts a first load that clears the cache. getData runs in the background:
 * it calls NewsRestHelper with the session, then reads the stored News and hands them to
 * onLoadFinished on the UI thread. onLoadFinished stops the refresh spinner and replaces the
 * adapter data while keeping the scroll position. endData and loadingPage gate page loads, and
 * video views are paused on other taps and destroyed along with the view.
 */
package com.dalnolin.app.news;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dalnolin.R;
import com.dalnolin.app.AnalyticsTracker;
import com.dalnolin.app.DalnoLinApplication;
import com.dalnolin.app.WebActivity_;
import com.dalnolin.app.base.RecyclerNotifyerVideoFragment;
import com.dalnolin.app.widget.base.NewsEntityVideoView;
import com.dalnolin.app.widget.base.RecyclerListBaseAdapter;
import com.dalnolin.app.widget.base.TwitterImageView;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.data.NewsEntity;
import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.News;
import com.dalnolin.model.dao.NewsDao;
import com.dalnolin.model.dao.TeamDao;
import com.dalnolin.model.property.NewsType;
import com.dalnolin.rest.NewsRestHelper;
import com.dalnolin.rest.ResponseStatus;
import com.google.android.gms.analytics.HitBuilders;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_news_page)
public class NewsPageFragment extends RecyclerNotifyerVideoFragment<NewsEntity> {

    @ViewById(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    //region fragment arguments

    @FragmentArg
    String[] teamServerIds;

    //endregion

    //region private class variables
    NewsType newsType;
    DaoSession session;
    /**
     * A single adapter per fragment instance; onLoadFinished can fill it even before it is
     * attached.
     */
    private NewsAdapter adapter = new NewsAdapter();
    //endregion

    private boolean endData = false;

    /**
     * True from a scroll-triggered load until onLoadFinished, so repeated scroll events don't
     * start overlapping loads.
     */
    private boolean loadingPage = false;

    //region setup
    @Override
    protected void init() {
        super.init();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads like the first load: pagination enabled again and
                // clearCache true.
                startLoad(true);
            }
        });

        if(teamServerIds == null){
            newsType = NewsType.ALL;
        }else if(teamServerIds.length == 1){
            newsType = NewsType.ONE_TEAM;
        }else{
            newsType = NewsType.MY_TEAMS;
        }

        session = ((DalnoLinApplication) getActivity().getApplication()).getDaoSession();
        // The first load starts before the click and scroll listeners and the adapter are set up.
        startLoad(true);


        adapter.setOnItemClickListener(new RecyclerListBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view) {
                News news = (News) ((UpdatableView) view).getItem();
                // Items with both a title and a content URL open in the web activity; any other
                // item is handled as a media tile.
                if (news != null && !TextUtils.isEmpty(news.getTitle()) && !TextUtils.isEmpty(news.getContentUrl())) {
                    AnalyticsTracker.getInstance().send(new HitBuilders.EventBuilder()
                            .setCategory("ui_action")
                            .setAction("news_clicked")
                            .build());
                    WebActivity_.intent(NewsPageFragment.this).url(news.getContentUrl()).start();
                } else {
                    if (view instanceof NewsEntityVideoView) {
                        ((NewsEntityVideoView) view).clickOverVideo();
                    } else if (view instanceof TwitterImageView) {
                        ((TwitterImageView) view).clickOverImage();
                    }

                    // Pauses every other visible video view so only the tapped one keeps playing.
                    for (int pos = 0; pos < recyclerView.getChildCount(); pos++) {
                        View child = recyclerView.getChildAt(pos);
                        if (child instanceof NewsEntityVideoView) {
                            NewsEntityVideoView videoView = (NewsEntityVideoView) recyclerView.getChildAt(pos);
                            if(!view.equals(videoView)){
                                videoView.pause();
                            }
                        }
                    }
                }
            }

            @Override
            public boolean onLongClick(View view) {
                boolean consumed = false;
                // The instanceof test also rules out a null item, so the long click is consumed
                // only for News that has a title and a URL.
                if ((((UpdatableView) view).getItem() instanceof News)) {
                    News news = (News) ((UpdatableView) view).getItem();
                    if (news != null && !TextUtils.isEmpty(news.getTitle()) && !TextUtils.isEmpty(news.getContentUrl())) {
                        NewsPageFragment.this.shareDeepLink(news.getContentUrl());
                        consumed = true;
                    }

                }
                return consumed;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                if (recyclerView.getAdapter() != null) {
                    // diff is 0 when the last adapter position, the footer, is the last visible
                    // one. With 10 news items the count is 11, so a last visible position of 10
                    // gives 0.
                    int diff = ((recyclerView.getAdapter().getItemCount()-1) - ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());
                    // The last child's bottom within the list's height means the footer is fully
                    // on screen, not just peeking in.
                    if (diff == 0 && view != null && view.getBottom() <= recyclerView.getHeight()) {
                        //update for loading new items with pagination.
                        if (!endData && !loadingPage) {
                            loadingPage = true;
                            // Passes clearCache false, unlike refresh and the first load.
                            getData(false);
                        }

                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void startLoad(final boolean clearCache) {
        // Pagination is turned back on first so an earlier end of data or error doesn't block page
        // loads after a refresh.
        enablePagination();
        getData(clearCache);
    }
    //endregion

    //region loaders
    //region data loader

    @Background
    void getData(final boolean clearCache) {
        // Runs on a background thread, so this blocking call doesn't stall the UI.
        ResponseStatus status = NewsRestHelper.loadNews(session, teamServerIds, newsType, clearCache);
        // An error shows a message and stops pagination, but the stored news is still read and
        // shown below.
        if(status == ResponseStatus.ERROR){
            showError();
            disablePagination();
        }
        if(status == ResponseStatus.END_DATA){
            disablePagination();
        }
        if(teamServerIds != null && teamServerIds.length == 1){
            // For one team, a raw query joins news to TEAM on the related team id and keeps rows
            // whose team server id matches the bound argument and whose news type is ONE_TEAM.
            String whereCond = " join TEAM T1 on T."+ NewsDao.Properties.RelatedTeamId.columnName + "=T1."+ TeamDao.Properties.Id.columnName +
                    " where T1."+ TeamDao.Properties.ServerId.columnName + "=? and T."+ NewsDao.Properties.NewsType.columnName + "='"+ NewsType.ONE_TEAM.toString()+ "'";
            List<News> entities = session.getNewsDao().queryRaw(whereCond, teamServerIds[0]);
            onLoadFinished(entities);
        }else{
            // For all news and my teams, the stored news of this page's type is read newest first.
            List<News> entities = session.getNewsDao().queryBuilder().where(NewsDao.Properties.NewsType.eq(newsType)).orderDesc(NewsDao.Properties.DateTime).list();
            onLoadFinished(entities);
        }
    }

    //endregion

    @Override
    public void onDestroyView() {
        // Video views are destroyed while the list still holds them, before the view hierarchy is
        // torn down.
        for (int pos = 0; pos < recyclerView.getChildCount(); pos++) {
            View view = recyclerView.getChildAt(pos);
            if (view != null && view instanceof NewsEntityVideoView) {
                ((NewsEntityVideoView) view).destroy();
            }
        }
        super.onDestroyView();
    }

    /**
     * Runs on the UI thread, the same thread where the scroll listener reads endData.
     */
    @UiThread
    void disablePagination() {
        endData = true;
    }

    void enablePagination() {
        endData = false;
    }


    @UiThread
    void showError() {
        // Only the page the user sees shows the error, so pages kept alive off-screen don't add
        // toasts of their own.
        if(this.getUserVisibleHint()){

            try {
                Toast.makeText(getContext(), R.string.connection_error, Toast.LENGTH_SHORT).show();
            } catch (NullPointerException e) {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
                analyticsTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("exception_action")
                        .setAction("Toast.makeText NullPointerException, issue #148").build());
            }
        }
    }

    //endregion

    @UiThread
    void onLoadFinished(List<News> list) {
        // Cleared first so the next scroll to the footer can start another page load.
        loadingPage = false;
        if(swipeRefreshLayout != null){
            // The spinner is stopped through post, and the null check inside covers the layout
            // going away before the runnable runs.
            swipeRefreshLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (NewsPageFragment.this.swipeRefreshLayout != null) {
                                                NewsPageFragment.this.swipeRefreshLayout.setRefreshing(false);
                                            }
                                        }
                                    }
            );
        }

        if(recyclerView == null){
            adapter.setData(list);
        }else {
            // Saves the first visible position and its top offset, then restores them after
            // setData so the list doesn't jump. Item 5 scrolled 40 px above the padding gives an
            // offset of -40, restored as scrollToPositionWithOffset(5, -40).
            int index = layoutManager.findFirstVisibleItemPosition();
            View v = recyclerView.getChildAt(0);
            int topOffset = v != null ? (v.getTop() - recyclerView.getPaddingTop()) : 0;
            adapter.setData(list);
            layoutManager.scrollToPositionWithOffset(index, topOffset);
        }

    }

    @Override
    public Loader<List<NewsEntity>> onCreateLoader(int id, Bundle args) {
        // No Loader is created; data arrives through getData and the List<News> overload of
        // onLoadFinished instead.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<List<NewsEntity>> loader, List<NewsEntity> data) {
    }

    private void shareDeepLink(String contentUrl) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }

        // The URL is formatted into the deeplink_news_template string and sent as plain text
        // through a chooser.
        share.putExtra(Intent.EXTRA_TEXT, String.format(getResources().getString(R.string.deeplink_news_template), contentUrl));

        startActivity(Intent.createChooser(share, "Share link"));
    }

}
