// Stand-in for AndroidX FileProvider: content URIs for files, as a provider set up with <root-path name="root" path="."/>.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class FileProvider {
    public interface PathStrategy {
        /** getUriForFile. */
        Uri b(File file);
    }

    /** getPathStrategy for an authority. */
    public static PathStrategy c(Context context, String authority, int resourceId) {
        return file -> {
            String path;
            try {
                path = file.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
            return new Uri.Builder().scheme("content").authority(authority).encodedPath("/root" + Uri.encode(path, "/")).build();
        };
    }
}
