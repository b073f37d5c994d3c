// Stand-in for zxing-android-embedded BarcodeResult (obfuscated): a = the decoded result, b = the frame it came from.
package ba;

public final class b_2 {
    public final com.google.zxing.Result a;
    public final SourceData b;

    public b_2(com.google.zxing.Result result, SourceData source) {
        this.a = result;
        this.b = source;
    }

    // a = the raw image, b = its ImageFormat, c = rotation in degrees.
    public static final class SourceData {
        public final RawImageData a;
        public final int b;
        public final int c;

        public SourceData(RawImageData data, int format, int rotation) {
            this.a = data;
            this.b = format;
            this.c = rotation;
        }
    }

    // a = width, b = height, c = the bytes.
    public static final class RawImageData {
        public final int a;
        public final int b;
        public final Object c;

        public RawImageData(int width, int height, Object data) {
            this.a = width;
            this.b = height;
            this.c = data;
        }
    }
}
