/*
 * Calls Throwable.addSuppressed through reflection and separately hands out a
 * FallbackThreadLocalRandom. The nested holder looks up the method once, when the class
 * initializes, and keeps it in a static final field. If no such method is found, addSuppressed
 * does nothing.
 */
package throwable.compat;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class Suppressor {

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            var method = SuppressedMethodHolder.addSuppressedMethod;
            // A null handle makes the call a silent no-op.
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable error) {
            // Anything thrown escapes unchecked. When addSuppressed itself throws, Method.invoke
            // wraps that in InvocationTargetException.
            throw sneakyThrow(error);
        }
    }

    /**
     * Each call builds a new instance.
     */
    public Random createStrategy() {
        return new FallbackThreadLocalRandom();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write throw sneakyThrow(e).
        // Because of erasure the cast is unchecked and never fails.
        throw (T) thrown;
    }

    /**
     * The lookup runs once, on first access to addSuppressedMethod.
     */
    public static final class SuppressedMethodHolder {
        static {
            var methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            var length = methods.length;
            var getterIndex = 0;
            var index = 0;
            Method method = null;
            while (index < length) {
                var candidate = methods[index];
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    var parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // A same-named method whose only parameter is not Throwable resets the
                    // candidate to null, and the scan keeps going.
                    method = Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class) ? candidate : null;
                }
                // The first match ends the scan.
                if (method != null) {
                    break;
                }
                index++;
            }
            addSuppressedMethod = method;
            // Looks up getSuppressed as well; the result is not kept.
            var methodCount = methods.length;
            while (getterIndex < methodCount) {
                var name = methods[getterIndex].getName();
                if (Intrinsics.areEqual(name, "getSuppressed")) {
                    break;
                }
                getterIndex++;
            }
        }

        /**
         * Null when no matching method exists.
         */
        public static final Method addSuppressedMethod;
    }

}
