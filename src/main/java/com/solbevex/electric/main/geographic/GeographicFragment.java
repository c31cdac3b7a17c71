/*
 * Drives the map home screen: a Baidu MapView showing district or street aggregate markers, or
 * individual unit markers, plus a pager of daily alarm fragments, a unit search box and
 * full-screen statistic popups. initNew picks the query mode from the company type level and
 * builds the pager, then initData either starts device location or asks GetUseBaseInfoPresenter
 * for data, which returns in showBaseInfoData. queryType, location and street are shared state:
 * they are set before each presenter.showData, sPresenter.showData or dPresenter.showData call and
 * read back through getUserBaseInfoParams, getStreetUnitParams and getParams_2. Marker taps go to
 * CluserListener, which fills street or location and opens a popup, unless updateMapMarker has
 * handed marker clicks to the cluster manager; handler message 0 hands them back.
 */
package com.solbevex.electric.main.geographic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.solbevex.electric.R;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.BaiDuMapUtil;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.db.UserBaseInfoDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.geographic.adapter.CompanyInfoAdapter;
import com.solbevex.electric.main.geographic.adapter.LocationStatisticsAdapter;
import com.solbevex.electric.main.geographic.adapter.StreetUnitAdapter;
import com.solbevex.electric.main.geographic.entity.StreetUnitInfo;
import com.solbevex.electric.main.geographic.entity.UserBaseInfo;
import com.solbevex.electric.main.geographic.fragment.TodayAlarmFragment;
import com.solbevex.electric.main.geographic.presenter.GetStreetUnitInfoPresenter;
import com.solbevex.electric.main.geographic.presenter.GetUseBaseInfoPresenter;
import com.solbevex.electric.main.geographic.view.IGetStreetUnitInfoView;
import com.solbevex.electric.main.geographic.view.IGetUserBaseInfoView;
import com.solbevex.electric.main.node.activity.NodeListActivity;
import com.solbevex.electric.main.statistics.presenter.GetDateInstallPresenter;
import com.solbevex.electric.main.statistics.view.IGetDateInstallView;
import com.solbevex.electric.view.ContentViewPager;
import com.solbevex.electric.view.DialogUtil2;
import com.solbevex.electric.view.HomePageAdapter;
import com.solbevex.electric.view.RightIconClickEditText;

import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//地图主页
public class GeographicFragment extends MyBaseFragment implements
        IGetDateInstallView, BaiduMap.OnMapLoadedCallback, IGetUserBaseInfoView,
        RightIconClickEditText.RightPicOnclickListener, IGetStreetUnitInfoView, BDLocationListener {
    //定位工具类
    private BaiDuMapUtil util;

    //搜索结果的listview
    ListView lv_query;


    //相关布局
    RelativeLayout rl_search;
    RelativeLayout rl_bg;
    //联网单位数量
    TextView tv_alarm;
    //告警分页
    ContentViewPager vp;

    //存放fragment的集合
    ArrayList<Fragment> flist = new ArrayList<Fragment>();
    //刷新控件
    SwipeRefreshLayout fresh_main;

    //百度地图的控件
    MapView map_main;
    /**
     * Shown together with tv_alarm only when the fragment arguments carry an "alarm" value.
     */
    ImageView iv_bg;
    /**
     * Anchor view for the full-screen popups opened in showStreetUnitData and showData;
     * showAtLocation needs a view that is attached to a window.
     */
    LinearLayout ll_bg;
    //地图标记信息对象
    private UserBaseInfo info;
    //地图百度map对象
    private BaiduMap mBaiduMap;
    //地图单位信息的数组
    private List<UserBaseInfo> mData = new ArrayList<>();
    //告警分页的adapter
    private HomePageAdapter hAdapter;
    //单位统计的arapter
    private LocationStatisticsAdapter gAdapter;
    //地图点聚合时的item类
    private List<MyItem> items;
    //全局信息
    private Cfs119Class app = Cfs119Class.getInstance();
    //查询类型(查询方式为 单位 联网单位连线 或行政区)
    private String queryType = "";
    //地区的查询字段
    private String location = "";
    //街道的查询字段
    private String street = "";
    //地图缩放比例
    private float scale = 0;
    // .. max(最大缩放比例) min(最小缩放比例) scale_value(两个比例差)
    private float max = 0, min = 0, scale_value = 0;
    //是否已选中单位
    private boolean net = false;
    //日历
    private Calendar calendar = Calendar.getInstance();
    /**
     * Loads the unit list of a tapped street; used instead of dPresenter when the company type is
     * "智慧用电", and its result arrives in showStreetUnitData.
     */
    private GetStreetUnitInfoPresenter sPresenter;
    private boolean location_flag = false;

    /**
     * Public and also passed to the ClusterManager, so messages can arrive from outside this
     * class. 0 restores this fragment's marker and status listeners, 1 carries a LatLng for
     * updateMapMarker, 2 and 3 step the alarm pager and 4 forwards message 0 to every alarm page.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // Undoes the switch made in updateMapMarker, where the cluster manager took
                    // over marker clicks and map status changes.
                    mBaiduMap.removeMarkerClickListener(mClusterManager);
                    mBaiduMap.setOnMarkerClickListener(listener);
                    mBaiduMap.setOnMapStatusChangeListener(sListener);
                    if (!app.getCi_companyTypeLevel().equals("私营企业")) {
                        // Returns from a unit or location view to the street overview; queryType
                        // and location must be set before showData because getUserBaseInfoParams
                        // reads these fields.
                        if (queryType.equals("location") || queryType.equals("unit")) {
                            queryType = "street";
                            location_flag = false;
                            location = app.getLocation();
                            presenter.showData();
                        }
                    }
                    break;
                case 1:
                    // The sender must put a LatLng in obj; any other type fails this cast.
                    LatLng caPoint = (LatLng) msg.obj;
                    Log.i("标记", caPoint.toString());
                    updateMapMarker(caPoint);
                    break;
                case 2:
                    // Moving to page 0 makes onPageSelected prepend an older day, so stepping back
                    // never runs out of pages.
                    int cur = vp.getCurrentItem() - 1;
                    vp.setCurrentItem(cur);
                    break;
                case 3:
                    // ViewPager clamps the index, so on the last page (today) this leaves the page
                    // unchanged.
                    int current = vp.getCurrentItem() + 1;
                    vp.setCurrentItem(current);
                    break;
                case 4:

                    for (Fragment fragment : flist) {
                        // Every entry in flist must be a TodayAlarmFragment; initNew and
                        // onPageSelected add only that type.
                        TodayAlarmFragment fragment1 = (TodayAlarmFragment) fragment;
                        fragment1.handler.sendEmptyMessage(0);
                    }

                    break;
            }

        }
    };
    /**
     * Last MapStatus built; each animation overwrites it.
     */
    private MapStatus ms;
    private MapStateLisetner sListener;


    /**
     * Index 0 switches to the normal map and index 1 to satellite, so the list needs at least two
     * buttons before initView runs.
     */
    List<RadioButton> rbnlist;
    private String sn;
    /**
     * Set by showMapWindow and tested before hideInfoWindow calls; a map tap hides the window but
     * leaves this reference set.
     */
    private InfoWindow mInfoWindow = null;
    private GetDateInstallPresenter dPresenter;
    /**
     * Only the "小微" company type puts items into it, in updateMapMarker.
     */
    private ClusterManager<MyItem> mClusterManager;
    private CluserListener listener;
    /**
     * Shared by both progress pairs; each show creates a new dialog, so a hide dismisses whichever
     * dialog was created last.
     */
    private DialogUtil2 dialog;
    private String alarm;
    RightIconClickEditText edt_query;
    private String type;
    //地图标记显示的类别
    private String scale_type = "street";

    /**
     * Current map centre longitude (jd) and latitude (wd); onReceiveLocation fills them from the
     * device fix, and onMapLoaded centres on them, which is (0, 0) if nothing has set them yet.
     */
    private double jd;
    private double wd;
    /**
     * The unit the info-window buttons act on; the click lambdas read this field when clicked, not
     * when the window was built.
     */
    private UserBaseInfo item_info;
    private UserBaseInfoDBManager db;
    private GetUseBaseInfoPresenter presenter;

    /**
     * Registers the custom map style file before the layout id is returned; onMapLoaded later
     * switches that style on with setMapCustomEnable.
     */
    @Override
    protected int getlayoutId() {
        //与百度地图相关的工具类
        BaiDuMapUtil.setMapCustomFile(getActivity());
        return R.layout.fragment_geographic;

    }

    @Override
    protected void initNew() {
        // Each of the four keys must be in the returned map, since a missing key unboxes null into
        // a float and throws.
        Map<String, Float> scaleParams = ScaleUtil.getScaleParams(app);
        scale = scaleParams.get("scale");
        max = scaleParams.get("max");
        min = scaleParams.get("min");
        scale_value = scaleParams.get("scale_value");
        // Passing this as the listener routes location fixes to onReceiveLocation.
        util = new BaiDuMapUtil(getActivity(), this, map_main);

        Bundle bundle = getArguments();
        if (bundle != null) {
            alarm = bundle.getString("alarm");
            //序列号
            sn = bundle.getString("sn");
            type = bundle.getString("type");
        }
        presenter = new GetUseBaseInfoPresenter(this);
        sPresenter = new GetStreetUnitInfoPresenter(this);
        dPresenter = new GetDateInstallPresenter(this);
        db = new UserBaseInfoDBManager(getActivity());
        //防止滑动冲突 刷新功能不可用
        fresh_main.setEnabled(false);
        // Without a company type level there is no alarm pager and no search box, and the map is
        // shown at once.
        if (app.getCi_companyTypeLevel() != null) {

            //根据单位类型确定查询方式
            if (app.getCi_companyTypeLevel().equals("私营企业") || "大队".equals(app.getCi_companyTypeLevel())) {
                queryType = "unit";

            } else {
                queryType = "street";
                location = app.getLocation();

            }
            // Builds two pages, yesterday at index 0 and today at index 1. If today is day D, page
            // 1 covers D 00:00:00 to D 23:59:59 and page 0 covers D-1 over the same hours.
            calendar.setTime(new Date(System.currentTimeMillis()));
            TodayAlarmFragment today_fragment = new TodayAlarmFragment();
            Bundle bundle1 = new Bundle();
            // Digits and colons are not SimpleDateFormat pattern letters, so the time part is
            // copied as written and gives the day's start or end.
            bundle1.putString("start_date", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(calendar.getTime()));
            bundle1.putString("end_date", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime()));
            today_fragment.setArguments(bundle1);
            // Leaves the calendar on yesterday, which onPageSelected later overwrites from the
            // oldest page's start date.
            calendar.add(Calendar.DAY_OF_YEAR, -1);

            TodayAlarmFragment fragment = new TodayAlarmFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("start_date", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(calendar.getTime()));
            bundle2.putString("end_date", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime()));
            fragment.setArguments(bundle2);
            flist.add(fragment);
            flist.add(today_fragment);
            hAdapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
            vp.setAdapter(hAdapter);
            // Opens on today so the user can swipe left to yesterday.
            vp.setCurrentItem(1);
            if (app.getCi_companyTypeLevel().equals("大队") || app.getCi_companyTypeLevel().equals("支队")
                    || app.getCi_companyTypeLevel().equals("运维单位") || app.getCi_companyTypeLevel().equals("总队")) {
                edt_query.setVisibility(View.VISIBLE);
            } else {
                edt_query.setVisibility(View.GONE);
            }
            // Hidden until showBaseInfoData or setBaseInfoError makes it visible.
            map_main.setVisibility(View.GONE);


        } else {
            vp.setVisibility(View.GONE);
            map_main.setVisibility(View.VISIBLE);
            edt_query.setVisibility(View.GONE);

        }

    }


    /**
     * With no company code the device location is requested; otherwise the cached unit table is
     * emptied and data is loaded with the queryType chosen in initNew.
     */
    @Override
    protected void initData() {
        //未登录单位时定位
        if (app.getCi_companyCode() == null || "".equals(app.getCi_companyCode())) {
            util.start();
        } else {
            //删除uerid数据库信息
            db.delete();
            presenter.showData();
            // Every level except "私营企业" issues a second load with queryType "unit", which fills
            // mData for search, clustering and the "大队" overview.
            if (!app.getCi_companyTypeLevel().equals("私营企业")) {
                queryType = "unit";
                presenter.showData();
            }
        }
    }

    @Override
    public void onPause() {
        // MapView needs the fragment lifecycle forwarded to it; pause it before the fragment
        // pauses and resume it after.
        map_main.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map_main.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops locating before the MapView is destroyed, so no fix arrives for a dead map.
        util.stop();
        map_main.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reaching page 0 prepends the day before it. With pages [D-1, D], swiping to D-1
                // builds [D-2, D-1, D] and reselects index 1, so D-1 stays on screen and page 0 is
                // again an older day.
                if (position == 0) {
                    vp.setCurrentItem(0);
                    TodayAlarmFragment today_fragment = (TodayAlarmFragment) flist.get(position);
                    String start_date = today_fragment.getStart_date();
                    try {
                        // The pattern must match the stored start_date; if parsing fails the
                        // calendar keeps its previous value and the new page uses that date.
                        Date date = new SimpleDateFormat("yyyy-MM-dd 00:00:00").parse(start_date);
                        calendar.setTime(date);
                        calendar.add(Calendar.DAY_OF_YEAR, -1);


                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // A new list replaces flist, so handler message 4 then reaches every page
                    // including the new one.
                    ArrayList<Fragment> list2 = new ArrayList<>();
                    TodayAlarmFragment fragment = new TodayAlarmFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("start_date", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(calendar.getTime()));
                    bundle.putString("end_date", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime()));
                    fragment.setArguments(bundle);
                    list2.add(fragment);
                    list2.addAll(flist);
                    flist = list2;
                    // A new adapter is needed because the old one still holds the replaced list.
                    hAdapter = new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
                    vp.setAdapter(hAdapter);

                    vp.setCurrentItem(1);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //默认显示告警
        if (alarm != null) {
            iv_bg.setVisibility(View.VISIBLE);
            tv_alarm.setVisibility(View.VISIBLE);
        } else {
            iv_bg.setVisibility(View.GONE);
            tv_alarm.setVisibility(View.GONE);
        }
        //初始化地图的样式
        rbnlist.get(0).setOnClickListener(view -> {
            RadioButton rbn = (RadioButton) view;
            if (rbn.isChecked()) {
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL); // 显示普通地图
            }
        });
        rbnlist.get(1).setOnClickListener(view -> {
            RadioButton rbn = (RadioButton) view;
            if (rbn.isChecked()) {
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE); // 显示卫星图
            }
        });
        // Tapping the search box's right icon runs rightPicClick.
        edt_query.setRightPicOnclickListener(this);
        edt_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the search text restores the overview: "大队" redraws every unit in mData
                // and centres on their average, other levels reload the street overview.
                if (editable.length() == 0) {
                    if (app.getCi_companyTypeLevel().equals("大队")) {
                        //标记全部单位并定位到中心点
                        double jds = 0;
                        double wds = 0;
                        int count = 0;
                        for (UserBaseInfo info : mData) {
                            // Units with a null, empty or "0" longitude or latitude are skipped;
                            // any other text must parse as a double or the loop throws.
                            if (info.getJd() != null && !"".equals(info.getJd())
                                    && !"0".equals(info.getJd())) {

                                if (info.getWd() != null && !"".equals(info.getWd())
                                        && !"0".equals(info.getWd())) {


                                    double d1 = Double.parseDouble(info.getJd());
                                    double d2 = Double.parseDouble(info.getWd());
                                    jds += d1;
                                    wds += d2;
                                    count += 1;
                                    // LatLng takes latitude first, so wd comes before jd.
                                    LatLng poi = new LatLng(d2, d1);

                                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                                            .fromResource(R.drawable.location_icon);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("info", info);
                                    OverlayOptions option = new MarkerOptions()
                                            .position(poi).extraInfo(bundle).icon(bitmap);
                                    mBaiduMap.addOverlay(option);
                                }
                            }
                        }

                        // The centre is the plain average: units at longitudes 116.0 and 116.4
                        // give 116.2. The count check avoids dividing by zero when no unit has
                        // coordinates.
                        if (count > 0) {
                            jd = jds / count;
                            wd = wds / count;
                            ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(10f).build();
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                        }
                        if (mInfoWindow != null) {
                            mBaiduMap.hideInfoWindow();
                            mInfoWindow = null;
                        }

                    } else {
                        // Reloads the street overview for the user's location and drops the
                        // selected-unit flag.
                        queryType = "street";
                        location = app.getLocation();
                        presenter.showData();
                        net = false;
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    }
                }

            }

        });

        //刷新色调
        fresh_main.setColorSchemeColors(getResources().getColor(R.color.fresh));
        // Every later use of mBaiduMap, including the presenter callbacks and the handler, depends
        // on initView having run first.
        mBaiduMap = map_main.getMap();
        //地图加载完成回调
        mBaiduMap.setOnMapLoadedCallback(this);
        //屏蔽地图图标旋转操作
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // The cluster manager gets the handler, so it can post the messages handled above.
        mClusterManager = new ClusterManager<MyItem>(getActivity(), mBaiduMap,handler);
        // 去掉百度图标
        View child = map_main.getChildAt(1);

        if (child != null
                && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 地图上覆盖物的点击事件及地图监听
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            // Returning false leaves map POI taps to the SDK's default handling.
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }

            // A tap on the bare map closes an open info window.
            public void onMapClick(LatLng point) {
                if (mInfoWindow != null) {
                    mBaiduMap.hideInfoWindow();
                }

            }
        });


        listener = new CluserListener();
        sListener = new MapStateLisetner();
        mBaiduMap.setOnMapStatusChangeListener(sListener);
        mBaiduMap.setOnMarkerClickListener(listener);
        // Each cluster tap raises the stored scale by 2 and zooms about the current centre, for
        // example 12 to 14. The raised value persists, so later unit views and onMapLoaded use it
        // too.
        mClusterManager.setOnClusterClickListener(item -> {
            scale += 2;
            ms = new MapStatus.Builder().zoom(scale).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
            return false;
        });
        // Opens the info window for the unit carried by the tapped MyItem.
        mClusterManager.setOnClusterItemClickListener(item -> {
                    showMapWindow(item.getPosition(), item.getInfo());
                    return false;
                }
        );
    }


    @Override
    public void showBaseInfoProgress() {
        // Posted to the view's queue so it runs on the UI thread after any pending layout.
        fresh_main.post(() -> fresh_main.setRefreshing(true));
    }

    @Override
    public void hideBaseInfoProgress() {
        fresh_main.post(() -> fresh_main.setRefreshing(false));
        // Keeps pull-to-refresh off after loading, as set up in initNew.
        fresh_main.setEnabled(false);
    }

    @Override
    public void setBaseInfoError(String msg) {
        // On failure the old markers are cleared and the empty map is shown.
        ComApplicaUtil.show(msg);
        mBaiduMap.clear();
        map_main.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the view from the key present: "unit" for unit markers, "location" for a single
     * district marker, otherwise the street overview read from "list", "jd" and "wd". An empty map
     * leads to device location only when there is no company code.
     */
    @Override
    public void showBaseInfoData(Map<String, Object> data) {
        List<UserBaseInfo> blist;
        if (data.size() > 0) {
            map_main.setVisibility(View.VISIBLE);

            //单位显示的标记
            if (data.containsKey("unit")) {
                // With no street selected, and a level other than "私营企业" or "大队", the unit list is
                // only stored in mData for search and clustering; no markers are drawn and
                // queryType goes back to "street".
                if (street.equals("") && !app.getCi_companyTypeLevel().equals("私营企业") && !app.getCi_companyTypeLevel().equals("大队")) {
                    mData = (List<UserBaseInfo>) data.get("unit");
                    queryType = "street";
                } else {
                    tv_alarm.setVisibility(View.GONE);
                    blist = (List<UserBaseInfo>) data.get("unit");
                    double jds = 0;
                    double wds = 0;
                    int count = 0;
                    // Clears the overlays and cluster items so markers from the previous view do
                    // not stay behind.
                    items=new ArrayList<>();
                    mBaiduMap.clear();
                    mClusterManager.clearItems();
                    for (UserBaseInfo info : blist) {
                        if (info.getJd() != null && !"".equals(info.getJd())
                                && !"0".equals(info.getJd())) {

                            if (info.getWd() != null&&!"".equals(info.getWd())
                                    && !"0".equals(info.getWd())) {
                                // These locals shadow the fields; the fields change only after the
                                // loop, to the average.
                                double jd = Double.parseDouble(info.getJd());
                                double wd = Double.parseDouble(info.getWd());
                                jds += Double.parseDouble(info.getJd());
                                wds += Double.parseDouble(info.getWd());
                                count += 1;
                            LatLng point = new LatLng(wd, jd);

                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.drawable.location_icon);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("info", info);
                            OverlayOptions option = new MarkerOptions()
                                    .position(point).extraInfo(bundle).icon(bitmap);
                            mBaiduMap.addOverlay(option);

                            }
                        }
                    }
                    if (count > 0) {
                        jd = jds / count;
                        wd = wds / count;
                        // Centres on the average coordinate at the stored scale.
                        ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(scale).build();
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                    }
                    // Replaces mData, so later searches and updateMapMarker work on this list.
                    mData = blist;

                }
                //单位查询时的标记
            } else if (data.containsKey("location")) {
                // Only the first entry of the list is drawn.
                mBaiduMap.clear();
                List<Map<String, Object>> llist = (List<Map<String, Object>>) data.get("location");
                // The values must be boxed doubles; any other number type fails the cast.
                jd = (double) llist.get(0).get("jd");
                wd = (double) llist.get(0).get("wd");
                LatLng p = new LatLng(wd, jd);
                //自定义标记view
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_marker, null);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_name.setText(llist.get(0).get("name").toString());
                // The count arrives as text such as "12.0"; splitting on the dot keeps "12", which
                // parses to 12.
                tv_title.setText((Integer.parseInt(llist.get(0).get("num").toString().split("\\.")[0])) + "");
                BitmapDescriptor bid = BitmapDescriptorFactory.fromView(view);
                Bundle bundle = new Bundle();
                // A tap on this marker reaches CluserListener through the "location" key, which
                // loads statistics for that district.
                bundle.putString("location", llist.get(0).get("name").toString());
                OverlayOptions ooa = new MarkerOptions().position(p).extraInfo(bundle)
                        .icon(bid);
                mBaiduMap.addOverlay(ooa);


            } else {
                //默认显示行政区相关信息
                //地点集合
                mBaiduMap.clear();
                tv_alarm.setVisibility(View.VISIBLE);
                List<Map<String, Object>> placeList = (List<Map<String, Object>>) data.get("list");
                // Centre of the overview; these keys must be present or toString fails on null.
                jd = Double.parseDouble(data.get("jd").toString());
                wd = Double.parseDouble(data.get("wd").toString());


                int count = 0;
                // Street aggregate markers are on screen, so scale_type is set back to "street".
                scale_type = "street";
                if (placeList != null && placeList.size() > 0) {
                    for (int i = 0; i < placeList.size(); i++) {
                        double jd1 = (double) placeList.get(i).get("jd");
                        double wd1 = (double) placeList.get(i).get("wd");
                        LatLng point = new LatLng(wd1, jd1);
                        //自定义标记view
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_marker_small, null);
                        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
                        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                        tv_name.setText(placeList.get(i).get("name").toString());
                        // Counts arrive as text like "57.0" and become 57; the sum of all streets
                        // feeds the networked-unit label below.
                        int num = Integer.parseInt(placeList.get(i).get("num").toString().split("\\.")[0]);
                        count += num;
                        // Counts above 300 get red and the largest text, 181 to 300 orange, 51 to
                        // 180 yellow, and 50 or fewer a colour picked from the index.
                        if (num > 300) {
                            ll_bg.setBackgroundResource(R.drawable.marker_main_red);
                            tv_name.setTextSize(18);
                            tv_title.setTextSize(16);
                        } else if (num > 180 && num <= 300) {
                            ll_bg.setBackgroundResource(R.drawable.marker_main_orange);
                            tv_name.setTextSize(17);
                            tv_title.setTextSize(15);
                        } else if (num > 50 && num <= 180) {
                            ll_bg.setBackgroundResource(R.drawable.marker_main_yellow);
                            tv_name.setTextSize(16);
                            tv_title.setTextSize(14);
                        } else if (num <= 50) {
                            // With index i, i=0 gives 4 (yellow), i=1 gives 3 (green), i=2 gives 2
                            // (yellow) and i=3 gives 1 (orange).
                            if ((4 - i) % 3 == 0) {
                                ll_bg.setBackgroundResource(R.drawable.marker_main_green);
                            } else if ((4 - i) % 2 == 0) {
                                ll_bg.setBackgroundResource(R.drawable.marker_main_yellow);
                            } else if ((4 - i) % 1 == 0) {
                                ll_bg.setBackgroundResource(R.drawable.marker_main_orange);
                            } else {
                                ll_bg.setBackgroundResource(R.drawable.marker_main_red);
                            }

                            tv_name.setTextSize(15);
                            tv_title.setTextSize(13);

                        }
                        tv_title.setText(num + "");
                        BitmapDescriptor bid = BitmapDescriptorFactory.fromView(view);


                        Bundle bundle = new Bundle();
                        // The "street" key is what CluserListener reads to load that street's
                        // data.
                        bundle.putString("street", placeList.get(i).get("name").toString());
                        OverlayOptions ooa = new MarkerOptions().position(point)
                                .icon(bid).extraInfo(bundle);
                        mBaiduMap.addOverlay(ooa);
                    }
                }
                tv_alarm.setText("联网单位" + count);
                // Tapping the total clears the selected street and shows statistics for the user's
                // whole location through dPresenter.
                tv_alarm.setOnClickListener(view -> {
                    street = "";
                    location = app.getLocation();
                    dPresenter.showData();
                });
                // The map target is moved 0.03 degrees north, so the returned centre appears
                // slightly below the middle of the screen.
                wd += 0.03;
                //设置地图中心点坐标和缩放比例
                if (app.getCi_companyType().equals("小微")) {
                    ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(13).build();
                } else {
                    ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(10).build();
                }

                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
            }
        } else {
            //没有返回数据时定位
            if (app.getCi_companyCode() == null || app.getCi_companyCode().equals("")) {
                util.start();
            }
        }

    }

    //百度定位监听
    @Override
    public void onReceiveLocation(BDLocation location) {
        wd = location.getLatitude();
        jd = location.getLongitude();
        // Zoom 16 is used when both coordinates are neither 0 nor Double.MIN_VALUE, otherwise 15.
        int zoom = jd != (double) 0 && wd != (double) 0 && jd != Double.MIN_VALUE && wd != Double.MIN_VALUE ? 16 : 15;

        MapStatus mapStatus = new MapStatus.Builder()
                .zoom(zoom).build();
        MapStatusUpdate msu1 = MapStatusUpdateFactory
                .newMapStatus(mapStatus);
        // Sets the zoom right away; the animation further down then only moves the centre.
        mBaiduMap.setMapStatus(msu1);
        LatLng point = new LatLng(wd, jd);
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(0).latitude(wd).longitude(jd)
                .build();
        mBaiduMap.setMyLocationData(locData);

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.location_icon);
        Bundle bundle = new Bundle();
        // The bundle has none of CluserListener's keys, so tapping this marker does nothing but
        // consume the tap.
        OverlayOptions option = new MarkerOptions().position(point)
                .icon(bitmap).extraInfo(bundle);
        mBaiduMap.addOverlay(option);

        MapStatusUpdate us = MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.animateMapStatus(us);
        //定位完成后关闭定位
        util.stop();
    }

    /**
     * Dispatches a marker tap on the key in its extra bundle and always returns true, so the SDK's
     * default marker handling does not run.
     */
    class CluserListener implements BaiduMap.OnMarkerClickListener {
        public boolean onMarkerClick(Marker marker) {

            Bundle bunde = marker.getExtraInfo();
            //point的标记类型
            if (bunde.containsKey("info")) {
                if (marker.getExtraInfo().containsKey("info")) {
                    LatLng ll = marker.getPosition();
                    showMapWindow(ll, (UserBaseInfo) marker.getExtraInfo().getSerializable("info"));
                }
            } else if (bunde.containsKey("street")) {
                // The tapped street is stored before the call so getStreetUnitParams and
                // getParams_2 send it.
                street = bunde.getString("street");
                if (app.getCi_companyType().equals("智慧用电")) {
                    sPresenter.showData();
                } else {
                    dPresenter.showData();
                }
            } else if (bunde.containsKey("location")) {
                // Stores the tapped district for getParams_2, then shows its statistics popup.
                location = bunde.getString("location");
                dPresenter.showData();
            }

            return true;
        }
    }

    //百度地图相关的监听
    class MapStateLisetner implements BaiduMap.OnMapStatusChangeListener {

        @Override
        public void onMapStatusChangeStart(MapStatus status) {

            Log.i("调试", "1");

        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {
            Log.i("调试", "1");

        }

        @Override
        public void onMapStatusChange(MapStatus status) {
            Log.i("调试", "1");

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus status) {

        }

    }


    /**
     * Cluster item for one unit: the position is fixed at construction and the unit is attached
     * with setInfo, which the cluster item click listener reads through getInfo.
     */
    private class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private UserBaseInfo info;

        public UserBaseInfo getInfo() {
            return info;
        }

        public void setInfo(UserBaseInfo info) {
            this.info = info;
        }

        public MyItem(LatLng latLng) {
            mPosition = latLng;

        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }


        @Override
        public BitmapDescriptor getBitmapDescriptor() {

            // Returns a new descriptor on every call, all with the same location icon.
            return BitmapDescriptorFactory.fromResource(R.drawable.location_icon);

        }

    }


    //右侧查询与图标点击绑定相关的点击事件
    @Override
    public void rightPicClick() {
        // Matches units whose short name contains the typed text; empty text matches every unit in
        // mData.
        final String name = edt_query.getText().toString();

        final List<UserBaseInfo> list = new ArrayList<>();
        for (UserBaseInfo info : mData) {
            if (info.getShortName().contains(name)) {
                list.add(info);
            }
        }

        if (list.size() > 0) {
            CompanyInfoAdapter adapter = new CompanyInfoAdapter(getActivity());
            adapter.setmData(list);
            lv_query.setAdapter(adapter);
            lv_query.setVisibility(View.VISIBLE
            );
            // Units with usable coordinates are focused on the map; units without them open
            // NodeListActivity instead.
            lv_query.setOnItemClickListener((adapterView, view, i, l) -> {
                        info = list.get(i);
                        if (info.getJd() != null && info.getWd() != null && !info.getJd().equals("") && !"".equals(info.getWd()) && !"0".equals(info.getJd()) && !"0".equals(info.getWd())) {
                            queryType = "unit";
                            jd = Double.parseDouble(info.getJd());
                            wd = Double.parseDouble(info.getWd());
                            lv_query.setVisibility(View.GONE);
                            // Clears the map so only the chosen unit's marker remains.
                            mBaiduMap.clear();
                            // 更新地图

                            LatLng poi = new LatLng(wd, jd);
                            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(poi);
                            mBaiduMap.animateMapStatus(msu);

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("info", info);

                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.drawable.location_icon);
                            OverlayOptions option = new MarkerOptions()
                                    .position(poi).icon(bitmap)
                                    .extraInfo(bundle
                                    );
                            // Marks that a single unit is selected; the empty-search handler
                            // resets it.
                            net = true;
                            mBaiduMap.addOverlay(option);

                            map_main.setVisibility(View.VISIBLE);

                            // Zoom 17 for one searched unit, closer than the 16 used from the
                            // street popup.
                            ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(17).build();
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                            showMapWindow(poi, info);

                            // 影藏输入法
                            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                        } else {
                            item_info = info;
                            startActivity(new Intent(getActivity(), NodeListActivity.class).putExtra("info", item_info));
                            (getActivity()).overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_out);
                        }

                    }
            );
        } else {
            lv_query.setVisibility(View.GONE);
            ComApplicaUtil.show("没有包含该关键字的单位!");
        }

    }


    /**
     * Redraws units for the current company type. "小微" clusters only the units inside the visible
     * area, "智慧用电" draws every unit as a plain marker, then the map pans to ll without changing
     * zoom.
     */
    private void updateMapMarker(LatLng ll) {
        queryType = "unit";
        WindowManager mWindowManager = getActivity()
                .getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(
                outMetrics);

        // 得到地图屏幕的宽和高


        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        // The screen corners are projected to map coordinates: top-left gives the northern and
        // western bounds, bottom-right the southern and eastern ones. The full display size is
        // used, not the MapView's size.
        Point p = new Point();
        p.x = 0;
        p.y = 0;

        // 左上顶点
        LatLng point1 = mBaiduMap.getProjection().fromScreenLocation(p);

        // 右下点
        p.x = width;
        p.y = height;

        LatLng point2 = mBaiduMap.getProjection().fromScreenLocation(p);
        items=new ArrayList<>();
        mBaiduMap.clear();
        mClusterManager.clearItems();
        for (UserBaseInfo info : mData) {

            if (info.getJd() != null && !"".equals(info.getJd())&& !"0".equals(info.getJd())
                    && info.getWd() != null && !"".equals(info.getWd())) {

                double jd = Double.parseDouble(info.getJd());
                double wd = Double.parseDouble(
                        info.getWd());
                if (app.getCi_companyType().equals("小微")) {


                    // The bounds are strict, so a unit exactly on an edge is left out.
                    if (point2.latitude < wd
                            && wd < point1.latitude
                            && point1.longitude < jd
                            && jd < point2.longitude) {

                        LatLng point = new LatLng(wd, jd);

                        MyItem item = new MyItem(point);
                        item.setInfo(info);
                        items.add(item);
                    }
                } else if (app.getCi_companyType().equals("智慧用电")) {


                    LatLng point = new LatLng(wd, jd);
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.location_icon);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", info);
                    OverlayOptions option = new MarkerOptions()
                            .position(point).icon(bitmap)
                            .extraInfo(bundle);
                    mBaiduMap.addOverlay(option);

                }
            }
        }

        // Hands marker clicks and status changes to the cluster manager; handler message 0 gives
        // them back.
        if (app.getCi_companyType().equals("小微")) {
            mClusterManager.addItems(items);
            mBaiduMap.removeMarkerClickListener(listener);
            mBaiduMap.setOnMarkerClickListener(mClusterManager);
            mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        }
        ms = new MapStatus.Builder().target(ll).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        scale_type = "unit";
    }

    /**
     * Read by GetUseBaseInfoPresenter; returns the current three fields, so they must be set
     * before presenter.showData.
     */
    @Override
    public Map<String, String> getUserBaseInfoParams() {
        //获取单位信息的查询参数
        Map<String, String> map = new HashMap<>();
        map.put("query_type", queryType);
        map.put("location", location);
        map.put("street", street);
        return map;
    }

    @Override
    public void onMapLoaded() {

        //地图加载完成
        map_main.setMapCustomEnable(true);
        //设置地图中心点坐标和缩放比例
        ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(scale).build();
        mBaiduMap.setMaxAndMinZoomLevel(min, max);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));

    }


    /**
     * Builds the unit info window. The fifth row (device count) shows only for org code "130301",
     * and item_info is set here so the buttons act on this unit.
     */
    private void showMapWindow(LatLng point, UserBaseInfo info) {
        //添加信息窗口
        //b. 创建InfoWindow展示的view
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_map_window,
                null);
        TextView tv_value1 = (TextView) view.findViewById(R.id.tv_value1);
        TextView tv_value2 = (TextView) view.findViewById(R.id.tv_value2);
        TextView tv_value3 = (TextView) view.findViewById(R.id.tv_value3);
        TextView tv_value4 = (TextView) view.findViewById(R.id.tv_value4);
        TextView tv_title5 = (TextView) view.findViewById(R.id.tv_title5);
        TextView tv_value5 = (TextView) view.findViewById(R.id.tv_value5);
        if (app.getCi_companyOrgCode().equals("130301")) {
            tv_title5.setVisibility(View.VISIBLE);
            tv_value5.setVisibility(View.VISIBLE);
        } else {
            tv_title5.setVisibility(View.GONE);
            tv_value5.setVisibility(View.GONE);
        }
        Button btn_video = (Button) view.findViewById(R.id.btn_video);
        Button btn_detail = (Button) view.findViewById(R.id.btn_detail);
        Button btn_daohang = (Button) view.findViewById(R.id.btn_daohang);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        item_info = info;
        //c. 为view设置相关属性
        tv_value1.setText(info.getShortName());
        tv_value2.setText(info.getContact());
        tv_value3.setText(info.getContact_tel());
        tv_value4.setText(info.getAddress());
        tv_value5.setText(info.getDevicecount());
        //e. 设置InfoWindow的点击监听器
        btn_video.setOnClickListener(view5 -> {
            // Opens a deep link carrying the user's account fields, the unit's user id and the
            // server IP from LoginIP.
            Uri uri = Uri.parse("urlschemel://mainActivity?" + "userAccount=" + app.getUi_userAccount() + "&" + "userPwd=" + app.getUi_userPwd() + "&userid=" + item_info.getUserid() + "&ip=" + LoginIP.IP);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {

                // If no installed app handles the link the call throws, and the catch offers to
                // download the video app.
                startActivityForResult(intent, Activity.RESULT_OK);

            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("需要下载Acme视频监控APP软件,是否下载?");
                builder.setPositiveButton("是", (dialog, which) -> {


                    dialog.dismiss();

                    Intent intent1 = new Intent();
                    intent1.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://app.example:10001/Interface/video/video_app.apk");   //设置跳转的网站
                    intent1.setData(content_url);
                    startActivity(intent1);
                });
                builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
                builder.create().show();


            }


        });
        btn_detail.setOnClickListener(view5 -> {
            startActivity(new Intent(getActivity(), NodeListActivity.class).putExtra("info", item_info));
            (getActivity()).overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);

        });
        btn_daohang.setOnClickListener(view5 -> {
            // Navigation needs the Baidu Map app installed; the destination is built as
            // "latitude,longitude|name:short name" followed by the address as title.
            if (checkApkExist(getActivity(), "com.baidu.BaiduMap")) {

                String latlng = item_info.getWd() + "," + item_info.getJd() + "|name:" + item_info.getShortName();
                String title = item_info.getAddress();// 终点 及名称

                Intent intent = null;
                try {
                    intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + latlng + "|name:" + title +        //终点
                            "&mode=driving&" +          //导航路线方式
                            "src=" + "某某公司" + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                startActivity(intent); //启动调用
            } else {//未安装
                ComApplicaUtil.show("请先安装百度地图应用方可实现导航");
            }

        });
        iv_close.setOnClickListener(view5 ->
        {
            mBaiduMap.hideInfoWindow();
        });

        //f. 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        mInfoWindow = new InfoWindow(view, point, -47);
        //g. 显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }


    /**
     * Empty or null names count as not installed; getApplicationInfo throws NameNotFoundException
     * when the package is absent, which becomes false.
     */
    private boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored.
        if (resultCode != Activity.RESULT_OK) //此处的 RESULT_OK 是系统自定义得一个常量
        {
            return;
        }

        if (requestCode == 1) {
            // Request 1 returns an edited unit in the "info" extra; its sign and end dates are
            // only logged.
            item_info = (UserBaseInfo) data.getSerializableExtra("info");
            Log.i("营业时间", item_info.getSigndate());
            Log.i("营业时间", item_info.getEnddate());
        }
        // Request 65635 reloads the markers with the current query fields after closing any info
        // window.
        if (requestCode == 65635) {
            if (mInfoWindow != null) {
                mBaiduMap.hideInfoWindow();
            }
            mBaiduMap.clear();
            presenter.showData();
        }

    }

    //街道单位信息
    @Override
    public void showStreetUnitProgress() {
        // Shares the dialog field with showProgress, so whichever was shown last is the one
        // dismissed.
        dialog = new DialogUtil2(getActivity());
        dialog.show("正在加载");
    }

    @Override
    public void hideStreetUnitProgress() {
        dialog.dismiss();
    }

    @Override
    public void setStreetUnitError(String msg) {
        // Street unit errors are only logged; nothing is shown to the user.
        Log.e("异常", msg);
    }

    /**
     * Lists a street's units in a full-screen popup; picking one with coordinates focuses the map
     * on it and closes the popup, otherwise a toast says it has no coordinates.
     */
    @Override
    public void showStreetUnitData(final List<StreetUnitInfo> streetList) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.window_street_unit, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        Button btn = (Button) view.findViewById(R.id.btn);
        lv.setAdapter(new StreetUnitAdapter(getActivity(), streetList));
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        btn.setOnClickListener(view12 -> {
            window.dismiss();
        });
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.window_bg));
        window.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
        lv.setOnItemClickListener((adapterView, view1, i, l) -> {
                    StreetUnitInfo streetUnitInfo = streetList.get(i);
                    info = null;
                    // Finds the matching unit in mData by userautoid; the loop does not stop, so
                    // the last match wins, and info stays null when nothing matches.
                    for (UserBaseInfo info1 : mData) {
                        if (streetUnitInfo.getUserautoid().equals(info1.getUserautoid())) {
                            info = info1;
                        }
                    }
                    if (info != null && info.getJd() != null && info.getWd() != null && !info.getJd().equals("") && !"".equals(info.getWd()) && !"0".equals(info.getJd()) && !"0".equals(info.getWd())) {
                        queryType = "unit";
                        jd = Double.parseDouble(info.getJd());
                        wd = Double.parseDouble(info.getWd());
                        lv_query.setVisibility(View.GONE);
                        mBaiduMap.clear();
                        // 更新地图

                        LatLng poi = new LatLng(wd, jd);
                        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(poi);
                        mBaiduMap.animateMapStatus(msu);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", info);
                        BitmapDescriptor bitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.location_icon);
                        OverlayOptions option = new MarkerOptions()
                                .position(poi).icon(bitmap)
                                .extraInfo(bundle
                                );
                        net = true;
                        mBaiduMap.addOverlay(option);

                        map_main.setVisibility(View.VISIBLE);


                        // Zoom 16 when a unit is picked from the street popup.
                        ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(16).build();
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                        showMapWindow(poi, info);

                        // 影藏输入法
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        window.dismiss();

                    } else {
                        ComApplicaUtil.show("该单位尚未上传经纬度");
                    }
                }

        );
    }

    /**
     * Read by GetStreetUnitInfoPresenter; CluserListener sets street before triggering it.
     */
    @Override
    public Map<String, String> getStreetUnitParams() {
        //获取单位信息的查询参数
        Map<String, String> map = new HashMap<>();
        map.put("location", location);
        map.put("street", street);
        return map;
    }

    @Override
    public void showProgress() {

        // Progress for GetDateInstallPresenter; it replaces any dialog held in the shared field.
        dialog = new DialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    /**
     * Shows the "dateinstall" list in a grid popup, titled with the selected street or, when no
     * street is set, the location.
     */
    @Override
    public void showData(final Map<String, Object> map) {
        List name = (List) map.get("dateinstall");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.window_location_statistics, null);
        GridView lv = (GridView) view.findViewById(R.id.gv);
        Button btn = (Button) view.findViewById(R.id.btn);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        if (!street.equals("")) {
            tv_name.setText(street);
        } else {
            tv_name.setText(location);
        }
        LocationStatisticsAdapter adapter = new LocationStatisticsAdapter(getActivity(), name);
        gAdapter = adapter;
        lv.setAdapter(gAdapter);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        btn.setOnClickListener(view12 -> {
            window.dismiss();

        });
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.window_bg));
        window.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
    }

    /**
     * Same fields as getStreetUnitParams, read by GetDateInstallPresenter; an empty street asks
     * for statistics of the whole location.
     */
    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> map3 = new HashMap<>();
        map3.put("location", location);
        map3.put("street", street);

        return map3;
    }


}
