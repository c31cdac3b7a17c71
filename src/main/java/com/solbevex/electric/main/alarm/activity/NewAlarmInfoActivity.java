/*
 * Shows one alarm record, fetched by the serial number kept in shared preferences, on a map and
 * lets the user act on it. onCreate binds the views, builds the presenters in initNew, sets the
 * title and buttons from alarm_type and the company type in initView, wires the clicks, and then
 * asks GetAlarmInfoPresenter for data. showData fills the fields, relabels the two action buttons
 * from the monitor type and summary, and drops a marker on the Baidu map. Each action goes through
 * a presenter that pulls its parameters from this class (getParams_2, getJson, getInsertJson,
 * getOperateParams, getOperateAlarmParams) and reports back through the matching callback. The
 * false-alarm form, the camera result and the upload callbacks all share the maps list and
 * photo_map, and the preference keys ALARM and sn are written by showData and removed when the
 * alarm is closed or handled.
 */
package com.solbevex.electric.main.alarm.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.solbevex.electric.R;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.base.util.BaiDuMapUtil;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.PictureUtil;
import com.solbevex.electric.base.util.UUIDutil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.adapter.AddPicAdapter;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.alarm.entity.nodeinfo;
import com.solbevex.electric.main.alarm.presenter.GetAlarmInfoPresenter;
import com.solbevex.electric.main.alarm.presenter.GetCFS_sn_Disposal_InfoPresenter;
import com.solbevex.electric.main.alarm.presenter.InsertSN_PhotosPresenter;
import com.solbevex.electric.main.alarm.presenter.UpdateImagePresenter;
import com.solbevex.electric.main.alarm.view.IGetAlarmInfoView;
import com.solbevex.electric.main.alarm.view.IGetCFS_sn_Disposal_InfoView;
import com.solbevex.electric.main.alarm.view.IInsertSN_PhotosView;
import com.solbevex.electric.main.alarm.view.IUpdateImageView;
import com.solbevex.electric.main.home.entity.MonitorInfo;
import com.solbevex.electric.main.home.presenter.InsertG_PollingPresenter;
import com.solbevex.electric.main.home.view.IInsertG_PollingView;
import com.solbevex.electric.main.patrol.entity.CFS_F_fd;
import com.solbevex.electric.main.patrol.equip_inspect.activity.ImageActivity;
import com.solbevex.electric.main.patrol.presenter.OperateCFS_F_fdPresenter;
import com.solbevex.electric.main.patrol.view.IOperateCFS_F_fdView;
import com.solbevex.electric.view.DialogUtil2;
import com.solbevex.electric.view.FctImageView;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;

import java.io.File;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAlarmInfoActivity extends Activity
        implements IUpdateImageView, IInsertSN_PhotosView,
        IGetAlarmInfoView, BaiduMap.OnMapLoadedCallback,
        BDLocationListener, IGetCFS_sn_Disposal_InfoView,
        IOperateCFS_F_fdView, IInsertG_PollingView {

    /**
     * Uploads the single photo returned by getImageParams; on success it calls imageSuccess, which
     * adds that photo to the grid.
     */
    private UpdateImagePresenter presenter;
    /**
     * Request code for the camera intent. onActivityResult also handles request code 2, which
     * comes from TrueFireActivity.
     */
    public static final int CAMERANF_REQUEST = 3;
    /**
     * Points to the MediaStore row that takePhoto creates; the camera writes into it and
     * onActivityResult reads it back.
     */
    public Uri photo_uri; // 拍摄照片的uri
    /**
     * Only the false-alarm button sets this, to "alarm", and that routes each new photo through
     * the upload presenter; any other value appends the photo to photo_str for a repair report.
     */
    private String type;  //区分拍照后是上传误报照片还是报修照片
    /**
     * Each show*Progress callback replaces this with a new dialog and the matching hide callback
     * dismisses it; showData also dismisses it, so it relies on showProgress having run first.
     */
    private DialogUtil2 dialog;
    ImageView iv_back;
    TextView tv_name;
    TextView tv_address;
    TextView tv_time_value;
    TextView tv_title;
    MapView map_alarm;
    /**
     * Index 0 is the main action (opens TrueFireActivity), index 1 acts on its current label (mute
     * command or false-alarm form), and index 2 is the close button.
     */
    List<Button> btnlist;
    /**
     * Read from preferences in initNew, sent in getParams_2 and getInsertJson, and written back
     * under the same key in showData.
     */
    private String sn;
    /**
     * Used only by initView to pick the title and which buttons show; a value matching no case
     * keeps the layout's title.
     */
    private String alarm_type;
    /**
     * Anchor view for both popup windows.
     */
    RelativeLayout ll_bg;
    // 弹窗相关
    private PopupWindow window;
    private GetCFS_sn_Disposal_InfoPresenter gPresenter; // 误报处理
    private InsertSN_PhotosPresenter iPresenter;
    private OperateCFS_F_fdPresenter fPresenter; // 维修
    private InsertG_PollingPresenter pPresenter; // 消音
    private AddPicAdapter adapter;
    private GridView gv;
    /**
     * Backs the photo grid. An entry with a "type" key is the add-photo tile. An "image" entry is
     * a captured photo holding image, photostring and imagename. The tile sits last, and after the
     * sixth photo no new tile is added.
     */
    public List<Map<String, Object>> maps = new ArrayList<>();
    /**
     * Session singleton that supplies the user account, company code and name, and the server
     * address.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Location helper started in showData; onReceiveLocation stops it after the first fix.
     */
    private BaiDuMapUtil uitl;
    private GetAlarmInfoPresenter aPresenter;
    /**
     * Taken from the form's text on each grid tap and on confirm, and sent as Disposal_Info by
     * getOperateAlarmParams.
     */
    private String disposal_Info;   //处理意见
    /**
     * The most recent camera photo, read by getImageParams and added to maps in imageSuccess.
     */
    private Map<String, Object> photo_map;
    /**
     * First record from showData. The button handlers, the action dialog and the parameter
     * builders all dereference it, so they assume showData has already run.
     */
    private AlarmInfo info;
    TextView tv_dis;
    /**
     * Comma-joined server paths of photos for a repair report; the trailing comma is cut off when
     * the report is built.
     */
    private String photo_str = "";
    private BaiduMap mBaiduMap;
    /**
     * Longitude, and wd below is latitude; LatLng takes them as (wd, jd). Both stay 0 until
     * showData parses the record.
     */
    private double jd;
    private double wd;
    private MapStatus ms;
    private NotificationManager mNotificationManager;
    TextView tv_no_location;
    /**
     * Repair record built when the repair form is confirmed and read back by getOperateParams.
     */
    private  CFS_F_fd fd;
    /**
     * Countdown that relabels button 1 for the mute window; onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Set by ButterKnife.bind in setContentView and released in onDestroy.
     */
    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: setContentView binds map_alarm before initNew hands it to
        // BaiDuMapUtil, initView sets mBaiduMap before initListener attaches the marker listener,
        // and initData runs last so the data callbacks find every view and presenter ready.
        super.onCreate(savedInstanceState);
        // Status and navigation bar colouring needs API 21 or later, so older devices keep the
        // default colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.red_light));
            //设置导航栏颜色
            window.setNavigationBarColor(getResources().getColor(R.color.red_light));
        }
        // getLayoutId installs the custom map style before the layout inflates the MapView.
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Reports the app start to the Umeng push agent.
        PushAgent.getInstance(this).onAppStart();
        Cfs119Class.getInstance().addActivity(this);
        initNew();
        initView();
        initListener();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Binding here, right after inflation, means the bound view fields are never null in
        // initNew, initView or initListener.
        super.setContentView(layoutResID);
        unbinder= ButterKnife.bind(this);
        Log.i("绑定view",""+unbinder.toString());
    }

    protected int getLayoutId() {
        // Called before inflation so the custom style file is in place when MapView is created;
        // onMapLoaded later switches the style on.
        BaiDuMapUtil.setMapCustomFile(this);
        return R.layout.activity_new_alarm_info;
    }

    protected void initNew() {
        adapter = new AddPicAdapter(this);
        uitl = new BaiDuMapUtil(this, this, map_alarm);
        aPresenter = new GetAlarmInfoPresenter(this);
        gPresenter = new GetCFS_sn_Disposal_InfoPresenter(this);
        presenter = new UpdateImagePresenter(this);
        iPresenter = new InsertSN_PhotosPresenter(this);
        fPresenter = new OperateCFS_F_fdPresenter(this);
        pPresenter = new InsertG_PollingPresenter(this);
        // The serial number comes from preferences, not from the intent, so whoever opens this
        // screen must store it under "sn" first.
        sn = ShareData.getShareStringData("sn");
        // A tap on a push notification from the background brings no "type": the push service keeps it under "alarm_type".
        alarm_type = getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : ShareData.getShareStringData("alarm_type");
        // Used to clear every notification when the alarm is closed or handled.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    protected void initData() {
        aPresenter.showData();
    }

    protected void initView() {
        // Registers this class so onMapLoaded can centre the map once map tiles are ready.
        mBaiduMap = map_alarm.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        // Hides the MapView's second child when it is an image or zoom control.
        View child = map_alarm.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Starts empty; the driving-route result fills it with the distance.
        tv_dis.setText("");
        iv_back.setVisibility(View.VISIBLE);
        // The close button starts hidden; the branches below show it where needed.
        btnlist.get(2).setVisibility(View.GONE);
        // Only this company type level can get the two action buttons, and only for "tmp" alarms;
        // every other company falls to the else branch, which always shows just the close button.
        if(app.getCi_companyTypeLevel().equals("私营企业")){
            // Any other value leaves the title and buttons as the layout defines them.
            switch (alarm_type){
                case "tmp":
                    tv_title.setText("报警信息");
                    btnlist.get(0).setVisibility(View.VISIBLE);
                    btnlist.get(1).setVisibility(View.VISIBLE);
                    break;
                case "fault_tmp":
                case "fault":
                    tv_title.setText("故障信息");
                    btnlist.get(0).setVisibility(View.GONE);
                    btnlist.get(1).setVisibility(View.GONE);
                    break;
                case "false":
                    tv_title.setText("误报信息");
                    btnlist.get(0).setVisibility(View.GONE);
                    btnlist.get(1).setVisibility(View.GONE);
                    btnlist.get(2).setText("我知道了");
                    btnlist.get(2).setVisibility(View.VISIBLE);
                    break;
                case "fire":
                case "true":
                    tv_title.setText("真实火警");
                    btnlist.get(0).setVisibility(View.GONE);
                    btnlist.get(1).setVisibility(View.GONE);
                    btnlist.get(2).setText("我知道了");
                    btnlist.get(2).setVisibility(View.VISIBLE);
                    break;
            }
        }else {
            switch (alarm_type) {
                case "tmp":
                    tv_title.setText("报警信息");
                    break;
                case "fault_tmp":
                case "fault":
                    tv_title.setText("故障信息");
                    break;
                case "false":
                    tv_title.setText("误报信息");
                    break;
                case "fire":
                case "true":
                    tv_title.setText("真实火警");
                    break;
            }
            btnlist.get(0).setVisibility(View.GONE);
            btnlist.get(1).setVisibility(View.GONE);
            btnlist.get(2).setText("我知道了");
            btnlist.get(2).setVisibility(View.VISIBLE);
        }
    }

    protected void initListener() {
        // Closing clears all notifications and the ALARM, sn and type keys before finishing.
        btnlist.get(2).setOnClickListener(v-> {
            mNotificationManager.cancelAll();
            ShareData.remove("ALARM");
            ShareData.remove("sn");
            ShareData.remove("type");
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        btnlist.get(0).setOnClickListener(v-> {
            mNotificationManager.cancelAll();
            // Request code 2: if TrueFireActivity returns RESULT_OK, onActivityResult passes
            // RESULT_OK on and closes this screen too.
            Intent intent = new Intent(NewAlarmInfoActivity.this, TrueFireActivity.class);
            intent.putExtra("info", info);
            startActivityForResult(intent, 2);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        btnlist.get(1).setOnClickListener(v-> {
            // Behaviour follows the label that showData and the countdown set. "探测器消音 (n)" sends
            // the mute command, "误报火警" opens the false-alarm form, and labels such as "电压恢复" match
            // neither branch, so tapping does nothing.
            if (btnlist.get(1).getText().toString().contains("误报")) {
                mNotificationManager.cancelAll();
                type = "alarm";
                showAlarmWindow("alarm");
            } else if(btnlist.get(1).getText().toString().contains("消音")){
                pPresenter.insert();
            }
        });
        iv_back.setOnClickListener(v-> {

            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // A null or "九小场所" company type returns here, so neither the marker nor the no-location
        // text opens the action menu.
        String type = app.getCi_companyTypeName();
        if (type == null || "九小场所".equals(type)) {
            return;
        }
        mBaiduMap.setOnMarkerClickListener(marker -> {
            showActionDialog();
            // Returning false leaves the map's default marker handling in place after the menu
            // opens.
            return false;
        });
        tv_no_location.setOnClickListener(v-> {
            showActionDialog();
        });

    }

    void showActionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择您要进行的操作");
        // The four items map to which 0 to 3 in the switch; -1 means no item is preselected.
        builder.setSingleChoiceItems(new String[]{"查看基本信息", "拨打负责人电话", "导航至报警地点", "查看平面图"}, -1, (dialog, which) -> {
            Intent intent = new Intent();
            switch (which) {
                case 0:
                    // Copies the five monitor fields that MonitorInfoActivity receives under
                    // "info".
                    MonitorInfo info=new MonitorInfo();
                    info.setMonitortypename(this.info.getMonitortypename());
                    info.setMonitortype(this.info.getMonitortype());
                    info.setUserautoid(this.info.getUserautoid());
                    info.setShortname(this.info.getShortname());
                    info.setMonitorid(this.info.getMonitorid());
                    startActivity(new Intent(NewAlarmInfoActivity.this,MonitorInfoActivity.class).putExtra("info",info));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case 1:
                    intent.setAction(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the chief's number filled in and leaves
                    // the call to the user.
                    intent.setData(Uri.parse("tel:" + this.info.getChiefTel()));
                    startActivity(intent);
                    break;
                case 2:
                    // Navigation launches the Baidu Map app through an intent: URI, so it is
                    // offered only when that package is installed.
                    if (checkApkExist(this, "com.baidu.BaiduMap")) {
                        // The destination gives latitude before longitude, followed by the short
                        // name; the address is appended as a second name part in the URI.
                        String desti = this.info.getWd() + "," + this.info.getJd() + "|name:" + this.info.getShortname();
                        String dest = this.info.getAddress();
                        try {
                            intent = Intent.getIntent(
                                    "intent://map/direction?destination=latlng:" + desti + "|name:" + dest
                                            + "&mode=driving&src=某某公司#"
                                            + "Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        startActivity(intent);
                    } else {
                        ComApplicaUtil.show("请先安装百度地图应用方可实现导航");
                    }
                    break;
                case 3:
                    // Only records with a floor-plan file get the image popup; a null or empty
                    // file name shows a toast.
                    if (this.info.getPicfilename() != null && !"".equals(this.info.getPicfilename()))
                        showImageWindow(this.info);
                    else
                        ComApplicaUtil.show("该点位尚未在平面图上标注!");
                    break;
            }
            dialog.dismiss();
        });
        builder.setCancelable(true);
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    void showImageWindow(AlarmInfo info) {
        // Downloads the floor plan off the UI thread, then shows it full screen with the alarm
        // point drawn at mark_x, mark_y.
        View view1 = LayoutInflater.from(this).inflate(R.layout.window_floor_image, null);
        FctImageView iv = view1.findViewById(R.id.iv);
        LinearLayout layout = view1.findViewById(R.id.ll_bg);
        layout.setBackgroundResource(R.color.bantm);
        window = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogUtil2 util = new DialogUtil2(this);
        util.show("正在加载");
        new Thread(() -> {
            // The image URL is the server address followed by picfilename, so picfilename must
            // begin with its own path.
            Bitmap bm = PictureUtil.geturlBitmap("http://" + app.getComm_ip() + info.getPicfilename());
            runOnUiThread(() -> {
                util.dismiss();
                if (bm != null) {
                    // The decoded bitmap is copied as a mutable ARGB_8888 bitmap because
                    // bitmapCanvas draws the marker onto it.
                    Bitmap bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
                    layout.setOnClickListener(v1 -> {
                        window.dismiss();
                    });
                    window.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
                    nodeinfo mInfo = new nodeinfo();
                    mInfo.setMark_X(info.getMark_x());
                    mInfo.setMark_Y(info.getMark_y());
                    bitmap = PictureUtil.bitmapCanvas(bitmap, mInfo, this, iv, "火警");
                    iv.setImageBitmap(bitmap);
                } else {
                    // A null download closes the loading dialog and shows a toast without opening
                    // the popup.
                    ComApplicaUtil.show("平面图加载失败");
                }
            });
        }).start();
        // Tapping either the image or the background closes the popup.
        iv.setOnClickListener(v-> {
            window.dismiss();
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first; a second press leaves the screen.
        if(window!=null&&window.isShowing()) {
            window.dismiss();
        }else{
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    private void showAlarmWindow(String alarm) {
        // Builds the description and photo form. The argument "alarm" makes it a false-alarm
        // report; any other value makes it a repair report built as a CFS_F_fd. This class only
        // calls it with "alarm".
        View view1 = LayoutInflater.from(this).inflate(R.layout.window_alarminfo, null);
        Button btn = view1.findViewById(R.id.btn_update);
        gv = view1.findViewById(R.id.gv_photo);
        EditText edt = view1.findViewById(R.id.edt_summary);
        ImageView iv = view1.findViewById(R.id.iv_close);
        window = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Text already stored on the record is shown read-only, so the user can add photos but
        // cannot edit that text.
        if (info != null && info.getDisposal_info() != null && !"".equals(info.getDisposal_info())) {
            edt.setText(info.getDisposal_info());
            edt.setEnabled(false);
        }
        if (alarm.equals("alarm")) {
            btn.setText("确认误报");
        } else {
            btn.setText("确认报修");
        }
        // Each opening resets the grid to just the add-photo tile, which the click handlers
        // recognise by its "type" key.
        maps = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "type");
        maps.add(map);
        btn.setVisibility(View.VISIBLE);
        gv.setVisibility(View.VISIBLE);
        adapter.setMaps(maps);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener((parent, view, position, id)-> {
            // Saves the typed text before the camera may take the user away from the form.
            disposal_Info = edt.getText().toString();
            Map<String, Object> map1 = maps.get(position);
            if (map1.containsKey("type")) {
                takePhoto();
            } else {
                if (map1.containsKey("image")) {
                    // Only names ending in "jpg" open the viewer: local photos go as "file" and
                    // "path" entries as "url".
                    if (maps.get(position).get("image").toString().endsWith("jpg")) {
                        startActivity(new Intent(NewAlarmInfoActivity.this, ImageActivity.class).putExtra("file", map1.get("image").toString()));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                } else if (map1.containsKey("path")) {
                    if (map1.get("path").toString().endsWith("jpg")) {
                        startActivity(new Intent(NewAlarmInfoActivity.this, ImageActivity.class).putExtra("url", map1.get("path").toString()));
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }

            }
        });
        // Long press deletes only captured photos; the tile is never removed. Returning true
        // consumes the press so the click handler does not also run.
        gv.setOnItemLongClickListener((parent, view, position, id)-> {
            Map<String, Object> map1 = maps.get(position);
            if (!map1.containsKey("type")) {
                if (map1.containsKey("image")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewAlarmInfoActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("是否删除此照片?(此操作无法撤回)");
                    builder.setPositiveButton("确定", (dialog, which)-> {
                        maps.remove(position);
                        adapter.setMaps(maps);
                        adapter.notifyDataSetChanged();
                    });
                    builder.setNegativeButton("取消", (dialog, which)-> {
                        dialog.dismiss();
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
            return true;
        });
        iv.setOnClickListener(v-> {
            window.dismiss();
        });
        btn.setOnClickListener(v-> {
            if (alarm.equals("alarm")) {
                disposal_Info = edt.getText().toString();
                // A size of 1 means only the tile is present, so only the text goes out through
                // gPresenter. Otherwise iPresenter first stores the photo records built in
                // getJson, and its insertResult then sends the text.
                if (maps.size() == 1) {
                    gPresenter.operate();
                } else {
                    iPresenter.insert();
                }
            } else {
                // Builds a repair record with a new id, the creator, a timestamp, the company
                // code, the form text and a fixed status and type.
                fd = new CFS_F_fd();
                fd.setUid(UUIDutil.getUUID());
                fd.setFd_cj_person(app.getUi_userName());
                fd.setFd_cj_date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
                fd.setFd_cj_dwnam(app.getCi_companyCode());
                fd.setFd_content(edt.getText().toString());
                // The level field combines the node description and number, or a fixed prefix when
                // the node has no description.
                if (info.getNode_info() != null && !info.getNode_info().equals("")) {
                    fd.setFd_level(info.getNode_info() + "编号:" + info.getNode_num());
                } else {
                    fd.setFd_level("未标注探测器 编号:" + info.getNode_num());
                }
                fd.setFd_status("待派发");
                fd.setFd_type("XF_WB");
                fd.setFd_userid(app.getCi_companyCode());
                // Cuts the trailing comma, so
                // "/upload/notification/FireDanger/a.jpg,/upload/notification/FireDanger/b.jpg,"
                // becomes the same two paths with no comma after the last.
                if (photo_str != null && photo_str.length() > 0)
                    photo_str = photo_str.substring(0, photo_str.length() - 1);
                fd.setFd_photos(photo_str);
                fPresenter.update();
            }
        });
        // Focusable is required for the EditText to receive typing and for the popup to take the
        // back key.
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.window_bg));
        window.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
    }

    // 拍照
    private void takePhoto() {

        // Creates an empty MediaStore row titled with the current time and passes its URI as
        // EXTRA_OUTPUT, so the camera writes the full-size picture there rather than returning a
        // thumbnail.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, time);
        photo_uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photo_uri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures return a code other than RESULT_OK and are ignored, which
        // leaves the grid unchanged.
        if (requestCode == CAMERANF_REQUEST && resultCode == RESULT_OK) {
            // Compresses the capture read from photo_uri or the returned data into a file, and
            // keeps both its path and a string form of the image for upload.
            File file = PictureUtil.compressPictures(data, photo_uri, this, "消防巡查");
            String image = file.getAbsolutePath();
            String bitmap_String = PictureUtil.bitmapToString(image);

            photo_map = new HashMap<>();
            photo_map.put("image", image);
            photo_map.put("photostring", bitmap_String);
            // The upload name is the user account followed by a yyyyMMddHHmmss stamp and ".jpg".
            photo_map.put("imagename", Cfs119Class.getInstance().getUi_userAccount() + new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date(System.currentTimeMillis())) + ".jpg");
            // In false-alarm mode the grid changes only after the upload succeeds (in
            // imageSuccess); otherwise the photo is added at once and its server path joins
            // photo_str.
            if (type.equals("alarm")) {
                presenter.update();
            } else {
                photo_str = photo_str + "/upload/notification/FireDanger/" + photo_map.get("imagename").toString() + ",";
                // Replaces the trailing tile with the new photo, then adds a tile again while
                // fewer than six entries are present.
                maps.remove(maps.size() - 1);
                maps.add(photo_map);
                if (maps.size() < 6) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "action");
                    maps.add(map);
                }
                adapter.setMaps(maps);
                gv.setAdapter(adapter);
            }
        }
        // Result of TrueFireActivity started with request code 2.
        if(requestCode == 2&&resultCode ==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    // 检测是否安装了指定包名的应用
    private boolean checkApkExist(Context context, String packageName) {
        // A null or empty package name counts as not installed.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is unknown; any
            // other return means it is present.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 填充数据 start
     *
     */
    @Override
    public void showProgress() {
        // A new dialog is created each time, and the field keeps only the newest one.
        dialog = new DialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getParams_2() {
        // The alarm lookup is keyed only by the stored serial number.
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        return params;
    }

    @Override
    public void showData(List<AlarmInfo> infos) {
        dialog.dismiss();
        // Only the first record is used; an empty list throws IndexOutOfBoundsException here.
        info = infos.get(0);
        tv_name.setText(info.getShortname());
        tv_address.setText(info.getAddress());
        tv_time_value.setText(info.getReceive_time());
        // Monitor type "27" is marked as fire; only alarm code "0100" there gets the mute
        // countdown.
        if (info.getMonitortype().equals("27")) {// 火警
            btnlist.get(0).setText("真实火警");
            if (info.getAlarm_code().equals("0100")) {
                // 获取当前时间
                Calendar calendar = Calendar.getInstance();
                Date date = new Date(System.currentTimeMillis());
                calendar.setTime(date);
                // 获取报警时间
                Calendar ce = Calendar.getInstance();
                // alarm_time is parsed as "yyyy/M/d H:m:s". On a ParseException the stack trace is
                // printed and button 1 keeps its layout label.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d H:m:s");
                int seconds = 0;
                try {
                    date = format.parse(info.getAlarm_time());
                    ce.setTime(date);
                    // Whole seconds since the alarm. For an alarm 30 s old the timer runs 105 − 30
                    // = 75 s and ticks each second, so the label counts down from about 75.
                    seconds = (int) (calendar.getTimeInMillis() / 1000) - (int) (ce.getTimeInMillis() / 1000);
                    if (seconds < 120 && seconds >= 0) {
                        timer = new CountDownTimer((105 - seconds) * 1000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                long Seconds = millisUntilFinished / 1000;
                                btnlist.get(1).setText("探测器消音 (" + (Seconds) + ")");
                            }

                            @Override
                            public void onFinish() {
                                // When the window closes, the label changes so button 1 opens the
                                // false-alarm form instead of sending a mute.
                                btnlist.get(1).setText("误报火警");
                            }
                        };
                        timer.start();
                    } else {
                        // Alarms 120 s or older, or dated in the future (negative seconds), skip
                        // the countdown.
                        btnlist.get(1).setText("误报火警");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                btnlist.get(1).setText("误报火警");
            }
        } else if (info.getMonitortype().equals("28")) {// 燃气
            btnlist.get(0).setText("燃气泄漏");
            btnlist.get(1).setText("探测器消音");
            Calendar calendar = Calendar.getInstance();
            Date date = new Date(System.currentTimeMillis());
            calendar.setTime(date);
            // 获取报警时间
            Calendar ce = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d H:m:s");
            int seconds = 0;
            try {
                date = format.parse(info.getAlarm_time());
                ce.setTime(date);
                seconds = (int) (calendar.getTimeInMillis() / 1000) - (int) (ce.getTimeInMillis() / 1000);
                if (seconds < 120 && seconds >= 0) {
                    timer = new CountDownTimer((120 - seconds) * 1000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            long Seconds = millisUntilFinished / 1000;
                            btnlist.get(1).setText("探测器消音 (" + (Seconds) + ")");
                        }

                        @Override
                        public void onFinish() {
                            btnlist.get(1).setText("误报火警");
                        }
                    };
                    timer.start();
                } else {
                    btnlist.get(1).setText("误报火警");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (info.getMonitortype().equals("23") || info.getMonitortype().equals("26")) { // 用电
            btnlist.get(0).setVisibility(View.GONE);
            if(info.getAlarm_summary().contains("电压")){
                btnlist.get(0).setText("电压过高");
                btnlist.get(1).setText("电压恢复");
            }else if(info.getAlarm_summary().contains("漏电流")){
                btnlist.get(0).setText("设备漏电");
                btnlist.get(1).setText("漏电恢复");
            }else if(info.getAlarm_summary().contains("电流")){
                btnlist.get(0).setText("电流过高");
                btnlist.get(1).setText("电流恢复");
            }else {
                btnlist.get(0).setText("用电异常");
                btnlist.get(1).setText("用电恢复");
            }
        } else if (info.getMonitortype().equals("29")||info.getMonitortype().equals("30") ||
                info.getMonitortype().equals("31")||info.getMonitortype().equals("32")||info.getMonitortype().equals("33")) { // 消防水及消火栓状态
            btnlist.get(0).setVisibility(View.GONE);
            if(info.getAlarm_summary().contains("液压")||info.getAlarm_summary().contains("水压")){
                btnlist.get(0).setText("液压过低");
                btnlist.get(1).setText("液压恢复");
            }else if(info.getAlarm_summary().contains("液位")||info.getAlarm_summary().contains("水位")){
                btnlist.get(0).setText("液位过低");
                btnlist.get(1).setText("液位恢复");
            }else {
                btnlist.get(0).setText("消防水异常");
                btnlist.get(1).setText("消防水恢复");
            }
        }else{
            // For any other monitor type the main button stays visible. The keywords are tried in
            // order, and when none match the labels fall back to true fire and false alarm, so
            // button 1 opens the form.
            if(info.getAlarm_summary().contains("液压")||info.getAlarm_summary().contains("水压")){
                btnlist.get(0).setText("液压过低");
                btnlist.get(1).setText("液压恢复");
            }else if(info.getAlarm_summary().contains("液位")||info.getAlarm_summary().contains("水位")){
                btnlist.get(0).setText("液位过低");
                btnlist.get(1).setText("液位恢复");
            }
            // This check runs only when the water checks did not match, so it keeps any labels
            // they set.
            else if(info.getAlarm_summary().contains("电压")){
                btnlist.get(0).setText("电压过高");
                btnlist.get(1).setText("电压恢复");
            }else if(info.getAlarm_summary().contains("漏电流")){
                btnlist.get(0).setText("设备漏电");
                btnlist.get(1).setText("漏电恢复");
            }else if(info.getAlarm_summary().contains("电流")){
                btnlist.get(0).setText("电流过高");
                btnlist.get(1).setText("电流恢复");
            }else{
                btnlist.get(0).setText("真实火警");
                btnlist.get(1).setText("误报火警");
            }
        }

        // A missing, empty or "0" longitude hides the map and returns here, before location starts
        // and before ALARM and sn are written to preferences.
        if(info.getJd()==null||"".equals(info.getJd())||"0".equals(info.getJd())){
            map_alarm.setVisibility(View.GONE);
            tv_no_location.setVisibility(View.VISIBLE);
            tv_no_location.setText("暂无位置信息,警情描述为:"+info.getAlarm_summary());
            return;
        }else {
            map_alarm.setVisibility(View.VISIBLE);
            tv_no_location.setVisibility(View.GONE);
        }
        // Latitude is parsed without a check, so it must hold a number whenever longitude passed
        // the test above.
        jd = Double.parseDouble(info.getJd());
        wd = Double.parseDouble(info.getWd());
        // Zoom level 16 around the alarm point; onMapLoaded builds the same status again.
        ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(16).build();
        LatLng ll = new LatLng(wd, jd);
        // The marker icon is rendered from an inflated view that shows the alarm summary.
        View v1 = LayoutInflater.from(this).inflate(R.layout.item_alarm_maker, null);
        TextView tv = v1.findViewById(R.id.tv_desc);
        tv.setText(info.getAlarm_summary());
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(v1);
        Bundle bundle = new Bundle();
        // Attaches the whole record to the marker under "division".
        bundle.putSerializable("division", info);
        // Starts device location; the first fix arrives in onReceiveLocation, which computes the
        // driving distance.
        uitl.start();
        MarkerOptions options = new MarkerOptions().position(ll)
                .icon(bitmap).extraInfo(bundle);
        mBaiduMap.addOverlay(options);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        // Marks an alarm as open and keeps its serial number; the close and success paths remove
        // these keys again.
        ShareData.setShareStringData("ALARM", "true");
        ShareData.setShareStringData("sn", sn);

    }

    @Override
    public void setError(String error) {
        // Any error while loading the alarm is shown as already handled, and the screen clears its
        // keys and notifications and closes.
        ComApplicaUtil.show("本次报警已被处理");
        ShareData.remove("ALARM");
        ShareData.remove("sn");
        ShareData.remove("type");
        mNotificationManager.cancelAll();
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onMapLoaded() {
        // Turns on the custom style file installed in getLayoutId.
        MapView.setMapCustomEnable(true);
        // Centres on the alarm again. This call and the one in showData cover both cases, map
        // loaded before the data arrives or after it.
        ms = new MapStatus.Builder().target(new LatLng(wd,jd)).zoom(16).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Plans a driving route from the device's fix to the alarm point, only to show the
        // distance.
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        // A new search object is made for each fix and destroyed in the driving callback.
        RoutePlanSearch mSearch = RoutePlanSearch.newInstance();
        DrivingRoutePlanOption option = new DrivingRoutePlanOption();
        PlanNode stNode = PlanNode.withLocation(new LatLng(latitude, longitude));
        PlanNode enNode = PlanNode.withLocation(new LatLng(wd, jd));
        option.from(stNode);
        option.to(enNode);
        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {

            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult arg0) {
                if (arg0.getRouteLines() == null)
                    return;
                int duration = arg0.getRouteLines().get(0).getDuration();
                Toast.makeText(NewAlarmInfoActivity.this, duration + "米", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult arg0) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult arg0) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // The search is destroyed before the result is read; a null route list leaves the
                // distance text empty.
                mSearch.destroy();
                if (result.getRouteLines() == null)
                    return;
                // Metres converted to kilometres with two decimals: 12340 m becomes "约12.34公里".
                double dis = Double.parseDouble(result.getRouteLines().get(0).getDistance() + "");
                dis = dis / 1000;
                DecimalFormat df = new DecimalFormat("0.00");
                String str = df.format(dis) + "";
                // tv_dis can be null if the result arrives after onDestroy, because unbind clears
                // the bound fields.
                if (tv_dis != null) {
                    tv_dis.setVisibility(View.VISIBLE);
                    tv_dis.setText("约" + str + "公里");
                }
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult arg0) {

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult arg0) {

            }
        });
        mSearch.drivingSearch(option);
        // Stops location after this first fix, so the distance is computed once.
        uitl.stop();
    }

    /**
     * 填充数据 end
     */
    // 图片上传 start
    @Override
    public void showImageProgress() {
        dialog = new DialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String error) {
        // Upload errors only show a toast; the grid is not changed, so the photo is not added.
        ComApplicaUtil.show(error);
    }

    // 照片上传成功
    @Override
    public void imageSuccess(String result) {
        ComApplicaUtil.show("附件已上传");
        // Same grid update as the non-upload path in onActivityResult: swap the tile for the photo
        // and re-add a tile while below six entries.
        maps.remove(maps.size() - 1);
        maps.add(photo_map);
        if (maps.size() < 6) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "action");
            maps.add(map);
        }
        adapter.setMaps(maps);
        gv.setAdapter(adapter);
    }

    @Override
    public Map<String, Object> getImageParams() {
        // Hands the upload presenter the latest capture with its image path, string form and
        // server name.
        return photo_map;
    }
    // 图片上传  end

    // 图片上传信息回显数据库 start
    @Override
    public String getJson() {
        // One record per captured photo, which iPresenter stores after the uploads.
        List<Map<String, Object>> params = new ArrayList<>();
        // Skips the last entry of maps when it is the add-photo tile, present while fewer than six
        // photos are present. Each other entry must hold "imagename".
        int a = maps.get(maps.size() - 1).containsKey("type") ? maps.size() - 1 : maps.size();
        for (int i = 0; i < a; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("username", app.getUi_userAccount());
            map.put("companyCode", app.getCi_companyCode());
            map.put("companySName", app.getCi_companySName());
            // Uses the record's own alarm_sn here, not the sn field read from preferences.
            map.put("sn", info.getAlarm_sn());
            map.put("photoname", maps.get(i).get("imagename").toString());
            // For company code "C1" and short name "Shop", a photo named "u1.jpg" maps to
            // "/upload/C1Shop/u1.jpg".
            map.put("snpath", "/upload/" + app.getCi_companyCode() + app.getCi_companySName() + "/" + maps.get(i).get("imagename").toString());
            params.add(map);
        }
        Gson g = new Gson();
        return g.toJson(params);
    }

    /**
     * 探测器消音命令下发
     *
     */
    @Override
    public void showInsertProgress() {
        // The mute command's progress, result and payload callbacks follow.
        dialog = new DialogUtil2(this);
        dialog.show("命令下发");
    }

    @Override
    public void hideInsertProgress() {
        dialog.dismiss();
    }

    @Override
    public void showInsertResult(String result) {
        // Only the result "true" closes the screen with RESULT_OK; any other result leaves it open
        // without a message.
        if (result.equals("true")) {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    public String getInsertJson() {
        // A single command record for the monitor. create_time and polling_time come from two
        // separate clock reads, so they can differ by a second.
        List<Map<String, Object>> params = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("monitorid", info.getMonitorid());
        map.put("cmd", "100");
        map.put("cmd_value", "0");
        map.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        map.put("create_user", app.getUi_userAccount());
        map.put("polling_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        map.put("polling_timeout", "120");
        map.put("sn", sn);
        params.add(map);
        Gson g = new Gson();
        return g.toJson(params);
    }

    @Override
    public void setInsertError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void insertResult(String result) {
        // Runs after the photo records are stored: it closes the form, sends the description
        // through gPresenter, and finishes at once without waiting for that call's result.
        if (window != null && window.isShowing())
            window.dismiss();
        gPresenter.operate();
        ComApplicaUtil.show("警情处理完成");
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void showOperateProgress() {
        dialog = new DialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateError(String error) {

    }

    @Override
    public void success(String result) {
        // A "true" result closes the form and the screen with RESULT_OK; any other result keeps
        // both open.
        if (result.equals("true")) {
            if (window != null && window.isShowing())
                window.dismiss();
            ComApplicaUtil.show("故障已报修");
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    public Map<String, Object> getOperateParams() {
        // Sends the repair record, its photos and the "add" action. The loop drops the last entry
        // of maps, which is the tile whenever fewer than six photos are present: [p1, p2, tile]
        // yields [p1, p2].
        Map<String, Object> params = new HashMap<>();
        params.put("fd", fd);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < maps.size() - 1; i++) {
            list.add(maps.get(i));
        }
        params.put("photos", list);
        params.put("type", "add");
        return params;
    }

    /**
     * 点击误报
     *
     */
    @Override
    public void showOperateAlarmProgress() {
        dialog = new DialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateAlarmProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateAlarmError(String error) {
        ComApplicaUtil.show(error);
    }

    // 误报回调
    @Override
    public void result(String result) {
        // Only "true" counts as done: it clears the preference keys and notifications and closes
        // with RESULT_OK.
        if (result.equals("true")) {
            ComApplicaUtil.show("描述信息已上传");
            ShareData.remove("ALARM");
            ShareData.remove("sn");
            ShareData.remove("type");
            mNotificationManager.cancelAll();
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    public Map<String, Object> getOperateAlarmParams() {
        // The false-alarm report carries the record's alarm_sn, the typed description (null if the
        // form was never used) and the current user's name.
        Map<String, Object> params = new HashMap<>();
        params.put("sn", info.getAlarm_sn());
        params.put("Disposal_Info", disposal_Info);
        params.put("operato", Cfs119Class.getInstance().getUi_userName());
        return params;
    }

    @Override
    protected void onDestroy() {
        // The MapView must be destroyed with its activity. Unbinding clears the bound fields, and
        // cancelling the timer stops onTick and onFinish from setting button text after the
        // activity is destroyed.
        map_alarm.onDestroy();
        unbinder.unbind();
        if(timer!=null){
            timer.cancel();
        }
        super.onDestroy();
    }

}
