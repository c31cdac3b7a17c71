/*
 * Stores and reads rows of the Exception table through one writable handle opened in the
 * constructor. add writes one row from a map, query rebuilds every row as a map with the same
 * three keys, and delete empties the table.
 */
package com.solbevex.electric.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExceptionDBManager {
	private SQLiteDatabase db;

	public ExceptionDBManager(Context context) {
		db = new DBHelper(context).getWritableDatabase();
	}

	/**
	 * Values are bound by position in the order userAccount, userPwd, exception. A key missing
	 * from the map gives null, which is stored as NULL.
	 */
	public void add(Map<String, String> map) {
		db.beginTransaction(); // 开始事务
		try {
			db.execSQL("INSERT INTO Exception VALUES(?,?,?)",
					new Object[] { map.get("userAccount"),
							map.get("userPwd"), map.get("exception"), });
			db.setTransactionSuccessful(); // 设置事务成功完成
		} finally {
			db.endTransaction(); // 结束事务
		}
	}

	public void delete() {
		db.delete("Exception", null, null);
	}

	public List<Map<String, String>> query() {
		ArrayList<Map<String, String>> AlarmMapList = new ArrayList<Map<String, String>>();
		Cursor cursor = queryTheCursor();
		// On an empty table, moveToNext returns false at once and an empty list is returned.
		while (cursor.moveToNext()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("userAccount", cursor.getString(cursor
					.getColumnIndex("userAccount")));
			map.put("userPwd", cursor.getString(cursor
					.getColumnIndex("userPwd")));
			map.put("exception", cursor.getString(cursor
					.getColumnIndex("exception")));
			AlarmMapList.add(map);
		}
		cursor.close();
		return AlarmMapList;
	}

	/**
	 * query all exceptions, return cursor
	 * 
	 * @return Cursor
	 */
	public Cursor queryTheCursor() {
		Cursor c = db.rawQuery("SELECT * FROM Exception", null);
		return c;
	}

}
