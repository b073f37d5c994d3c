// Stand-in for kotlin-stdlib Lambda (renamed): the real kotlin.jvm.internal.Lambda with its arity.
package app.lambda;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
