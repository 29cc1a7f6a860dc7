/*
 * Scroll listener that works out which adapter positions of a RecyclerView using a
 * LinearLayoutManager count as on screen, and tells their view holders through OnScreenNotifiable
 * callbacks. The tracking map calls notifyOnScreen on put and notifyOutOfScreen on remove, so each
 * change to the map is a notification. Checks run only while setOnScreen(true) holds, and turning
 * it off empties the map. notifyAllViews or the top and bottom offsets decide whether the edge
 * rows count.
 */
package com.dalnolin.app.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.OnScreenNotifiable;
import com.dalnolin.util.MeasureUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class OnScrollViewsNotifier extends RecyclerView.OnScrollListener{
    /**
     * Null values are dropped, so positions whose holder is not OnScreenNotifiable are never
     * stored or notified.
     */
    private final Map<Integer,OnScreenNotifiable> visibleItemsSet = new HashMap<Integer,OnScreenNotifiable>(){
        @Override
        public OnScreenNotifiable put(Integer key, OnScreenNotifiable value) {
            if (value == null) {
                return null;
            }
            value.notifyOnScreen();
            return super.put(key, value);
        }

        @Override
        public OnScreenNotifiable remove(Object key) {
            get(key).notifyOutOfScreen();
            return super.remove(key);
        }
    };
    private RecyclerView recyclerView = null;
    /**
     * firstPos of -1 means nothing is tracked yet. newFirstPos is scratch state, reset to -1 after
     * each check.
     */
    private int firstPos = -1;
    private int newFirstPos = -1;
    private int listHeight;
    private int topOffset = 0;
    private int bottomOffset = 0;
    private boolean notifyAllViews = false;
    private boolean onScreen = false;

    public OnScrollViewsNotifier(@NonNull RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null){
            throw new IllegalArgumentException("recyclerView must have LayoutManager");
        }
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(this);
        // Estimates the list's visible height as the screen height minus the status bar, toolbar
        // and tab layout heights; lastIsVisible measures against it.
        listHeight = MeasureUtils.getScreenHeight() - MeasureUtils.getStatusBarHeight() - MeasureUtils.getToolbarHeight() - (int)recyclerView.getContext().getResources().getDimension(R.dimen.tabLayoutHeight);
    }

    public OnScrollViewsNotifier(@NonNull RecyclerView recyclerView, boolean notifyAllViews) {
        this(recyclerView);
        this.notifyAllViews = notifyAllViews;
    }

    public OnScrollViewsNotifier(@NonNull RecyclerView recyclerView, int topOffset, int bottomOffset) {
        this(recyclerView);
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Scroll events are ignored until setOnScreen(true).
        if (onScreen){

            checkOnScreenItems();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    /**
     * The first row counts if its top is below the list top, or if it is scrolled past by no more
     * than topOffset. A missing view is treated as top 0 and counts.
     */
    private boolean firstIsVisible(int firstPos) {
        View firstView = getViewByPosition(firstPos);
        int top = firstView != null ? firstView.getTop() : 0;
        return top > 0 || Math.abs(top) <= topOffset;
    }

    private boolean lastIsVisible(int lastPos){
        // We take in account TabLayout and its offset to get the real list height
        View lastView = getViewByPosition(lastPos);
        int bottom = lastView != null ? lastView.getBottom() : 0;
        // The last row counts if its bottom passes listHeight by at most bottomOffset. With
        // listHeight 1500, bottom 1550 and offset 0, it does not count.
        return bottom - listHeight <= bottomOffset;
    }

    private int getFirstVisible(){
        return ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private int getLastVisible(){
        return ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
    }

    /**
     * Builds the range of positions from newFirstPos of length size that count as on screen, then
     * brings the map in line with it.
     */
    private void checkOnScreenItems(){
        int firstPos = getFirstVisible();
        int size = 0;
        int count = recyclerView.getChildCount();
        if (count == 0){
            return;
        } else if (notifyAllViews){
            size = count;
            newFirstPos = firstPos;
        } else {
            // Children between the first and the last always count, and each edge row is added
            // only if it passes its check. Example: 5 children starting at 10 give 11 to 13. A
            // visible first row makes it 10 to 13, and a visible last row makes it 10 to 14.
            if (count > 2){
                size = count - 2;
                newFirstPos = firstPos + 1;
            }
            if (firstIsVisible(firstPos)){
                size++;
                newFirstPos = firstPos;
            }
            if (count > 1 && lastIsVisible(getLastVisible())){
                size++;
                // If neither the middle rows nor the first row counted, the range starts at the
                // last row.
                if (newFirstPos == -1){
                    newFirstPos = getLastVisible();
                }
            }
        }
        // On the first check, the whole range is put straight into the map.
        if (this.firstPos == -1 && newFirstPos != -1){
            for (int i = newFirstPos; i < newFirstPos + size; i ++){
                visibleItemsSet.put(i, getItemByPosition(i));
            }
        } else {
            // We don't need to do a check if the adapter position hasn't changed
            if (this.firstPos == newFirstPos && visibleItemsSet.size() == size) { newFirstPos = -1; return; }

            // Otherwise new positions are added first. Stale ones are collected and removed
            // afterwards, so the key set is not changed while it is being iterated.
            Set<Integer> newSet = new HashSet<>();
            for (int i = newFirstPos; i < newFirstPos + size; i ++){
                newSet.add(i);
            }
            for (Integer newInteger : newSet){
                if (!visibleItemsSet.containsKey(newInteger)){
                    visibleItemsSet.put(newInteger, getItemByPosition(newInteger));
                }
            }
            Set<Integer> toRemoveSet = new HashSet<>();
            for (Integer existingInteger : visibleItemsSet.keySet()){
                if(!newSet.contains(existingInteger)){
                    toRemoveSet.add(existingInteger);
                }
            }
            for (Integer removeInteger : toRemoveSet){
                visibleItemsSet.remove(removeInteger);
            }
        }
        this.firstPos = newFirstPos;
        newFirstPos = -1;
    }

    private OnScreenNotifiable getItemByPosition(int position){
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof OnScreenNotifiable) {
            return (OnScreenNotifiable) holder;
        }
        return null;
    }

    /**
     * Turns an adapter position into a child index by its offset from the first visible position.
     * Returns the view only if the view or its holder is OnScreenNotifiable.
     */
    public View getViewByPosition(int pos) {
        if (recyclerView == null || pos < 0) return null;
        int firstListItemPosition = getFirstVisible();
        int lastListItemPosition = getLastVisible();

        if (pos < firstListItemPosition || pos > lastListItemPosition ) {
            return null;
        } else {
            final int childIndex = pos - firstListItemPosition;
            View view = recyclerView.getChildAt(childIndex);
            if (view == null) return null;
            if (view instanceof OnScreenNotifiable){
                return recyclerView.getChildAt(childIndex);
            } else if (recyclerView.getChildViewHolder(view) instanceof OnScreenNotifiable){
                return view;
            }
            return null;
        }
    }

    public void setOnScreen(boolean onScreen) {
        this.onScreen = onScreen;
        if (onScreen) {
            checkCurrentVisibleViews();
        } else {
            reset();
        }
    }

    public void checkCurrentVisibleViews(){
        if (onScreen){
            checkOnScreenItems();
        }
    }

    public void reset(){
        // Removes one key at a time through the overridden remove, so each tracked holder gets
        // notifyOutOfScreen.
        while (visibleItemsSet.keySet().size() > 0){
            visibleItemsSet.remove(visibleItemsSet.keySet().toArray()[0]);
        }
        firstPos = -1;
        newFirstPos = -1;
    }

}
