// Stand-in for kotlin-stdlib ResultKt (renamed): throwOnFailure rethrows a failed result.
package app.runtime;

public final class ColorRendererFactory {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
