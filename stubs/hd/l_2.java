// Stand-in for kotlin-stdlib PropertyReference1Impl (obfuscated): the real reference, typed as ld.g_2.
package hd;

@SuppressWarnings("rawtypes")
public class l_2 extends kotlin.jvm.internal.PropertyReference1Impl implements ld.g_2 {
    public l_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
