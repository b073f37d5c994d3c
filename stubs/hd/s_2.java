// Stand-in for kotlin-stdlib Reflection (obfuscated): a holds the reflection factory.
package hd;

public final class s_2 {
    public static final kotlin.jvm.internal.ReflectionFactory a = new kotlin.jvm.internal.ReflectionFactory();
}
