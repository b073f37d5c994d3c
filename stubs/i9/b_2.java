// Stand-in for zxing-android-embedded IntentResult (obfuscated): a = contents, b = format name.
package i9;

public final class b_2 {
    public final String a;
    public final String b;

    public b_2(String contents, String formatName) {
        this.a = contents;
        this.b = formatName;
    }
}
