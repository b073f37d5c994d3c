/*
 * Fragment form of the image-to-PDF screen. The add button is wired to ScreenActionClickListener
 * with action 10. A picker result under request code 1 comes back in onActivityResult, refills
 * imageUris and refreshes the grid adapter that shares that list. The convert button takes a
 * snapshot of the list and runs write on a background thread, then reports the outcome in a toast
 * on the UI thread.
 */
package app.pdfconvert;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import app.click.ScreenActionClickListener;
import app.util.AppPreferences;
import com.nicai.caixunhelper.R;

/**
 * Pictures to PDF as a page part (layout activity_image_to_pdf): pick pictures after the storage
 * permission, then one A4 page per picture in Documents/ALL IN ONE PDF.
 */
public class ImageToPdfFragment extends Fragment {
    /**
     * The adapter holds this list by reference, so every change here must be followed by
     * notifyDataSetChanged.
     */
    public final ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageGridAdapter imageAdapter;
    public View emptyImgView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is initialised first, before any permission callback can write to
        // AppPreferences.preference.
        AppPreferences.init(requireContext());
        View view = inflater.inflate(R.layout.activity_image_to_pdf, container, false);
        ((View) view.findViewById(R.id.title_back_img).getParent()).setVisibility(View.GONE);
        emptyImgView = view.findViewById(R.id.empty_img_layout);
        imageAdapter = new ImageGridAdapter(requireContext(), imageUris);
        ((GridView) view.findViewById(R.id.gridView)).setAdapter(imageAdapter);
        view.findViewById(R.id.addimg1).setOnClickListener(new ScreenActionClickListener(this, 10));
        view.findViewById(R.id.convertButton).setOnClickListener(v -> {
            if (imageUris.isEmpty()) {
                Toast.makeText(requireContext(), "请选择图片", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(requireContext(), "请稍等，正在转化中", Toast.LENGTH_SHORT).show();
            Activity host = requireActivity();
            // The copy keeps later picks on the UI thread from changing the list the worker thread
            // iterates.
            ArrayList<Uri> uris = new ArrayList<>(imageUris);
            new Thread(() -> {
                // host is taken before the thread starts, because requireActivity throws once the
                // fragment is detached.
                File pdf = write(host, uris);
                host.runOnUiThread(() -> Toast.makeText(host, pdf != null
                        ? "PDF 保存到 Document / ALL IN ONE PDF" : "PDF转换失败", Toast.LENGTH_LONG).show());
            }).start();
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A new pick replaces the previous selection instead of adding to it.
        imageUris.clear();
        ClipData clip = data.getClipData();
        // A multiple selection arrives as ClipData, while a single pick may come only through
        // getData, so both are checked.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                imageUris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            imageUris.add(data.getData());
        }
        imageAdapter.notifyDataSetChanged();
        emptyImgView.setVisibility(imageUris.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** One A4 page per decodable picture, centred and fitted; the file, or null on failure. */
    static File write(Activity context, ArrayList<Uri> uris) {
        // If the folder cannot be made, opening the stream below throws and write returns null.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ALL IN ONE PDF");
        dir.mkdirs();
        // The millisecond timestamp gives each conversion its own file name.
        File file = new File(dir, "images_to_pdf_" + System.currentTimeMillis() + ".pdf");
        // Zero margins let a fitted image fill the whole A4 page.
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        try (FileOutputStream out = new FileOutputStream(file)) {
            PdfWriter.getInstance(document, out);
            document.open();
            for (Uri uri : uris) {
                Bitmap bitmap;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) {
                    // Undecodable pictures are skipped, so the PDF can have fewer pages than URIs.
                    continue;
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                Image image = Image.getInstance(png.toByteArray());
                // This scaling keeps the aspect ratio: a 1190x842 picture on the 595x842 A4 page
                // becomes 595x421.
                image.scaleToFit(PageSize.A4.getWidth(), PageSize.A4.getHeight());
                // For that 595x421 image, x = 0 and y = (842 - 421) / 2 = 210.5, which centres it.
                image.setAbsolutePosition((PageSize.A4.getWidth() - image.getScaledWidth()) / 2,
                        (PageSize.A4.getHeight() - image.getScaledHeight()) / 2);
                document.newPage();
                document.add(image);
            }
            // Closing the document completes the PDF before try-with-resources closes the stream.
            document.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a URI that cannot be opened, gives null for the whole
            // conversion.
            return null;
        }
    }
}
