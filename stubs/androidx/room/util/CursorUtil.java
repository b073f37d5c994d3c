// Stand-in for Room CursorUtil: the index of a named column.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Room also tries the backquoted name before throwing, and this does not.
        return cursor.getColumnIndexOrThrow(name);
    }
}
