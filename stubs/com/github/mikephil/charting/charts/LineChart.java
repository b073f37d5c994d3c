// Stand-in for MPAndroidChart LineChart: keeps the configuration and draws the line sets (left / right axes,
// x labels, grid, circles, values, legend); A is the animator whose phaseX reveals the lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.chart.ChartDataSet;

public class LineChart extends View {
    public final r6.a_2 A = new r6.a_2(a -> invalidate());
    private final t6.c_2 description = new t6.c_2();
    private final t6.e_2 legend = new t6.e_2();
    private final t6.h_2 xAxis = new t6.h_2();
    private final t6.i_2 left = new t6.i_2(), right = new t6.i_2();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private u6.d_2 data;
    private boolean touch, drag, scale, gridBackground, highlightPerDrag, pinchZoom;
    private float friction;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public t6.c_2 getDescription() {
        return description;
    }

    public t6.e_2 getLegend() {
        return legend;
    }

    public t6.h_2 getXAxis() {
        return xAxis;
    }

    public t6.i_2 getAxisLeft() {
        return left;
    }

    public t6.i_2 getAxisRight() {
        return right;
    }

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

    public void setData(u6.d_2 data) {
        this.data = data;
        j();
    }

    public u6.d_2 getData() {
        return data;
    }

    // notifyDataSetChanged
    public void j() {
        invalidate();
    }

    private float[] range(t6.i_2 axis, t6.i_2.a_2 side) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        if (data != null) {
            for (ChartDataSet s : data.i) {
                if (!(s instanceof u6.h_2) || ((u6.h_2) s).d != side || s.values.isEmpty()) continue;
                min = Math.min(min, s.yMin);
                max = Math.max(max, s.yMax);
            }
        }
        if (min > max) min = max = 0;
        if (axis.x) min = axis.A;
        if (axis.y) max = axis.z;
        if (max <= min) max = min + 1;
        return new float[]{min, max};
    }

    @Override
    protected void onDraw(Canvas c) {
        float d = getResources().getDisplayMetrics().density;
        float l = 40 * d, t = 16 * d, r = getWidth() - 40 * d, b = getHeight() - 40 * d;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(xAxis.textSize * d);
        float[][] ranges = {range(left, t6.i_2.a_2.LEFT), range(right, t6.i_2.a_2.RIGHT)};
        for (int k = 0; k <= 4; k++) {
            float y = b - (b - t) * k / 4;
            if (left.q) {
                paint.setColor(0x40000000);
                c.drawLine(l, y, r, y, paint);
            }
            paint.setColor(left.e);
            paint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(label(ranges[0], k), l - 4 * d, y, paint);
            paint.setColor(right.e);
            paint.setTextAlign(Paint.Align.LEFT);
            c.drawText(label(ranges[1], k), r + 4 * d, y, paint);
        }
        paint.setColor(xAxis.e);
        paint.setTextAlign(Paint.Align.CENTER);
        if (xAxis.r) c.drawLine(l, b, r, b, paint);
        if (data == null) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (ChartDataSet s : data.i) for (u6.f_2 e : s.values) {
            xMin = Math.min(xMin, e.x);
            xMax = Math.max(xMax, e.x);
        }
        if (xMax <= xMin) xMax = xMin + 1;
        for (ChartDataSet s : data.i) for (u6.f_2 e : s.values) {
            c.drawText(String.valueOf((int) e.x), l + (r - l) * (e.x - xMin) / (xMax - xMin), b + 14 * d, paint);
        }
        float lx = l;
        for (ChartDataSet s : data.i) {
            if (!(s instanceof u6.h_2)) continue;
            u6.h_2 set = (u6.h_2) s;
            float[] yr = ranges[set.d == t6.i_2.a_2.LEFT ? 0 : 1];
            int n = (int) Math.ceil(set.values.size() * A.phaseX);
            Path path = new Path();
            float[] px = new float[n], py = new float[n];
            for (int i = 0; i < n; i++) {
                u6.f_2 e = set.values.get(i);
                px[i] = l + (r - l) * (e.x - xMin) / (xMax - xMin);
                py[i] = b - (b - t) * (e.value - yr[0]) / (yr[1] - yr[0]);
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
                c.drawText(String.valueOf(set.values.get(i).value), px[i], py[i] - 6 * d, paint);
            }
            // Legend: a short line in the set's colour, then its label, along the bottom.
            paint.setTextSize(legend.textSize * d);
            paint.setColor(set.color);
            c.drawRect(lx, getHeight() - 10 * d, lx + 16 * d, getHeight() - 8 * d, paint);
            paint.setColor(legend.e);
            paint.setTextAlign(Paint.Align.LEFT);
            c.drawText(set.label, lx + 20 * d, getHeight() - 6 * d, paint);
            lx += 28 * d + paint.measureText(set.label);
            paint.setTextAlign(Paint.Align.CENTER);
        }
    }

    private static String label(float[] range, int k) {
        return String.valueOf(Math.round(range[0] + (range[1] - range[0]) * k / 4));
    }
}
