/*
 * Shows per-player box-score statistics as two tables kept row-aligned by index: a name column and
 * a horizontally scrolling table of 14 stat columns. When the number of players changes, update
 * rebuilds all rows on a worker thread. That thread hands each row pair to addRow on the UI thread
 * and finishes in setTablesHeight. The lock flag holds other updates back meanwhile and keeps the
 * latest list in newData. When the count is unchanged, updateTables rewrites cells in place and
 * setNewValue fades changed text. A click on show_layout toggles the panel between 150 dp and 30
 * dp per player.
 */
package com.dalnolin.app.stream.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.dao.BoxScore;
import com.dalnolin.util.MeasureUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Table view with the players' box score statistics.
 */
@EViewGroup(R.layout.view_boxscore)
public class BoxScoreView extends UpdatableView<List<BoxScore>> {
    /**
     * Name rows, one per player, at the same index as that player's row in table.
     */
    @ViewById(R.id.players_names)
    protected TableLayout playersNamesTable;
    /**
     * Stats rows of 14 cells, one per player, at the same index as the matching name row.
     */
    @ViewById(R.id.stats_table)
    protected TableLayout table;
    @ViewById(R.id.stats_scroll)
    protected HorizontalScrollView scrollStats;
    /**
     * Panel whose height switches between a collapsed 150 dp and 30 dp per player.
     */
    @ViewById(R.id.resizable_layout)
    protected LinearLayout resizableLayout;
    @ViewById(R.id.show_title)
    protected TextView showTitle;
    @ViewById(R.id.arrow)
    protected ImageView arrow;

    /**
     * Players the rows currently show. Neither update nor setTablesHeight ever assigns null to it.
     */
    private List<BoxScore> players = new ArrayList<>();
    /**
     * Latest list received while a rebuild was running. setTablesHeight applies it, and it is null
     * when nothing waits; a null list arriving during a rebuild leaves nothing waiting.
     */
    private List<BoxScore> newData = null;
    /**
     * True from the start of a rebuild until setTablesHeight completes it. While it is set, update
     * only records newData.
     */
    private boolean lock = false;

    public BoxScoreView(Context context) {
        super(context);
    }

    public HorizontalScrollView getScrollStats() {
        return scrollStats;
    }

    /**
     * Rebuilds when the list is null or its size differs from players, and otherwise rewrites
     * cells. Example: 12 players then 13 rebuilds; 12 then 12 updates in place. A null list
     * becomes an empty players list and a rebuild with no rows.
     */
    @Override
    protected void update() {
        List<BoxScore> list = getItem();
        if (lock) {
            newData = list;
        } else {
            boolean needCreateRows;
            if (list == null || players.size() != list.size()) {
                needCreateRows = true;
            } else {
                needCreateRows = false;
            }
            players = list != null ? list : new ArrayList<BoxScore>();
            if (needCreateRows) {
                // The lock is raised before the worker thread starts, so lists arriving during the
                // build are deferred.
                lock = true;
                createTableRows();
            } else {
                updateTables();
            }
        }
    }

    @Click(R.id.show_layout)
    void showAwayClick() {
        // The collapsed state is detected by a height of exactly 150 dp in pixels; any other
        // height counts as expanded. Expanding sets 30 dp per player, so 13 players gives 390 dp,
        // using the change_size transition on KitKat and later.
        if (resizableLayout.getHeight() == MeasureUtils.px(150, getContext())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                TransitionManager.beginDelayedTransition(resizableLayout, TransitionInflater.from(getContext()).inflateTransition(R.transition.change_size));
            }
            resizableLayout.getLayoutParams().height = MeasureUtils.px(players.size() * 30, getContext());
            showTitle.setText(getResources().getString(R.string.title_show_less));
            arrow.setImageResource(R.drawable.arrow_up);
        } else {
            // Collapsing animates the height back to 150 dp over 400 ms.
            ValueAnimator animator = ValueAnimator.ofInt(resizableLayout.getLayoutParams().height, MeasureUtils.px(150, getContext())).
                    setDuration(400);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the animated height and requests a layout so the panel
                    // shrinks step by step.
                    resizableLayout.getLayoutParams().height = (int) animation.getAnimatedValue();
                    resizableLayout.requestLayout();
                }
            });
            animator.start();
            showTitle.setText(getResources().getString(R.string.title_show_bench));
            arrow.setImageResource(R.drawable.arrow_down);
        }
    }

    /**
     * Builds a stats cell: 30 dp tall to match the per-row height used in the sizing math,
     * boxscore_column_width wide, with centered 14 sp text.
     */
    public TextView getTextView() {
        TableRow.LayoutParams paramsExample = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, MeasureUtils.px(30, getContext()));
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(paramsExample);
        textView.setGravity(Gravity.CENTER);
        textView.setWidth(Math.round(getResources().getDimension(R.dimen.boxscore_column_width)));
        textView.setTextSize(14);
        return textView;
    }

    /**
     * Writes each player's name and 14 stats into existing rows by index. Rows that are not built
     * yet come back null and are skipped.
     */
    private void updateTables() {
        for (int p = 0; p < players.size(); p ++) {
            TableRow playerRow = (TableRow) playersNamesTable.getChildAt(p);
            if (playerRow != null) {
                TextView t = (TextView) playerRow.getChildAt(0);
                setNewValue(t, getShortName(players.get(p).getName()));
            }
            TableRow row = (TableRow) table.getChildAt(p);
            // Column order: 0 minutes, 1 points, 2 rebounds, 3 assists, 4 steals, 5 blocks, 6
            // turnovers, 7 fouls, 8 field goals, 9 free throws and 10 three-pointers as
            // made/attempted, 11 offensive rebounds, 12 defensive rebounds, 13 blocked attempts.
            for (int i = 0; i < 14 && row != null; i++) {
                TextView t = (TextView) row.getChildAt(i);
                BoxScore boxScore = players.get(p);
                switch (i) {
                    case 0:
                        // A minutes string of "0" shows a dash. Any other string must contain a
                        // colon, and the part before it is parsed as whole minutes: "07:32" gives
                        // "7", while "00:45" gives 0, which also shows a dash.
                        if (boxScore.getMinutes().equalsIgnoreCase("0")) {
                            setNewValue(t, "-");
                            break;
                        }

                        String min = String.valueOf(Integer.parseInt(boxScore.getMinutes().substring(0, boxScore.getMinutes().indexOf(":"))));
                        if (min.equals("0")) {
                            min = "-";
                        }
                        setNewValue(t, min);
                        break;
                    case 1:
                        setNewValue(t, String.valueOf(boxScore.getPoints()));
                        break;
                    case 2:
                        setNewValue(t, String.valueOf(boxScore.getRebounds()));
                        break;
                    case 3:
                        setNewValue(t, String.valueOf(boxScore.getAssists()));
                        break;
                    case 4:
                        setNewValue(t, String.valueOf(boxScore.getSteals()));
                        break;
                    case 5:
                        setNewValue(t, String.valueOf(boxScore.getBlocks()));
                        break;
                    case 6:
                        setNewValue(t, String.valueOf(boxScore.getTurnovers()));
                        break;
                    case 7:
                        setNewValue(t, String.valueOf(boxScore.getPersonalFouls()));
                        break;
                    case 8:
                        setNewValue(t, String.format("%d/%d", boxScore.getFieldGoalsMade(), boxScore.getFieldGoalsAtt()));
                        break;
                    case 9:
                        setNewValue(t, String.format("%d/%d", boxScore.getFreeThrowsMade(), boxScore.getFreeThrowsAtt()));
                        break;
                    case 10:
                        setNewValue(t, String.format("%d/%d", boxScore.getThreePointsMade(), boxScore.getThreePointsAtt()));
                        break;
                    case 11:
                        setNewValue(t, String.valueOf(boxScore.getOffensiveRebounds()));
                        break;
                    case 12:
                        setNewValue(t, String.valueOf(boxScore.getDefensiveRebounds()));
                        break;
                    case 13:
                        setNewValue(t, String.valueOf(boxScore.getBlockedAtt()));
                        break;
                }
            }
        }
    }

    /**
     * An empty cell fades its text in over 400 ms. Otherwise, when the current text does not equal
     * v, the cell fades out over 200 ms, takes v when that fade ends, then fades in over 400 ms.
     */
    private void setNewValue(final TextView t, String v) {
        if ((t.getText() == null) || (t.getText().toString().isEmpty())) {
            t.setText(v);
            t.animate().alphaBy(0).alpha(1).setDuration(400).start();
        } else if (!t.getText().equals(v)) {
            final String finalV = v;
            t.clearAnimation();
            t.animate().alphaBy(1).alpha(0).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    t.setText(finalV);
                    t.animate().alphaBy(0).alpha(1).setDuration(400).start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }
    }

    /**
     * Shortens the first word, up to the first space, to its initial unless it already holds a
     * dot. "Sam Lee" gives "S." + " Lee" = "S. Lee", while "T.J. Lee" is returned unchanged.
     */
    private String getShortName(String name) {
        String firstName = "";
        for (int i = 0; i < name.length(); i ++) {
            String subStr = name.substring(i, i + 1);
            if (subStr.equals(" ")) break;
            firstName += subStr;
        }
        if (!firstName.contains((CharSequence) ".")) {
            return firstName.substring(0, 1) + "." + name.substring(firstName.length());
        } else {
            return name;
        }
    }

    /**
     * Clears both tables on the calling thread. A worker then builds, for each player, a name row
     * and a 14-cell stats row, shades odd indexes with colorPrimary, and passes each pair to
     * addRow with a 50 ms pause between players. setTablesHeight ends the build.
     */
    private void createTableRows() {
        playersNamesTable.removeAllViews();
        table.removeAllViews();
        final int tenDp = MeasureUtils.px(10, getContext());
        Thread thread = new Thread() {
            @Override
            public void run() {
                for (int p = 0; p < players.size(); p++) {
                    TableRow playerRow = new TableRow(getContext());
                    TextView t = getTextView();
                    // The name cell differs from a stats cell: it is start-aligned, padded 10 dp
                    // on each side, set to the wider left-column width and bold.
                    t.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    t.setPadding(tenDp, 0, tenDp, 0);
                    t.setWidth(Math.round(getResources().getDimension(R.dimen.boxscore_left_column_width)));
                    t.setTypeface(Typeface.create("sans-serif-regular", Typeface.BOLD));
                    playerRow.addView(t);

                    TableRow row = new TableRow(getContext());
                    if ((p % 2 != 0)) {
                        row.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        playerRow.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    }
                    for (int i = 0; i < 14; i ++) {
                        t = getTextView();
                        row.addView(t);
                    }
                    addRow(row, playerRow);
                    try {
                        sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                setTablesHeight();
            }
        };
        thread.start();
    }

    @UiThread
    void addRow (TableRow row, TableRow playerRow) {
        table.addView(row);
        playersNamesTable.addView(playerRow);
    }

    @UiThread
    void setTablesHeight () {
        playersNamesTable.getLayoutParams().height = MeasureUtils.px(players.size() * 30, getContext());
        table.getLayoutParams().height = MeasureUtils.px((players.size() + 1) * 30, getContext());
        if (newData != null) {
            if (newData.size() != players.size()) {
                players = newData;
                createTableRows();
                return;

            } else {
                players = newData;
                newData = null;
            }
        }
        lock = false;
        updateTables();
    }
}
