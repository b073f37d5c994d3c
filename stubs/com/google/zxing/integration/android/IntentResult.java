// Stand-in for zxing-android-embedded IntentResult: contents and format name.
package com.google.zxing.integration.android;

public final class IntentResult {
    public final String contents;
    public final String formatName;

    public IntentResult(String contents, String formatName) {
        this.contents = contents;
        this.formatName = formatName;
    }
}
