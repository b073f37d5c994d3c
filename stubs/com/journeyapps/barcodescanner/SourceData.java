// Stand-in for zxing-android-embedded SourceData: the raw image, its ImageFormat and rotation in degrees.
package com.journeyapps.barcodescanner;

public final class SourceData {
    public final RawImageData data;
    public final int imageFormat;
    public final int rotation;

    public SourceData(RawImageData data, int imageFormat, int rotation) {
        this.data = data;
        this.imageFormat = imageFormat;
        this.rotation = rotation;
    }
}
