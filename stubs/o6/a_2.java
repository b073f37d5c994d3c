// Stand-in for AndroidPdfViewer DefaultScrollHandle (obfuscated): the page indicator's context (not drawn here).
package o6;

public class a_2 {
    public final android.content.Context a;

    public a_2(android.content.Context context) {
        this.a = context;
    }
}
