// Stand-in for Room DBUtil: runs a bound query on the database's readable connection.
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DBUtil {
    public static Cursor query(RoomDatabase db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        // maybeCopy is ignored, while Room may copy a large cursor into memory.
        return db.getOpenHelper().getReadableDatabase().rawQuery(query.sql, query.args, signal);
    }
}
