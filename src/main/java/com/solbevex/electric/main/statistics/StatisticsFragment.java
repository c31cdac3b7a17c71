/*
 * Shows alarm statistics for one date range in one of three layouts, chosen by the company type
 * and level held in the Cfs119Class singleton. initNew reads the range and date_type from the
 * fragment arguments and creates two presenters. initData asks the location-count presenter for
 * data, and the today-alarm presenter as well for some company types. Each presenter reads its
 * request map back from getParams or getTodayAlarmParams and hands results to showData or
 * showTodayAlarmData. showData also fills alarm_codes and alarm_names, which the type picker later
 * reads to narrow the next request through alarm_code.
 */
package com.solbevex.electric.main.statistics;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.chart.ChartUtil;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.adapter.SmokeAlarmAdapter;
import com.solbevex.electric.main.alarm.entity.SmokeAlarmInfo;
import com.solbevex.electric.main.geographic.entity.TodayAlarm;
import com.solbevex.electric.main.geographic.entity.UserBaseInfo;
import com.solbevex.electric.main.geographic.presenter.GetTodayAlarmPresenter;
import com.solbevex.electric.main.geographic.view.IGetTodayAlarmView;
import com.solbevex.electric.main.node.activity.NodeListActivity;
import com.solbevex.electric.main.statistics.adapter.AlarmNodeAdapter;
import com.solbevex.electric.main.statistics.adapter.AlarmStatisticsAdapter;
import com.solbevex.electric.main.statistics.adapter.AlarmUnitAdapter;
import com.solbevex.electric.main.statistics.adapter.ElectricAlarmAdapter;
import com.solbevex.electric.main.statistics.entity.ElectricAlarm;
import com.solbevex.electric.main.statistics.item.AlarmType;
import com.solbevex.electric.main.statistics.item.AlarmUnit;
import com.solbevex.electric.main.statistics.item.FalseCause;
import com.solbevex.electric.main.statistics.presenter.GetLocationAlarmCountPresenter;
import com.solbevex.electric.main.statistics.view.IGetLocationAlarmCountVIew;
import com.solbevex.electric.view.DialogUtil2;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.RadarChart;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Acts as the view for both presenters, so every callback below runs when a presenter calls back
 * with its result.
 */
public class StatisticsFragment extends MyBaseFragment implements IGetLocationAlarmCountVIew, IGetTodayAlarmView {


    @BindView(R.id.radar)
    RadarChart radar;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.bar)
    BarChart bar;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.lv_alarm)
    ListView lv_alarm;
    @BindView(R.id.tv_huizong)
    TextView tv_huizong;
    @BindView(R.id.tv_unit_title1)
    TextView tv_unit_title1;
    @BindView(R.id.tv_unit_title2)
    TextView tv_unit_title2;
    @BindView(R.id.tv_unit_title)
    TextView tv_unit_title;
    /**
     * Parent fragment, taken in initNew; the left and right arrows forward their clicks to its
     * handler as messages 0 and 1.
     */
    private AlarmStatisticsFragment alarmStatisticsFragment;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.scroll_electric)
    ScrollView scroll_electric;

    private Cfs119Class app = Cfs119Class.getInstance();
    @BindView(R.id.lv_electric)
    ListView lv_electric;
    @BindView(R.id.lv_smoke)
    ListView lv_smoke;
    @BindView(R.id.ll_smoke)
    LinearLayout ll_smoke;

    @BindView(R.id.title)
    TextView title;
    /**
     * Holds only the tv_alarm_type view, so index 0 is the alarm-type picker trigger.
     */
    @BindViews(R.id.tv_alarm_type)
    List<TextView> tvlist;
    /**
     * Null until showData receives an alarmType list. Index 0 holds an empty code for the whole
     * set, and entry i+1 matches item i of that list, in step with alarm_names.
     */
    private String[] alarm_codes;
    private String[] alarm_names;
    /**
     * Bound in the order left, then right, which initView relies on when it maps index 0 to
     * message 0 and index 1 to message 1.
     */
    @BindViews({R.id.iv_left, R.id.iv_right})
    List<ImageView> ivlist;

    /**
     * Created only when date_type is not 0, and replaced on each showProgress call.
     */
    private DialogUtil2 dialog;

    //开始时间
    private String stratDate = "";
    //结束时间
    private String endDate = "";
    /**
     * 0, 1 or 2 picks a day, month or year label for tv_date. Any value above 0 also shows the
     * summary link and the loading dialog.
     */
    private int date_type;
    /**
     * Empty until a type is picked, and sent as the alarm_code request parameter.
     */
    private String alarm_code="";

    private AlarmUnitAdapter adapter;

    private GetLocationAlarmCountPresenter presenter;
    private GetTodayAlarmPresenter tPresenter;
    private AlarmStatisticsAdapter sAdapter;

    public StatisticsFragment() {
        // Required empty public constructor
    }

    public String getStratDate() {
        return stratDate;
    }

    /***
     * 获取布局文件
     */
    @Override
    protected int getlayoutId() {
        return R.layout.fragment_statistics;
    }

    /***
     * 初始化一些数据
     */
    @Override
    protected void initNew() {
        // The parent must be an AlarmStatisticsFragment or the cast throws, and the arguments must
        // be set, since getArguments returns null otherwise.
        alarmStatisticsFragment = (AlarmStatisticsFragment) getParentFragment();
        date_type = getArguments().getInt("date_type");
        stratDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        // Both presenters keep this fragment as their view and deliver results through its
        // callback methods.
        presenter = new GetLocationAlarmCountPresenter(this);
        tPresenter = new GetTodayAlarmPresenter(this);
    }

    /***
     * 初始化数据
     */
    @Override
    protected void initData() {
        presenter.showData();
        // The today-alarm list is requested only for company type 小微 or level 大队, and never for
        // level 私营企业. Both getters must return non-null values, since equals is called on them.
        if ((app.getCi_companyType().equals("小微") || app.getCi_companyTypeLevel().equals("大队"))
                && !app.getCi_companyTypeLevel().equals("私营企业"))
            tPresenter.showData();
    }

    /***
     * 初始化页面
     */
    @Override
    protected void initView() {
        // Level 私营企业 gets titles worded around points (点位), others around units (单位); the
        // false-cause title is the same in both.
        if (app.getCi_companyTypeLevel().equals("私营企业")){
            tv_unit_title1.setText("报警点位top10");
            tv_unit_title.setText("各类型报警点位");
            tv_unit_title2.setText("误报原因top10");
        }else {
            tv_unit_title1.setText("报警单位top10");
            tv_unit_title.setText("各类型报警单位");
            tv_unit_title2.setText("误报原因top10");
        }
        ivlist.get(0).setOnClickListener(v -> {
            alarmStatisticsFragment.handler.sendEmptyMessage(0);
        });
        ivlist.get(1).setOnClickListener(v -> {
            alarmStatisticsFragment.handler.sendEmptyMessage(1);
        });
        // The bar chart is set up once here, before showData can fill it.
        ChartUtil.initBarChart(bar);


        try {
            // Characters other than letters are literal in SimpleDateFormat, so stratDate must be
            // a date followed by the text " 00:00:00". Any other form throws ParseException, which
            // is caught and leaves tv_date unchanged.
            Date parse = new SimpleDateFormat("yyyy-MM-dd 00:00:00").parse(stratDate);
            // A date_type outside 0 to 2 matches no case and leaves tv_date as it is.
            switch (date_type) {
                case 0:
                    tv_date.setText(new SimpleDateFormat("yyyy年M月d日").format(parse));
                    break;
                case 1:
                    tv_date.setText(new SimpleDateFormat("yyyy年M月").format(parse));
                    break;
                case 2:
                    tv_date.setText(new SimpleDateFormat("yyyy年").format(parse));
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvlist.get(0).setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle("请选择报警类型");
            // -1 preselects nothing. Choosing entry which stores alarm_codes[which], so entry 0
            // (全部) sends an empty code. presenter.showData then repeats the request, which reads
            // the new code through getParams.
            builder.setSingleChoiceItems(alarm_names, -1, (dialog, which) -> {
                alarm_code=alarm_codes[which];
                presenter.showData();
                dialog.dismiss();
            });

            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

            builder.create().show();
        });
        // The summary link shows only for month and year views.
        if (date_type>0){
            tv_huizong.setVisibility(View.VISIBLE);
        }else {
            tv_huizong.setVisibility(View.GONE);
        }
        tv_huizong.setOnClickListener(v -> {
            // Opens the summary screen with the same range and date_type this fragment received.
            startActivity(new Intent(getActivity(), AlarmStatisticsActivity.class)
                    .putExtra("startDate",stratDate)
                    .putExtra("endDate",endDate)
                    .putExtra("date_type",date_type));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

    @Override
    public Map<String, String> getTodayAlarmParams() {
        // The anonymous map reads the fields when this method is called, so it always carries the
        // current range.
        return new HashMap<String, String>() {{
            put("start_date", stratDate);
            put("end_date", endDate);
        }};
    }

    @Override
    public void showTodayAlarmData(List<TodayAlarm> list) {
        // An empty list leaves whatever adapter lv_alarm already had.
        if (list.size() > 0) {
            sAdapter = new AlarmStatisticsAdapter(getActivity(), list);
            lv_alarm.setAdapter(sAdapter);
        }

    }

    /**
     * Progress and errors of the today-alarm request are ignored; only its data is shown.
     */
    @Override
    public void showTodayAlarmProgress() {

    }

    @Override
    public void hideTodayAlarmProgress() {

    }

    @Override
    public void setTodayAlarmError(String error) {

    }

    /***
     * 耗时操作提示加载
     */
    @Override
    public void showProgress() {
        // The same date_type test guards hideProgress, so showing and hiding stay paired and a day
        // view never creates or dismisses a dialog.
        if (date_type!=0){
            dialog = new DialogUtil2(getActivity());
            dialog.show("正在加载..");
        }
    }

    /***
     * 隐藏提示
     */
    @Override
    public void hideProgress() {
        if (date_type!=0){
            dialog.dismiss();
        }
    }

    /***
     * 加载出错提示
     */
    @Override
    public void setError(String error) {
        // Errors from the count request go to ComApplicaUtil.show, whatever the date_type.
        ComApplicaUtil.show(error);
    }

    /**
     * 加载数据
     */
    @Override
    public void showData(Map<String, Object> result) {
        // Exactly one of the three containers is made visible. The chart scroll is used for type
        // 小微 or level 大队, the electric table for type 智慧用电, and the smoke table for every other
        // type.
        if (app.getCi_companyType().equals("小微")|| app.getCi_companyTypeLevel().equals("大队")){
            scroll.setVisibility(View.VISIBLE);
            scroll_electric.setVisibility(View.GONE);
            ll_smoke.setVisibility(View.GONE);
            //如果能返回数据
            if (result.size() > 0) {
                //添加报警单位数据
                if (result.containsKey("alarmunit")) {
                    // Unit mode: the grid lists units, and tapping one opens a full-screen popup
                    // with its details.
                    List<AlarmUnit> list = (List<AlarmUnit>) result.get("alarmunit");
                    adapter = new AlarmUnitAdapter(getActivity(), list);
                    gv.setAdapter(adapter);
                    gv.setOnItemClickListener((parent, view, position, id) -> {
                        AlarmUnit item = (AlarmUnit) adapter.getItem(position);
                        // The popup fills the screen, is centred over ll_bg, and offers cancel, a
                        // node-list screen and a dial action.
                        View v = LayoutInflater.from(getActivity()).inflate(R.layout.window_userbaseinfo, null);
                        Button btn_cannel = v.findViewById(R.id.btn_cannel);
                        Button btn_detail = v.findViewById(R.id.btn_detail);
                        LinearLayout ll_tel = v.findViewById(R.id.ll_tel);
                        TextView tv_tel = v.findViewById(R.id.tv_tel);
                        TextView tv_contact = v.findViewById(R.id.tv_contact);
                        TextView tv_dev_count = v.findViewById(R.id.tv_dev_count);
                        TextView tv_address = v.findViewById(R.id.tv_address);
                        TextView tv_name = v.findViewById(R.id.tv_name);
                        tv_address.setText(item.getAddress());
                        tv_name.setText(item.getShortname());
                        tv_dev_count.setText(item.getDevicecount());
                        tv_tel.setText(item.getContact_tel());
                        tv_contact.setText(item.getContact());


                        PopupWindow window = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        btn_cannel.setOnClickListener(v1 -> window.dismiss());
                        btn_detail.setOnClickListener(v1 -> {
                            UserBaseInfo im = new UserBaseInfo();
                            im.setUserautoid(item.getUserautoid());
                            im.setAddress(item.getAddress());
                            im.setDevicecount(item.getDevicecount());
                            im.setContact(item.getContact());
                            im.setContact_tel(item.getContact_tel());
                            // The unit's id, address, device count and contact go to
                            // NodeListActivity as a UserBaseInfo extra, with request code 1.
                            startActivityForResult(new Intent(getActivity(), NodeListActivity.class)
                                    .putExtra("info", im), 1);
                            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                        });
                        ll_tel.setOnClickListener(v1 -> {
                            Intent intent1 = new Intent();
                            // DIAL only opens the dialer with the number filled in; it does not
                            // place the call.
                            intent1.setAction("android.intent.action.DIAL");
                            intent1.setData(Uri.parse("tel:" + item.getContact_tel()));
                            startActivity(intent1);
                        });
                        window.setTouchable(true);
                        // Focusable lets the popup take touches and the back key; the background
                        // drawable is set alongside it.
                        window.setFocusable(true);
                        window.setBackgroundDrawable(getResources().getDrawable(R.color.window_bg));
                        window.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
                    });
                }
                //添加报警设备数据
                if (result.containsKey("AlarmNode")) {
                    // Checked after alarmunit, so if both keys are present the node list replaces
                    // the unit grid, and its click listener is removed.
                    List list_device = (List) result.get("AlarmNode");
                    AlarmNodeAdapter nodeAdapter = new AlarmNodeAdapter(getActivity(), list_device);
                    gv.setAdapter(nodeAdapter);
                    gv.setOnItemClickListener(null);
                }
                //添加雷达图数据(各类型报警图)
                if (result.containsKey("alarmType")) {
                    final List<AlarmType> list_ra = (List<AlarmType>) result.get("alarmType");
                    final String[] mParties = new String[list_ra.size()];
                    // Arrays are one longer than the list to hold the 全部 entry. For example, types
                    // A (code a) and B (code b) give codes ["", a, b] and names ["全部", A, B].
                    alarm_codes=new String[list_ra.size()+1];
                    alarm_names=new String[list_ra.size()+1];
                    alarm_codes[0]="";
                    alarm_names[0]="全部";
                    List<Float> vlist = new ArrayList<>();
                    for (int i1 = 0; i1 < list_ra.size(); i1++) {
                        alarm_codes[i1+1]=list_ra.get(i1).getAlarm_code();
                        alarm_names[i1+1]=list_ra.get(i1).getName();
                        // Each radar axis label is "name:num", while the plotted value is
                        // getValue() multiplied by 0.5.
                        mParties[i1] = list_ra.get(i1).getName() + ":" + list_ra.get(i1)
                                .getNum();
                        vlist.add(list_ra.get(i1).getValue() * 0.5f);
                    }
                    // Posting defers chart setup until the radar view has been attached and laid
                    // out.
                    radar.post(() -> ChartUtil.initRadarChart(radar, false, mParties, vlist));
                }
                //添加柱状图数据(误报原因图)
                if (result.containsKey("falsecause")) {
                    // Only the first 10 causes are plotted; colors keeps the full list length, so
                    // entries past index 9 stay null.
                    List<FalseCause> list_bar = (List<FalseCause>) result.get("falsecause");
                    /**
                     * bar的相关数据添加
                     */
                    List<String> yVals_bar = new ArrayList<>();
                    List<Float> valueList_bar = new ArrayList<>();
                    Integer[] colors = new Integer[list_bar.size()];
                    for (int i = 0; i < list_bar.size(); i++) {
                        if (i<10){
                            yVals_bar.add(list_bar.get(i).getName());
                            valueList_bar.add(Float.parseFloat(list_bar.get(i).getNum() + ""));
                            Random random = new Random();
                            // Each bar gets a random colour from three random bytes. Each byte is
                            // padded to two hex digits, so 10 becomes "A" and then "0A", giving a
                            // "#RRGGBB" string for Color.parseColor.
                            String s1 = Integer.toHexString(random.nextInt(256)).toUpperCase();
                            String s2 = Integer.toHexString(random.nextInt(256)).toUpperCase();
                            String s3 = Integer.toHexString(random.nextInt(256)).toUpperCase();
                            s1 = s1.length() == 1 ? "0" + s1 : s1;
                            s2 = s2.length() == 1 ? "0" + s2 : s2;
                            s3 = s3.length() == 1 ? "0" + s3 : s3;
                            colors[i] = Color.parseColor("#" + s1 + s2 + s3);
                        }
                    }
                    ChartUtil.setBarChartData(yVals_bar, valueList_bar, colors, bar);
                }
            }
        }else if (app.getCi_companyType().equals("智慧用电")){
            // Electric mode: one row per street, with a 合计 total row appended.
            scroll_electric.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.GONE);
            ll_smoke.setVisibility(View.GONE);
            int dl_num=0;
            int eq_num=0;
            int wd_num=0;
            int ld_num=0;
            // The four counts are summed over all rows and appended as a last row labelled 合计. The
            // row is added to the list taken from result itself (an empty reply has none).
            List<ElectricAlarm> elist = result.containsKey("list") ? (List<ElectricAlarm>) result.get("list") : new ArrayList<>();
            for (ElectricAlarm l : elist) {
                eq_num+=l.getEq_num();
                ld_num+=l.getLd_num();
                wd_num+=l.getWd_num();
                dl_num+=l.getDl_num();
            }
            ElectricAlarm alarm=new ElectricAlarm();
            alarm.setUserStreet("合计");
            alarm.setEq_num(eq_num);
            alarm.setLd_num(ld_num);
            alarm.setWd_num(wd_num);
            alarm.setDl_num(dl_num);
            elist.add(alarm);
            ElectricAlarmAdapter adapter = new ElectricAlarmAdapter(getActivity(), elist);
            lv_electric.setAdapter(adapter);
        }else {
            // Smoke mode: per-row alarm and fault counts plus a 合计 total. For example, rows with
            // alarms 3 and 1 and faults 0 and 2 give a total of 4 alarms and 2 faults.
            scroll_electric.setVisibility(View.GONE);
            scroll.setVisibility(View.GONE);
            ll_smoke.setVisibility(View.VISIBLE);
            int alarm_num=0;
            int fault_num=0;
            List<SmokeAlarmInfo> elist = result.containsKey("list") ? (List<SmokeAlarmInfo>) result.get("list") : new ArrayList<>();
            for (SmokeAlarmInfo l : elist) {
                alarm_num+=l.getAlarm_num();
                fault_num+=l.getFault_num();
            }
            SmokeAlarmInfo alarm=new SmokeAlarmInfo();
            alarm.setName("合计");
            alarm.setAlarm_num(alarm_num);
            alarm.setFault_num(fault_num);
            // The total row is appended to the result's own list, or to a new empty list when
            // "list" is missing, so the table always has at least that row.
            elist.add(alarm);
            SmokeAlarmAdapter adapter = new SmokeAlarmAdapter(getActivity(), elist);
            lv_smoke.setAdapter(adapter);
        }
    }

    /***
     * 请求网络所需要的数据
     */
    @Override
    public Map<String, String> getParams() {
        // Sent with every count request. companyCode comes from the app singleton, and alarm_code
        // is empty until a type is picked.
        return new HashMap<String, String>() {{
            put("companyCode", app.getCi_companyCode());
            put("startDate", stratDate);
            put("endDate", endDate);
            put("alarm_code",alarm_code);
        }};
    }
}
