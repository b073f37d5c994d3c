/*
 * Lets the user pick a gallery image or take a camera photo of a travel permit, and copies or
 * saves it into the cache directory. The image is previewed and its path kept in selectPath for
 * the recognise button, and the radio group sets cardType. At start a loading dialog opens and
 * OcrViewModel requests a token. Observers on tokenData, permitInfo and errorMessage handle the
 * replies. The permission flag lives in shared preferences through BooleanPreference and
 * delegatedProperties.
 */
package com.ralrobex.scanlibrary.camera;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.nicai.caixunhelper.R;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.camera.handlers.CardInfoObserver;
import app.camera.handlers.CardScanTokenCallback;
import app.camera.handlers.CameraLiveDataObserver;
import app.click.ActivityClickListener;
import app.click.ScreenActionClickListener;
import app.dialog.LoadingDialog;
import app.ocr.HttpClient;
import app.ocr.OcrViewModel;
import app.popup.AppBaseActivity;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import layout.CardScanBinding;

/** Hong Kong/Macau/Taiwan travel-permit recognition: pick or take a photo, choose the type, recognise. */
public class CardScanActivity extends AppBaseActivity {
    /**
     * Reflection handle for the delegated property. Its name, cardScanPermissionGranted, is what
     * BooleanPreference uses as the preference key.
     */
    public static final KProperty<?>[] delegatedProperties = {
            new MutablePropertyReference1Impl(CardScanActivity.class, "cardScanPermissionGranted", "getCardScanPermissionGranted()Z", 0)};
    private static final int PICK_IMAGE = 1, TAKE_PHOTO = 2;

    /**
     * Default false, so the flag reads false until true has been stored under that key.
     */
    public final BooleanPreference permissionGrantedDelegate = new BooleanPreference(false);
    public CardScanBinding binding;
    public Dialog loadingDialog;
    public DiscernTokenBean tokenBean;
    public String selectPath;
    /** 0 Hong Kong/Macau, 1 Taiwan. */
    public int cardType;
    public OcrViewModel viewModel;
    private File photoFile;

    public boolean isPermissionAgreed() {
        // Reads through delegatedProperties[0], so this returns the stored
        // cardScanPermissionGranted value, or false if none exists.
        return permissionGrantedDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CardScanBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Any id other than card_type_tw maps to 0, including -1 when the group is cleared.
        binding.cardTypeGroup.setOnCheckedChangeListener((group, id) -> cardType = id == R.id.card_type_tw ? 1 : 0);
        binding.uploadButton.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE));
        binding.cameraButton.setOnClickListener(new ScreenActionClickListener(this, 14));
        binding.recognizeButton.setOnClickListener(new ActivityClickListener(this, 11));
        binding.backButton.setOnClickListener(v -> finish());
        viewModel = new ViewModelProvider(this).get(OcrViewModel.class);
        viewModel.permitInfo.observe(this, new CardInfoObserver(this));
        viewModel.tokenData.observe(this, new CameraLiveDataObserver(new CardScanTokenCallback(this), 0));
        viewModel.errorMessage.observe(this, message -> {
            // An error ends the wait: the dialog opened before the token request is closed, then
            // the message is shown.
            if (loadingDialog != null) loadingDialog.dismiss();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
        loadingDialog = new LoadingDialog(this, R.style.dialog);
        loadingDialog.show();
        // The reply arrives on tokenData and is handled by CardScanTokenCallback; failures arrive
        // on errorMessage.
        viewModel.requestToken(HttpClient.clientId(), HttpClient.clientSecret());
    }

    public void onPermissionGranted() {
        openCamera();
    }

    /** Takes a photo of the card with the camera app. */
    public void openCamera() {
        // The timestamp gives each shot its own cache file. photoFile is kept in a field so
        // onActivityResult can find it.
        photoFile = new File(getCacheDir(), "card_" + System.currentTimeMillis() + ".jpg");
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile)), TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, and the previous selectPath stays.
        if (resultCode != RESULT_OK) return;
        // With EXTRA_OUTPUT the camera app writes the file and may return no data, so the file's
        // existence is checked instead.
        if (requestCode == TAKE_PHOTO && photoFile != null && photoFile.exists()) {
            showPicked(photoFile.getAbsolutePath());
        } else if (requestCode == PICK_IMAGE && data != null && data.getData() != null) {
            // The picked content URI is copied into the cache so that a plain file path can be
            // decoded and kept in selectPath.
            File copy = new File(getCacheDir(), "card_pick_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // Copies until read returns -1. For example, a 20000 byte stream takes reads of
                // 8192, 8192 and 3616 bytes.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (Exception e) {
                Toast.makeText(this, R.string.camera_pick_failed, Toast.LENGTH_SHORT).show();
                // On any read or write failure, selectPath and the preview stay as they were.
                return;
            }
            showPicked(copy.getAbsolutePath());
        }
    }

    private void showPicked(String path) {
        // Set before decoding, so it holds the path even when decodeFile returns null and the
        // preview goes blank.
        selectPath = path;
        binding.cardImage.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
