/*
 * Routes a click to one of many screen-specific actions, picked by the integer fixed at
 * construction, so one listener class can serve buttons on many activities, fragments and dialogs.
 * Each branch works only on its own target: it closes it, starts another activity, shows an ad,
 * alert, dialog or color picker, copies text, asks for storage permissions, cycles a camera flash
 * mode, undoes a drawing stroke or builds styled text. The listener keeps no state between clicks,
 * so every effect lands on the target object. Any action number outside the explicit branches runs
 * the settings-fragment branch.
 */
package app.click

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.Toast
import com.tapadoo.alerter.Alerter
import androidx.activity.LowPolySaveTask
import androidx.appcompat.app.AppCompatDialog
import app.camera.CallbackHandler
import app.pdfconvert.PdfToImageFragment
import app.pdfconvert.PermissionResultListener
import app.dialog.ClipboardDialog
import app.scan.ImageSourceFragment
import app.settings.AboutFragment
import app.settings.SettingsFragment
import app.share.ShareDialog
import app.util.AdManager
import app.util.AppPreferences
import app.util.DialogUtils
import app.util.SettingDialog
import com.flask.colorpicker.builder.ColorPickerConfirmListener
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.flask.colorpicker.renderer.ColorWheelRendererBuilder
import com.ralrobex.pic_toolslibrary.ColorPictureActivity
import com.ralrobex.pic_toolslibrary.PicFeedBackActivity
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity
import com.ralrobex.pic_toolslibrary.PicToolsSettingActivity
import com.ralrobex.pic_toolslibrary.PictureGreyActivity
import com.ralrobex.pic_toolslibrary.PictureHideActivity
import com.ralrobex.pic_toolslibrary.PictureLowPolyActivity
import com.ralrobex.pic_toolslibrary.PicturePixelActivity
import com.ralrobex.pic_toolslibrary.PictureTextActivity
import com.ralrobex.pic_toolslibrary.PolicyToolsActivity
import com.ralrobex.pic_toolslibrary.ToolsPictureBlurActivity
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.ralrobex.scanlibrary.img.ImgDetailsActivity
import com.ralrobex.smalltoolslibrary.DrawActivity
import com.ralrobex.smalltoolslibrary.HistoryActivity
import com.ralrobex.smalltoolslibrary.LedActivity
import com.ralrobex.smalltoolslibrary.MorseCodeActivity
import com.ralrobex.smalltoolslibrary.QRCodeActivity
import com.ralrobex.smalltoolslibrary.SpecialTextActivity
import com.ralrobex.smalltoolslibrary.ewm.base.QrCodeSaveEndActivity
import com.ralrobex.smalltoolslibrary.weight.PaletteView
import com.valbelix.setting.AboutToolSetActivity
import com.valbelix.setting.FeedBackSettingActivity
import com.valbelix.setting.PolicyToolsSetActivity
import com.nicai.caixunhelper.R
import app.compat.PermissionCompat as PermissionChecker
import app.permission.PermissionRequestBuilder
import app.pdfconvert.ExplainReasonCallback
import app.settings.SettingsForwardCallback
import qrcolor.QRColorConfirmListener
import android.transition.AutoTransition
import android.transition.TransitionManager

/**
 * Runs one of several click actions of the tool, scan and settings screens, picked by `action`.
 * `target` is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException on click.
 */
class ToolActionClickListener(val target :Any, val action :Int): View.OnClickListener {

    /**
     * The `view` argument is used only where a branch needs a Context for a dialog or the
     * clipboard; every other branch acts on `target` alone.
     */
    override fun onClick(view: View) {
         // The branches are independent, and each runs on the UI thread that delivered the click.
         // Only branch 6 moves work onto another thread.
         when(action){
             // Branches 0, 9, 19 and 20 delegate to onBackPressed, so the target's own back
             // handling decides what happens. The plain finish branches skip that handling.
             0-> {
                 (target as ColorPictureActivity).onBackPressed()
             }
             1-> {
                 (target as PicFeedBackActivity).finish()
             }
             2-> {
                 (target as PicToolsMainActivity).apply {
                     // The activity itself serves as the Context for the explicit Intent, so the
                     // watermark screen opens on top of the current task.
                     startActivity(Intent(this, ToolsWaterMarkActivity::class.java))
                 }
             }
             3-> {
                 (target as PicToolsSettingActivity).apply {
                     val intent = Intent(this, PolicyToolsActivity::class.java)
                     // The title extra comes from a string resource, so it follows the app's
                     // locale.
                     intent.putExtra("TITLE", getString(R.string.private_url))
                     intent.putExtra("CONTENT", "")
                     startActivity(intent)
                 }
             }
             4-> {
                 (target as PictureGreyActivity).apply {
                     // The ad manager gets a callback bound to this activity, so any work after
                     // the ad runs inside that callback, not here.
                     AdManager.show(this, PictureGreyActivity.AdCallback(this))
                 }
             }
             5-> {
                 (target as PictureHideActivity).apply {
                     AdManager.show(this, PictureHideActivity.PickSecondCallback(this))
                 }
             }
             6-> {
                 (target as PictureLowPolyActivity).apply {
                     // With no bitmap loaded, the branch only shows an alert using the error color
                     // and starts no saving.
                     if (bitmap == null) {
                         val tipDialog = Alerter.create(this)
                         tipDialog.setTitle("")
                         tipDialog.setText("请先选择或者生成图片")
                         tipDialog.setBackgroundColorInt(resources.getColor(R.color.error))
                         tipDialog.show()
                     } else {
                         // The loading dialog is shown first, then the save task runs on a new
                         // plain Thread so the UI thread is not blocked. Closing the dialog is
                         // left to the task or its callbacks.
                         DialogUtils.showLoading(this)
                         val task = LowPolySaveTask(this, 5)
                         val thread = Thread(task)
                         thread.start()
                     }
                 }
             }
             7-> {
                 (target as PicturePixelActivity).apply {
                     AdManager.show(this, PicturePixelActivity.AdCallback(this))
                 }
             }
             8-> {
                 (target as PictureTextActivity).apply {
                     // The picker starts from the activity's current selectedColor. The chosen
                     // color goes back through a CallbackHandler built with this activity and the
                     // code 6.
                     val builder = ColorPickerDialogBuilder(view.getContext())
                     builder.builder.setTitle(getString(R.string.背景颜色))
                     builder.initialColors[0] = selectedColor
                     builder.colorPickerView.setRenderer(ColorWheelRendererBuilder.getRenderer(1))
                     builder.colorPickerView.setDensity(12)
                     builder.colorPickerView.colorChangedListeners.add(NoOpColorListener.INSTANCE)
                     builder.builder.setPositiveButton(getString(R.string.确定), ColorPickerConfirmListener(builder, CallbackHandler(this, 6)))
                     builder.builder.setNegativeButton(getString(R.string.取消), NoOpDialogClickListener.INSTANCE)
                     // The lightness slider is shown and the alpha slider hidden, so only opaque
                     // colors can be picked here.
                     builder.lightnessSliderEnabled = true
                     builder.alphaSliderEnabled = false
                     builder.colorPickerView.setColorEditTextColor(getResources().getColor(R.color.editTextColor))
                     builder.build().show()
                 }
             }
             9-> {
                 (target as ToolsPictureBlurActivity).onBackPressed()
             }
             10-> {
                 (target as ToolsWaterMarkActivity).apply {
                     // The watermark action runs through an ad first, and WaterMarkUnlockCallback
                     // receives control afterwards.
                     AdManager.show(this, WaterMarkUnlockCallback(this))
                 }
             }
             11-> {
                 (target as PdfToImageFragment).apply {
                     val preference = AppPreferences.preference
                     // A 0 from checkSelfPermission means PERMISSION_GRANTED. The toast appears
                     // only when the stored flag is true and write access is still missing; in
                     // every other case a new request is made.
                     if (preference.getBoolean("isGetFilePremiss", false)
                         && PermissionChecker.checkSelfPermission(f0(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                         Toast.makeText(f0(), "获取本地文件权限被拒绝，请到设置页面开启权限", Toast.LENGTH_LONG).show()
                     } else {
                         // Write and read storage permissions are requested together. The reason
                         // is explained before asking, a settings-forward callback covers
                         // permanent denial, and PermissionResultListener gets the final result.
                         val request = PermissionRequestBuilder(this)
                             .permissions("android.permission.WRITE_EXTERNAL_STORAGE",
                                 "android.permission.READ_EXTERNAL_STORAGE")
                         request.explainReasonBeforeRequest = true
                         request.explainReasonCallback = ExplainReasonCallback(this)
                         request.forwardToSettingsCallback = SettingsForwardCallback(this)
                         request.request(PermissionResultListener(this))
                     }
                 }
             }
             12-> {
                 (target as SettingDialog).apply {
                     // The confirm callback may be null; then the dialog just closes. When it
                     // exists, it runs before dismiss, while the dialog is still showing.
                     callback?.onConfirm()
                     dismiss()
                 }
             }
             13-> {
                 (target as NewCameraMagnifygActivity).apply {
                     // Cycle the flash mode and update the switch icon
                     when (flashMode) {
                         0 -> {
                             flashMode = 2
                             findViewById<ImageButton>(R.id.flash_switch_button).setImageResource(R.drawable.stop_flash)
                         }
                         1 -> {
                             flashMode = 0
                             findViewById<ImageButton>(R.id.flash_switch_button).setImageResource(R.drawable.auto_flash)
                         }
                         2 -> {
                             flashMode = 1
                             findViewById<ImageButton>(R.id.flash_switch_button).setImageResource(R.drawable.open_flash)
                         }
                     }
                     applyFlashMode()
                 }
             }
             14-> {
                 (target as SpyglassToolsActivity).finish()
             }
             15-> {
                 (target as ClipboardDialog).apply {
                     // The clipboard gets the dialog's `content` through the legacy setText call,
                     // which replaces the current primary clip.
                     val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                     (clipboard as ClipboardManager).setText(content)
                     Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
                 }
             }
             16-> {
                 (target as ImageSourceFragment).apply {
                     // Empty and null selections are both rejected with a toast. A non-empty one
                     // is passed to deleteOrRecoverSelected with true.
                     val files = selectedItems
                     if (files != null && files.size > 0) {
                         deleteOrRecoverSelected(true)
                     } else {
                         Toast.makeText(f0(), "请至少选中一个文件", Toast.LENGTH_SHORT).show()
                     }
                 }
             }
             17-> {
                 (target as ImgDetailsActivity).apply {
                     // With no current image the click does nothing.
                     if (currentImage != null) {
                         saveOrDeleteImage(true)
                     }
                 }
             }
             18-> {
                 (target as DrawActivity).paletteView.apply {
                     val noun: Array<Int> = arrayOf(2,3)
                     for( x in noun.size downTo 0){
                         for( i in 0 until (x-1)){
                             if(noun[i]>noun[i+1]){
                                 var temp = noun[i]
                                 noun[i] = noun[i+1]
                                 noun[i+1] = temp
                             }
                         }
                     }
                     // A null drawingList counts as zero strokes, so undoing on an empty or
                     // missing list changes nothing.
                     val count: Int = if (drawingList == null) { 0 } else { drawingList.size }
                     if (count > 0) {
                         // Undo takes the newest stroke off the end of drawingList and keeps it in
                         // removedList, so a redo can restore it. For example, with 3 strokes,
                         // index 2 moves and hasDrawing stays true.
                         val stroke: PaletteView.DrawingInfo = drawingList.removeAt(count - 1)
                         // removedList is created the first time it is needed, with a starting
                         // capacity of 20, which is not a limit.
                         if (removedList == null) { removedList = ArrayList(20) }
                         // When count is 1, the last stroke has just been removed, so the view
                         // marks itself as empty before redrawing.
                         if (count == 1) { this.hasDrawing = false }
                         removedList.add(stroke)
                         this.reDraw()
                         // The callback is read into a local before the null check, so the same
                         // reference is both checked and called. It tells listeners that undo or
                         // redo availability may have changed.
                         val listener: PaletteView.Callback? = callback
                         if (listener != null) { listener.onUndoRedoStatusChanged() }
                     }
                 }
             }
             19-> {
                 (target as HistoryActivity).onBackPressed()
             }
             20-> {
                 (target as LedActivity).onBackPressed()
             }
             21-> {
                 (target as MorseCodeActivity).apply {
                     // The text is copied as a plain-text ClipData labelled "clipboard" and
                     // becomes the new primary clip.
                     val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                     val clip = ClipData.newPlainText("clipboard", binding.resultText.text.toString())
                     clipboard.setPrimaryClip(clip)
                     // Alerter needs an Activity, so the cast throws ClassCastException if the
                     // clicked view's context is not one.
                     val tipDialog = Alerter.create(view.context as Activity)
                     tipDialog.setTitle("")
                     tipDialog.setText("已成功将内容复制到剪切板")
                     tipDialog.setBackgroundColorInt(getResources().getColor(R.color.success))
                     tipDialog.show()
                 }
             }
             22-> {
                 (target as QRCodeActivity).apply {
                     // The foreground color string goes through Color.parseColor, which throws
                     // IllegalArgumentException for a string it cannot read.
                     val builder = ColorPickerDialogBuilder.with(view.context)
                     builder.setTitle(getString(R.string.前景颜色))
                     builder.initialColor(Color.parseColor(foregroundColor))
                     builder.wheelType(1)
                     builder.density(12)
                     builder.setOnColorSelectedListener(NoOpColorListener.INSTANCE)
                     // The chosen color goes back to this activity through QRColorConfirmListener
                     // with the code 0. The negative button does nothing beyond closing the
                     // dialog.
                     builder.setPositiveButton(getString(R.string.确定), QRColorConfirmListener(this, 0))
                     builder.setNegativeButton(getString(R.string.取消), NoOpDialogClickListener.INSTANCE)
                     builder.showLightnessSlider(true)
                     builder.showAlphaSlider(false)
                     getResources().getColor(R.color.editTextColor)
                     builder.showColorEdit(true)
                     builder.build().show()
                 }
             }
             // Any AppCompatDialog subclass works here, because the branch only dismisses it.
             23-> {
                 (target as AppCompatDialog).dismiss()
             }
             24-> {
                 (target as SpecialTextActivity).apply {
                     // Blank input shows an error on the input layout and leaves the result area
                     // as it was.
                     if (TextUtils.isEmpty(inputEdit.text.toString())) {
                         inputLayout.error = getString(R.string.请输入文本内容)
                         inputLayout.isErrorEnabled = true
                     } else {
                         // The delayed transition must start before the visibility change so that
                         // AutoTransition animates the result layout into view.
                         TransitionManager.beginDelayedTransition(rootLayout, AutoTransition())
                         resultLayout.visibility = View.VISIBLE
                         try {
                             // Each style is tested with its own if, not else-if, so exactly one
                             // label can match. If none matches, resultText keeps its old value.
                             if (styleText.text.toString() == "下划线") {
                                 // Replacing the empty string inserts the mark before every
                                 // character and once at the end. For example, "ab" becomes mark,
                                 // a, mark, b, mark.
                                 resultText.text = inputEdit.text.toString().replace("","\u0332");
                             }
                             if (styleText.text.toString() == "上划线") {
                                 resultText.text = inputEdit.text.toString().replace("","\u0305");
                             }
                             if (styleText.text.toString() == "花朵") {
                                 // This style only puts a flower symbol in front of the text and
                                 // leaves the characters themselves unchanged.
                                 resultText.text = "❀" + inputEdit.text.toString();
                             }
                             if (styleText.text.toString() == "圆环") {
                                 // Two combining characters are inserted at every position, as in
                                 // the single-mark styles.
                                 resultText.text = inputEdit.text.toString().replace("","\u20d8\u20d8");
                             }
                             if (styleText.text.toString() == "波浪线") {
                                 resultText.text = inputEdit.text.toString().replace("","\u0330");
                             }
                             if (styleText.text.toString() == "双下划线") {
                                 resultText.text = inputEdit.text.toString().replace("","\u0333");
                             }
                             if (styleText.text.toString() == "删除线") {
                                 // Eight copies of the combining character go into every gap,
                                 // which makes the stroke denser than the single-mark styles.
                                 resultText.text = inputEdit.text.toString().replace("","\u0336\u0336\u0336\u0336\u0336\u0336\u0336\u0336");
                             }
                             if (styleText.text.toString() == "爱心") {
                                 // Spaces are removed after the insertion. For example, "a b"
                                 // first becomes "❤a❤ ❤b❤" and ends as "❤a❤❤b❤".
                                 resultText.text = inputEdit.text.toString().replace("","❤").replace(" ", "");
                             }
                             if (styleText.text.toString() == "爆炸") {
                                 // Four copies of the combining character are inserted at every
                                 // position.
                                 resultText.text = inputEdit.text.toString().replace("","\u0489\u0489\u0489\u0489");
                             }
                             if (styleText.text.toString() == "音符") {
                                 // As with the heart style, spaces are dropped after inserting ♪
                                 // everywhere, then one ♫ is added at the end. For example, "ab"
                                 // becomes "♪a♪b♪♫".
                                 resultText.text = inputEdit.text.toString().replace("","♪").replace(" ", "")+"♫";
                             }
                         } catch (e: Exception) {

                         }

                     }
                 }
             }
             25-> {
                 (target as QrCodeSaveEndActivity).finish()
             }
             26-> {
                 (target as ShareDialog).apply {
                     // Same confirm-then-dismiss order as the settings dialog branch. A null
                     // callback only closes the dialog.
                     callback?.onConfirm()
                     dismiss()
                 }
             }
             27-> {
                 (target as AboutFragment).apply {
                     // The feedback screen is opened from the context that f0() returns, not from
                     // the fragment itself.
                     startActivity(Intent(f0(), FeedBackSettingActivity::class.java))
                 }
             }
             28-> {
                 (target as PolicyToolsSetActivity).finish()
             }
             else-> {
                 (target as SettingsFragment).apply {
                     // This branch catches every action number not listed above, including
                     // negative ones. Its target must therefore be a SettingsFragment, or the cast
                     // fails on click.
                     val intent = Intent(f0(), AboutToolSetActivity::class.java)
                     f0().startActivity(intent)
                 }
             }
         }
    }
}
