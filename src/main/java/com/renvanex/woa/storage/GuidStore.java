/*
 * Keeps GuidInfo records in the SQLite table guids of guid_data.db, whose columns come from the
 * COLUMNS name and type pairs. onCreate builds the table from those pairs, while insertGuid and
 * getFirstGuid map GuidInfo fields to and from them by index, so the array order must match both.
 * Each data method holds one static lock, opens the database and closes it before returning, so
 * calls through separate instances run one at a time.
 */
package com.renvanex.woa.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GuidStore extends SQLiteOpenHelper {
	/**
	 * Static, so it serializes database access across all GuidStore instances in the process.
	 */
	private static final Object lock = new Object();

	/**
	 * Each entry is {name, SQL type}; because SELECT * returns columns in table order, each
	 * entry's index is also its cursor column index in getFirstGuid.
	 */
	private static final String[][] COLUMNS = {
		{ "_id", "INTEGER PRIMARY KEY" },
		{ "guid", "TEXT NOT NULL" },
		{ "guidtime", "NUMBER" },
		{ "key", "TEXT" },
		{ "country", "TEXT" },
		{ "isDualCard", "INTEGER" },
		{ "isRegistered", "INTEGER" },
		{ "strongLogin", "INTEGER" },
		{ "timeoutToExp", "NUMBER" },
		{ "fastCallBack", "TEXT" },
		{ "create_time", "DATATIME NOT NULL" }
	};

	private Context context;

	public GuidStore(Context context) {
		// When the stored schema version is lower than 1000, onUpgrade runs and drops every stored
		// row.
		super(context, "guid_data.db", null, 1000);
		this.context = context;
	}

	public void clearGuids() {
		synchronized (lock) {
			SQLiteDatabase db = this.getWritableDatabase();
			try {
				String sql = String.format("DELETE FROM %s", "guids");
				db.beginTransaction();
				db.execSQL(sql);
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
				db.close();
			}
		}
	}

	public GuidInfo getFirstGuid() {
		synchronized (lock) {
			SQLiteDatabase db = this.getReadableDatabase();
			GuidInfo guidInfo;
			try {
				// Ascending _id puts the lowest id first, for example rows 3, 7 and 9 give row 3.
				String sql = String.format("SELECT * FROM %s ORDER BY %s LIMIT 1", "guids", COLUMNS[0][0]);
				Cursor cursor = db.rawQuery(sql, null);
				// An empty table gives null, and so does any exception.
				if (cursor.moveToNext()) {
					guidInfo = new GuidInfo();
					guidInfo.id = cursor.getInt(0);
					guidInfo.guid = cursor.getString(1);
					guidInfo.guidTime = cursor.getLong(2);
					guidInfo.key = cursor.getString(3);
					guidInfo.country = cursor.getString(4);
					guidInfo.isDualCard = cursor.getInt(5);
					guidInfo.isRegistered = cursor.getInt(6);
					guidInfo.strongLogin = cursor.getInt(7);
					guidInfo.timeoutToExp = cursor.getLong(8);
					guidInfo.fastCallBack = cursor.getString(9);
					guidInfo.createTime = cursor.getString(10);
				} else {
					guidInfo = null;
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				db.close();
			}
			return guidInfo;
		}
	}

	@Override
	public synchronized void close() {
		try {
			super.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Create table
		String sql = "";
		// Every column gets a leading comma, and substring(1) strips the first one, giving "_id
		// INTEGER PRIMARY KEY,guid TEXT NOT NULL,...".
		for (int i = 0; i < COLUMNS.length; i++) {
			sql += String.format(",%s %s", COLUMNS[i][0], COLUMNS[i][1]);
		}
		sql = String.format("CREATE TABLE IF NOT EXISTS %s (%s)", "guids", sql.substring(1));
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql = String.format("DROP TABLE IF EXISTS %s", "guids");
		db.execSQL(sql);
		onCreate(db);
	}

	public boolean insertGuid(GuidInfo guidInfo) {
		ContentValues values = new ContentValues();
		// _id is left out so SQLite assigns it; guid and createTime must be non-null because their
		// columns are NOT NULL, otherwise insert returns -1.
		values.put(COLUMNS[1][0], guidInfo.guid);
		values.put(COLUMNS[2][0], guidInfo.guidTime);
		values.put(COLUMNS[3][0], guidInfo.key);
		values.put(COLUMNS[4][0], guidInfo.country);
		values.put(COLUMNS[5][0], guidInfo.isDualCard);
		values.put(COLUMNS[6][0], guidInfo.isRegistered);
		values.put(COLUMNS[7][0], guidInfo.strongLogin);
		values.put(COLUMNS[8][0], guidInfo.timeoutToExp);
		values.put(COLUMNS[9][0], guidInfo.fastCallBack);
		values.put(COLUMNS[10][0], guidInfo.createTime);

		synchronized (lock) {
			SQLiteDatabase db = this.getWritableDatabase();
			try {
				db.beginTransaction();
				long result = db.insert("guids", null, values);
				db.setTransactionSuccessful();
				// The finally block still runs, and endTransaction commits because the transaction
				// was marked successful.
				return result != -1;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
				db.close();
			}
		}
		return false;
	}

	public boolean deleteGuids(String ids) {
		synchronized (lock) {
			SQLiteDatabase db = this.getWritableDatabase();
			try {
				// ids goes straight into the IN list, so it must be comma-separated integers such
				// as "1,2,5".
				String sql = String.format("DELETE FROM %s WHERE %s IN (%s)", "guids", COLUMNS[0][0], ids);
				db.beginTransaction();
				db.execSQL(sql);
				db.setTransactionSuccessful();
				// true means only that the statement ran; zero matching rows also returns true.
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
				db.close();
			}
		}
		return false;
	}

}
