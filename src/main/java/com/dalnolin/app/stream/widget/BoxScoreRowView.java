/*
 * Box score row built on the shared scrolling row that adds a title, an on-court marker and a
 * player area that reports taps to an optional listener.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.BaseScrollRowView;

import javax.annotation.Nullable;

public class BoxScoreRowView extends BaseScrollRowView<String> {
    /**
     * Optional receiver of taps on the player area; while it is null, taps are ignored.
     */
    @Nullable
    private OnPlayerNameClickListener listener;

    public BoxScoreRowView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        // The listener is read at click time, so setListener can be called before or after this
        // wiring.
        this.findViewById(R.id.playerWrap).setOnClickListener(view -> {
            if (listener != null) {
                listener.onPlayerClicked();
            }
        });
    }

    public void setListener(@Nullable OnPlayerNameClickListener listener) {
        this.listener = listener;
    }

    public BoxScoreRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_boxscore;
    }

    public void setTitle(String s) {
        title.setText(s);
    }

    /**
     * Shows the marker when true and removes it from layout when false, touching the view only
     * when its visibility would change.
     */
    public void setOnCourt(boolean onCourt){
        int visibility = onCourt ? View.VISIBLE : View.GONE;
        if(onCourtImage.getVisibility() != visibility) {
            onCourtImage.setVisibility(visibility);
        }
    }

    /**
     * Items in this row are not bold, and the row reports zero on-screen columns.
     */
    @Override
    protected boolean boldItems() {
        return false;
    }

    @Override
    protected int getOnScreenColumnCount() {
        return 0;
    }


    /**
     * Implemented by the owner to react to taps on a row's player area.
     */
    public interface OnPlayerNameClickListener{
        void onPlayerClicked();
    }
}
