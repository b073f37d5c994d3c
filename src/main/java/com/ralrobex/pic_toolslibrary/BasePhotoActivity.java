/*
 * Shared base for the photo tools. pickImage opens the system content picker, and onActivityResult
 * decodes the chosen picture at no more than 2048 px a side before handing it to the subclass's
 * onImagePicked. outputFile, writePng and showSaved make up the save path, with showSaved closing
 * DialogUtils' loading dialog and reporting the outcome. The static helpers need no instance
 * state, so classes that don't extend this one, such as ColorPictureActivity for its title bar,
 * can use them too.
 */
package com.ralrobex.pic_toolslibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nicai.caixunhelper.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.popup.AppBaseActivity;
import app.util.DialogUtils;

// Base of the photo tools: gallery pick, sampled decode, PNG output.
public abstract class BasePhotoActivity extends AppBaseActivity {
    public static final int PICK_IMAGE = 1;

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and empty results are ignored. A subclass
        // overriding this method should call through to keep picking working.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Bitmap bitmap = decode(this, data.getData(), 2048);
        if (bitmap == null) {
            Toast.makeText(this, R.string.clickb_load_failed, Toast.LENGTH_SHORT).show();
        } else {
            onImagePicked(bitmap);
        }
    }

    /**
     * Receives only non-null bitmaps; a failed decode is reported with a toast instead of reaching
     * this method.
     */
    protected abstract void onImagePicked(Bitmap bitmap);

    // Halves the sample size until both sides fit maxSide; null when the uri is not an image.
    public static Bitmap decode(Context context, Uri uri, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the picture's size. It uses up the stream, so the picture
            // is opened a second time for the real decode.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) return null;
            // The sample size stays a power of two: 5000 x 3000 with maxSide 2048 goes 1, 2, 4 and
            // decodes to about 1250 x 750.
            int sample = 1;
            while (options.outWidth / sample > maxSide || options.outHeight / sample > maxSide) sample *= 2;
            // A fresh Options clears inJustDecodeBounds, so the second pass returns pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    // A file under the external storage root named after the time of day, e.g. Image-14-05-09.png.
    public static File outputFile(String dir) {
        // The folder is rooted at the shared external storage directory, not the app's own folder.
        // An existing folder is left as it is.
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        return new File(folder, "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
    }

    public static boolean writePng(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Returns compress's own result, or false when the file can't be opened or written.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    // Ends a save: closes the loading dialog, adds the file to the gallery, names the path.
    public void showSaved(File file) {
        if (DialogUtils.loadingDialog != null) DialogUtils.loadingDialog.dismiss();
        if (file == null) {
            Toast.makeText(this, R.string.clickb_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Asks the media scanner to index the new file so it shows up in gallery apps.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        Toast.makeText(this, getString(R.string.已保存到) + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
    }

    // Fills the included title bar; returns its back view.
    public static View titleBar(Activity activity, int title) {
        ((TextView) activity.findViewById(R.id.clickb_title)).setText(title);
        return activity.findViewById(R.id.clickb_back);
    }
}
