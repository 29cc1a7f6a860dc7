/*
 * Draws numbered, colored circles for a list of pitches, each placed in one of thirteen
 * rectangular zones: a 3 by 3 grid in the middle and four bands along the top, right, bottom and
 * left edges. init reads sizes from dimension resources and builds the zones once per view. update
 * sorts and stores the list and requests a redraw. onDraw resets every zone's cursor, then for
 * each pitch picks a color by type, draws the ball and its 1-based number at that zone's cursor,
 * and advances the cursor. Because of the cursor, several pitches in one zone sit side by side
 * rather than stacked.
 */
package com.dalnolin.app.stream.widget.live;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.dalnolin.R;
import com.dalnolin.model.entities.MLBPitch;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PitchesView extends View {

    /**
     * One Paint is shared by every circle and label, and its color and text size are changed
     * before each draw call, so the order of those calls matters.
     */
    private final Paint paint = new Paint();

    /**
     * Ball radius in pixels; the step between neighbouring balls is twice this value, and the zone
     * insets are built from it.
     */
    private int ballRadius;
    private int zonesSidePadding;
    private int zonesTopBottomPadding;
    private int viewSize;
    /**
     * Keyed 1 to 13; pitch zone numbers are looked up here, and a number with no entry is not
     * drawn.
     */
    private final Map<Integer, Zone> zones = new HashMap<>();

    /**
     * Null until update is first called, and onDraw draws nothing while it is null.
     */
    private List<MLBPitch> pitches;

    public PitchesView(Context context) {
        super(context);
        init();
    }

    public PitchesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PitchesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PitchesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        ballRadius = (int) getResources().getDimension(R.dimen.pitches_ball_size);
        viewSize = (int) getResources().getDimension(R.dimen.pitches_view_size);
        zonesSidePadding = (int) getResources().getDimension(R.dimen.pitches_view_zones_side_padding);
        zonesTopBottomPadding = (int) getResources().getDimension(R.dimen.pitches_view_zones_top_bottom_padding);
        // Each padding must hold a full ball diameter, or the edge bands built below would end
        // before they start and Zone's constructor would throw; radius 12, for example, needs
        // paddings of at least 24.
        if (ballRadius * 2 > zonesSidePadding || ballRadius * 2 > zonesTopBottomPadding) throw new IllegalArgumentException("ball radius too large");

        paint.setStrokeWidth(0);

        // Zones 1 to 9 split the view into thirds of viewSize, inset by a third of the radius at
        // outer edges and a full radius at inner edges; with viewSize 300, radius 12 and side
        // padding 30, zone 1 spans x 34 to 96 and zone 2 spans x 112 to 188.
        zones.put(1, new Zone(
                zonesSidePadding + ballRadius / 3, zonesTopBottomPadding + ballRadius / 3,
                viewSize / 3 - ballRadius / 3, viewSize / 3 - ballRadius / 3
        ));
        zones.put(2, new Zone(
                viewSize / 3 + ballRadius, zonesTopBottomPadding + ballRadius / 3,
                viewSize / 3 * 2 - ballRadius, viewSize / 3 - ballRadius / 3
        ));
        zones.put(3, new Zone(
                viewSize / 3 * 2 + ballRadius / 3, zonesTopBottomPadding + ballRadius / 3,
                viewSize - zonesSidePadding - ballRadius / 3, viewSize / 3 - ballRadius / 3
        ));
        zones.put(4, new Zone(
                zonesSidePadding + ballRadius / 3, viewSize / 3 + ballRadius,
                viewSize / 3 - ballRadius / 3, viewSize / 3 * 2 - ballRadius
        ));
        zones.put(5, new Zone(
                viewSize / 3 + ballRadius, viewSize / 3 + ballRadius,
                viewSize / 3 * 2 - ballRadius, viewSize / 3 * 2 - ballRadius
        ));
        zones.put(6, new Zone(
                viewSize / 3 * 2 + ballRadius / 3, viewSize / 3 + ballRadius,
                viewSize - zonesSidePadding - ballRadius / 3, viewSize / 3 * 2 - ballRadius
        ));
        zones.put(7, new Zone(
                zonesSidePadding + ballRadius / 3, viewSize / 3 * 2 + ballRadius / 3,
                viewSize / 3 - ballRadius / 3, viewSize - zonesTopBottomPadding - ballRadius / 3
        ));
        zones.put(8, new Zone(
                viewSize / 3 + ballRadius, viewSize / 3 * 2 + ballRadius,
                viewSize / 3 * 2 - ballRadius, viewSize - zonesTopBottomPadding - ballRadius
        ));
        zones.put(9, new Zone(
                viewSize / 3 * 2 + ballRadius / 3, viewSize / 3 * 2 + ballRadius / 3,
                viewSize - zonesSidePadding - ballRadius / 3, viewSize - zonesTopBottomPadding - ballRadius / 3
        ));

        // Zones 10 to 13 are the top, right, bottom and left bands, lying inside the paddings and
        // inset one radius from the view's outer edges.
        zones.put(10, new Zone(
                zonesSidePadding + ballRadius, ballRadius,
                viewSize - zonesSidePadding - ballRadius, zonesTopBottomPadding - ballRadius
        ));
        zones.put(11, new Zone(
                viewSize - zonesSidePadding + ballRadius, ballRadius,
                viewSize - ballRadius, viewSize - ballRadius
        ));
        zones.put(12, new Zone(
                zonesSidePadding + ballRadius, viewSize - zonesTopBottomPadding + ballRadius,
                viewSize - zonesSidePadding - ballRadius, viewSize - ballRadius
        ));
        zones.put(13, new Zone(
                ballRadius, ballRadius,
                zonesSidePadding - ballRadius, viewSize - ballRadius
        ));
    }

    public void update(List<MLBPitch> pitches) {

        // Sorts the caller's own list in place by ascending index and keeps that same list, so
        // labels follow pitch order.
        Collections.sort(pitches, new Comparator<MLBPitch>() {
            @Override
            public int compare(MLBPitch lhs, MLBPitch rhs) {
                return lhs.getIndex() - rhs.getIndex();
            }
        });

        this.pitches = pitches;
        // Requests a redraw; onDraw then reads the new list.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pitches == null) return;

        // Cursors restart on every draw; without this, balls would keep drifting further into each
        // zone across redraws.
        for (Map.Entry<Integer, Zone> entry : zones.entrySet()) {
            entry.getValue().reset();
        }

        for (MLBPitch pitch : pitches) {

            // Each listed type gets its own fixed color, and any other type falls to the default
            // color.
            switch (pitch.getType()) {

                case "strike":
                    paint.setColor(Color.parseColor("#cc0000"));
                    break;

                case "hit":
                    paint.setColor(Color.parseColor("#0e29f4"));
                    break;

                case "foul_ball":
                    paint.setColor(0xFF888888);
                    break;

                default:
                    paint.setColor(Color.parseColor("#389f34"));
                    break;
            }

            // A pitch with an unmapped zone is skipped without moving any cursor, so it leaves no
            // gap.
            Zone zone = zones.get(pitch.getZone());
            if (zone == null) continue;

            canvas.drawCircle(zone.x, zone.y, ballRadius, paint);

            // The label uses white at 1.5 times the radius in integer math, so radius 12 gives
            // text size 18; the next pitch's switch sets the fill color again.
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(ballRadius * 9 / 6);
            // Shows the 0-based index plus one, shifted half a radius left and down so it sits
            // near the circle's center.
            canvas.drawText(String.valueOf(pitch.getIndex() + 1), zone.x - ballRadius / 2, zone.y + ballRadius / 2, paint);

            // Steps one diameter both ways so the next ball in this zone touches this one without
            // overlapping it.
            zone.moveCoordinatesAfterAddingBall(ballRadius * 2, ballRadius * 2);
        }
    }

    /**
     * Rectangle of allowed ball centers plus a cursor (x, y) for the next ball, filled left to
     * right and then row by row.
     */
    private static class Zone {

        private final int endX;
        private final int endY;
        private final int startX;
        private final int startY;

        private int x;
        private int y;

        public Zone(int startX, int startY, int endX, int endY) {
            // An inverted rectangle is rejected, while a zero-width or zero-height one is allowed.
            if (endX < startX || endY < startY) throw new IllegalArgumentException();
            this.endX = endX;
            this.endY = endY;
            this.startX = startX;
            this.startY = startY;
            reset();
        }

        public void reset() {
            x = startX;
            y = startY;
        }

        /**
         * Moves right if a full step still fits, else wraps to the next row, else restarts from
         * the corner and takes one step, so later balls are drawn over earlier ones; with startX
         * 100, endX 200 and width 24, x goes 100, 124, 148, 172, 196, then wraps since only 4
         * remain.
         */
        public void moveCoordinatesAfterAddingBall(int width, int height) {

            if (endX - x >= width) {
                x += width;
            } else if (endY - y >= height) {
                x = startX;
                y += height;
            } else {
                reset();
                moveCoordinatesAfterAddingBall(width, height);
            }
        }
    }
}
