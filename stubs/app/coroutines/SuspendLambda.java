// Stand-in for kotlin-stdlib SuspendLambda (renamed): a Function2 whose invoke runs the body; also a Continuation that resumes its completion.
package app.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class SuspendLambda extends kotlin.jvm.internal.Lambda<Object> implements Continuation<Object> {
    private final Continuation<Object> completion;

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity);
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public abstract Continuation<?> create(Object value, Continuation<?> completion);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object r;
        try {
            r = invokeSuspend(result);
        } catch (Throwable t) {
            r = ResultKt.createFailure(t);
        }
        if (completion != null) completion.resumeWith(r);
    }
}
