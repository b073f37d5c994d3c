/*
 * Kotlin coroutine body that passes each file in the list, in order, to the shared
 * MediaScanner.scanner and afterwards counts MediaScanner.scanLatch down once, so a coroutine
 * awaiting the latch knows this batch is done. create and invoke each build a new instance around
 * the same list. The body contains no suspension point, so invokeSuspend always returns Unit.
 */
package app.scan;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.ralrobex.scanlibrary.img.LocationSourcesUtils$Companion$getSourceFile$4", f = "LocationSourcesUtils.kt", l = {}, m = "invokeSuspend")
public final class ScanThirdPartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The list is kept by reference, so edits to it before the body runs affect what is scanned.
    public final ArrayList<File> files;

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The body executes right away on the calling thread, using a new instance with the given
        // continuation.
        new ScanThirdPartCoroutine(this.files, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before the first directory is scanned.
        ResultKt.throwOnFailure(result);
        Iterator<File> it = this.files.iterator();
        // For an empty list, only the count down below takes place.
        while (it.hasNext()) {
            File next = it.next();
            // MediaScanner.scanner is read on every pass, so it has to be assigned before this
            // body runs.
            MediaScanner.FileScanner fileScanner = MediaScanner.scanner;
            fileScanner.scanDirectory(next);
        }
        // A null latch means the scans still happen but no waiting coroutine is released.
        CountDownLatch countDownLatch = MediaScanner.scanLatch;
        // The latch drops by one only once all directories are scanned. If scanDirectory throws,
        // this is skipped and the waiter stays blocked.
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        return Unit.INSTANCE;
    }

    public ScanThirdPartCoroutine(ArrayList<File> files, Continuation<? super ScanThirdPartCoroutine> continuation) {
        // Arity 2 fits the Function2 signature of a scope and a continuation.
        super(2, (Continuation) continuation);
        this.files = files;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScanThirdPartCoroutine(this.files, (Continuation) continuation);
    }
}
