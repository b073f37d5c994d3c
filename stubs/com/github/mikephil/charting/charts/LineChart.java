// Stand-in for MPAndroidChart LineChart: keeps the configuration and draws the line sets (left / right axes,
// x labels, grid, circles, values, legend); mAnimator is the animator whose phaseX reveals the lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    public final ChartAnimator mAnimator = new ChartAnimator(a -> invalidate());
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis left = new YAxis(), right = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChartData data;
    private boolean touch, drag, scale, gridBackground, highlightPerDrag, pinchZoom;
    private float friction;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The description is returned for setup but never drawn, unlike MPAndroidChart, which paints
     * its text on the chart.
     */
    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return left;
    }

    public YAxis getAxisRight() {
        return right;
    }

    /**
     * These setters only store flags; nothing here handles touch, unlike MPAndroidChart, where
     * they govern dragging, scaling, zoom and highlighting.
     */
    public void setTouchEnabled(boolean on) {
        touch = on;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        friction = coef;
    }

    public void setDragEnabled(boolean on) {
        drag = on;
    }

    public void setScaleEnabled(boolean on) {
        scale = on;
    }

    public void setDrawGridBackground(boolean on) {
        gridBackground = on;
    }

    public void setHighlightPerDragEnabled(boolean on) {
        highlightPerDrag = on;
    }

    public void setPinchZoom(boolean on) {
        pinchZoom = on;
    }

    public void setData(ChartData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public ChartData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Uses the exact data minimum and maximum with no margin, unlike MPAndroidChart, whose axes
     * pad top and bottom by default.
     */
    private float[] range(YAxis axis, YAxis.AxisDependency side) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        if (data != null) {
            for (DataSet s : data.mDataSets) {
                if (!(s instanceof LineDataSet) || ((LineDataSet) s).mAxisDependency != side || s.mEntries.isEmpty()) continue;
                min = Math.min(min, s.mYMin);
                max = Math.max(max, s.mYMax);
            }
        }
        if (min > max) min = max = 0;
        if (axis.mCustomAxisMin) min = axis.mAxisMinimum;
        if (axis.mCustomAxisMax) max = axis.mAxisMaximum;
        if (max <= min) max = min + 1;
        return new float[]{min, max};
    }

    @Override
    protected void onDraw(Canvas c) {
        float d = getResources().getDisplayMetrics().density;
        float l = 40 * d, t = 16 * d, r = getWidth() - 40 * d, b = getHeight() - 40 * d;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(xAxis.mTextSize * d);
        float[][] ranges = {range(left, YAxis.AxisDependency.LEFT), range(right, YAxis.AxisDependency.RIGHT)};
        // Always five rounded integer labels spread evenly, unlike MPAndroidChart, which picks a
        // label count and rounded interval.
        for (int k = 0; k <= 4; k++) {
            float y = b - (b - t) * k / 4;
            if (left.mDrawGridLines) {
                paint.setColor(0x40000000);
                c.drawLine(l, y, r, y, paint);
            }
            paint.setColor(left.mTextColor);
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(label(ranges[0], k), l - 4 * d, y, paint);
            paint.setColor(right.mTextColor);
            paint.setTextAlign(Paint.Align.LEFT);
            c.drawText(label(ranges[1], k), r + 4 * d, y, paint);
        }
        paint.setColor(xAxis.mTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        if (xAxis.mDrawAxisLine) c.drawLine(l, b, r, b, paint);
        if (data == null) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (DataSet s : data.mDataSets) for (Entry e : s.mEntries) {
            xMin = Math.min(xMin, e.x);
            xMax = Math.max(xMax, e.x);
        }
        if (xMax <= xMin) xMax = xMin + 1;
        // Labels every entry's x as an integer, unlike MPAndroidChart, which spaces x labels at a
        // computed interval.
        for (DataSet s : data.mDataSets) for (Entry e : s.mEntries) {
            c.drawText(String.valueOf((int) e.x), l + (r - l) * (e.x - xMin) / (xMax - xMin), b + 14 * d, paint);
        }
        float lx = l;
        for (DataSet s : data.mDataSets) {
            if (!(s instanceof LineDataSet)) continue;
            LineDataSet set = (LineDataSet) s;
            float[] yr = ranges[set.mAxisDependency == YAxis.AxisDependency.LEFT ? 0 : 1];
            int n = (int) Math.ceil(set.mEntries.size() * mAnimator.mPhaseX);
            Path path = new Path();
            float[] px = new float[n], py = new float[n];
            for (int i = 0; i < n; i++) {
                Entry e = set.mEntries.get(i);
                px[i] = l + (r - l) * (e.x - xMin) / (xMax - xMin);
                py[i] = b - (b - t) * (e.y - yr[0]) / (yr[1] - yr[0]);
                if (i == 0) path.moveTo(px[i], py[i]);
                else path.lineTo(px[i], py[i]);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth * d);
            paint.setColor(set.color);
            c.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(set.valueTextSize * d);
            for (int i = 0; i < n; i++) {
                paint.setColor(set.circleColor);
                c.drawCircle(px[i], py[i], set.circleRadius * d, paint);
                paint.setColor(set.valueTextColor);
                c.drawText(String.valueOf(set.mEntries.get(i).y), px[i], py[i] - 6 * d, paint);
            }
            // Legend: a short line in the set's colour, then its label, along the bottom.
            paint.setTextSize(legend.mTextSize * d);
            paint.setColor(set.color);
            c.drawRect(lx, getHeight() - 10 * d, lx + 16 * d, getHeight() - 8 * d, paint);
            paint.setColor(legend.mTextColor);
            paint.setTextAlign(Paint.Align.LEFT);
            c.drawText(set.mLabel, lx + 20 * d, getHeight() - 6 * d, paint);
            lx += 28 * d + paint.measureText(set.mLabel);
            paint.setTextAlign(Paint.Align.CENTER);
        }
    }

    private static String label(float[] range, int k) {
        return String.valueOf(Math.round(range[0] + (range[1] - range[0]) * k / 4));
    }
}
