/*
 * Runs the main screen: a bar of five tabs whose clicks show one fragment inside frame_main and
 * hide the others, while ivlist and tvlist (indexes 0 to 4) mark the chosen tab with icons and
 * text colors. The company type name in the Cfs119Class singleton picks the layout. Any non-null
 * value other than "九小场所" uses the map and alarm fragments, while null or "九小场所" uses the home and
 * info fragments, and every tab listener, myHandler and the back key branch on that same test. The
 * base-class overrides build the views, add the fragments, start push tagging, the update check,
 * the permission request and the upload of stored exception records. page_index records the
 * current tab so the back key can return to the first one, and onActivityResult routes scanner,
 * unit-setup and fragment results.
 */
package com.solbevex.electric.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.app_update.BaseUpdateDialogFragment;
import com.solbevex.electric.base.app_update.SimpleUpdateFragment;
import com.solbevex.electric.base.app_update.VersionInfo;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.CommonUtil;
import com.solbevex.electric.base.util.NetworkUtil;
import com.solbevex.electric.db.ExceptionDBManager;
import com.solbevex.electric.login.activity.LoadingActivity;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.entity.updateSoftwareClass;
import com.solbevex.electric.login.presenter.UpdateSoftwarePresenter;
import com.solbevex.electric.login.view.IUpdateSoftwareView;
import com.solbevex.electric.main.Analysis.AnalysisFragment;
import com.solbevex.electric.main.ConnectNode.activity.AddMonitorActivity;
import com.solbevex.electric.main.ConnectNode.activity.ConnectNodeActivity;
import com.solbevex.electric.main.ConnectNode.activity.MonitorCodeScanActivity;
import com.solbevex.electric.main.adapter.FragmentPagerAdapter;
import com.solbevex.electric.main.alarm.AlarmFragment;
import com.solbevex.electric.main.census.fragment.CensusFragment;
import com.solbevex.electric.main.geographic.GeographicFragment;
import com.solbevex.electric.main.home.entity.FreshEvent;
import com.solbevex.electric.main.home.fragment.HomeAlarmInfoFragment;
import com.solbevex.electric.main.home.fragment.HomeFragment;
import com.solbevex.electric.main.setting.MineFragment;
import com.solbevex.electric.main.setting.activity.OperateUnitInfoActivity;
import com.solbevex.electric.main.statistics.StatisticsModeFragment;
import com.solbevex.electric.service.service_user;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends MyBaseActivity implements  IUpdateSoftwareView {
    public static final int RESULT_CODE_QR_SCAN =161;
    /**
     * Request code under which doAction starts MonitorCodeScanActivity and onActivityResult reads
     * the scanned text.
     */
    private static final int REQUEST_CODE_SCAN_GALLERY = 100;
    /**
     * Request code for OperateUnitInfoActivity, started from initData when no company code is set.
     */
    private static final int CONNECT_UNIT = 99;
    private static final String savePath= ComApplicaUtil.packet_SAVEPATH();//获取文件目录
    private static String savePatchName =savePath+"patch.patch";//补丁文件名
    private static String saveFileName =savePath+"electric_update.apk";//下载之后的新版本apk包保存路径，注意最好不要放在/data/data私有目录下
    private static final String NEW_APK = Environment.getExternalStorageDirectory().getPath() + File.separator + "cfs_electric.apk";

    private long time=0;
    LinearLayout  ll_menu;
    RelativeLayout rl_main, rl_alarm,rl_tj, rl_fx,rl_setting,ll_top;
    private List<Fragment> flist = new ArrayList<Fragment>();
    private FragmentPagerAdapter adapter;
    FrameLayout frame_main;
    DrawerLayout id_drawerLayout;
    TextView    tv_title;
    private GeographicFragment geographicFragment;
    private AlarmFragment alarmFragment;
    private MineFragment mineFragment;
    private StatisticsModeFragment statisticsModeFragment;
    private AnalysisFragment analysisFragment;
    private CensusFragment censusFragment;
    private HomeFragment homeFragment;
    private HomeAlarmInfoFragment homeAlarmInfoFragment;
    ImageView iv_qr;
    List<ImageView> ivlist;
    List<TextView> tvlist;
    /**
     * Cached singleton holding the logged-in company's fields; onActivityResult fetches it again
     * for request 65635 so the title reflects the current values.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    private String version;
    private PushAgent mPushAgent;
    private UpdateSoftwarePresenter presenter;
    private String sn;
    private String type;
    private ExceptionDBManager edb;
    private List<updateSoftwareClass> Luscs=new ArrayList<updateSoftwareClass>();
    /**
     * 1 is the first tab, 2 the alarm or info tab, 3 statistics, and 4 is shared by the settings
     * and analysis tabs; onBackPressed only tests for 1, so any other value makes the back key
     * return to the first tab instead of leaving.
     */
    private int page_index=1;//当前页面 1 2 3 4 4
    //切换到告警页面
    public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if(msg.what==1) {
                page_index=2;

                if(app.getCi_companyTypeName()!=null&&!app.getCi_companyTypeName().equals("九小场所")){
                    getSupportFragmentManager().beginTransaction().show(alarmFragment).commit();
                    getSupportFragmentManager().beginTransaction().hide(geographicFragment).commit();
                }else{
                    getSupportFragmentManager().beginTransaction().show(homeAlarmInfoFragment).commit();
                    getSupportFragmentManager().beginTransaction().hide(homeFragment).commit();
                }
                getSupportFragmentManager().beginTransaction().hide(mineFragment).commit();
                if(statisticsModeFragment != null){
                    getSupportFragmentManager().beginTransaction().hide(statisticsModeFragment).commit();
                }
                if(censusFragment != null){
                    getSupportFragmentManager().beginTransaction().hide(censusFragment).commit();
                }
                if(analysisFragment != null){
                    getSupportFragmentManager().beginTransaction().hide(analysisFragment).commit();
                }
                if(alarmFragment !=null){
                    alarmFragment.handler.sendEmptyMessage(4);
                }
                if(homeAlarmInfoFragment !=null){
                    homeAlarmInfoFragment.handler.sendEmptyMessage(2);
                }
                ivlist.get(0).setImageResource(R.drawable.geographic_information_normal);
                ivlist.get(1).setImageResource(R.drawable.alarm_lis_click);
                ivlist.get(2).setImageResource(R.drawable.mysef_icon_normal);
                ivlist.get(3).setImageResource(R.drawable.query_statistics_normal);
                tvlist.get(0).setTextColor(getResources().getColor(R.color.mode_text_normal));
                tvlist.get(2).setTextColor(getResources().getColor(R.color.mode_text_normal));
                tvlist.get(1).setTextColor(getResources().getColor(R.color.mode_text_checked));
                tvlist.get(3).setTextColor(getResources().getColor(R.color.mode_text_normal));
                ivlist.get(4).setImageResource(R.drawable.analysis_icon_normal);
                tvlist.get(4).setTextColor(getResources().getColor(R.color.mode_text_normal));
            }
        }
    };
    //判断友盟消息是否插入数据
    Handler handler = new Handler() {
        // Receives on the main looper the result that the registration thread in UmTask posts.
        // msg.obj is a Boolean, and joining it with "" gives "true" or "false", so only a
        // successful call stores umengBoolean as true; a failure leaves any earlier stored value
        // as it was.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String r =msg.obj+"";
            Log.v("友盟","--判断是否插入数据--"+r);
            if("true".equals(r)){
                ShareData.setShareBooleanData("umengBoolean",true);
            }
        }

    };
    /**
     * Clears a pending alarm query stored under ALARM_ACTION when its device number or alarm type
     * is an empty string, removing all three keys together. When both values are present the keys
     * are left as they are, and a null value does not match "" and is also left.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String action= ShareData.getShareStringData("ALARM_ACTION");
        if(action!=null&&"QUERY".equals(action)){
            String sn =ShareData.getShareStringData("sn");//设备编号
            String alarm_type=ShareData.getShareStringData("alarm_type");
            if("".equals(sn)||"".equals(alarm_type)){
                ShareData.remove("ALARM_ACTION");
                ShareData.remove("sn");
                ShareData.remove("alarm_type");
            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initNew() {
        // edb holds the exception records that initData uploads when a network is available.
        edb = new ExceptionDBManager(this);//数据库管理
        presenter = new UpdateSoftwarePresenter(this);

        PackageManager manager = this.getPackageManager();

        // version stays empty if the package lookup fails; showUpdateDialog and the exception
        // upload both read this string.
        version = "";
        try {
            PackageInfo info;
            info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        // A company at level "大队" has its company type overwritten to "小微" in the shared
        // singleton, so every later reader of that field sees the new value.
        if(app.getCi_companyTypeLevel()!=null&&app.getCi_companyTypeLevel().equals("大队")){
            app.setCi_companyType("小微");
        }
        // EventBus needs at least one @Subscribe method, here onMessageEvent, on the registered
        // object; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initView() {

        // The title depends on level and location: private companies ("私营企业") at a few specific
        // locations get fixed titles, any other level gets the company short name, and a null
        // level gets "CFS消防云". For the private level the location must be non-null, since its
        // methods are called on it directly. onActivityResult repeats this chain for request
        // 65635, so a change here must be made there too.
        if(app.getCi_companyTypeLevel()!=null){
            if(app.getCi_companyTypeLevel().equals("私营企业")) {
                if (app.getLocation().equals("北戴河民宿")) {
                    tv_title.setText("北戴河火眼系统");
                } else if (app.getLocation().contains("山西力元科技")) {
                    tv_title.setText("山西大同智慧用电");
                }else if (app.getLocation().contains("天津")) {
                    tv_title.setText("天津小微演示");
                }else {
                    tv_title.setText(app.getCi_companySName());
                }
            }else {
                tv_title.setText(app.getCi_companySName());
            }
        }else{
            tv_title.setText("CFS消防云");
        }

        // The level is compared constant-first, and because && short-circuits, the location is
        // only read when the level matches.
        if("私营企业".equals(app.getCi_companyTypeLevel())&&app.getLocation().equals("福建太和广业")) {
            iv_qr.setVisibility(View.GONE);
        }else{
            iv_qr.setVisibility(View.VISIBLE);
        }
        //初始化
        id_drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,Gravity.LEFT);
        // The left drawer is locked closed just above, so it cannot be swiped open; the icons and
        // colors below mark index 0 as the selected tab, matching the fragment initData shows
        // first.
        id_drawerLayout.setFocusableInTouchMode(true);
        ivlist.get(0).setImageResource(R.drawable.geographic_information_click);
        ivlist.get(1).setImageResource(R.drawable.alarm_lis_normal);
        ivlist.get(2).setImageResource(R.drawable.mysef_icon_normal);
        ivlist.get(3).setImageResource(R.drawable.query_statistics_normal);
        ivlist.get(4).setImageResource(R.drawable.analysis_icon_normal);
        tvlist.get(0).setTextColor(getResources().getColor(R.color.mode_text_checked));
        tvlist.get(1).setTextColor(getResources().getColor(R.color.mode_text_normal));
        tvlist.get(2).setTextColor(getResources().getColor(R.color.mode_text_normal));
        tvlist.get(3).setTextColor(getResources().getColor(R.color.mode_text_normal));
        tvlist.get(4).setTextColor(getResources().getColor(R.color.mode_text_normal));
        //如果是小微 隐藏分析
        rl_tj.setVisibility(View.VISIBLE);
        rl_fx.setVisibility(View.VISIBLE);
        // Since && binds tighter than ||, this reads as null OR one of the two names, so the
        // analysis tab is hidden for a missing type name and for "私营企业" or "九小场所" alike.
        if(app.getCi_companyTypeName()==null||app.getCi_companyTypeName()!=null&&(app.getCi_companyTypeName().equals("私营企业")||app.getCi_companyTypeName().equals("九小场所"))){
            rl_fx.setVisibility(View.GONE);
        }
        //如果是小微
        if(app.getCi_companyTypeName()==null||app.getCi_companyTypeName().equals("九小场所")) {
            // The top bar follows the same test initData uses to pick fragments: hidden in home
            // mode and shown in map mode.
            ll_top.setVisibility(View.GONE);
        }else{
            ll_top.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        // These four fragments are created in both modes, but geographicFragment or homeFragment
        // only in its own mode. The other one stays null, so the tab listeners test the mode
        // before touching it.
        alarmFragment = new AlarmFragment();
        mineFragment = new MineFragment();
        censusFragment = new CensusFragment();
        homeAlarmInfoFragment = new HomeAlarmInfoFragment();
        // Each add/show or add/hide below is a separate transaction, and only the first fragment
        // added for the mode is left visible. The second tab is labelled "告警" in map mode and "信息"
        // in home mode.
        if(app.getCi_companyTypeName()!=null&&!app.getCi_companyTypeName().equals("九小场所")){
            geographicFragment = new GeographicFragment();
            //标注所有设备在地图上
            getSupportFragmentManager().beginTransaction().add(R.id.frame_main, geographicFragment).show(geographicFragment).commit();
            getSupportFragmentManager().beginTransaction().add(R.id.frame_main, alarmFragment).hide(alarmFragment).commit();
            tvlist.get(1).setText("告警");
        }else{
            homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.frame_main, homeFragment).show(homeFragment).commit();
            getSupportFragmentManager().beginTransaction().add(R.id.frame_main, homeAlarmInfoFragment).hide(homeAlarmInfoFragment).commit();
            tvlist.get(1).setText("信息");
        }
        // Settings and census are added hidden in both modes. statisticsModeFragment and
        // analysisFragment are not added here; their tab listeners create them on first click.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_main, mineFragment).hide(mineFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.frame_main, censusFragment).hide(censusFragment).commit();
        if(censusFragment != null){
            getSupportFragmentManager().beginTransaction().hide(censusFragment).commit();
        }
        if(statisticsModeFragment != null){
            getSupportFragmentManager().beginTransaction().hide(censusFragment).commit();
        }
        if(analysisFragment != null){
            getSupportFragmentManager().beginTransaction().hide(censusFragment).commit();
        }

        // Without a company code the user is sent to OperateUnitInfoActivity. A RESULT_OK under
        // CONNECT_UNIT then restarts through LoadingActivity and finishes this activity.
        if(app.getCi_companyCode()==null||"".equals(app.getCi_companyCode())){
            startActivityForResult(new Intent(this, OperateUnitInfoActivity.class), CONNECT_UNIT);
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        }

        // Push tagging and registration run on their own threads inside UmTask. The update check
        // just below goes through the presenter, which was built with this activity as its
        // IUpdateSoftwareView in initNew; showUpdateDialog is the view method that acts on a
        // version list.
        UmTask();
        //开始检测更新
        presenter.update();
        // CAMERA must stay at index 2, because doAction tests permissions[2] to decide whether to
        // open the scanner.
        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!checkPermissionAllGranted()) {
            requestPermissions();
        }

        // Stored records are uploaded only when the list is non-empty and a network is connected;
        // otherwise they stay in the database.
        final List<Map<String,String>> list= edb.query();
        if(list.size()>0&& NetworkUtil.isNetworkConnected(MainActivity.this)) {//有网络时上传之前保存的异常记录，上传成功后清空本地记录
            // The records are sent off the main thread in doInBackground, and onPostExecute runs
            // back on the main thread. Each record supplies userAccount, userPwd and exception
            // keys and is sent with the current version string.
            AsyncTask<String,Integer,String> task = new AsyncTask<String ,Integer,String>(){

                @Override
                protected String doInBackground(String... params) {
                    String r = "";
                    // Each saved record is sent in turn, stopping at the first response that is not
                    // "true". So edb.delete() clears the table only when every record was sent.
                    for(Map<String,String> map : list){
                        r = new service_user().insertException(map.get("userAccount"),
                                map.get("userPwd"),map.get("exception"),version);
                        if(!"true".equals(r)){
                            break;
                        }
                    }
                    return r;
                }

                // Because the list is non-empty, the loop runs at least once, so result is the
                // last response received. After a partial run every record stays in the table,
                // including those already accepted, and all of them are sent again on the next
                // upload.
                protected void onPostExecute(String result) {
                    if(result.equals("true")){
                        edb.delete();
                    }

                }

            };
            task.execute("");
        }


    }
    @Override
    public void showUpdateDialog( List<updateSoftwareClass> lus ) {
        // Only the first entry of lus is read. When the versions differ and the server one is
        // newer, the optional dialog from initVersionData is shown with view type 10012 under the
        // tag "tag", using the platform FragmentManager rather than the support one.
        String aVersion  = lus.get(0).getSoftwareVersion();
        // Both versions are compared part by part as integers: installed "2.1.3" is older than
        // server "2.1.4", so the dialog shows. Each part must be digits only, or
        // Integer.parseInt throws NumberFormatException. The list must hold at least one entry.
        if(!version.equals(aVersion)&&CommonUtil.compareVersion(version, aVersion)<0){
            SimpleUpdateFragment fragment = new SimpleUpdateFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initVersionData(10012,lus.get(0)));
            fragment.setArguments(bundle);
            fragment.show(getFragmentManager(), "tag");
        }
    }
    //接收刷新事件
    @Subscribe
    public void onMessageEvent(FreshEvent event) {
        // With EventBus's default posting thread mode, this runs on whichever thread posts the
        // event. Sending message 0 moves the refresh onto homeFragment's handler, and homeFragment
        // exists only in home mode, hence the null check.
        if(event.isIs_fresh()) {
            if(homeFragment != null) {
                homeFragment.handler.sendEmptyMessage(0);
            }
        }
    }
    @Override
    public int getResult(List<updateSoftwareClass> lus) {
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info;
            info = manager.getPackageInfo(this.getPackageName(), 0);
            info.versionName.compareTo(lus.get(0).getSoftwareVersion());
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Luscs is returned and replaced by reference: setUpdateList keeps the caller's list itself,
     * so later changes by the caller show through getUpdateList.
     */
    @Override
    public List<updateSoftwareClass> getUpdateList() {
        return Luscs;
    }

    @Override
    public void setUpdateList(List<updateSoftwareClass> Luscs) {
        this.Luscs=Luscs;
    }
    @Override
    public void startActivity(List<updateSoftwareClass> us) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setError(String msg) {

    }


    /**
     * Opens the system settings page for this app's package, built as a "package:" URI from the
     * application's package name, so permissions can be granted by hand there.
     */
    protected void requestPermission(){
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getApplication().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected void initListener() {
        // Each tab listener follows the same pattern: set page_index, show its own fragment
        // (creating it first if needed), hide every other fragment that exists in the current
        // mode, then mark its icon and text as checked. A new fragment needs a hide call in every
        // listener, in myHandler and in onBackPressed.
        rl_main.setOnClickListener(v -> {
            page_index=1;
            if(app.getCi_companyTypeName()!=null&&!app.getCi_companyTypeName().equals("九小场所")){
                getSupportFragmentManager().beginTransaction().show(geographicFragment).commit();
                if(alarmFragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(alarmFragment).commit();
                }
            }else{
                getSupportFragmentManager().beginTransaction().show(homeFragment).commit();
                getSupportFragmentManager().beginTransaction().hide(homeAlarmInfoFragment).commit();
            }
            getSupportFragmentManager().beginTransaction().hide(mineFragment).commit();
            if(statisticsModeFragment != null){
                getSupportFragmentManager().beginTransaction().hide(statisticsModeFragment).commit();
            }
            if(censusFragment != null){
                getSupportFragmentManager().beginTransaction().hide(censusFragment).commit();
            }
            if(analysisFragment != null){
                getSupportFragmentManager().beginTransaction().hide(analysisFragment).commit();
            }
            // geographicFragment is non-null only in map mode, so refresh message 4 is sent only
            // there.
            if(geographicFragment !=null){
                geographicFragment.handler.sendEmptyMessage(4);
            }
            ivlist.get(0).setImageResource(R.drawable.geographic_information_click);
            ivlist.get(1).setImageResource(R.drawable.alarm_lis_normal);
            ivlist.get(2).setImageResource(R.drawable.mysef_icon_normal);
            ivlist.get(3).setImageResource(R.drawable.query_statistics_normal);
            ivlist.get(4).setImageResource(R.drawable.analysis_icon_normal);
            tvlist.get(4).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(0).setTextColor(getResources().getColor(R.color.mode_text_checked));
            tvlist.get(1).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(2).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(3).setTextColor(getResources().getColor(R.color.mode_text_normal));
        });
        rl_alarm.setOnClickListener(v -> {
            page_index=2;
            if(app.getCi_companyTypeName()!=null&&!app.getCi_companyTypeName().equals("九小场所")){
                getSupportFragmentManager().beginTransaction().show(alarmFragment).commit();
                getSupportFragmentManager().beginTransaction().hide(geographicFragment).commit();
            }else{
                getSupportFragmentManager().beginTransaction().hide(homeFragment).commit();
                getSupportFragmentManager().beginTransaction().show(homeAlarmInfoFragment).commit();
                homeAlarmInfoFragment.handler.sendEmptyMessage(2);
            }
            getSupportFragmentManager().beginTransaction().hide(mineFragment).commit();
            if(statisticsModeFragment != null){
                getSupportFragmentManager().beginTransaction().hide(statisticsModeFragment).commit();
            }
            if(censusFragment != null){
                getSupportFragmentManager().beginTransaction().hide(censusFragment).commit();
            }
            if(analysisFragment != null){
                getSupportFragmentManager().beginTransaction().hide(analysisFragment).commit();
            }
            // alarmFragment exists in both modes, so it receives message 4 even when the home
            // layout is active; in home mode homeAlarmInfoFragment has already been sent message 2
            // above.
            if(alarmFragment !=null){
                alarmFragment.handler.sendEmptyMessage(4);
            }

            ivlist.get(0).setImageResource(R.drawable.geographic_information_normal);
            ivlist.get(1).setImageResource(R.drawable.alarm_lis_click);
            ivlist.get(2).setImageResource(R.drawable.mysef_icon_normal);
            ivlist.get(3).setImageResource(R.drawable.query_statistics_normal);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(2).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(1).setTextColor(getResources().getColor(R.color.mode_text_checked));
            tvlist.get(3).setTextColor(getResources().getColor(R.color.mode_text_normal));
            ivlist.get(4).setImageResource(R.drawable.analysis_icon_normal);
            tvlist.get(4).setTextColor(getResources().getColor(R.color.mode_text_normal));
        });

        rl_setting.setOnClickListener(v -> {
            page_index=4;
            getSupportFragmentManager().beginTransaction().show(mineFragment).commit();
            if(statisticsModeFragment != null){
                getSupportFragmentManager().beginTransaction().hide(statisticsModeFragment).commit();
            }
            if(censusFragment != null){
                getSupportFragmentManager().beginTransaction().hide(censusFragment).commit();
            }
            if(analysisFragment != null){
                getSupportFragmentManager().beginTransaction().hide(analysisFragment).commit();
            }
            if(app.getCi_companyTypeName()!=null&&!app.getCi_companyTypeName().equals("九小场所")){
                getSupportFragmentManager().beginTransaction().hide(geographicFragment).commit();
                getSupportFragmentManager().beginTransaction().hide(alarmFragment).commit();
            }else{
                getSupportFragmentManager().beginTransaction().hide(homeFragment).commit();
                getSupportFragmentManager().beginTransaction().hide(homeAlarmInfoFragment).commit();
            }


            ivlist.get(0).setImageResource(R.drawable.geographic_information_normal);
            ivlist.get(1).setImageResource(R.drawable.alarm_lis_normal);
            ivlist.get(2).setImageResource(R.drawable.mysef_icon_click);
            ivlist.get(3).setImageResource(R.drawable.query_statistics_normal);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(1).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(2).setTextColor(getResources().getColor(R.color.mode_text_checked));
            tvlist.get(3).setTextColor(getResources().getColor(R.color.mode_text_normal));
            ivlist.get(4).setImageResource(R.drawable.analysis_icon_normal);
            tvlist.get(4).setTextColor(getResources().getColor(R.color.mode_text_normal));

        });

        rl_tj.setOnClickListener(v -> {
            page_index=3;
            // Private companies and "九小场所" use censusFragment, which gets message 4 before it is
            // shown. Every other type, including a null name, creates statisticsModeFragment on
            // the first click and reuses it afterwards.
            if(app.getCi_companyTypeName()!=null&&(app.getCi_companyTypeName().equals("私营企业")||app.getCi_companyTypeName().equals("九小场所"))){
                censusFragment.handler.sendEmptyMessage(4);
                getSupportFragmentManager().beginTransaction().show(censusFragment).commit();
            }else{
                if(statisticsModeFragment==null) {
                    statisticsModeFragment = new StatisticsModeFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.frame_main, statisticsModeFragment).show(statisticsModeFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().show(statisticsModeFragment).commit();
                }
            }
            if(analysisFragment != null){
                getSupportFragmentManager().beginTransaction().hide(analysisFragment).commit();
            }
            if(app.getCi_companyTypeName()!=null&&!app.getCi_companyTypeName().equals("九小场所")){
                getSupportFragmentManager().beginTransaction().hide(geographicFragment).commit();
                getSupportFragmentManager().beginTransaction().hide(alarmFragment).commit();
            }else{
                getSupportFragmentManager().beginTransaction().hide(homeFragment).commit();
                getSupportFragmentManager().beginTransaction().hide(homeAlarmInfoFragment).commit();
            }
            getSupportFragmentManager().beginTransaction().hide(mineFragment).commit();
            ivlist.get(0).setImageResource(R.drawable.geographic_information_normal);
            ivlist.get(1).setImageResource(R.drawable.alarm_lis_normal);
            ivlist.get(2).setImageResource(R.drawable.mysef_icon_normal);
            ivlist.get(3).setImageResource(R.drawable.query_statistics_click);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(2).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(1).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(3).setTextColor(getResources().getColor(R.color.mode_text_checked));
            ivlist.get(4).setImageResource(R.drawable.analysis_icon_normal);
            tvlist.get(4).setTextColor(getResources().getColor(R.color.mode_text_normal));
        });

        rl_fx.setOnClickListener(v -> {
            // This tab shares page_index 4 with settings, which is enough because only the value 1
            // is ever tested. analysisFragment is created on the first click and reused; initView
            // hides this tab for the types that do not use it.
            page_index=4;
            if(analysisFragment==null) {
            analysisFragment = new AnalysisFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.frame_main, analysisFragment).show(analysisFragment).commit();
            }else{
                getSupportFragmentManager().beginTransaction().show(analysisFragment).commit();
            }
            if(statisticsModeFragment != null){
                getSupportFragmentManager().beginTransaction().hide(statisticsModeFragment).commit();
            }
            if(censusFragment != null){
                getSupportFragmentManager().beginTransaction().hide(censusFragment).commit();
            }
            if(app.getCi_companyTypeName()!=null&&!app.getCi_companyTypeName().equals("九小场所")){
                getSupportFragmentManager().beginTransaction().hide(geographicFragment).commit();
                getSupportFragmentManager().beginTransaction().hide(alarmFragment).commit();
            }else{
                getSupportFragmentManager().beginTransaction().hide(homeFragment).commit();
                getSupportFragmentManager().beginTransaction().hide(homeAlarmInfoFragment).commit();
            }
            getSupportFragmentManager().beginTransaction().hide(mineFragment).commit();

            ivlist.get(0).setImageResource(R.drawable.geographic_information_normal);
            ivlist.get(1).setImageResource(R.drawable.alarm_lis_normal);
            ivlist.get(2).setImageResource(R.drawable.mysef_icon_normal);
            ivlist.get(3).setImageResource(R.drawable.query_statistics_normal);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(2).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(1).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(3).setTextColor(getResources().getColor(R.color.mode_text_normal));
            ivlist.get(4).setImageResource(R.drawable.analysis_icon_click);
            tvlist.get(4).setTextColor(getResources().getColor(R.color.mode_text_checked));
        });
        iv_qr.setOnClickListener(v -> {
            // Adding a monitor requires a company code. The AddMonitorActivity result under
            // request 98 is forwarded to homeFragment in onActivityResult.
            if(app.getCi_companyCode()==null||app.getCi_companyCode().equals("")){
                ComApplicaUtil.show("请先去个人设置中上传单位基本信息");
            }else{
                startActivityForResult(new Intent(this, AddMonitorActivity.class), 98);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

        });
    }

    //友盟推送标记
    private void UmTask() {
        // Tagging and user registration each run on a new thread so neither blocks the main
        // thread, and only the registration outcome comes back, through handler.
        mPushAgent = PushAgent.getInstance(getApplicationContext());
        String deviceToken = mPushAgent.getRegistrationId();

        // The constant-first test also passes when the registration id is null, since null is not
        // equal to "".
        if (!"".equals(deviceToken)) {
            new Thread(()->{
                try {
                    // Each value is joined with "" so a null field is sent as the text "null"
                    // rather than failing, and the callback ignores the tagging outcome.
                    mPushAgent.getTagManager().addTags((isSuccess, result) -> {
                    }, app.getCi_companyOrgCode()+"", app.getCi_companyTypeLevel()+"", app.getCi_companySName()+"",app.getLocation()+"");
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
        try {
            if(!"".equals(deviceToken)) {
                new Thread(()-> {
                    // The user and company fields are sent together with "1" and the device token;
                    // the boolean outcome travels in a Message to handler, which stores
                    // umengBoolean on success.
                    boolean r = new service_user().GetUser_Ts(app.getUi_userAccount(), app.getCi_companyOrgCode(), app.getCi_companyTypeLevel(),
                            app.getCi_companySName(), app.getLocation(), "1", deviceToken);
                    android.os.Message msg = new android.os.Message();
                    msg.obj = r;
                    handler.sendMessage(msg);
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The download URL joins downloadPath and softwareName with nothing between them, so the path
     * must end with its separator: "dir/" plus "app.apk" gives "dir/app.apk". setMustup(false)
     * marks the update as optional.
     */
    private VersionInfo initVersionData(int viewType,updateSoftwareClass usc) {
        VersionInfo info = new VersionInfo();
        info.setContent("版本更新内容\n" + usc.getUpdateHint() );
        info.setTitle("是否更新" + usc.getSoftwareVersion() + "版本?");
        info.setMustup(false);
        info.setUrl(usc.getDownloadPath()+usc.getSoftwareName());
        info.setViewStyle(viewType);
        return info;
    }


    @Override
    public void doAction() {
        super.doAction();
        // Starts the scanner once the permissions set in initData, CAMERA among them, are granted.
        if (permissions[2].equals("android.permission.CAMERA")){
            startActivityForResult(new Intent(this, MonitorCodeScanActivity.class), REQUEST_CODE_SCAN_GALLERY);
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        }

    }

    @Override
    public void onBackPressed() {
        // On the first tab, back moves the whole task to the background, so this activity stays
        // alive instead of finishing. On any other tab it restores the first tab's fragments,
        // icons and colors, the same state rl_main sets.
        if(page_index==1){
            moveTaskToBack(true);
        }else{
            page_index=1;
            if(app.getCi_companyTypeName()!=null&&!app.getCi_companyTypeName().equals("九小场所")){
                getSupportFragmentManager().beginTransaction().show(geographicFragment).commit();
                getSupportFragmentManager().beginTransaction().hide(alarmFragment).commit();
            }else{
                getSupportFragmentManager().beginTransaction().show(homeFragment).commit();
                getSupportFragmentManager().beginTransaction().hide(homeAlarmInfoFragment).commit();
            }
            getSupportFragmentManager().beginTransaction().hide(mineFragment).commit();
            if(statisticsModeFragment != null){
                getSupportFragmentManager().beginTransaction().hide(statisticsModeFragment).commit();
            }
            if(analysisFragment != null){
                getSupportFragmentManager().beginTransaction().hide(analysisFragment).commit();
            }
            if(censusFragment != null){
                getSupportFragmentManager().beginTransaction().hide(censusFragment).commit();
            }
            ivlist.get(0).setImageResource(R.drawable.geographic_information_click);
            ivlist.get(1).setImageResource(R.drawable.alarm_lis_normal);
            ivlist.get(2).setImageResource(R.drawable.mysef_icon_normal);
            ivlist.get(3).setImageResource(R.drawable.query_statistics_normal);
            ivlist.get(4).setImageResource(R.drawable.analysis_icon_normal);
            tvlist.get(0).setTextColor(getResources().getColor(R.color.mode_text_checked));
            tvlist.get(1).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(2).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(3).setTextColor(getResources().getColor(R.color.mode_text_normal));
            tvlist.get(4).setTextColor(getResources().getColor(R.color.mode_text_normal));
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result waits 500 ms on the main thread before it is handled. The checks below are
        // separate ifs, so one result can reach more than one target.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (requestCode == REQUEST_CODE_SCAN_GALLERY && resultCode == RESULT_OK) {
            ComApplicaUtil.show("扫描二维码成功");
            // The scanner's result carries the code under "qr_scan_result".
            Bundle extras = data.getExtras();
            String result=  extras.getString("qr_scan_result").trim();
           // A "cfs" code needs a value after a colon, or it is treated as invalid. For example,
           // "cfs:1001" opens ConnectNodeActivity with node_id "1001".
           String[] cfs = result.split(":");
           if(result.startsWith("cfs")&&cfs.length>1){
               String bp_no = cfs[1];
               startActivity(new Intent(this, ConnectNodeActivity.class).putExtra("node_id", bp_no));
               overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }else if(result.startsWith("http")){
               Intent intent = new Intent();
               intent.setAction("android.intent.action.VIEW");
               Uri content_url = Uri.parse(result);
               intent.setData(content_url);
               startActivity(intent);
           }else{
               ComApplicaUtil.show("此二维码无效");
           }
        }
        // The unit-setup screen returned success, so the app restarts from LoadingActivity and
        // this activity is finished.
        if(requestCode==CONNECT_UNIT &&resultCode==RESULT_OK) {
            startActivity(new Intent(MainActivity.this, LoadingActivity.class));
            finish();
        }
        // homeFragment exists only in home mode; in map mode a result under 98 reaches only
        // alarmFragment below.
        if(homeFragment!=null&&requestCode==98&&resultCode==RESULT_OK) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
        // A RESULT_OK under request code 97 is passed on to homeAlarmInfoFragment when it exists.
        if(homeAlarmInfoFragment!=null&&requestCode==97&&resultCode==RESULT_OK) {
            homeAlarmInfoFragment.onActivityResult(requestCode, resultCode, data);
        }
        // alarmFragment, created in initData in both modes, receives every RESULT_OK except
        // request 65635, including the 97, 98, 99 and 100 results handled above.
        if(alarmFragment !=null&&requestCode!=65635&&resultCode==RESULT_OK){
            alarmFragment.onActivityResult(requestCode, resultCode, data);
        }
        // For request 65635 the result goes to the settings and map fragments whatever its result
        // code.
        if(requestCode==65635){
            if(mineFragment !=null){
                mineFragment.onActivityResult(requestCode, resultCode, data);
            }
            if(geographicFragment !=null){
                geographicFragment.onActivityResult(requestCode, resultCode, data);
            }

            // The singleton is fetched again and the title chain from initView is rerun, so a
            // changed level, location or short name shows at once.
            app = Cfs119Class.getInstance();
            if(app.getCi_companyTypeLevel()!=null){
                if(app.getCi_companyTypeLevel().equals("私营企业")) {
                    if (app.getLocation().equals("北戴河民宿")) {
                        tv_title.setText("北戴河火眼系统");
                    } else if (app.getLocation().contains("山西力元科技")) {
                        tv_title.setText("山西大同智慧用电");
                    }else if (app.getLocation().contains("天津")) {
                        tv_title.setText("天津小微演示");
                    } else {
                        tv_title.setText(app.getCi_companySName());
                    }
                }else {
                    tv_title.setText(app.getCi_companySName());
                }
            }else{
                tv_title.setText("CFS消防云");
            }

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initNew so EventBus stops holding and calling this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
