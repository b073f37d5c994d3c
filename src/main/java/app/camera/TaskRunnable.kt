/*
 * Runs one of ten actions picked by kind, casting target and argument to the pair of types that
 * action needs. Kinds 1, 3, 4 and 6 pass argument to one call on target, such as an error
 * listener, a surface consumer or a font callback. Kind 0 builds and submits a capture request,
 * and kind 5 completes the deinit completer that CallbackDispatcher stored. Kinds 7 and 8 wait on
 * a focus future and swap a focus icon, and any other kind turns a barcode result into a result
 * Intent and closes the scanning screen. Blocking calls and lock waits happen on whatever thread
 * runs this task.
 */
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
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.core.impl.AutoValue_Config_Option
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.SessionConfig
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
                val completer = argument as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<String?>?
                val control = controller.i
                // With control.d false, the completer, if any, fails at once with
                // OperationCanceledException and no request is built; a null completer makes this
                // branch do nothing.
                if (!control.d) {
                    completer?.setException(androidx.camera.core.CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    val builder = CaptureConfig.Builder()
                    builder.mTemplateType = 1
                    builder.mUseRepeatingSurface = true
                    val options = MutableOptionsBundle.create()
                    val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
                    // The option id is the prefix plus the key's name, for example
                    // camera2.captureRequest.option.android.control.aePrecaptureTrigger, and the
                    // value 1 is stored under it.
                    options.insertOption(
                        AutoValue_Config_Option("camera2.captureRequest.option." + key.name, Any::class.java, key),
                        Config.OptionPriority.OPTIONAL,
                        1
                    )
                    builder.addImplementationOptions(Camera2ImplConfig(OptionsBundle.from(options)))
                    // This branch never completes the completer itself; it only passes it, with
                    // control, to the callback added to the request.
                    builder.addCameraCaptureCallback(o.a1_2(control, completer))
                    control.a.t(listOf(builder.build()))
                }
            }
            1 -> {
                // Reports SESSION_ERROR_SURFACE_NEEDS_RESET for the SessionConfig in argument,
                // which may be null; target is the error listener, whatever the local names say.
                val completer = target as SessionConfig.ErrorListener
                val captureSession = argument as SessionConfig?
                completer.onError(captureSession, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET)
            }
            2 -> {
                val captureSession = target as o.t_2
                val useCase = argument as androidx.camera.core.UseCase?
                captureSession.p("Use case $useCase UPDATED", null)
                // The id joins getName() with the instance hash, so two use cases with the same name
                // stay separate. useCase must be non-null.
                captureSession.a.g(useCase!!.name + useCase.hashCode(), useCase.mAttachedSessionConfig)
                captureSession.A()
            }
            3 -> {
                val reporter = target as t.d_2
                val completer = argument as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Boolean?>?
                reporter.b(completer)
            }
            4 -> {
                val surfaceSink = target as androidx.core.util.Consumer<Any?>
                val surface = argument as Surface?
                surfaceSink.accept(androidx.camera.core.SurfaceRequest.Result(3, surface))
            }
            5 -> {
                val repository = target as CameraRepository
                val camera = argument as CameraInternal?
                synchronized(repository.mCamerasLock) {
                    // Removing a camera that is absent, or null, leaves the set unchanged, but the
                    // emptiness check still runs; once the completer has been cleared below, a
                    // later call on an empty set throws at the !!.
                    repository.mReleasingCameras.remove(camera)
                    if (repository.mReleasingCameras.isEmpty()) {
                        // The last camera removed completes the completer stored by
                        // CallbackDispatcher.attachCompleter. That completer must already be set at
                        // this point, or !! throws.
                        repository.mDeinitCompleter!!.set(null)
                        repository.mDeinitCompleter = null
                        repository.mDeinitFuture = null
                    }
                }
            }
            6 -> {
                val fontCallback = target as androidx.core.content.res.ResourcesCompat.FontCallback
                // The typeface, which may be null, is delivered synchronously on the thread
                // running this task.
                val typeface = argument as Typeface?
                fontCallback.onFontRetrieved(typeface)
            }
            7 -> {
                val future = target as l8.a_2<*>
                val activity = argument as NewCameraMagnifygActivity
                try {
                    // A failed, cancelled or interrupted wait throws from get() and ends in the
                    // catch below, as does a null focusView, so in those cases no icon changes.
                    val focusResult = future.get() as androidx.camera.core.FocusMeteringResult //返回一个 FocusMeteringResult 对象，这将导致阻塞
                    val focusView = activity.focusView!!
                    if (focusResult.isFocusSuccessful) {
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

            8 -> {
                // Same steps as kind 7, but for SpyglassToolsActivity, and logged under the same
                // tag.
                val future = target as l8.a_2<*>
                val activity = argument as SpyglassToolsActivity
                try {
                    val focusResult = future.get() as androidx.camera.core.FocusMeteringResult //返回一个 FocusMeteringResult 对象，这将导致阻塞
                    val focusView = activity.focusView!!
                    if (focusResult.isFocusSuccessful) {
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
                val barcodeResultListener = target as com.journeyapps.barcodescanner.BarcodeCallback
                val result = argument as com.journeyapps.barcodescanner.BarcodeResult
                // 取回调所属的外部类实例
                val outerField = barcodeResultListener.javaClass.getDeclaredField("this\$0")
                outerField.isAccessible = true
                val captureManager = outerField.get(barcodeResultListener) as com.journeyapps.barcodescanner.CaptureManager
                var imagePath: String? = null
                // The frame image is saved only when captureManager.returnBarcodeImagePath is set. Otherwise the intent
                // carries no image path.
                if (captureManager.returnBarcodeImagePath) {
                    val source = result.sourceData!!
                    // The raw frame must be a ByteArray in the format given by imageFormat;
                    // YuvImage accepts only NV21 and YUY2 and throws IllegalArgumentException
                    // otherwise.
                    val data = source.data.data as ByteArray
                    // The rectangle spans the whole frame, so the full camera image is saved, not
                    // just the barcode area.
                    val rect = Rect(0, 0, source.data.width, source.data.height)
                    val yuvImage = YuvImage(data, source.imageFormat, source.data.width, source.data.height, null)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // JPEG at quality 90 is an intermediate step so that BitmapFactory can decode
                    // the frame.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream)
                    val byteArray = byteArrayOutputStream.toByteArray()
                    val options = BitmapFactory.Options()
                    // inSampleSize 2 halves each side while decoding, so a 1280 × 720 frame
                    // becomes a 640 × 360 bitmap.
                    options.inSampleSize = 2
                    var bitmap: Bitmap? = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
                    // A nonzero rotation, for example 90, produces a rotated copy, and width and
                    // height swap for 90 or 270.
                    if (source.rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(source.rotation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    try {
                        // createTempFile adds a unique part between barcodeimage and .jpg in the
                        // activity's cache directory; an IOException while creating or writing
                        // leaves imagePath null, so the intent then carries no image path.
                        val file = File.createTempFile("barcodeimage", ".jpg", captureManager.activity.cacheDir)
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
                intent.putExtra("SCAN_RESULT", result.mResult.text)
                intent.putExtra("SCAN_RESULT_FORMAT", result.mResult.barcodeFormat.toString())
                val resultBytes = result.mResult.rawBytes
                if (resultBytes != null && resultBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", resultBytes)
                }

                val metadata = result.mResult.resultMetadata
                // Each metadata entry is optional and adds its extra only when present;
                // orientation may be any Number and is narrowed with toInt, while the
                // error-correction level must be a String or the cast throws.
                if (metadata != null) {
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

                        // Byte segments are numbered from 0 in iteration order, so two segments
                        // give SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1; a null
                        // element is still put under its number.
                        var index = 0
                        while (segmentIterator.hasNext()) {
                            val byteSegment = segmentIterator.next()
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$index", byteSegment)
                            ++index
                        }
                    }
                }

                if (null != imagePath) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }

                // The result is set before closeAndFinish() is called, so the caller receives this intent.
                captureManager.activity.setResult(Activity.RESULT_OK, intent)
                captureManager.closeAndFinish()
            }
        }
    }
}
