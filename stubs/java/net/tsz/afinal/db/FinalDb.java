// Stand-in for afinal's FinalDb (not served): opens (creates) the named SQLite database.
package net.tsz.afinal.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FinalDb {
    public interface DbUpdateListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    private final SQLiteDatabase db;

    private FinalDb(SQLiteDatabase db) { this.db = db; }

    public static FinalDb create(Context context, String dbName, boolean isDebug, int dbVersion, final DbUpdateListener listener) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, dbName, null, dbVersion) {
            @Override public void onCreate(SQLiteDatabase db) { }
            @Override public void onUpgrade(SQLiteDatabase db, int o, int n) { if (listener != null) listener.onUpgrade(db, o, n); }
        };
        return new FinalDb(helper.getWritableDatabase());
    }

    public SQLiteDatabase getDb() { return db; }
}
