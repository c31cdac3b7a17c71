/*
 * A thin layer over EntityTable for CFS_F_ORBIT: it adds points one at a time, lists them ordered
 * by CFO_DATETIME and clears the whole table.
 */
package com.solbevex.electric.db;

import android.content.Context;

import com.solbevex.electric.main.patrol.entity.CFS_F_ORBIT;

import java.util.List;

/** The route points recorded offline on tasks (table CFS_F_ORBIT). */
public class CFS_F_OrbitDBManager {
	private EntityTable<CFS_F_ORBIT> table;

	public CFS_F_OrbitDBManager(Context context) {
		table = new EntityTable<>(context, "CFS_F_ORBIT", CFS_F_ORBIT.class);
	}

	public void add(CFS_F_ORBIT orbit) {
		table.add(orbit);
	}

	public List<CFS_F_ORBIT> query() {
		return table.query(null, null, "CFO_DATETIME");
	}

	public void delete() {
		// A null where clause deletes every row.
		table.delete(null);
	}
}
