/*
 * Implements ten callback interfaces with one object, so a single class can serve CameraX,
 * CallbackToFutureAdapter, RxJava, PermissionX, a color picker and the activity-result API.
 * attachCompleter, analyze and b, which is also reached through apply, branch on kind. onResult,
 * onClick, onActivityResult and accept ignore kind and always cast target to one fixed type. The
 * creator must pair kind and target so that whichever method gets invoked finds the type it casts
 * to.
 */
package app.camera

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.view.PreviewView
import app.account.MenuFragment
import app.result.ResultHost
import app.result.ResultHostTask
import app.util.DialogUtils
import app.util.ImageLoader
import com.ralrobex.pic_toolslibrary.ColorPictureActivity
import com.ralrobex.pic_toolslibrary.PictureNineActivity
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.nicai.caixunhelper.R
import com.ralterix.bc.accounts.pdf.AddPasswordToPdfActivity

/**
 * 多个回调接口的统一实现，按 [kind] 分派到对应的处理逻辑。
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>,
    u.u0_2.h_2.b_2,
    androidx.arch.core.util.Function<Any?, Any?>,
    com.flask.colorpicker.builder.ColorPickerClickListener,
    io.reactivex.rxjava3.functions.Consumer<Any>,
    gc.c_2<Any?, Any?>,
    androidx.camera.core.ImageAnalysis.Analyzer,
    c1.b_2,
    androidx.activity.result.ActivityResultCallback<Any?>,
    com.permissionx.guolindev.callback.RequestCallback {

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any? = when (kind) {
        0 -> {
            val controller = target as o.m_2
            // The work is scheduled on controller.c rather than run in the caller, and "triggerAf"
            // is returned, which CallbackToFutureAdapter uses only as a debug tag for the future.
            controller.c.execute(o.f_2(controller, completer, 0))
            "triggerAf"
        }
        else -> {
            val repository = target as androidx.camera.core.impl.CameraRepository
            // repository.mDeinitCompleter is guarded by repository.mCamerasLock. TaskRunnable kind 5
            // completes and clears it under the same lock once repository.mReleasingCameras is empty.
            synchronized(repository.mCamerasLock) {
                repository.mDeinitCompleter = completer as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void>
                "CameraRepository-deinit"
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun analyze(image: androidx.camera.core.ImageProxy) {
        when (kind) {
            8 -> {
                val activity = target as NewCameraMagnifygActivity
                if (activity.analysisEnabled) {
                    if (activity.bitmapBuffer == null) {
                        activity.rotation = image.imageInfo.rotationDegrees
                        Log.d("测试", "方向：" + activity.rotation)
                        activity.bitmapBuffer = Bitmap.createBitmap(
                            image.width, image.height, Bitmap.Config.ARGB_8888
                        )
                    }
                    // use closes the ImageProxy once conversion ends, even when convert or the !!
                    // on image.image throws, which frees the frame so CameraX can deliver the next
                    // one.
                    image.use {
                        activity.converter.convert(image.image!!, activity.bitmapBuffer!!)
                    }
                    val boxPredictionLayoutParams =
                        activity.findViewById<View>(R.id.box_prediction).layoutParams as ViewGroup.MarginLayoutParams
                    // The margins and size are fixed pixel values written on every analysed frame,
                    // independent of the frame's content or size.
                    boxPredictionLayoutParams.topMargin = 20
                    boxPredictionLayoutParams.leftMargin = 30
                    boxPredictionLayoutParams.width = 400
                    boxPredictionLayoutParams.height = 500
                } else {
                    // A frame that is not analysed is still closed, or no further frames arrive.
                    image.close()
                }
            }
            else -> {
                val activity = target as SpyglassToolsActivity
                if (activity.useBackCamera) {
                    // As in kind 8, the buffer and rotation are taken from the first frame only.
                    if (activity.bitmapBuffer == null) {
                        activity.rotation = image.imageInfo.rotationDegrees
                        Log.d("测试", "方向：" + activity.rotation)
                        activity.bitmapBuffer = Bitmap.createBitmap(
                            image.width, image.height, Bitmap.Config.ARGB_8888
                        )
                    }
                    image.use {
                        activity.converter.convert(image.image!!, activity.bitmapBuffer!!)
                    }
                    val boxPredictionLayoutParams =
                        activity.findViewById<View>(R.id.box_prediction).layoutParams as ViewGroup.MarginLayoutParams
                    boxPredictionLayoutParams.topMargin = 20
                    boxPredictionLayoutParams.leftMargin = 30
                    boxPredictionLayoutParams.width = 400
                    boxPredictionLayoutParams.height = 500
                } else {
                    image.close()
                }
            }
        }
    }

    /**
     * Forwards to b so both function interfaces run through the same kind switch.
     */
    override fun apply(input: Any?): Any? = b(input)

    @Suppress("UNCHECKED_CAST")
    override fun b(input: Any?): Any? = when (kind) {
        3 -> {
            val view = target as androidx.camera.view.PreviewStreamStateObserver
            view.updatePreviewStreamState(PreviewView.StreamState.STREAMING)
            null
        }
        else -> {
            val imageLoader = target as ImageLoader
            val originalImage = input as Bitmap
            val originWidth: Int = originalImage.width
            val originHeight: Int = originalImage.height
            //每一个矩形的宽高
            val tileWidth = originWidth * 667 / 2049
            val tileHeight = originHeight * 667 / 2049
            //每一个矩形上下左右之间的间隔尺寸
            val gapX = originWidth * 24 / 2049
            val gapY = originHeight * 24 / 2049
            val imageList = ArrayList<Bitmap>()
            // The nine tiles are listed row by row from the top left.
            for (row in 0..2) {
                for (column in 0..2) {
                    val startX = (tileWidth + gapX) * column
                    val startY = (tileHeight + gapY) * row
                    // A side shorter than 4 pixels gives a zero tile size, and createBitmap then
                    // throws IllegalArgumentException.
                    imageList.add(Bitmap.createBitmap(originalImage, startX, startY, tileWidth, tileHeight))
                }
            }
            imageList
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(
        allGranted: Boolean,
        grantedList: MutableList<String>?,
        deniedList: List<String>,
    ) {
        val fragment = target as MenuFragment
        // The activity starts only when every requested permission was granted; otherwise the
        // toast lists the denied names through List.toString, for example
        // [android.permission.CAMERA].
        if (allGranted) {
            fragment.s0(Intent(fragment.f0(), AddPasswordToPdfActivity::class.java))
        } else {
            Toast.makeText(fragment.f0(), "这些权限被拒绝: $deniedList", Toast.LENGTH_LONG).show()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface?, color: Int, colors: Array<Int?>?) {
        val activity = target as ColorPictureActivity
        activity.selectedColor = color
        activity.colorCard.setCardBackgroundColor(color)
        // The bitmap's size comes straight from the two seek bars, so progress values 300 and 200
        // give a 300 × 200 image, and a zero progress makes createBitmap throw. Showing it with
        // setImageBitmap lets ActionRunnable kind 5 read it back as a BitmapDrawable.
        activity.colorBitmap = Bitmap.createBitmap(
            activity.widthSeekBar.progress, activity.heightSeekBar.progress, Bitmap.Config.ARGB_8888
        )
        activity.colorBitmap.eraseColor(activity.selectedColor)
        activity.imageView.setImageBitmap(activity.colorBitmap)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(activityResult: Any?) {
        val owner = target as ResultHost
        // The result value is ignored; the work is posted to owner.handler, so it runs later on
        // that handler's thread instead of inside this callback.
        owner.handler.post(androidx.activity.DeferredTask(ResultHostTask(owner), 14))
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(throwable: Any) {
        val activity = target as PictureNineActivity
        // The failure value must be a Throwable; whatever the error, the same cleanup runs,
        // dismissing the shared loading dialog and hiding progressView.
        val t = throwable as Throwable
        t.printStackTrace()
        DialogUtils.loadingDialog.dismiss()
        activity.progressView.visibility = View.GONE
    }
}
