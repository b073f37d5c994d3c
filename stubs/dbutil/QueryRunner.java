// Stand-in for Room DBUtil: runs a bound query on the database's readable connection.
package dbutil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import storage.QueryStatement;

public final class QueryRunner {
    public static Cursor query(RoomDatabase db, QueryStatement query, boolean maybeCopy, CancellationSignal signal) {
        return db.getOpenHelper().getReadableDatabase().rawQuery(query.sql, query.args, signal);
    }
}
