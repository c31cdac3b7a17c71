package com.solbevex.electric.db;

import android.content.Context;

import com.solbevex.electric.main.patrol.entity.CFS_F_fd;

import java.util.List;

/** The handling records of the offline hazards (table CFS_F_fdinfo; cfd_fdui is the hazard uid). */
public class CFS_F_fdinfoDBManager {
	private EntityTable<CFS_F_fd.CFS_F_fdinfo> table;

	public CFS_F_fdinfoDBManager(Context context) {
		table = new EntityTable<>(context, "CFS_F_fdinfo", CFS_F_fd.CFS_F_fdinfo.class);
	}

	public List<CFS_F_fd.CFS_F_fdinfo> queryByfduid(String fd_uid) {
		return table.query("cfd_fdui = ?", new String[]{fd_uid}, "cfd_datetime");
	}

	public void delete() {
		table.delete(null);
	}
}
