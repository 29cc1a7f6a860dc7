/*
 * Pager adapter base that keeps a reference to one box score fragment. Subclasses store it through
 * the protected setter and others read it through the getter; it is null until set.
 */
package com.dalnolin.app.stream.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.dalnolin.model.base.Match;

public abstract class BoxScoreInstanceFragmentAdapter extends FragmentAdapter {
    private BoxScoreFragment boxScoreFragment;

    public BoxScoreInstanceFragmentAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager,
                                           @NonNull Match match, String streamElementId, State defaultState) {
        super(context, fragmentManager, match, streamElementId, defaultState);
    }

    public BoxScoreFragment getBoxScoreFragment() {
        return boxScoreFragment;
    }

    protected void setBoxScoreFragment(BoxScoreFragment boxScoreFragment) {
        this.boxScoreFragment = boxScoreFragment;
    }
}
