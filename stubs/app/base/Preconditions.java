// Stand-in for kotlin-stdlib LazyKt (renamed): lazy(initializer), synchronized as kotlin's lazy {} is.
package app.base;

import app.common.LazyValue;

public final class Preconditions {
    public static LazyValue lazy(kotlin.jvm.functions.Function0<Object> initializer) {
        return new LazyValue(kotlin.LazyKt.lazy(initializer));
    }
}
