/*
 * Shows a paged, filterable alarm list with pull-to-refresh and load-more. Loading runs in two
 * stages. First, initData asks tPresenter for the alarm categories, and then either
 * showAlarmTypeData or setAlarmTypeError starts the first presenter.showData call. Each list
 * request reads type, curPage and alarm_type through getParams_2. The presenter answers with
 * showData or setError, which use curPage to decide whether to replace or extend mData. The
 * category buttons, the empty-state button, swipe refresh, the handler and a successful detail
 * screen all set curPage to 1 before reloading.
 */
package com.solbevex.electric.main.alarm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.NetworkUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.activity.NewAlarmInfoActivity;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.alarm.presenter.GetAlarmInfoPresenter;
import com.solbevex.electric.main.alarm.presenter.GetAlarmTypePresenter;
import com.solbevex.electric.main.alarm.view.IGetAlarmInfoView;
import com.solbevex.electric.main.alarm.view.IGetAlarmTypeView;
import com.solbevex.electric.main.geographic.adapter.AlarmInfoAdapter;
import com.solbevex.electric.view.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电气火灾—告警信息列表
 */
public class AlarmInfoFragment extends MyBaseFragment implements IGetAlarmTypeView, IGetAlarmInfoView, RefreshListView.OnRefreshOrLoadMoreListener,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rlv_alarm)
    RefreshListView rlv_alarm;
    @BindView(R.id.fresh_alarm)
    SwipeRefreshLayout fresh_alarm;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.btn_no_data)
    Button btn_no_data;
    /**
     * 最顶部的筛选栏
     */
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Ten category buttons in layout order; after showAlarmTypeData, index 0 carries the "全部"
     * (all) entry with an empty filter value.
     */
    @BindViews({R.id.rbn1,R.id.rbn2,R.id.rbn3,R.id.rbn4,R.id.rbn5,R.id.rbn6,R.id.rbn7,R.id.rbn8,R.id.rbn9,R.id.rbn10,})
    List<RadioButton> rbns;
    /**
     * Nine dividers; divider i-1 belongs before button i and is made visible only when button i
     * receives a category label.
     */
    @BindViews({R.id.v1,R.id.v2,R.id.v3,R.id.v4,R.id.v5,R.id.v6,R.id.v7,R.id.v8,R.id.v9,})
    List<View> views;
    /**
     * 当前是第几页
     */
    private int curPage =1;
    private GetAlarmTypePresenter tPresenter;
    private GetAlarmInfoPresenter presenter;
    private AlarmInfoAdapter adapter;
    /**
     * Value of the "type" fragment argument, sent with every list request and checked in
     * onActivityResult before reloading.
     */
    private String type;
    private List<AlarmInfo> mData;
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Selected category value; the empty string, set by the "全部" button, means no category filter.
     */
    private String alarm_type = "";
    /**
     * Set to 1 before the detail screen opens; onActivityResult does not look at the request code.
     */
    public int request_code = 0;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_alarm_item;
    }

    @Override
    protected void initNew() {
        tPresenter = new GetAlarmTypePresenter(this);
        presenter = new GetAlarmInfoPresenter(this);
        type = getArguments().getString("type");
        adapter = new AlarmInfoAdapter(getActivity());
        alarm_type = "";
    }

    @Override
    protected void initData() {
        tPresenter.showData();
    }

    @Override
    protected void initView() {
        rlv_alarm.setEnablePullRefresh(false);
        rlv_alarm.setEnablePullLoadMore(true);
        fresh_alarm.setColorSchemeColors(getResources().getColor(R.color.fresh));
        fresh_alarm.setOnRefreshListener(this);
        rlv_alarm.setOnRefreshOrLoadMoreListener(this);
        rlv_alarm.setOnItemClickListener((parent, view, position, id) -> {
            // List positions run one ahead of mData indices here, so tapping position 1 opens
            // mData.get(0); the alarm's serial number is also stored in shared data before the
            // detail screen starts.
            ShareData.setShareStringData("sn",mData.get(position-1).getAlarm_sn());
            request_code = 1;
            startActivityForResult(new Intent(getActivity(), NewAlarmInfoActivity.class)
                .putExtra("alarm", mData.get(position - 1))
                .putExtra("type",mData.get(position-1).getAction()),request_code);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        // Retrying from the empty view always restarts at page 1 with the current filter.
        btn_no_data.setOnClickListener(v -> {
            curPage =1;
            presenter.showData();
        });
        rlv_alarm.setOnScrollListener(new AbsListView.OnScrollListener() {
            // The swipe layout is enabled only while the first row sits fully at the top (first
            // visible position 0 and its top at 0), so a downward drag on a scrolled list scrolls
            // instead of refreshing; with no child rows it stays disabled.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = false;
                if (rlv_alarm != null && rlv_alarm.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = rlv_alarm.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = rlv_alarm.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                fresh_alarm.setEnabled(enable);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
        // Checks "全部" before the categories arrive; the per-button click listeners are only
        // attached in showAlarmTypeData.
        rbns.get(0).setChecked(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode alone; a RESULT_OK reloads page 1, but only when the type
        // argument is "tmp" or "true".
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (type != null){
                    if (type.equals("tmp") || type.equals("true")){
                        curPage = 1;
                        presenter.showData();
                    }
                }
                break;
        }
    }

    @Override
    public void refresh(){
        return;
    }

    @Override
    public void showProgress() {
        // Only a first-page load shows the swipe spinner; hideProgress clears it and also ends the
        // list's refresh or load-more state with refreshOrLoadMoreFinish.
        if(curPage == 1){
            fresh_alarm.post(() -> fresh_alarm.setRefreshing(true));
        }
    }
    @Override
    public void hideProgress() {
        fresh_alarm.post(() -> fresh_alarm.setRefreshing(false));
        rlv_alarm.refreshOrLoadMoreFinish();
    }
    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        map.put("curPage",curPage);
        map.put("alarm_type",alarm_type);
        return map;
    }
    @Override
    public void showData(List<AlarmInfo> mList) {
        rlv_alarm.setVisibility(View.VISIBLE);
        // The empty view appears only for an empty first page; an empty later page leaves the
        // existing rows on screen.
        rl_no_data.setVisibility(curPage == 1 && mList.isEmpty() ? View.VISIBLE : View.GONE);
        // Page 1 replaces mData with a new list and reattaches the adapter; later pages append to
        // the same list and only notify the adapter.
        if(curPage == 1){
            mData = new ArrayList<>();
            mData.addAll(mList);
            adapter.setmData(mData);
            rlv_alarm.setAdapter(adapter);
        }else{
            mData.addAll(mList);
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void setError(String msg) {
        // The "无数据" (no data) message is not toasted; any other message is shown.
        if(!msg.equals("无数据")){
            ComApplicaUtil.show(msg);
        }
        if(curPage == 1){
            rlv_alarm.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
        }else{
            // A failed later page steps curPage back, so if page 3 fails the counter returns to 2
            // and the next loadMore asks for page 3 again.
            curPage--;
        }
    }

    @Override
    public void onRefresh() {
        // Without a network, curPage is left unchanged and only a hint is shown.
        if(NetworkUtil.isNetworkConnected(getActivity())){
            curPage = 1;
            presenter.showData();
        }else{
            ComApplicaUtil.show("当前无网络,请检查网络环境后下拉刷新");
        }

    }

    @Override
    public void loadMore() {
        if(NetworkUtil.isNetworkConnected(getActivity())){
            // The page number is advanced before the request; setError steps it back if that page
            // fails.
            curPage++;
            presenter.showData();
        }else{
            ComApplicaUtil.show("当前无网络,请检查网络环境后重试");
        }
    }

    @Override
    public void setAlarmTypeError() {
        // Without categories the filter bar is hidden and the list loads unfiltered, since
        // alarm_type is still empty.
        rg.setVisibility(View.GONE);
        presenter.showData();
    }

    @Override
    public void showAlarmTypeData(List<Map<String, String>> mList) {
        // Prepends a "全部" entry with value "" so button 0 clears the filter, and fills labels up
        // to the ten buttons; three server categories, for example, give four labeled buttons and
        // dividers 0 to 2 shown.
        Map<String,String> map = new HashMap<>();
        map.put("name","全部");
        map.put("value","");
        List<Map<String,String>> n_list = new ArrayList<>();
        n_list.add(map);
        n_list.addAll(mList);
        for(int i=0;i<n_list.size()&&i<rbns.size();i++){
            rbns.get(i).setText(n_list.get(i).get("name"));
            if(n_list.size()>0&&i>0){
                views.get(i-1).setVisibility(View.VISIBLE);
            }
            rbns.get(i).setVisibility(View.VISIBLE);
        }
        rbns.get(0).setChecked(true);
        for(int i=0;i<rbns.size();i++){
            // Each listener captures its own index in finalI so the lambda reads the matching
            // entry of n_list; a click sets the filter and reloads page 1.
            int finalI = i;
            rbns.get(i).setOnClickListener(v -> {
                alarm_type = n_list.get(finalI).get("value");
                curPage = 1;
                presenter.showData();
            });
        }
        // The first list load starts here only when a network is present and the company code is
        // non-empty.
        if(NetworkUtil.isNetworkConnected(getActivity())){
            if(Cfs119Class.getInstance().getCi_companyCode() != null && !"".equals(Cfs119Class.getInstance().getCi_companyCode())){
                presenter.showData();
            }
        }else{
            ComApplicaUtil.show("当前无网络,请检查网络环境后下拉刷新");
        }
    }
    /**
     * Message 0 reloads from page 1 with the current filter. presenter is checked because a message
     * can arrive before initNew.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {
                case 0:
                    if(presenter != null){
                        curPage = 1;
                        presenter.showData();
                    }
                    break;
            }
        }
    };
}
