/*
 * Runs on its own thread: run renders the activity's bitmap with 1500 edge and 300 random points,
 * then hops to the UI thread to swap in the result and close the shared loading dialog. render
 * finds edges and picks points on a copy shrunk to at most 600 pixels on its long side. It then
 * scales the points back up and paints the triangles onto a new full-size bitmap. triangulate and
 * circle are pure helpers over point lists.
 */
package lowpoly;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.ralrobex.pic_toolslibrary.PictureLowPolyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.util.DialogUtils;

// Low-poly rendering: points are sampled on the photo's edges (Sobel) plus a few at random,
// joined by a Delaunay triangulation (Bowyer-Watson), and each triangle is filled with the
// colour under its centroid.
public final class LowPolyTask extends Thread {
    private final PictureLowPolyActivity activity;

    public LowPolyTask(PictureLowPolyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Stays null on any exception, so the UI keeps the old image; the dialog is dismissed
        // either way.
        Bitmap result = null;
        try {
            result = render(activity.bitmap, 1500, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap done = result;
        // Views may only be touched on the UI thread; done is a separate final copy because the
        // lambda needs an effectively final value.
        activity.runOnUiThread(() -> {
            if (done != null) {
                activity.bitmap = done;
                activity.imageView.setImageBitmap(done);
            }
            DialogUtils.loadingDialog.dismiss();
        });
    }

    public static Bitmap render(Bitmap source, int edgePoints, int randomPoints) {
        int w = source.getWidth(), h = source.getHeight();
        // scale is never below 1, so small pictures are not enlarged: 1200x900 gives scale 2 and a
        // 600x450 copy, while 400x300 keeps scale 1.
        float scale = Math.max(1f, Math.max(w, h) / 600f);
        // At least 2 per side keeps the sw - 1 and sh - 1 divisors below above zero.
        int sw = Math.max(2, (int) (w / scale)), sh = Math.max(2, (int) (h / scale));
        Bitmap small = Bitmap.createScaledBitmap(source, sw, sh, true);
        int[] px = new int[sw * sh];
        small.getPixels(px, 0, sw, 0, 0, sw, sh);
        int[] grey = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            // Integer luma with weights 0.299, 0.587 and 0.114 scaled by 1000; the result stays
            // within 0 to 255.
            grey[i] = (299 * ((c >> 16) & 255) + 587 * ((c >> 8) & 255) + 114 * (c & 255)) / 1000;
        }
        List<Integer> candidates = new ArrayList<>();
        // The one-pixel border is skipped because the 3x3 Sobel kernel reads every neighbour of
        // the pixel.
        for (int y = 1; y < sh - 1; y++)
            for (int x = 1; x < sw - 1; x++) {
                int i = y * sw + x;
                int gx = grey[i - sw + 1] + 2 * grey[i + 1] + grey[i + sw + 1] - grey[i - sw - 1] - 2 * grey[i - 1] - grey[i + sw - 1];
                int gy = grey[i + sw - 1] + 2 * grey[i + sw] + grey[i + sw + 1] - grey[i - sw - 1] - 2 * grey[i - sw] - grey[i - sw + 1];
                // Comparing the squared magnitude with 80 squared avoids a square root: gx 60 and
                // gy 60 give 7200, above 6400, so that pixel becomes a candidate.
                if (gx * gx + gy * gy > 80 * 80) candidates.add(i);
            }
        // A fixed seed makes the same photo yield the same points and the same picture on every
        // run.
        Random random = new Random(42);
        // Marks taken pixels so add never inserts a point twice, which would produce degenerate
        // triangles.
        boolean[] used = new boolean[sw * sh];
        List<double[]> points = new ArrayList<>();
        // Border points are spaced a tenth of the long side apart: for 600x450 the step is 60,
        // giving x = 0, 60, ..., 540 along the top and bottom.
        int step = Math.max(1, Math.max(sw, sh) / 10);
        for (int x = 0; x < sw; x += step) {
            add(points, used, sw, x, 0);
            add(points, used, sw, x, sh - 1);
        }
        for (int y = 0; y < sh; y += step) {
            add(points, used, sw, 0, y);
            add(points, used, sw, sw - 1, y);
        }
        // The far corner is added on its own because the stepped loops reach sw - 1 or sh - 1 only
        // when the step divides it; with sh 450 and step 60, y stops at 420.
        add(points, used, sw, sw - 1, sh - 1);
        // Stops early when the image has fewer edge pixels than edgePoints.
        for (int n = 0; n < edgePoints && !candidates.isEmpty(); n++) {
            // Swap-remove takes a random candidate in constant time and never returns the same one
            // twice.
            int k = random.nextInt(candidates.size());
            int i = candidates.get(k);
            candidates.set(k, candidates.get(candidates.size() - 1));
            candidates.remove(candidates.size() - 1);
            add(points, used, sw, i % sw, i / sw);
        }
        // Random picks that land on a used pixel are skipped, so fewer than randomPoints may be
        // added.
        for (int n = 0; n < randomPoints; n++) add(points, used, sw, random.nextInt(sw), random.nextInt(sh));
        for (double[] p : points) {
            // The outer points lie on the picture's far edges, so the border pixels are covered in full.
            p[0] = p[0] * w / (sw - 1);
            // On a 600-wide copy of a 1200-wide photo, x 599 maps to 599 * 1200 / 599 = 1200.
            p[1] = p[1] * h / (sh - 1);
        }
        List<int[]> triangles = triangulate(points);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A 1-pixel stroke on top of the fill makes neighbours overlap slightly, covering the
        // hairline gaps anti-aliased edges would leave between triangles.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);
        Path path = new Path();
        for (int[] t : triangles) {
            double[] a = points.get(t[0]), b = points.get(t[1]), c = points.get(t[2]);
            // The centroid is clamped into the photo because outer points sit at w or h, one past
            // the last pixel.
            int cx = (int) Math.min(w - 1, Math.max(0, (a[0] + b[0] + c[0]) / 3));
            int cy = (int) Math.min(h - 1, Math.max(0, (a[1] + b[1] + c[1]) / 3));
            // Colour comes from the full-size source, not the shrunk copy.
            paint.setColor(source.getPixel(cx, cy));
            // One Path is reused for all triangles, and reset clears the previous one.
            path.reset();
            path.moveTo((float) a[0], (float) a[1]);
            path.lineTo((float) b[0], (float) b[1]);
            path.lineTo((float) c[0], (float) c[1]);
            path.close();
            canvas.drawPath(path, paint);
        }
        return out;
    }

    private static void add(List<double[]> points, boolean[] used, int sw, int x, int y) {
        // x and y must lie inside the shrunk grid, whose flat index is y * sw + x.
        if (used[y * sw + x]) return;
        used[y * sw + x] = true;
        points.add(new double[]{x, y});
    }

    // Bowyer-Watson: each point removes the triangles whose circumcircle holds it and fans the
    // hole's rim to the point. Triangles touching the enclosing super-triangle are dropped.
    static List<int[]> triangulate(List<double[]> points) {
        int n = points.size();
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (double[] p : points) {
            minX = Math.min(minX, p[0]); minY = Math.min(minY, p[1]);
            maxX = Math.max(maxX, p[0]); maxY = Math.max(maxY, p[1]);
        }
        // The super-triangle spans 20 times the points' spread around their centre, and the +1
        // keeps it non-empty when all points coincide.
        double d = Math.max(maxX - minX, maxY - minY) * 20 + 1, mx = (minX + maxX) / 2, my = (minY + maxY) / 2;
        List<double[]> all = new ArrayList<>(points);
        all.add(new double[]{mx - d, my - d});
        all.add(new double[]{mx, my + d});
        all.add(new double[]{mx + d, my - d});
        List<double[]> tris = new ArrayList<>();
        // The list starts with only the super-triangle, whose corners sit at indexes n, n + 1 and
        // n + 2 of all.
        tris.add(circle(all, n, n + 1, n + 2));
        for (int i = 0; i < n; i++) {
            double x = all.get(i)[0], y = all.get(i)[1];
            Map<Long, int[]> rim = new HashMap<>();
            // Collects the triangles the point leaves untouched plus the new fan, and replaces
            // tris after each point.
            List<double[]> keep = new ArrayList<>(tris.size() + 4);
            for (double[] t : tris) {
                double dx = x - t[3], dy = y - t[4];
                // The test is strict, so a point lying exactly on a circumcircle keeps that
                // triangle.
                if (dx * dx + dy * dy < t[5]) {
                    for (int e = 0; e < 3; e++) {
                        int a = (int) t[e], b = (int) t[(e + 1) % 3];
                        // An undirected key, so edges 3-7 and 7-3 both give 3000007; indexes must
                        // stay below a million for keys to stay distinct.
                        long key = Math.min(a, b) * 1_000_000L + Math.max(a, b);
                        // An edge shared by two removed triangles is met twice and cancels, so
                        // only the outer rim of the hole remains.
                        if (rim.remove(key) == null) rim.put(key, new int[]{a, b});
                    }
                } else {
                    keep.add(t);
                }
            }
            // Each rim edge is joined to the new point i, forming its fan.
            for (int[] e : rim.values()) keep.add(circle(all, e[0], e[1], i));
            tris = keep;
        }
        List<int[]> result = new ArrayList<>();
        for (double[] t : tris)
            if (t[0] < n && t[1] < n && t[2] < n) result.add(new int[]{(int) t[0], (int) t[1], (int) t[2]});
        return result;
    }

    // {a, b, c, centre x, centre y, radius squared}
    private static double[] circle(List<double[]> p, int a, int b, int c) {
        double ax = p.get(a)[0], ay = p.get(a)[1], bx = p.get(b)[0], by = p.get(b)[1], cx = p.get(c)[0], cy = p.get(c)[1];
        // det is zero exactly when the three points are collinear.
        double det = 2 * (ax * (by - cy) + bx * (cy - ay) + cx * (ay - by));
        double a2 = ax * ax + ay * ay, b2 = bx * bx + by * by, c2 = cx * cx + cy * cy;
        double ux = det == 0 ? ax : (a2 * (by - cy) + b2 * (cy - ay) + c2 * (ay - by)) / det;
        double uy = det == 0 ? ay : (a2 * (cx - bx) + b2 * (ax - cx) + c2 * (bx - ax)) / det;
        // For a collinear triple the squared radius is MAX_VALUE, so any later point counts as
        // inside and removes that triangle.
        double r2 = det == 0 ? Double.MAX_VALUE : (ax - ux) * (ax - ux) + (ay - uy) * (ay - uy);
        // The vertex indexes are stored as doubles next to the circle so each triangle fits in one
        // array.
        return new double[]{a, b, c, ux, uy, r2};
    }
}
