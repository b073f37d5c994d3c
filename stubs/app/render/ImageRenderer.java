// Stand-in for androidwm Watermark: draws the text watermarks onto a copy of the background, once at their
// position or tiled over the whole image; the result is outputBitmap.
package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import app.watermark.WaterMarkItem;
import app.watermark.WaterMarkParams;

public class ImageRenderer {
    public final Bitmap outputBitmap;

    public ImageRenderer(Context context, Bitmap background, WaterMarkItem image, List<WaterMarkItem> images,
                         WaterMarkParams text, List<WaterMarkParams> texts, boolean tile) {
        outputBitmap = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(outputBitmap);
        // Only text is drawn: image and images are ignored, unlike androidwm, which draws image
        // watermarks too.
        List<WaterMarkParams> all = new ArrayList<>(texts);
        if (text != null) all.add(text);
        for (WaterMarkParams p : all) draw(canvas, p, tile);
    }

    private void draw(Canvas canvas, WaterMarkParams p, boolean tile) {
        int w = canvas.getWidth(), h = canvas.getHeight();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(p.textColor);
        paint.setAlpha(Math.max(0, Math.min(255, p.textAlpha)));
        // Size is relative to the image, so a preview and the full picture look alike.
        paint.setTextSize((float) Math.max(1, p.textSize * w / 200));
        String[] lines = p.text.split("\n", -1);
        float lineH = paint.getFontSpacing(), blockW = 0;
        for (String l : lines) blockW = Math.max(blockW, paint.measureText(l));
        float blockH = lineH * lines.length;
        float stepX = blockW + lineH * 2, stepY = blockH + lineH * 2;
        float x0 = (float) p.position.positionX * w, y0 = (float) p.position.positionY * h;
        int nx = tile ? (int) Math.ceil(w * 2 / stepX) : 1, ny = tile ? (int) Math.ceil(h * 2 / stepY) : 1;
        canvas.save();
        canvas.rotate((float) p.position.rotation, w / 2f, h / 2f);
        // Tiles cover twice the image around it, so the rotated grid still fills every corner.
        float sx = tile ? -w / 2f : x0, sy = tile ? -h / 2f : y0;
        for (int i = 0; i < nx; i++) {
            for (int j = 0; j < ny; j++) {
                float y = sy + j * stepY - paint.ascent();
                for (String l : lines) {
                    canvas.drawText(l, sx + i * stepX, y, paint);
                    y += lineH;
                }
            }
        }
        canvas.restore();
    }
}
