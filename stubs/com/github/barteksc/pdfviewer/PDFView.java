// Stand-in for AndroidPdfViewer PDFView: a scrolling column of the document's pages, rendered to the view's
// width through PdfiumCore. b_2 is its Configurator: d = default page, b = swipe, e = horizontal,
// f = scroll handle, a() = load.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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

    public class b_2 {
        private final p6.a_2 source;
        public int d;
        public boolean b = true;
        public boolean e;
        public o6.a_2 f;

        public b_2(p6.a_2 source, Object unused) {
            this.source = source;
        }

        public void a() {
            pages.removeAllViews();
            PdfiumCore core = new PdfiumCore(getContext());
            try {
                ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(source.a, "r");
                PdfDocument doc = core.newDocument(fd, null);
                for (int i = 0; i < core.c(doc); i++) {
                    int w = core.g(doc, i), h = core.d(doc, i);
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
                core.a(doc);
                if (d > 0 && d < pages.getChildCount()) post(() -> scrollTo(0, pages.getChildAt(d).getTop()));
            } catch (Exception ex) {
                Log.e("PDFView", "load error", ex);
            }
        }
    }
}
