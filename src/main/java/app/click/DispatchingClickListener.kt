/*
 * Runs one of many screen actions from a single View.OnClickListener, choosing the action by
 * caseId and casting target to the activity, fragment, dialog or date picker that action expects.
 * The listener keeps no state of its own. Each case reads from and writes to fields, bindings and
 * views on target. Most cases either check input and show an alert, toast or field error and stop,
 * or start another activity, close the current screen, or start a background task that carries on
 * after onClick returns. Cases 8 and 22 pass their own case numbers to DeferredTask and
 * CaptureTask.
 */
package app.click

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.DeferredTask
import app.camera.CaptureTask
import com.flask.colorpicker.QRColorDialogBuilder
import com.ralrobex.pic_toolslibrary.CaptureScanActivity
import com.ralrobex.pic_toolslibrary.PCCompressActivity
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity
import com.ralrobex.pic_toolslibrary.PicToolsSettingActivity
import com.ralrobex.pic_toolslibrary.PictureGreyActivity
import com.ralrobex.pic_toolslibrary.PictureHideActivity
import com.ralrobex.pic_toolslibrary.PictureLowPolyActivity
import com.ralrobex.pic_toolslibrary.PicturePixelActivity
import com.ralrobex.pic_toolslibrary.PictureSketchActivity
import com.ralrobex.pic_toolslibrary.PictureTextActivity
import com.ralrobex.pic_toolslibrary.PolicyToolsActivity
import com.ralrobex.pic_toolslibrary.pdf.PdfToImageActivity
import com.ralrobex.scanlibrary.camera.BodyScanDetailsActivity
import com.ralrobex.scanlibrary.camera.NewAlbumActivity
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.ralrobex.scanlibrary.img.ImgDetailsActivity
import com.ralrobex.scanlibrary.img.VideoDetailsActivity
import com.ralrobex.smalltoolslibrary.Led1Activity
import com.ralrobex.smalltoolslibrary.Led2Activity
import com.ralrobex.smalltoolslibrary.LedActivity
import com.ralrobex.smalltoolslibrary.MorseCodeActivity
import com.ralrobex.smalltoolslibrary.QRCodeActivity
import com.ralrobex.smalltoolslibrary.SpecialTextActivity
import com.ralrobex.smalltoolslibrary.ewm.base.QrCodeSaveEndActivity
import com.valbelix.setting.AboutToolSetActivity
import com.valbelix.setting.FeedBackSettingActivity
import com.valbelix.setting.PolicyToolsSetActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.nicai.caixunhelper.R
import dialog.CommonDialog
import lowpoly.LowPolyTask
import app.policy.PolicyConstants
import qrcolor.QRColorConfirmListener
import app.image.QrCodeSaver
import app.settings.BaseSettingFragment
import app.settings.PrivacySettingFragment
import app.settings.SettingsFragment
import app.settings.ToolSettingFragment
import app.settings.ToolSettingFragment4
import android.transition.AutoTransition
import android.transition.TransitionManager
import com.tapadoo.alerter.Alerter
import app.util.DialogUtils
import util.FileOpener

// One click listener shared by many screens; caseId selects the action to run on target.
class DispatchingClickListener(val target: Any, val caseId: Int) : View.OnClickListener {
    /**
     * Each branch casts target to one fixed type, so a caseId paired with the wrong target throws
     * ClassCastException on click. Any caseId not listed falls to the else branch and is cast to
     * MaterialDatePicker.
     */
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                // Closes the scan screen without passing any result back.
                val t = target as CaptureScanActivity
                t.finish()
            }
            1 -> {
                val t = target as PCCompressActivity
                // A missing bitmap means no picture has been chosen yet. The return stops the
                // compress step below from running, and the bitmap!! reads below depend on this
                // check.
                if (t.bitmap == null) {
                    val dialog = Alerter.create(t)
                    dialog.setTitle(R.string.warm_tips)
                    dialog.setText(R.string.please_select_pic)
                    dialog.setBackgroundColorInt(t.resources.getColor(R.color.error))
                    dialog.show()
                    return
                }

                // Any exception in this block shows the save-failed tip. A failure partway can leave
                // the preview, size text, dialog and file opener half-updated.
                try {

                    val srcName = t.sourceFile.name
                    // The compressed image keeps the bitmap's own width and height as its maximum,
                    // so only the seek-bar quality and the JPEG format change the file. For
                    // example, a 4000x3000 bitmap at progress 70 is written as a 4000x3000 JPEG at
                    // quality 70.
                    val compressTask = PCCompressActivity.CompressTask(t, null)
                    compressTask.maxWidth = t.bitmap!!.width.toFloat()
                    compressTask.maxHeight = t.bitmap!!.height.toFloat()
                    compressTask.quality = t.binding.qualitySeekBar.progress
                    compressTask.compressFormat = Bitmap.CompressFormat.JPEG
                    // The output keeps the source file's name in a fixed folder, so compressing a
                    // picture with the same name again writes to that same path.
                    compressTask.fileName = srcName
                    compressTask.destinationPath = t.getFilesDir().absolutePath + "/toolsbox/compress/"
                    val compressedFile = compressTask.compress(t.sourceFile)
                    // outputFile is set before the preview and size text read it, so both show the
                    // compressed file and not the source.
                    t.outputFile = compressedFile
                    t.binding.previewImage.setImageBitmap(
                        BitmapFactory.decodeFile(
                            compressedFile.absolutePath
                        )
                    )
                    // formatSize is given the byte length of the compressed file, not of the
                    // original.
                    t.binding.sizeText.text =
                        String.format("Size : %s", t.formatSize(t.outputFile.length()))
                    val dialog = Alerter.create(t)
                    dialog.setTitle(R.string.quality_success)
                    dialog.setText(
                        t.getString(R.string.save_to) + t.getFilesDir().absolutePath + "/toolsbox/compress/" + srcName
                    )
                    dialog.setBackgroundColorInt(t.resources.getColor(R.color.success))
                    dialog.show()
                    // The FileOpener is created on first use and reused on later clicks. It opens
                    // the compress folder with an image MIME filter, not the single new file.
                    if (t.fileOpener == null) {
                        t.fileOpener = FileOpener(t)
                    }
                    t.fileOpener!!
                        .open(t.getFilesDir().absolutePath + "/toolsbox/compress/", "image/*")
                } catch (e: Exception) {
                    val dialog = Alerter.create(t)
                    dialog.setTitle(R.string.warm_tips)
                    dialog.setText(R.string.clickb_save_failed)
                    dialog.setBackgroundColorInt(t.resources.getColor(R.color.error))
                    dialog.show()
                }
            }
            2 -> {
                val t = target as PicToolsMainActivity
                // Opens the system display settings screen, not a screen inside the app.
                t.startActivity(Intent(Settings.ACTION_DISPLAY_SETTINGS))
            }
            3 -> {
                val t = target as PicToolsSettingActivity
                val intent = Intent(t, PolicyToolsActivity::class.java)
                // An empty CONTENT extra is passed along with the title.
                intent.putExtra("TITLE", t.getString(R.string.user_url))
                intent.putExtra("CONTENT", "")
                t.startActivity(intent)

            }
            4 -> {
                val t = target as PictureGreyActivity
                // Uses the activity's back handling, so any override of onBackPressed on that
                // screen also runs here.
                t.onBackPressed()
            }
            5 -> {
                val t = target as PictureHideActivity
                t.onBackPressed()
            }
            6 -> {
                val t = target as PictureLowPolyActivity
                // The no-picture tip uses a red background and leaves processed unchanged.
                if (t.bitmap == null) {
                    val dialog = Alerter.create(t)
                    dialog.setTitle("温馨提示")
                    dialog.setText("请先选择图片")
                    dialog.setBackgroundColorInt(Color.parseColor("#F44336"))
                    dialog.show()
                } else {
                    // After one run, processed stays true until something else resets it, so later
                    // clicks only show the green tip and do not start another LowPolyTask.
                    if (t.processed) {
                        val dialog = Alerter.create(t)
                        dialog.setTitle("温馨提示")
                        dialog.setText("请重新选择图片")
                        dialog.setBackgroundColorInt(Color.parseColor("#4caf50"))
                        dialog.show()
                    } else {
                        DialogUtils.showLoading(t)
                        LowPolyTask(t).start()
                    }
                    // processed is set on both inner branches, including the branch that only
                    // shows the tip.
                    t.processed = true
                }
            }
            7 -> {
                val t = target as PicturePixelActivity
                t.onBackPressed()
            }
            8 -> {
                val t = target as PictureSketchActivity
                if (t.bitmap == null) {
                    val dialog = Alerter.create(t)
                    dialog.setTitle(R.string.温馨提示)
                    dialog.setText(R.string.请先选择图片)
                    dialog.setBackgroundColorInt(t.resources.getColor(R.color.error))
                    dialog.show()
                } else {
                    DialogUtils.showLoading(t)
                    // The loading dialog is shown before the background thread starts, so whatever
                    // DeferredTask runs for case 9 is what ends it.
                    Thread(DeferredTask(t, 9)).start()
                }
            }
            9 -> {
                val t = target as PictureTextActivity
                // The text check runs before the bitmap check. With empty text and no picture,
                // only the field error appears and no alert is shown.
                if (TextUtils.isEmpty(t.binding.textEdit.text)) {
                    t.binding.textLayout.error = t.getString(R.string.请输入文字内容)
                    t.binding.textLayout.isErrorEnabled = true
                    return
                }
                if (t.bitmap == null) {
                    val dialog = Alerter.create(t)
                    dialog.setTitle(R.string.温馨提示)
                    dialog.setText(R.string.请先选择图片)
                    dialog.setBackgroundColorInt(t.resources.getColor(R.color.error))
                    dialog.show()
                } else {
                    DialogUtils.showLoading(t)
                    // The output file, seek-bar size, typeface and font path are read on this
                    // thread before TextRenderTask starts, so later UI changes do not affect this
                    // render.
                    val outputFile = t.createOutputFile()
                    val progress = t.binding.sizeSeekBar.progress
                    val typeface = t.typeface
                    val fontPath = t.fontPath
                    val textRenderTask = t.TextRenderTask(
                        typeface,
                        t.sourceImage,
                        outputFile,
                        fontPath,
                        t.binding.textEdit.text.toString(),
                        progress
                    )
                    textRenderTask.start()
                }
            }
            10 -> {
                val t = target as PolicyToolsActivity
                t.finish()
            }
            11 -> {
                val t = target as PdfToImageActivity
                // With no PDF chosen, the click does nothing at all, not even the toast.
                if (t.selectedPdfUri != null) {
                    Toast.makeText(t, "请稍等，正在转化中", Toast.LENGTH_SHORT).show()
                    // When write permission is missing, the request is made with code 100 and no
                    // conversion starts on this click. The toast has already been shown in both
                    // branches.
                    if (t.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        t.requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            100
                        )
                    } else {
                        t.ConvertTask().execute()
                    }
                }
            }
            12 -> {
                val t = target as BodyScanDetailsActivity
                t.finish()
            }
            13 -> {
                val t = target as NewCameraMagnifygActivity
                t.startActivity(Intent(t, NewAlbumActivity::class.java))
            }
            14 -> {
                val t = target as SpyglassToolsActivity
                // Each click steps the flash mode 0→2→1→0 and sets the matching icon. A mode
                // outside 0 to 2 is left as it is and the icon is not changed.
                when (t.flashMode) {
                    0 -> {
                        t.flashMode = 2
                        t.findViewById<ImageButton>(R.id.flash_switch_button)
                            .setImageResource(R.drawable.stop_flash)
                    }
                    1 -> {
                        t.flashMode = 0
                        t.findViewById<ImageButton>(R.id.flash_switch_button)
                            .setImageResource(R.drawable.auto_flash)
                    }
                    2 -> {
                        t.flashMode = 1
                        t.findViewById<ImageButton>(R.id.flash_switch_button)
                            .setImageResource(R.drawable.open_flash)
                    }
                }
                // The camera is bound again on every click so that the new flash mode takes
                // effect.
                t.bindCamera()
            }
            15 -> {
                val t = target as CommonDialog
                // The confirm listener is optional. The dialog is dismissed whether or not a
                // listener is set.
                if (t.confirmListener != null) {
                    t.confirmListener!!.onConfirm()
                }
                t.dismiss()
            }
            16 -> {
                val t = target as ImgDetailsActivity
                t.finish()
            }
            17 -> {
                val t = target as VideoDetailsActivity
                t.finish()
            }
            18 -> {
                val t = target as LedActivity
                // With blank text, a toast is shown and no activity starts.
                if (TextUtils.isEmpty(t.binding.textEdit.text.toString())) {
                    Toast.makeText(
                        t,
                        "请输入文本内容",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // A visible style layout picks Led1Activity, which also gets the size seek-bar
                // value as "sd". Otherwise Led2Activity is used without that extra. Both receive
                // the text, both colours and the speed value as "dx".
                val intent = if (t.binding.styleLayout.visibility == View.VISIBLE) {
                    val intent = Intent(t, Led1Activity::class.java)
                    intent.putExtra("nr", t.binding.textEdit.text.toString())
                    intent.putExtra("bjys", t.backgroundColor)
                    intent.putExtra("wzys", t.textColor)
                    intent.putExtra("sd", t.binding.sizeSeekBar.progress)
                    intent
                } else {
                    val intent = Intent(t, Led2Activity::class.java)
                    intent.putExtra("nr", t.binding.textEdit.text.toString())
                    intent.putExtra("bjys", t.backgroundColor)
                    intent.putExtra("wzys", t.textColor)
                    intent
                }
                intent.putExtra("dx", t.binding.speedSeekBar.progress)
                t.startActivity(intent)
            }
            19 -> {
                val t = target as MorseCodeActivity
                if (TextUtils.isEmpty(t.binding.inputEdit.text.toString())) {
                    t.binding.inputLayout.error = t.getString(R.string.请输入文本内容)
                    t.binding.inputLayout.isErrorEnabled = true
                    return
                }
                // The transition starts before the result layout becomes visible, so the change is
                // animated.
                TransitionManager.beginDelayedTransition(t.binding.rootLayout, AutoTransition())
                t.binding.resultLayout.visibility = View.VISIBLE
                // If encoding throws, the exception is swallowed. The result layout stays visible
                // and still shows whatever text it held before.
                try {
                    t.binding.resultText.text = MorseCodeActivity.MorseEncoder().encode(t.binding.inputEdit.text.toString())
                } catch (e: Exception) {
                }
            }
            20 -> {
                val t = target as QRCodeActivity
                // view must not be null here, because the dialog is built from the clicked view's
                // context and a null view throws.
                val builder = QRColorDialogBuilder.with(view!!.context)
                builder.showSlider = true
                builder.showInput = false
                builder.setPreviewEnabled(false)
                builder.setTitle(t.getString(R.string.背景颜色))
                // backgroundColor is a colour string that Color.parseColor accepts. parseColor
                // throws IllegalArgumentException for any other string, and nothing here catches
                // it.
                builder.setInitialColor(Color.parseColor(t.backgroundColor))
                builder.setPickerType(1)
                builder.setDensity(12)
                builder.setOnColorChangedListener(NoOpColorListener.INSTANCE)
                // QRColorConfirmListener receives the activity and 1, and the negative button does
                // nothing apart from the dialog's own handling.
                builder.setPositiveButton(t.getString(R.string.确定), QRColorConfirmListener(t, 1))
                builder.setNegativeButton(t.getString(R.string.取消), NoOpDialogClickListener.INSTANCE)
                builder.setSliderEnabled(true)
                builder.setPreviewEnabled(false)
                t.resources.getColor(R.color.editTextColor)
                builder.prepare()
                builder.create().show()
            }
            21 -> {
                val t = target as SpecialTextActivity
                TransitionManager.beginDelayedTransition(t.rootLayout, AutoTransition())
                t.inputEdit.setText("")
                t.resultLayout.visibility = View.GONE
            }
            22 -> {
                val t = target as QrCodeSaveEndActivity
                val image = t.showImage!!
                val filePath = t.savePath
                val options = BitmapFactory.Options()
                // The first decode reads only the image's width and height without loading pixels,
                // so the sample size can be chosen before the full decode.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(filePath, options)
                // The measured size is 0 when the view has not been laid out yet. With a 0 size,
                // the loop keeps doubling the sample size until the halved dimensions fall to 0.
                val reqWidth = image.measuredWidth
                val reqHeight = image.measuredHeight
                val height = options.outHeight
                val width = options.outWidth
                // Largest power-of-two sample size that keeps the bitmap at least as big as the view
                var inSampleSize = 1
                if (height > reqHeight || width > reqWidth) {
                    val halfHeight = height / 2
                    val halfWidth = width / 2
                    // Example: a 4000x3000 file in a 1000x750 view gives halves of 2000x1500. The
                    // sample size goes 1 to 2 (2000≥1000 and 1500≥750), then 2 to 4 (1000≥1000 and
                    // 750≥750), and stops at 4 (500<1000). The result decodes at 1000x750.
                    while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                        inSampleSize *= 2
                    }
                }
                options.inSampleSize = inSampleSize
                options.inJustDecodeBounds = false
                image.setImageBitmap(BitmapFactory.decodeFile(filePath, options))
                // The image is shown before the save is attempted. If QrCodeSaver.save throws, the
                // CaptureTask thread is never started and the error is only printed.
                try {
                    QrCodeSaver.save(t)
                    Thread(CaptureTask(t, image, 8)).start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            23 -> {
                val t = target as AboutToolSetActivity
                // The counter builds up across clicks and is reset when it reaches 10, so every
                // tenth click copies the ID.
                t.clickCount++
                if (t.clickCount >= 10) {
                    t.clickCount = 0
                    // androidId starts as an empty string. If the lookup throws, that empty value
                    // is still copied and shown in the toast.
                    var androidId :String? = ""
                    try {
                        androidId = Settings.System.getString(t.contentResolver, "android_id")
                    } catch (e: Throwable) {
                    }
                    val cm = t.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("Label", androidId))
                    Toast.makeText(t, "已复制到粘贴板：$androidId", Toast.LENGTH_LONG).show()
                }
            }
            24 -> {
                val t = target as FeedBackSettingActivity
                // Replaces the first feedback layout with the second. Clicking again leaves both
                // layouts unchanged.
                t.findViewById<LinearLayout>(R.id.feed_back_layout_1).visibility = View.GONE
                t.findViewById<LinearLayout>(R.id.feed_back_layout_2).visibility = View.VISIBLE
            }
            25 -> {
                val t = target as BaseSettingFragment
                // The fragment's f0() provides both the Intent's context and the activity that
                // starts the policy screen.
                val intent = Intent(t.f0(), PolicyToolsSetActivity::class.java)
                intent.putExtra("TITLE", "隐私政策")
                // Cases 25, 26 and 27 differ only in the title and in which PolicyConstants URL is
                // passed as CONTENT.
                intent.putExtra("CONTENT", PolicyConstants.privacyUrl)
                t.f0().startActivity(intent)
            }
            26 -> {
                val t = target as BaseSettingFragment
                val intent = Intent(t.f0(), PolicyToolsSetActivity::class.java)
                intent.putExtra("TITLE", "用户协议")
                intent.putExtra("CONTENT", PolicyConstants.userUrl)
                Log.d("aaaaaaaaa", "userUrl>>" + PolicyConstants.userUrl)
                t.f0().startActivity(intent)
            }
            27 -> {
                val t = target as BaseSettingFragment
                val intent = Intent(t.f0(), PolicyToolsSetActivity::class.java)
                intent.putExtra("TITLE", "用户协议")
                intent.putExtra("CONTENT", PolicyConstants.userUrl)
                t.f0().startActivity(intent)
            }
            28 -> {
                val t = target as ToolSettingFragment4
                // Finishes the activity returned by the fragment's f0(), not the fragment itself.
                t.f0().finish()
            }
            else -> {
                val t = target as MaterialDatePicker
                // The confirm button is enabled only once the date selection is complete, and this
                // is set before the picker switches mode.
                t.confirmButton.isEnabled = t.getDateSelector().isSelectionComplete()
                t.headerToggleButton.toggle()
                // inputMode toggles between 0 and 1. Any value other than 1 becomes 1.
                t.inputMode = if (t.inputMode == 1) 0 else 1
                // The content description is updated after inputMode changes, so it matches the
                // mode being switched to. The picker fragment is then started again for that mode.
                t.updateToggleContentDescription(t.headerToggleButton)
                t.startPickerFragment()
            }
        }
    }
}
