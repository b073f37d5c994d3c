// Stand-in for AndroidPdfViewer UriSource: the PDF's Uri.
package com.github.barteksc.pdfviewer.source;

public class UriSource {
    public final android.net.Uri uri;

    public UriSource(android.net.Uri uri) {
        this.uri = uri;
    }
}
