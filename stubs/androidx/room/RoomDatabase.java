// Stand-in for Room RoomDatabase: the app's database class gives it the SQLite helper that queries run on.
package androidx.room;

import android.database.sqlite.SQLiteOpenHelper;

public abstract class RoomDatabase {
    public abstract SQLiteOpenHelper getOpenHelper();

    /** assertNotSuspendingTransaction: nothing to check without coroutines. */
    public void prepare() {
    }
}
