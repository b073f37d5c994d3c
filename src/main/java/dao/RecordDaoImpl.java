/*
 * Implements RecordDao with raw SQLite calls on the AccountsDataBase's open helper. insert maps a
 * BillRecord's fields to columns, recordsOfMonth maps each row back into a new BillRecord, and
 * monthSums groups amounts by month. The date parts are compared as strings, so every query binds
 * year and month as text.
 */
package dao;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.bill.BillRecord;
import app.bill.MonthAmount;
import com.ralterix.bc.accounts.db.AccountsDataBase;

public final class RecordDaoImpl implements RecordDao {
    public final AccountsDataBase database;

    public RecordDaoImpl(AccountsDataBase database) {
        this.database = database;
    }

    @Override
    public long insert(BillRecord record) {
        ContentValues values = new ContentValues();
        values.put("time", record.timestamp);
        values.put("dateYYYY", record.dateYYYY);
        values.put("dateMM", record.dateMM);
        values.put("dateDD", record.dateDD);
        values.put("money", record.amount);
        values.put("type", record.type);
        values.put("categoryName", record.categoryName);
        values.put("categoryId", record.categoryId);
        // insertOrThrow throws SQLException on failure instead of returning -1, so the id written
        // back into the record is a real row id whenever this returns.
        record.id = database.getOpenHelper().getWritableDatabase().insertOrThrow("records", null, values);
        return record.id;
    }

    @Override
    public List<BillRecord> recordsOfMonth(int year, int month) {
        List<BillRecord> list = new ArrayList<>();
        // The month is padded to two digits (3 becomes "03") because dateMM is compared as text;
        // it only matches rows whose dateMM was stored in the same form.
        try (Cursor c = database.getOpenHelper().getReadableDatabase().rawQuery(
                "SELECT * FROM records WHERE dateYYYY = ? AND dateMM = ? ORDER BY dateDD DESC, time DESC",
                new String[]{String.valueOf(year), String.format(Locale.ROOT, "%02d", month)})) {
            // Try-with-resources closes the cursor even when getColumnIndexOrThrow throws
            // IllegalArgumentException for a missing column.
            while (c.moveToNext()) {
                BillRecord r = new BillRecord();
                r.id = c.getLong(c.getColumnIndexOrThrow("id"));
                r.timestamp = c.getLong(c.getColumnIndexOrThrow("time"));
                r.dateYYYY = c.getString(c.getColumnIndexOrThrow("dateYYYY"));
                r.dateMM = c.getString(c.getColumnIndexOrThrow("dateMM"));
                r.dateDD = c.getString(c.getColumnIndexOrThrow("dateDD"));
                r.amount = c.getFloat(c.getColumnIndexOrThrow("money"));
                r.type = c.getInt(c.getColumnIndexOrThrow("type"));
                r.categoryName = c.getString(c.getColumnIndexOrThrow("categoryName"));
                r.categoryId = c.getInt(c.getColumnIndexOrThrow("categoryId"));
                list.add(r);
            }
        }
        return list;
    }

    @Override
    public List<MonthAmount> monthSums(int year, int type) {
        List<MonthAmount> list = new ArrayList<>();
        // Months with no records of the type produce no row, so the list can hold fewer than
        // twelve entries, or none for an empty year.
        try (Cursor c = database.getOpenHelper().getReadableDatabase().rawQuery(
                "SELECT dateMM, SUM(money) AS money FROM records WHERE dateYYYY = ? AND type = ? GROUP BY dateMM",
                new String[]{String.valueOf(year), String.valueOf(type)})) {
            while (c.moveToNext()) {
                MonthAmount m = new MonthAmount();
                // Columns are read by position, 0 being dateMM and 1 the sum; SQLite converts the
                // text "03" to the integer 3 here.
                m.month = c.getInt(0);
                m.amount = c.getFloat(1);
                list.add(m);
            }
        }
        return list;
    }
}
