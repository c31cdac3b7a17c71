/*
 * Lets the user attach preset monitoring points to one node, edit them and submit them. On first
 * run it seeds a local database with preset point rows for a fixed set of codes. The node's code,
 * cut from its id, selects which rows the list shows, and each row is stamped with the node id.
 * The list adapter gets a handler, so a message with what 0 can switch the code and reload the
 * rows. Submitting checks each row and then calls the presenter; as the presenter's view, this
 * class supplies the rows as JSON and shows progress, errors and results through its callbacks.
 */
package com.solbevex.electric.main.ConnectNode.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.CommonUtil;
import com.solbevex.electric.db.SmokeAlarmDBManager;
import com.solbevex.electric.main.ConnectNode.adapter.ConnectNodeAdapter;
import com.solbevex.electric.main.ConnectNode.entity.SmokeAlarm;
import com.solbevex.electric.main.ConnectNode.presenter.InsertNodePresenter;
import com.solbevex.electric.main.ConnectNode.view.IInsertNodeView;
import com.solbevex.electric.view.DialogUtil2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ConnectNodeActivity extends MyBaseActivity implements IInsertNodeView{
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_mnl)
    ListView lv_mnl;
    @BindView(R.id.btn_connect)
    Button btn_connect;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindViews({R.id.tv_node_id})
    List<TextView> tvlist;
    private ConnectNodeAdapter adapter;
    /**
     * Holds the rows currently shown. The same list is handed to the adapter, walked by the
     * connect check and serialized by getInsertParams, so every reassignment is followed by
     * setmData to keep them in step.
     */
    private List<SmokeAlarm> types = new ArrayList<>();
    private SmokeAlarmDBManager db;
    //编码
    private String mode;
    //节点id
    private String node_id;

    //模拟所有编码
    private String[] modes = new String[]{"001", "002", "003", "004", "005", "101", "102", "103",
            "104", "105", "106", "107", "108", "109"};
    private InsertNodePresenter presenter;
    private DialogUtil2 dialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_node;
    }

    @Override
    protected void initNew() {
        // The presenter gets this activity as its view, so its callbacks land in the methods
        // below.
        presenter = new InsertNodePresenter(this);
        db = new SmokeAlarmDBManager(this);
        // Precondition: the starting intent must carry node_id with at least six characters.
        // substring(3, 6) takes characters 3 to 5, so "XYZ003456" gives mode "003"; a shorter or
        // missing id throws here.
        node_id = getIntent().getStringExtra("node_id");
        mode = node_id.substring(3, 6);
        // Seeding runs only while the table is empty, so the presets are written once and not
        // duplicated on later launches.
        if(db.query().size() == 0)
            initSmokeData(); //初始化加载手动配置
    }

    @Override
    protected void initData() {

    }
/**
 * 绑定Handler
 */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is handled; other message codes are ignored. msg.obj's text becomes the
            // new mode, and that mode's rows are reloaded from the database, stamped and handed to
            // the adapter.
            if (msg.what == 0) {
                //刷新mode
                mode = msg.obj.toString();
                //获取选中mode 下面的数据
                types = db.queryByMode(mode);
                // Each reloaded row gets node_id as its monitor id, so the submitted JSON ties
                // every point to this node.
                for (SmokeAlarm item: types) {
                    item.setMonitorid(node_id);
                }
                adapter.setmData(types);
                // Calling setAdapter again after setmData makes the list rebuild its rows from the
                // new data.
                lv_mnl.setAdapter(adapter);
            }
        }
    };

    @Override
    protected void initView() {
        // The adapter receives the handler and rl_bg. The handler is the route by which a what 0
        // message switches the mode shown.
        adapter = new ConnectNodeAdapter(this, rl_bg, handler);

        tv_title.setText("设备关联");
        // tvlist's only entry is tv_node_id, which shows the id the points will be attached to.
        tvlist.get(0).setText(node_id);
        //获取模块信息
        types = db.queryByMode(mode);
        for (SmokeAlarm item: types) {
            item.setMonitorid(node_id);
        }
        adapter.setmData(types);
        lv_mnl.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Back finishes with the slide-right transition, the same one used after a successful
        // submit.
        iv_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        btn_connect.setOnClickListener(view -> {
            // The loop does not stop at the first bad row. isFinish only records that at least one
            // check failed, and any failure skips presenter.operate.
            boolean isFinish = true;
            for (SmokeAlarm item: types) {
                // A row passes this check only with a non-empty node_info; null and "" are both
                // rejected.
                if(item.getNode_info() == null || "".equals(item.getNode_info())) {
                    ComApplicaUtil.show("请输入点位描述");
                    isFinish = false;
                }
                // Only subsystem "22" rows need bounds, and this check rejects bounds that are not numbers.
                if (item.getSubsystype().equals("22"))
                    if (!CommonUtil.isNumber(item.getUpperbound()) || !CommonUtil.isNumber(item.getLowerbound())) {
                    ComApplicaUtil.show("请输入报警上下限");
                    isFinish = false;
                }

            }
            if(!isFinish) return;
            // This is reached only when every row passed both checks.
            presenter.operate();

        });
    }

    @Override
    public void showInsertProgress() {
        // A new dialog is made on each call and kept in the field so hideInsertProgress can
        // dismiss it; calling hide before any show would hit a null dialog.
        dialog = new DialogUtil2(this);
        dialog.show("正在关联..");
    }

    @Override
    public void hideInsertProgress() {
        dialog.dismiss();

    }

    @Override
    public String getInsertParams() {
        // Serializes the whole shown list, including the monitor id stamped on each row, as a JSON
        // array; an empty list yields "[]".
        Gson gson = new Gson();
        String res = gson.toJson(types);
        return res;
    }

    @Override
    public void setInsertError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void insertSuccess(String result) {
        // Only the exact string "true" counts as success and closes the screen with the slide
        // transition. Any other text shows a failure message and keeps the rows for a retry, and a
        // null result would throw on equals.
        if(result.equals("true")) {
            ComApplicaUtil.show("点位关联成功!");
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else
            ComApplicaUtil.show("上传失败!请重新上传");
    }


    /**
     * Writes preset rows for every code in modes, with one db.addAll per code. Codes 001, 104,
     * 105, 003 and 004 get subsystem 20 or 22 rows with channel, bounds and unit. Only 003 gets
     * three rows (node ids 00000006 to 00000008), so the 14 codes yield 16 rows in total. The
     * other nine codes each get a single subsystem 1 detector row with node id 00000001 and no
     * bounds.
     */
    private void initSmokeData() {
        for (String mode:modes) {
            // A fresh list and a first row are made per code; only case 003 makes more rows, by
            // reassigning al after each add.
            List<SmokeAlarm> list = new ArrayList<>();
            SmokeAlarm al = new SmokeAlarm();
            switch (mode) {
                case "001":
                case "104":
                case "105":
                case "003":
                case "004":
                    // The inner switch repeats the outer case labels, so each of these five codes
                    // reaches exactly one inner branch before the outer break.
                    switch (mode) {
                        case "001":
                            al.setMode(mode);
                            al.setSubsystype("22");
                            al.setSubsysname("自动喷水灭火系统");
                            al.setNode_type("0");
                            al.setNode_name("液压");
                            al.setNode_id("00000006");
                            al.setCategoryid("151");
                            al.setChannelname("液压");
                            // Subsystem 22 rows start with placeholder text as bounds instead of
                            // numbers, for the user to replace; the connect check requires numeric
                            // bounds on these rows.
                            al.setUpperbound("请设置");
                            al.setLowerbound("请设置");
                            al.setMinbound("0");
                            al.setMaxbound("1.6");
                            al.setMnlunit("MPa");
                            list.add(al);
                            break;
                        case "104":
                            al.setMode(mode);
                            al.setSubsystype("22");
                            al.setSubsysname("自动喷水灭火系统");
                            al.setNode_type("0");
                            al.setNode_name("液压");
                            al.setNode_id("00000006");
                            al.setCategoryid("151");
                            al.setChannelname("液压");
                            al.setUpperbound("请设置");
                            al.setLowerbound("请设置");
                            al.setMinbound("0");
                            al.setMaxbound("1.6");
                            al.setMnlunit("MPa");
                            list.add(al);
                            break;
                        case "105":
                            al.setMode(mode);
                            al.setSubsystype("22");
                            al.setSubsysname("自动喷水灭火系统");
                            al.setNode_type("0");
                            al.setNode_name("液位");
                            al.setNode_id("00000006");
                            al.setCategoryid("150");
                            al.setChannelname("液位");
                            al.setUpperbound("请设置");
                            al.setLowerbound("请设置");
                            al.setMinbound("0");
                            al.setMaxbound("3");
                            al.setMnlunit("M");
                            list.add(al);
                            break;
                        case "003":
                            al.setMode(mode);
                            // Subsystem 20 rows get numeric bounds up front (upper 70, lower 0
                            // here), and the bound check in the connect listener does not apply to
                            // them.
                            al.setSubsystype("20");
                            al.setSubsysname("电气火灾系统");
                            al.setNode_type("0");
                            al.setNode_name("温度");
                            al.setNode_id("00000006");
                            al.setCategoryid("148");
                            al.setChannelname("箱温");
                            al.setUpperbound("70");
                            al.setLowerbound("0");
                            al.setMinbound("0");
                            al.setMaxbound("100");
                            al.setMnlunit("℃");
                            list.add(al);
                            // Reassigning al after list.add starts a new object; reusing the old
                            // one would put the same row in the list twice, holding only the last
                            // values.
                            al = new SmokeAlarm();
                            al.setMode(mode);
                            al.setSubsystype("20");
                            al.setSubsysname("电气火灾系统");
                            al.setNode_type("0");
                            al.setNode_name("温度");
                            al.setNode_id("00000007");
                            al.setCategoryid("148");
                            al.setChannelname("揽温");
                            al.setUpperbound("70");
                            al.setLowerbound("0");
                            al.setMinbound("0");
                            al.setMaxbound("100");
                            al.setMnlunit("℃");
                            list.add(al);

                            al = new SmokeAlarm();
                            al.setMode(mode);
                            al.setSubsystype("20");
                            al.setSubsysname("电气火灾系统");
                            al.setNode_type("0");
                            al.setNode_name("电流");
                            al.setNode_id("00000008");
                            al.setCategoryid("152");
                            al.setChannelname("电流");
                            al.setUpperbound("90");
                            al.setLowerbound("0");
                            al.setMinbound("0");
                            al.setMaxbound("100");
                            al.setMnlunit("mA");
                            list.add(al);

                            break;
                        case "004":
                            al.setMode(mode);
                            al.setSubsystype("22");
                            al.setSubsysname("自动喷水灭火系统");
                            al.setNode_type("0");
                            al.setNode_name("液位");
                            al.setNode_id("00000006");
                            al.setCategoryid("150");
                            al.setChannelname("液位");
                            al.setUpperbound("请设置");
                            al.setLowerbound("请设置");
                            al.setMinbound("0");
                            al.setMaxbound("3");
                            al.setMnlunit("M");
                            list.add(al);
                            break;
                    }
                    break;
                default:
                    // Every code not listed above lands here: 002, 005, 101 to 103 and 106 to 109.
                    al.setMode(mode);
                    al.setSubsystype("1");
                    al.setSubsysname("火灾报警系统");
                    al.setNode_type("42");
                    al.setNode_name("点型光电感烟火灾探测器");
                    al.setNode_id("00000001");
                    list.add(al);
                    break;
            }
            // Every branch adds at least one row, so each call stores one row, or three for 003.
            db.addAll(list);
        }
    }
}
