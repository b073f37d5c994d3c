// Stand-in for kotlin-stdlib Lambda (obfuscated): the real kotlin.jvm.internal.Lambda with its arity.
package hd;

public abstract class j_2 extends kotlin.jvm.internal.Lambda<Object> {
    public j_2(int arity) {
        super(arity);
    }
}
