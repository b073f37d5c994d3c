// Stand-in for AndroidPdfViewer DefaultScrollHandle: the page indicator's context (not drawn here).
package com.github.barteksc.pdfviewer.scroll;

public class DefaultScrollHandle {
    public final android.content.Context context;

    public DefaultScrollHandle(android.content.Context context) {
        this.context = context;
    }
}
