package com.solbevex.electric.db;

import android.content.Context;

import com.solbevex.electric.main.patrol.entity.CFS_F_fdmode;

import java.util.List;

/** The hazard items of each company (table CFS_F_fdmode). */
public class CFS_F_fdmodeDBManager {
	private EntityTable<CFS_F_fdmode> table;

	public CFS_F_fdmodeDBManager(Context context) {
		table = new EntityTable<>(context, "CFS_F_fdmode", CFS_F_fdmode.class);
	}

	public void add(CFS_F_fdmode fdmode) {
		table.add(fdmode);
	}

	public List<CFS_F_fdmode> queryByCode(String companyCode) {
		return table.query("fdm_userid = ?", new String[]{companyCode}, null);
	}

	/** The hazard items of a company for one device type. */
	public List<CFS_F_fdmode> queryBySbtype(String companyCode, String sbtype) {
		return table.query("fdm_userid = ? AND fdm_sbtype = ?", new String[]{companyCode, sbtype}, null);
	}
}
