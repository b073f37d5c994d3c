/*
 * Collects image and video files found under a directory tree into two shared static lists.
 * FileScanner.scanDirectory walks folders recursively, classifies each file and adds the item
 * built by createItem to imageItems or videoItems. ScanViewModel.startScan resets the lists,
 * scanStartTime and scanLatch before its scanning coroutines start.
 */
package app.scan;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class MediaScanner {

    /**
     * One shared scanner with no state of its own, so concurrent calls only meet at the shared
     * lists.
     */
    public static final FileScanner scanner = new FileScanner(null);
    public static final ArrayList<DirectoryInfo> imageItems = new ArrayList<>();
    public static final ArrayList<DirectoryInfo> videoItems = new ArrayList<>();
    public static long scanStartTime = System.currentTimeMillis();
    /**
     * ScanViewModel.startScan creates this with a count of 3, one for each part of the root
     * listing.
     */
    public static CountDownLatch scanLatch;

    public interface ScanCallback {
        void onScanned(ArrayList<DirectoryInfo> images, ArrayList<DirectoryInfo> videos);
    }

    public static final class FileScanner {
        public FileScanner(DefaultConstructorMarker constructorMarker) {
        }

        public final void scanDirectory(File directory) {
            File[] listFiles = directory.listFiles();
            // listFiles returns null for an unreadable path or a non-directory, and neither that
            // nor an empty folder adds anything.
            if (listFiles != null && !(listFiles.length == 0)) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {
                        scanDirectory(file);
                    } else {
                        String path = file.getPath();
                        Intrinsics.checkNotNull(path);
                        boolean isImage;
                        // All these tests are case-sensitive, so photo.JPG misses the .jpg test
                        // below and falls through to the bounds decode.
                        if (StringsKt.contains(path, "emoji", false) || StringsKt.contains(path, ".AndroidSystemImg", false) || StringsKt.endsWith(path, ".oct", false)) {
                            isImage = false;
                        } else {
                            File file2 = new File(path);
                            // Files under 10240 bytes never count as images. A 5000-byte icon.png
                            // is therefore tested as a video, fails the extension check and is
                            // dropped.
                            if (file2.isFile() && file2.length() < 10240) {
                                isImage = false;
                            } else if (StringsKt.endsWith(path, ".png", false) || StringsKt.endsWith(path, ".jpg", false)) {
                                isImage = true;
                            } else {
                                // decode only the bounds to tell whether the file is an image
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(path, options);
                                // BitmapFactory leaves outWidth at -1 when it cannot read a
                                // header, so any format it can decode counts as an image.
                                isImage = options.outWidth != -1;
                            }
                        }
                        ArrayList<DirectoryInfo> targetList;
                        DirectoryInfo directoryInfo;
                        if (isImage) {
                            if (file.length() <= 0) {
                                continue;
                            }
                            targetList = imageItems;
                            directoryInfo = createItem(file, 0);
                        } else {
                            String path2 = file.getPath();
                            Intrinsics.checkNotNullExpressionValue(path2, "childFile.path");
                            // A non-image is kept only if its name ends in .avi, .mp4 or .rmvb and
                            // its length is positive, and anything else is skipped.
                            if (!(StringsKt.endsWith(path2, ".avi", false) || StringsKt.endsWith(path2, ".mp4", false) || StringsKt.endsWith(path2, ".rmvb", false)) || file.length() <= 0) {
                                continue;
                            }
                            targetList = videoItems;
                            directoryInfo = createItem(file, 1);
                        }
                        // Three scanners add at once, so the shared list is locked.
                        synchronized (targetList) {
                            targetList.add(directoryInfo);
                        }
                    }
                }
            }
        }

        /**
         * Copies the path, length and modification time. As the callers above use it, pathType is
         * 0 for images and 1 for videos.
         */
        public final DirectoryInfo createItem(File file, int pathType) {
            DirectoryInfo directoryInfo = new DirectoryInfo();
            String path = file.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "file.path");
            directoryInfo.path = path;
            directoryInfo.pathType = pathType;
            directoryInfo.fileSize = file.length();
            directoryInfo.createTime = file.lastModified();
            return directoryInfo;
        }
    }
}
