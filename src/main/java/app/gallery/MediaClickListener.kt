/*
 * Opens a detail screen for a tapped grid item, choosing the image or video screen by the item's
 * pathType and dropping taps that come too soon after the previous one.
 */
package app.gallery

import android.app.Activity
import android.content.Intent
import android.view.View
import app.scan.DirectoryInfo
import com.ralrobex.scanlibrary.img.ImgDetailsActivity
import com.ralrobex.scanlibrary.img.VideoDetailsActivity

class MediaClickListener(
    private val adapter: ImageGridAdapter,
    private val item: DirectoryInfo,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The last click time is kept on the adapter, so all listeners of one adapter share one
        // debounce window; with clickInterval 500, a tap at 1200 after one at 1000 is dropped.
        val isFastClick = currentTime - adapter.lastClickTime < adapter.clickInterval
        // This is updated even for a dropped tap, so a run of quick taps keeps extending the
        // window.
        adapter.lastClickTime = currentTime

        if (!isFastClick) {
            // Only pathType 0 opens the image screen; any other value goes to the video screen.
            if (item.pathType == 0) {
                // The adapter's context must be an Activity, otherwise this cast throws
                // ClassCastException.
                handleImageClick(adapter.context as Activity, position)
            } else {
                handleVideoClick(adapter.context as Activity, position)
            }
        }
    }

    private fun handleImageClick(activity: Activity, position: Int) {
        val item = adapter.beans[position]
        val intent = Intent(activity, ImgDetailsActivity::class.java)
        intent.putExtra("position", position)
        intent.putExtra("deatils_bean", item)
        // Images use request code 102 and videos use 100, so the returning result can tell the two
        // screens apart.
        activity.startActivityForResult(intent, 102)
    }

    private fun handleVideoClick(activity: Activity, position: Int) {
        val item = adapter.beans[position]
        val intent = Intent(activity, VideoDetailsActivity::class.java)
        intent.putExtra("videoInfo", item)
        intent.putExtra("position", position)
        activity.startActivityForResult(intent, 100)
    }
}
