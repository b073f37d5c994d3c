package throwable.compat;

import id.DefaultStrategy;
import id.Strategy;

import java.lang.reflect.Method;

import kotlin.d_2;

public class Suppressor {

    /**
     * Does nothing when the runtime exposes no public addSuppressed(Throwable), so callers need no
     * version check.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            var method = SuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable error) {
            // Any reflection failure, including the InvocationTargetException that wraps an
            // exception thrown by addSuppressed itself, is rethrown unchanged without being
            // declared.
            throw sneakyThrow(error);
        }
    }

    public Strategy createStrategy() {
        return new DefaultStrategy();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The lookup runs once, when this holder is first initialized, which is the first
     * addSuppressed call.
     */
    public static final class SuppressedMethodHolder {
        static {
            var methods = Throwable.class.getMethods();
            d_2.j(methods, "throwableMethods");
            var length = methods.length;
            var getterIndex = 0;
            var index = 0;
            Method method = null;
            while (index < length) {
                var candidate = methods[index];
                if (d_2.c(candidate.getName(), "addSuppressed")) {
                    var parameterTypes = candidate.getParameterTypes();
                    d_2.j(parameterTypes, "it.parameterTypes");
                    // Only the overload with exactly one Throwable parameter is accepted. Any
                    // other overload resets method to null, so the search continues.
                    method = d_2.c(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class) ? candidate : null;
                }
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
                if (d_2.c(name, "getSuppressed")) {
                    break;
                }
                getterIndex++;
            }
        }

        public static final Method addSuppressedMethod;
    }

}
