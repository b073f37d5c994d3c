// Stand-in for AndroidPdfViewer UriSource (obfuscated): the PDF's Uri.
package p6;

public class a_2 {
    public final android.net.Uri a;

    public a_2(android.net.Uri uri) {
        this.a = uri;
    }
}
