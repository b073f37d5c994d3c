// Stand-in for zxing-android-embedded BarcodeResult: the decoded result and the frame it came from.
package com.journeyapps.barcodescanner;

public final class BarcodeResult {
    public final com.google.zxing.Result mResult;
    public final SourceData sourceData;

    public BarcodeResult(com.google.zxing.Result result, SourceData source) {
        this.mResult = result;
        this.sourceData = source;
    }
}
