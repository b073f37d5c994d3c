/*
 * Kotlin coroutine body that runs the shared MediaScanner.scanner over each file in the list, in
 * order, and then counts MediaScanner.scanLatch down once, so that a coroutine waiting on the
 * latch learns this batch is done. create and invoke each build a fresh instance bound to the same
 * list. The body never suspends, so invokeSuspend always returns Unit.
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

@DebugMetadata(c = "com.ralrobex.scanlibrary.img.LocationSourcesUtils$Companion$getSourceFile$2", f = "LocationSourcesUtils.kt", l = {}, m = "invokeSuspend")
public final class ScanFirstPartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The list is held by reference, so changes made to it before the body runs change what gets
    // scanned.
    public final ArrayList<File> files;

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Runs the body immediately on the calling thread with a fresh instance.
        new ScanFirstPartCoroutine(this.files, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the resume value is rethrown before any scanning starts.
        ResultKt.throwOnFailure(result);
        Iterator<File> it = this.files.iterator();
        // With an empty list, no scanning happens, but the latch is still counted down.
        while (it.hasNext()) {
            File next = it.next();
            // The scanner is read from the static field on each pass, so it must be set before the
            // body runs.
            MediaScanner.FileScanner fileScanner = MediaScanner.scanner;
            fileScanner.scanDirectory(next);
        }
        // If no latch is set, the scans still run but nothing is signalled.
        CountDownLatch countDownLatch = MediaScanner.scanLatch;
        // This count down comes after all scans. If scanDirectory throws, it is skipped and the
        // awaiting coroutine keeps waiting.
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        return Unit.INSTANCE;
    }

    public ScanFirstPartCoroutine(ArrayList<File> files, Continuation<? super ScanFirstPartCoroutine> continuation) {
        // Arity 2 matches the Function2 shape of a scope plus a continuation.
        super(2, (Continuation) continuation);
        this.files = files;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScanFirstPartCoroutine(this.files, (Continuation) continuation);
    }
}
