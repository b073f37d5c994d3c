// Stand-in for Room RoomSQLiteQuery: an SQL text and its bound arguments.
package storage;

public final class QueryStatement {
    public final String sql;
    public final String[] args;

    private QueryStatement(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static QueryStatement acquire(String sql, int argCount) {
        return new QueryStatement(sql, argCount);
    }

    public void bindLong(int index, long value) {
        args[index - 1] = String.valueOf(value);
    }

    public void release() {
    }
}
