/*
 * Compression tool. Callback.onAdClosed starts the picker with PICK_IMAGE, and onActivityResult
 * copies the chosen photo into the cache, decodes it for the preview and keeps the copy and the
 * decoded picture in sourceFile and bitmap. CompressTask is a separate file-to-file step: it
 * decodes a file, shrinks it to fit a bounding box and writes it in the chosen format. The views
 * it reads and fills are gathered in Binding.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import app.click.ActivityClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.popup.AppBaseActivity;
import app.util.AdManager;
import com.nicai.caixunhelper.R;
import util.FileOpener;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Photo compression: pick a photo, choose the quality, write a JPEG copy under
 * filesDir/toolsbox/compress/ and show it with its size.
 */
public class PCCompressActivity extends AppBaseActivity {
    public static final int PICK_IMAGE = 21;
    public Bitmap bitmap;
    public File sourceFile;
    public File outputFile;
    public Binding binding;
    public FileOpener fileOpener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_compress);
        binding = new Binding();
        findViewById(R.id.compress_back).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.compress_pick).setOnClickListener(new ToolClickListener(this, 1));
        findViewById(R.id.compress_start).setOnClickListener(new DispatchingClickListener(this, 1));
    }

    /** The views the compress action reads and fills. */
    public final class Binding {
        /**
         * The field initialisers call findViewById when a Binding is built, so it must be created
         * after setContentView; built any earlier, it would hold nulls.
         */
        public final SeekBar qualitySeekBar = findViewById(R.id.compress_quality);
        public final ImageView previewImage = findViewById(R.id.compress_preview);
        public final TextView sizeText = findViewById(R.id.compress_size);
    }

    public String formatSize(long bytes) {
        // Uses binary units: 1023 gives "1023 B", 1536 gives "1.50 KB" and 1048576 gives "1.00
        // MB".
        if (bytes < 1024) {
            return bytes + " B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024.0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // A private copy of the picked photo, so it can be read as a file under its own name.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        File dir = new File(getCacheDir(), "compress_src");
        dir.mkdirs();
        File copy = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            // A failed open or copy is treated the same as an unreadable picture below.
            copy = null;
        }
        Bitmap decoded = copy == null ? null : BitmapFactory.decodeFile(copy.getAbsolutePath());
        if (decoded == null) {
            Toast.makeText(this, R.string.please_select_pic, Toast.LENGTH_SHORT).show();
            return;
        }
        sourceFile = copy;
        bitmap = decoded;
        binding.previewImage.setImageBitmap(decoded);
        // The size shown is the copied original's, before any compression.
        binding.sizeText.setText(String.format("Size : %s", formatSize(copy.length())));
    }

    /** After the ad gate: pick the photo. */
    public static final class Callback implements AdManager.Callback {
        public final PCCompressActivity activity;

        public Callback(PCCompressActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The request code is the one onActivityResult checks, so the result lands there.
            activity.startActivityForResult(intent, PICK_IMAGE);
        }
    }

    /**
     * Scales a picture down to fit maxWidth x maxHeight and writes it in compressFormat at
     * quality to destinationPath/fileName.
     */
    public static final class CompressTask {
        public final Context context;
        /**
         * The default box of 612 x 816 and quality 80 apply unless a caller changes these public
         * fields before calling compress.
         */
        public float maxWidth = 612f;
        public float maxHeight = 816f;
        public int quality = 80;
        public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        public String fileName;
        public String destinationPath;

        /** The second argument is Kotlin's default-constructor marker (always null). */
        public CompressTask(Context context, DefaultConstructorMarker marker) {
            this.context = context;
            // Output defaults to cacheDir/images; a caller changes destinationPath to write
            // elsewhere.
            this.destinationPath = context.getCacheDir().getPath() + File.separator + "images";
        }

        public File compress(File source) throws IOException {
            Bitmap src = BitmapFactory.decodeFile(source.getAbsolutePath());
            if (src == null) {
                throw new IOException("Not a picture: " + source);
            }
            // Keeps the aspect ratio and never enlarges. 1224 x 1632 gives min(0.5, 0.5) = 0.5 and
            // becomes 612 x 816, while 400 x 300 keeps a scale of 1 and is re-encoded at full
            // size.
            float scale = Math.min(1f, Math.min(maxWidth / src.getWidth(), maxHeight / src.getHeight()));
            Bitmap out = scale < 1f
                    ? Bitmap.createScaledBitmap(src, Math.round(src.getWidth() * scale), Math.round(src.getHeight() * scale), true)
                    : src;
            File dir = new File(destinationPath);
            dir.mkdirs();
            // Without a fileName, the source's name is reused, and an existing file with that name
            // is overwritten.
            File file = new File(dir, fileName != null ? fileName : source.getName());
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // quality has no effect for lossless formats such as PNG.
                out.compress(compressFormat, quality, fos);
            }
            return file;
        }
    }
}
