/*
 * A thin layer over EntityTable for CFS_F_checkpoint: rows are added singly, found by uid and
 * cleared all at once.
 */
package com.solbevex.electric.db;

import android.content.Context;

import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;

/** The checkpoints of the company, kept for offline inspection (table CFS_F_checkpoint). */
public class CFS_checkpointDBManager {
	private EntityTable<CFS_F_checkpoint> table;

	public CFS_checkpointDBManager(Context context) {
		table = new EntityTable<>(context, "CFS_F_checkpoint", CFS_F_checkpoint.class);
	}

	public void add(CFS_F_checkpoint checkpoint) {
		table.add(checkpoint);
	}

	public CFS_F_checkpoint queryById(String uid) {
		// If several rows share a uid, the first one SQLite returns wins; if none match, the
		// result is null.
		return table.first("uid = ?", uid);
	}

	public void delete() {
		table.delete(null);
	}
}
