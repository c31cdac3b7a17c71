/*
 * Maps Cfs119Class to and from cfs_login by reflection. fields() lists the instance fields,
 * toValues writes each one under its own name, and select reads those same names back in the same
 * order into a new object per row. update and deleteOldPerson find rows by ui_userAccount, and the
 * login lookup matches account and password together.
 */
package com.solbevex.electric.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbevex.electric.login.entity.Cfs119Class;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The accounts that logged in on this device (table cfs_login). Each column has the name of a
 * Cfs119Class field (SQLite compares column names without case, so comm_ip is Comm_ip).
 */
public class CFS_loginDBManager {
	private SQLiteDatabase db;

	public CFS_loginDBManager(Context context) {
		// Each manager opens its own writable handle from a new DBHelper and keeps it for its
		// lifetime.
		db = new DBHelper(context).getWritableDatabase();
	}

	public void add(Cfs119Class cfs119Class) {
		db.insert("cfs_login", null, toValues(cfs119Class));
	}

	/** Replaces the stored row of the same account. */
	public void update(Cfs119Class cfs119Class) {
		// Changes only the rows whose account equals this object's account. A null account throws
		// IllegalArgumentException, because Android does not accept null bind arguments.
		db.update("cfs_login", toValues(cfs119Class), "ui_userAccount = ?",
				new String[]{cfs119Class.getUi_userAccount()});
	}

	public void deleteOldPerson(String userAccount) {
		db.delete("cfs_login", "ui_userAccount = ?", new String[]{userAccount});
	}

	public List<Cfs119Class> query() {
		return select(null, null);
	}

	public List<Cfs119Class> query(String userAccount) {
		return select("ui_userAccount = ?", new String[]{userAccount});
	}

	public List<Cfs119Class> query(String userAccount, String userPwd) {
		return select("ui_userAccount = ? AND ui_userPwd = ?", new String[]{userAccount, userPwd});
	}

	/** The stored row of this account and password, or null. */
	public Cfs119Class queryByuserAccount(String userAccount, String userPwd) {
		List<Cfs119Class> list = query(userAccount, userPwd);
		return list.size() > 0 ? list.get(0) : null;
	}

	private List<Cfs119Class> select(String selection, String[] args) {
		List<Cfs119Class> list = new ArrayList<Cfs119Class>();
		List<Field> fields = fields();
		String[] columns = new String[fields.size()];
		for (int i = 0; i < columns.length; i++) {
			columns[i] = fields.get(i).getName();
		}
		// Ordered by ascending _id, so queryByuserAccount returns the row with the lowest _id
		// among the matches.
		Cursor c = db.query("cfs_login", columns, selection, args, null, null, "_id");
		try {
			// Cursor column i is field i, because columns was built from the same list. Every
			// value is read with getString, so a field that is not a String would make set throw.
			while (c.moveToNext()) {
				Cfs119Class cfs119Class = new Cfs119Class();
				for (int i = 0; i < columns.length; i++) {
					fields.get(i).set(cfs119Class, c.getString(i));
				}
				list.add(cfs119Class);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} finally {
			c.close();
		}
		return list;
	}

	private ContentValues toValues(Cfs119Class cfs119Class) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : fields()) {
				// The cast requires String fields; a null field is stored as NULL.
				values.put(field.getName(), (String) field.get(cfs119Class));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private static List<Field> fields() {
		List<Field> list = new ArrayList<Field>();
		// Static fields such as the singleton and the activity list are skipped, so only per-user
		// data become columns.
		for (Field field : Cfs119Class.class.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				// Needed because every field of Cfs119Class is private.
				field.setAccessible(true);
				list.add(field);
			}
		}
		return list;
	}
}
