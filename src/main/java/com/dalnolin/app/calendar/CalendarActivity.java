/*
 * Shows a league's upcoming calendar entries as a list grouped under date headers, and returns the
 * date of a tapped entry to the caller. onCreate binds the layout, then init wires the toolbar,
 * list and scroll shadow. When the saved last-sync date is not today, init also starts a Firebase
 * calendar load, whose semaphore replaces the default before the loader starts. Subclasses supply
 * the league and a loader that queries stored entries. Each load result goes through setData, and
 * while a sync has been started, each result also records the current time as the last sync.
 */
package com.dalnolin.app.calendar;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.app.calendar.adapter.CalendarAdapter;
import com.dalnolin.databinding.ActivityCalendarBinding;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.base.Calendar;
import com.dalnolin.model.property.League;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public abstract class CalendarActivity<T extends Calendar> extends BaseActivity implements LoaderManager.LoaderCallbacks<List<T>> {
    protected ActivityCalendarBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.screenOnResume("Calendar_screen");
    }

    protected void init() {
        // Checked first, because the sync-date lookup and the Firebase load below are both keyed
        // by league.
        if (getLeague() == null) {
            throw new NullPointerException("league must not be null");
        }

        // Without the app bar the method stops here, so neither the adapter, the sync nor the
        // loader is set up.
        if (binding.appbarLayout == null) {
            return;
        }

        binding.appbarLayout.toolbar.toolbarTitle.setText(R.string.title_calendar);

        binding.appbarLayout.appbar.setBackground(null);

        binding.emptyViewLayout.textView.setText(R.string.label_no_games_calendar);

        binding.appbarLayout.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        binding.appbarLayout.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        LocalDate lastSyncDate = Prefs.get().loadCalendarLastSync(getLeague());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Header rows hold a DateTime rather than a Calendar, so only entry rows react. Tapping
        // one returns its local date under start_date with RESULT_OK and closes the screen.
        adapter.setOnItemClickListener((wrap, action) -> {
            switch (action) {
                case CLICK:
                    if (wrap.getItem() instanceof Calendar) {
                        Intent intent = new Intent();
                        intent.putExtra("start_date", ((Calendar) wrap.getItem()).getDateTime().toLocalDate());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        });

        // Hides the shadow under the app bar while row 0 is first visible and its top is at or
        // below the list's top; once the list scrolls past that point, the shadow shows.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    View view = layoutManager.findViewByPosition(0);
                    // Row 0 reported as first visible but with no view laid out yet is treated as
                    // unscrolled.
                    if (view == null) {
                        ViewUtils.changeVisible(binding.shadow, View.INVISIBLE);
                    } else {
                        ViewUtils.changeVisible(
                                binding.shadow,
                                view.getTop() >= 0 ? View.INVISIBLE : View.VISIBLE
                        );
                    }
                } else {
                    ViewUtils.changeVisible(binding.shadow, View.VISIBLE);
                }
            }
        });

        // A sync starts only when the saved last-sync date is not today; otherwise the stored
        // entries are shown straight away without a progress view.
        if (!LocalDate.now().equals(lastSyncDate)) {
            // The returned semaphore must be assigned before initLoader below, because subclasses
            // pass this field into the loader they create.
            semaphore = FirebaseHelper.getOrCreateHelper(getLeague()).loadCalendar(DateTime.now().toLocalDate());
            ViewUtils.showProgressView(this, binding.progressView, binding.recyclerView);
            listening = true;
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }

        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    protected void onDestroy() {
        getLoaderManager().destroyLoader(0);
        super.onDestroy();
    }

    @Override
    public void onLoadFinished(Loader<List<T>> loader, List<T> data) {
        // The flag stays set for the life of the activity, so every later load result records the
        // sync time again.
        if (listening) {
            runIfListening();
        }
        setData(data);
    }

    @Override
    public void onLoaderReset(Loader<List<T>> loader) {

    }

    /**
     * Empty data shows the empty view instead of the list; the adapter still receives the
     * resulting empty list.
     */
    private void setData(List<T> data) {
        if (data.size() == 0) {
            ViewUtils.hideProgressView(this, binding.progressView, binding.emptyViewLayout.emptyView);
        } else {
            ViewUtils.hideProgressView(this, binding.progressView, binding.recyclerView);
            binding.emptyViewLayout.emptyView.setVisibility(View.GONE);
        }
        // Starts at -1 so the first entry opens with a header.
        long prevDate = -1;
        ArrayList<CalendarAdapter.ItemWrap> topLeagues = new ArrayList<>();
        for (T calendar : data) {
            DateTime dateTime = calendar.getDateTime();
            // Day key used to spot a change of day between neighbouring entries; the query sorts
            // by date, so same-day entries sit together. Example in 2024: days 45, 45, 46 give
            // keys 2069, 2069, 2070, producing header, entry, entry, header, entry.
            long date = dateTime.getDayOfYear() + dateTime.getYear();
            if (prevDate != date) {
                topLeagues.add(new CalendarAdapter.ItemWrap(dateTime, true));
                prevDate = date;
            }
            topLeagues.add(new CalendarAdapter.ItemWrap(calendar, false));
        }
        adapter.setData(topLeagues);
    }

    private void runIfListening() {
        if (!listening) {
            return;
        }

        // Saves the current time as the league's last sync; init compares its date with today on
        // the next visit.
        Prefs.get().saveCalendarLastSync(getLeague(), DateTime.now());
    }

    /**
     * Must not return null, or init throws.
     */
    protected abstract League getLeague();

    private boolean listening = false;
    private CalendarAdapter adapter = new CalendarAdapter();

    /**
     * Single-permit default, kept when no sync starts; subclasses hand this field to their
     * loaders.
     */
    protected Semaphore semaphore = new Semaphore(1);
}
