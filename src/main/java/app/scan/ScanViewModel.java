/*
 * Scans external storage for images and videos and publishes the two lists through imgLiveData and
 * videoLiveData. startScan first resets the shared MediaScanner state, then splits the top-level
 * entries of the storage root into three parts. Each part is scanned in its own IO coroutine,
 * while a fourth coroutine holds the callback that delivers the lists. If the root cannot be
 * listed, the callback runs at once with two empty lists.
 */
package app.scan;

import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;

public final class ScanViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<DirectoryInfo>> imgLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<DirectoryInfo>> videoLiveData = new MutableLiveData<>();

    public final void startScan() {
        // The waiting coroutine invokes this with the finished lists, or it is called directly
        // below when the root cannot be listed.
        MediaScanner.ScanCallback callback = new MediaScanner.ScanCallback() {
            @Override
            public void onScanned(ArrayList<DirectoryInfo> imgList, ArrayList<DirectoryInfo> videoList) {
                Intrinsics.checkNotNullParameter(imgList, "imgList");
                Intrinsics.checkNotNullParameter(videoList, "videoList");
                imgLiveData.j(imgList);
                videoLiveData.j(videoList);
            }
        };
        // Reset before any coroutine starts, because all three parts append into these same static
        // lists.
        MediaScanner.imageItems.clear();
        MediaScanner.videoItems.clear();
        MediaScanner.scanStartTime = System.currentTimeMillis();
        // The count of 3 matches the three part coroutines launched below.
        MediaScanner.scanLatch = new CountDownLatch(3);
        File rootDirectory = Environment.getExternalStorageDirectory();
        File[] listFiles = rootDirectory.listFiles();
        // listFiles returns null when the root is not a readable directory. The empty lists still
        // give observers a result.
        if (listFiles == null) {
            callback.onScanned(new ArrayList<>(), new ArrayList<>());
        } else {
            // Launched only here: with no listing nobody would count its latch down.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AwaitSourceFilesCoroutine(callback, null));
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
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ScanFirstPartCoroutine(firstPart, null));
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ScanSecondPartCoroutine(secondPart, null));
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ScanThirdPartCoroutine(thirdPart, null));
        }
    }

    public ScanViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
