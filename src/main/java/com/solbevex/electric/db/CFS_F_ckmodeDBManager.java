package com.solbevex.electric.db;

import android.content.Context;

import com.solbevex.electric.main.patrol.entity.CFS_F_ckmode;

import java.util.List;

/** The check items of the checkpoint types (table CFS_F_ckmode). */
public class CFS_F_ckmodeDBManager {
	private EntityTable<CFS_F_ckmode> table;

	public CFS_F_ckmodeDBManager(Context context) {
		table = new EntityTable<>(context, "CFS_F_ckmode", CFS_F_ckmode.class);
	}

	public void add(CFS_F_ckmode ckmode) {
		table.add(ckmode);
	}

	public List<CFS_F_ckmode> query() {
		return table.query(null, null, null);
	}

	/** The check items of one checkpoint type (its idx). */
	public List<CFS_F_ckmode> queryByType(String ckt_type) {
		return table.query("ckt_type = ?", new String[]{ckt_type}, null);
	}
}
