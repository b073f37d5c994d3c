// Stand-in for kotlinx-coroutines BuildersKt (obfuscated, R8-merged): D is launch$default over the real launch;
// r is viewbinding ViewBindings.findChildViewById.
package ab;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class b_2 {
    public static View r(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job D(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object unused) {
        if ((mask & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        CoroutineStart s = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, context, s, block);
    }
}
