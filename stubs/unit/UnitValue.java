// Stand-in for kotlin-stdlib Unit (renamed): holds the real Unit.
package unit;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
