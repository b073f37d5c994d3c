/*
 * Lets one Observer class serve several LiveData sources, with kind fixed at construction deciding
 * how target is read on every change. The Function1 kinds simply relay the value, while the
 * adapter kind swaps the adapter's item list for the new one.
 */
package app.camera.handlers;

import java.util.List;

import app.account.AccountFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * One observer type for several sources. target is a Function1 for kinds 0 to 3 and an
 * AccountFragment.ClassifyAdapter for any other kind. A mismatch fails with a ClassCastException.
 */
public final class ListenerDispatcher implements androidx.lifecycle.Observer {
    public final int kind;
    /**
     * Held as Object so the same field can carry either target type; its real type must match
     * kind.
     */
    public final Object target;

    public ListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onChanged(Object event) {
        // Kinds 0 to 3 all pass the value on unchanged.
        switch (this.kind) {
            case 0: {
                Function1<Object, Object> callback = (Function1<Object, Object>) this.target;
                // Throws a NullPointerException when target is null, before invoke is reached.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(event);
                break;
            }
            case 1: {
                Function1<Object, Object> callback = (Function1<Object, Object>) this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(event);
                break;
            }
            case 2: {
                Function1<Object, Object> callback = (Function1<Object, Object>) this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(event);
                break;
            }
            case 3: {
                Function1<Object, Object> callback = (Function1<Object, Object>) this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(event);
                break;
            }
            default: {
                AccountFragment.ClassifyAdapter classifyAdapter = (AccountFragment.ClassifyAdapter) this.target;
                List list = (List) event;
                // The emitted list is stored by reference, not copied, so the adapter sees any
                // later change made to that same list; a null value is stored as null.
                classifyAdapter.items = list;
                classifyAdapter.a.b();
            }
        }
    }
}
