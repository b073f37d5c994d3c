// Stand-in for zxing-android-embedded BarcodeResult: the decoded result and the frame it came from.
package com.journeyapps.barcodescanner;

public final class BarcodeResult {
    public final u8.n_2 mResult;
    public final SourceData sourceData;

    public BarcodeResult(u8.n_2 result, SourceData source) {
        this.mResult = result;
        this.sourceData = source;
    }
}
