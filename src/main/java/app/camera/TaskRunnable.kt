package app.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.hardware.camera2.CaptureRequest
import android.util.Log
import android.view.Surface
import com.google.zxing.ResultMetadataType
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 带目标与参数的任务，按 [kind] 分派到对应的处理逻辑。
 */
class TaskRunnable(
    val target: Any?,
    val argument: Any?,
    val kind: Int,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val controller = target as o.m_2
                val completer = argument as g0.b_2.a_2<String?>?
                val control = controller.i
                // If the camera is not active, the completer fails at once and no capture request
                // is sent.
                if (!control.d) {
                    completer?.c(u.j_2.a_2("Camera is not active."))
                } else {
                    val builder = v.t_2.a_2()
                    builder.c = 1
                    builder.e = true
                    val options = v.s0_2.B()
                    val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
                    // The precapture trigger is added as an optional option under the camera2
                    // capture request option name of the key.
                    options.D(
                        v.b_2("camera2.captureRequest.option." + key.name, Any::class.java, key),
                        v.w_2.c_2.OPTIONAL,
                        1
                    )
                    builder.c(n.a_2(v.w0_2.A(options)))
                    builder.b(o.a1_2(control, completer))
                    control.a.t(listOf(builder.d()))
                }
            }
            1 -> {
                val completer = target as v.b1_2.c_2
                val captureSession = argument as v.b1_2?
                completer.a(captureSession, v.b1_2.e_2.SESSION_ERROR_SURFACE_NEEDS_RESET)
            }
            2 -> {
                val captureSession = target as o.t_2
                val useCase = argument as u.c2_2?
                captureSession.p("Use case $useCase UPDATED", null)
                // The id joins f() with the instance hash, so two use cases with the same f() stay
                // separate. useCase must be non-null.
                captureSession.a.g(useCase!!.f() + useCase.hashCode(), useCase.k)
                captureSession.A()
            }
            3 -> {
                val reporter = target as t.d_2
                val completer = argument as g0.b_2.a_2<Boolean?>?
                reporter.b(completer)
            }
            4 -> {
                val surfaceSink = target as a1.a_2<Any?>
                val surface = argument as Surface?
                surfaceSink.a(u.f_2(3, surface))
            }
            5 -> {
                val repository = target as v.o_2
                val camera = argument as v.n_2?
                synchronized(repository.a) {
                    repository.c.remove(camera)
                    if (repository.c.isEmpty()) {
                        // The last camera removed completes the completer stored by
                        // CallbackDispatcher.g. That completer must already be set at this point,
                        // or !! throws.
                        repository.e!!.a(null)
                        repository.e = null
                        repository.d = null
                    }
                }
            }
            6 -> {
                val fontCallback = target as t0.f_2.e_2
                val typeface = argument as Typeface?
                fontCallback.e(typeface)
            }
            7 -> {
                val future = target as l8.a_2<*>
                val activity = argument as NewCameraMagnifygActivity
                try {
                    // Run this kind off the main thread. get() waits for the focus result.
                    val focusResult = future.get() as u.a0_2 //返回一个 FocusMeteringResult 对象，这将导致阻塞
                    val focusView = activity.focusView!!
                    if (focusResult.a) {
                        //成功
                        focusView.setImageResource(focusView.focusSuccessRes)
                    } else {
                        //失败
                        focusView.setImageResource(focusView.focusFailRes)
                    }
                    //此处总会抛出空指针异常，由下方捕获并记录
                    throw NullPointerException()
                } catch (e: Exception) {
                    // Failures of the focus future and a missing focusView both end here, logged
                    // only.
                    Log.e("CameraMagnifygActivity", "${e}")
                }
            }

            8 -> {
                val future = target as l8.a_2<*>
                val activity = argument as SpyglassToolsActivity
                try {
                    val focusResult = future.get() as u.a0_2 //返回一个 FocusMeteringResult 对象，这将导致阻塞
                    val focusView = activity.focusView!!
                    if (focusResult.a) {
                        //成功
                        focusView.setImageResource(focusView.focusSuccessRes)
                    } else {
                        //失败
                        focusView.setImageResource(focusView.focusFailRes)
                    }
                    //此处总会抛出空指针异常，由下方捕获并记录
                    throw NullPointerException()
                } catch (e: Exception) {
                    Log.e("CameraMagnifygActivity", "${e}")
                }

            }
            else -> {
                val barcodeResultListener = target as ba.a_2
                val result = argument as ba.b_2
                // 取回调所属的外部类实例
                val outerField = barcodeResultListener.javaClass.getDeclaredField("this\$0")
                outerField.isAccessible = true
                val captureManager = outerField.get(barcodeResultListener) as com.journeyapps.barcodescanner.b_2
                var imagePath: String? = null
                // The frame image is saved only when captureManager.d is set. Otherwise the intent
                // carries no image path.
                if (captureManager.d) {
                    val source = result.b!!
                    val data = source.a.c as ByteArray
                    val rect = Rect(0, 0, source.a.a, source.a.b)
                    val yuvImage = YuvImage(data, source.b, source.a.a, source.a.b, null)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream)
                    val byteArray = byteArrayOutputStream.toByteArray()
                    val options = BitmapFactory.Options()
                    // JPEG quality 90 is used before decoding. A sample size of 2 halves each
                    // side, so 1920x1080 decodes to 960x540.
                    options.inSampleSize = 2
                    var bitmap: Bitmap? = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
                    // The bitmap is rotated only for a non-zero angle. At 0 the decoded bitmap is
                    // used as is.
                    if (source.c != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(source.c.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    try {
                        // The file goes in the cache directory. On an IOException only a warning
                        // is logged and imagePath stays null.
                        val file = File.createTempFile("barcodeimage", ".jpg", captureManager.a.cacheDir)
                        val fileOutputStream = FileOutputStream(file)
                        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.close()
                        imagePath = file.absolutePath
                    } catch (e: IOException) {
                        Log.w("b", "Unable to create temporary file and store bitmap! $e")
                    }
                }

                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                intent.putExtra("SCAN_RESULT", result.a.text)
                intent.putExtra("SCAN_RESULT_FORMAT", result.a.barcodeFormat.toString())
                val resultBytes = result.a.rawBytes
                // Raw bytes are added only when present and non-empty.
                if (resultBytes != null && resultBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", resultBytes)
                }

                val metadata = result.a.resultMetadata
                if (metadata != null) {
                    // Each metadata entry is optional and is added only when its key has a value.
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[ResultMetadataType.UPC_EAN_EXTENSION].toString())
                    }

                    val orientation = metadata[ResultMetadataType.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }

                    val ecLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
                    }

                    val byteSegments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray?>?
                    if (byteSegments != null) {
                        val segmentIterator = byteSegments.iterator()

                        var index = 0
                        while (segmentIterator.hasNext()) {
                            val byteSegment = segmentIterator.next()
                            // Segments are numbered from 0 in iteration order: _0, _1, and so on.
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$index", byteSegment)
                            ++index
                        }
                    }
                }

                if (null != imagePath) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }

                // The result is set before a() is called, so the caller receives this intent.
                captureManager.a.setResult(Activity.RESULT_OK, intent)
                captureManager.a()
            }
        }
    }
}
