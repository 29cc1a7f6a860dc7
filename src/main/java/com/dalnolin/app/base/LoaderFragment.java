package com.dalnolin.app.base;

import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.util.List;

/**
 * Fragment that is the callback of its own list loader. Subclasses start the loader with
 * getLoaderManager().initLoader(id, args, this).
 */
public abstract class LoaderFragment<T> extends BaseFragment implements LoaderManager.LoaderCallbacks<List<T>> {

    @Override
    public void onLoaderReset(Loader<List<T>> loader) {
    }
}
