// Stand-in for Room RoomSQLiteQuery: an SQL text and its bound arguments.
package androidx.room;

public final class RoomSQLiteQuery {
    public final String sql;
    public final String[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindLong(int index, long value) {
        // Stored as text, where Room binds a 64-bit integer.
        args[index - 1] = String.valueOf(value);
    }

    public void release() {
    }
}
