/*
 * equals returns false for null and for any object of another type, while hashCode throws on every
 * call.
 */
package core.support;

import java.util.Objects;

public final class NullCompare {
    @Override
    public boolean equals(Object o) {
        if (o instanceof NullCompare) {
            NullCompare otherKey = (NullCompare) o;
            Objects.requireNonNull(otherKey);
            // Comparing two instances always fails with a NullPointerException.
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
