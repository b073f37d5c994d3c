/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor stores two untyped
 * objects and an integer kind. run() picks a branch by kind, casts both objects to the types that
 * branch expects, and acts on them. Branches cover camera session bookkeeping, releasing a surface
 * pair, reporting capture or surface results to callbacks, forwarding frame-available events,
 * sending a compressed photo to a recognition call chosen by the activity's mode, saving a QR
 * bitmap and requesting one preview frame. Nothing is kept between runs, so each caller must pair
 * kind with objects of matching types or a cast throws ClassCastException.
 */
package app.camera

import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.widget.ImageView
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.ralrobex.scanlibrary.img.PicStyleActivity
import java.io.File
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import o.t_2 as CaptureSession
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.UseCase
import cameracore.MetadataFrameReader
import cameracore.ProcessingFrameReader
import cameraimpl.FrameReader
import androidx.core.util.Preconditions
import concurrent.FutureAdapter
import androidx.camera.core.impl.utils.futures.Futures
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.image.QrCodeSaver
import app.imaging.Base64Util
import app.imaging.ImageCompressUtil
import app.qrcode.QrCodeActivity
import app.qrcode.ScanCallback
import scanner.PreviewFrame
import scanner.PreviewHolder
import states.StateNames
import androidx.core.util.Consumer
import app.toast.ToastHelper

/**
 * Runs one of several deferred camera and capture actions, chosen by [kind],
 * on the two objects it was created with.
 */
class CaptureTask(
    @JvmField val target: Any,
    @JvmField val argument: Any,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        // Each kind fixes the runtime types of target and argument; kinds 0 and 2 both expect a
        // CaptureSession, and any kind outside 0 through 8, negatives included, falls to the
        // preview-frame branch.
        when (kind) {
            0 -> {
                val session = target as CaptureSession
                val useCase = argument as UseCase
                session.debugLog("Use case $useCase ACTIVE", null)
                try {
                    // The same key, the use case name joined with its hash code (for example a
                    // name Preview with hash 12345 gives Preview12345), is built for both calls,
                    // so two instances sharing a name get separate entries and add and setActive
                    // act on one entry.
                    session.attachedUseCases.add(useCase.name + useCase.hashCode(), useCase.mAttachedSessionConfig)
                    session.attachedUseCases.setActive(useCase.name + useCase.hashCode(), useCase.mAttachedSessionConfig)
                    // The refresh runs after both updates, so it sees the use case already added
                    // and marked active.
                    session.refreshRepeatingRequestCaptureSession()
                } catch (e: NullPointerException) {
                    // A NullPointerException from any of the three steps is taken as the use case
                    // being detached; it is logged and swallowed, so the runnable still returns
                    // normally.
                    session.debugLog("Failed to set already detached use case active", null)
                }
            }

            1 -> {
                val surface = target as Surface
                val surfaceTexture = argument as SurfaceTexture
                // The surface is released before its texture, and neither can be used afterwards.
                surface.release()
                surfaceTexture.release()
            }

            2 -> {
                val session = target as CaptureSession
                val completer = argument as FutureAdapter.ResultCompleter<Void>
                // The release future is created once and reused, so repeated release runs share
                // it; a session already in state 8 gets an immediately completed future instead of
                // one driven by CameraFutureResolver.
                if (session.releaseFuture == null) {
                    session.releaseFuture = if (session.state != 8) {
                        FutureAdapter.getFuture(CameraFutureResolver(session, 1))
                    } else {
                        Futures.immediateFuture(null)
                    }
                }
                val releaseFuture = session.releaseFuture
                // The branch switches on the ordinal CameraStateOrdinal.of gives for the state,
                // not on the raw state, so several raw states can share one branch.
                when (CameraStateOrdinal.of(session.state)) {
                    0, 1 -> {
                        // For ordinals 0 and 1 no camera device may be held; checkState throws
                        // IllegalStateException if one is, and otherwise the state moves to 7 and
                        // the close is finished at once.
                        Preconditions.checkState(session.cameraDevice == null, null)
                        session.setState(7)
                        Preconditions.checkState(session.isCloseComplete(), null)
                        session.finishClose()
                    }

                    2, 4, 5, 6 -> {
                        // A scheduled reopen is cancelled first; the close is finished here only
                        // if a reopen was actually cancelled, otherwise the state is just set to
                        // 7.
                        val reopenCancelled = session.stateCallback.cancelScheduledReopen()
                        session.setState(7)
                        if (reopenCancelled) {
                            Preconditions.checkState(session.isCloseComplete(), null)
                            session.finishClose()
                        }
                    }

                    3 -> {
                        // Here the state moves to 7 before closeCamera is called, passing false.
                        session.setState(7)
                        session.closeCamera(false)
                    }

                    else -> session.debugLog(
                        "release() ignored due to being in state: " + StateNames.toName(session.state),
                        null
                    )
                }
                // Every path, the ignored-state one included, ties the completer to the shared
                // release future, so the caller is notified when that future completes.
                Futures.propagate(releaseFuture, completer)
            }

            3 -> {
                val imageCapture = target as ImageCapture
                val capturedCallback = argument as ImageCapture.OnImageCapturedCallback
                // No capture is attempted: the callback is told at once, with error code 4 and the
                // ImageCapture named in the message.
                val error = ImageCaptureException(4, "Not bound to a valid Camera [$imageCapture]", null)
                capturedCallback.callback.onError(error)
            }

            4 -> {
                val frameReader = target as MetadataFrameReader
                val listener = argument as FrameReader.Listener
                // The listener receives the reader itself as the source of the frame.
                listener.onFrameAvailable(frameReader)
            }

            5 -> {
                // The listener is given forwarder.parent, so it sees the outer reader rather than
                // the forwarder object.
                val forwarder = target as ProcessingFrameReader.Forwarder
                (argument as FrameReader.Listener).onFrameAvailable(forwarder.parent)
            }

            6 -> {
                val surfaceSink = target as Consumer<Any?>
                val surface = argument as Surface
                // The sink receives a result with code 4 wrapping the surface; the surface itself
                // is not released here.
                surfaceSink.accept(SurfaceRequest.Result(4, surface))
            }

            7 -> {
                val file = target as File
                val activity = argument as NewCameraMagnifygActivity
                // The size is read before compressing so the log can show both sizes; the path
                // returned by compressQuality is the one every later step uses instead of the
                // original file.
                val sizeBefore = ImageCompressUtil.getFileSize(file.absolutePath)
                val compressedPath = ImageCompressUtil.compressQuality(activity, file.absolutePath)
                Log.i(
                    "HttpManager",
                    "压缩前${sizeBefore}压缩后${ImageCompressUtil.getFileSize(compressedPath)}"
                )

                // Mode 9 skips recognition entirely: the compressed image goes to PicStyleActivity
                // and this activity finishes.
                if (activity.mode == 9) {
                    PicStyleActivity.launch(activity, compressedPath)
                    activity.finish()
                    return
                }

                // Stored on the activity before the checks below, so it is kept even when no
                // request is sent.
                activity.compressedPath = compressedPath
                activity.loadingDialog?.show()

                val tokenBean = activity.tokenBean
                // Both the token and the compressed path must be non-empty; otherwise the dialog
                // just shown is dismissed, a toast is shown, and no request is made.
                if (TextUtils.isEmpty(tokenBean?.access_token) || TextUtils.isEmpty(compressedPath)) {
                    activity.loadingDialog?.dismiss()
                    ToastHelper.show("识别异常，请稍后重试。")
                    return
                }

                // Without a view model, nothing is sent either: the dialog closes with the same toast.
                val viewModel = activity.viewModel ?: run {
                    activity.loadingDialog?.dismiss()
                    ToastHelper.show("识别异常，请稍后重试。")
                    return
                }
                val mode = activity.mode

                // Each mode picks one view model call; modes 6, 8, 10, 12, 13 and 14 share
                // recognizeImageBase64 and differ only in the endpoint path, while 18 and 19 pass
                // ocr paths to idCardFront and idCard.
                when (mode) {
                    5 -> {
                        val token = activity.tokenBean?.access_token!!
                        viewModel.recognizeGeneralBasic(token, compressedPath)
                    }

                    6 -> {
                        val token = activity.tokenBean?.access_token!!
                        viewModel.recognizeImageBase64(token, compressedPath, activity.mode, "rest/2.0/image-classify/v1/currency")
                    }

                    7 -> {
                        val token = activity.tokenBean?.access_token!!
                        viewModel.recognizeNumbers(token, compressedPath)
                    }

                    8 -> {
                        val token = activity.tokenBean?.access_token!!
                        viewModel.recognizeImageBase64(
                            token,
                            compressedPath,
                            activity.mode,
                            "rest/2.0/image-process/v1/colourize"
                        )
                    }

                    10 -> {
                        val token = activity.tokenBean?.access_token!!
                        viewModel.recognizeImageBase64(
                            token,
                            compressedPath,
                            activity.mode,
                            "rest/2.0/image-process/v1/selfie_anime"
                        )
                    }

                    11 -> {
                        val token = activity.tokenBean?.access_token!!
                        viewModel.recognizeRedWine(token, compressedPath, activity.mode)
                    }

                    12 -> {
                        val token = activity.tokenBean?.access_token!!
                        viewModel.recognizeImageBase64(
                            token,
                            compressedPath,
                            activity.mode,
                            "rest/2.0/image-process/v1/dehaze"
                        )
                    }

                    13 -> {
                        val token = activity.tokenBean?.access_token!!
                        viewModel.recognizeImageBase64(
                            token,
                            compressedPath,
                            activity.mode,
                            "rest/2.0/image-process/v1/contrast_enhance"
                        )
                    }

                    14 -> {
                        val token = activity.tokenBean?.access_token!!
                        viewModel.recognizeImageBase64(
                            token,
                            compressedPath,
                            activity.mode,
                            "rest/2.0/image-process/v1/remove_moire"
                        )
                    }

                    18 -> {
                        val token = activity.tokenBean?.access_token!!
                        viewModel.idCardFront(
                            token,
                            compressedPath,
                            activity.mode,
                            "rest/2.0/ocr/v1/idcard",
                            ""
                        )
                    }

                    19 -> {
                        val token = activity.tokenBean?.access_token!!
                        viewModel.idCard(
                            token,
                            compressedPath,
                            activity.mode,
                            "rest/2.0/ocr/v1/bankcard"
                        )
                    }

                    20 -> {
                        val token = activity.tokenBean?.access_token!!
                        val requestMode = activity.mode
                        // This repeats the earlier emptiness check; a failure here is posted to
                        // errorMessage instead of shown as a toast.
                        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(compressedPath)) {
                            viewModel.errorMessage.postValue("操作频繁，请您稍后。")
                        } else {
                            // Mode 20 builds the form body itself: the file bytes are
                            // Base64-encoded, then URL-encoded so characters such as +, / and =
                            // survive form encoding, and sent as the image field.
                            val fileBytes = ImageCompressUtil.readFileByBytes(compressedPath)
                            val encode = Base64Util.encode(fileBytes)
                            val encodedImage = URLEncoder.encode(encode, "UTF-8")
                            val requestBody = "image=$encodedImage".toRequestBody(
                                "application/x-www-form-urlencoded".toMediaTypeOrNull()
                            )
                            // The token travels in the query string of the path rather than in the
                            // body, and the mode is passed alongside the body.
                            viewModel.postRecognition(
                                "rest/2.0/image-process/v1/doc_repair?access_token=$token",
                                requestBody,
                                requestMode
                            )
                        }
                    }

                    else -> {
                        // Any mode without its own branch, including those below 5 and 15 to 17,
                        // goes to classifyImage with the current mode; mode 9 never reaches here
                        // because it returned earlier.
                        val token = activity.tokenBean?.access_token!!
                        viewModel.classifyImage(token, compressedPath, activity.mode)
                    }
                }
            }

            8 -> {
                val activity = target as QrCodeActivity
                val imageView = argument as ImageView
                val drawable = imageView.drawable
                // The image view must hold a BitmapDrawable; any other drawable makes this cast
                // throw.
                val bitmap = (drawable as BitmapDrawable).bitmap
                // The name holds only hours, minutes and seconds, for example Image-14-05-09.png,
                // so saves at the same clock time, even on different days, produce the same file
                // name.
                val simpleDateFormat = SimpleDateFormat("HH-mm-ss")
                val fileName = "Image-" + simpleDateFormat.format(Date()) + ".png"
                val savedPath = QrCodeSaver.saveBitmap(
                    activity,
                    bitmap,
                    "/工具箱/二维码生成/",
                    fileName
                )
                // A null path means no file was saved, so the loading dialog kept on QrCodeSaver
                // is dismissed here; on success a media scan of the saved path is started with a
                // ScanCallback bound to the activity.
                if (savedPath != null) {
                    MediaScannerConnection.scanFile(
                        activity, arrayOf(savedPath), null,
                        ScanCallback(activity)
                    )
                } else {
                    QrCodeSaver.loadingDialog.dismiss()
                }
            }

            else -> {
                val holder = target as PreviewHolder
                val previewFrame = argument as PreviewFrame
                val cameraPreview = holder.delegate
                val camera = cameraPreview.camera
                // Only request a frame while a camera is open and previewing.
                if (camera != null && cameraPreview.previewing) {
                    // The one shared previewCallback is reused: its receiver is set to this task's
                    // frame before it is registered, so the one-shot request carries this frame.
                    val relay = cameraPreview.previewCallback
                    relay.receiver = previewFrame
                    camera.setOneShotPreviewCallback(relay)
                }
            }
        }
    }
}
