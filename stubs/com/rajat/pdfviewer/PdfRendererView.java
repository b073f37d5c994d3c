// Stand-in for Pdf-Viewer PdfRendererView: a() = cached findViewById (the page-number view), e hides that
// view, totalPageCount, and the statusListener told of page changes (b = page, total).
package com.rajat.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PdfRendererView extends FrameLayout {
    public int totalPageCount;
    public StatusListener statusListener;
    private View pageNo;
    public final Runnable e = () -> {
        if (pageNo != null) pageNo.setVisibility(View.GONE);
    };

    public PdfRendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface StatusListener {
        void b(int page, int total);
    }

    public View a(int id) {
        if (pageNo == null || pageNo.getId() != id) pageNo = findViewById(id);
        return pageNo;
    }
}
