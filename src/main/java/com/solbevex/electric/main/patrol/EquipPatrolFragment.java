/*
 * Runs the patrol home screen: a grid of four shortcuts, a list of this week's inspection tasks,
 * and an offline banner for data still waiting to upload. initNew builds the presenters and
 * database managers and computes the week range. initData requests tasks and fetches each
 * reference table only when its local copy is empty, and initView wires the clicks. Presenter
 * callbacks store results locally: showTaskData merges and purges tasks, starts the equipment
 * fetches and offers to resume a running task. getSynchronousParams packs pending rows for upload,
 * synchronousSuccess clears them, and freshUI redraws the list, summary line and banner from the
 * database.
 */
package com.solbevex.electric.main.patrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.NetworkUtil;
import com.solbevex.electric.base.util.PictureUtil;
import com.solbevex.electric.db.CFS_F_OrbitDBManager;
import com.solbevex.electric.db.CFS_F_ckmodeDBManager;
import com.solbevex.electric.db.CFS_F_cktpyeNewDBManager;
import com.solbevex.electric.db.CFS_F_fdDBManager;
import com.solbevex.electric.db.CFS_F_fdinfoDBManager;
import com.solbevex.electric.db.CFS_F_fdmodeDBManager;
import com.solbevex.electric.db.CFS_F_taskDBManager;
import com.solbevex.electric.db.CFS_RFID_SBDBManager;
import com.solbevex.electric.db.CFS_TaskInfoDBManager;
import com.solbevex.electric.db.CFS_checkpointDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.patrol.entity.CFS_F_ORBIT;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_F_ckmode;
import com.solbevex.electric.main.patrol.entity.CFS_F_cktpye;
import com.solbevex.electric.main.patrol.entity.CFS_F_fd;
import com.solbevex.electric.main.patrol.entity.CFS_F_fdmode;
import com.solbevex.electric.main.patrol.entity.CFS_F_task;
import com.solbevex.electric.main.patrol.entity.CFS_RFID_SB;
import com.solbevex.electric.main.patrol.equip_inspect.activity.EquipInspectActivity;
import com.solbevex.electric.main.patrol.equip_inspect.activity.EquipInspectDetailActivity;
import com.solbevex.electric.main.patrol.firedanger.activity.FireDangerActivity;
import com.solbevex.electric.main.patrol.inspect_count.activity.InspectCountActivity;
import com.solbevex.electric.main.patrol.inspect_record.activity.InspectRecordActivity;
import com.solbevex.electric.main.patrol.nfc_connection.activity.NfcConnectionActivity;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_ckmodePresenter;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_cktpyePresenter;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_equipPresenter;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_fdmodePresenter;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_taskPresenter;
import com.solbevex.electric.main.patrol.presenter.SynchronousPresenter;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_ckmodeView;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_cktpyeView;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_equipView;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_fdmodeView;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_taskView;
import com.solbevex.electric.main.patrol.view.ISynchronousDataView;
import com.solbevex.electric.view.DialogUtil2;
import com.google.gson.Gson;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for six presenters, so each presenter reads its request parameters from this
 * fragment and hands its results or errors back through the matching callback methods.
 */
public class EquipPatrolFragment extends MyBaseFragment implements IGetCFS_F_taskView,
        IGetCFS_F_ckmodeView, IGetCFS_F_fdmodeView,
        ISynchronousDataView, IGetCFS_F_equipView, IGetCFS_F_cktpyeView {

    /**
     * Result code the QR scan screen must return, together with request code 2, before
     * onActivityResult reads a scan result.
     */
    public static final int RESULT_CODE_QR_SCAN = 161;
    LinearLayout ll_back;
    GridView gv_option;
    ListView lv_mession;
    RelativeLayout rl_offline;
    ImageView iv_qr_code;
    TextView tv_tasknum, tv_dev;
    private Cfs119Class app;
    private GetCFS_F_taskPresenter presenter;
    private GetCFS_F_ckmodePresenter mPresenter;
    private GetCFS_F_fdmodePresenter fPresenter;
    private SynchronousPresenter sPresenter;
    private GetCFS_F_equipPresenter ePresenter;
    private GetCFS_F_equipPresenter ePresenter_dev;
    private GetCFS_F_cktpyePresenter cPresenter;
    private DialogUtil2 dialog;
    private CFS_F_cktpyeNewDBManager db;
    private CFS_F_ckmodeDBManager cdb;
    private CFS_F_fdmodeDBManager fdb;
    private CFS_F_taskDBManager tdb;
    private CFS_F_fdDBManager fdDB;
    private CFS_TaskInfoDBManager infoDB;
    private CFS_F_fdinfoDBManager fdinfoDB;
    private CFS_F_OrbitDBManager odb;
    private CFS_checkpointDBManager cpdb;
    private CFS_RFID_SBDBManager sbdb;
    private List<CFS_F_fd.CFS_F_fdinfo> fd_infos;
    private List<CFS_F_task> mData_check;
    /**
     * Drives the grid order, the click routing in initView and the icon lookup in getDrawable, so
     * each label must match the case strings in both switches.
     */
    private String[] names = {"隐患督办", "巡查记录", "NFC关联", "巡查统计"};
    private String date, startDate, endDate;
    private TaskAdapter adapter;
    /**
     * format produces the yyyy-MM-dd week bounds sent to the server, and mat parses the task start
     * and end times, which must look like 2024-03-06 18:30 or the parse fails.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String devid, queryType;
    private CFS_F_task task, task_offline;
    /**
     * mData backs the task list adapter, so a click position indexes straight into it and it must
     * be replaced together with the adapter data in freshUI.
     */
    private List<CFS_F_task> tasks, mData = new ArrayList<>();
    private CFS_F_fd fd;
    private List<CFS_F_fd> fds;
    private List<CFS_F_task.CFS_F_taskinfo> taskinfos;


    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        presenter = new GetCFS_F_taskPresenter(this);
        mPresenter = new GetCFS_F_ckmodePresenter(this);
        fPresenter = new GetCFS_F_fdmodePresenter(this);
        sPresenter = new SynchronousPresenter(this);
        ePresenter = new GetCFS_F_equipPresenter(this);
        ePresenter_dev = new GetCFS_F_equipPresenter(this);
        cPresenter = new GetCFS_F_cktpyePresenter(this);
        dialog = new DialogUtil2(getActivity());
        date = format.format(new Date(System.currentTimeMillis()));
        db = new CFS_F_cktpyeNewDBManager(getActivity());
        cdb = new CFS_F_ckmodeDBManager(getActivity());
        fdb = new CFS_F_fdmodeDBManager(getActivity());
        tdb = new CFS_F_taskDBManager(getActivity());
        fdDB = new CFS_F_fdDBManager(getActivity());
        infoDB = new CFS_TaskInfoDBManager(getActivity());
        fdinfoDB = new CFS_F_fdinfoDBManager(getActivity());
        odb = new CFS_F_OrbitDBManager(getActivity());
        cpdb = new CFS_checkpointDBManager(getActivity());
        sbdb = new CFS_RFID_SBDBManager(getActivity());
        adapter = new TaskAdapter(getActivity());
        // Current week range: Monday to Sunday
        Calendar calendar = Calendar.getInstance();
        Date now_date = new Date(System.currentTimeMillis());
        calendar.setTime(now_date);
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so on Wednesday (4) d is 2-4=-2, which
        // lands on Monday, and on Sunday the step back is 6 days.
        int d = 0;
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            d = -6;
        } else {
            d = 2 - calendar.get(Calendar.DAY_OF_WEEK);
        }
        // Adding 6 days to that Monday gives Sunday, so on Wednesday the sixth the range becomes
        // the fourth to the tenth.
        calendar.add(Calendar.DAY_OF_WEEK, d);
        startDate = format.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        endDate = format.format(calendar.getTime());
    }

    @Override
    protected void initData() {
        // Tasks load only when online, but the cached reference tables below are still checked,
        // and their presenters are asked for data whenever a table is empty.
        if (NetworkUtil.isNetworkConnected(getActivity()))
            presenter.showData();
        else
            ComApplicaUtil.show("无法获取数据,请检查网络环境后重试");
        if (db.query().size() == 0)
            cPresenter.showData();
        if (cdb.query().size() == 0)
            mPresenter.showData();
        // Fill-field modes are cached per company, so a table that already holds another company's
        // rows still triggers a fetch for the current one.
        if (fdb.queryByCode(app.getCi_companyCode()).size() == 0)
            fPresenter.showData();
        mData_check = tdb.queryByStatus();
        // Any stored fd row or orbit row means collected data has not been uploaded yet, so the
        // banner is shown before freshUI's own delayed check runs.
        if (fdDB.query().size() > 0 || odb.query().size() > 0) {
            Log.i("消防巡查", fdDB.query().size() + "||" + odb.query().size() + "||" + mData_check.size());
            rl_offline.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        gv_option.setAdapter(new OptionGridAdapter());
        gv_option.setOnItemClickListener((parent, view, position, id) -> {
            // Routing goes by label text rather than position, so reordering names keeps each tile
            // opening its own screen.
            String name = names[position];
            switch (name) {
                case "隐患督办":
                    startActivity(new Intent(getActivity(), FireDangerActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "巡查记录":
                    startActivity(new Intent(getActivity(), InspectRecordActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "NFC关联":
                    startActivity(new Intent(getActivity(), NfcConnectionActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case "巡查统计":
                    startActivity(new Intent(getActivity(), InspectCountActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
            }
        });
        ll_back.setOnClickListener(v -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        lv_mession.setOnItemClickListener((parent, view, position, id) -> {
            // The stored task row carries no detail items, so they are reloaded from infoDB by uid
            // before the task is passed to the inspection screen.
            CFS_F_task task = mData.get(position);
            task.setTlist(infoDB.query(task.getUid()));
            // Only tasks that are in progress or not yet started open; tasks with any other result
            // ignore the click.
            if ("进行中".equals(task.getT_result()) || task.getT_result() == null || task.getT_result().equals("")) {
                startActivityForResult(new Intent(getActivity(), EquipInspectActivity.class).putExtra("task", task), 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        iv_qr_code.setOnClickListener(v -> {
        });
        rl_offline.setOnClickListener(v -> {
            // These fields are filled when the banner is tapped; the upload itself is built later
            // by getSynchronousParams, which queries the database again.
            fds = fdDB.queryAll();
            tasks = tdb.query();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("您有部分巡检信息未上传,是否现在上传?");
            builder.setPositiveButton("确定", (dialogInterface, i) -> {
                // Only starts the upload; the dialog and the outcome arrive through the
                // synchronous progress and success callbacks.
                sPresenter.synchronous();
            });
            builder.setNegativeButton("取消", (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            builder.create().show();
        });
        tv_dev.setOnClickListener(v -> {
            if (NetworkUtil.isNetworkConnected(getActivity()))
                presenter.showData();
            else
                ComApplicaUtil.show("无法获取数据,请检查网络环境后重试");
        });
    }

    @Override
    public void showProgress() {
        // A new dialog is built on every call, so hideProgress and hideSynchronousProgress dismiss
        // only the most recently shown one, because both share this field.
        dialog = new DialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getTaskParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", app.getUi_userName());
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // Always asks for the first page, using the Monday and Sunday dates computed in initNew.
        params.put("curPage", 0);
        return params;
    }

    @Override
    public void showTaskData(List<CFS_F_task> tasks) {
        // Server tasks are inserted only when their uid is not stored yet, so a task already held
        // locally keeps its local result and detail items instead of being overwritten.
        for (CFS_F_task task : tasks) {
            if (tdb.queryById(task.getUid()) == null) {
                tdb.add(task);
                for (CFS_F_task.CFS_F_taskinfo info : task.getTlist()) {
                    infoDB.add(info);
                }
            }
        }
        List<CFS_F_task> tlist = tdb.query();
        List<CFS_F_task> ls = new ArrayList<>();
        for (CFS_F_task task : tlist) {
            try {
                // startDate parses to midnight on Monday. Tasks whose end time falls before it
                // belong to an earlier week and are removed, unless they are completed and still
                // waiting to be uploaded. A task whose time string fails to parse is kept.
                Date st_date = format.parse(startDate);
                Date end_date = mat.parse(task.getT_ck_enddtime());
                // Any result containing the completion marker counts as finished but not yet
                // uploaded, because synchronousSuccess deletes such tasks only after a successful
                // upload.
                boolean pendingUpload = task.getT_result() != null && task.getT_result().contains("完成");
                if (st_date.getTime() > end_date.getTime() && !pendingUpload) {
                    ls.add(task);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Deletion is done after the scan so the list being iterated is not changed during the
        // loop.
        for (CFS_F_task task1 : ls) {
            tdb.deleteById(task1);
        }
        freshUI();
        // The equipment fetches run only when at least one task remains; the two calls share one
        // parameter method, which reads queryType when it builds the request.
        if (tdb.query().size() > 0) {
            queryType = "巡查点";
            ePresenter.showData();
            queryType = "消防设施";
            ePresenter_dev.showData();
        }
        task = null;
        // When several tasks are in progress, the last one in query order is the one offered for
        // resuming.
        for (CFS_F_task t : tdb.query())
            if ("进行中".equals(t.getT_result())) task = t;
        if (task != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage(task.getP_name() + "正在执行,是否继续?");
            // The lambda reads the task field when the button is pressed, and the result comes
            // back with request code 1, which triggers freshUI.
            builder.setPositiveButton("确定", (dialog, which) -> {
                startActivityForResult(new Intent(getActivity(), EquipInspectActivity.class)
                        .putExtra("task", task), 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the inspection screen; RESULT_OK means a task changed, so the list and
        // counts are rebuilt from the database.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            freshUI();
        }
        if (requestCode == 2 && resultCode == RESULT_CODE_QR_SCAN) {
            // The scan text is expected as a type and an id separated by a comma, for example a
            // type label followed by a tag code.
            String result = data.getExtras().getString("qr_scan_result");
            String[] results = result.split(",");
            Log.i("二维码", result);
            // Only the two equipment type labels are accepted; the id is sent as the nfc extra and
            // the type as queryType, and anything else shows a not-ours message.
            if (results.length > 1 && (results[0].equals("消防设施") || results[0].equals("巡查点"))) {
                startActivity(new Intent(getActivity(), EquipInspectDetailActivity.class).
                        putExtra("nfc", results[1]).putExtra("queryType", results[0]));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else
                ComApplicaUtil.show("此二维码不属于消防巡查系统");
        }
    }

    @Override
    public void success(List<CFS_F_ckmode> lists) {
        // Rows are appended as received; initData fetches this list only while the local table is
        // empty.
        for (CFS_F_ckmode mode : lists) {
            cdb.add(mode);
        }
    }

    @Override
    public void showData(List<CFS_F_cktpye> cktpyes) {
        for (CFS_F_cktpye c : cktpyes) {
            db.add(c);
        }
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void setModeError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_equippatrol;
    }

    @Override
    public void showModeData(List<CFS_F_fdmode> lists) {
        for (CFS_F_fdmode f : lists) {
            fdb.add(f);
        }
    }

    @Override
    public void showSynchronousProgress() {
        dialog = new DialogUtil2(getActivity());
        dialog.show("正在同步..");
    }

    @Override
    public void hideSynchronousProgress() {
        dialog.dismiss();
    }

    @Override
    public void setSynchronousError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, Object> getSynchronousParams() {
        // Builds up to three keys: tmap for finished tasks, fmap for fd records and list for orbit
        // rows; a key is left out when its table is empty.
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        // Each task is serialised with Gson after its detail items are attached, so the JSON holds
        // the task and its items together.
        List<CFS_F_task> task_list = tdb.queryByStatus();
        if (task_list.size() > 0) {
            List<Map<String, Object>> mapList = new ArrayList<>();
            for (CFS_F_task task : task_list) {
                task.setTlist(infoDB.query(task.getUid()));
                String json = gson.toJson(task);
                Map<String, Object> map = new HashMap<>();
                map.put("type", "task");
                map.put("json", json);
                mapList.add(map);
            }
            params.put("tmap", mapList);
        }
        List<CFS_F_fd> flist = fdDB.queryAll();
        if (flist.size() > 0) {
            List<Map<String, Object>> fmaplist = new ArrayList<>();
            for (CFS_F_fd f : flist) {
                // Child rows are loaded by the record's uid before the record is placed in the
                // map, so they travel with it.
                f.setFlist(fdinfoDB.queryByfduid(f.getUid()));
                Map<String, Object> fmap = new HashMap<>();
                // The photo field holds comma-separated file paths, and each file is converted to
                // a string for the upload.
                if (f.getFd_photos() != null && !"".equals(f.getFd_photos())) {
                    String[] photos = f.getFd_photos().split(",");
                    List<Map<String, Object>> photolist = new ArrayList<>();
                    for (String photo : photos) {
                        String photoStr = PictureUtil.bitmapToString(photo);
                        // A photo that converts to an empty string is left out, so an unreadable
                        // file does not add an empty image entry.
                        if (!photoStr.equals("")) {
                            File photoFile = new File(photo);
                            Map<String, Object> img = new HashMap<>();
                            img.put("photostring", photoStr);
                            img.put("imagename", photoFile.getName());
                            photolist.add(img);
                        }
                    }
                    fmap.put("photos", photolist);
                }
                // Every fd record is marked as an addition and sent whether or not it has photos.
                fmap.put("fd", f);
                fmap.put("type", "add");
                fmaplist.add(fmap);
            }
            params.put("fmap", fmaplist);
        }
        // Orbit rows go up as the raw list under the key list, without wrapping.
        List<CFS_F_ORBIT> orbits = odb.query();
        if (orbits.size() > 0) {
            params.put("list", orbits);
        }
        return params;
    }

    @Override
    public void synchronousSuccess(String msg) {
        // Only the exact reply true counts as success; any other text leaves every pending row in
        // place so the upload can be retried.
        if (msg.equals("true")) {
            ComApplicaUtil.show("数据同步成功");
            List<CFS_F_task> task_list = tdb.queryByStatus();
            for (CFS_F_task t : task_list) {
                // Completed tasks and their detail items are removed; in-progress tasks stay so
                // they can still be resumed.
                if (t.getT_result().contains("完成")) {
                    tdb.deleteById(t);
                    infoDB.deleteByt_Id(t.getUid());
                }
            }
            // The fd, fd-info and orbit tables are cleared in full, since all their rows were part
            // of this upload.
            fdDB.delete();
            fdinfoDB.delete();
            odb.delete();
            rl_offline.setVisibility(View.GONE);
            freshUI();
        } else {
            ComApplicaUtil.show("数据同步失败，请稍后重试");
        }
    }

    @Override
    public void showEquipProgress() {

    }

    @Override
    public void hideEquipProgress() {

    }


    @Override
    public void showEquipData(Map<String, Object> data) {
        // Each list replaces its whole table only when its key is present, so a response holding
        // just one list leaves the other table untouched.
        if (data.containsKey("clist")) {
            List<CFS_F_checkpoint> clist = (List<CFS_F_checkpoint>) data.get("clist");
            cpdb.delete();
            for (CFS_F_checkpoint c : clist) {
                cpdb.add(c);
            }
        }
        if (data.containsKey("slist")) {
            List<CFS_RFID_SB> slist = (List<CFS_RFID_SB>) data.get("slist");
            sbdb.delete();
            for (CFS_RFID_SB s : slist) {
                sbdb.add(s);
            }
        }
    }

    @Override
    public void setEquipError(String msg) {

    }

    @Override
    public Map<String, Object> getEquipParams() {
        Map<String, Object> params = new HashMap<>();
        // Both equipment requests read this field when the presenter builds them, and showTaskData
        // sets it just before each showData call.
        params.put("queryType", queryType);
        params.put("companyCode", app.getCi_companyCode());
        if (devid != null) {
            params.put("companycode", devid);
        }
        return params;
    }


    private void freshUI() {
        // queryTop2 is given the current time; its result becomes the adapter data and the list
        // that click positions index into.
        mData = tdb.queryTop2(new Date(System.currentTimeMillis()));
        adapter.setmData(mData);
        lv_mession.setAdapter(adapter);
        mData_check = tdb.queryByStatus();
        // The banner check runs two seconds later and then uses the completed tasks, fd rows and
        // orbit rows, hiding the banner only when all three are empty.
        new Handler().postDelayed(() -> {
            if (tdb.queryByComplete().size() > 0 || fdDB.query().size() > 0 || odb.query().size() > 0) {
                Log.i("消防巡查", fdDB.query().size() + "||" + odb.query().size());
                rl_offline.setVisibility(View.VISIBLE);
            } else
                rl_offline.setVisibility(View.GONE);
        }, 2000);
        List<CFS_F_task> task_list = tdb.query();
        Date now = new Date(System.currentTimeMillis());
        int i = 0;
        for (CFS_F_task t : task_list) {
            try {
                // Both times must parse; a task whose start or end string is malformed is skipped
                // and not counted as expired.
                Date st_date = mat.parse(t.getT_ck_dtime());
                Date end_date = mat.parse(t.getT_ck_enddtime());
                // A task counts as expired once the current time reaches its end time, for example
                // an end of 18:30 at 18:30 exactly.
                if (now.getTime() >= end_date.getTime()) {
                    i++;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        StringBuilder builder = new StringBuilder();
        // The summary always shows the not-yet-run count and adds the expired count only when it
        // is above zero, for example 3 not run and 1 expired.
        builder.append("一 本周还有" + tdb.queryUnInspect().size() + "个任务未执行");
        if (i > 0) {
            builder.append("," + i + "个任务已过期");
        }
        tv_tasknum.setText(builder + " 一");

    }

    /**
     * Feeds the shortcut grid from names, reusing each cell's inflated views through a ViewHolder
     * stored as the view tag.
     */
    private class OptionGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public Object getItem(int position) {
            return names[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; otherwise the holder
            // saved in the tag avoids new findViewById lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_gridoption, null);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            String name = names[position];
            holder.tv_name.setText(name);
            holder.iv_icon.setImageResource(getDrawable(name));
            return view;
        }

        /**
         * Maps each label to its icon; a label with no case returns 0, which sets no image.
         */
        private int getDrawable(String name) {
            int resID = 0;
            switch (name) {
                case "隐患督办":
                    resID = R.drawable.patrol_hiddendangers;
                    break;
                case "巡查记录":
                    resID = R.drawable.patrol_record;
                    break;
                case "NFC关联":
                    resID = R.drawable.patrol_nfcrelated;
                    break;
                case "巡查统计":
                    resID = R.drawable.patrol_statistics;
                    break;
            }
            return resID;
        }

        class ViewHolder {
            TextView tv_name;
            ImageView iv_icon;
        }
    }
}
