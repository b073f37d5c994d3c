// Stand-in for kotlinx-coroutines BuildersKt (renamed): launch is launch$default over the real launch.
package app.builders;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class Preconditions {
    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object unused) {
        return ab.b_2.D(scope, context, start, block, mask, unused);
    }
}
