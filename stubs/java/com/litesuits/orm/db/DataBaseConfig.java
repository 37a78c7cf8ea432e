// Stand-in for LiteOrm (com.litesuits:orm, not served by any registry): where the database lives.
// The fields keep the library's obfuscated names as its callers use them: c the file name,
// d the version, e the upgrade listener.
package com.litesuits.orm.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DataBaseConfig {
    public Context a;
    public String c = "liteorm.db";
    public int d = 1;
    public OnUpdateListener e;

    public DataBaseConfig(Context context) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public interface OnUpdateListener {
        void a(SQLiteDatabase database, int oldVersion, int newVersion);
    }
}
