/*
 * Opens the bookkeeping SQLite database through one SQLiteOpenHelper. The helper and one
 * RecordDaoImpl bound to this database are handed out from a single shared instance.
 */
package com.ralterix.bc.accounts.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomDatabase;
import dao.RecordDao;
import dao.RecordDaoImpl;

/**
 * The bookkeeping database, one table {@code records}.
 */
public final class AccountsDataBase extends RoomDatabase {
    private static AccountsDataBase instance;
    private final Context context;
    private final SQLiteOpenHelper helper;
    /**
     * Field initializers run before the constructor body, so the DAO is built while helper is
     * still null.
     */
    private final RecordDaoImpl recordDao = new RecordDaoImpl(this);

    private AccountsDataBase(Context context) {
        this.context = context;
        helper = new SQLiteOpenHelper(context, "accounts.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when accounts.db does not yet exist, on its first open through the
                // helper. AUTOINCREMENT keeps ids of deleted rows from being reused.
                db.execSQL("CREATE TABLE records (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER NOT NULL,"
                        + " dateYYYY TEXT, dateMM TEXT, dateDD TEXT, money REAL NOT NULL, type INTEGER,"
                        + " categoryName TEXT, categoryId INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized AccountsDataBase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Keyed to the application context, so calls from any activity share one instance;
        // synchronized stops two threads from each creating one.
        if (instance == null || instance.context != app) {
            instance = new AccountsDataBase(app);
        }
        return instance;
    }

    public RecordDao recordDao() {
        return recordDao;
    }

    @Override
    public SQLiteOpenHelper getOpenHelper() {
        return helper;
    }
}
