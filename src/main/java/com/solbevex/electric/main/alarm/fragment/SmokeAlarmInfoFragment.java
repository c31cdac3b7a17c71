/*
 * Shows one day's smoke-alarm counts for the current company in a list with a subtotal row at the
 * end, and lets the user pull down to reload. initNew sets the parent AlarmFragment, the
 * presenter, the company code and the date, and initView, initData and getParams all read them, so
 * initNew has to run first. initData asks GetSmokeAlarmPresenter to load. The presenter then calls
 * back getParams for the query and showProgress and hideProgress around the request, and ends with
 * showData or setError. The left and right arrow taps are not handled here but passed to the
 * parent's handler.
 */
package com.solbevex.electric.main.alarm.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.AlarmFragment;
import com.solbevex.electric.main.alarm.adapter.SmokeAlarmAdapter;
import com.solbevex.electric.main.alarm.entity.SmokeAlarmInfo;
import com.solbevex.electric.main.alarm.presenter.GetSmokeAlarmPresenter;
import com.solbevex.electric.main.alarm.view.IGetSmokeAlarmVIew;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

/**
 * 烟感报警点信息界面
 *
 */
public class SmokeAlarmInfoFragment extends MyBaseFragment implements IGetSmokeAlarmVIew{

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
    @BindView(R.id.lv)
    ListView lv;

    /**
     * Index 0 is iv_left and index 1 is iv_right, following the order in which the binding class
     * builds the list.
     */
    @BindViews({R.id.iv_left,R.id.iv_right})
    List<ImageView> ivlist;//左右两个按钮


    private SmokeAlarmAdapter adapter;
    private Cfs119Class app = Cfs119Class.getInstance();
    private String companyCode;//单位编号
    private AlarmFragment alarmFragment;//fragment控制类
    /**
     * Expected in yyyy-MM-dd form, because initView parses it with that pattern and getParams
     * appends clock times to it.
     */
    private String date;//报警信息的日期
    private GetSmokeAlarmPresenter presenter;

    public String getDate() {
        return date;
    }

    @Override
    protected void initNew() {
        // The cast only succeeds when this fragment is nested inside an AlarmFragment, whose
        // handler receives the arrow clicks.
        alarmFragment = (AlarmFragment) getParentFragment();//获取对应的父容器
        presenter = new GetSmokeAlarmPresenter(this);
        companyCode = app.getCi_companyCode();
        // The host must pass an arguments bundle holding "date", since getArguments() returns null
        // when none was set.
        date = getArguments().getString("date");//日期
    }

    @Override
    protected void initData() {
       presenter.showData();
    }

    @Override
    protected void initView() {

        // Only the message code is sent, 0 for left and 1 for right; the parent decides what the
        // user sees next.
        ivlist.get(0).setOnClickListener(view -> {
            //点击左按钮，交给父容器处理
            alarmFragment.handler.sendEmptyMessage(0);
        });

        ivlist.get(1).setOnClickListener(view -> {
            //点击右按钮，交给父容器处理
            alarmFragment.handler.sendEmptyMessage(1);
        });

        //根据单位类型设置标题
        if(app.getCi_companyTypeLevel()!=null&&app.getCi_companyTypeLevel().equals("私营企业")){
            title.setText("点位名称");
        }else {
            title.setText("单位名称");
        }

        fresh.setColorSchemeResources(R.color.fresh);
        fresh.setEnabled(true);
        // A pull repeats the same query with the same date and company, and showData then installs
        // a new adapter.
        fresh.setOnRefreshListener(() -> {
            //下拉刷新
            presenter.showData();
        });

        //设置时间
        try {
            // Turns the yyyy-MM-dd date into a month-and-day label without leading zeros; if
            // parsing fails, the label keeps its layout text and only a stack trace is printed.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(this.date);
            String data = new SimpleDateFormat("M月d日").format(date);
            tv_date.setText(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_smoke_alarm;
    }


    @Override
    public void showProgress() {
        // Posting defers the call until the view's queued work has run, so the spinner can show
        // even when loading starts during initialization.
        fresh.post(() -> {
            fresh.setRefreshing(true);
        });
    }

    @Override
    public void hideProgress() {
        fresh.setRefreshing(false);
    }

    @Override
    public void showData(List<SmokeAlarmInfo> info) {
           // Appends a subtotal row to the list it is given, which must therefore be modifiable.
           // For example, rows with alarms 2 and 3 and faults 1 and 0 give a subtotal of 5 and 1,
           // and an empty list gives one row of zeros.
           SmokeAlarmInfo info2 = new SmokeAlarmInfo();
           info2.setName("小计");
           int x = 0,y=0;
           for (SmokeAlarmInfo i : info){
               x+=i.getAlarm_num();
               y+=i.getFault_num();
           }
           info2.setAlarm_num(x);
           info2.setFault_num(y);
           info.add(info2);
           adapter = new SmokeAlarmAdapter(getActivity(),info);
           lv.setAdapter(adapter);
    }

    @Override
    public void setError(String error) {
        // Failures are only logged, and the list keeps whatever it showed before.
        Log.e("异常",error);
    }

    @Override
    public Map<String, Object> getParams() {
        // Covers the whole selected day, from 00:00:00 to 23:59:59, for the company code read in
        // initNew.
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("start_date",date+" 00:00:00");
        paramsMap.put("end_date",date+" 23:59:59");
        paramsMap.put("companyCode",companyCode);
        return paramsMap;
    }
}
