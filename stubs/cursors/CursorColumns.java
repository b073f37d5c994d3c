// Stand-in for Room CursorUtil: the index of a named column.
package cursors;

import android.database.Cursor;

public final class CursorColumns {
    public static int indexOf(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
