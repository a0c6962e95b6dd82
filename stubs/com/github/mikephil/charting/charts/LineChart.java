/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (not served here):
 * a view that keeps a LineData and draws each data set as a line in the data set's colour,
 * scaled into the view. It shows at most the visible x range set on it, from the x it was moved
 * to, and animateXY reveals the line from left to right and grows it from the middle. Axes,
 * legend and description are kept only as on/off switches; touch does nothing.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private LineData data;
    private final ComponentBase xAxis = new ComponentBase();
    private final ComponentBase axisLeft = new ComponentBase();
    private final ComponentBase axisRight = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float viewX = Float.NaN;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        // the chart takes no touches either way
    }

    public ComponentBase getXAxis() {
        return xAxis;
    }

    public ComponentBase getAxisLeft() {
        return axisLeft;
    }

    public ComponentBase getAxisRight() {
        return axisRight;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public ComponentBase getDescription() {
        return description;
    }

    /**
     * Only redraws. MPAndroidChart's chart also recomputes its axis bounds here, which this stub
     * works out again on every onDraw instead.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Moves the left edge of the visible range to x, as far as the data reaches. */
    public void moveViewToX(float x) {
        viewX = x;
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, true);
        animatePhase(durationMillisY, false);
    }

    private void animatePhase(int durationMillis, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            if (x) phaseX = (float) a.getAnimatedValue();
            else phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null data draws nothing here, where MPAndroidChart draws its no-data text.
        if (data == null || data.getEntryCount() == 0) return;

        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
            }
        }
        float range = Math.min(visibleXRangeMaximum, maxX - minX);
        float left = Float.isNaN(viewX) ? minX : Math.max(minX, Math.min(viewX, maxX - range));
        float right = left + range;

        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                if (e.getX() < left || e.getX() > right) continue;
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minY > maxY) return;
        if (minY == maxY) {
            minY -= 1f;
            maxY += 1f;
        }

        float pad = paint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * pad;
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * pad;
        if (width <= 0 || height <= 0) return;
        float originX = getPaddingLeft() + pad;
        float originY = getPaddingTop() + pad;
        float midY = (minY + maxY) / 2f;
        // the x animation reveals the line from the left edge
        float shownRight = left + range * phaseX;

        for (LineDataSet set : data.getDataSets()) {
            path.reset();
            boolean first = true;
            float prevX = 0f, prevY = 0f;
            List<Entry> entries = set.getEntries();
            for (Entry e : entries) {
                if (e.getX() < left || e.getX() > shownRight) continue;
                // This stub scales each y by phaseY toward the middle of the shown y range, where
                // MPAndroidChart scales each y toward zero.
                float y = midY + (e.getY() - midY) * phaseY;
                float px = originX + (range == 0f ? width / 2f : (e.getX() - left) / range * width);
                float py = originY + (maxY - y) / (maxY - minY) * height;
                if (first) {
                    path.moveTo(px, py);
                    first = false;
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Both control points lie halfway between the two x values, at each end's
                    // height. MPAndroidChart instead derives them from neighbouring points and the
                    // data set's cubic intensity.
                    float cx = (prevX + px) / 2f;
                    path.cubicTo(cx, prevY, cx, py, px, py);
                } else {
                    path.lineTo(px, py);
                }
                prevX = px;
                prevY = py;
            }
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
    }
}
