/*
 * Lists the company's CFS_F_fd records through GetCFS_F_fdPresenter and lets the user mark one as
 * rectified through OperateCFS_F_fdPresenter. Tapping a row whose status is not DONE opens a
 * dialog with a text field. Confirming stores that record and its old status in fd and fdStatus,
 * fills in the rectification fields on it, and calls update, while getOperateParams hands that
 * same object over. On an error only the old status is put back; after any reply the list is
 * fetched again.
 */
package com.solbevex.electric.main.patrol.firedanger.activity;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.patrol.entity.CFS_F_fd;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_fdPresenter;
import com.solbevex.electric.main.patrol.presenter.OperateCFS_F_fdPresenter;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_fdView;
import com.solbevex.electric.main.patrol.view.IOperateCFS_F_fdView;
import com.solbevex.electric.view.DialogUtil2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 隐患督办: the hazards of the company; tapping an open one records how it was put right.
 */
public class FireDangerActivity extends MyBaseActivity implements IGetCFS_F_fdView, IOperateCFS_F_fdView {
    /**
     * Status text that ends a record's editing: rows showing it ignore taps, and confirming the
     * dialog writes it.
     */
    private static final String DONE = "已整改";
    private List<CFS_F_fd> mData = new ArrayList<>();
    /**
     * Record being uploaded, set in the dialog's confirm handler and read by getOperateParams and
     * setOperateError.
     */
    private CFS_F_fd fd;
    /**
     * Status before the edit, kept so setOperateError can undo the local change.
     */
    private String fdStatus;
    private ListView lv;
    /**
     * Reads mData on every call, so reassigning mData and calling notifyDataSetChanged is enough
     * to refresh it.
     */
    private DangerAdapter adapter = new DangerAdapter();
    private GetCFS_F_fdPresenter presenter;
    private OperateCFS_F_fdPresenter oPresenter;
    private DialogUtil2 dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_list;
    }

    @Override
    protected void initNew() {
        presenter = new GetCFS_F_fdPresenter(this);
        oPresenter = new OperateCFS_F_fdPresenter(this);
        dialog = new DialogUtil2(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("隐患督办");
        lv = findViewById(R.id.lv);
        lv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // Positions map straight onto mData because the adapter shows mData in order, one row
            // per record.
            CFS_F_fd item = mData.get(position);
            if (DONE.equals(item.getFd_status())) {
                return;
            }
            EditText edt = new EditText(this);
            edt.setHint("请输入整改情况");
            new AlertDialog.Builder(this).setTitle(item.getFd_content()).setView(edt)
                    .setPositiveButton("确定", (d, which) -> {
                        // The edit is made on the object held in mData itself, so setOperateError
                        // must restore the status on this same object.
                        fd = item;
                        fdStatus = fd.getFd_status();
                        fd.setFd_status(DONE);
                        fd.setFd_zg_person(app.getUi_userName());
                        // Device-local time at second precision in the pattern yyyy-MM-dd
                        // HH:mm:ss.
                        fd.setFd_zg_dtime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                        fd.setFd_zg_message(edt.getText().toString());
                        // getOperateParams returns the fd set just above, so fd has to be assigned
                        // before this call.
                        oPresenter.update();
                    })
                    .setNegativeButton("取消", (d, which) -> d.dismiss())
                    .create().show();
        });
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public Map<String, Object> getFdParams() {
        Map<String, Object> map = new HashMap<>();
        // Records are filtered by the company code, which is sent under the key "userid".
        map.put("userid", app.getCi_companyCode());
        return map;
    }

    @Override
    public void showFdData(List<CFS_F_fd> fds) {
        // An empty result still replaces the list and clears the rows before the toast is shown.
        mData = fds;
        adapter.notifyDataSetChanged();
        if (fds.size() == 0) {
            ComApplicaUtil.show("没有数据");
        }
    }

    @Override
    public void setFdError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showOperateProgress() {
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateError(String error) {
        // Only the status is put back; the person, time and message set on confirm stay on the
        // record.
        fd.setFd_status(fdStatus);
        adapter.notifyDataSetChanged();
        ComApplicaUtil.show(error);
    }

    @Override
    public Map<String, Object> getOperateParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("fd", fd);
        // No photos are attached on this path, so an empty list is sent under "photos".
        params.put("photos", new ArrayList<>());
        params.put("type", "update");
        return params;
    }

    @Override
    public void success(String result) {
        // Any reply other than the exact text "true" counts as failure, but the list is reloaded
        // either way, replacing mData and the locally edited record with what the fetch returns.
        if (result.equals("true")) {
            ComApplicaUtil.show("隐患已整改");
        } else {
            ComApplicaUtil.show("上传失败");
        }
        presenter.showData();
    }

    private class DangerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows use simple_list_item_2, reusing convertView when given: content on the first line,
         * then creation date, creator and status separated by two spaces.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(FireDangerActivity.this)
                        .inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            CFS_F_fd item = mData.get(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getFd_content());
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getFd_cj_date() + "  "
                    + item.getFd_cj_person() + "  " + item.getFd_status());
            return convertView;
        }
    }
}
