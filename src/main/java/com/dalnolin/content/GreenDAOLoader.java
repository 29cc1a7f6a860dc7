/*
 * Loads a list of entities off the main thread and reloads it when a matching DataChangedEvent
 * arrives on the default EventBus. Subclasses supply loadData, which runs while every semaphore
 * given to the constructor is held. The loader subscribes in onStartLoading and unsubscribes on
 * stop or reset. A matching event is posted to the main looper and becomes one onContentChanged
 * call 50 ms later.
 */
package com.dalnolin.content;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.AsyncTaskLoader;

import com.dalnolin.model.base.Entity;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.MatchWithIdChangedEvent;

import java.util.List;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class GreenDAOLoader<T extends Entity> extends AsyncTaskLoader<List<T>> {

    private List<T> mData;

    protected Class entityClass;

    /**
     * Kept in a field so postUpdate can remove a pending copy before reposting it.
     */
    protected Runnable changedRunnable = new Runnable() {
        @Override
        public void run() {
            onContentChanged();
        }
    };

    public GreenDAOLoader(Context context, Class cl) {
        super(context);
        this.semaphores = new Semaphore[0];
        entityClass = cl;
        uiHandler = new Handler(Looper.getMainLooper());
    }

    public GreenDAOLoader(Context context, Class cl, Semaphore semaphore) {
        super(context);
        if (semaphore != null) {
            this.semaphores = new Semaphore[]{semaphore};
        } else {
            this.semaphores = new Semaphore[0];
        }
        entityClass = cl;
        uiHandler = new Handler(Looper.getMainLooper());
    }


    public GreenDAOLoader(Context context, Class cl, Semaphore semaphore, Long matchId) {
        this(context, cl, semaphore);
        this.matchId = matchId;
    }

    /**
     * Without a thread mode, EventBus calls this on the posting thread, so the reload is routed
     * through the main looper.
     */
    @Subscribe
    public void OnDataChange(DataChangedEvent event) {
        if(needUpdate(event))
            postUpdate();
    }

    /**
     * Null or an event for another entity class gives false. Without matchId, any event for the
     * class passes; with one, only a MatchWithIdChangedEvent can pass.
     */
    protected boolean needUpdate(DataChangedEvent event) {
        if(event == null)
            return false;
        if(event.getEntityClass() == entityClass) {
            if(matchId == null) {
                return true;
            }
            else {
                if (event instanceof MatchWithIdChangedEvent) {
                    if (((MatchWithIdChangedEvent) event).getMatchId() == matchId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    protected void postUpdate() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Coalesce bursts of change events into a single reload
                uiHandler.removeCallbacks(changedRunnable);
                // For example, three events 20 ms apart each cancel the pending run, so
                // onContentChanged runs once, 50 ms after the third.
                uiHandler.postDelayed(changedRunnable, 50);

            }
        });
    }

    @Override
    public List<T> loadInBackground() {
        try {
            for (Semaphore semaphore : semaphores) {
                semaphore.acquireUninterruptibly();
            }
            mData = loadData();
            return mData;
        } finally {
            // Released in finally so that a throwing loadData does not leave other loaders sharing
            // the semaphore blocked.
            for (Semaphore semaphore : semaphores) {
                semaphore.release();
            }
        }
    }

    protected abstract List<T> loadData();

    protected Semaphore[] semaphores;

    protected Handler uiHandler;

    @Override
    public void deliverResult(List<T> data) {
        if (isReset()) {
            return;
        }

        // A result finished while stopped is not delivered here, but it stays cached in mData for
        // the next onStartLoading.
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (mData != null) {
            deliverResult(mData);
        }
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // True when onContentChanged flagged a change while the loader was stopped; either that or
        // an empty cache forces a load.
        final boolean configChange = takeContentChanged();
        if (configChange || mData == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        mData = null;
    }


    private Long matchId;

}
