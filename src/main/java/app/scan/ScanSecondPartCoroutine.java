/*
 * Kotlin coroutine body that scans each file in the list in order through the shared
 * MediaScanner.scanner, then counts MediaScanner.scanLatch down once to tell a waiting coroutine
 * the batch has finished. create and invoke both make new instances that share the same list
 * rather than copying it. Nothing in the body suspends, so invokeSuspend always returns Unit.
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

@DebugMetadata(c = "com.ralrobex.scanlibrary.img.LocationSourcesUtils$Companion$getSourceFile$3", f = "LocationSourcesUtils.kt", l = {}, m = "invokeSuspend")
public final class ScanSecondPartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The list is shared by reference, so whatever it holds when the body runs is what gets
    // scanned.
    public final ArrayList<File> files;

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Calls the body at once on the current thread with a new instance built from the given
        // continuation.
        new ScanSecondPartCoroutine(this.files, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resume value is a failure, it is rethrown here before any directory is touched.
        ResultKt.throwOnFailure(result);
        Iterator<File> it = this.files.iterator();
        // An empty list scans nothing, yet still counts the latch down.
        while (it.hasNext()) {
            File next = it.next();
            // The static scanner is fetched on each pass, so it must be set before this coroutine
            // runs.
            MediaScanner.FileScanner fileScanner = MediaScanner.scanner;
            fileScanner.scanDirectory(next);
        }
        // Without a latch the directories are still scanned, but no waiter is signalled.
        CountDownLatch countDownLatch = MediaScanner.scanLatch;
        // Reached only after every scan returns. An exception from scanDirectory skips it and
        // leaves the awaiting coroutine blocked.
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        return Unit.INSTANCE;
    }

    public ScanSecondPartCoroutine(ArrayList<File> files, Continuation<? super ScanSecondPartCoroutine> continuation) {
        // The arity of 2 matches the Function2 signature: a scope and a continuation.
        super(2, (Continuation) continuation);
        this.files = files;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScanSecondPartCoroutine(this.files, (Continuation) continuation);
    }
}
