// Stand-in for AndroidPdfViewer PDFView: a scrolling column of the document's pages, rendered to the view's
// width through PdfiumCore, set up by its Configurator.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public class Configurator {
        private final UriSource source;
        public int defaultPage;
        /**
         * These three are stored but never read, so the library's swipe and page-handle behaviour
         * is absent.
         */
        public boolean enableSwipe = true;
        public boolean swipeHorizontal;
        public DefaultScrollHandle scrollHandle;

        public Configurator(UriSource source, Object unused) {
            this.source = source;
        }

        /**
         * Renders every page at once on the calling thread, unlike AndroidPdfViewer, which decodes
         * in the background and renders parts on demand.
         */
        public void load() {
            pages.removeAllViews();
            PdfiumCore core = new PdfiumCore(getContext());
            try {
                ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(source.uri, "r");
                PdfDocument doc = core.newDocument(fd, null);
                for (int i = 0; i < core.getPageCount(doc); i++) {
                    int w = core.getPageWidth(doc, i), h = core.getPageHeight(doc, i);
                    if (getWidth() > 0) {
                        h = h * getWidth() / w;
                        w = getWidth();
                    }
                    Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    bmp.eraseColor(0xFFFFFFFF);
                    core.renderPageBitmap(doc, bmp, i, 0, 0, w, h);
                    ImageView page = new ImageView(getContext());
                    page.setAdjustViewBounds(true);
                    page.setImageBitmap(bmp);
                    pages.addView(page);
                }
                core.closeDocument(doc);
                if (defaultPage > 0 && defaultPage < pages.getChildCount()) post(() -> scrollTo(0, pages.getChildAt(defaultPage).getTop()));
            } catch (Exception ex) {
                Log.e("PDFView", "load error", ex);
            }
        }
    }
}
