/*
 * Drives the page-number label of a PdfRendererView from its RecyclerView's scrolling. While the
 * list scrolls, the label is shown and its text is updated with the current page. When scrolling
 * stops, the delayed task pdfView.e is queued on the label. Each scroll callback also reports a
 * page and totalPageCount to the view's statusListener.
 */
package app.pdfviewer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nicai.caixunhelper.R
import com.rajat.pdfviewer.PdfRendererView

class PageScrollListener(
    val pdfView: PdfRendererView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Idle queues pdfView.e to run after 3000 ms, and any other state removes it, so it only
        // runs if scrolling stays stopped that long.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            (pdfView.a(R.id.pageNo) as TextView).postDelayed(
                pdfView.e,
                3000L
            )
        } else {
            (pdfView.a(R.id.pageNo) as TextView).removeCallbacks(
                pdfView.e
            )
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        with(pdfView) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val currentView = manager.c1(
                0,
                manager.y(),
                true,
                false
            )
            // -1 means no view was found; pages are zero-based, so index 2 is shown as "3 of N".
            val currentPage: Int = if (currentView == null) -1 else manager.S(currentView)
            val pageNo = pdfView.a(R.id.pageNo) as TextView
            currentPage.takeIf { it != -1 }?.let {
                pageNo.text = "${it + 1} of $totalPageCount"
            }
            // The label is made visible on every scroll callback, even when its text was not
            // updated.
            pageNo.visibility = View.VISIBLE
            // On the first page a separate 3000 ms hide is posted as a lambda, and
            // removeCallbacks(pdfView.e) does not cancel it.
            if (currentPage == 0) {
                (pdfView.a(R.id.pageNo) as TextView).postDelayed({
                    (pdfView.a(R.id.pageNo) as TextView).visibility = View.GONE
                }, 3000L)
            }
            if (currentPage != -1) {
                statusListener?.b(currentPage, totalPageCount)
            } else {
                // When no view was found, Z0() is used instead; if it also returns -1, nothing is
                // reported.
                manager.Z0().takeIf { it != -1 }
                    ?.let { first ->
                        statusListener?.b(first, totalPageCount)
                    }
            }
        }
    }
}
