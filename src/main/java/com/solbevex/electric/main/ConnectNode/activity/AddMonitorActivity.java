/*
 * Registers a monitoring device under a unit, either from scratch or prefilled from a MonitorInfo
 * passed in the intent. In add mode, units come back through showBaseInfoData into mData, and
 * typing in the unit field filters them into the list. The device number is typed or scanned; a
 * scan is looked up in getDataTask and its prefix picks the type. Baidu location callbacks keep jd
 * and wd current until a point is picked on the map. Submitting validates the fields, then calls
 * InsertMonitorPresenter, and getInsertParams reads the shared fields monitortype, monitorid,
 * moitorname, userautoid, jd and wd.
 */
package com.solbevex.electric.main.ConnectNode.activity;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.ConnectNode.presenter.InsertMonitorPresenter;
import com.solbevex.electric.main.ConnectNode.view.IInsertMonitorView;
import com.solbevex.electric.main.geographic.adapter.CompanyInfoAdapter;
import com.solbevex.electric.main.geographic.entity.UserBaseInfo;
import com.solbevex.electric.main.geographic.presenter.GetUseBaseInfoPresenter;
import com.solbevex.electric.main.geographic.view.IGetUserBaseInfoView;
import com.solbevex.electric.main.node.entity.MonitorInfo;
import com.solbevex.electric.main.setting.activity.UpdateLocationActivity;
import com.solbevex.electric.service.service_cfsSmart_new;
import com.solbevex.electric.view.DialogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMonitorActivity extends MyBaseActivity implements IGetUserBaseInfoView, IInsertMonitorView {

    ImageView iv_back;
    Button btn_update;
    ImageView iv_type;
    ImageView iv_qr;
    ImageView iv_location;
    ListView lv;
    /**
     * Request code for MonitorCodeScanActivity; onActivityResult matches it to read the scanned
     * text.
     */
    private static final int REQUEST_CODE_SCAN_GALLERY = 100;
    private GetUseBaseInfoPresenter presenter;
    /**
     * Units loaded by the base-info presenter, searched by the unit-field filter; only filled when
     * no MonitorInfo was passed, because initData loads only in that case.
     */
    private List<UserBaseInfo> mData;
    private CompanyInfoAdapter adapter;
    private DialogUtil2 dialog;

    public static final int RESULT_CODE_QR_SCAN = 0xA1;

    /**
     * jd holds longitude and wd latitude, as the listener assigns them; both stay 0.0 until a fix
     * or a map pick arrives.
     */
    private double jd, wd;
    private LocationClient locationClient;
    /**
     * Set once a point comes back from UpdateLocationActivity; from then on the listener leaves jd
     * and wd alone, so the picked point is what gets submitted.
     */
    private boolean locationPicked;
    EditText edt_tude;
    private InsertMonitorPresenter iPresenter;

    /**
     * Index 0 is the unit, 1 the device number, 2 the install position and 3 the type name, going
     * by the prompts in the submit checks.
     */
    List<EditText> edtlist;
    List<TextView> titles;

    private MonitorInfo monitorInfo;
    private String shortname = "";

    /**
     * Parallel to monitor_types: entry i of one belongs to entry i of the other, and both the
     * picker and initView rely on that pairing.
     */
    private String[] monitor_names = {"CFS-NB02(独立烟感)", "CFS-NB05(燃气监测)", "CFS-DQ300(安全用电)", "CFS-BJ100(小微主机)", "CFS-NB03(安全用电)",
            "CFS-NB100Wya(温压变送器)", "CFS-NB100Wye(温液变送器)", "CFS-NB100Wen(温度变送器)", "CFS-NB100Ya(液压变送器)", "CFS-NB100Ye(液位变送器)", "门磁开关",
            "LORA无线烟感", "无线手报", "无线声光迅响器"};
    private String[] monitor_types = {"27", "28", "26", "25", "23", "29", "30", "31", "32", "33", "37", "38", "39", "40"};

    private String monitortype = "";
    private String monitorid = "";
    private String moitorname = "";
    private String userautoid = "";

    /**
     * Raw scanned text, trimmed, kept so getDataTask can split it in the background and again on
     * the UI thread.
     */
    private String string_data = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_monitor;
    }

    @Override
    protected void initNew() {
        presenter = new GetUseBaseInfoPresenter(this);
        iPresenter = new InsertMonitorPresenter(this);
        // A non-null monitor switches the screen to edit mode: unit and number are locked, and a
        // successful insert closes the screen.
        monitorInfo = (MonitorInfo) getIntent().getSerializableExtra("monitor");
        shortname = getIntent().getStringExtra("shortname");
        userautoid = getIntent().getStringExtra("userautoid");

        initLocationOption();
    }

    /**
     * 初始化定位相关信息
     */
    private void initLocationOption() {
        // The client is started here and stopped in onDestroy. setIgnoreKillProcess(true)
        // keeps the SDK service alive after a stop.
        locationClient = new LocationClient(getApplicationContext());
        //声明LocationClientOption类实例并配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        MyLocationListener myLocationListener = new AddMonitorActivity.MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);
        //提供几种定位模式可选，高精度、低功耗、仅设备
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //国测局经纬度坐标系 gcj02
        //百度墨卡托坐标系 bd09
        //百度经纬度坐标系 bd09ll(此处设置)
        locationOption.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        locationOption.setScanSpan(1000);
        //需要地址信息
        locationOption.setIsNeedAddress(true);
        //需要位置描述信息
        locationOption.setIsNeedLocationDescribe(true);
        //不需要设备方向结果
        locationOption.setNeedDeviceDirect(false);
        //当gps有效时按照1S/1次频率输出GPS结果
        locationOption.setLocationNotify(true);
        //设置在Stop的时候不杀死定位SDK的service进程
        locationOption.setIgnoreKillProcess(true);
        locationOption.setIsNeedLocationDescribe(true);
        //需要POI结果
        locationOption.setIsNeedLocationPoiList(true);
        //设置是否收集CRASH信息
        locationOption.SetIgnoreCacheException(false);
        //开启Gps定位
        locationOption.setOpenGps(true);
        //不需要海拔信息
        locationOption.setIsNeedAltitude(false);
        // 设置打开自动回调位置模式，该开关打开后，期间只要定位SDK检测到位置变化就会主动回调给开发者
        locationOption.setOpenAutoNotifyMode();
        // 设置自动回调的最短时间间隔(ms)、最短距离(m)及灵敏度
        locationOption.setOpenAutoNotifyMode(3000, 1, 1);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.setLocOption(locationOption);
        //开启定位
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Units are only needed for choosing a unit in add mode; in edit mode the unit name comes
        // from the intent.
        if (monitorInfo == null) {
            presenter.showData();
        }
    }

    @Override
    protected void initView() {
        // The search list stays hidden until the unit field gets text.
        lv.setVisibility(View.GONE);

        // For this company type the number field is disabled and the type picker hidden, so the
        // number can only arrive from a scan.
        if (app.getCi_companyTypeName() != null && app.getCi_companyTypeName().equals("九小场所")) {
            iv_type.setVisibility(View.GONE);
            edtlist.get(1).setEnabled(false);
        } else {
            iv_type.setVisibility(View.VISIBLE);
            edtlist.get(1).setEnabled(true);
        }

        titles.get(0).setText("添加设备");
        titles.get(1).setVisibility(View.GONE);

        if (monitorInfo != null) {
            edtlist.get(0).setText(shortname);
            edtlist.get(0).setEnabled(false);
            edtlist.get(1).setEnabled(false);
            edtlist.get(1).setText(monitorInfo.getMonitorid());


            String name = "";//设备名称

            // Maps the stored type code to its display name. Codes are unique, so at most one
            // entry matches; if none does, monitortype stays empty and submit stops at the type
            // check.
            for (int i = 0; i < monitor_types.length; i++) {
                if (monitorInfo.getMonitortype().equals(monitor_types[i])) {
                    name = monitor_names[i];
                    monitortype = monitor_types[i];
                }
            }

            edtlist.get(3).setText(name);

            edtlist.get(2).setText(monitorInfo.getMonitorname());
        }
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });



        iv_type.setOnClickListener(v -> {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle("请选择设备类型");

            // which is the chosen row, so monitor_types[which] is the code paired with the shown
            // name, for example row 2 gives "26".
            alert.setSingleChoiceItems(monitor_names, -1, (dialog, which) -> {
                monitortype = monitor_types[which];
                edtlist.get(3).setText(monitor_names[which]);
                dialog.dismiss();
            });
            alert.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

            alert.create().show();
        });

        iv_qr.setOnClickListener(v -> {
            // Both permissions must be granted before the scanner opens; otherwise they are
            // requested and the scanner is not opened from here.
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (checkPermissionAllGranted()) {
                startActivityForResult(new Intent(this, MonitorCodeScanActivity.class), REQUEST_CODE_SCAN_GALLERY);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                requestPermissions();
            }
        });

        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddMonitorActivity.this, UpdateLocationActivity.class);
                // Passes the current coordinates as strings, e.g. "0.0" before any fix, so the
                // picker can start from them; request code 1 is handled in onActivityResult.
                intent.putExtra("jd", "" + jd);
                intent.putExtra("wd", "" + wd);
                intent.putExtra("activity", "addmonitor");
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // The unit search is wired only when the level is known and is not 私营企业; for 私营企业
        // showBaseInfoData fills and locks the unit instead.
        if (app.getCi_companyTypeLevel() != null && !app.getCi_companyTypeLevel().equals("私营企业")) {
            edtlist.get(0).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field leaves the last list as it was. Otherwise each change
                    // builds a fresh adapter from the units whose short name contains the typed
                    // text, e.g. "ab" matches "xabc".
                    if (s.length() > 0) {
                        List<UserBaseInfo> list = new ArrayList<>();

                        for (UserBaseInfo info : mData) {
                            if (info.getShortName().contains(s)) {
                                list.add(info);
                            }
                        }
                        adapter = new CompanyInfoAdapter(AddMonitorActivity.this);
                        adapter.setmData(list);
                        lv.setAdapter(adapter);
                        lv.setVisibility(View.VISIBLE);

                        lv.setOnItemClickListener((parent, view, position, id) -> {
                            UserBaseInfo userBaseInfo = list.get(position);
                            userautoid = userBaseInfo.getUserautoid();

                            // Setting the text fires this watcher again and reopens the list, so
                            // hiding it on the next line must come after.
                            edtlist.get(0).setText(userBaseInfo.getShortName());

                            lv.setVisibility(View.GONE);
                        });
                    }
                }
            });
        }

        btn_update.setOnClickListener(v -> {
            // Checks run in the order unit, number, position, type, and the first failure shows
            // its prompt and stops the submit.
            if (userautoid == null || userautoid.equals("")) {
                ComApplicaUtil.show("请选择单位");
                return;
            }

            if (edtlist.get(1).getText().length() == 0) {
                ComApplicaUtil.show("请填写设备编号");
                return;
            }

            if (edtlist.get(2).getText().length() == 0) {
                ComApplicaUtil.show("请填写安装位置");
                return;
            }

            if (monitortype.equals("")) {
                ComApplicaUtil.show("请选择设备类型");
                return;
            }

            // A scan has already set monitorid to the whole scanned text, spaces included, so the
            // field text is used only when nothing was scanned.
            if (monitorid == null || "".equals(monitorid)) {
                monitorid = edtlist.get(1).getText().toString();
            }
            moitorname = edtlist.get(2).getText().toString();


            iPresenter.insert();
        });
    }

    @Override
    public void showBaseInfoProgress() {
        // The load and the upload share the dialog field, so each hide relies on the show that
        // came just before it.
        dialog = new DialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideBaseInfoProgress() {
        dialog.dismiss();
    }

    @Override
    public void setBaseInfoError(String error) {
        // Any load error is treated as the account having no unit, and the screen closes.
        ComApplicaUtil.show("此账号没有关联单位,暂无法添加设备");
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void showBaseInfoData(Map<String, Object> dataMap) {
        mData = (List<UserBaseInfo>) dataMap.get("unit");

        // For 私营企业 the first unit is taken as the only choice, and the field is locked so it
        // cannot change.
        if (app.getCi_companyTypeLevel().equals("私营企业")) {
            edtlist.get(0).setText(mData.get(0).getShortName());
            userautoid = mData.get(0).getUserautoid();
            edtlist.get(0).setEnabled(false);
        }
    }

    @Override
    public Map<String, String> getUserBaseInfoParams() {
        // Unit query limited to the app's stored location, with street left empty.
        Map<String, String> params = new HashMap<>();
        params.put("query_type", "unit");
        params.put("location", app.getLocation());
        params.put("street", "");
        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SCAN_GALLERY && resultCode == RESULT_OK) {
            // Trimmed so the split on spaces in getDataTask gets no empty leading or trailing
            // parts.
            string_data = data.getExtras().getString("qr_scan_result").trim();
            new getDataTask().execute();
        }

        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The picker returns coordinates as strings; they are parsed, e.g. "116.4" and "39.9"
            // show as "116.4 - 39.9".
            jd = Double.parseDouble(data.getStringExtra("jd"));
            wd = Double.parseDouble(data.getStringExtra("wd"));
            locationPicked = true;

            edt_tude.setText(jd + " - " + wd);
        }
    }

    @Override
    public void doAction() {
        // Same scanner launch as the granted branch of the scan button, with the same request
        // code.
        startActivityForResult(new Intent(this, MonitorCodeScanActivity.class), REQUEST_CODE_SCAN_GALLERY);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void showInsertProgress() {
        dialog = new DialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideInsertProgress() {
        dialog.dismiss();
    }

    @Override
    public void setInsertError(String error) {
        ComApplicaUtil.error(error);
    }

    @Override
    public void showInsertResult(String result) {
        // "true" and "false" are handled explicitly; any other string is shown as the device being
        // tied to another unit.
        switch (result){
            case "true":
                ComApplicaUtil.show("添加成功,测试设备报警后即可显示在线状态");
                if (monitorInfo == null) {
                    // For 私营企业 the unit was fixed at load and stays for the next device; other
                    // users must pick again.
                    if (!app.getCi_companyTypeLevel().equals("私营企业")) {
                        edtlist.get(0).setText("");
                        userautoid = "";
                    }
                    edtlist.get(1).setText("");
                    edtlist.get(2).setText("");
                    edtlist.get(3).setText("");
                    monitortype = "";
                    monitorid = "";
                    moitorname = "";
                    // Add mode stays open for the next device; RESULT_OK is set anyway so the
                    // caller sees that at least one insert succeeded.
                    setResult(RESULT_OK);
                } else {
                    setResult(RESULT_OK);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
                break;
            case "false":
                ComApplicaUtil.show("设备信息上传失败,请重试");
                break;
            default:
                ComApplicaUtil.show("设备已关联其他单位,解绑后方可添加");
                break;
        }
    }

    @Override
    public Map<String, String> getInsertParams() {
        Map<String, String> params = new HashMap<>();
        params.put("monitortype", monitortype);
        params.put("monitorid", monitorid);
        params.put("moitorname", moitorname);
        params.put("userautoid", userautoid);
        // Doubles are concatenated to text, so with no fix this sends "0.0" for both.
        params.put("jd", jd + "");
        params.put("wd", wd + "");
        return params;
    }

    /**
     * Checks a scanned code off the UI thread, then fills the number and type fields from the
     * result.
     */
    class getDataTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            String data[] = string_data.split(" ");
            // A code without spaces skips the service and counts as unbound; otherwise the first
            // two parts go to getMonitorIDCount, e.g. "A B" passes "A" and "B".
            if (data.length == 1) {
                return "un_exist";
            } else {
                service_cfsSmart_new service = new service_cfsSmart_new("");

                String result = service.getMonitorIDCount(data[0], data[1]);

                return result;
            }

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Only "un_exist" lets the fields fill; any other result is reported as the number
            // being bound to another IMEI.
            if (result.equals("un_exist")) {
                String data[] = string_data.split(" ");

                // The field shows only the first part of a multi-part code, while monitorid keeps
                // the whole string.
                if (data.length == 1) {
                    edtlist.get(1).setText(string_data);
                } else {
                    edtlist.get(1).setText(data[0]);
                }

                monitorid = string_data;

                // A number matching none of these prefixes, and not the 30-character, three-part
                // code ending in "4", falls through to the next checks. A match, e.g. "A B 4" with
                // a 30-character A, lands in the final else as type 27.
                if (!edtlist.get(1).getText().toString().startsWith("005007") &&
                        !edtlist.get(1).getText().toString().startsWith("010007") &&
                        !edtlist.get(1).getText().toString().startsWith("011007") &&
                        !edtlist.get(1).getText().toString().startsWith("012007") &&
                        !edtlist.get(1).getText().toString().startsWith("007013") &&
                        !edtlist.get(1).getText().toString().startsWith("024007") &&
                        !edtlist.get(1).getText().toString().startsWith("025007") &&
                        !edtlist.get(1).getText().toString().startsWith("017007") &&
                        !edtlist.get(1).getText().toString().startsWith("019007") &&
                        !edtlist.get(1).getText().toString().startsWith("020007") &&
                        !edtlist.get(1).getText().toString().startsWith("021007") &&
                        !edtlist.get(1).getText().toString().startsWith("022007") &&
                        !edtlist.get(1).getText().toString().startsWith("027007") &&
                        !(edtlist.get(1).getText().toString().length() == 30 && data.length == 3 && data[2].equals("4"))) {
                    // Matched against the first part of the code, e.g. "007015…" skips this list
                    // and the first list (which has 007013), so it becomes type 39.
                    if (edtlist.get(1).getText().toString().startsWith("005008") ||
                            edtlist.get(1).getText().toString().startsWith("010008") ||
                            edtlist.get(1).getText().toString().startsWith("011008") ||
                            edtlist.get(1).getText().toString().startsWith("012008") ||
                            edtlist.get(1).getText().toString().startsWith("007014") ||
                            edtlist.get(1).getText().toString().startsWith("024008") ||
                            edtlist.get(1).getText().toString().startsWith("025008") ||
                            edtlist.get(1).getText().toString().startsWith("017008") ||
                            edtlist.get(1).getText().toString().startsWith("019008") ||
                            edtlist.get(1).getText().toString().startsWith("020008") ||
                            edtlist.get(1).getText().toString().startsWith("021008") ||
                            edtlist.get(1).getText().toString().startsWith("022008") ||
                            edtlist.get(1).getText().toString().startsWith("027008")) {
                        monitortype = "28";
                        edtlist.get(3).setText("独立燃气探测器");
                    } else if (edtlist.get(1).getText().toString().startsWith("007015")) {
                        monitortype = "39";
                        edtlist.get(3).setText("无线手报");

                    } else if (edtlist.get(1).getText().toString().startsWith("007016")) {
                        monitortype = "40";
                        edtlist.get(3).setText("无线声光迅响器");

                    } else if (edtlist.get(1).getText().toString().startsWith("103110")) {
                        monitortype = "38";
                        edtlist.get(3).setText("无线独立烟感探测器");
                    } else {
                        // These checks read monitorid, the full scanned text; it starts with the
                        // same characters as the field, so the prefix test gives the same answer.
                        if (monitorid.startsWith("006010") || monitorid.startsWith("006009")) {
                            monitortype = "32";
                            edtlist.get(3).setText("无线液压探测器");
                        } else if (monitorid.startsWith("006012") || monitorid.startsWith("006011")) {
                            monitortype = "33";
                            edtlist.get(3).setText("无线液位探测器");
                        } else if (monitorid.startsWith("001006") || monitorid.startsWith("103108")) {
                            monitortype = "37";
                            edtlist.get(3).setText("门磁开关");
                        } else {
                            // The type is left as it was here, so if none was chosen yet, submit
                            // stops at the type check.
                            ComApplicaUtil.show("此设备不支持二维码扫码添加方式!");
                        }
                    }
                } else {
                    monitortype = "27";
                    edtlist.get(3).setText("无线独立烟感探测器");
                }
            } else {
                ComApplicaUtil.show("此设备编号已绑定过其他IMEI!");
            }
        }
    }

    /**
     * 实现定位监听(声明一个监听器)
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * 定位请求回调接口
         *
         * @param bdLocation 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Until a position is picked on the map, each callback overwrites jd and wd with
            // bd09ll coordinates and refreshes the shown text.
            if (locationPicked) {
                return;
            }
            // bd09ll latitude goes to wd and longitude to jd, the order used by the display text,
            // the map picker extras and the insert parameters.
            wd = bdLocation.getLatitude();
            jd = bdLocation.getLongitude();
            double radius = bdLocation.getRadius();
            String coorType = bdLocation.getCoorType();
            int errorCode = bdLocation.getLocType();
            edt_tude.setText(jd + " - " + wd);
        }
    }

}
