// Stand-in for kotlin-stdlib Unit (obfuscated): holds the real Unit.
package wc;

public final class i_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
