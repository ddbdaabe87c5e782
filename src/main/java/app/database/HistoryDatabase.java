/*
 * Opens the SQLite file history.db, whose one table recenthistory has an auto-numbered id, an
 * integer date and the two phrases as text. The constructor only prepares the helper, so open()
 * must run before the public database field is used; callers then query that field directly and
 * pass allColumns.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The translation history: table recenthistory, one row per translation.
 */
public class HistoryDatabase {

    public SQLiteDatabase database;
    public SQLiteOpenHelper dbHelper;
    public String[] allColumns = {"id", "date", "original", "translated"};

    public HistoryDatabase(Context context) {
        dbHelper = new SQLiteOpenHelper(context, "history.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE recenthistory (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "date INTEGER, original TEXT, translated TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The table is created through onCreate the first time the file is opened. Until this runs,
     * database stays null.
     */
    public void open() {
        database = dbHelper.getWritableDatabase();
    }
}
