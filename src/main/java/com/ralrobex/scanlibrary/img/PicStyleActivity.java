/*
 * Shows the source photo and, at startup, displays a loading dialog and requests an access token
 * from OcrViewModel. The token, style-transfer and word-removal results arrive through LiveData
 * observers that wrap this activity's callbacks, and any error message dismisses the dialog and
 * shows a toast. Each of the four style buttons receives the image path, so a style request can
 * use the same photo. Observers are attached before the token request, so its result reaches
 * DiscernTokenCallback.
 */
package com.ralrobex.scanlibrary.img;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.nicai.caixunhelper.R;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;

import app.binding.PicStyleBinding;
import app.camera.handlers.ListenerDispatcher;
import app.camera.handlers.ResultObserver;
import app.camera.handlers.CameraLiveDataObserver;
import app.click.ScreenActionClickListener;
import app.dialog.LoadingDialog;
import app.ocr.HttpClient;
import app.ocr.OcrViewModel;
import app.scan.ActionClickListener;
import app.scan.ColorPencilStyleClickListener;
import app.scan.CurrencyResultCallback;
import app.scan.DiscernTokenCallback;
import app.scan.PencilStyleClickListener;
import app.scan.ScanBaseActivity;
import app.scan.WarmStyleClickListener;
import app.scan.WordPicRemoveResultCallback;

/** Sends the photo (extra "imagePath") for one of four styles and shows the styled result. */
public class PicStyleActivity extends ScanBaseActivity {
    public static final int FLAG = 0;
    public static final int REQUEST_CODE = 109;
    public DiscernTokenBean tokenBean;
    public String imagePath;
    public Dialog loadingDialog;
    public OcrViewModel ocrViewModel;
    public PicStyleBinding binding;

    /**
     * The path is passed unchanged and may be null; onCreate handles that case.
     */
    public static void launch(Activity activity, String imagePath) {
        activity.startActivity(new Intent(activity, PicStyleActivity.class).putExtra("imagePath", imagePath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PicStyleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imagePath = getIntent().getStringExtra("imagePath");
        // isEmpty also covers a null extra, so a missing path simply leaves the source image
        // blank.
        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(this).load(imagePath).into(binding.sourceImage);
        }
        loadingDialog = new LoadingDialog(this, R.style.dialog);
        // The ViewModel is scoped to this activity, so it survives configuration changes along
        // with its LiveData values.
        ocrViewModel = new ViewModelProvider(this).get(OcrViewModel.class);
        ocrViewModel.tokenData.observe(this, new ListenerDispatcher(new DiscernTokenCallback(this), 3));
        ocrViewModel.styleTransferInfo.observe(this, new ResultObserver(new CurrencyResultCallback(this), 2));
        ocrViewModel.wordPicRemove.observe(this, new CameraLiveDataObserver(new WordPicRemoveResultCallback(this), 2));
        // Any error closes the loading dialog first so that the toast stays visible, and then
        // shows the server or client message.
        ocrViewModel.errorMessage.observe(this, (Observer<String>) message -> {
            loadingDialog.dismiss();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
        // A null path becomes an empty string, so the style listeners never receive null.
        String path = imagePath == null ? "" : imagePath;
        binding.cartoonButton.setOnClickListener(new ActionClickListener(this, path, 0));
        binding.pencilButton.setOnClickListener(new PencilStyleClickListener(this, path));
        binding.colorPencilButton.setOnClickListener(new ColorPencilStyleClickListener(this, path));
        binding.warmButton.setOnClickListener(new WarmStyleClickListener(this, path));
        binding.backButton.setOnClickListener(new ScreenActionClickListener(this, 20));
        // The dialog is shown before the request and stays up until an observer dismisses it.
        loadingDialog.show();
        // The client credentials come from HttpClient and are sent with the token request.
        ocrViewModel.requestToken(HttpClient.clientId(), HttpClient.clientSecret());
    }
}
