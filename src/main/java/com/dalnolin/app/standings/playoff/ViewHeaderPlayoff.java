/*
 * Header row for the playoff list, built on the same horizontally scrolling base as the series
 * rows. It starts hidden with a dark background, and initColumns supplies game-number labels for
 * its columns through setItem.
 */
package com.dalnolin.app.standings.playoff;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.BaseScrollRowView;

import java.util.ArrayList;
import java.util.List;

public class ViewHeaderPlayoff extends BaseScrollRowView<String> {

	public ViewHeaderPlayoff(Context context) {
		super(context);
	}

	public ViewHeaderPlayoff(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void init() {
		super.init();
		setVisibility(GONE);
		setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_8));
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.header_playoff;
	}

	@Override
	protected int getOnScreenColumnCount() {
		return 0;
	}

	@Override
	protected boolean boldItems() {
		return false;
	}

	public void initColumns(int numOfMatches) {
		List<String> data = new ArrayList<>();

		// Labels run from "1" up to numOfMatches: 3 gives "1", "2", "3", and 0 or less gives no
		// columns.
		for (int i = 1; i < numOfMatches + 1; i++) {
			data.add(String.valueOf(i));
		}

		setItem(data);
	}
}
