// Stand-in for zxing-android-embedded RawImageData: width, height and the bytes.
package com.journeyapps.barcodescanner;

public final class RawImageData {
    public final int width;
    public final int height;
    public final Object data;

    public RawImageData(int width, int height, Object data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
