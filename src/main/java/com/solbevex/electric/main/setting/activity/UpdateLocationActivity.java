/*
 * Lets the user pick a latitude/longitude pair on a Baidu map and returns it to the calling
 * activity. The start point comes from the "jd" (longitude) and "wd" (latitude) intent extras, or
 * from the location callback when either extra is missing. The location callback also supplies the
 * city that scopes the address search. A tapped map point or a chosen search suggestion replaces
 * jd and wd and moves the single marker there. Confirming sends the pair back as strings with
 * RESULT_OK.
 */
package com.solbevex.electric.main.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.BaiDuMapUtil;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.setting.adapter.SuggestionSearchAdapter;

import java.util.List;

/**
 * 手动上传经纬读页面
 */
public class UpdateLocationActivity extends MyBaseActivity implements BDLocationListener {
    MapView map;
    TextView tv_title;
    ImageView ll_back;
    Button btn_update;
    EditText edt;
    RecyclerView rv;
    private BaiDuMapUtil util;
    private BaiduMap mBaiduMap;
    /**
     * jd is the longitude and wd the latitude throughout, matching the extras of the same names
     * and the LatLng(wd, jd) order used in every place.
     */
    private double jd;
    private double wd;
    private String str_jd;
    private String str_wd;
    /**
     * Only tested for null: any "activity" extra hides the address search box.
     */
    private String activity;

    /**
     * 搜索
     */
    private SuggestionSearch mSuggestionSearch;

    //是否定位过
    private boolean flag = false;
    //当前城市
    private String city;

    @Override
    protected void initNew() {
        // BaiDuMapUtil receives this activity as its BDLocationListener, so position fixes arrive
        // in onReceiveLocation.
        util = new BaiDuMapUtil(this, this, map);
        str_jd = getIntent().getStringExtra("jd");
        str_wd = getIntent().getStringExtra("wd");
        activity = getIntent().getStringExtra("activity");

        mSuggestionSearch = SuggestionSearch.newInstance();
        // Suggestion results go to suggestionlistener, which fills rv.
        mSuggestionSearch.setOnGetSuggestionResultListener(suggestionlistener);
    }

    @Override
    protected void initData() {
        // Starts locating; onReceiveLocation stops it again after handling one fix.
        util.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView receives the activity's onPause, onResume and onDestroy from these
        // overrides.
        map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_location;
    }

    @Override
    protected void initView() {
        tv_title.setText("上传经纬度");
        String s1 = str_jd;
        String s2 = str_wd;
        // Both extras must be present to be used, and each must parse as a double or parseDouble
        // throws NumberFormatException. If one is missing both become 0, which onReceiveLocation
        // treats as having no position.
        if (s1 != null && s2 != null) {
            jd = Double.parseDouble(s1);
            wd = Double.parseDouble(s2);
        } else {
            jd = 0;
            wd = 0;
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        mBaiduMap = map.getMap();
        // The suggestion list stays hidden until results arrive for non-empty text.
        rv.setVisibility(View.GONE);
        if (activity != null) {
            edt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        //点击标点
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                // la takes the longitude and lo the latitude despite their names, so jd and wd
                // still end up as longitude and latitude.
                double la = point.longitude;
                double lo = point.latitude;
                jd = la;
                wd = lo;
                // Clearing first removes the previous marker, so at most one marker shows.
                mBaiduMap.clear();
                //定义Maker坐标点
                LatLng point1 = new LatLng(wd, jd);
                //构建Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.location_icon);
                //构建MarkerOption，用于在地图上添加Marker
                Bundle bundle = new Bundle();
                MarkerOptions option = new MarkerOptions()
                        .position(point1)
                        .icon(bitmap)
                        .extraInfo(bundle);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
                MapStatusUpdate mapstatus = MapStatusUpdateFactory.newLatLng(point1);
                mBaiduMap.animateMapStatus(mapstatus);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // Nothing is uploaded here; the confirmed pair goes back through setResult. Doubles become
        // strings by concatenation, for example 119.48729 gives "119.48729".
        btn_update.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确定该位置是准确地址?");
            builder.setPositiveButton("是", (dialog, which) -> {
                Intent intent = new Intent();
                intent.putExtra("jd", jd + "");
                intent.putExtra("wd", wd + "");
                ComApplicaUtil.show("位置信息已保存,点击上传按钮可更新位置信息");
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                dialog.dismiss();
            });
            builder.setNegativeButton("否", (dialog, which) -> {
                //点击否按钮
                dialog.dismiss();
            });
            builder.create().show();
        });

        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box hides the suggestions and the keyboard. Non-empty text requests
                // suggestions only once a fix has set city, so typing before the first fix has no
                // effect.
                if (s.length() == 0) {
                    rv.setVisibility(View.GONE);
                    InputMethodManager manager = ((InputMethodManager) UpdateLocationActivity.this
                            .getSystemService(INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(
                            btn_update.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    if (city != null) {
                        mSuggestionSearch
                                .requestSuggestion((new SuggestionSearchOption())
                                        .city(city).keyword(s.toString()));
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        util.stop();
        // Releases the suggestion search created in initNew.
        mSuggestionSearch.destroy();
        map.onDestroy();
    }

    /*
     * 当前地址
     * */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // city is rewritten on every fix and scopes the search box queries.
        city = location.getCity();
        // Extras take precedence: when both were given, the fix only supplies the city.
        if (str_jd == null || str_wd == null) {
            wd = location.getLatitude();
            jd = location.getLongitude();
        }
        int zoomL;

        // Zero or Double.MIN_VALUE in either coordinate counts as no position. The map then falls
        // back to a fixed point at zoom 15, tells the user to tap a point, and draws no marker
        // unless flag was set earlier. A usable position sets flag and uses zoom 16. For example,
        // with no extras and a fix of 0,0 the pair becomes jd 119.48729, wd 39.840839.
        if (jd == 0 || wd == 0 || jd == Double.MIN_VALUE || wd == Double.MIN_VALUE) {
            jd = 119.48729;
            wd = 39.840839;
            zoomL = 15;
            ComApplicaUtil.show("定位失败,无法取得经纬度,请手动点击地图标点");
        } else {
            flag = true;
            zoomL = 16;
        }
        //设置地图缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoomL).build());
        mBaiduMap.setMapStatus(msu);

        LatLng point = new LatLng(wd, jd);

        // 设置定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)//定位精度
                .direction(0)//设子方向
                .latitude(wd)//纬度
                .longitude(jd)//经度
                .build();
        mBaiduMap.setMyLocationData(locData);

        if (flag == true) {
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.location_icon);
            //构建MarkerOption，用于在地图上添加Marker
            Bundle bundle = new Bundle();
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap)
                    .extraInfo(bundle);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);
        }
        MapStatusUpdate mapstatus = MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.animateMapStatus(mapstatus);
        // Stopping after one handled fix keeps later fixes from recentring the map and redrawing
        // the marker over a point the user has picked.
        util.stop();
    }

    /*
     * 搜略回调
     * */
    OnGetSuggestionResultListener suggestionlistener = result -> {
        // Results arriving after the box was emptied are dropped, so the list does not reappear
        // for cleared text.
        if (edt.getText().length() > 0) {
            final List<SuggestionResult.SuggestionInfo> suggestionInfos = result.getAllSuggestions();
            rv.setVisibility(View.VISIBLE);
            SuggestionSearchAdapter adapter = new SuggestionSearchAdapter(
                    UpdateLocationActivity.this, suggestionInfos);
            rv.setAdapter(adapter);
            //点击搜略地址
            adapter.setOnItemCLickListener(position -> {
                // A suggestion without a coordinate (pt null) is ignored on click, and the list
                // stays open.
                if (suggestionInfos.get(position).pt != null) {
                    //设置经纬度
                    jd = suggestionInfos.get(position).pt.longitude;
                    wd = suggestionInfos.get(position).pt.latitude;
                    //清楚标点,重新加载
                    mBaiduMap.clear();
                    LatLng point = new LatLng(wd, jd);
                    //构建Marker图标
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.location_icon);
                    //构建MarkerOption，用于在地图上添加Marker
                    Bundle bundle = new Bundle();
                    MarkerOptions option = new MarkerOptions()
                            .position(point).icon(bitmap)
                            .extraInfo(bundle);
                    mBaiduMap.addOverlay(option);
                    MapStatusUpdate mapstatus = MapStatusUpdateFactory.newLatLng(point);
                    //刷新地图
                    mBaiduMap.animateMapStatus(mapstatus);
                    // After a pick the list and keyboard are hidden, just as when the box is
                    // emptied.
                    rv.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(btn_update.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });
        }
    };
}
