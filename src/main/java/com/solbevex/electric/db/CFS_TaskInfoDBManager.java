/*
 * A thin layer over EntityTable for CFS_F_taskinfo. Items link to their task through t_uid, and
 * update rewrites an item whole, finding it by its own uid.
 */
package com.solbevex.electric.db;

import android.content.Context;

import com.solbevex.electric.main.patrol.entity.CFS_F_task;

import java.util.List;

/** The checkpoint items of the stored tasks (table CFS_F_taskinfo). */
public class CFS_TaskInfoDBManager {
	private EntityTable<CFS_F_task.CFS_F_taskinfo> table;

	public CFS_TaskInfoDBManager(Context context) {
		table = new EntityTable<>(context, "CFS_F_taskinfo", CFS_F_task.CFS_F_taskinfo.class);
	}

	public void add(CFS_F_task.CFS_F_taskinfo info) {
		table.add(info);
	}

	public void update(CFS_F_task.CFS_F_taskinfo info) {
		// Every String field is written, so a field left null clears its column.
		table.update(info, "uid = ?", info.getUid());
	}

	/** The items of one task. */
	public List<CFS_F_task.CFS_F_taskinfo> query(String t_uid) {
		// No order is given, so rows come back in whatever order SQLite returns them.
		return table.query("t_uid = ?", new String[]{t_uid}, null);
	}

	public void deleteByt_Id(String t_uid) {
		table.delete("t_uid = ?", t_uid);
	}
}
