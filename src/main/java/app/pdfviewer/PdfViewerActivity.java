/*
 * Opens a PDF from the launching intent's data or from the document picker, then renders it with
 * PdfiumCore into a vertical RecyclerView, one full-width bitmap per page. The core and the open
 * document are fields shared by load, PageAdapter and onDestroy, and each load closes the previous
 * document first. Here rendererView only carries the page count and the page label that
 * PageScrollListener updates while the list scrolls.
 */
package app.pdfviewer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nicai.caixunhelper.R;
import com.rajat.pdfviewer.PdfRendererView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import app.popup.AppBaseActivity;

/**
 * PDF viewer: the pages of a picked PDF one under the other; the page label ("3 of 10") follows
 * the scrolling (PageScrollListener).
 */
public class PdfViewerActivity extends AppBaseActivity {
    /**
     * onActivityResult acts only on this request code.
     */
    public static final int PICK_PDF = 3;
    public PdfRendererView rendererView;
    public RecyclerView pageList;
    public PdfiumCore core;
    public PdfDocument document;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        rendererView = findViewById(R.id.pdf_renderer);
        pageList = findViewById(R.id.pdf_pages);
        pageList.setLayoutManager(new LinearLayoutManager(this));
        pageList.addOnScrollListener(new PageScrollListener(rendererView));
        findViewById(R.id.title_back_img).setOnClickListener(v -> finish());
        findViewById(R.id.pdf_select).setOnClickListener(v -> pickPdf());
        // When the screen is opened with a PDF URI, the picker is skipped.
        if (getIntent().getData() != null) {
            load(getIntent().getData());
        } else {
            pickPdf();
        }
    }

    public void pickPdf() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        startActivityForResult(intent, PICK_PDF);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PDF && resultCode == RESULT_OK && data != null && data.getData() != null) {
            load(data.getData());
        }
    }

    public void load(Uri uri) {
        try {
            ParcelFileDescriptor fd = getContentResolver().openFileDescriptor(uri, "r");
            // The core is created on the first load and reused for every later one.
            if (core == null) {
                core = new PdfiumCore(this);
            }
            // The old native document is closed before the field is replaced, so repeated picks do
            // not pile up open documents.
            if (document != null) {
                core.closeDocument(document);
            }
            document = core.newDocument(fd, null);
            // The count has to be set before the adapter is attached, because getItemCount reads
            // it.
            rendererView.totalPageCount = core.getPageCount(document);
            pageList.setAdapter(new PageAdapter());
            ((TextView) rendererView.a(R.id.pageNo)).setText("1 of " + rendererView.totalPageCount);
        } catch (Exception e) {
            // Any failure, from opening the URI to counting pages, ends in this single toast.
            Toast.makeText(this, "无法打开PDF", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // core is never null here, since load creates it before it assigns any document.
        if (document != null) {
            core.closeDocument(document);
        }
    }

    /** One picture per page, as wide as the screen. */
    final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setAdjustViewBounds(true);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int width = getResources().getDisplayMetrics().widthPixels;
            try {
                // The page is opened in PdfiumCore before its size is read or it is rendered.
                core.openPage(document, position);
                // Width 1080 with a 595x842 page gives 1080 * 842 / 595 = 1528 px. The Math.max
                // guards prevent a division by zero and a zero-height bitmap.
                int height = Math.max(1, width * core.getPageHeight(document, position) / Math.max(1, core.getPageWidth(document, position)));
                // Each bind makes a new ARGB bitmap at 4 bytes per pixel, so 1080x1528 takes about
                // 6.6 MB.
                Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // It is filled white first so that unpainted areas do not stay transparent.
                page.eraseColor(Color.WHITE);
                core.renderPageBitmap(document, page, position, 0, 0, width, height);
                ((ImageView) holder.itemView).setImageBitmap(page);
            } catch (Exception e) {
                ((ImageView) holder.itemView).setImageBitmap(null);
            }
        }

        @Override
        public int getItemCount() {
            return rendererView.totalPageCount;
        }
    }
}
