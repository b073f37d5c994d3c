/*
 * Suspend lambda that blocks until the media scan's latch reaches zero, if a latch was set, then
 * logs the time since the scan started and passes MediaScanner's shared image and video lists to
 * the scan callback. invoke builds a new copy bound to the given continuation and runs its body at
 * once. create builds the same copy without running it.
 */
package app.scan;

import android.util.Log;

import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.ralrobex.scanlibrary.img.LocationSourcesUtils$Companion$getSourceFile$1", f = "LocationSourcesUtils.kt", l = {}, m = "invokeSuspend")
public final class AwaitSourceFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaScanner.ScanCallback listener;

    @Override
    public Object invoke(Object scope, Object continuation) {
        new AwaitSourceFilesCoroutine(this.listener, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failure passed in from a previous step is thrown before any waiting starts.
            ResultKt.throwOnFailure(result);
            CountDownLatch countDownLatch = MediaScanner.scanLatch;
            // With no latch set there is nothing to wait for, so the lists are delivered as they
            // stand.
            if (countDownLatch != null) {
                countDownLatch.await();
            }
            // Logs elapsed milliseconds: a start at 1000 and a current time of 1450 log 450.
            Log.i("LocationSourceUtils==", "花费时间 == " + (System.currentTimeMillis() - MediaScanner.scanStartTime));
            this.listener.onScanned(MediaScanner.imageItems, MediaScanner.videoItems);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public AwaitSourceFilesCoroutine(MediaScanner.ScanCallback scanCallback, Continuation<? super AwaitSourceFilesCoroutine> continuation) {
        // Arity 2 matches the scope and continuation pair that invoke takes.
        super(2, (Continuation) continuation);
        this.listener = scanCallback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AwaitSourceFilesCoroutine(this.listener, (Continuation) continuation);
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
