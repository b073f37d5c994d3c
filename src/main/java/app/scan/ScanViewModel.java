package app.scan;

import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.s_2;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.tasks.d0;
import app.tasks.k0_2;

public final class ScanViewModel extends g0_2 {
    public final s_2<ArrayList<DirectoryInfo>> imgLiveData = new s_2<>();
    public final s_2<ArrayList<DirectoryInfo>> videoLiveData = new s_2<>();

    /**
     * Splits the top level of external storage into three parts and scans each part in its own
     * launched coroutine.
     */
    public final void startScan() {
        MediaScanner.ScanCallback callback = new MediaScanner.ScanCallback() {
            @Override
            public void onScanned(ArrayList<DirectoryInfo> imgList, ArrayList<DirectoryInfo> videoList) {
                u.d_2.k(imgList, "imgList");
                u.d_2.k(videoList, "videoList");
                imgLiveData.j(imgList);
                videoLiveData.j(videoList);
            }
        };
        // The lists are shared statics, so they are cleared here to keep results from a previous
        // scan out.
        MediaScanner.imageItems.clear();
        MediaScanner.videoItems.clear();
        MediaScanner.scanStartTime = System.currentTimeMillis();
        // The count of 3 matches the three partition launches below.
        MediaScanner.scanLatch = new CountDownLatch(3);
        File rootDirectory = Environment.getExternalStorageDirectory();
        File[] listFiles = rootDirectory.listFiles();
        // With no listing, the callback gets two empty lists straight away.
        if (listFiles == null) {
            callback.onScanned(new ArrayList<>(), new ArrayList<>());
        } else {
            // Launched only here: with no listing nobody would count its latch down.
            ab.b_2.D(k0_2.a, d0.b, 0, new AwaitSourceFilesCoroutine(callback, null), 2, null);
            Log.i("LocationSourceUtils==", "文件总数量===" + listFiles.length);
            ArrayList<File> firstPart = new ArrayList<>();
            ArrayList<File> secondPart = new ArrayList<>();
            ArrayList<File> thirdPart = new ArrayList<>();
            // With 10 entries, 10/3 = 3 gives the ranges [0,3), [3,6) and [6,10). The last part
            // takes the remainder. With fewer than 3 entries, everything goes to thirdPart.
            for (int i = 0; i < listFiles.length / 3; i++) {
                firstPart.add(listFiles[i]);
            }
            for (int i = listFiles.length / 3; i < (listFiles.length / 3) * 2; i++) {
                secondPart.add(listFiles[i]);
            }
            for (int i = (listFiles.length / 3) * 2; i < listFiles.length; i++) {
                thirdPart.add(listFiles[i]);
            }
            ab.b_2.D(k0_2.a, d0.b, 0, new ScanFirstPartCoroutine(firstPart, null), 2, null);
            ab.b_2.D(k0_2.a, d0.b, 0, new ScanSecondPartCoroutine(secondPart, null), 2, null);
            ab.b_2.D(k0_2.a, d0.b, 0, new ScanThirdPartCoroutine(thirdPart, null), 2, null);
        }
    }

    public ScanViewModel() {
        new s_2<>();
        new s_2<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
