/*
 * Turns a file path into a content URI through the app's FileProvider, whose authority is the
 * package name plus ".fileprovider". It then asks the system to view the URI with the given MIME
 * type, and shows a short toast when no app can handle it.
 */
package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/** Opens a file or folder of the app in another app, through the app's file provider. */
public final class FileOpener {
    public final Context context;

    public FileOpener(Context context) {
        this.context = context;
    }

    public void open(String path, String mimeType) {
        Uri uri = FileProvider.c(context, context.getPackageName() + ".fileprovider", 0).b(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        // The read grant lets the receiving app open the content URI, and NEW_TASK is needed
        // because the context may not be an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
