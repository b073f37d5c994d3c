/*
 * Turns text into a QR code image. createQrCode checks the input, encode builds a bitmap in the
 * chosen colours, the PNG goes to a cache folder, and QrCodeSaveEndActivity is started with its
 * name and path. The two colour strings are shared state: listeners given this activity may change
 * them, showColors repaints the swatches, and createQrCode reads them afresh each time.
 * LaunchCallback is the route from the ad manager back into createQrCode.
 */
package com.ralrobex.smalltoolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nicai.caixunhelper.R;
import com.ralrobex.smalltoolslibrary.ewm.base.QrCodeSaveEndActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

import app.click.ActivityClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolActionClickListener;
import app.popup.AppBaseActivity;
import app.util.AdManager;

/**
 * QR code maker: text and two colours ("#RRGGBB" strings) give a QR code picture, which the
 * save-end screen shows and saves.
 */
public class QRCodeActivity extends AppBaseActivity {
    /**
     * Both strings go through Color.parseColor in showColors and createQrCode, so they must stay
     * in a form it accepts, such as "#RRGGBB" or "#AARRGGBB".
     */
    public String backgroundColor = "#FFFFFF";
    public String foregroundColor = "#000000";
    public EditText contentEdit;
    public View backgroundView;
    public View foregroundView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        contentEdit = findViewById(R.id.qr_content);
        backgroundView = findViewById(R.id.qr_background);
        foregroundView = findViewById(R.id.qr_foreground);
        findViewById(R.id.qr_back).setOnClickListener(v -> finish());
        backgroundView.setOnClickListener(new DispatchingClickListener(this, 20));
        foregroundView.setOnClickListener(new ToolActionClickListener(this, 22));
        findViewById(R.id.qr_create).setOnClickListener(new ActivityClickListener(this, 22));
        showColors();
    }

    /** Paints the two colour swatches from the colour strings. */
    public void showColors() {
        backgroundView.setBackgroundColor(Color.parseColor(backgroundColor));
        foregroundView.setBackgroundColor(Color.parseColor(foregroundColor));
    }

    /** Encodes the text, writes the PNG to the cache and opens the save-end screen with it. */
    public void createQrCode() {
        String text = contentEdit.getText().toString();
        // Empty text stops here with an error on the field, and no file is written.
        if (TextUtils.isEmpty(text)) {
            contentEdit.setError(getString(R.string.请输入文本内容));
            return;
        }
        try {
            Bitmap bitmap = encode(text, 600, Color.parseColor(foregroundColor), Color.parseColor(backgroundColor));
            // The name has one-second resolution, so two codes made within the same second get the
            // same name, and the later PNG replaces the earlier one.
            String name = "QRCode-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
            File dir = new File(getCacheDir(), "qrcode");
            dir.mkdirs();
            File file = new File(dir, name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent intent = new Intent(this, QrCodeSaveEndActivity.class);
            intent.putExtra("fileNameTemp", name);
            intent.putExtra("savePath", file.getAbsolutePath());
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "二维码生成失败", Toast.LENGTH_SHORT).show();
        }
    }

    public static Bitmap encode(String text, int size, int foreground, int background) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 keeps a one-module quiet border around the code, instead of ZXing's wider
        // default.
        hints.put(EncodeHintType.MARGIN, 1);
        // The writer scales the modules to fill size by size. With 600 the matrix is normally 600
        // by 600, so each pixel below maps to one matrix cell.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major fill: pixel (x, y) sits at index y * w + x. Set cells take the
                // foreground colour and clear cells take the background.
                pixels[y * w + x] = matrix.get(x, y) ? foreground : background;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Runs after the ad gate of the "create" button. */
    public static final class LaunchCallback implements AdManager.Callback {
        public final QRCodeActivity activity;

        public LaunchCallback(QRCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            activity.createQrCode();
        }
    }
}
