/*
 * The generic reflection mapper that the patrol managers share. The constructor collects the
 * entity's non-static String fields once. toValues turns an entity into a column map, and query
 * builds a new entity per row, filling field i from column i. The managers pass where clauses with
 * ? placeholders and give the values separately as arguments.
 */
package com.solbevex.electric.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * One patrol table read and written as entities: each String field of the entity is the column of
 * the same name (SQLite compares column names without case). Values always go in as parameters.
 */
class EntityTable<T> {
	private final SQLiteDatabase db;
	private final String table;
	private final Class<T> type;
	private final List<Field> fields = new ArrayList<Field>();

	EntityTable(Context context, String table, Class<T> type) {
		this.db = new DBHelper(context).getWritableDatabase();
		this.table = table;
		this.type = type;
		for (Field field : type.getDeclaredFields()) {
			// Fields of any other type are neither written nor read, so after a query they keep
			// the value the no-argument constructor leaves.
			if (!Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
	}

	void add(T entity) {
		db.insert(table, null, toValues(entity));
	}

	void update(T entity, String where, String... args) {
		db.update(table, toValues(entity), where, args);
	}

	/**
	 * When called with only null, args is an empty array and every row is deleted.
	 */
	void delete(String where, String... args) {
		db.delete(table, where, args);
	}

	List<T> query(String selection, String[] args, String orderBy) {
		List<T> list = new ArrayList<T>();
		String[] columns = new String[fields.size()];
		for (int i = 0; i < columns.length; i++) {
			columns[i] = fields.get(i).getName();
		}
		Cursor c = db.query(table, columns, selection, args, null, null, orderBy);
		try {
			while (c.moveToNext()) {
				// The entity needs a no-argument constructor; without one, the
				// ReflectiveOperationException is rethrown as IllegalStateException.
				T entity = type.getDeclaredConstructor().newInstance();
				for (int i = 0; i < columns.length; i++) {
					// getString returns null for a NULL column, so the field becomes null.
					fields.get(i).set(entity, c.getString(i));
				}
				list.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			// Closed in finally, so the cursor is released even when creating an entity throws.
			c.close();
		}
		return list;
	}

	T first(String selection, String... args) {
		// With no order given, "first" means whichever matching row SQLite returns first.
		List<T> list = query(selection, args, null);
		return list.size() > 0 ? list.get(0) : null;
	}

	private ContentValues toValues(T entity) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : fields) {
				values.put(field.getName(), (String) field.get(entity));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}
}
