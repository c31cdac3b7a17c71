package com.solbevex.electric.db;

import android.content.Context;

import com.solbevex.electric.main.patrol.entity.CFS_F_cktpye;

import java.util.List;

/**
 * The checkpoint and device types (table CFS_F_cktpye), two levels: the top rows 消防设施 and 巡查点,
 * and below each the types whose ckt_pidx is its idx.
 */
public class CFS_F_cktpyeNewDBManager {
	private EntityTable<CFS_F_cktpye> table;

	public CFS_F_cktpyeNewDBManager(Context context) {
		table = new EntityTable<>(context, "CFS_F_cktpye", CFS_F_cktpye.class);
	}

	public void add(CFS_F_cktpye cktpye) {
		table.add(cktpye);
	}

	public List<CFS_F_cktpye> query() {
		return table.query(null, null, null);
	}

	/** The types under the top type of this name (消防设施 or 巡查点). */
	public List<CFS_F_cktpye> queryByType(String type) {
		return table.query("ckt_pidx IN (SELECT idx FROM CFS_F_cktpye WHERE ckt_name = ?)", new String[]{type}, null);
	}

	/** The type of this name, or null. */
	public CFS_F_cktpye queryByTypeName(String name) {
		return table.first("ckt_name = ?", name);
	}
}
