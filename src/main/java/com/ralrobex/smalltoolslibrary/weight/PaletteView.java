/*
 * A drawing view that keeps an off-screen bitmap of all finished strokes and draws the stroke in
 * progress on top of it. A touch gesture builds a Path with its own Paint. On release the stroke
 * is stored in drawingList, painted onto the bitmap, and the callback is told. reDraw rebuilds the
 * bitmap from drawingList, so code that edits drawingList or removedList must call it afterwards.
 */
package com.ralrobex.smalltoolslibrary.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// Drawing board: finger strokes in the pen colour, or erased back to transparent. Finished strokes
// are kept in drawingList so an undo can move the last one to removedList and reDraw().
public class PaletteView extends View {
    public enum Mode {DRAW, ERASER}

    public interface Callback {
        void onUndoRedoStatusChanged();
    }

    /**
     * Each stroke keeps its own Paint, so replaying the list reproduces its colour, width and
     * eraser mode even after the pen settings change.
     */
    public static final class DrawingInfo {
        final Path path;
        final Paint paint;

        DrawingInfo(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    public List<DrawingInfo> drawingList = new ArrayList<>();
    public List<DrawingInfo> removedList = new ArrayList<>();
    // Some stroke is on the board, so the eraser has something to remove.
    public boolean hasDrawing;
    // The picture changed since the board opened.
    public boolean isDirty;
    public Callback callback;
    private Mode mode = Mode.DRAW;
    private int penColor = Color.BLACK;
    private Bitmap buffer;
    private Canvas bufferCanvas;
    private Path path;
    private Paint paint;
    private float lastX, lastY;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    /**
     * Clears the bitmap to transparent and replays every stroke in list order, so an eraser stroke
     * clears only what earlier strokes drew. Before the first layout there is no bitmap, and only
     * a redraw is requested.
     */
    public void reDraw() {
        if (buffer != null) {
            buffer.eraseColor(Color.TRANSPARENT);
            for (DrawingInfo info : drawingList) bufferCanvas.drawPath(info.path, info.paint);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Bitmap.createBitmap rejects zero sizes, so an empty layout keeps the old buffer.
        if (w <= 0 || h <= 0) return;
        // A size change discards the old pixels; reDraw then repaints the strokes onto the new
        // bitmap.
        buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(buffer);
        reDraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (buffer != null) canvas.drawBitmap(buffer, 0, 0, null);
        if (path == null) return;
        if (mode == Mode.ERASER) {
            // Preview an eraser stroke in the board colour until it is applied.
            Paint preview = new Paint(paint);
            // Only the stored stroke carries the CLEAR mode, and it is applied to the buffer on
            // release; the preview drops that mode and draws plainly.
            preview.setXfermode(null);
            preview.setColor(Color.WHITE);
            canvas.drawPath(path, preview);
        } else {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false in eraser mode with nothing drawn declines the whole gesture, so
                // no move or up events follow.
                if (mode == Mode.ERASER && !hasDrawing) return false;
                // Widths are in dp: at density 2 the pen is 8 px and the eraser 40 px.
                float density = getResources().getDisplayMetrics().density;
                // A fresh Paint per stroke keeps later setPenColor or setMode calls from changing
                // strokes already stored.
                paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                if (mode == Mode.ERASER) {
                    paint.setStrokeWidth(20 * density);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                } else {
                    paint.setStrokeWidth(4 * density);
                    paint.setColor(penColor);
                }
                path = new Path();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (path == null) return false;
                // Smooths the line: the previous touch point is the control point and the curve
                // ends midway. From (0, 0) to a touch at (10, 20), the curve ends at (5, 10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (path == null) return false;
                path.lineTo(x, y);
                drawingList.add(new DrawingInfo(path, paint));
                // A new stroke empties removedList, so strokes moved there earlier can no longer
                // come back.
                removedList.clear();
                // Adds just this stroke to the bitmap instead of replaying the whole list.
                if (bufferCanvas != null) bufferCanvas.drawPath(path, paint);
                path = null;
                hasDrawing = true;
                isDirty = true;
                invalidate();
                if (callback != null) callback.onUndoRedoStatusChanged();
                return true;
        }
        // Other action values, such as those for extra pointers, return false.
        return false;
    }
}
