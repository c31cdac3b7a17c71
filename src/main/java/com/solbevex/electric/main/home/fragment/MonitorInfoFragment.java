/*
 * Shows one monitored device's details from the MonitorInfo passed in the "info" argument, fills
 * sensor rows from a node fetch, lets the user send a mute command and lets them pick new
 * coordinates for the device. initNew reads the argument and either parses the stored longitude
 * and latitude or starts Baidu location updates. initView then fills the labels and picks which
 * title/value rows to show from the monitor type, and the node and alarm presenters call back into
 * showData. The jd and wd fields are shared by the location listener, the coordinate picker result
 * and the upload task. A picked location stops further location updates and is sent to the server
 * by an AsyncTask.
 */
package com.solbevex.electric.main.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.home.entity.MonitorInfo;
import com.solbevex.electric.main.home.presenter.GetMonitorTop1AlarmPresenter;
import com.solbevex.electric.main.home.presenter.InsertG_PollingPresenter;
import com.solbevex.electric.main.home.view.IGetMonitorTop1AlarmView;
import com.solbevex.electric.main.home.view.IInsertG_PollingView;
import com.solbevex.electric.main.node.entity.Node;
import com.solbevex.electric.main.node.presenter.GetMonitorNodePresenter;
import com.solbevex.electric.main.node.view.IGetMonitorNodeView;
import com.solbevex.electric.main.setting.activity.UpdateLocationActivity;
import com.solbevex.electric.service.service_business;
import com.solbevex.electric.view.DialogUtil2;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorInfoFragment extends MyBaseFragment implements IGetMonitorNodeView,IGetMonitorTop1AlarmView,IInsertG_PollingView {

    /**
     * These view fields and the three lists below are package-private so
     * MonitorInfoFragment_ViewBinding can assign them; list indexes follow the order set there,
     * e.g. tvlist 0 to 5 are tv_name, tv_code, tv_type, tv_shortname, tv_address, tv_state, and
     * titles and nodetvlist each hold six rows that pair by index.
     */
    TextView tv_net_state;
    Button btn_quite;//消音按钮
    ImageView iv_location;
    //设备信息
    List<TextView> tvlist;
    //节点标题
    List<TextView> titles;
    //节点详情
    List<TextView> nodetvlist;

    /**
     * Read from the "info" fragment argument in initNew; every later method dereferences it, so it
     * must be set before initData and initView run.
     */
    private MonitorInfo info;

    private GetMonitorNodePresenter presenter;
    private GetMonitorTop1AlarmPresenter aPresenter;
    private InsertG_PollingPresenter pPresenter;
    /**
     * Written by the location listener, by onActivityResult and from info; read as text by the
     * picker intent and the upload task.
     */
    private double jd;//经度
    private double wd;//纬度
    private CountDownTimer timer;
    private DialogUtil2 dialog;
    /**
     * Stays null when info already holds coordinates, which is why each stop() call checks it
     * first.
     */
    private LocationClient locationClient;

    /**
     * Called only when info has no stored longitude. With a 1000 ms scan span the client keeps
     * reporting until a location is chosen or the fragment is destroyed, so jd/wd hold the latest fix.
     */
    private void initLocationOption() {
        locationClient = new LocationClient(getActivity());      //声明LocationClient类
        LocationClientOption option = new LocationClientOption();

        locationClient.registerLocationListener(new MyLocationListener());    //注册监听函数

        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //返回百度经纬度坐标
        option.setCoorType("bd09ll");

        //定位请求的间隔,单位ms
        option.setScanSpan(1000);

        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true);
        option.setIsNeedAltitude(false);
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000,1, 1);

        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Each fix overwrites both fields, so jd and wd hold the latest reported position; nothing in
     * the listener stops the updates.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            wd = location.getLatitude();
            jd = location.getLongitude();
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_monitor_info;
    }

    @Override
    protected void initNew() {
        info = (MonitorInfo) getArguments().getSerializable("info");
        presenter = new GetMonitorNodePresenter(this);
        aPresenter = new GetMonitorTop1AlarmPresenter(this);
        pPresenter =new InsertG_PollingPresenter(this);
        // Only the longitude string is tested: a non-empty jd means both strings are parsed, e.g.
        // jd "114.5" and wd "38.0" give 114.5 and 38.0; otherwise the fields stay 0.0 until a
        // location fix arrives.
        if (info.getJd()== null || "".equals(info.getJd())){
            initLocationOption();
        }else {
            jd = Double.parseDouble(info.getJd());
            wd = Double.parseDouble(info.getWd());
        }
    }

    @Override
    protected void initData() {
        // Node values are fetched only when the company org code differs from "130301"; initView
        // hides the node rows for the same code, so the two checks must change together.
        if (!Cfs119Class.getInstance().getCi_companyOrgCode().equals("130301"))
            presenter.showData();
        aPresenter.showData();
    }

    @Override
    protected void initView() {
        // Hidden until showData(String) is called back, which makes it visible whatever string it
        // receives.
        btn_quite.setVisibility(View.GONE);
        // For type "37" only the text before the first space of the type name is shown, e.g. "X Y"
        // shows "X"; the same text goes into both the name (index 0) and type (index 2) views.
        if (info.getMonitortype() != null && info.getMonitortype().equals("37")){
            String[] ss = info.getMonitortypename().split(" ");
            tvlist.get(0).setText(ss[0]);
            tvlist.get(2).setText(ss[0]);
        }else {
            tvlist.get(0).setText(info.getMonitortypename());
            tvlist.get(2).setText(info.getMonitortypename());
        }
        tvlist.get(1).setText(info.getMonitorid());
        tvlist.get(3).setText(info.getShortname());
        tvlist.get(4).setText(info.getMonitorname());
        tvlist.get(5).setText(info.getState());
        //在线或离线提示
        tv_net_state.setText(info.getNet_state());

        // Node rows are shown only for types 27, 28 and 37, and only when the org code is not
        // "130301"; the "37".equals form also copes with a null type. Every other case hides all
        // titles and values.
        if ((info.getMonitortype() != null && ((info.getMonitortype().equals("27")||info.getMonitortype().equals("28")))||"37".equals(info.getMonitortype()))
                && !Cfs119Class.getInstance().getCi_companyOrgCode().equals("130301")){
            // Types 27 and 28 show all six rows and relabel the first title per type;
            // showData(List) then fills the values.
            if (info.getMonitortype().equals("27")||info.getMonitortype().equals("28")){
                for (TextView tv : titles){
                    tv.setVisibility(View.VISIBLE);
                }

                for (TextView tv : nodetvlist){
                    tv.setVisibility(View.VISIBLE);
                }

                if (info.getMonitortype().equals("27"))
                    titles.get(0).setText("烟雾浓度");
                else
                    titles.get(0).setText("燃气浓度");
            }else {
                // Type 37 shows only the first row, labelled 当前状态, which showData(List) fills from
                // the first node's state; indexes 1 to 4 are hidden.
                titles.get(0).setVisibility(View.VISIBLE);
                titles.get(1).setVisibility(View.GONE);
                titles.get(2).setVisibility(View.GONE);
                titles.get(3).setVisibility(View.GONE);
                titles.get(4).setVisibility(View.GONE);

                nodetvlist.get(0).setVisibility(View.VISIBLE);
                nodetvlist.get(1).setVisibility(View.GONE);
                nodetvlist.get(2).setVisibility(View.GONE);
                nodetvlist.get(3).setVisibility(View.GONE);
                nodetvlist.get(4).setVisibility(View.GONE);
                titles.get(0).setText("当前状态:");
            }
        }else {
            for (TextView tv : titles){
                tv.setVisibility(View.GONE);
            }

            for (TextView tv : nodetvlist){
                tv.setVisibility(View.GONE);
            }
        }

        btn_quite.setOnClickListener(view -> {
            pPresenter.insert();
        });

        // Opens the coordinate picker with the current jd and wd as text; if no fix has arrived
        // yet they are 0.0 and pass as "0.0". Request code 2 is what onActivityResult matches.
        iv_location.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), UpdateLocationActivity.class);
            intent.putExtra("jd",""+jd);
            intent.putExtra("wd",""+wd);
            intent.putExtra("activity","addmonitor");
            startActivityForResult(intent,2);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker (request 2) confirmed with RESULT_OK are handled; a
        // cancelled pick keeps the current coordinates and leaves location updates running.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK){
            // Updates are stopped first so a later fix cannot overwrite the picked coordinates
            // while the upload reads them.
            if (locationClient != null) {
                locationClient.stop();
            }
            jd = Double.parseDouble(data.getStringExtra("jd"));
            wd = Double.parseDouble(data.getStringExtra("wd"));
            // The upload runs off the UI thread; the empty string argument is never read by
            // doInBackground.
            UpdateMonitorTudeTask task = new UpdateMonitorTudeTask();
            task.execute("");
        }
    }

    /**
     * Reads info, jd and wd when doInBackground runs, not when the task is created, and leaves
     * info unchanged, so this screen keeps the old stored coordinates.
     */
    class UpdateMonitorTudeTask extends AsyncTask<String, Integer, String> {


        @Override
        protected String doInBackground(String... voids) {
            // Coordinates go as Double text, e.g. 114.5 becomes "114.5".
            return new service_business().updateMonitorTude(info.getMonitorid(),""+jd,""+wd);
        }

        @Override
        protected void onPostExecute(String s) {
            // Only the exact reply "success" counts; any other text shows the retry toast.
            if (s.equals("success")){
                ComApplicaUtil.show("经纬度已更新,请回到设备列表页刷新数据后获取更新后经纬度");
            }else {
                ComApplicaUtil.show("更新失败请重试");
            }
        }
    }

    /**
     * Loading and failures of the node and alarm fetches show nothing on this screen.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setError(String error) {

    }

    @Override
    public void showData(String node) {
        btn_quite.setVisibility(View.VISIBLE);
    }

    @Override
    public void showData(List<Node> list) {
        if (list.size()>0) {
            // For type 37 only the first node's current state is shown, in the single row initView
            // left visible.
            if ("37".equals(info.getMonitortype())) {
                nodetvlist.get(0).setText(list.get(0).getCurrentState());
            } else {
                for (Node n : list) {
                    // Each listed node id fills one value row and shows its title; other ids are
                    // skipped. Pairing is by index, e.g. 00000003 uses row 3 while 00000004 uses
                    // row 2.
                    switch (n.getNode_id()) {
                        case "00000001":
                            titles.get(0).setVisibility(View.VISIBLE);
                            nodetvlist.get(0).setText(n.getCurrentValue() + n.getUnit());
                            break;
                        case "00000002":
                            titles.get(1).setVisibility(View.VISIBLE);
                            String s = "";
                            // The suffix comes from the monitor id prefix: 005 and 011 add "
                            // (移动)", 010 and 012 add " (电信)", any other adds nothing; e.g. value
                            // 18, unit U and an id starting 010 give "18U (电信)".
                            if (info.getMonitorid().startsWith("005"))
                                s = " (移动)";
                            else if (info.getMonitorid().startsWith("010"))
                                s = " (电信)";
                            else if (info.getMonitorid().startsWith("011"))
                                s = " (移动)";
                            else if (info.getMonitorid().startsWith("012"))
                                s = " (电信)";
                            nodetvlist.get(1).setText(n.getCurrentValue() + n.getUnit() + s);
                            break;
                        case "00000003":
                            titles.get(3).setVisibility(View.VISIBLE);
                            // Codes 1 to 5 map from 非常高 down to 非常低; any other value leaves the
                            // row's previous text.
                            switch (n.getCurrentValue()) {
                                case "1":
                                    nodetvlist.get(3).setText("非常高");
                                    break;
                                case "2":
                                    nodetvlist.get(3).setText("较高");
                                    break;
                                case "3":
                                    nodetvlist.get(3).setText("中");
                                    break;
                                case "4":
                                    nodetvlist.get(3).setText("较低");
                                    break;
                                case "5":
                                    nodetvlist.get(3).setText("非常低");
                                    break;
                            }
                            break;
                        case "00000004":
                            titles.get(2).setVisibility(View.VISIBLE);
                            nodetvlist.get(2).setText(n.getCurrentValue() + n.getUnit());
                            break;
                        case "00000005":
                            titles.get(4).setVisibility(View.VISIBLE);
                            // Codes 1 to 3 map to 低, 中, 高; other values leave the text unchanged.
                            switch (n.getCurrentValue()) {
                                case "1":
                                    nodetvlist.get(4).setText("低");
                                    break;
                                case "2":
                                    nodetvlist.get(4).setText("中");
                                    break;
                                case "3":
                                    nodetvlist.get(4).setText("高");
                                    break;
                            }
                            break;
                        case "00000006":
                            titles.get(5).setVisibility(View.VISIBLE);
                            nodetvlist.get(5).setText(n.getCurrentValue() + n.getUnit());
                            break;
                    }
                }
            }
        }else {
            // No nodes: every title and value row is hidden, overriding what initView made
            // visible.
            for (TextView tv : titles){
                tv.setVisibility(View.GONE);
            }

            for (TextView tv : nodetvlist){
                tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getMonitorid() {
        // getMonitorid and getMonitorID return the same id because the implemented view interfaces
        // declare both names.
        return info.getMonitorid();
    }

    @Override
    public void setInsertError(String error) {
    }

    @Override
    public void showInsertResult(String result) {
        // Only the text "true" shows the toast; other results, and setInsertError, show nothing.
        if (result.equals("true")){
            ComApplicaUtil.show("命令已下发");
        }
    }

    @Override
    public String getMonitorID() {
        return info.getMonitorid();
    }

    @Override
    public String getInsertJson() {
        // Builds a one-element JSON array such as [{"monitorid":…,"cmd":"100",…}]; key order
        // inside the object follows HashMap iteration, not insertion. Both times are the current
        // local time as yyyy-MM-dd HH:mm:ss, and create_user is the account held by Cfs119Class.
        List<Map<String,String>> list = new ArrayList<>();
        Map<String,String> map = new HashMap<>();
        map.put("monitorid",info.getMonitorid());
        map.put("cmd","100");
        map.put("cmd_value","0");
        map.put("create_time",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        map.put("create_user", Cfs119Class.getInstance().getUi_userAccount());
        map.put("polling_time",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        map.put("polling_timeout","120");
        map.put("sn","");
        list.add(map);
        Gson g = new Gson();
        return g.toJson(list);
    }

    @Override
    public void showInsertProgress() {
        // A new dialog replaces the field on each call, and hideInsertProgress dismisses whichever
        // was made last, so a hide must follow a show.
        dialog = new DialogUtil2(getActivity());
        dialog.show("命令下发");
    }

    @Override
    public void hideInsertProgress() {
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Stops updates before the superclass tears down so the listener stops writing to this
        // fragment.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }
}
