/*
 * Shows a paged list of one monitor's unprocessed alarm records, with pull-to-refresh and
 * load-more. The presenter reads its request from getParams and answers through showData, setError
 * and hideProgress. curPage is the state that ties these together: it is reset to 1 on refresh or
 * on an OK result from the detail screen, and raised on load-more. Each page replaces or extends
 * mData, which backs the adapter. Tapping a row opens the alarm detail screen for a result.
 */
package com.solbevex.electric.main.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.activity.NewAlarmInfoActivity;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.home.adapter.MonitorAlarmAdapter;
import com.solbevex.electric.main.home.entity.MonitorInfo;
import com.solbevex.electric.main.home.presenter.GetMonitorAlarmPresenter;
import com.solbevex.electric.main.home.view.IGetMonitorAlarmView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监测设备未处理报警信息
 */
public class MonitorAlarmFragment extends MyBaseFragment implements IGetMonitorAlarmView {
    RecyclerView rv;
    XRefreshView fresh;
    private GetMonitorAlarmPresenter presenter;
    private MonitorAlarmAdapter adapter;

    /**
     * One-based page number sent with each request. An error on a later page steps it back, so the
     * same page is asked for again next time.
     */
    private int curPage = 1;
    private MonitorInfo info;
    private ImageView iv_icon;
    private TextView tv_desc;
    private List<AlarmInfo> mData;

    @Override
    protected void initNew() {
        adapter = new MonitorAlarmAdapter(getActivity());
        presenter = new GetMonitorAlarmPresenter(this);
        // The monitor comes from the "info" argument; getParams reads its monitorid on every
        // request.
        info = (MonitorInfo) getArguments().getSerializable("info");
    }


    @Override
    protected int getlayoutId() {
        return R.layout.fragment_monitor_alarm;
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fresh.setPullLoadEnable(true);
        fresh.setPullRefreshEnable(true);
        // The empty view is inflated once, and its text and icon views are kept so that showData
        // and setError can switch it between the no-data and network-error messages.
        View empty_view = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty, null);
        tv_desc = ((TextView) empty_view.findViewById(R.id.tv_desc));
        iv_icon = ((ImageView) empty_view.findViewById(R.id.iv_icon));
        fresh.setEmptyView(empty_view);
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example: with two pages shown, curPage goes from 2 to 3 and page 3 is requested.
                // If that request fails, setError sets it back to 2.
                curPage++;
                presenter.showData();

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh() {

            }
        });
    }

    @Override
    public void showProgress() {
    }

    /**
     * Stops whichever of the pull-down refresh and the load-more is running, so the same callback
     * ends both kinds of request.
     */
    @Override
    public void hideProgress() {
        if (fresh.mPullRefreshing)
            fresh.stopRefresh();
        if (fresh.mPullLoading)
            fresh.stopLoadMore();
    }

    @Override
    public void showData(List<AlarmInfo> alarms) {
        // Only an empty first page shows the no-data view. An empty later page falls through to
        // the list branch, where it adds no rows.
        if (curPage == 1 && alarms.size() == 0) {
            tv_desc.setText("此设备无未处理信息");
            iv_icon.setImageResource(R.drawable.no_data);
            fresh.enableEmptyView(true);
        } else {
            fresh.enableEmptyView(false);
            // Page 1, or any page when no list exists yet, replaces the list. The adapter is set
            // again on page 1 or when none is set. Later pages are appended and only notify the adapter.
            if (curPage == 1 || mData == null)
                mData = alarms;
            else
                mData.addAll(alarms);
            adapter.setmData(mData);
            if (curPage == 1 || rv.getAdapter() == null)
                rv.setAdapter(adapter);
            else
                adapter.notifyDataSetChanged();
            // The click listener is set again on each result. It reads the row from the adapter at
            // tap time, so appended rows are covered.
            adapter.setOnItemClickListener(position -> {
                AlarmInfo alarm = (AlarmInfo) adapter.getObject(position);
                // The alarm's sn is stored under key "sn" through ShareData before the detail
                // screen opens with the alarm and type "tmp". Request code 1 goes through the host
                // activity.
                ShareData.setShareStringData("sn", alarm.getAlarm_sn());
                getActivity().startActivityForResult(new Intent(getActivity(), NewAlarmInfoActivity.class)
                        .putExtra("alarm", alarm)
                        .putExtra("type", "tmp"), 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        }
    }


    @Override
    public void setError(String msg) {
        // Page 1 is never decremented, so curPage stays at least 1.
        if (curPage > 1)
            curPage--;
        tv_desc.setText("网络异常,请刷新重试");
        iv_icon.setImageResource(R.drawable.net_error);
        fresh.enableEmptyView(true);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        map.put("userPwd", Cfs119Class.getInstance().getUi_userPwd());
        map.put("monitorid", info.getMonitorid());
        // Both numbers go as strings. With curPage 3 and pageSize 10, the request asks for the
        // third page of ten.
        map.put("curPage", curPage + "");
        map.put("pageSize", "10");
        return map;
    }

    /**
     * On RESULT_OK, resets curPage to 1 and reloads the first page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            curPage = 1;
            presenter.showData();
        }
    }
}
