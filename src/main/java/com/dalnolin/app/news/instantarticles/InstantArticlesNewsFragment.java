/*
 * Shows one league's instant articles as a paged list stored in a local database. getCall asks the
 * server for 20 articles at the dateTime cursor. mappingData writes them to the database in one
 * transaction and sets the cursor and the footer flag from that page. The loader reads the stored
 * articles back newest first, moving the first daily-discussion article to the top. Row actions
 * open, share, like or dislike an article; votes need a login and restart the loader once the
 * server answers.
 */
package com.dalnolin.app.news.instantarticles;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalnolin.R;
import com.dalnolin.app.login.LoginActivity;
import com.dalnolin.app.news.base.BaseNewsFragment;
import com.dalnolin.app.news.instantarticles.detail.InstantArticleActivity;
import com.dalnolin.app.widget.base.EntityListAdapter;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.InstantArticle;
import com.dalnolin.model.entities.InstantArticleDao;
import com.dalnolin.model.property.League;
import com.dalnolin.rest.InstantArticlesResponse;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.ClutchboardUtil;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;
import com.dalnolin.util.rx.SimpleSubscriber;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class InstantArticlesNewsFragment extends BaseNewsFragment<InstantArticle, InstantArticlesResponse> {

    private static final String KEY_LEAGUE = "league_key_news";

    protected League league;
    protected View shadow;

    private final InstantArticleAdapter adapter = new InstantArticleAdapter();

    /**
     * The only supported way to create this fragment; onCreate throws when the arguments bundle is
     * missing.
     */
    public static Fragment newInstance(League league) {
        Fragment fragment = new InstantArticlesNewsFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_LEAGUE, league);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            throw new NullPointerException("Need use newInstance method");
        }
        league = (League) getArguments().getSerializable(KEY_LEAGUE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shadow = view.findViewById(R.id.shadow);
    }

    @Override
    protected void init() {
        // league comes from onCreate, so init must run after it.
        if (league == null) throw new IllegalArgumentException();
        getActivity().setTitle(R.string.clutchboard);
        adapter.setOnItemClickListener((item, action) -> {
            switch (action) {
                case CLICK:
                case COMMENTS_CLICK:
                    // The analytics label is the source URL's path with every slash removed; for
                    // example "/news/item" becomes "newsitem".
                    AnalyticsUtils.uiAction("open_article_thread_click", Uri.parse(item.getSource()).getPath().replace("/", ""));
                    startActivity(InstantArticleActivity.intent(getContext(), item));
                    break;
                case SHARED_CLICK:
                    ClutchboardUtil.shareArticle(getContext(), item);
                    break;
                case LIKE:
                    // Toggles the vote: an article already liked (state 1) sends 0 to clear it,
                    // and any other state sends 1.
                    Runnable likeRunnable = () -> ClutchboardUtil.onLike(item.getServerId(), item.getLikeState() == 1 ? 0 : 1, new SimpleSubscriber<Map>() {
                        @Override
                        public void onNext(Map map) {
                            getLoaderManager().restartLoader(0, null, InstantArticlesNewsFragment.this);
                        }
                    });
                    // Only logged-in users send the vote; otherwise the login screen opens and
                    // this vote is not sent.
                    if (!Prefs.get().isLogged()) {
                        startActivityForResult(LoginActivity.intent(getContext()), LoginActivity.REQUEST_CODE_LOGIN);
                    } else {
                        likeRunnable.run();
                    }
                    break;
                case DISLIKE:
                    // Mirrors the like case: state -1 sends 0, and any other state sends -1.
                    Runnable dislikeRunnable = () -> ClutchboardUtil.onLike(item.getServerId(), item.getLikeState() == -1 ? 0 : -1, new SimpleSubscriber<Map>() {
                        @Override
                        public void onNext(Map map) {
                            getLoaderManager().restartLoader(0, null, InstantArticlesNewsFragment.this);
                        }
                    });
                    if (!Prefs.get().isLogged()) {
                        startActivityForResult(LoginActivity.intent(getContext()), LoginActivity.REQUEST_CODE_LOGIN);
                    } else {
                        dislikeRunnable.run();
                    }
                    break;
            }
        });
        super.init();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // The shadow stays hidden while row 0 sits at or below the list's top edge. It
                // shows once row 0 scrolls partly off (negative top) or out of view.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    View view = layoutManager.findViewByPosition(0);
                    if (view == null) {
                        shadowEnable(false);
                    } else {
                        int topOffset = view.getTop();
                        shadowEnable(topOffset < 0);
                    }
                } else {
                    shadowEnable(true);
                }
            }
        });
    }

    private void shadowEnable(boolean visible) {
        if (visible) {
            shadow.setVisibility(View.VISIBLE);
        } else {
            shadow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isPaginationEnabled() {
        // The adapter owns the pagination flag, so the base fragment reads and writes it through
        // these two methods.
        return adapter.isPaginationEnabled();
    }

    @Override
    protected void setPaginationEnabled(boolean enabled) {
        adapter.setPaginationEnabled(enabled);
    }

    @Override
    protected void mappingData(DaoSession session, InstantArticlesResponse response, boolean canClear) {
        session.runInTx(() -> {
            // A refresh first deletes only this league's stored articles, so the new first page
            // replaces them and other leagues are left as they are.
            if (canClear) {
                for (InstantArticle a : session.getInstantArticleDao().queryBuilder().where(InstantArticleDao.Properties.League.eq(league)).list()) {
                    session.delete(a);
                }
            }
            if (response.getCount() > 0 && response.getResults() != null) {
                for (InstantArticle a : response.getResults()) {
                    a.setLeague(league);
                    session.getInstantArticleDao().insertOrReplace(a);
                }
                // The last result's creation time becomes the cursor that the next getCall sends.
                dateTime = response.getResults().get(response.getResults().size() - 1).getCreated();
            }
        });
        // The footer stays only when a full page of 20 came back; a page of 13, or a null result
        // list, ends pagination.
        adapter.setPaginationEnabled(response.getResults() != null && response.getResults().size() == 20);
    }

    @Override
    protected Observable<InstantArticlesResponse> getCall() {
        // The page size 20 here must match the full-page check in mappingData.
        return RestProvider.getRest().getArticles(20, dateTime, league.toString(), Prefs.get().getLoggedUserObjectId());
    }

    @Override
    protected EntityListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Loader<List<InstantArticle>> onCreateLoader(int id, Bundle args) {
        return new GreenDAOLoader<InstantArticle>(getContext(), InstantArticle.class) {
            @Override
            protected List<InstantArticle> loadData() {
                List<InstantArticle> list = Session.get().getInstantArticleDao().queryBuilder()
                        .where(InstantArticleDao.Properties.League.eq(league))
                        .orderDesc(InstantArticleDao.Properties.Created)
                        .list();

                // Move the first daily discussion article to the top
                InstantArticle article = null;
                Iterator<InstantArticle> iterator = list.iterator();
                while (iterator.hasNext()) {
                    InstantArticle instantArticle = iterator.next();
                    if (instantArticle.isDailyDiscussion()) {
                        article = instantArticle;
                        break;
                    }
                }

                // For [A, B, D, C] with D the daily discussion, removing and reinserting gives [D,
                // A, B, C].
                if (article != null) {
                    list.remove(article);
                    list.add(0, article);
                }

                return list;
            }
        };
    }

    @Override
    protected int getLayoutId() {
        // shadowEnable expects this layout to contain the shadow view looked up in onViewCreated.
        return R.layout.fragment_news_page;
    }
}
