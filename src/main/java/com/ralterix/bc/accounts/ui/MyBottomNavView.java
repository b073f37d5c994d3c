package com.ralterix.bc.accounts.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import app.account.BottomNavPaintFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import android.util.Pair;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Draws the top edge of a bottom bar with a circular notch centred horizontally.
 */
public final class MyBottomNavView extends BottomNavigationView {
    public final Lazy<Object> paintHolder = LazyKt.lazy(BottomNavPaintFactory.INSTANCE);

    public MyBottomNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The paint is built on first access through the lazy holder and reused for every draw.
     */
    private Paint getPaint() {
        return (Paint) paintHolder.getValue();
    }
    /**
     * Notch radius leaves room for both corner arcs: with corner 8 and distance 4 it is 2 * 8 + 4
     * = 20.
     */
    private float getRadiusCentral()  {
        return 2f * getCornerRadius() + getDefaultDistance();
    }

    /**
     * The notch centre sits getDefaultDistance() above the view's top edge, at x = width / 2.
     */
    private Pair<Float, Float> getCircleCenter() {
        return new Pair<>(((float) getWidth()) / 2, -getDefaultDistance());
    }

    @Override
    public void draw(Canvas canvas) {
        // The path is drawn after super.draw, so it paints over the base view's content.
        super.draw(canvas);
        // Corner arcs sit getCornerRadius() * sqrt(3) either side of the centre: width 400 and corner
        // 10 give about 182.68 and 217.32.
        float startX = (getCircleCenter().first) - getCornerRadius() * (float) Math.sqrt(3);
        float endX = (getCircleCenter().first) + getCornerRadius() * (float) Math.sqrt(3);

        Path path = new Path();

        // Start from top-left corner of the View
        path.moveTo(0f, 0f);
        // Go to the left curve
        path.lineTo(startX, 0f);

        // Left rounded corner
        path.arcTo(
                startX - getCornerRadius(),  // left of oval
                0f,  // top of oval
                startX + getCornerRadius(),  // right of oval
                2f * getCornerRadius(),  // bottom of oval
                -90f,  // start angle
                60f,  // sweep angle
                true  // force move to the arc start
        );

        // Defining the circular pocket
        path.arcTo(
                getCircleCenter().first - getRadiusCentral(),  // left edge
                getCircleCenter().second - getRadiusCentral(),  // top edge
                getCircleCenter().first + getRadiusCentral(),  // right edge
                getCircleCenter().second + getRadiusCentral(),  // bottom edge
                150f,  // start angle
                -120f,  // sweep angle
                true  // force move to the arc start
        );

        // Right rounded corner
        path.arcTo(
                endX - getCornerRadius(),  // left of oval
                0f,  // top of oval
                endX + getCornerRadius(),  // right of oval
                2f * getCornerRadius(),  // bottom of oval
                -150f,  // start angle
                60f,  // sweep angle
                true  // force move to the arc start
        );

        // Go to top-right corner of the View
        path.lineTo((float) getWidth(), 0f);

        // Draw the path
        canvas.save();
        canvas.drawPath(path, getPaint());
        canvas.restore();
    }

    public final float getDefaultDistance() {
        return 4f * getResources().getDisplayMetrics().density;
    }

    public final float getCornerRadius() {
        return 8f * getResources().getDisplayMetrics().density;
    }
}
