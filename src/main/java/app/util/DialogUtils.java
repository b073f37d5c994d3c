/*
 * Provides static helpers for a copy-text dialog, a square loading dialog, saving a bitmap as a
 * PNG file and converting dp to pixels. The copy dialog gets its button behaviour only once shown,
 * through DialogShowListener. The loading dialog is kept in a shared static field.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.nicai.caixunhelper.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DialogUtils {
    /**
     * Holds only the most recent loading dialog, and each showLoading call replaces the reference
     * without dismissing the earlier one.
     */
    public static AlertDialog loadingDialog;

    public static void showCopyDialog(Context context, String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 0);
        AlertController.AlertParams params = builder.params;
        params.mPositiveButtonText = params.mContext.getText(R.string.copy_txt);
        // The listeners stay null here because the real handlers are attached by
        // DialogShowListener after the dialog appears.
        params.mPositiveButtonListener = null;
        params.mNegativeButtonText = params.mContext.getText(R.string.cancel_txt);
        params.mNegativeButtonListener = null;
        AlertDialog dialog = builder.create();
        dialog.setTitle(title);
        AlertController controller = dialog.mAlert;
        // The message is stored on the controller and also written into the message view if that
        // view already exists, so the text appears whether or not the view has been built yet.
        controller.mMessage = msg;
        TextView textView = controller.mMessageView;
        if (textView != null) {
            textView.setText(msg);
        }

        dialog.setOnShowListener(new DialogShowListener(dialog, context, msg, 0));
        dialog.show();
        // The width is set after show() so it applies to the shown window. It is nine tenths of
        // the screen width, with the division done first, so a 1085-pixel screen gives 108 * 9 =
        // 972.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(attributes);
    }


    /**
     * 显示loading
     */
    public static void showLoading(Context context) {
        // Hiding the keyboard is best effort. If the context is not an Activity or nothing has
        // focus, the exception is swallowed.
        try {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
        loadingDialog = new AlertDialog.Builder(context, 0).create();
        View view = View.inflate(context, R.layout.loading, null);
        loadingDialog.setView(view);
        loadingDialog.show();

        // The transparent background leaves only the loading layout visible. Width and height both
        // come from the screen width, which makes the dialog square, for example 1080 / 5 * 4 =
        // 864 pixels per side.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        WindowManager.LayoutParams attributes = loadingDialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 4;
        attributes.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 4;
        loadingDialog.getWindow().setAttributes(attributes);
    }


    /** 保存bitmap，返回值为存储路径*/

    public static String saveBitmap(Bitmap bitmap, String path, String fileName) {
        // A null bitmap returns null, and so does any exception while writing. The directory under
        // the base path is created first if it is missing.
        if(bitmap==null) return null;
        FileOutputStream fileOutputStream = null;

        if (!StorageUtils.exists(StorageUtils.getBasePath().concat(path))) {

            StorageUtils.createDirs(StorageUtils.getBasePath().concat(path));
        }

        File dir = new File(StorageUtils.getBasePath().concat(path));

        File file = new File(dir, fileName);
        try {

            // An existing file with this name is truncated and overwritten. PNG is lossless, so
            // the quality argument of 100 has no effect.
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

            fileOutputStream.flush();
        } catch (Exception e) {
            Log.i("ddd==", "e==" + e);
            e.printStackTrace();
            return null;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();

    }




    public static int dpToPx(Context context, float dpValue) {
        // The result is truncated toward zero, so 10 dp at density 2.625 is 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

}
