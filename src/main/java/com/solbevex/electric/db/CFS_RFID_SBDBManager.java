package com.solbevex.electric.db;

import android.content.Context;

import com.solbevex.electric.main.patrol.entity.CFS_RFID_SB;

/** The devices of the company, kept for offline inspection (table CFS_RFID_SB; sbcode is the tag code). */
public class CFS_RFID_SBDBManager {
	private EntityTable<CFS_RFID_SB> table;

	public CFS_RFID_SBDBManager(Context context) {
		table = new EntityTable<>(context, "CFS_RFID_SB", CFS_RFID_SB.class);
	}

	public void add(CFS_RFID_SB sb) {
		table.add(sb);
	}

	public CFS_RFID_SB queryById(String sbcode) {
		return table.first("sbcode = ?", sbcode);
	}

	public void deleteById(String sbcode) {
		table.delete("sbcode = ?", sbcode);
	}

	public void delete() {
		table.delete(null);
	}
}
