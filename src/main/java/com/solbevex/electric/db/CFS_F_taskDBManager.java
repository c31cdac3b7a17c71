package com.solbevex.electric.db;

import android.content.Context;

import com.solbevex.electric.main.patrol.entity.CFS_F_task;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The inspection tasks kept on the device (table CFS_F_task). t_result is empty until a task is
 * opened, then "进行中", and "完成" once every item has a result.
 */
public class CFS_F_taskDBManager {
	private EntityTable<CFS_F_task> table;

	public CFS_F_taskDBManager(Context context) {
		table = new EntityTable<>(context, "CFS_F_task", CFS_F_task.class);
	}

	public void add(CFS_F_task task) {
		table.add(task);
	}

	public void update(CFS_F_task task) {
		table.update(task, "uid = ?", task.getUid());
	}

	public void deleteById(CFS_F_task task) {
		table.delete("uid = ?", task.getUid());
	}

	public List<CFS_F_task> query() {
		return table.query(null, null, "t_ck_dtime");
	}

	public CFS_F_task queryById(String uid) {
		return table.first("uid = ?", uid);
	}

	/** The tasks with a local result, which an upload sends. */
	public List<CFS_F_task> queryByStatus() {
		return table.query("t_result IN ('进行中', '完成')", null, "t_ck_dtime");
	}

	public List<CFS_F_task> queryByComplete() {
		return table.query("t_result LIKE '%完成%'", null, "t_ck_dtime");
	}

	/** The tasks nobody has started yet. */
	public List<CFS_F_task> queryUnInspect() {
		return table.query("t_result IS NULL OR t_result = ''", null, "t_ck_dtime");
	}

	/** The tasks that have begun by this time ("yyyy-MM-dd HH:mm" strings compare in time order), the latest first. */
	public List<CFS_F_task> queryTop2(Date date) {
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
		return table.query("t_ck_dtime <= ?", new String[]{now}, "t_ck_dtime DESC");
	}
}
