/*
 * Turns one View click into one of 29 numbered actions, picked by the integer kind given at
 * construction, with target cast to the screen, fragment or dialog that kind expects. Most kinds
 * close an activity, go back, start another activity or call one method on the target. A few do
 * more: kinds 2 and 7 start background image work behind a loading dialog, kind 11 builds a
 * form-encoded recognition request and posts it, and kind 20 builds and shows a colour-picker
 * dialog. Any other kind falls to the default branch, which opens a PDF chooser. Only the callers
 * keep kind and target type matched, and a mismatch fails at the cast with ClassCastException.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.BlurTask;

import app.camera.CallbackAdapter;
import com.flask.colorpicker.renderer.ColorWheelRendererBuilder;
import app.imaging.Base64Util;
import app.imaging.ImageCompressUtil;
import androidx.camera.core.CameraSelector;
import app.ocr.CardRecognizeCallback;
import app.ocr.HttpClient;
import app.ocr.OcrViewModel;
import app.util.AdManager;
import com.flask.colorpicker.builder.ColorPickerConfirmListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import app.policy.PolicyConstants;
import app.scan.ImageSourceFragment;
import app.settings.AboutFragment;
import app.settings.PrivacySettingFragment;
import app.settings.SettingsFragment;
import app.settings.ToolSettingFragment;
import app.settings.ToolSettingFragment4;
import com.tapadoo.alerter.Alerter;
import app.util.PrivacyDialogFragment;
import app.util.DialogUtils;
import com.ralrobex.pic_toolslibrary.AboutToolActivity;
import com.ralrobex.pic_toolslibrary.PCCompressActivity;
import com.ralrobex.pic_toolslibrary.PictureHideActivity;
import com.ralrobex.pic_toolslibrary.PictureLowPolyActivity;
import com.ralrobex.pic_toolslibrary.PictureNineActivity;
import com.ralrobex.pic_toolslibrary.PictureSketchActivity;
import com.ralrobex.pic_toolslibrary.PictureTextActivity;
import com.ralrobex.pic_toolslibrary.ToolsPictureBlurActivity;
import com.ralrobex.pic_toolslibrary.pdf.PdfToImgConversionActivity;
import com.ralrobex.pic_toolslibrary.pdf.base.SaveEndActivity;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.camera.CardScanActivity;
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;
import com.ralrobex.scanlibrary.img.PeoplePicActivity;
import com.ralrobex.scanlibrary.img.VideoDetailsActivity;
import com.ralrobex.smalltoolslibrary.AvatarMakeActivity;
import com.ralrobex.smalltoolslibrary.DrawActivity;
import com.ralrobex.smalltoolslibrary.LedActivity;
import com.ralrobex.smalltoolslibrary.MorseCodeActivity;
import com.ralrobex.smalltoolslibrary.QRCodeActivity;
import com.ralrobex.smalltoolslibrary.SmallLevelActivity;
import com.ralrobex.smalltoolslibrary.weight.PaletteView;
import com.valbelix.setting.AboutToolSetActivity;
import com.valbelix.setting.FeedBackSettingActivity;
import com.valbelix.setting.PolicyToolsSetActivity;
import com.nicai.caixunhelper.R;
import com.ralterix.bc.accounts.pdf.PdfToImageActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;
import okhttp3.MediaType;
import okhttp3.RequestBody;

// 按 kind 分派到各页面的点击处理，target 为对应页面或弹窗
public final class ActivityClickListener implements View.OnClickListener{

    /**
     * The object the action runs on; its runtime type must match the class the chosen kind casts
     * it to, or onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Chooses the branch in onClick: 0 to 28 each have their own action, and every other value,
     * negative ones included, goes to the PDF chooser default.
     */
    public final int kind;



    /**
     * Both values are stored as given and nothing is checked here, so a wrong pairing only shows
     * up on the first click.
     */
    public ActivityClickListener(Object target,int kind){
        this.target = target;
        this.kind = kind;
    }



    /**
     * The view argument is used only by kind 20, for the dialog's context; every branch ends in
     * return, so one action runs per click.
     */
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                AboutToolActivity aboutToolActivity = (AboutToolActivity)target;
                aboutToolActivity.finish();
                return;
            }
            case 1: {
                PCCompressActivity pCCompressActivity = (PCCompressActivity)target;
                pCCompressActivity.onBackPressed();
                return;
            }
            case 2: {
                PictureHideActivity pictureHideActivity = (PictureHideActivity)target;
                // Both flags must be true to start; clearing them before the thread starts makes
                // further taps do nothing until both are true again, so only one blend is started
                // at a time.
                if (pictureHideActivity.canProcess && pictureHideActivity.notProcessing) {
                    pictureHideActivity.notProcessing = false;
                    pictureHideActivity.canProcess = false;
                    DialogUtils.showLoading(pictureHideActivity);

                    // The blend runs on its own thread, so the click returns at once while the
                    // loading dialog is showing.
                    new PictureBlendThread(pictureHideActivity).start();
                }
                return;
            }
            case 3: {
                PictureLowPolyActivity pictureLowPolyActivity = (PictureLowPolyActivity)target;

                pictureLowPolyActivity.onBackPressed();
                return;
            }
            case 4: {
                PictureNineActivity pictureNineActivity = (PictureNineActivity)target;
                pictureNineActivity.onBackPressed();
                return;
            }
            case 5: {
                PictureSketchActivity pictureSketchActivity = (PictureSketchActivity)target;
                pictureSketchActivity.onBackPressed();
                return;
            }
            case 6: {
                PictureTextActivity pictureTextActivity = (PictureTextActivity)target;
                pictureTextActivity.onBackPressed();
                return;
            }
            case 7: {
                ToolsPictureBlurActivity toolsPictureBlurActivity = (ToolsPictureBlurActivity)target;
                // With no image selected, only an error alert built from string resources and the
                // error colour is shown; no loading dialog or thread is started.
                if (toolsPictureBlurActivity.selectedImage == null) {
                    Alerter tipDialog = Alerter.create(toolsPictureBlurActivity);
                    tipDialog.setTitle(R.string.温馨提示);
                    tipDialog.setText(R.string.请先选择图片);
                    tipDialog.setBackgroundColorInt(toolsPictureBlurActivity.getResources().getColor(R.color.error));
                    tipDialog.show();
                } else {
                    DialogUtils.showLoading(toolsPictureBlurActivity);
                    // The loading dialog is shown before the thread starts, so it is already up
                    // when BlurTask, given the activity and the value 4, begins its work.
                    new Thread(new BlurTask(toolsPictureBlurActivity, 4)).start();
                }
                return;
            }
            case 8: {
                PdfToImgConversionActivity pdfToImgConversionActivity = (PdfToImgConversionActivity)target;
                pdfToImgConversionActivity.finish();
                return;
            }
            case 9: {
                SaveEndActivity saveEndActivity = (SaveEndActivity)target;
                saveEndActivity.finish();
                return;
            }
            case 10: {
                PrivacyDialogFragment dialog = (PrivacyDialogFragment)target;
                PrivacyDialogFragment.Listener listener = dialog.listener;
                if (listener != null) {
                    // The listener is optional and a null one is skipped, but the dialog call
                    // below runs in either case.
                    listener.onResult(true);
                }
                dialog.u0(false, false);
                return;
            }
            case 11: {
                CardScanActivity cardScanActivity = (CardScanActivity)target;
                // A null or empty path stops here with a toast.
                if (TextUtils.isEmpty(cardScanActivity.selectPath)) {
                    Toast.makeText(cardScanActivity, "请先上传图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(cardScanActivity, "正在识别请稍后", Toast.LENGTH_SHORT).show();
                // cardType 0 sends hk_mc_passport_front and any other value sends
                // tw_passport_front.
                String passportType = cardScanActivity.cardType == 0 ? "hk_mc_passport_front" : "tw_passport_front";
                // The compressor returns a string that is then read as a file path, so the bytes
                // sent come from the compressed file and not from selectPath directly.
                String imgStr = ImageCompressUtil.compressQuality(cardScanActivity, cardScanActivity.selectPath);

                byte[] imgData = ImageCompressUtil.readFileByBytes(imgStr);

                // Base64 text can contain +, / and =, which have meaning in a form body, so it is
                // URL-encoded next.
                imgStr = Base64Util.encode(imgData);


                try {
                    imgStr = URLEncoder.encode(imgStr, "UTF-8");
                } catch (UnsupportedEncodingException exception) {
                    // Every Java platform must support UTF-8, so this catch is not expected to
                    // run; rethrow passes the checked exception on without wrapping it.
                    throw rethrow(exception);
                }


                // Builds image=<encoded image>&exitentrypermit_type=<type>; only the image is
                // URL-encoded, because the type values contain no characters that need escaping.
                StringBuilder paramsBuilder = new StringBuilder();
                paramsBuilder.append("image=");
                paramsBuilder.append(imgStr);
                paramsBuilder.append("&exitentrypermit_type=");
                paramsBuilder.append(passportType);
                String params = paramsBuilder.toString();

                RequestBody requestBody = RequestBody.create(params, MediaType.parse("application/x-www-form-urlencoded"));

                String url = "rest/2.0/ocr/v1/HK_Macau_exitentrypermit";
                OcrViewModel ocrViewModel = cardScanActivity.viewModel;
                // Without a view model no request is sent, and the click ends after the two
                // toasts.
                if (ocrViewModel != null) {
                    StringBuilder urlBuilder = new StringBuilder();

                    urlBuilder.append(url);
                    urlBuilder.append("?access_token=");
                    DiscernTokenBean discernTokenBean = cardScanActivity.tokenBean;
                    // If tokenBean is null, StringBuilder.append writes the four letters null
                    // after access_token=.
                    urlBuilder.append(discernTokenBean != null ? discernTokenBean.getAccess_token() : null);
                    String requestUrl = urlBuilder.toString();

                    HttpClient httpClient = HttpClient.getInstance();
                    // The callback is given the view model, so the recognition result goes to it
                    // and not back to this listener.
                    CardRecognizeCallback recognizeCallback = new CardRecognizeCallback(ocrViewModel);
                    httpClient
                            .post(requestUrl, requestBody, recognizeCallback);
                    return;
                }
                return;
            }
            case 12: {
                NewCameraMagnifygActivity newCameraMagnifygActivity = (NewCameraMagnifygActivity)target;
                newCameraMagnifygActivity.takePhoto();
                return;
            }
            case 13: {
                SpyglassToolsActivity spyglassToolsActivity = (SpyglassToolsActivity)target;

                // 前后摄像头切换
                if (Objects.equals(CameraSelector.DEFAULT_FRONT_CAMERA, spyglassToolsActivity.cameraSelector)) {
                    // Objects.equals handles null, so a null or any selector other than the
                    // default front one switches to the front camera; only the default front
                    // selector switches to the back camera.
                    spyglassToolsActivity.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                } else {
                    spyglassToolsActivity.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
                }




                // The field is set before bindCamera is called, so the rebind sees the new
                // selector.
                spyglassToolsActivity.bindCamera();
                return;
            }
            case 14: {
                ImageSourceFragment imageSourceFragment = (ImageSourceFragment) target;
                imageSourceFragment.setAllSelected(true);
                return;
            }
            case 15: {
                PeoplePicActivity peoplePicActivity = (PeoplePicActivity)target;
                peoplePicActivity.finish();
                return;
            }
            case 16: {
                VideoDetailsActivity videoDetailsActivity = (VideoDetailsActivity)target;
                videoDetailsActivity.startRecover(false, "video_recover");
                return;
            }
            case 17: {
                AvatarMakeActivity avatarMakeActivity = (AvatarMakeActivity)target;


                // The next step runs through the PickCallback handed to AdManager.show, not in
                // this branch.
                AdManager.show(avatarMakeActivity, new AvatarMakeActivity.PickCallback(avatarMakeActivity));

                return;
            }
            case 18: {
                DrawActivity drawActivity = (DrawActivity)target;

                // The draw card is highlighted and the eraser card reset to the app bar colour
                // before the palette switches to drawing, so the two cards show which mode is on.
                drawActivity.drawCard.setCardBackgroundColor(drawActivity.getResources().getColor(R.color.SelectedBackColor));

                drawActivity.eraserCard.setCardBackgroundColor(drawActivity.getResources().getColor(R.color.appbarColor));

                drawActivity.paletteView.setMode(PaletteView.Mode.DRAW);
                return;
            }
            case 19: {
                AppCompatDialog dialog = (AppCompatDialog)target;
                dialog.dismiss();
                return;
            }
            case 20: {
                LedActivity ledActivity = (LedActivity)target;


                // The dialog is built from the clicked view's context, while its title, colours
                // and button labels come from the activity.
                ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(v.getContext());
                builder.builder.setTitle(ledActivity.getString(R.string.背景颜色));
                // backgroundColor must be a string Color.parseColor accepts, such as #RRGGBB;
                // anything else throws IllegalArgumentException before the dialog opens.
                builder.initialColors[0] = Color.parseColor(ledActivity.backgroundColor);
                builder.colorPickerView.setRenderer(ColorWheelRendererBuilder.getRenderer(1));
                builder.colorPickerView.setDensity(12);
                builder.colorPickerView.listeners.add(NoOpColorListener.INSTANCE);

                // The confirm button passes the picked color on through a CallbackAdapter of
                // kind 8 (background colour).
                builder.builder.setPositiveButton(ledActivity.getString(R.string.确定), new ColorPickerConfirmListener(builder, new CallbackAdapter(ledActivity, 8)));
                builder.setNegativeButton(ledActivity.getString(R.string.取消), NoOpDialogClickListener.INSTANCE);
                builder.showColorEdit(true);
                builder.showColorPreview(true);


                // The edit field's text colour is set after showColorEdit(true) has turned the
                // field on and before the dialog is built.
                int editTextColor = ledActivity.getResources().getColor(R.color.editTextColor);
                builder.colorPickerView.setColorEditTextColor(editTextColor);
                builder.build().show();

                return;
            }
            case 21: {
                MorseCodeActivity morseCodeActivity = (MorseCodeActivity)target;
                morseCodeActivity.onBackPressed();
                return;
            }
            case 22: {
                QRCodeActivity qrCodeActivity = (QRCodeActivity)target;

                // As with kind 17, the next screen is reached through a callback given to
                // AdManager.show and not started here.
                AdManager.show(qrCodeActivity, new QRCodeActivity.LaunchCallback(qrCodeActivity));
                return;
            }
            case 23: {
                SmallLevelActivity smallLevelActivity = (SmallLevelActivity)target;
                smallLevelActivity.onBackPressed();
                return;
            }
            case 24: {
                AboutFragment aboutFragment = (AboutFragment)target;
                Context context = aboutFragment.f0();
                Intent intent = new Intent(context, PolicyToolsSetActivity.class);
                // TITLE and CONTENT are the extra keys set on the PolicyToolsSetActivity intent,
                // and CONTENT carries the privacy URL from PolicyConstants.
                intent.putExtra("TITLE", "隐私政策");
                intent.putExtra("CONTENT", PolicyConstants.privacyUrl);
                aboutFragment.s0(intent);
                return;
            }
            case 25: {
                SettingsFragment settingFragment = (SettingsFragment)target;
                settingFragment.f0().finish();
                return;
            }
            case 26: {
                ToolSettingFragment toolSettingFragment = (ToolSettingFragment)target;
                // Kinds 26 and 27 open the same feedback activity from two different fragments.
                toolSettingFragment.s0(new Intent(toolSettingFragment.f(), FeedBackSettingActivity.class));
                return;
            }
            case 27: {
                PrivacySettingFragment privacySettingFragment = (PrivacySettingFragment)target;
                privacySettingFragment.s0(new Intent(privacySettingFragment.f(), FeedBackSettingActivity.class));
                return;
            }
            case 28: {
                ToolSettingFragment4 toolSettingFragment4 = (ToolSettingFragment4)target;
                Context context2 = toolSettingFragment4.f0();
                Intent intent2 = new Intent(context2, AboutToolSetActivity.class);
                // Here startActivity is called on the result of f0, while kind 24 passes its
                // intent to s0.
                toolSettingFragment4.f0().startActivity(intent2);
                return;
            }


            default: {
                PdfToImageActivity pdfToImageActivity = (PdfToImageActivity)target;


                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE and the PDF type limits the system
                // picker to openable PDF documents; the choice comes back to the activity with
                // request code 2.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.setType("application/pdf");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                pdfToImageActivity.startActivityForResult(Intent.createChooser(intent, "Select PDF"), 2);
                return;
            }
        }
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e) so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}
