/*
 * Shows the monitoring devices of one unit, passed in the launching intent as "info", and lets the
 * user manage them. A GetNodeInfoPresenter loads the list for the range held in startDate and
 * endDate. A search box filters the loaded list in memory. The single CustomDatePicker serves four
 * purposes, and date_type, set just before each show(), tells its callback which one applies: the
 * popup's expiry date, the sign date, the end date, or the list's day. Sign and end dates are
 * uploaded through OperateUnitBusinessHoursPresenter. The extra notification contact is fetched by
 * getDataTask and saved from a popup through OperateUnitNotificationPersonPresenter. Long-pressing
 * a device opens its edit screen or unbinds it through DeleteMonitorPresenter.
 */
package com.solbevex.electric.main.node.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.NetworkUtil;
import com.solbevex.electric.main.ConnectNode.activity.AddMonitorActivity;
import com.solbevex.electric.main.alarm.activity.MonitorInfoActivity;
import com.solbevex.electric.main.geographic.entity.UserBaseInfo;
import com.solbevex.electric.main.node.adapter.MonitorAdapter;
import com.solbevex.electric.main.node.entity.MonitorInfo;
import com.solbevex.electric.main.node.presenter.DeleteMonitorPresenter;
import com.solbevex.electric.main.node.presenter.GetNodeInfoPresenter;
import com.solbevex.electric.main.node.presenter.OperateUnitBusinessHoursPresenter;
import com.solbevex.electric.main.node.presenter.OperateUnitNotificationPersonPresenter;
import com.solbevex.electric.main.node.view.IDeleteMonitorView;
import com.solbevex.electric.main.node.view.IGetNodeInfoView;
import com.solbevex.electric.main.node.view.IOperateUnitBusinessHoursView;
import com.solbevex.electric.main.node.view.IOperateUnitNotificationPersonView;
import com.solbevex.electric.service.service_business;
import com.solbevex.electric.view.CustomDatePicker;
import com.solbevex.electric.view.DialogUtil2;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * The activity is the view for four presenters: each presenter reads its request parameters from
 * the matching getter here and reports progress, results and errors back through the callbacks
 * below.
 */
public class NodeListActivity extends MyBaseActivity implements IOperateUnitBusinessHoursView, IOperateUnitNotificationPersonView, IGetNodeInfoView, SwipeRefreshLayout.OnRefreshListener, IDeleteMonitorView {

    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.lv_node)
    ListView lv_node;
    /**
     * One adapter holds either the full loaded list or a search-filtered subset; mlist always
     * keeps the full list so clearing the search can restore it.
     */
    private MonitorAdapter adapter;
    @BindView(R.id.fresh_node)
    SwipeRefreshLayout fresh_node;
    @BindView(R.id.tv_dev_num)
    TextView tv_dev_num;
    @BindView(R.id.ll_dev_num)
    LinearLayout ll_dev_num;
    @BindView(R.id.tv_alarm_date)
    TextView tv_alarm_date;
    @BindView(R.id.tv_add_notificatiom)
    TextView tv_add_notificatiom;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rl_title_bg;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_startDate)
    TextView tv_startDate;
    @BindView(R.id.tv_enddate)
    TextView tv_enddate;
    /**
     * Indices 0 to 3 hold the unit's short name, address, contact and contact phone, in that
     * order; only index 3 reacts to clicks, by dialling.
     */
    List<TextView> tvlist;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    /**
     * A new window is created on every showPopupWindow call; showOperateResult dismisses the
     * latest one on success.
     */
    private PopupWindow window;
    private CustomDatePicker customDatePicker;
    /**
     * "0" is the popup expiry date, "1" the sign date, "2" the end date, "3" the day whose devices
     * are listed.
     */
    private String date_type;
    /**
     * Stays true until the first successful load, which attaches the adapter; later loads only
     * notify it.
     */
    private boolean first = true;
    private UserBaseInfo info;
    private GetNodeInfoPresenter presenter;
    private OperateUnitBusinessHoursPresenter uPresenter;
    private DialogUtil2 dialog;
    private int num = 0;
    private int num_fault = 0;
    private int num_alarm = 0;
    private OperateUnitNotificationPersonPresenter oPresenter;
    private DeleteMonitorPresenter dPresenter;
    /**
     * Candidate values for the business-hours upload; they are copied into info only after the
     * server accepts them.
     */
    private String signdate;
    private String enddate;

    @Override
    protected void initNew() {
        oPresenter = new OperateUnitNotificationPersonPresenter(this);
        dPresenter = new DeleteMonitorPresenter(this);
        info = (UserBaseInfo) getIntent().getSerializableExtra("info");
        presenter = new GetNodeInfoPresenter(this);
        uPresenter = new OperateUnitBusinessHoursPresenter(this);
        adapter = new MonitorAdapter(this);
        // Both bounds come from the same "date" extra, so the initial query covers one whole day;
        // without the extra it is today.
        startDate = getIntent().getStringExtra("date");
        endDate = getIntent().getStringExtra("date");
        if (startDate == null){
            startDate = mat.format(new Date(System.currentTimeMillis()));
        }
        if (endDate == null){
            endDate = mat.format(new Date(System.currentTimeMillis()));
        }
        // Each calendar is cut back to midnight of the current day.
        dayCalendar.set(Calendar.HOUR_OF_DAY,0);
        dayCalendar.set(Calendar.MINUTE,0);
        dayCalendar.set(Calendar.SECOND,0);
        dayCalendar.set(Calendar.MILLISECOND,0);
        weekCalendar.set(Calendar.HOUR_OF_DAY,0);
        weekCalendar.set(Calendar.MINUTE,0);
        weekCalendar.set(Calendar.SECOND,0);
        weekCalendar.set(Calendar.MILLISECOND,0);
        monthCalendar.set(Calendar.HOUR_OF_DAY,0);
        monthCalendar.set(Calendar.MINUTE,0);
        monthCalendar.set(Calendar.SECOND,0);
        monthCalendar.set(Calendar.MILLISECOND,0);
        yearCalendar.set(Calendar.HOUR_OF_DAY,0);
        yearCalendar.set(Calendar.MINUTE,0);
        yearCalendar.set(Calendar.SECOND,0);
        yearCalendar.set(Calendar.MILLISECOND,0);
    }

    @Override
    protected void initData() {
        // The list is only requested when a network is available; otherwise the user is told to
        // refresh once connected.
        if (NetworkUtil.isNetworkConnected(this)) {
            presenter.showData();
        } else {
            ComApplicaUtil.show("当前网络不可用,请检查网络环境后刷新");
        }
    }

    @Override
    protected void initView() {
        // View.setBackground needs API 16; clearing these backgrounds removes the search box's
        // default underline plates.
        if (Build.VERSION.SDK_INT >= 16) {
            search.findViewById(R.id.search_plate).setBackground(null);
            search.findViewById(R.id.submit_area).setBackground(null);
        }
        EditText editText = search.findViewById(R.id.search_src_text);
        editText.setTextSize(14);
        tv_title.setText("设备管理");
        // initView dereferences info, so the launching intent must carry an "info" extra or this
        // line throws.
        tvlist.get(0).setText(info.getShortName());
        tvlist.get(1).setText(info.getAddress());
        tvlist.get(2).setText(info.getContact());
        tvlist.get(3).setText(info.getContact_tel());
        tv_alarm_date.setText("今日");
        // An empty or missing date shows the placeholder and leaves the field null, so a later
        // upload sends null for the other bound.
        if (info.getSigndate() == null || "".equals(info.getSigndate())){
            tv_startDate.setText("请编辑");
        }else {
            tv_startDate.setText(info.getSigndate());
            this.signdate = info.getSigndate();
        }
        if (info.getEnddate() == null || "".equals(info.getEnddate())){
            tv_enddate.setText("请编辑");
        }else {
            tv_enddate.setText(info.getEnddate());
            this.enddate = info.getEnddate();
        }
        tv_dev_num.setText(info.getDevicecount());
        fresh_node.setColorSchemeColors(getResources().getColor(R.color.fresh));
        fresh_node.setOnRefreshListener(this);
        tv_action.setVisibility(View.GONE);
        tv_action.setText("刷新");
        iv_qr.setVisibility(View.GONE);
        iv_qr.setImageResource(R.drawable.search_icon);
        // The add-notification entry is shown only for these two company levels.
        if (app.getCi_companyTypeLevel().equals("支队") || app.getCi_companyTypeLevel().equals("运维单位")) {
            tv_add_notificatiom.setVisibility(View.VISIBLE);
        } else {
            tv_add_notificatiom.setVisibility(View.GONE);
        }
        // The date and device-count rows appear only for this single organisation code.
        if (app.getCi_companyOrgCode().equals("130301")) {
            ll_date.setVisibility(View.VISIBLE);
            ll_dev_num.setVisibility(View.VISIBLE);
        } else {
            ll_date.setVisibility(View.GONE);
            ll_dev_num.setVisibility(View.GONE);
        }
        // The picker returns a string in the same "yyyy-MM-dd HH:mm" form as its bounds, so
        // substring(0, 10) keeps just the yyyy-MM-dd day.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(String timestamp) {
                switch (date_type) {
                    case "0": {
                        // Case "0" keeps the day, appends 23:59:59 so the reminder lasts through
                        // that day, and writes it into the popup's tv_date; getOperateParams later
                        // sends this date.
                        date = timestamp.substring(0, 10) + " 23:59:59";
                        tv_date.setText(date);
                    }
                    break;
                    case "1": {
                        // Cases "1" and "2" change one bound and upload both via
                        // getOperateUnitParams; the labels change only when showOperateUnitResult
                        // reports success.
                        signdate = timestamp.substring(0, 10);
                        uPresenter.operate();
                    }
                    break;
                    case "2": {
                        enddate = timestamp.substring(0, 10);
                        uPresenter.operate();
                    }
                    break;
                    case "3": {
                        String Str=timestamp;
                        // Case "3" makes a single-day range, which getParmas widens to 00:00:00
                        // through 23:59:59, and reloads the list.
                        date = Str.substring(0, 10);
                        startDate = Str.substring(0, 10);
                        endDate = Str.substring(0, 10);
                        tv_alarm_date.setText(startDate);
                        presenter.showData();
                    }
                    break;
                }
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00");
        customDatePicker.showSpecificTime(false);
        // 允许循环滚动
        customDatePicker.setIsLoop(true);
    }

    @Override
    public void showResult(String result) {
        // After an unbind succeeds, the list is reloaded so the removed device disappears.
        ComApplicaUtil.show("已解除绑定");
        presenter.showData();
    }

    @Override
    public void setDeleteError(String error) {
        ComApplicaUtil.show("服务器开小差了..请稍后重试");
    }

    @Override
    public String getID() {
        // monitorid is set in the unbind confirmation just before dPresenter.delete() runs, so
        // this returns the device that was chosen.
        return monitorid;
    }

    @Override
    protected void initListener() {
        // Any existing notification contact is fetched first, so the popup can open pre-filled.
        tv_add_notificatiom.setOnClickListener(view -> new getDataTask().execute(""));
        tv_alarm_date.setOnClickListener(view -> {
            date_type = "3";
            // The same date field is also the popup's expiry date, so whichever picker use ran
            // last decides what the popup shows.
            if (date == null || "".equals(date)) {
                date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            }
            customDatePicker.show(date);
        });
        tv_startDate.setOnClickListener(view -> {
            // The picker opens on the stored sign date, or on today when none is set.
            String profin = info.getSigndate();
            date_type = "1";
            if (profin == null || "".equals(profin)) {
                profin = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            }
            customDatePicker.show(profin);
        });
        tv_enddate.setOnClickListener(view -> {
            String profin = info.getEnddate();
            if (profin == null || "".equals(profin)) {
                profin = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            }
            date_type = "2";
            customDatePicker.show(profin);
        });
        tv_action.setOnClickListener(view -> {
            presenter.showData();
        });
        iv_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Dialling needs CALL_PHONE; without it permissions are requested instead, and doAction
        // builds the same dial intent.
        tvlist.get(3).setOnClickListener(view -> {
            this.permissions = new String[]{android.Manifest.permission.CALL_PHONE};
            if (checkPermissionAllGranted()) {
                Intent intent = new Intent();
                //系统默认的action，用来打开默认的电话界面
                intent.setAction(Intent.ACTION_DIAL);
                //需要拨打的号码
                intent.setData(Uri.parse("tel:" + info.getContact_tel()));
                startActivity(intent);
            } else {
                requestPermissions();
            }
        });
        // Filtering is a case-sensitive substring match on device id or name; before the first
        // load mlist is null and typing does nothing.
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (mlist == null) {
                    return false;
                }
                // Empty text restores the full list rather than matching everything through the
                // loop.
                if (newText.length() == 0) {
                    adapter.setmData(mlist);
                    adapter.notifyDataSetChanged();
                } else {
                    List<MonitorInfo> temp = new ArrayList<>();
                    for (MonitorInfo info : mlist){
                        if (info.getMonitorid().contains(newText) || info.getMonitorname().contains(newText)) {
                            temp.add(info);
                        }
                    }
                    adapter.setmData(temp);
                    adapter.notifyDataSetChanged();
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }

    private String phone;
    private String date;

    /**
     * Builds a full-screen popup for the extra notification contact, pre-filled with the phone and
     * date last fetched by getDataTask.
     */
    private void showPopupWindow() {
        //加载弹出框的布局
        View view = LayoutInflater.from(this).inflate(R.layout.window_add_notification, null);
        EditText edt_summary = view.findViewById(R.id.edt_summary);
        // This replaces the bound tv_date field with the popup's view, so picker case "0" writes
        // into the popup from now on.
        tv_date = view.findViewById(R.id.tv_date);
        Button btn_update = view.findViewById(R.id.btn_update);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        window = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iv_close.setOnClickListener(view1 -> window.dismiss());
        if (phone != null && !phone.equals("")) {
            edt_summary.setText(phone);
        }
        if (date != null && !date.equals("")) {
            tv_date.setText(date);
        }
        tv_date.setOnClickListener(view2 -> {
            String profin = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            date_type = "0";
            customDatePicker.show(profin);
        });
        btn_update.setOnClickListener(view2 -> {
            // An empty phone or a date label still showing its prompt blocks the upload; the date
            // itself is read from the date field, not from this label.
            if (edt_summary.getText().length() == 0) {
                ComApplicaUtil.show("请输入额外提醒人电话");
                edt_summary.requestFocus();
            } else if (tv_date.getText().toString().equals("请选择额外提醒到期时间")) {
                ComApplicaUtil.show("请选择额外提醒到期时间");
            } else {
                phone = edt_summary.getText().toString();
                oPresenter.operate();
            }
        });
        window.setTouchable(true);//设置popupwindow可点击
        window.setFocusable(true);//设置popupwindow是否获取焦点，获取焦点后界面不能点击
        window.setBackgroundDrawable(getResources().getDrawable(R.color.window_bg));
        // The popup is centred over ll_bg and, being focusable, takes input away from the screen
        // behind it.
        window.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
    }

    @Override
    public void doAction() {
        Intent intent = new Intent();
        //系统默认的action，用来打开默认的电话界面
        intent.setAction(Intent.ACTION_DIAL);
        //需要拨打的号码
        intent.setData(Uri.parse("tel:" + info.getContact_tel()));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; request code 1 comes from the edit-device
        // launch, after which the list is reloaded.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }
        switch (requestCode) {
            case 1:
                presenter.showData();
                break;
        }
    }

    @Override
    public void showProgress() {
        // Posting defers the spinner change to the view's message queue; hideProgress also skips
        // it when the layout reference is null.
        fresh_node.post(() -> fresh_node.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        if (fresh_node != null) {
            fresh_node.post(() -> fresh_node.setRefreshing(false));
        }
    }

    @Override
    public Map<String, Object> getParmas() {
        // The server filters by unit id and a range from the start of startDate to the end of
        // endDate.
        Map<String, Object> map = new HashMap<>();
        map.put("userautoid", info.getUserautoid());
        map.put("startDate", startDate+" 00:00:00");
        map.put("endDate", endDate+" 23:59:59");
        return map;
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
        // The list is hidden on error; the next successful showData makes it visible again.
        lv_node.setVisibility(View.GONE);
    }

    private SimpleDateFormat mat=new SimpleDateFormat("yyyy-MM-dd");
    private String startDate;
    private String endDate;
    private Calendar dayCalendar=Calendar.getInstance();
    private Calendar weekCalendar=Calendar.getInstance();
    private Calendar monthCalendar=Calendar.getInstance();
    private Calendar yearCalendar=Calendar.getInstance();
    private List<MonitorInfo> mlist;
    private String monitorid;

    @Override
    public void showData(List<MonitorInfo> list) {
        // Keeps the pull-to-refresh gesture enabled once data has arrived.
        fresh_node.setEnabled(true);
        mlist = list;
        adapter.setmData(list);
        lv_node.setVisibility(View.VISIBLE);
        if (first) {
            lv_node.setAdapter(adapter);
            first = false;
        } else {
            adapter.notifyDataSetChanged();
        }
        // The click listener reads from adapter.getmData(), so while a search is active the
        // position maps into the filtered list, not into mlist.
        lv_node.setOnItemClickListener((parent, view, position, id) -> {
            final MonitorInfo info = adapter.getmData().get(position);
            // These three type codes open the per-device list with the current date range; all
            // other types open the single-monitor screen.
            if (info.getMonitortype().equals("25") || info.getMonitortype().equals("24")||info.getMonitortype().equals("41")) {
                startActivity(new Intent(NodeListActivity.this, SmokeDetectorListActivity.class)
                        .putExtra("monitorid", info.getMonitorid())
                        .putExtra("startDate", startDate + " 00:00:00")
                        .putExtra("endDate", endDate + " 23:59:59"));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                // The detail screen expects the home package's MonitorInfo, so fields are copied
                // over, with the unit id and short name taken from this screen's info and
                // net_state filled from the same state value.
                com.solbevex.electric.main.home.entity.MonitorInfo monitorInfo = new com.solbevex.electric.main.home.entity.MonitorInfo();
                monitorInfo.setMonitortypename(info.getMonitortypename());
                monitorInfo.setMonitortype(info.getMonitortype());
                monitorInfo.setUserautoid(NodeListActivity.this.info.getUserautoid());
                monitorInfo.setShortname(NodeListActivity.this.info.getShortName());
                monitorInfo.setMonitorid(info.getMonitorid());
                monitorInfo.setState(info.getState());
                monitorInfo.setMonitorname(info.getMonitorname());
                monitorInfo.setNet_state(info.getState());
                startActivity(new Intent(NodeListActivity.this, MonitorInfoActivity.class).putExtra("info", monitorInfo));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // The long-press menu is registered whenever at least one of these two values differs;
        // only a location and company level matching both strings leave it off.
        if (!app.getLocation().equals("示例企业")
                || !app.getCi_companyTypeLevel().equals("私营企业")) {
            lv_node.setOnItemLongClickListener((parent, view1, position, id) -> {
                final MonitorInfo individual = (MonitorInfo) adapter.getItem(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(NodeListActivity.this);
                //设置对话框的标题
                builder.setTitle("提示");
                //设置对话框的选项，0是选中第一项，1是选中第二项，-1是没有选中
                final CharSequence[] items = {"编辑设备信息", "解除设备绑定"};
                // Choice 1 asks for confirmation before unbinding; choice 0 opens the edit screen
                // with request code 1, so a RESULT_OK return reloads the list.
                builder.setSingleChoiceItems(items, -1, (dialog, which) -> {
                    if (which == 1) {
                        AlertDialog.Builder warm = new AlertDialog.Builder(NodeListActivity.this).setTitle("提示");
                        //设置对话框消息
                        builder.setMessage("是否解除安装位置在" + individual.getMonitorname() + "的设备绑定?");
                        //设置确定按钮
                        builder.setPositiveButton("是", (dialog1, which1) -> {
                            //执行业务
                            monitorid = individual.getMonitorid();
                            dPresenter.delete();
                            dialog.dismiss();
                        });
                        //设置取消按钮
                        builder.setNegativeButton("否", (dialog1, which12) -> {
                            dialog1.dismiss();
                        });
                        //显示对话框
                        builder.create().show();
                        dialog.dismiss();
                    } else {
                        startActivityForResult(new Intent(NodeListActivity.this, AddMonitorActivity.class)
                                .putExtra("monitor", individual)
                                .putExtra("shortname", NodeListActivity.this.info.getShortName())
                                .putExtra("userautoid", NodeListActivity.this.info.getUserautoid()), 1);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                return true;
            });
        }
    }

    @Override
    public void onRefresh() {
        if (NetworkUtil.isNetworkConnected(this)) {
            presenter.showData();
        } else {
            ComApplicaUtil.show("当前网络不可用,请检查网络环境后刷新");
        }
    }

    @Override
    public void showOperateProgress() {
        // A new progress dialog is created on each call; hideOperateProgress dismisses the one
        // created most recently.
        dialog = new DialogUtil2(this);
        dialog.show("正在添加..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateError(String error) {
        Log.i("异常", error);
        ComApplicaUtil.show("添加失败,请重试");
    }

    @Override
    public void showOperateResult(String result) {
        // Only the exact string "true" counts as success; anything else leaves the popup open for
        // another try.
        if (result.equals("true")) {
            ComApplicaUtil.show("添加成功");
            window.dismiss();
        } else {
            ComApplicaUtil.show("添加失败,请重试");
        }
    }

    @Override
    public Map<String, String> getOperateParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userautoid", info.getUserautoid());
        // date and phone hold the values last fetched or entered; the popup's checks keep the
        // phone from being empty.
        map.put("date", date);
        map.put("phone", phone);
        return map;
    }

    @Override
    public Map<String, String> getOperateUnitParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userautoid", info.getUserautoid());
        map.put("signdate", signdate);
        map.put("enddate", enddate);
        return map;
    }

    @Override
    public void seOperateUnittError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showOperateUnitResult(String result) {
        // Only "false" counts as failure; any other reply commits the new dates to info and
        // refreshes both labels.
        if (result.equals("false")) {
            ComApplicaUtil.show("数据上传失败,请重试");
        } else {
            info.setSigndate(signdate);
            info.setEnddate(enddate);
            if (info.getSigndate() != null && !"".equals(info.getSigndate())) {
                tv_startDate.setText(info.getSigndate());
            }else {
                tv_startDate.setText("请编辑");
            }
            if (info.getEnddate() != null && !"".equals(info.getEnddate())) {
                tv_enddate.setText(info.getEnddate());
            }else {
                tv_enddate.setText("请编辑");
            }
            Intent intent = new Intent();
            intent.putExtra("info", info);
            // The updated info is returned with RESULT_OK, so the caller receives the new dates
            // when this screen closes.
            setResult(RESULT_OK, intent);
        }
    }

    /**
     * Fetches the unit's notification record off the main thread; onPostExecute runs on the main
     * thread and opens the popup from there.
     */
    class getDataTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            return new service_business().getUnitNotificationInfo(info.getUserautoid());
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // An empty reply means a network error, "empty" means no record yet, and anything else
            // is JSON whose "date" and "tel" keys pre-fill the popup.
            if (s.equals("")) {
                ComApplicaUtil.show("网络错误");
            } else if (s.equals("empty")) {
                showPopupWindow();
            } else {
                Gson gson = new Gson();
                Map<String, String> map = gson.fromJson(s, HashMap.class);
                date = map.get("date");
                phone = map.get("tel");
                showPopupWindow();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_list;
    }
}
