/*
 * Shows a ViewPager's page titles as a horizontal RecyclerView of text tabs, linked both ways. A
 * page change rebinds all tabs and scrolls to the new one, and a tab tap sets the pager's current
 * item. The adapter is created in setUpWithViewPager. It reads titles, count and selection
 * straight from the pager, so it holds no copy of them.
 */
package com.dalnolin.app.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.util.MeasureUtils;

/**
 * Horizontal strip of a ViewPager's page titles. The current page's tab is selected and kept in
 * view; tapping a tab selects its page.
 */
public class RecyclerTabLayout extends RecyclerView {

    private ViewPager viewPager;

    /**
     * Kept in a field so the same instance can be removed when another pager is set up.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Rebinds every tab, since both the old and the new selected tab change their look.
            getAdapter().notifyDataSetChanged();
            scrollToTab(position);
        }
    };

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerTabLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        // Detaching from the old pager stops its page changes from moving this strip.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        setAdapter(new TabAdapter());
        scrollToTab(viewPager.getCurrentItem());
    }

    /**
     * Centres the tab when it is laid out; otherwise it is brought to the start edge.
     */
    private void scrollToTab(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        View tab = layoutManager.findViewByPosition(position);
        // E.g. a strip 1080 wide and a tab 200 wide give an offset of 440, centring the tab; an
        // offscreen tab has no view, so the offset is 0.
        int offset = tab == null ? 0 : (getWidth() - tab.getWidth()) / 2;
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    private class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tab = new TextView(parent.getContext());
            tab.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(MeasureUtils.px(16), 0, MeasureUtils.px(16), 0);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(tab) {
            };
            tab.setOnClickListener(v -> {
                // The position is read at tap time, not at creation, because the holder is rebound
                // to other tabs; NO_POSITION covers a holder that is being removed.
                int position = holder.getAdapterPosition();
                if (position != NO_POSITION) {
                    viewPager.setCurrentItem(position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView tab = (TextView) holder.itemView;
            boolean selected = position == viewPager.getCurrentItem();
            tab.setText(viewPager.getAdapter().getPageTitle(position));
            tab.setSelected(selected);
            // Selection is marked twice: through the selected state for any state-list styling,
            // and through full versus half opacity.
            tab.setAlpha(selected ? 1f : 0.5f);
        }

        @Override
        public int getItemCount() {
            // A pager without an adapter shows an empty strip.
            return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        }
    }
}
