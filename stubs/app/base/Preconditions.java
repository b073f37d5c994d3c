// Stand-in for kotlin-stdlib LazyKt (renamed): lazy(initializer), synchronized as kotlin's lazy {} is.
package app.base;

import app.common.LazyValue;

public final class Preconditions {
    public static LazyValue lazy(gd.a_2 initializer) {
        return new LazyValue(kotlin.LazyKt.lazy(initializer));
    }
}
