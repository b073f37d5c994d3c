/*
 * Handles clicks for many picture, scan and small-tool screens in one class. Each instance stores
 * a target and an action code, and onClick switches on the code, casts the target and runs that
 * screen's step. Most branches are short: finish, dismiss, onBackPressed or startActivity. The
 * longer ones build colour picker dialogs, run storage permission requests through
 * PermissionRequestBuilder, gate a picker behind AdManager.show, or show the loading dialog and
 * hand a bitmap to a new Thread. No state is kept between clicks; each branch reads what it needs
 * from its target at click time.
 */
package app.click

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import app.camera.ActionRunnable
import app.camera.CallbackAdapter
import app.camera.CallbackDispatcher
import app.camera.handlers.CameraPermissionCallback
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import app.compat.PermissionCompat
import app.dialog.CameraPermissionDialog
import app.dialog.ClipboardDialog
import app.format.ColorFormat
import app.pdfconvert.ExplainReasonCallback
import app.pdfconvert.FragmentPermissionResultCallback
import app.pdfconvert.ImageToPdfFragment
import app.pdfconvert.PdfToImageFragment
import app.pdfconvert.PermissionResultCallback
import app.permission.PermissionRequestBuilder
import app.policy.PolicyConstants
import app.popup.TaskRunnable
import app.scan.ImageSourceFragment
import app.settings.SettingsForwardCallback
import app.share.ShareDialog
import com.flask.colorpicker.slider.AlphaSlider
import com.flask.colorpicker.slider.LightnessSlider
import com.tapadoo.alerter.Alerter
import com.flask.colorpicker.renderer.ColorWheelRendererBuilder
import app.util.AdManager
import app.util.AppPreferences
import app.util.ColorPickConfirmListener
import app.util.DialogUtils
import app.util.SettingDialog

import com.ralrobex.pic_toolslibrary.AboutToolActivity
import com.ralrobex.pic_toolslibrary.ColorPictureActivity
import com.ralrobex.pic_toolslibrary.PICColorActivity
import com.ralrobex.pic_toolslibrary.PicFeedBackActivity
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity
import com.ralrobex.pic_toolslibrary.PicToolsSettingActivity
import com.ralrobex.pic_toolslibrary.PictureGreyActivity
import com.ralrobex.pic_toolslibrary.PictureHideActivity
import com.ralrobex.pic_toolslibrary.PicturePixelActivity
import com.ralrobex.pic_toolslibrary.ToolsPictureBlurActivity
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity
import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity
import com.ralrobex.pic_toolslibrary.pdf.base.SaveEndActivity
import com.ralrobex.scanlibrary.camera.CardScanActivity
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.ralrobex.scanlibrary.img.ImgDetailsActivity
import com.ralrobex.scanlibrary.img.PicStyleActivity
import com.ralrobex.scanlibrary.img.SDSourcesActivity
import com.ralrobex.scanlibrary.img.VideoDetailsActivity
import com.ralrobex.smalltoolslibrary.AvatarMakeActivity
import com.ralrobex.smalltoolslibrary.DrawActivity
import com.ralrobex.smalltoolslibrary.MetalDetectionActivity
import com.ralrobex.smalltoolslibrary.ScreenActivity
import com.ralrobex.smalltoolslibrary.SpecialTextActivity
import com.google.android.material.textfield.TextInputLayout
import com.nicai.caixunhelper.R

/**
 * Runs one of several click actions of the picture, scan and small-tool screens, picked by
 * `action`. `target` is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException on click.
 */
class ScreenActionClickListener(val target:Any, val action:Int):View.OnClickListener {
    /**
     * view supplies only a context, used by the colour picker and clipboard branches, and every
     * other branch ignores it. A bad cast or a !! on null throws here, so a crash in onClick
     * points at a listener built with the wrong target.
     */
    override fun onClick(view: View) {
        // Codes 0 to 28 have their own branch. Any other value falls to the last branch, which
        // treats `target` as a ShareDialog.
        when (action) {
            // Colour tool picker. The watermark branch ends with build(), but this branch lays out
            // the dialog body itself. It links a new lightness slider, checks the alpha flag and
            // adds a hex edit field to pickerContainer, then creates and shows the AlertDialog
            // from picker.builder. Every piece is created fresh on each click, so no picker state
            // carries over from one dialog to the next.
            0 -> {
                target as ColorPictureActivity
                val context = view.context
                // Sorts a fixed array; the result is never read.
                val ranks = intArrayOf(1, 2, 3)
                for (i in 1 until 3) {
                    val key = ranks[i]
                    var j = i - 1
                    while (j >= 0 && key < ranks[j]) {
                        ranks[j + 1] = ranks[j]
                        j--
                    }
                    ranks[j + 1] = key
                }
                // picker bundles an AlertDialog builder, the wheel view and its container. Title
                // and buttons go on picker.builder, and colour state goes on
                // picker.colorPickerView.
                val picker = ColorPickerDialogBuilder(context)
                val title = target.getString(R.string.图片颜色)
                val levels = intArrayOf(123, 234, 45)
                for (i in 1 until 3) {
                    val key = levels[i]
                    var j = i - 1
                    while (j >= 0 && key < levels[j]) {
                        levels[j + 1] = levels[j]
                        j--
                    }
                    levels[j + 1] = key
                }
                picker.builder.setTitle(title)
                val pickedColor = target.selectedColor
                val weights = intArrayOf(123, 234, 45)
                for (i in 1 until 3) {
                    val key = weights[i]
                    var j = i - 1
                    while (j >= 0 && key < weights[j]) {
                        weights[j + 1] = weights[j]
                        j--
                    }
                    weights[j + 1] = key
                }
                // Seeds the first slot with the activity's picked colour. It must be set before
                // setInitialColors below reads the array.
                picker.initialColors[0] = pickedColor
                val offsets = intArrayOf(123, 234, 45)
                for (i in 1 until 3) {
                    val key = offsets[i]
                    var j = i - 1
                    while (j >= 0 && key < offsets[j]) {
                        offsets[j + 1] = offsets[j]
                        j--
                    }
                    offsets[j + 1] = key
                }
                val renderer = ColorWheelRendererBuilder.getRenderer(1)
                picker.colorPickerView.setRenderer(renderer)
                picker.colorPickerView.setDensity(12)
                // Each click builds a new picker view, so adding the shared listener instance here
                // does not pile up listeners across dialogs.
                val colorListener = NoOpColorListener.INSTANCE
                val steps = intArrayOf(1, 2, 3)
                for (i in 1 until 3) {
                    val key = steps[i]
                    var j = i - 1
                    while (j >= 0 && key < steps[j]) {
                        steps[j + 1] = steps[j]
                        j--
                    }
                    steps[j + 1] = key
                }
                picker.colorPickerView.colorSelectedListeners.add(colorListener)
                val okText = target.getString(R.string.确定)
                val dispatcher = CallbackDispatcher(target, 5)
                // The confirm button hands the picker and the dispatcher to the listener. Cancel
                // gets a separate listener.
                picker.builder.setPositiveButton(okText, ColorPickConfirmListener(picker, dispatcher))
                val cancelText = target.getString(R.string.取消)
                // An AlertDialog closes itself after a button click, so the cancel side needs no
                // action of its own.
                val cancelListener = NoOpDialogClickListener.INSTANCE
                val tiers = intArrayOf(1, 2, 3)
                for (i in 1 until 3) {
                    val key = tiers[i]
                    var j = i - 1
                    while (j >= 0 && key < tiers[j]) {
                        tiers[j + 1] = tiers[j]
                        j--
                    }
                    tiers[j + 1] = key
                }
                picker.builder.setNegativeButton(cancelText, cancelListener)
                // Both flags are read by the layout steps below, so they have to be set before
                // those steps run.
                picker.isColorEditEnabled = true
                val scores = intArrayOf(123, 234, 45)
                for (i in 1 until 3) {
                    val key = scores[i]
                    var j = i - 1
                    while (j >= 0 && key < scores[j]) {
                        scores[j + 1] = scores[j]
                        j--
                    }
                    scores[j + 1] = key
                }
                picker.isAlphaSliderEnabled = false
                val editTextColor = target.resources.getColor(R.color.editTextColor)
                picker.colorPickerView.setColorEditTextColor(editTextColor)
                val pickerContext = picker.builder.context
                val colorPickerView = picker.colorPickerView
                val colors = picker.initialColors
                // Passes the colours together with the index of the selected one, so the view
                // starts on that colour.
                colorPickerView.setInitialColors(colors, picker.selectedColorIndex(colors))
                picker.colorPickerView.setShowBorder(true)
                // The slider spans the container's width at the default slider height.
                val sliderParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ColorPickerDialogBuilder.getDimensionAsPx(pickerContext, R.dimen.default_slider_height)
                )
                picker.lightnessSlider = LightnessSlider(pickerContext)
                picker.lightnessSlider.layoutParams = sliderParams
                picker.pickerContainer.addView(picker.lightnessSlider)
                picker.colorPickerView.setLightnessSlider(picker.lightnessSlider)
                // The slider starts at the same colour the picker view opens with.
                picker.lightnessSlider.setColor(picker.selectedColor(picker.initialColors))
                picker.lightnessSlider.setShowBorder(true)
                // `isAlphaSliderEnabled` was set false above, so this block is skipped and the
                // edit field gets the 7-character limit.
                if (picker.isAlphaSliderEnabled) {
                    val alphaParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ColorPickerDialogBuilder.getDimensionAsPx(pickerContext, R.dimen.default_slider_height)
                    )
                    picker.alphaSlider = AlphaSlider(pickerContext)
                    picker.alphaSlider.layoutParams = alphaParams
                    picker.pickerContainer.addView(picker.alphaSlider)
                    picker.colorPickerView.setAlphaSlider(picker.alphaSlider)
                    picker.alphaSlider.setColor(picker.selectedColor(picker.initialColors))
                    picker.alphaSlider.setShowBorder(true)
                }
                // isColorEditEnabled was set true earlier in this branch, so this block always
                // runs here.
                if (picker.isColorEditEnabled) {
                    // MATCH_PARENT width, WRAP_CONTENT height, with 8dp above and below.
                    val editParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    editParams.setMargins(
                        DialogUtils.dpToPx(pickerContext, 0.0f),
                        DialogUtils.dpToPx(pickerContext, 8.0f),
                        DialogUtils.dpToPx(pickerContext, 0.0f),
                        DialogUtils.dpToPx(pickerContext, 8.0f)
                    )
                    val editView = View.inflate(pickerContext, R.layout.color_edit, null)
                    val inputLayout = editView.findViewById<TextInputLayout>(R.id.textInputLayout)
                    picker.colorEdit = editView.findViewById<EditText>(R.id.textInputEditText)
                    // A few steps later this filter list is replaced by one that adds the length
                    // limit, and only that later assignment stays in force.
                    picker.colorEdit.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                    // setSingleLine keeps the hex value on one line, so the Enter key cannot put a
                    // newline into it.
                    picker.colorEdit.setSingleLine()
                    // The edit field's own view is hidden, while its TextInputLayout is added to
                    // the container below.
                    picker.colorEdit.visibility = View.GONE
                    // 7 characters without alpha and 9 with, which fits a leading sign plus 6 or 8
                    // hex digits.
                    val maxLength = if (!picker.isAlphaSliderEnabled) 7 else 9
                    picker.colorEdit.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(maxLength))
                    picker.pickerContainer.addView(inputLayout, editParams)
                    // TextView applies its input filters to setText as well, so the starting text
                    // is upper-cased and held to the 7-character limit set just before.
                    picker.colorEdit.setText(
                        ColorFormat.toHexString(
                            picker.selectedColor(picker.initialColors),
                            picker.isAlphaSliderEnabled
                        )
                    )
                    picker.colorPickerView.setColorEdit(picker.colorEdit)
                }
                // Every view is added to the container before the dialog is created and shown.
                picker.builder.create().show()
            }
             // Feedback screen: GONE removes the first panel from the layout, so the second takes
             // its place. Nothing swaps them back, so later clicks leave the same state.
             1 -> {
                 target as PicFeedBackActivity
                 target.findViewById<LinearLayout>(R.id.feed_back_layout_1).visibility =
                     View.GONE
                 target.findViewById<LinearLayout>(R.id.feed_back_layout_2).visibility =
                     View.VISIBLE
             }
             // Opens the colour tool on top of the tools main screen without finishing it, so
             // going back returns there.
             2 -> {
                 target as PicToolsMainActivity
                 target.startActivity(
                     Intent(
                         target,
                         PICColorActivity::class.java
                     )
                 )
             }
             // Same pattern for settings: the about page opens on top, and settings stays in the
             // back stack.
             3 -> {
                 target as PicToolsSettingActivity
                 target.startActivity(
                     Intent(
                         target,
                         AboutToolActivity::class.java
                     )
                 )
             }
             4 -> {
                 target as PictureGreyActivity
                 // With no bitmap chosen, an error tip appears and no work starts. Otherwise
                 // loading is shown first and the work runs on a new thread.
                 if (target.selectedBitmap == null) {
                     val tip = Alerter.create(target)
                     tip.setTitle(R.string.温馨提示)
                     tip.setText(R.string.请先选择图片)
                     tip.setBackgroundColorInt(target.resources.getColor(R.color.error))
                     tip.show()
                 } else {
                     // The loading dialog goes up on the UI thread before the worker starts, so it
                     // shows before any result can arrive.
                     DialogUtils.showLoading(target)
                     // ActionRunnable gets the grey activity and kind 6. The thread reference is
                     // not kept, so nothing here can join or cancel the work.
                     val thread = Thread(ActionRunnable(target, 6))
                     thread.start()
                 }
             }
             // AdManager.show gets the hide activity and a PickFirstCallback made from it, and the
             // picking step continues through that callback, not here.
             5 -> {
                 target as PictureHideActivity
                 AdManager.show(target, PictureHideActivity.PickFirstCallback(target))
             }
             6 -> {
                 target as PicturePixelActivity
                 // Same guard as the grey branch: nothing is processed until a bitmap is selected.
                 if (target.selectedBitmap == null) {
                     val tip = Alerter.create(target)
                     tip.setTitle(R.string.温馨提示)
                     tip.setText(R.string.请先选择图片)
                     tip.setBackgroundColorInt(target.resources.getColor(R.color.error))
                     tip.show()
                 } else {
                     DialogUtils.showLoading(target)
                     // createOutputFile runs on the UI thread before the worker starts, so the
                     // output file exists as an object before any processing begins.
                     val outputFile = target.createOutputFile()
                     // The seek bar's progress is read once here, so moving it during the run has
                     // no effect on this run.
                     target.PixelateThread(
                         target.resultHandler,
                         target.sourceImage,
                         outputFile,
                         target.binding.seekBar.progress
                     )
                         .start()
                 }
             }
             // Same ad gate as the hide branch. BlurUnlockCallback calls pickImage on the blur
             // activity once the ad closes.
             7 -> {
                 target as ToolsPictureBlurActivity
                 AdManager.show(target, BlurUnlockCallback(target))
             }
             // Watermark colour picker. It uses the same builder settings as the colour tool
             // branch, with ok_txt and cancel_txt labels and a CallbackAdapter of kind 4 as the
             // confirm target. colorPicker.build() takes the place of the inline layout steps.
             8 -> {
                 target as ToolsWaterMarkActivity
                 val context = view.context
                 val colorPicker = ColorPickerDialogBuilder(context)
                 val title = target.getString(R.string.shuiying_color)
                 colorPicker.builder.setTitle(title)
                 // The first slot takes the watermark's current textColor, so the picker opens on
                 // the colour the text has now.
                 colorPicker.initialColors[0] = target.textColor
                 val renderer = ColorWheelRendererBuilder.getRenderer(1)
                 colorPicker.colorPickerView.setRenderer(renderer)
                 colorPicker.colorPickerView.setDensity(12)
                 // The shared listener is added to a fresh view on each click, as in the colour
                 // tool branch.
                 colorPicker.colorPickerView.colorSelectedListeners.add(NoOpColorListener.INSTANCE)
                 val okText = target.getString(R.string.ok_txt)
                 val adapter = CallbackAdapter(target, 4)
                 colorPicker.builder.setPositiveButton(okText, ColorPickConfirmListener(colorPicker, adapter))
                 val cancelText = target.getString(R.string.cancel_txt)
                 colorPicker.builder.setNegativeButton(cancelText, NoOpDialogClickListener.INSTANCE)
                 colorPicker.isColorEditEnabled = true
                 colorPicker.isAlphaSliderEnabled = false
                 colorPicker.colorPickerView.setColorEditTextColor(target.resources.getColor(
                     R.color.editTextColor))
                 // All settings above are applied before build() is called.
                 colorPicker.build().show()
             }
             // Image-to-PDF activity. The preference key is read with default false, so until it
             // is stored the branch always goes to the request.
             9 -> {
                 target as ImageToPdfActivity
                 // If the preference flag is set and write permission is still not granted, only a
                 // long toast is shown and no request is made.
                 if (AppPreferences.preference.getBoolean("isGetFilePremiss", false) && PermissionCompat.checkSelfPermission(
                         target, "android.permission.WRITE_EXTERNAL_STORAGE"
                     ) != PackageManager.PERMISSION_GRANTED
                 ) {
                     Toast.makeText(
                         target,
                         "获取本地文件权限被拒绝，请到设置页面开启权限", Toast.LENGTH_LONG
                     ).show()
                 } else {
                     // Reached when the flag is false or write permission is already granted. One
                     // request asks for write and read storage together, and its outcome goes to a
                     // PermissionResultCallback built on the same activity.
                     val request = PermissionRequestBuilder(target).permissions(
                         "android.permission.WRITE_EXTERNAL_STORAGE",
                         "android.permission.READ_EXTERNAL_STORAGE"
                     )
                     // The reason is explained before the system prompt. Permanent denial is
                     // forwarded to settings through the second callback.
                     request.explainReasonBeforeRequest = true
                     request.explainReasonCallback = ExplainReasonCallback(target)
                     request.forwardToSettingsCallback = SettingsForwardCallback(target)
                     request.request(PermissionResultCallback(target))
                 }
             }
             10 -> {
                 target as ImageToPdfFragment
                 // Same check as the activity branch, using the fragment's context.
                 if (AppPreferences.preference.getBoolean("isGetFilePremiss", false) && PermissionCompat.checkSelfPermission(
                         target.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE"
                     ) != PackageManager.PERMISSION_GRANTED
                 ) {
                     // requireContext throws IllegalStateException when the fragment is not
                     // attached, so both the check and the toast need an attached fragment.
                     Toast.makeText(
                         target.requireContext(),
                         "获取本地文件权限被拒绝，请到设置页面开启权限", Toast.LENGTH_LONG
                     ).show()
                 } else {
                     val request = PermissionRequestBuilder(target).permissions(
                         "android.permission.WRITE_EXTERNAL_STORAGE",
                         "android.permission.READ_EXTERNAL_STORAGE"
                     )
                     request.explainReasonBeforeRequest = true
                     request.explainReasonCallback = ExplainReasonCallback(target)
                     request.forwardToSettingsCallback = SettingsForwardCallback(target)
                     // Only the result callback differs from the activity branch:
                     // FragmentPermissionResultCallback receives the outcome, while the reason and
                     // settings callbacks take the fragment itself.
                     request.request(FragmentPermissionResultCallback(target))
                 }
             }
             11 -> {
                 target as PdfToImageFragment
                 // With no PDF chosen, the click does nothing.
                 if (target.pdfUri != null) {
                     // `activity!!` throws if the fragment is detached when clicked.
                     if (target.activity!!.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") !=
                         PackageManager.PERMISSION_GRANTED
                     ) {
                         // Conversion starts only if permission is already granted. Otherwise this
                         // click just requests it with code 100.
                         target.requestPermissions(
                             arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                             100
                         )
                     } else {
                         // ConvertTask is created against the fragment and started with execute().
                         // When permission was requested instead, the answer reaches the
                         // fragment's onRequestPermissionsResult with code 100, and this click has
                         // no further part in it.
                         target.ConvertTask().execute()
                     }
                 }
             }
             12 -> {
                 target as SaveEndActivity
                 // Save-end screen. resultImageView!! throws if the view is not set, and imagePath
                 // is typed non-null.
                 val imageView: ImageView = target.resultImageView!!
                 val pathName: String = target.imagePath
                 val options = BitmapFactory.Options()
                 // With bounds-only decoding, decodeFile returns no bitmap and only fills outWidth
                 // and outHeight.
                 options.inJustDecodeBounds = true
                 BitmapFactory.decodeFile(pathName, options)
                 // Uses the view's measured size, so the result depends on the view having been
                 // measured already.
                 val width = imageView.measuredWidth
                 val height = imageView.measuredHeight
                 val outHeight = options.outHeight
                 val outWidth = options.outWidth
                 // Doubles the sample size while half the image still covers the view.
                 var sampleSize = 1
                 // Only an image larger than the view in some dimension is sampled. One that
                 // already fits decodes at full size with sampleSize 1.
                 if (outHeight > height || outWidth > width) {
                     val halfHeight = outHeight / 2
                     val halfWidth = outWidth / 2
                     // Example: a 4000x3000 image in a 1000x750 view gives halves of 2000x1500.
                     // Size 1 passes (1500>=750, 2000>=1000), size 2 passes (750>=750,
                     // 1000>=1000), size 4 fails, so it decodes at 1/4, which is 1000x750.
                     while (halfHeight / sampleSize >= height && halfWidth / sampleSize >= width) {
                         sampleSize *= 2
                     }
                 }
                 // inSampleSize divides each side, so a size of 4 keeps one sixteenth of the
                 // pixels.
                 options.inSampleSize = sampleSize
                 // Must be reset before the real decode, or no pixels are loaded.
                 options.inJustDecodeBounds = false
                 imageView.setImageBitmap(BitmapFactory.decodeFile(pathName, options))
                 // The bitmap is read back from the drawable that setImageBitmap just installed,
                 // which is a BitmapDrawable wrapping the decoded image.
                 val drawable = imageView.drawable as BitmapDrawable
                 val bitmap: Bitmap = drawable.bitmap
                 // The decode above runs on the UI thread before the loading dialog appears, and
                 // only the later work moves to the thread.
                 DialogUtils.showLoading(target)
                 // The decoded bitmap is handed to a background thread after the loading indicator
                 // is shown.
                 val thread = Thread(TaskRunnable(target, bitmap, 9))
                 thread.start()
             }
             13 -> {
                 target as SettingDialog
                 // The callback is optional, and the dialog is dismissed either way.
                 if (target.callback != null) {
                     target.callback!!.onConfirm()
                 }
                 target.dismiss()
             }
             14 -> {
                 target as CardScanActivity
                 // The camera opens directly only once permission is agreed. Otherwise the
                 // permission dialog is shown and given its callback.
                 if (target.isPermissionAgreed) {
                     target.openCamera()
                 } else {
                     val dialog = CameraPermissionDialog(target, R.style.dialog)
                     dialog.show()
                     // Assigning the callback after show() is still in time, because the dialog's
                     // buttons can only be tapped after this click handler has returned.
                     dialog.callback = CameraPermissionCallback(target)
                 }
             }
             // Finishes the camera screen, so the screen beneath it in the back stack shows again.
             15 -> {
                 target as NewCameraMagnifygActivity
                 target.finish()
             }
             // The spyglass activity's takePhoto does all of the capture, and the click adds
             // nothing else.
             16 -> {
                 target as SpyglassToolsActivity
                 target.takePhoto()
             }
             // Closes the clipboard dialog, and nothing else is tied to this code.
             17 -> {
                 target as ClipboardDialog
                 target.dismiss()
             }
             18 -> {
                 target as ImageSourceFragment
                 // A null or empty selection shows a short toast instead of loading.
                 if (target.selectedItems != null && target.selectedItems!!.size > 0) {
                     // The null check runs first, so this !! does not throw. false is the only
                     // argument this branch passes.
                     target.deleteOrRecoverSelected(false)
                 } else {
                     Toast.makeText(target.requireContext(), "请至少选中一个文件", Toast.LENGTH_SHORT).show()
                 }
             }
             // Image details: this code always calls saveOrDelete with false.
             19 -> {
                 target as ImgDetailsActivity
                 target.saveOrDelete(false)
             }
             // The style and sources screens close with finish(), the same way as the camera
             // branch.
             20 -> {
                 target as PicStyleActivity
                 target.finish()
             }
             21 -> {
                 target as SDSourcesActivity
                 target.finish()
             }
             // Video details: recoverOrDelete gets true plus the fixed tag video_del.
             22 -> {
                 target as VideoDetailsActivity
                 target.recoverOrDelete(true, "video_del")

             }
             // Goes through onBackPressed rather than finish(), so any back handling the avatar
             // activity overrides also runs.
             23 -> {
                 target as AvatarMakeActivity
                 target.onBackPressed()
             }
             // Dismisses an appcompat AlertDialog passed in as the target.
             24 -> {
                 target as AlertDialog
                 target.dismiss()
             }
             25 -> {
                 // paletteView!! throws if the drawing screen has no palette view.
                 val paletteView = (target as DrawActivity).paletteView!!
                 // Searches a fixed array; the result is never read.
                 val bounds = intArrayOf(6, 8)
                 if (4 >= bounds[0] && 4 <= bounds[1]) {
                     var low = 0
                     var high = 1
                     while (low <= high) {
                         val mid = (low + high) / 2
                         if (bounds[mid] > 4) {
                             high = mid - 1
                             continue
                         }
                         if (bounds[mid] < 4) {
                             low = mid + 1
                         }
                     }
                 }
                 // A null list counts as zero drawings, so undo does nothing.
                 val drawingList = paletteView.drawingList
                 var count = 0
                 if (drawingList != null) {
                     count = drawingList.size
                 }
                 if (count > 0) {
                     // Undo moves the last drawing to `removedList` instead of discarding it, then
                     // marks the view dirty, redraws, and notifies the listener if present.
                     val drawing = paletteView.drawingList.removeAt(count - 1)
                     paletteView.removedList.add(drawing)
                     paletteView.isDirty = true
                     paletteView.reDraw()
                     val callback = paletteView.callback
                     // callback is copied to a local first, so the null check and the call see the
                     // same object.
                     if (callback != null) {
                         callback.onUndoRedoStatusChanged()
                     }
                 }
             }
             26 -> {
                 target as MetalDetectionActivity
                 target.onBackPressed()
             }
             27 -> {
                 target as ScreenActivity
                 // The steps are checked from highest to lowest so one click advances exactly one
                 // step. In ascending order a single click at step 0 would run through every
                 // colour and finish. Step 3 finishes without incrementing.
                 if (target.colorStep == 3) {
                     target.finish()
                 }
                 // From step 0, four clicks show green, blue and white, then finish. A value above
                 // 3 matches no check, so the click does nothing.
                 if (target.colorStep == 2) {
                     target.screenView!!.setBackgroundColor(Color.WHITE)
                     target.colorStep++
                 }
                 if (target.colorStep == 1) {
                     target.screenView!!.setBackgroundColor(Color.BLUE)
                     target.colorStep++
                 }
                 if (target.colorStep == 0) {
                     target.screenView!!.setBackgroundColor(Color.GREEN)
                     target.colorStep++
                 }
             }
             28 -> {
                 target as SpecialTextActivity
                 // The cast matches the ClipboardManager that CLIPBOARD_SERVICE returns, and
                 // setting the primary clip replaces what was on the clipboard.
                 val clipboard =
                     view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                 // `resultText!!` throws if the view is missing. The clip is plain text under the
                 // label "clipboard".
                 clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", target.resultText!!.text.toString()))
                 // The view's context is cast to Activity, so this needs a view hosted directly in
                 // an activity.
                 val tip = Alerter.create(view.context as Activity)
                 tip.setTitle("复制成功")
                 tip.setText("已成功将内容复制到剪切板")
                 // R.color.success as the background marks the tip as a success, the counterpart
                 // of the error tips in the image branches.
                 tip.setBackgroundColorInt(target.resources.getColor(R.color.success))
                 tip.show()
             }
             else->{
                 // Same confirm-then-dismiss pattern as the SettingDialog branch.
                 target as ShareDialog
                 // onConfirm runs before dismiss, so the callback still sees an open dialog.
                 if (target.callback != null) {
                     target.callback!!.onConfirm()
                 }
                 target.dismiss()
             }
        }

    }
}
