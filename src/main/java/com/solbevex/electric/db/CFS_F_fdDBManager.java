/*
 * A thin layer over EntityTable for CFS_F_fd: rows are added singly, read oldest fd_cj_date first,
 * and cleared together.
 */
package com.solbevex.electric.db;

import android.content.Context;

import com.solbevex.electric.main.patrol.entity.CFS_F_fd;

import java.util.List;

/** The hazards recorded offline and not yet uploaded (table CFS_F_fd). */
public class CFS_F_fdDBManager {
	private EntityTable<CFS_F_fd> table;

	public CFS_F_fdDBManager(Context context) {
		table = new EntityTable<>(context, "CFS_F_fd", CFS_F_fd.class);
	}

	public void add(CFS_F_fd fd) {
		table.add(fd);
	}

	public List<CFS_F_fd> query() {
		return table.query(null, null, "fd_cj_date");
	}

	public List<CFS_F_fd> queryAll() {
		// Returns the same rows in the same order as query.
		return query();
	}

	public void delete() {
		table.delete(null);
	}
}
