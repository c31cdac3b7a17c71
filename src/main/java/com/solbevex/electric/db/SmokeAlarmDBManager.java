/*
 * Moves SmokeAlarm entities to and from the SmokeAlarm table through one writable handle opened in
 * the constructor. add and addAll bind thirteen getters by position. query and queryByMode read
 * columns by name through the public queryTheCursor methods, then close the cursor. queryBySys
 * lists the distinct nodes of one subsystype and attaches a mode to each with a second query.
 * delete removes every row.
 */
package com.solbevex.electric.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevex.electric.main.ConnectNode.entity.SmokeAlarm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmokeAlarmDBManager {
	private SQLiteDatabase db;

	public SmokeAlarmDBManager(Context context) {
		db = new DBHelper(context).getWritableDatabase();
	}

	/**
	 * The getter order must match the SmokeAlarm column order in DBHelper, because the INSERT
	 * lists no column names. A getter returning null stores NULL.
	 */
	public void add(SmokeAlarm alarm) {
		db.beginTransaction(); // 开始事务
		try {
			db.execSQL("INSERT INTO SmokeAlarm VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)",
					new Object[] { alarm.getMode(), alarm.getSubsystype(),
							alarm.getSubsysname(), alarm.getNode_type(),
							alarm.getNode_name(), alarm.getNode_id(),
							alarm.getCategoryid(), alarm.getChannelname(),
							alarm.getUpperbound(), alarm.getLowerbound(),
							alarm.getMaxbound(), alarm.getMinbound(),
							alarm.getMnlunit(), });
			db.setTransactionSuccessful(); // 设置事务成功完成
		} finally {
			db.endTransaction(); // 结束事务
		}
	}

	/**
	 * add alarms, one transaction each
	 * 
	 * @param persons
	 */
	public void addAll(List<SmokeAlarm> persons) {
		for (SmokeAlarm person : persons) {
			db.beginTransaction(); // 开始事务
			try {
				db.execSQL("INSERT INTO SmokeAlarm VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)",
						new Object[] { person.getMode(),
								person.getSubsystype(), person.getSubsysname(),
								person.getNode_type(), person.getNode_name(),
								person.getNode_id(), person.getCategoryid(),
								person.getChannelname(), person.getUpperbound(),
								person.getLowerbound(), person.getMaxbound(),
								person.getMinbound(), person.getMnlunit(), });
				db.setTransactionSuccessful(); // 设置事务成功完成
			} finally {
				db.endTransaction(); // 结束事务
			}
		}
	}

	public void delete() {
		db.delete("SmokeAlarm", null, null);
	}

	/**
	 * Columns are looked up by name, so reading, unlike the positional insert, does not depend on
	 * column order. An empty table yields an empty list.
	 */
	public List<SmokeAlarm> query() {
		ArrayList<SmokeAlarm> AlarmList = new ArrayList<SmokeAlarm>();
		Cursor cursor = queryTheCursor();
		while (cursor.moveToNext()) {
			SmokeAlarm alarm = new SmokeAlarm();
			alarm.setMode(cursor.getString(cursor.getColumnIndex("mode")));
			alarm.setSubsystype(cursor.getString(cursor
					.getColumnIndex("subsystype")));
			alarm.setSubsysname(cursor.getString(cursor
					.getColumnIndex("subsysname")));
			alarm.setNode_type(cursor.getString(cursor
					.getColumnIndex("node_type")));
			alarm.setNode_name(cursor.getString(cursor
					.getColumnIndex("node_name")));
			alarm.setNode_id(cursor.getString(cursor.getColumnIndex("node_id")));
			alarm.setCategoryid(cursor.getString(cursor
					.getColumnIndex("categoryid")));
			alarm.setChannelname(cursor.getString(cursor
					.getColumnIndex("channelname")));
			alarm.setUpperbound(cursor.getString(cursor
					.getColumnIndex("upperbound")));
			alarm.setLowerbound(cursor.getString(cursor
					.getColumnIndex("lowerbound")));
			alarm.setMaxbound(cursor.getString(cursor
					.getColumnIndex("maxbound")));
			alarm.setMinbound(cursor.getString(cursor
					.getColumnIndex("minbound")));
			alarm.setMnlunit(cursor.getString(cursor.getColumnIndex("mnlunit")));
			AlarmList.add(alarm);
		}
		cursor.close();
		return AlarmList;
	}

	/**
	 * Example: rows (A,n1,m1,s), (A,n1,m2,s) and (B,n2,m3,s), given as (node_type, node_name,
	 * mode, subsystype), with argument s. The distinct query returns (A,n1) and (B,n2). Each map
	 * then gets one mode for its node_name, m1 or m2 for n1 and m3 for n2.
	 */
	public List<Map<String, Object>> queryBySys(String subsystype) {
		List<Map<String, Object>> persons = new ArrayList<Map<String, Object>>();
		Cursor c = queryTheCursorBysys(subsystype);
		Map<String, Object> alarm;
		while (c.moveToNext()) {
			alarm = new HashMap<String, Object>();
			alarm.put("node_type", c.getString(c.getColumnIndex("node_type")));
			alarm.put("node_name", c.getString(c.getColumnIndex("node_name")));
			// The second lookup filters only by node_name, so the mode can come from a row in
			// another subsystype that shares the same node_name.
			Cursor c2 = queryTheCursorByNodeType(alarm.get("node_name").toString());
			// LIMIT 1 means this loop runs at most once, so each map holds a single mode value.
			while (c2.moveToNext()) {
				alarm.put("mode", c2.getString(c2.getColumnIndex("mode")));
			}
			c2.close();
			persons.add(alarm);
		}
		c.close();
		return persons;
	}

	public List<SmokeAlarm> queryByMode(String mode) {
		ArrayList<SmokeAlarm> persons = new ArrayList<SmokeAlarm>();
		Cursor c = queryTheCursorByMode(mode);
		while (c.moveToNext()) {
			SmokeAlarm alarm = new SmokeAlarm();
			alarm.setMode(c.getString(c.getColumnIndex("mode")));
			alarm.setSubsystype(c.getString(c.getColumnIndex("subsystype")));
			alarm.setSubsysname(c.getString(c.getColumnIndex("subsysname")));
			alarm.setNode_type(c.getString(c.getColumnIndex("node_type")));
			alarm.setNode_name(c.getString(c.getColumnIndex("node_name")));
			alarm.setNode_id(c.getString(c.getColumnIndex("node_id")));

			alarm.setCategoryid(c.getString(c.getColumnIndex("categoryid")));
			alarm.setChannelname(c.getString(c.getColumnIndex("channelname")));
			alarm.setUpperbound(c.getString(c.getColumnIndex("upperbound")));
			alarm.setLowerbound(c.getString(c.getColumnIndex("lowerbound")));
			alarm.setMaxbound(c.getString(c.getColumnIndex("maxbound")));
			alarm.setMinbound(c.getString(c.getColumnIndex("minbound")));
			alarm.setMnlunit(c.getString(c.getColumnIndex("mnlunit")));

			persons.add(alarm);
		}
		c.close();
		return persons;
	}

	/**
	 * query all alarms, return cursor
	 * 
	 * @return Cursor
	 */
	public Cursor queryTheCursor() {
		Cursor c = db.rawQuery("SELECT * FROM SmokeAlarm", null);
		return c;
	}

	public Cursor queryTheCursorByMode(String mode) {
		// String.valueOf turns a null argument into the text "null". A null mode therefore matches
		// rows whose mode is that text, never rows where mode is SQL NULL.
		Cursor c = db.rawQuery("SELECT * FROM SmokeAlarm where mode = ?", new String[] { String.valueOf(mode) });
		return c;
	}

	public Cursor queryTheCursorBysys(String subsystype) {
		// DISTINCT applies to the pair, so one node_name that appears with two node_type values
		// yields two rows.
		Cursor c = db.rawQuery("SELECT distinct node_type,node_name FROM SmokeAlarm where subsystype = ?",
				new String[] { String.valueOf(subsystype) });
		return c;
	}

	public Cursor queryTheCursorByNodeType(String node_name) {
		// With no ORDER BY, SQLite does not define which matching row supplies the mode when
		// several rows share this node_name.
		Cursor c = db.rawQuery("SELECT mode FROM SmokeAlarm where node_name = ? limit 1", new String[] { String.valueOf(node_name) });
		return c;
	}
}
