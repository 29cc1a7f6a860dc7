/*
 * Loads store items for the logged-in user and pushes them to the view state. Loading starts when
 * the first view attaches and again on each update call from pull-to-refresh. The response is
 * mapped to its item list and delivered on the main thread, where the refresh indicator is stopped
 * before the items are shown.
 */
package com.dalnolin.app.profile.store;

import android.text.TextUtils;

import com.arellomobile.mvp.InjectViewState;
import com.dalnolin.app.base.mvp.BasePresenter;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.rest.StoreItemData;
import com.dalnolin.rest.StoreItemsResponse;
import com.dalnolin.util.Prefs;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

@InjectViewState
public class StorePresenter extends BasePresenter<StoreView> {

    /**
     * Boxed so it can stay null, which is what the no-argument constructor sets. The value is
     * passed to getStoreItems unchanged.
     */
    private final Boolean promoted;

    public StorePresenter() {
        promoted = null;
    }

    public StorePresenter(boolean promoted) {
        this.promoted = promoted;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        update();
    }

    public void update() {
        String objectId = Prefs.get().getLoggedUserObjectId();
        // Without a logged-in user id, no request is made and the view is not called.
        if (TextUtils.isEmpty(objectId)) {
            return;
        }

        saveRxSubscription(RestProvider
                .getRest()
                .getStoreItems(objectId, promoted)
                .map(new Func1<StoreItemsResponse, List<StoreItemData>>() {
                    @Override
                    public List<StoreItemData> call(StoreItemsResponse data) {
                        return data.items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<StoreItemData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only stops the refresh indicator, and any items already
                        // shown stay on screen.
                        getViewState().hideRefreshing();
                    }

                    @Override
                    public void onNext(List<StoreItemData> data) {
                        getViewState().hideRefreshing();
                        getViewState().showItems(data);
                    }
                }));
    }
}
