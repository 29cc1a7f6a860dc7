/*
 * Shared base for the league news lists. A factory stores the chosen teams' server ids in the
 * fragment arguments, and init turns them into a SQL filter on the joined Team table before the
 * base class starts loading. The loader reruns the subclass query each time it is restarted.
 * mappingData clears cached rows on a first page, maps the response's results into the database,
 * advances the dateTime cursor and turns the adapter's footer on or off. Taps pause other videos,
 * open photos full screen or open the article, and shares build a deep link.
 */
package com.dalnolin.app.news.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dalnolin.R;
import com.dalnolin.app.WebActivity;
import com.dalnolin.app.news.MLBNewsFragment;
import com.dalnolin.app.news.NBANewsFragment;
import com.dalnolin.app.news.NFLNewsFragment;
import com.dalnolin.app.news.NewsListAdapter;
import com.dalnolin.app.news.OlympicNewsFragment;
import com.dalnolin.app.news.widget.NewsNoContentViewHolder;
import com.dalnolin.app.news.widget.NewsPhotoViewHolder;
import com.dalnolin.app.widget.base.EntityListAdapter;
import com.dalnolin.app.widget.base.NewsEntityVideoV2ViewHolder;
import com.dalnolin.app.widget.photo.ImageViewer;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.base.NewsDataMapper;
import com.dalnolin.model.base.News;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.property.League;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.SQLUtil;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public abstract class NewsPageFragment<T extends News, RS> extends BaseNewsFragment<T, RS> {

    private static final String KEY_TEAM_SERVER_IDS = "team_server_ids_key";

    protected String[] teamServerIds;
    /**
     * Built in init and used by every subclass getData; it refers to the joined Team table as J1.
     */
    protected WhereCondition.StringCondition whereCondition;
    private NewsListAdapter<T> adapter = new NewsListAdapter<>();
    /**
     * Created on the first photo tap and reused after that.
     */
    private ImageViewer viewer;

    public static Fragment newInstanceNBA(String[] teamServerIds) {
        return newInstance(new NBANewsFragment(), teamServerIds);
    }

    public static Fragment newInstanceMLB(String[] teamServerIds) {
        return newInstance(new MLBNewsFragment(), teamServerIds);
    }

    public static Fragment newInstanceNFL(String[] teamServerIds) {
        return newInstance(new NFLNewsFragment(), teamServerIds);
    }

    public static Fragment newInstanceOlympic(String[] teamServerIds) {
        return newInstance(new OlympicNewsFragment(), teamServerIds);
    }

    /**
     * Team ids travel in the arguments so they come back when the system recreates the fragment.
     */
    private static Fragment newInstance(Fragment fragment, String[] teamServerIds) {
        Bundle bundle = new Bundle();
        bundle.putStringArray(KEY_TEAM_SERVER_IDS, teamServerIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            // A fragment made without the factory has no team ids to filter or request by.
            throw new NullPointerException("Need use newInstance method");
        }
        teamServerIds = getArguments().getStringArray(KEY_TEAM_SERVER_IDS);
    }

    @Override
    protected void init() {

        StringBuilder teamStringIds = new StringBuilder();

        for (String teamServerId : teamServerIds) {
            teamStringIds.append(SQLUtil.stringWrap(teamServerId)).append(",");
        }

        // Cuts the trailing comma. Each id has already passed through SQLUtil.stringWrap, and with
        // no ids the parentheses stay empty.
        if (teamStringIds.length() > 1) {
            teamStringIds = new StringBuilder(teamStringIds.substring(0, teamStringIds.length() - 1));
        }

        whereCondition = new WhereCondition.StringCondition("J1.SERVER_ID IN (" + teamStringIds + ")");

        // The filter must exist before super.init, which starts the loader and the first request;
        // both reach getData.
        super.init();
        adapter.setOnItemClickListener((item, action) -> {
            switch (action) {
                case CLICK: {
                    // Scans visible holders in child order. A return for a matched photo or link
                    // ends the scan, so video holders after it are not reached.
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        RecyclerView.ViewHolder view = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                        if (view instanceof NewsEntityVideoV2ViewHolder) {
                            NewsEntityVideoV2ViewHolder viewHolder = (NewsEntityVideoV2ViewHolder) view;
                            if (viewHolder.getItem().equals(item)) {
                                continue;
                            }
                            // Videos of other items are paused; the tapped item's own video is
                            // left alone.
                            viewHolder.pause(true);
                            continue;
                        }
                        if (view instanceof NewsPhotoViewHolder) {
                            NewsPhotoViewHolder viewHolder = (NewsPhotoViewHolder) view;
                            if (viewHolder.getItem().equals(item)) {
                                Drawable photo = viewHolder.getDrawable();
                                // Nothing is shown until the photo has loaded.
                                if (photo == null) {
                                    return;
                                }
                                if (viewer == null) {
                                    viewer = ImageViewer.createImageViewer(getContext());
                                }
                                DisplayMetrics displaymetrics = new DisplayMetrics();
                                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                                viewer.setImageDrawable(photo);
                                viewer.setBackground(getResources().getColor(R.color.fade_bg));
                                viewer.setSizeScreen(displaymetrics.widthPixels, displaymetrics.heightPixels);
                                viewer.show();
                                return;
                            }

                        }
                        if (view instanceof NewsNoContentViewHolder) {
                            NewsNoContentViewHolder viewHolder = (NewsNoContentViewHolder) view;
                            if (viewHolder.getItem().equals(item)) {
                                // Only items with a content URL open the web view, and only those
                                // are counted as clicks for analytics.
                                if (!TextUtils.isEmpty(item.getContentUrl())) {
                                    AnalyticsUtils.newsClicked();
                                    startActivity(WebActivity.intent(getContext(), item.getContentUrl()));
                                    return;
                                }
                            }
                        }
                    }
                }
                break;
                case SHARE: {
                    News news = item;
                    // Sharing needs a content URL; without one the tap does nothing.
                    if (!TextUtils.isEmpty(item.getContentUrl())) {
                        BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                                .setCanonicalIdentifier("news/" + item.getServerId())
                                .setContentImageUrl(TextUtils.isEmpty(news.getContentUrl()) ? "https://news-app.example/wp-content/uploads/2017/04/logo500x300.png" : news.getContentUrl())
                                .setTitle(news.getAuthor())
                                .setContentDescription(news.getDescription());

                        // The league comes from the concrete subclass and is sent lower-cased as
                        // the sport metadata.
                        String sport = "";
                        if (this instanceof NBANewsFragment) {
                            sport = League.NBA.toString();
                        } else if (this instanceof MLBNewsFragment) {
                            sport = League.MLB.toString();
                        } else if (this instanceof NFLNewsFragment) {
                            sport = League.NFL.toString();
                        } else if (this instanceof OlympicNewsFragment) {
                            sport = League.OLYMPIC.toString();
                        }
                        branchUniversalObject.getContentMetadata()
                                .addCustomMetadata("url", item.getContentUrl())
                                .addCustomMetadata("sport", sport.toLowerCase())
                                .addCustomMetadata("type", "news");
                        LinkProperties linkProperties = new LinkProperties();
                        // Builds the short link for this object and passes it to the app's share
                        // helper.
                        DalnolinUtils.shareDeepLink(branchUniversalObject.getShortUrl(getContext(), linkProperties), getContext());
                    }
                }
                break;
            }
        });
    }

    @Override
    protected boolean isPaginationEnabled() {
        return adapter.isPaginationEnabled();
    }

    @Override
    protected void setPaginationEnabled(boolean paginationEnabled) {
        adapter.setPaginationEnabled(paginationEnabled);
    }

    protected void deleteCache(DaoSession daoSession) {
        // getData applies the same team filter, so only rows for this fragment's teams, and the
        // content objects they hold, are deleted.
        for (T news : getData()) {
            daoSession.delete(news);
            for (Object c : news.getContent()) {
                daoSession.delete(c);
            }
        }
    }

    @Override
    protected EntityListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Loader<List<T>> onCreateLoader(int id, Bundle args) {
        return new GreenDAOLoader<T>(getContext(), News.class) {
            @Override
            protected List<T> loadData() {
                // Runs the subclass query on each load, so the list reflects what the database
                // holds at that moment.
                return NewsPageFragment.this.getData();
            }
        };
    }

    @Override
    protected void mappingData(DaoSession daoSession, RS response, boolean deleteCache) {
        if (deleteCache) {
            deleteCache(daoSession);
        }
        // The response is read as a map whose results entry holds one map per news item; a missing
        // entry counts as empty.
        List<Map<String, Object>> rs = MapUtils.getList((Map<String, Object>) response, "results", Collections.<Map<String, Object>> emptyList());

        if (rs.size() == 0) {
            // An empty page turns pagination off with update false, so no redraw is requested
            // here. The loader restart after the response hands the adapter new data.
            adapter.setPaginationEnabled(false, false);
        } else {
            List<T> m = getMapper().doMapList(daoSession, rs);
            // The last mapped item's time, in milliseconds divided by 1000, becomes the next
            // page's cursor: 1,500,000,000,123 ms gives 1,500,000,000.
            dateTime = m.get(m.size() - 1).getDateTime().getMillis() / 1000;
            // A full page of 20 keeps the footer and further paging; 13 results mean the end and
            // remove it.
            adapter.setPaginationEnabled(rs.size() == LIMIT);
        }
    }

    /**
     * Stored items for these teams in display order; deleteCache also uses this to find rows to
     * delete.
     */
    protected abstract List<T> getData();

    protected abstract Class<T> getEntityClass();

    protected abstract NewsDataMapper getMapper();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_page;
    }
}
