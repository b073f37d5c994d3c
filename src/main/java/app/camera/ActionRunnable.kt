/*
 * Runs one of nine actions chosen by kind, each first casting target to the one type that action
 * needs, so a target of the wrong type throws ClassCastException before any work is done. Kinds 0
 * to 3 invoke a callback or method on the target, kind 4 hides a progress bar, and kinds 5 to 7
 * write an edited picture to storage and pass the saved path to the media scanner. The saving
 * kinds share DialogUtils.loadingDialog and dismiss it themselves only when nothing was saved.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.view.View
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import app.click.MediaScanCompleteListener
import app.util.DialogUtils
import com.ralrobex.pic_toolslibrary.ColorPictureActivity
import com.ralrobex.pic_toolslibrary.PictureGreyActivity
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity
import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 无参任务，按 [kind] 分派到对应的处理逻辑。
 */
class ActionRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val listener = target as androidx.camera.core.impl.CameraCaptureCallback
                listener.onCaptureCancelled()
            }
            1 -> {
                val self = target as u.w1
                self.b()
            }
            2 -> {
                // The listener is the session's inner callback class, whose enclosing session is
                // read below.
                val listener = target as o.t_2.c_2
                // 取内部类所属的外部类实例
                val outerField = o.t_2.c_2::class.java.getDeclaredField("this\$0")
                // this$0 is the synthetic field through which an inner class holds its enclosing
                // instance; it is not public, so access is enabled before get(), and a class
                // without it fails earlier with NoSuchFieldException.
                outerField.isAccessible = true
                val captureSession = outerField.get(listener) as o.t_2
                if (captureSession.d == 2) {
                    captureSession.t()
                }
            }
            3 -> {
                val controller = target as androidx.camera.view.n_2
                // The callback fires at most once: after it runs, f is set to null, so a later run
                // finds nothing to call.
                controller.f?.let { callback: androidx.camera.view.j_2.a_2 ->
                    (callback as androidx.camera.view.i_2).a()
                    controller.f = null
                }
            }
            4 -> {
                val progressBar = target as ContentLoadingProgressBar
                progressBar.visibility = View.GONE
            }
            5 -> {
                val activity = target as ColorPictureActivity
                // imageView must be non-null and hold a BitmapDrawable, which
                // ImageView.setImageBitmap produces; a null view or drawable, or another drawable
                // type, throws here.
                val bitmap = (activity.imageView!!.drawable as BitmapDrawable).bitmap
                // The name carries the time to the second, for example Image-14-05-09.png for a
                // save at 14:05:09.
                val savedUrl = DialogUtils.saveBitmap(
                    bitmap, "/纯色图制作/", "Image-" + SimpleDateFormat(
                        "HH-mm-ss"
                    ).format(Date()) + ".png"
                )
                // On success the path goes to the media scanner with MediaScanCompleteListener,
                // which gets 0 here, 1 in kind 6 and 2 in kind 7, and the loading dialog stays
                // open in this branch.
                if (savedUrl != null) {
                    MediaScannerConnection.scanFile(
                        activity,
                        arrayOf(savedUrl),
                        null,
                        MediaScanCompleteListener(activity, savedUrl, 0)
                    )
                } else {
                    DialogUtils.loadingDialog.dismiss()
                }
            }
            6 -> {
                val activity = target as PictureGreyActivity
                val bitmap = activity.bitmap
                val savedUrl = DialogUtils.saveBitmap(
                    bitmap, "/jicheng/图片转黑白/", "Image-" + SimpleDateFormat(
                        "HH-mm-ss"
                    ).format(Date()) + ".png"
                )
                if (savedUrl != null) {
                    MediaScannerConnection.scanFile(
                        activity,
                        arrayOf(savedUrl),
                        null,
                        MediaScanCompleteListener(activity, savedUrl, 1)
                    )
                } else {
                    DialogUtils.loadingDialog.dismiss()
                }
            }
            7 -> {
                val activity = target as ToolsWaterMarkActivity
                // binding must be non-null; a missing drawable and a failed save both dismiss the
                // dialog, but a null bitmap returns at once without touching it.
                if (activity.binding!!.previewImage.drawable != null) {
                    val bitmap: Bitmap = (activity.binding!!.previewImage.drawable as BitmapDrawable).bitmap
                        ?: return
                    val savedUrl = DialogUtils.saveBitmap(
                        bitmap, "/tools/picwater/", "Image-" + SimpleDateFormat(
                            "HH-mm-ss"
                        ).format(Date()) + ".png"
                    )
                    if (savedUrl != null) {
                        MediaScannerConnection.scanFile(
                            activity,
                            arrayOf(savedUrl),
                            null,
                            MediaScanCompleteListener(activity, savedUrl, 2)
                        )
                    } else {
                        DialogUtils.loadingDialog.dismiss()
                    }
                } else {
                    DialogUtils.loadingDialog.dismiss()
                }
            }
            else -> {
                val activity = target as ImageToPdfActivity
                // Any kind outside 0 to 7 lands here; when images are already selected this branch
                // does nothing.
                if (activity.imageUris.isEmpty()) Toast.makeText(activity, "请选择图片", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
