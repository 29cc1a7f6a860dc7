/*
 * Pager adapter for a match screen whose pages come from one of two sets, stream or news, chosen
 * by the current state. getItem, getCount and getPageTitle each dispatch on that state to the
 * subclass hooks. initStream switches to the stream set and refreshes the pager.
 */
package com.dalnolin.app.stream.base;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalnolin.R;
import com.dalnolin.model.base.Match;

public abstract class FragmentAdapter extends FragmentStatePagerAdapter {
    protected final Match match;
    protected final String streamElementId;
    protected final Context context;
    /**
     * The initializer value is overwritten by the constructor's defaultState.
     */
    private State state = State.STREAM;

    public FragmentAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager,
                           @NonNull Match match, String streamElementId, State defaultState) {
        super(fragmentManager);
        this.match = match;
        this.streamElementId = streamElementId;
        this.context = context;
        this.state = defaultState;
    }

    public void initStream() {
        // When the adapter is already streaming there is nothing to rebuild, so repeated calls do
        // no work.
        if (state == State.STREAM) return;
        state = State.STREAM;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment result = null;
        switch (state) {
            case NEWS:
                result = getNewsFragment(position);
                break;
            case STREAM:
                result = getStreamFragment(position);
                break;
        }
        return result;
    }

    @Override
    public int getCount() {
        int result = 0;
        switch (state) {
            case NEWS:
                result = getNewsPagesCount();
                break;
            case STREAM:
                result = getStreamPagesCount();
                break;
        }
        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence result = null;
        switch (state) {
            case NEWS:
                result = getNewsTitle(position);
                break;
            case STREAM:
                result = getStreamTitle(position);
                break;
        }
        return result;
    }

    /**
     * Position 0 is the news page and 1 the matchup page; any other position gets an empty title.
     */
    protected CharSequence getNewsTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.news);
            case 1:
                return context.getString(R.string.title_matchup);
        }
        return "";
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged,
        // which lets a state switch replace the whole page set.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no page state, so after recreation every page starts fresh.
        return null;
    }

    protected abstract Fragment getNewsFragment(int position);

    /**
     * The news default of 2 matches the two titles above, and the stream set defaults to 4 pages;
     * subclasses may override both counts.
     */
    protected int getNewsPagesCount() {
        return 2;
    }

    protected abstract Fragment getStreamFragment(int position);

    protected int getStreamPagesCount() {
        return 4;
    }

    protected abstract CharSequence getStreamTitle(int position);

    public enum State {
        STREAM, NEWS
    }
}
