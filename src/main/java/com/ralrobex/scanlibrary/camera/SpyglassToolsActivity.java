/*
 * Shows a live camera preview with zoom, tap-to-focus, flash, camera switching and photo capture.
 * onCreate connects the views to their listeners and then requests the camera permissions, passing
 * this activity to PermissionResultHandler. bindCamera builds the preview, still-capture and
 * analysis use cases, binds them to the activity lifecycle on the current cameraSelector, and
 * stores cameraControl and imageCapture for the listeners and for takePhoto. flashMode and
 * cameraSelector are read only while binding, so a change to either takes effect on the next
 * bindCamera call. Analysis frames go to a CallbackDispatcher on the main executor, and viewfinder
 * touches go through a TouchGestureDetector.
 */
package com.ralrobex.scanlibrary.camera;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;
import com.nicai.caixunhelper.R;
import com.ralrobex.scanlibrary.camera.view.FocusImageView;

import java.io.File;

import app.camera.CallbackDispatcher;
import app.camera.handlers.PermissionResultHandler;
import app.camera.handlers.SpyglassFocusTouchListener;
import app.camera.handlers.SpyglassZoomSeekBarListener;
import app.camera.touch.TouchGestureDetector;
import app.click.ActivityClickListener;
import app.click.ScreenActionClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.click.ToolActionClickListener;
import app.popup.AppBaseActivity;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import com.hjq.permissions.XXPermissions;

/** Telescope: camera preview with zoom, tap focus, flash and switch; photos go to the gallery. */
public class SpyglassToolsActivity extends AppBaseActivity {
    /**
     * Kotlin property references for spyglassPermissionGranted (index 0) and
     * spyglassPermissionRefused (index 1), in that order.
     */
    public static final KProperty<?>[] delegatedProperties = {
            new MutablePropertyReference1Impl(SpyglassToolsActivity.class, "spyglassPermissionGranted", "getSpyglassPermissionGranted()Z", 0),
            new MutablePropertyReference1Impl(SpyglassToolsActivity.class, "spyglassPermissionRefused", "getSpyglassPermissionRefused()Z", 0)};

    /**
     * Both permission flags start false.
     */
    public final BooleanPreference grantPermissionPref = new BooleanPreference(false);
    public final BooleanPreference refusePermissionPref = new BooleanPreference(false);
    /** The analyzer runs only for the back camera. */
    public boolean useBackCamera;
    public Bitmap bitmapBuffer;
    /** Rotation of the analysed frames. */
    public int rotation;
    /**
     * One converter is kept for the whole activity, so its pixel buffer is reused from frame to
     * frame instead of being reallocated.
     */
    public final YuvToRgbConverter converter = new YuvToRgbConverter();
    public FocusImageView focusView;
    public PreviewView viewFinder;
    /** The bound camera's control. */
    public CameraControl cameraControl;
    /**
     * Copied into a new ImageCapture only inside bindCamera, so setting this field alone does not
     * change the flash.
     */
    public int flashMode;
    /**
     * Starts on the back camera. bindCamera compares it to DEFAULT_BACK_CAMERA by reference, so
     * only that exact constant counts as the back camera.
     */
    public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    /**
     * Null until the first bind completes, and takePhoto does nothing while it is null.
     */
    private ImageCapture imageCapture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_spyglass_activity);
        viewFinder = findViewById(R.id.view_finder);
        focusView = findViewById(R.id.focus_view);
        SeekBar zoom = findViewById(R.id.zoom_seek_bar);
        // Zoom progress runs from 0 to 100. SpyglassZoomSeekBarListener receives the activity,
        // which gives it access to cameraControl.
        zoom.setMax(100);
        zoom.setOnSeekBarChangeListener(new SpyglassZoomSeekBarListener(this));
        findViewById(R.id.capture_button).setOnClickListener(new ScreenActionClickListener(this, 16));
        findViewById(R.id.switch_button).setOnClickListener(new ActivityClickListener(this, 13));
        findViewById(R.id.flash_switch_button).setOnClickListener(new DispatchingClickListener(this, 14));
        findViewById(R.id.album_button).setOnClickListener(new ToolClickListener(this, 12));
        findViewById(R.id.back_button).setOnClickListener(new ToolActionClickListener(this, 14));
        // Binding is not started here; the permission result is handed to PermissionResultHandler
        // along with this activity.
        new XXPermissions(this).permission(NewCameraMagnifygActivity.PERMISSIONS)
                .request(new PermissionResultHandler(this));
    }

    /** (Re)binds preview, capture and analysis to the selected camera. */
    public void bindCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The provider arrives asynchronously. The listener runs on the main executor, so the
        // views and fields below are touched on the UI thread.
        future.addListener(() -> {
            ProcessCameraProvider provider;
            try {
                provider = future.get();
            } catch (Exception e) {
                // If the provider cannot be obtained, the camera stays unbound and imageCapture
                // keeps its previous value, with no message.
                return;
            }
            Preview previewUseCase = new Preview.Builder().build();
            previewUseCase.setSurfaceProvider(viewFinder.getSurfaceProvider());
            // A fresh capture use case is built on every bind, which is how a new flashMode gets
            // applied.
            imageCapture = new ImageCapture.Builder().setFlashMode(flashMode).setCaptureMode(1).build();
            ImageAnalysis analysis = new ImageAnalysis.Builder().setBackpressureStrategy(0).build();
            analysis.setAnalyzer(getMainExecutor(), new CallbackDispatcher(this, 9));
            useBackCamera = cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA;
            // Clears the earlier bindings so that a rebind, for example after a camera switch,
            // replaces the old use cases instead of adding to them.
            provider.unbindAll();
            cameraControl = provider.bindToLifecycle(this, cameraSelector, previewUseCase, imageCapture, analysis).getCameraControl();
            // Every bind installs a new detector, replacing the viewfinder's previous touch
            // listener.
            TouchGestureDetector detector = new TouchGestureDetector(this);
            detector.listener = new SpyglassFocusTouchListener(this);
            viewFinder.setOnTouchListener(detector);
        }, getMainExecutor());
    }

    /** Saves a photo to the pictures folder and adds it to the gallery. */
    public void takePhoto() {
        if (imageCapture == null) return;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The return value is ignored; an existing folder is fine.
        dir.mkdirs();
        // The millisecond timestamp gives each shot its own name, such as Spyglass_<millis>.jpg,
        // in the public Pictures folder.
        File file = new File(dir, "Spyglass_" + System.currentTimeMillis() + ".jpg");
        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), getMainExecutor(),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults results) {
                        // Scanning the saved path makes the photo appear in gallery apps. No MIME
                        // types or completion callback are passed.
                        MediaScannerConnection.scanFile(SpyglassToolsActivity.this, new String[]{file.getAbsolutePath()}, null, null);
                        Toast.makeText(SpyglassToolsActivity.this, getString(R.string.camera_photo_saved, file.getAbsolutePath()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        // A failure shows only a toast, and the file path is not reported.
                        Toast.makeText(SpyglassToolsActivity.this, R.string.camera_photo_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
