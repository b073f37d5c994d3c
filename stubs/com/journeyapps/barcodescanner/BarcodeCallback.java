// Stand-in for zxing-android-embedded BarcodeCallback.
package com.journeyapps.barcodescanner;

public interface BarcodeCallback {
    void barcodeResult(BarcodeResult result);
}
