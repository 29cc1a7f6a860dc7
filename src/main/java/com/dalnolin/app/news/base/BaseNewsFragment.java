/*
 * Drives a pull-to-refresh, scroll-paged news list whose rows reach the adapter only through the
 * Loader. The subclass's mappingData writes each response to the database, then Loader 0 is
 * restarted so the rows are read back from there. dateTime is the paging cursor, with null meaning
 * a first page that replaces the cache. currentSubscription marks a request in flight until it is
 * unsubscribed. Subclasses supply the call, the mapping, the adapter, the layout and the
 * pagination flag.
 */
package com.dalnolin.app.news.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.RecyclerNotifierVideoFragment;
import com.dalnolin.app.widget.base.EntityListAdapter;
import com.dalnolin.model.base.BaseEventEntity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.util.Session;
import com.dalnolin.util.rx.SimpleSubscriber;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BaseNewsFragment<T extends BaseEventEntity, RS> extends RecyclerNotifierVideoFragment<T> {

    /**
     * Page size of each request; a page of exactly this size is taken as a sign that more may
     * follow.
     */
    protected static final int LIMIT = 20;
    protected SwipeRefreshLayout swipeRefreshLayout;

    protected Long dateTime = null;
    protected Subscription currentSubscription = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        swipeRefreshLayout = view.findViewById(R.id.content);
        return view;
    }

    @Override
    protected void init() {
        super.init();
        recyclerView.setAdapter(getAdapter());

        // A refresh cancels any running request and clears the cursor, so the next response
        // deletes the cached rows before storing new ones.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (currentSubscription != null) {
                currentSubscription.unsubscribe();
            }
            dateTime = null;
            setPaginationEnabled(true);
            loadMore();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Loads the next page once the last visible position equals getRealItemCount() -
                // 1, no request is running, and a short page has not switched paging off.
                if ((getAdapter().getRealItemCount() - 1) == ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition()) {
                    if (currentSubscription.isUnsubscribed() && isPaginationEnabled()) {
                        loadMore();
                    }
                }
            }
        });
        getLoaderManager().initLoader(0, null, this);
        loadMore();
    }

    @Override
    public void onPause() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
        if (currentSubscription != null) {
            currentSubscription.unsubscribe();
        }
        super.onPause();
    }

    protected abstract Observable<RS> getCall();

    protected abstract boolean isPaginationEnabled();

    protected abstract void setPaginationEnabled(boolean paginationEnabled);

    protected abstract void mappingData(DaoSession daoSession, RS response, boolean deleteCache);

    protected void loadMore() {
        // Network errors and the ten-second timeout become one null item, so onNext below still
        // stops the refresh and reloads. An exception thrown while mapping comes after
        // onErrorReturn and reaches onError instead.
        currentSubscription = getCall()
                .timeout(10, TimeUnit.SECONDS)
                .onErrorReturn(throwable -> null)
                // A failed request gives null: nothing is stored, and the stored rows stay.
                .doOnNext(rs -> {
                    if (rs != null) {
                        // dateTime == null marks a first page, so the cached rows are deleted
                        // before the new ones are stored. This runs on the emitting thread, ahead
                        // of observeOn.
                        mappingData(Session.get(), rs, dateTime == null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RS>() {
                    @Override
                    public void onNext(RS rs) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Re-reading the database, rather than using rs, is what puts the new page
                        // on screen.
                        getLoaderManager().restartLoader(0, null, BaseNewsFragment.this);
                        // Unsubscribing marks the request as finished for the scroll listener and
                        // for onLoadFinished.
                        currentSubscription.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        currentSubscription.unsubscribe();
                    }
                });
    }

    @Override
    public void onLoadFinished(Loader<List<T>> loader, List<T> data) {
        // With no request running the spinner stops; while one runs and cached rows exist, the
        // spinner stays on over them.
        if (currentSubscription == null || currentSubscription.isUnsubscribed()) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else if (data.size() > 0 && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        getAdapter().setData(data);
    }

    protected abstract EntityListAdapter getAdapter();

    protected abstract int getLayoutId();
}
