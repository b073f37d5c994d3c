/*
 * Dispatches one click to one of thirty behaviors: action picks a branch, and target is cast to
 * the class that branch expects, so a mismatched pair throws ClassCastException. Each branch works
 * on its target alone: showing an ad with a screen-bound callback, requesting storage permission,
 * launching a QR scan, deleting a photo, switching camera, animating a clock theme, opening a
 * color picker, encoding Morse text, or closing a screen. Values outside 0 to 28 go to a
 * BaseSettingFragment's handleClick. The listener keeps no state of its own; counters, lists and
 * flags are read and written on the target.
 */
package app.click

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ralrobex.pic_toolslibrary.AboutToolActivity
import com.ralrobex.pic_toolslibrary.CaptureScanActivity
import com.ralrobex.pic_toolslibrary.PCCompressActivity
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity
import com.ralrobex.pic_toolslibrary.PictureLowPolyActivity
import com.ralrobex.pic_toolslibrary.PictureSketchActivity
import com.ralrobex.pic_toolslibrary.PictureTextActivity
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity
import com.ralterix.bc.accounts.pdf.AddPasswordToPdfActivity
import com.ralrobex.pic_toolslibrary.pdf.PdfToImageActivity
import com.ralrobex.scanlibrary.camera.NewAlbumActivity
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.ralrobex.scanlibrary.img.SDSourcesActivity
import com.ralrobex.scanlibrary.img.VideoDetailsActivity
import com.ralrobex.smalltoolslibrary.AvatarMakeActivity
import com.ralrobex.smalltoolslibrary.ClockActivity
import com.ralrobex.smalltoolslibrary.DrawActivity
import com.ralrobex.smalltoolslibrary.LedActivity
import com.ralrobex.smalltoolslibrary.MorseCodeActivity
import com.ralrobex.smalltoolslibrary.SpecialTextActivity
import com.ralrobex.smalltoolslibrary.weight.PaletteView
import com.valbelix.setting.AboutToolSetActivity
import com.valbelix.setting.FeedBackSettingActivity
import com.valbelix.setting.PolicyToolsSetActivity
import com.nicai.caixunhelper.R
import app.camera.CallbackAdapter
import com.flask.colorpicker.builder.ColorPickerConfirmListener
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import app.settings.SettingsFragment
import app.settings.ToolSettingFragment
import app.settings.ToolSettingFragment4
import app.settings.BaseSettingFragment
import app.scan.ScanBaseFragment
import app.policy.PolicyConstants
import app.util.AdManager
import app.util.AppPreferences
import app.util.PrivacyDialogFragment
import androidx.camera.core.CameraSelector
import app.scan.ImageSourceFragment
import com.flask.colorpicker.renderer.ColorWheelRendererBuilder
import app.compat.PermissionCompat as PermissionUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import com.google.zxing.integration.android.IntentIntegrator
import app.permission.PermissionRequestBuilder
import app.camera.ConfirmDialog
import java.io.File
import java.util.Arrays

/**
 * Both fields are fixed at construction, so one instance always runs the same branch on the same
 * screen object.
 */
class ToolClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {

            0 -> {
                // Every tenth tap copies the Android ID to the clipboard
                val activity = target as AboutToolActivity
                // The tally lives on the activity, not the listener, so it carries across clicks;
                // it is reset to 0 before copying, so taps 11 to 19 only count and tap 20 copies
                // again.
                activity.clickCount++
                if (activity.clickCount >= 10) {
                    activity.clickCount = 0
                    // Any failure while reading the setting yields an empty string, so the
                    // clipboard write and toast still run.
                    val androidId: String? = try {
                        android.provider.Settings.System.getString(
                            activity.contentResolver,
                            "android_id"
                        )
                    } catch (e: Throwable) {
                        ""
                    }
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Label", androidId))
                    // The toast echoes the copied value, which is empty when the read failed.
                    Toast.makeText(activity, "已复制到粘贴板：$androidId", Toast.LENGTH_LONG).show()
                }
            }

            1 -> {
                val activity = target as PCCompressActivity
                // Branches 1, 3, 4, 5 and 17 share this shape: the ad manager is given a callback
                // bound to the current activity, and that callback decides what happens after the
                // ad.
                AdManager.show(activity, PCCompressActivity.Callback(activity))
            }

            2 -> {
                // Starts a QR code scan
                val activity = target as PicToolsMainActivity

                val qrIntent = IntentIntegrator(activity).also {
                    // Limiting the formats to QR_CODE keeps the scanner from accepting other
                    // barcode types.
                    it.desiredBarcodeFormats = Arrays.asList("QR_CODE")
                }
                // The prompt text comes from a string resource and travels as an extra to the
                // capture screen.
                activity.getString(R.string.scan_for_camera)?.let {
                    qrIntent.moreExtras["PROMPT_MESSAGE"] = it
                }
                // These extras are plain key/value pairs for the capture activity: camera index 0,
                // orientation not locked, beep on, barcode image kept.
                qrIntent.moreExtras["SCAN_CAMERA_ID"] = 0
                qrIntent.moreExtras["SCAN_ORIENTATION_LOCKED"] = false
                qrIntent.moreExtras["BEEP_ENABLED"] = true
                qrIntent.moreExtras["BARCODE_IMAGE_ENABLED"] = true
                // captureActivity must be set before initiateScan, which builds and launches the
                // scan intent; the scan result returns to the activity's onActivityResult.
                qrIntent.captureActivity = CaptureScanActivity::class.java
                qrIntent.initiateScan()
            }

            3 -> {
                val activity = target as PictureLowPolyActivity
                AdManager.show(activity, PictureLowPolyActivity.Callback(activity))
            }

            4 -> {
                val activity = target as PictureSketchActivity
                AdManager.show(activity, PictureSketchActivity.Callback(activity))
            }

            5 -> {
                val activity = target as PictureTextActivity
                AdManager.show(activity, PictureTextActivity.Callback(activity))
            }

            6 -> {
                val activity = target as ToolsWaterMarkActivity
                // The back button reuses the activity's own back handling rather than finishing it
                // directly.
                activity.onBackPressed()
            }

            7 -> {
                val activity = target as AddPasswordToPdfActivity
                val preference = AppPreferences.preference

                // The toast shows only when the stored flag is true and write permission is not
                // granted; every other case requests both storage permissions.
                val permissionDenied = preference.getBoolean(
                    "isGetFilePremiss", false
                ) && PermissionUtils.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED

                // For example, flag true and permission denied gives the toast; flag false
                // requests even if denied before; flag true but permission granted requests again.
                if (permissionDenied) {
                    Toast.makeText(
                        activity, "获取本地文件权限被拒绝，请到设置页面开启权限", Toast.LENGTH_LONG
                    ).show()
                } else {
                    val request = PermissionRequestBuilder(activity).permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    // The builder is fully configured before request() is called, so all three
                    // activity-bound callbacks are in place when the request starts.
                    request.explainReasonBeforeRequest = true
                    request.explainReasonCallback = AddPasswordToPdfActivity.ExplainReasonCallback(activity)
                    request.forwardToSettingsCallback = AddPasswordToPdfActivity.ForwardToSettingsCallback(activity)
                    request.request(AddPasswordToPdfActivity.RequestCallback(activity))
                }
            }

            8 -> {
                val activity = target as PdfToImageActivity
                val preference = AppPreferences.preference

                // Same rule as the password screen: flag set and permission not granted give the
                // toast, otherwise a new request.
                val permissionDenied = preference.getBoolean(
                    "isGetFilePremiss", false
                ) && PermissionUtils.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED

                // Identical to branch 7 apart from the activity whose callbacks are used; a change
                // to the rule belongs in both branches.
                if (permissionDenied) {
                    Toast.makeText(
                        activity, "获取本地文件权限被拒绝，请到设置页面开启权限", Toast.LENGTH_LONG
                    ).show()
                } else {
                    val request = PermissionRequestBuilder(activity).permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    request.explainReasonBeforeRequest = true
                    request.explainReasonCallback = PdfToImageActivity.ExplainReasonCallback(activity)
                    request.forwardToSettingsCallback = PdfToImageActivity.ForwardToSettingsCallback(activity)
                    request.request(PdfToImageActivity.RequestCallback(activity))
                }
            }

            9 -> {
                val dialog = target as PrivacyDialogFragment
                val listener = dialog.listener
                // A null listener skips only the notification; the dialog is dismissed either way,
                // after the listener has heard false.
                listener?.onResult(false)
                dialog.dismissDialog(false, false)
            }

            10 -> {
                // Deletes the shown photo and shows the previous one
                val activity = target as NewAlbumActivity

                // currentIndex must be a valid index into photoPaths; the file is removed from
                // disk before the list is updated.
                val oldSelected = activity.photoPaths[activity.currentIndex]
                File(oldSelected).delete()

                val current = activity.photoPaths
                // A one-element array gives the lambda a mutable flag, so only the first entry
                // equal to the deleted path is dropped. With [a, b, a] and currentIndex 2, the
                // first a goes, leaving [b, a].
                val removedOnce = booleanArrayOf(false)
                val filtered = current.filter { path ->
                    if (!removedOnce[0] && path == oldSelected) {
                        removedOnce[0] = true
                        false
                    } else {
                        true
                    }
                }
                activity.photoPaths = filtered

                if (filtered.isEmpty()) {
                    Toast.makeText(activity, "没有照片了！", Toast.LENGTH_SHORT).show()
                    activity.finish()
                } else {
                    // Steps back to the previous photo, clamped at 0: deleting index 2 of [p0, p1,
                    // p2, p3] shows p1 at index 1, and deleting index 0 shows the new first photo.
                    activity.currentIndex--
                    if (activity.currentIndex < 0) activity.currentIndex = 0
                    // imageView is force-unwrapped, so it must already be set whenever a photo can
                    // be deleted.
                    Glide.with(activity).load(activity.photoPaths[activity.currentIndex]).into(activity.imageView!!)
                }
            }

            11 -> {
                // Switches between front and back camera
                val activity = target as NewCameraMagnifygActivity
                // Any selector other than the front default, including a custom one, switches to
                // the front camera.
                activity.cameraSelector = if (activity.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) CameraSelector.DEFAULT_BACK_CAMERA
                else CameraSelector.DEFAULT_FRONT_CAMERA
                // initCamera is called only after cameraSelector holds the new value.
                activity.initCamera()
            }

            12 -> {
                val activity = target as SpyglassToolsActivity
                activity.startActivity(
                    Intent(activity, NewAlbumActivity::class.java)
                )
            }

            13 -> {
                // Notifies the listener, then dismisses
                val session = target as ConfirmDialog
                // A null listener skips the callback, but the dialog is still dismissed.
                session.listener?.onConfirm()
                session.dismiss()
            }

            14 -> {
                val activity = target as SDSourcesActivity
                activity.finish()
            }

            15 -> {
                val fragment = target as ImageSourceFragment
                // Passes a fixed false instead of toggling from the current selection state.
                fragment.setAllSelected(false)
            }

            16 -> {
                val activity = target as VideoDetailsActivity
                activity.playWholeVideo(false, "video_play_all")
            }

            17 -> {
                val activity = target as AvatarMakeActivity
                AdManager.show(activity, AvatarMakeActivity.SaveCallback(activity))
            }

            18 -> {
                val activity = target as ClockActivity
                // The flag flips first, so the branch below animates toward the new mode: true
                // fades to a white background with black text, false back to black with white
                // text.
                activity.isLightMode = !activity.isLightMode

                if (activity.isLightMode) {
                    // ObjectAnimator calls setBackgroundColor through the property name.
                    // ArgbEvaluator blends each color channel separately; without it the raw ints
                    // would be interpolated as numbers and pass through unrelated colors.
                    ObjectAnimator.ofInt(
                        activity.rootLayout, "BackgroundColor", Color.BLACK, Color.WHITE
                    ).apply {
                        duration = 800
                        setEvaluator(ArgbEvaluator())
                        // With the default repeat count of 0, each animator plays once over 800
                        // ms.
                        repeatMode = ValueAnimator.RESTART
                        start()
                    }
                    // TextColor resolves to setTextColor on the text view; all three animators
                    // start together and run in parallel.
                    ObjectAnimator.ofInt(
                        activity.timeText, "TextColor", Color.WHITE, Color.BLACK
                    ).apply {
                        duration = 800
                        setEvaluator(ArgbEvaluator())
                        repeatMode = ValueAnimator.RESTART
                        start()
                    }
                    ObjectAnimator.ofInt(
                        activity.dateText, "TextColor", Color.WHITE, Color.BLACK
                    ).apply {
                        duration = 800
                        setEvaluator(ArgbEvaluator())
                        repeatMode = ValueAnimator.RESTART
                        start()
                    }
                } else {
                    ObjectAnimator.ofInt(
                        activity.rootLayout, "BackgroundColor", Color.WHITE, Color.BLACK
                    ).apply {
                        duration = 800
                        setEvaluator(ArgbEvaluator())
                        repeatMode = ValueAnimator.RESTART
                        start()
                    }
                    ObjectAnimator.ofInt(
                        activity.timeText, "TextColor", Color.BLACK, Color.WHITE
                    ).apply {
                        duration = 800
                        setEvaluator(ArgbEvaluator())
                        repeatMode = ValueAnimator.RESTART
                        start()
                    }
                    ObjectAnimator.ofInt(
                        activity.dateText, "TextColor", Color.BLACK, Color.WHITE
                    ).apply {
                        duration = 800
                        setEvaluator(ArgbEvaluator())
                        repeatMode = ValueAnimator.RESTART
                        start()
                    }
                }
            }

            19 -> {
                val activity = target as DrawActivity
                // The eraser card gets the selected color and the draw card goes back to the app
                // bar color before the palette enters eraser mode.
                activity.eraserCard.setCardBackgroundColor(
                    activity.resources.getColor(R.color.SelectedBackColor))
                activity.drawCard.setCardBackgroundColor(
                    activity.resources.getColor(R.color.appbarColor))
                activity.paletteView.setMode(PaletteView.Mode.ERASER)
            }

            20 -> {
                val activity = target as LedActivity

                // The dialog uses the clicked view's context. Color.parseColor needs a string such
                // as #RRGGBB in textColor and throws IllegalArgumentException for anything it
                // cannot parse.
                val picker = ColorPickerDialogBuilder.with(view.context)
                picker.builder.setTitle(activity.getString(R.string.文字颜色))
                picker.initialColors[0] = Color.parseColor(activity.textColor)
                picker.colorPickerView.setRenderer(ColorWheelRendererBuilder.getRenderer(1))
                picker.colorPickerView.setDensity(12)
                picker.colorPickerView.listeners.add(NoOpColorListener.INSTANCE)

                // Only the positive button is wired to the activity, through a CallbackAdapter
                // created with code 7.
                picker.builder.setPositiveButton(activity.getString(R.string.确定), ColorPickerConfirmListener(
                    picker,
                    CallbackAdapter(activity, 7)
                ))
                picker.setNegativeButton(activity.getString(R.string.取消), NoOpDialogClickListener.INSTANCE)
                // All options are applied before build(), which creates the dialog from them; the
                // hex edit field is shown and the alpha slider hidden.
                picker.showColorEdit(true)
                picker.showAlphaSlider(false)
                picker.colorPickerView.setColorEditTextColor(
                    activity.resources.getColor(R.color.editTextColor))
                picker.build().show()
            }

            21 -> {
                val activity = target as MorseCodeActivity
                // TextUtils.isEmpty catches only zero-length text, so input made of spaces goes on
                // to the encoder.
                if (TextUtils.isEmpty(activity.binding.inputEdit.text.toString())) {
                    activity.binding.inputLayout.error = activity.getString(R.string.请输入文本内容)
                    activity.binding.inputLayout.isErrorEnabled = true
                } else {
                    // beginDelayedTransition must run before the visibility change so that
                    // AutoTransition animates the result panel appearing.
                    TransitionManager.beginDelayedTransition(activity.binding.rootLayout, AutoTransition())
                    activity.binding.resultLayout.visibility = View.VISIBLE
                    // If encoding throws, the panel stays visible with whatever text it already
                    // held, since the exception is caught here.
                    try {
                        val helper = MorseCodeActivity.MorseEncoder()
                        activity.binding.resultText.text = helper.encode(
                            activity.binding.inputEdit.text.toString())
                    } catch (e: Exception) {
                        // 构建摩斯码失败
                    }
                }
            }

            22 -> {
                val activity = target as SpecialTextActivity
                activity.onBackPressed()
            }

            23 -> {
                val activity = target as AboutToolSetActivity
                activity.finish()
            }

            24 -> {
                val activity = target as FeedBackSettingActivity
                activity.finish()
            }

            25 -> {
                val fragment = target as SettingsFragment
                val intent = Intent(fragment.requireActivity(), PolicyToolsSetActivity::class.java)
                // The policy screen receives a TITLE and a CONTENT extra; CONTENT carries the user
                // agreement URL from PolicyConstants, not the agreement text.
                intent.putExtra("TITLE", "用户协议")
                intent.putExtra("CONTENT", PolicyConstants.userUrl)
                fragment.requireActivity().startActivity(intent)
            }

            26 -> {
                val fragment = target as ToolSettingFragment
                // Finishes the host activity, not just this fragment.
                fragment.requireActivity().finish()
            }

            27 -> {
                val fragment = target as ToolSettingFragment4
                fragment.startActivity(
                    Intent(fragment.activity, FeedBackSettingActivity::class.java)
                )
            }

            28 -> {
                val fragment = target as ScanBaseFragment
                val editText = fragment.editText
                // Nothing happens when the fragment has no edit text; otherwise the text is
                // cleared first, so onTextCleared runs on an empty field.
                if (editText != null) {
                    editText.text?.clear()
                    fragment.onTextCleared()
                }
            }

            else -> {
                (target as BaseSettingFragment).handleClick()
            }
        }
    }
}
