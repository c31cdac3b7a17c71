/*
 * Shows a task's checkpoint items and, unless the Intent's action is "query", lets the user pick
 * 正常 or 异常 for each one. initNew takes the items from the task's tlist, or from the local item
 * table when tlist is null. The adapter and the click handler read the same infos list, so row
 * positions map directly to items. Each pick goes through record, which saves the item, the task
 * state, a route point and, for 异常, a hazard, then redraws the list and sets RESULT_OK. In query
 * mode a click opens the checkpoint's detail screen instead.
 */
package com.solbevex.electric.main.patrol.equip_inspect.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.UUIDutil;
import com.solbevex.electric.db.CFS_F_OrbitDBManager;
import com.solbevex.electric.db.CFS_F_fdDBManager;
import com.solbevex.electric.db.CFS_F_taskDBManager;
import com.solbevex.electric.db.CFS_TaskInfoDBManager;
import com.solbevex.electric.db.CFS_checkpointDBManager;
import com.solbevex.electric.main.patrol.entity.CFS_F_ORBIT;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_F_fd;
import com.solbevex.electric.main.patrol.entity.CFS_F_task;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One task's inspection: its checkpoints with their results. Each result is stored on the device
 * (task, item, route point and, for 异常, a hazard) and sent later by the patrol home's upload.
 * With action "query" the list is read-only and a row opens the checkpoint's detail.
 */
public class EquipInspectActivity extends MyBaseActivity {
    /**
     * The dialog's chosen index selects the string here, and record compares that text with 异常 to
     * decide whether to create a hazard, so the wording matters.
     */
    private static final String[] RESULTS = {"正常", "异常"};
    private CFS_F_task task;
    private boolean query;
    private List<CFS_F_task.CFS_F_taskinfo> infos;
    private InfoAdapter adapter;
    private ListView lv;
    private CFS_F_taskDBManager tdb;
    private CFS_TaskInfoDBManager infoDB;
    private CFS_checkpointDBManager cpdb;
    /**
     * Minute precision, so two results within the same minute get the same time stamp.
     */
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_inspect;
    }

    @Override
    protected void initNew() {
        // If the "task" extra is missing, task is null and the getTlist call below throws, so
        // callers must pass one.
        task = (CFS_F_task) getIntent().getSerializableExtra("task");
        // Any action other than "query", including none, opens the editable mode.
        query = "query".equals(getIntent().getStringExtra("action"));
        tdb = new CFS_F_taskDBManager(this);
        infoDB = new CFS_TaskInfoDBManager(this);
        // A task passed without its items has them in the local table.
        infos = task.getTlist() == null ? infoDB.query(task.getUid()) : task.getTlist();
        cpdb = new CFS_checkpointDBManager(this);
        adapter = new InfoAdapter();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(task.getP_name());
        ((TextView) findViewById(R.id.tv_name)).setText(task.getT_ck_dtime() + " 至 " + task.getT_ck_enddtime());
        lv = findViewById(R.id.lv);
        lv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        lv.setOnItemClickListener((parent, view, position, id) -> {
            CFS_F_task.CFS_F_taskinfo info = infos.get(position);
            if (query) {
                // The checkpoint is read from the local table; if none is found, the click does
                // nothing.
                CFS_F_checkpoint cp = cpdb.queryById(info.getCk_uid());
                if (cp != null) {
                    startActivity(new Intent(this, EquipInspectDetailActivity.class)
                            .putExtra("type", "巡查点").putExtra("entity", cp));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } else {
                new AlertDialog.Builder(this).setTitle(name(info))
                        .setSingleChoiceItems(RESULTS, -1, (dialog, which) -> {
                            record(info, RESULTS[which]);
                            dialog.dismiss();
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .create().show();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Queries the table on every call, once per drawn row and up to twice more inside record.
     * Falls back to the raw ck_uid when the checkpoint is missing.
     */
    private String name(CFS_F_task.CFS_F_taskinfo info) {
        CFS_F_checkpoint cp = cpdb.queryById(info.getCk_uid());
        return cp == null ? info.getCk_uid() : cp.getCk_mode();
    }

    /** Stores one checkpoint's result; the task is 完成 once every item has one, else 进行中. */
    private void record(CFS_F_task.CFS_F_taskinfo info, String result) {
        // One time stamp is shared by the item, the task's start or end time, the route point and
        // the hazard, so they all match.
        String now = mat.format(new Date(System.currentTimeMillis()));
        info.setTf_result(result);
        info.setTf_ck_time(now);
        info.setTf_ck_person(app.getUi_userName());
        // The completeness loop below reads infos in memory, which already holds the new result
        // because info is the same object taken from that list.
        infoDB.update(info);
        boolean complete = true;
        // Example: with three items, two just checked and one empty, complete ends false and the
        // task becomes 进行中. Recording the third item then sets 完成 and t_ck_jtime.
        for (CFS_F_task.CFS_F_taskinfo i : infos) {
            if (i.getTf_result() == null || i.getTf_result().equals("")) {
                complete = false;
            }
        }
        // Only the first result of a task sets the start time, because afterwards t_result holds
        // 进行中 or 完成.
        if (task.getT_result() == null || task.getT_result().equals("")) {
            task.setT_ck_ktime(now);
        }
        // Re-recording an item of a finished task keeps it 完成 and moves t_ck_jtime to now.
        if (complete) {
            task.setT_result("完成");
            task.setT_ck_jtime(now);
        } else {
            task.setT_result("进行中");
        }
        tdb.update(task);
        // A route point is written for every pick, including a repeated pick on the same item.
        CFS_F_ORBIT orbit = new CFS_F_ORBIT();
        orbit.setT_uid(task.getUid());
        orbit.setCfo_datetime(now);
        orbit.setCfo_person(app.getUi_userName());
        orbit.setCfo_name(name(info));
        new CFS_F_OrbitDBManager(this).add(orbit);
        // Each 异常 pick creates a new hazard with a fresh UUID, so picking 异常 twice on one item
        // stores two hazards.
        if (result.equals("异常")) {
            CFS_F_fd fd = new CFS_F_fd();
            fd.setUid(UUIDutil.getUUID());
            fd.setT_uid(task.getUid());
            fd.setCk_uid(info.getCk_uid());
            fd.setFd_content(name(info) + "异常");
            fd.setFd_status("待派发");
            fd.setFd_cj_person(app.getUi_userName());
            fd.setFd_cj_date(now);
            // The company code fills both the fd_cj_dwnam field and fd_userid.
            fd.setFd_cj_dwnam(app.getCi_companyCode());
            fd.setFd_userid(app.getCi_companyCode());
            new CFS_F_fdDBManager(this).add(fd);
        }
        adapter.notifyDataSetChanged();
        // Set on every stored result, not only on completion, so the calling screen learns that
        // local data changed.
        setResult(RESULT_OK);
    }

    private class InfoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Object getItem(int position) {
            return infos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused through convertView; both text lines are rewritten every time, so a
            // recycled row never shows another item's result.
            if (convertView == null) {
                convertView = LayoutInflater.from(EquipInspectActivity.this)
                        .inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            CFS_F_task.CFS_F_taskinfo info = infos.get(position);
            // Null and empty both count as unchecked, which matches the test in record.
            boolean done = info.getTf_result() != null && !info.getTf_result().equals("");
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(name(info));
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(done
                    ? info.getTf_result() + "  " + info.getTf_ck_time() + "  " + info.getTf_ck_person() : "未检查");
            return convertView;
        }
    }
}
