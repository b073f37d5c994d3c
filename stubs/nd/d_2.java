// Stand-in for kotlin-stdlib StringsKt (obfuscated): contains / endsWith with their default flags.
package nd;

import kotlin.text.StringsKt;

public final class d_2 {
    public static boolean Z(CharSequence s, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean a0(String s, String suffix, boolean ignoreCase, int mask) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }
}
