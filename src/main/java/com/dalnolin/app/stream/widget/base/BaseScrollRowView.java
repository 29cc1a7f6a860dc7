/*
 * Compound view with a fixed label and a horizontal RecyclerView of TextView cells that all share
 * one width. Both constructors call initView, which inflates the subclass layout into this view,
 * looks up the shared views and runs init to set the layout manager, adapter and column width.
 * Data arrives as UpdatableView's item, and update hands the list to the inner adapter. The
 * adapter creates cells through createColumnItemView and binds them through onBindViewHolder.
 * Subclasses choose the layout, the column count and whether the text is bold.
 */
package com.dalnolin.app.stream.widget.base;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.util.MeasureUtils;

import java.util.List;

public abstract class BaseScrollRowView<T> extends UpdatableView<List<T>> {

    private BaseScrollRowView<T>.RecyclerAdapter<T> adapter = new RecyclerAdapter<>();

    protected RecyclerView recyclerView;
    protected TextView title;
    protected ImageView onCourtImage;
    /**
     * Pixel width of every cell, set in init before any cell is made.
     */
    protected int columnWidth = 0;

    public BaseScrollRowView(Context context) {
        super(context);
        // initView runs while the subclass is still being constructed, so its overrides must not
        // rely on subclass field initializers.
        initView(context);

    }

    public BaseScrollRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected void initView(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater nothing is inflated, and recyclerView stays null.
        if (inflater == null) {
            return;
        }
        final View view = inflater.inflate(getLayoutRes(), this, true);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Looked up by id, so it stays null when the inflated layout has no such view.
        title = view.findViewById(R.id.playerName);
        onCourtImage = view.findViewById(R.id.onCourtImage);
        init();
    }

    protected void init() {
        final LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        layout.setStackFromEnd(false);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        // 0 means a fixed column width from resources; any other count splits the screen among
        // that many columns.
        if (getOnScreenColumnCount() == 0) {
            columnWidth = Math.round(getResources().getDimension(R.dimen.boxscore_column_width));
        } else {
            setOnScreenColumnCount(getOnScreenColumnCount());
        }
    }

    @Override
    protected void update() {
        // Halts any fling before the data changes. An IllegalStateException from setData is
        // caught, so update still returns normally.
        recyclerView.stopScroll();
        try {
            adapter.setData(getItem());
        } catch (IllegalStateException ignored) {
        }
    }

    public void setOnScreenColumnCount(int count) {
        // count must be non-zero or the integer division throws ArithmeticException. For example,
        // a 720 px screen with a 240 px left column and count 4 gives 120 px.
        columnWidth = (MeasureUtils.getScreenWidth() - (int)  getResources().getDimension(R.dimen.boxscore_left_column_width)) / count;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).getLayoutParams().width = columnWidth;
        }
        // Recycled cells still carry the old width, so the pool is emptied and new cells are made
        // with the new width.
        recyclerView.getRecycledViewPool().clear();
        recyclerView.requestLayout();
    }

    protected <T> void onBindViewHolder(RecyclerView.ViewHolder holder, final T item) {
        // Only String cells are supported; any other item type throws IllegalArgumentException.
        if (item instanceof String) {
            ((TextView) holder.itemView).setText((String) item);
        } else {
            throw new IllegalArgumentException();
        }
    }

    protected abstract boolean boldItems();

    protected abstract int getOnScreenColumnCount();

    protected abstract int getLayoutRes();

    protected View createColumnItemView(Context context) {
        TextView itemView = new TextView(context);
        int height = Math.round(context.getResources().getDimension(R.dimen.boxscore_column_height));
        // The width is fixed when the cell is created, so columnWidth must be set before the
        // first cells are made.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth, height);
        itemView.setLayoutParams(params);
        itemView.setGravity(Gravity.CENTER);
        // 14 sp, the default unit of setTextSize.
        itemView.setTextSize(14);
        if (boldItems()) {
            itemView.setTypeface(Typeface.create("sans-serif-regular", Typeface.BOLD));
        }
        return itemView;
    }

    /**
     * Hands cell creation and binding to the outer view, so subclasses change cells by overriding
     * createColumnItemView or onBindViewHolder.
     */
    private class RecyclerAdapter<T> extends BaseListAdapter<T, BaseClickAction> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(createColumnItemView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BaseScrollRowView.this.onBindViewHolder(holder, getItem(position));
        }
    }
}
