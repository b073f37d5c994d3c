// Stand-in for CameraX ImageAnalysis: gives each frame to the analyzer as a YUV_420_888 image.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    protected void onFrame(Bitmap frame) {
        Analyzer a = analyzer;
        if (a != null) executor.execute(() -> a.analyze(new YuvFrame(frame)));
    }

    public static class Builder {
        public final androidx.camera.core.impl.MutableOptionsBundle mMutableConfig = androidx.camera.core.impl.MutableOptionsBundle.create();

        /**
         * Ignores the strategy, so every frame goes to the executor, whereas CameraX drops frames
         * while the analyzer still holds one.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }

    /** An ARGB frame converted to planar YUV_420_888 (BT.601). */
    static final class YuvFrame implements ImageProxy {
        private final int width;
        private final int height;
        private final Image image;

        YuvFrame(Bitmap frame) {
            width = frame.getWidth();
            height = frame.getHeight();
            int cw = (width + 1) / 2, ch = (height + 1) / 2;
            int[] argb = new int[width * height];
            frame.getPixels(argb, 0, width, 0, 0, width, height);
            byte[] y = new byte[width * height], u = new byte[cw * ch], v = new byte[cw * ch];
            for (int j = 0; j < height; j++) {
                for (int i = 0; i < width; i++) {
                    int c = argb[j * width + i], r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                    y[j * width + i] = (byte) clamp((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                    if ((i & 1) == 0 && (j & 1) == 0) {
                        int k = (j / 2) * cw + i / 2;
                        u[k] = (byte) clamp((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                        v[k] = (byte) clamp((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                    }
                }
            }
            Image.Plane[] planes = {plane(y, width), plane(u, cw), plane(v, cw)};
            image = new Image() {
                @Override public int getFormat() { return ImageFormat.YUV_420_888; }
                @Override public int getWidth() { return width; }
                @Override public int getHeight() { return height; }
                // Always 0 here, unlike a camera Image's capture time.
                @Override public long getTimestamp() { return 0; }
                @Override public int getTransform() { return 0; }
                @Override public int getScalingMode() { return 0; }
                @Override public Image.Plane[] getPlanes() { return planes; }
                @Override public void close() { }
            };
        }

        private static int clamp(int x) {
            return Math.max(0, Math.min(255, x));
        }

        private static Image.Plane plane(byte[] data, int rowStride) {
            return new Image.Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(data); }
            };
        }

        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public Image getImage() { return image; }
        @Override public ImageInfo getImageInfo() { return new ImageInfo(0, androidx.camera.core.impl.TagBundle.EMPTY); }
        /**
         * Does nothing, so frames keep coming whether or not the analyzer closes them; in CameraX
         * an unclosed ImageProxy stalls later frames.
         */
        @Override public void close() { }
    }
}
