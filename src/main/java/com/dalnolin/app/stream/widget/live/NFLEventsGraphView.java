/*
 * Draws a football drive chart on a 120-yard scale: end zones span 0–10 and 110–120, and the
 * playing field spans 10–110. Yard values become x positions through getXFromYards, which uses the
 * screen width rather than the view width. setCurrentEvent stores an event and requests a redraw.
 * onDraw draws the background and gathers the events sharing the current event's drive id by
 * following the events' prev/next links. Each event is then drawn by type: arcs for passes, punts
 * and kicks, a bottom line for rushes, stacked crosses for incomplete passes, and lettered circles
 * in the bottom padding. A single Paint is reused by every drawing step, so each step sets the
 * stroke, style, colour and path effect it needs.
 */
package com.dalnolin.app.stream.widget.live;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dalnolin.model.entities.NFLEvent;
import com.dalnolin.util.ColorUtils;
import com.dalnolin.util.MeasureUtils;

import java.util.ArrayList;
import java.util.List;

public class NFLEventsGraphView extends View {

    /**
     * Width of the whole screen, read once at construction; both the yard scale and the background
     * use it, so the chart assumes the view spans the screen.
     */
    private float SCREEN_WIDTH;
    private int Y_START;
    /**
     * Y_START to Y_END is the vertical band for lines and arcs. Y_END stays 0 until the runnable
     * posted in init runs after measurement.
     */
    private int Y_END;

    private int CROSS_SIZE;
    private int STROKE_WIDTH;
    private int MESSAGE_CIRCLE_RADIUS;
    private int BORDER_WIDTH;

    private NFLEvent currentEvent;

    private final int FIELD_LENGTH_IN_YARDS = 120;

    private final Paint paint = new Paint();
    /**
     * Positions of the crosses drawn in the current frame; onDraw clears it so that drawCross can
     * stack crosses at the same x.
     */
    private final ArrayList<Point> drawingCrosses = new ArrayList<>();

    public NFLEventsGraphView(Context context) {
        super(context);
        init();
    }

    public NFLEventsGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NFLEventsGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NFLEventsGraphView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        SCREEN_WIDTH = MeasureUtils.getScreenWidth();
        // Circles drawn by drawBottomMessage sit in the bottom padding, so their radius is half
        // that padding minus a small margin, measured when the view is constructed.
        MESSAGE_CIRCLE_RADIUS = getPaddingBottom() / 2 - MeasureUtils.px(4);
        STROKE_WIDTH = MeasureUtils.px(3);
        CROSS_SIZE = MeasureUtils.px(10);
        Y_START = this.getPaddingTop();
        BORDER_WIDTH = 1;

        // The measured height is 0 inside the constructor, so the bottom of the drawing band is
        // computed after the first layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                Y_END = NFLEventsGraphView.this.getMeasuredHeight() - NFLEventsGraphView.this.getPaddingBottom();
            }
        });

        paint.setAntiAlias(true);
    }

    private void drawCross(Canvas canvas, int x) {
        // The first cross at an x sits just above Y_END; each stored point with the same
        // coordinates moves it up by one cross size. With Y_END 200 and CROSS_SIZE 30, the first
        // cross is at y 185, the second at 155, and a third at that x is skipped.
        int y = Y_END - CROSS_SIZE / 2;

        int countXInCrosses = 0;
        for (Point point : drawingCrosses) {
            if (point.equals(x, y)) {
                y -= CROSS_SIZE;
            }
            if (point.x == x) {
                countXInCrosses++;
            }
        }
        // At most two crosses are kept per x position.
        if (countXInCrosses == 2) {
            return;
        }
        drawingCrosses.add(new Point(x, y));
        paint.setStrokeWidth(MeasureUtils.px(2));
        canvas.drawLine(x - CROSS_SIZE / 2, y - CROSS_SIZE / 2, x + CROSS_SIZE / 2, y + CROSS_SIZE / 2, paint);
        canvas.drawLine(x - CROSS_SIZE / 2, y + CROSS_SIZE / 2, x + CROSS_SIZE / 2, y - CROSS_SIZE / 2, paint);
    }

    private void drawCurveLine(Canvas canvas, int x1, int x2) {
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.STROKE);
        int startX;
        int endX;

        int halfSpan = 0;
        if (x1 > x2) {
            endX = x1;
            startX = x2;
        } else {
            endX = x2;
            startX = x1;
        }

        // Arcs are limited by the band height. When half the horizontal distance exceeds the band
        // height, the path is drawn as two quarter circles with radius equal to the band height,
        // joined by a flat top line. Otherwise it is drawn as two vertical legs under a half
        // circle whose diameter is the distance.
        halfSpan = (endX - startX) / 2;
        if (halfSpan > Y_END - Y_START) {
            int radius = Y_END - Y_START;
            int curveY2 = Y_START + STROKE_WIDTH;
            int flatTopEndY = Y_START + STROKE_WIDTH;
            canvas.drawPath(getPathLine(startX + radius, curveY2, endX - radius, flatTopEndY), paint);
            canvas.drawPath(getTopLeftQuarterCurve(startX, startX + radius), paint);
            canvas.drawPath(getTopRightQuarterCurve(endX - radius, endX), paint);
        } else {
            // Example: x from 100 to 300 gives halfSpan 100, so the legs stop about 100 px below
            // Y_START, where the half circle of diameter 200 meets them.
            int legTopY = Y_START + halfSpan + STROKE_WIDTH / 2;
            int widthPerYard = getMeasuredWidth() / FIELD_LENGTH_IN_YARDS;
            canvas.drawPath(getPathLine(startX, legTopY, startX, Y_END + STROKE_WIDTH / 2), paint);
            canvas.drawPath(getPathLine(endX, legTopY, endX, Y_END + STROKE_WIDTH / 2), paint);
            canvas.drawPath(getTopHalfCurve(startX, endX), paint);
        }
    }

    private Path getPathLine(int x1, int y1, int x2, int y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);

        return path;
    }

    /**
     * The oval spans from x minus (rx − x) to rx, so its centre is at x. The 90° sweep from −90°
     * draws the arc from the top of the circle to its right side.
     */
    private Path getTopRightQuarterCurve(int x, int rx) {
        return getPathCurve(
                (x - (rx - x)),
                rx,
                -90f,
                90f);
    }

    /**
     * The oval spans from x to rx plus (rx − x), so its centre is at rx. The 90° sweep from 180°
     * draws the arc from the left side up to the top.
     */
    private Path getTopLeftQuarterCurve(int x, int rx) {
        return getPathCurve(
                (x),
                (rx + (rx - x)),
                180f,
                90f);
    }

    /**
     * Sweeping 180° from −180° draws the upper half of the oval from its left edge over the top to
     * its right edge.
     */
    private Path getTopHalfCurve(int x, int rx) {
        return getPathCurve(
                x,
                rx,
                -180f,
                180f);
    }

    private Path getPathCurve(int x, int rx, float startAngle, float sweepAngle) {
        Path path = new Path();
        RectF oval = new RectF();

        // The oval's bottom is placed as far below Y_START as the oval is wide. Its top is at
        // Y_START plus the stroke width, so the shape is close to a circle whose top lies at the
        // top of the band.
        int y1 = Y_START + (rx - x);
        // Very narrow arcs get a taller oval by scaling the absolute bottom coordinate. For
        // example, with Y_START 20, width 4 and stroke 3, y1 goes from 24 to 28.
        if (rx - x < STROKE_WIDTH * 2) {
            y1 = (int)(y1 * 1.2);
        }

        oval.set(x, Y_START + STROKE_WIDTH, rx, y1);
        path.addArc(oval, startAngle, sweepAngle);
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        // The background is drawn even when there is nothing else to show. Events are skipped
        // until an event with a drive id is set and the view has been measured.
        if (currentEvent == null || currentEvent.getDriveId() == null || currentEvent.getDriveId().isEmpty() ||
                getMeasuredHeight() == 0) {
            return;
        }
        // Cross positions from the previous frame must be forgotten, or crosses would keep
        // stacking upward on every redraw.
        drawingCrosses.clear();
        for (NFLEvent event : getDriveIdEvents(currentEvent)) {
            drawEvent(canvas, event);
        }

        // The kick branch in drawEvent only draws for the event whose id equals the current
        // event's, so a current kick is passed in once more after the drive loop.
        if ("kick".equals(currentEvent.getGameEventType())) {
            drawEvent(canvas, currentEvent);
        }
    }

    private void drawBackground(Canvas canvas) {
        int screenWidth = MeasureUtils.getScreenWidth();
        paint.setPathEffect(null);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(BORDER_WIDTH);
        paint.setAlpha(255);
        // The white lines outline the playing field between yards 10 and 110; the grey lines mark
        // the end zones and every 5-yard line from 15 up to 110.
        canvas.drawLine(getXFromYards(10), 0, getXFromYards(10), getMeasuredHeight(), paint);

        canvas.drawLine(getXFromYards(10), getMeasuredHeight(), getXFromYards(110), getMeasuredHeight(), paint);
        canvas.drawLine(getXFromYards(110), getMeasuredHeight(), getXFromYards(110), 0, paint);
        canvas.drawLine(getXFromYards(110), 0, getXFromYards(10), 0, paint);

        paint.setColor(Color.parseColor("#7D919191"));
        canvas.drawLine(0, 0, getXFromYards(10), 0, paint);
        canvas.drawLine(0, getMeasuredHeight(), getXFromYards(10), getMeasuredHeight(), paint);
        canvas.drawLine(getXFromYards(10), 0, getXFromYards(10), getMeasuredHeight(), paint);
        canvas.drawLine(getXFromYards(10), getMeasuredHeight(), getXFromYards(10), screenWidth, paint);
        for(int i = getXFromYards(15); i < getXFromYards(110); i += getXFromYards(5)) {
            canvas.drawLine(i, 0, i, getMeasuredHeight(), paint);
        }
    }

    private void drawEvent(Canvas canvas, NFLEvent event) {
        paint.setPathEffect(null);
        // Resetting the path effect first keeps a dashed line from an earlier event from carrying
        // over. Events without a type draw nothing.
        if (event == null || currentEvent == null || TextUtils.isEmpty(event.getGameEventType())) {
            return;
        }
        // getNextX returns 0 when there is no next event or its yards value is not positive; the
        // line-drawing cases check for this and draw nothing.
        int nextX = getNextX(event);
        int color = getColor(event);

        // A touchdown ends in the middle of an end zone: yard 115 when the related team is the
        // away team, yard 5 otherwise. A "TD" circle is drawn at that point.
        if (event.getScoreType() != null && event.getScoreType().equals("touchdown")) {
            if (event.getRelatedTeamId() == event.getMatch().getAwayTeamId()) {
                nextX = getXFromYards(115);
            } else {
                nextX = getXFromYards(5);
            }
            drawBottomMessage(canvas, nextX, color, "TD");
        }
        paint.setColor(color);

        // The current event and the earlier events of its drive are drawn opaque; any other event
        // is drawn at alpha 100.
        if (isBelowFromCurrent(currentEvent, event)) {
            paint.setAlpha(255);
        } else {
            paint.setAlpha(100);
        }

        switch (event.getGameEventType()) {
            case "kick":
                // For the current kick, the colour is switched to the team opposite the related
                // team. The dashed arc starts at a fixed kickoff point rather than at the event's
                // own yards.
                if (event.getId() == currentEvent.getId()) {

                    if (event.getRelatedTeam().getId() == event.getMatch().getAwayTeamId()) {
                        paint.setColor(event.getMatch().getHomeTeam().getHomeTeamColor());
                    } else if (event.getRelatedTeam().getId() == event.getMatch().getHomeTeamId()) {
                        paint.setColor(event.getMatch().getAwayTeam().getAwayTeamColor());
                    }
                    if (nextX > 0) {
                        setDottedLine(paint);
                        drawCurveLine(canvas, getStartXForKick(event), nextX);
                    }
                }

                break;
            case "fieldgoal":
                drawBottomMessage(canvas, getStartX(event), color, "FG");
                break;
            case "pass":
                if (nextX > 0) {
                    drawCurveLine(canvas, getStartX(event), nextX);
                }
                break;
            case "rush":
                if (nextX > 0) {
                    drawHorizontalLine(canvas, getStartX(event), nextX);
                }
                break;
            case "punt":
                if (nextX > 0) {
                    setDottedLine(paint);
                    drawCurveLine(canvas, getStartX(event), nextX);
                    paint.setPathEffect(null);
                    drawBottomMessage(canvas, getStartX(event), color, "P");
                }
                break;
            case "incomplete_pass":
                drawCross(canvas, getStartX(event));
                break;
            case "penalty":
                break;
            case "extrapoint":
                break;
        }
    }

    private void drawBottomMessage(Canvas canvas, int centerX, int color, String message) {
        paint.setStrokeWidth(MeasureUtils.px(0.5f));
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        // The circle is centred vertically in the bottom padding, below Y_END.
        int y = getMeasuredHeight() - getPaddingBottom() / 2;
        canvas.drawCircle(centerX, y, MESSAGE_CIRCLE_RADIUS, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(MESSAGE_CIRCLE_RADIUS * 1.2f);
        paint.setStyle(Paint.Style.STROKE);
        // The text colour contrasts with the circle colour: white on dark circles, black on light
        // ones.
        if (ColorUtils.isDark(paint.getColor())) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(Color.BLACK);
        }
        // Shifting the baseline down by a third of the text size keeps the letters roughly centred
        // in the circle.
        canvas.drawText(message, centerX, y + paint.getTextSize() / 3f, paint);
    }

    /**
     * Returns true for the kick event itself, or for an event found by walking backward through
     * prevEvent links while the drive id still matches. Events later in the drive return false.
     */
    private boolean isBelowFromCurrent(NFLEvent currentKickEvent, NFLEvent event) {
        if (currentKickEvent.getId() == event.getId()) {
            return true;
        }
        String driveId = currentKickEvent.getDriveId();
        if (driveId == null || driveId.isEmpty()) {
            return false;
        }
        NFLEvent prevEvent = currentKickEvent.getPrevEvent();
        while (prevEvent != null && prevEvent.getDriveId() != null && prevEvent.getDriveId().equals(driveId)) {
            if (prevEvent.getId() == event.getId()) {
                return true;
            }
            prevEvent = prevEvent.getPrevEvent();
        }
        return false;
    }

    private void setDottedLine(Paint paint) {
        paint.setPathEffect(new DashPathEffect(new float[] { MeasureUtils.px(5), MeasureUtils.px(2) }, 0));
    }

    private void drawHorizontalLine(Canvas canvas, int x1, int x2) {
        int startX;
        int endX;
        if (x1 > x2) {
            endX = x1;
            startX = x2;
        } else {
            endX = x2;
            startX = x1;
        }
        paint.setStrokeWidth(STROKE_WIDTH);
        canvas.drawLine(startX, Y_END, endX, Y_END, paint);
    }

    private int getStartX(NFLEvent event) {
        return getXFromYards(getYards(event));
    }

    private int getNextX(NFLEvent event) {
        // The line for an event runs from its own position to the position of the next linked
        // event.
        return event.getNextEvent() != null && event.getNextEvent().getYards() > 0 ? getXFromYards(getYards(event.getNextEvent())) : 0;
    }

    private int getStartXForKick(NFLEvent event) {
        // Kickoff points are fixed at yard 45 when the side team is not the home team and yard 75
        // when it is, on the 120-yard scale.
        if (!isHome(event)) {
            return getXFromYards(45);
        }

        return getXFromYards(75);
    }

    private int getYards(NFLEvent event) {
        // Yards are counted from each side's own goal, so the home side's values are mirrored, and
        // 10 is added for the end zone. For example, 20 yards gives 90 for the home side and 30
        // for the away side.
        if (isHome(event)) {
            return 100 - event.getYards() + 10;
        }

        return event.getYards() + 10;
    }

    private boolean isHome(NFLEvent event) {
        return event.getSideTeamId() == event.getMatch().getHomeTeamId();
    }

    private List<NFLEvent> getDriveIdEvents(NFLEvent currentEvent) {
        List<NFLEvent> result = new ArrayList<>();

        String driveId = currentEvent.getDriveId();
        if (driveId == null) {
            return result;
        }
        result.add(currentEvent);
        NFLEvent prevEvent = currentEvent;
        // The list starts with the current event, followed by earlier same-drive events in reverse
        // order. The walk stops at the first event with a different or missing drive id.
        while (prevEvent.getPrevEvent() != null && prevEvent.getPrevEvent().getDriveId() != null) {
            if (prevEvent.getPrevEvent().getDriveId().equals(driveId)) {
                if (!result.contains(prevEvent.getPrevEvent())) {
                    result.add(prevEvent.getPrevEvent());
                }
                prevEvent = prevEvent.getPrevEvent();
            } else {
                break;
            }
        }

        // walks forward from the first event of the drive
        NFLEvent nextEvent = prevEvent;
        while (nextEvent.getNextEvent() != null && nextEvent.getNextEvent().getDriveId() != null) {
            if (nextEvent.getNextEvent().getDriveId().equals(driveId)) {
                // Events already collected, such as the current one, are skipped on the forward
                // pass so none of them is drawn twice.
                if (!result.contains(nextEvent.getNextEvent())) {
                    result.add(nextEvent.getNextEvent());
                }
                nextEvent = nextEvent.getNextEvent();
            } else {
                break;
            }
        }

        return result;
    }

    private int getXFromYards(int yards) {
        // The screen width is split into 120 yard units. A 1080 px screen gives 9 px per yard, so
        // yard 10 maps to x 90.
        return Math.round(SCREEN_WIDTH / FIELD_LENGTH_IN_YARDS * yards);
    }

    private int getColor(NFLEvent event) {
        if (event == null) {
            return Color.WHITE;
        }
        // Colour comes from the related team: its away colour when it is the match's away team,
        // its home colour when it is the home team, and white otherwise.
        if (event.getRelatedTeam().getId() == event.getMatch().getAwayTeamId()) {
            return event.getRelatedTeam().getAwayTeamColor();
        } else if (event.getRelatedTeam().getId() == event.getMatch().getHomeTeamId()) {
            return event.getRelatedTeam().getHomeTeamColor();
        }

        return Color.WHITE;
    }

    public void setCurrentEvent(NFLEvent currentEvent) {
        // Events without a drive id are ignored, so the previous event stays on screen. invalidate
        // schedules onDraw with the new event.
        if (currentEvent == null || currentEvent.getDriveId() == null || currentEvent.getDriveId().isEmpty()) {
            return;
        }
        this.currentEvent = currentEvent;
        invalidate();
    }

}
