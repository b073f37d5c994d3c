/*
 * Runs a CameraX preview whose captured photo is sent to the recognition request chosen by the
 * integer mode from the launch intent. onCreate wires the seek bars and buttons to listener
 * classes and registers one observer per result LiveData of OcrViewModel. It then shows a loading
 * dialog, requests a token and posts a task through the preview view. initCamera fetches the
 * camera provider asynchronously and hands it to app.popup.TaskRunnable on the main thread.
 * takePhoto and applyFlashMode skip their work while captureUseCase is null. Results return
 * through the observers, and showInfoDialog turns a CurrencyInfoBean into an alert.
 */
package com.ralrobex.scanlibrary.camera;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.nicai.caixunhelper.R;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.camera.view.FocusImageView;

import java.io.File;

import app.camera.CaptureTask;
import app.camera.handlers.BankCardResultCallback;
import app.camera.handlers.BodyScanResultCallback;
import app.camera.handlers.BrightnessSeekBarListener;
import app.camera.handlers.CameraLiveDataObserver;
import app.camera.handlers.CameraTokenCallback;
import app.camera.handlers.CameraZoomSeekBarListener;
import app.camera.handlers.CurrencyResultCallback;
import app.camera.handlers.IdCardResultCallback;
import app.camera.handlers.ListenerDispatcher;
import app.camera.handlers.RedWineResultCallback;
import app.camera.handlers.ResultObserver;
import app.camera.handlers.ToastMessageCallback;
import app.camera.handlers.WordPicRemoveResultCallback;
import app.camera.handlers.WordRecognitionCallback;
import app.click.ActivityClickListener;
import app.click.ScreenActionClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.click.ToolActionClickListener;
import app.dialog.LoadingDialog;
import app.ocr.HttpClient;
import app.ocr.OcrViewModel;
import app.popup.AppBaseActivity;

/**
 * Camera screen of the recognition tools: live preview with zoom, brightness, tap focus, flash
 * and camera switch; the photo taken goes to the recognition request of the mode it was opened in
 * (1 plant ... 20 document repair, see CaptureTask kind 7).
 */
public class NewCameraMagnifygActivity extends AppBaseActivity {
    /**
     * Mirrors a Kotlin companion object, so callers write
     * NewCameraMagnifygActivity.Companion.launch(...).
     */
    public static final Companion Companion = new Companion();
    /**
     * Camera plus external storage read and write; nothing in this file requests them.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public Dialog loadingDialog;
    public DiscernTokenBean tokenBean;
    /**
     * Read from the mode extra with default 1. showInfoDialog uses 6 to choose the currency
     * layout.
     */
    public int mode;
    public String imagePath;
    public String compressedPath;
    public OcrViewModel viewModel;
    /**
     * Taken from the analysis extra, default false.
     */
    public boolean analysisEnabled;
    public Bitmap bitmapBuffer;
    public int rotation;
    public final YuvToRgbConverter converter = new YuvToRgbConverter();
    public FocusImageView focusView;
    public PreviewView previewView;
    public CameraControl cameraControl;
    public CameraInfo cameraInfo;
    public ImageCapture captureUseCase;
    /**
     * Starts on the back camera; a switch replaces this selector.
     */
    public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    /** 0 auto, 1 on, 2 off (CameraX flash modes). */
    public int flashMode;

    public static final class Companion {
        /** Opens the camera in the given mode; analysis turns on the frame analyzer. */
        public void launch(Context context, int mode, boolean analysis) {
            // Both values travel as extras that onCreate reads back, with defaults 1 and false
            // when absent.
            context.startActivity(new Intent(context, NewCameraMagnifygActivity.class)
                    .putExtra("mode", mode).putExtra("analysis", analysis));
        }
    }

    /** Shows a recognition result: the text, and for a currency its code, denomination and year. */
    public static void showInfoDialog(NewCameraMagnifygActivity activity, CurrencyInfoBean bean) {
        StringBuilder text = new StringBuilder();
        // Mode 6 builds labelled lines. Every other mode shows getCurrencyName as is, because
        // other results put their text in that field.
        if (activity.mode == 6) {
            // An empty or null name prints the 未知 placeholder. With hasdetail 0 this is the whole
            // message.
            text.append("名称：").append(TextUtils.isEmpty(bean.getCurrencyName()) ? "未知" : bean.getCurrencyName()).append('\n');
            // Any value other than 1 omits the code, denomination and year lines.
            if (bean.getHasdetail() == 1) {
                text.append("货币代码：").append(bean.getCurrencyCode()).append('\n');
                text.append("面值：").append(bean.getCurrencyDenomination()).append('\n');
                text.append("发行年份：").append(bean.getYear()).append('\n');
            }
        } else {
            text.append(bean.getCurrencyName());
        }
        // The OK button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(activity).setTitle(R.string.camera_result_title).setMessage(text)
                .setPositiveButton(R.string.camera_ok, null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_magnify_activity);
        mode = getIntent().getIntExtra("mode", 1);
        analysisEnabled = getIntent().getBooleanExtra("analysis", false);
        previewView = findViewById(R.id.preview_view);
        focusView = findViewById(R.id.focus_view);
        SeekBar zoom = findViewById(R.id.zoom_seek_bar);
        // The zoom bar spans 0..100 and the brightness bar 0..255; the listener classes turn the
        // progress into camera settings.
        zoom.setMax(100);
        zoom.setOnSeekBarChangeListener(new CameraZoomSeekBarListener(this));
        SeekBar brightness = findViewById(R.id.brightness_seek_bar);
        brightness.setMax(255);
        brightness.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        findViewById(R.id.capture_button).setOnClickListener(new ActivityClickListener(this, 12));
        findViewById(R.id.switch_button).setOnClickListener(new ToolClickListener(this, 11));
        findViewById(R.id.flash_switch_button).setOnClickListener(new ToolActionClickListener(this, 13));
        findViewById(R.id.album_button).setOnClickListener(new DispatchingClickListener(this, 13));
        findViewById(R.id.back_button).setOnClickListener(new ScreenActionClickListener(this, 15));

        // Each result LiveData gets its own handler, so the reply type decides which callback
        // runs. The observers follow this activity's lifecycle and are removed when it is
        // destroyed.
        viewModel = new ViewModelProvider(this).get(OcrViewModel.class);
        viewModel.tokenData.observe(this, new CameraLiveDataObserver(new CameraTokenCallback(this), 0));
        viewModel.errorMessage.observe(this, new CameraLiveDataObserver(new ToastMessageCallback(this), 0));
        viewModel.discernInfoList.observe(this, new ListenerDispatcher(new BodyScanResultCallback(this), 0));
        viewModel.wordInfo.observe(this, new ListenerDispatcher(new WordRecognitionCallback(this), 1));
        viewModel.currencyInfo.observe(this, new ResultObserver(new CurrencyResultCallback(this), 0));
        viewModel.redWineInfo.observe(this, new ResultObserver(new RedWineResultCallback(this), 1));
        viewModel.idCardInfo.observe(this, new CameraLiveDataObserver(new IdCardResultCallback(this), 1));
        viewModel.cardInfo.observe(this, new CameraLiveDataObserver(new BankCardResultCallback(this), 1));
        viewModel.wordPicRemove.observe(this, new CameraLiveDataObserver(new WordPicRemoveResultCallback(this), 1));
        loadingDialog = new LoadingDialog(this, R.style.dialog);
        loadingDialog.show();
        // The dialog shown just before stays open while this runs; the outcome arrives on
        // tokenData or errorMessage.
        viewModel.requestToken(HttpClient.clientId(), HttpClient.clientSecret());
        // Runs through the preview view's message queue, so it starts only after onCreate returns
        // and the view is attached.
        previewView.post(new androidx.activity.DeferredTask(this, 10));
    }

    /** Binds preview, capture and analysis to the selected camera (app.popup.TaskRunnable). */
    public void initCamera() {
        // getInstance returns a future; the provider is used only inside the listener, once the
        // future completes.
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // Listener work runs on the main thread via the main executor.
        future.addListener(new app.popup.TaskRunnable(future, this, 10), getMainExecutor());
    }

    public void applyFlashMode() {
        // Before capture is bound the call is skipped, but flashMode keeps the chosen value either
        // way.
        if (captureUseCase != null) captureUseCase.setFlashMode(flashMode);
    }

    /** Takes a photo into imagePath, then runs its recognition (CaptureTask kind 7). */
    public void takePhoto() {
        // A tap before the capture use case exists does nothing.
        if (captureUseCase == null) return;
        // A new timestamped cache file for each shot. imagePath is set before capture completes,
        // so it names the file even if saving fails.
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        imagePath = file.getAbsolutePath();
        // Both callbacks run on the main executor, so they can show toasts and touch views
        // directly.
        captureUseCase.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), getMainExecutor(),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults results) {
                        // Recognition starts only once the file is fully written.
                        new CaptureTask(file, NewCameraMagnifygActivity.this, 7).run();
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        // A failed capture only shows a toast; no request is sent.
                        Toast.makeText(NewCameraMagnifygActivity.this, R.string.camera_photo_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
