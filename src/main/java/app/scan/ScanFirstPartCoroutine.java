package app.scan;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.Continuation;
import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;
import app.functions.BinaryCallback;
import app.runtime.ColorRendererFactory;
import app.unit.UnitValue;

@DebugMetadata(c = "com.ralrobex.scanlibrary.img.LocationSourcesUtils$Companion$getSourceFile$2", f = "LocationSourcesUtils.kt", l = {}, m = "invokeSuspend")
public final class ScanFirstPartCoroutine extends SuspendLambda implements BinaryCallback {
    public final ArrayList<File> files;

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Runs the body immediately on the calling thread with a fresh instance.
        new ScanFirstPartCoroutine(this.files, (Continuation) continuation).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ColorRendererFactory.throwOnFailure(result);
        Iterator<File> it = this.files.iterator();
        // With an empty list, no scanning happens, but the latch is still counted down.
        while (it.hasNext()) {
            File next = it.next();
            MediaScanner.FileScanner fileScanner = MediaScanner.scanner;
            fileScanner.scanDirectory(next);
        }
        CountDownLatch countDownLatch = MediaScanner.scanLatch;
        // This count down comes after all scans. If scanDirectory throws, it is skipped and the
        // awaiting coroutine keeps waiting.
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        return UnitValue.INSTANCE;
    }

    public ScanFirstPartCoroutine(ArrayList<File> files, Continuation<? super ScanFirstPartCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.files = files;
    }

    @Override
    public final Continuation<UnitValue> create(Object value, Continuation<?> continuation) {
        return (Continuation<UnitValue>) (Continuation) new ScanFirstPartCoroutine(this.files, (Continuation) continuation);
    }
}
