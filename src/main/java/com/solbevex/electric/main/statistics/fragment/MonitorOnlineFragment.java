/*
 * Shows how the monitors of one unit type are spread over connection states, as a pie chart of
 * percentages with a list below it. The presenter reads each request from getParams and answers
 * through showProgress, hideProgress, setError and showData. Selecting a slice stores a state
 * filter and reloads, so the list narrows to that state. Clearing the selection empties the filter
 * and reloads everything. showData redraws the chart only when no filter is set, so a filtered
 * list still sits under the previous full breakdown. The presenter is created in initNew and is
 * then used by both initData and the chart listener.
 */
package com.solbevex.electric.main.statistics.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.widget.ListView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.chart.ChartUtil;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.geographic.entity.UserBaseInfo;
import com.solbevex.electric.main.node.activity.NodeListActivity;
import com.solbevex.electric.main.statistics.adapter.MonitorOnlineAdapter;
import com.solbevex.electric.main.statistics.entity.MonitorOnline;
import com.solbevex.electric.main.statistics.presenter.GetMonitorOnlineDataPresenter;
import com.solbevex.electric.main.statistics.view.IGetMonitorOnlineDataView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class MonitorOnlineFragment extends MyBaseFragment implements IGetMonitorOnlineDataView {

    @BindView(R.id.pie_online)
    PieChart pie_online;
    @BindView(R.id.lv_online)
    ListView lv_online;
    @BindView(R.id.fresh_online)
    SwipeRefreshLayout fresh_online;

    private GetMonitorOnlineDataPresenter presenter;
    private MonitorOnlineAdapter adapter;
    /**
     * Filter sent as the "state" parameter. It is empty for no filter; otherwise it holds the
     * value the chart listener picked from the selected slice's index.
     */
    private String state = "";
    private String type;

    private List<Map<String, Object>> maps = new ArrayList<>();

    /**
     * Rows of the last load. A list click uses its position directly as the index into this list
     * to find the MonitorOnline it opens.
     */
    private List<MonitorOnline> mData;
    /**
     * Sent as "all" and set once in initNew: "0" when the logged-in company type level is "运维单位",
     * otherwise "1".
     */
    private String all = "";

    /**
     * Percentages rounded to two decimals, as handed to the chart.
     */
    private float precent_connect, precent_unconnect, precent_unbusiness, precent_unopen;


    @Override
    protected void initNew() {
        // The arguments must carry "type", which is passed unchanged with every request.
        type = getArguments().getString("type");
        presenter = new GetMonitorOnlineDataPresenter(this);
        if (Cfs119Class.getInstance().getCi_companyTypeLevel().equals("运维单位")) {
            all = "0";
        } else {
            all = "1";
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_monitor_online;
    }

    @Override
    protected void initData() {
        presenter.showData();
    }


    @Override
    protected void initView() {
        ChartUtil.initPieChart(pie_online);
        fresh_online.setColorSchemeColors(getResources().getColor(R.color.fresh));
        // Pulling to refresh is turned off, so this layout only serves as the loading spinner for
        // showProgress and hideProgress.
        fresh_online.setEnabled(false);
        // A row opens NodeListActivity with a UserBaseInfo built from that row's id, address,
        // name, contact and date fields.
        lv_online.setOnItemClickListener((parent, view, position, id) -> {
            MonitorOnline online = mData.get(position);
            UserBaseInfo info = new UserBaseInfo();
            info.setUserautoid(online.getUserautoid());
            info.setAddress(online.getAddress());
            info.setShortName(online.getCompanySname());
            info.setContact(online.getContact());
            info.setContact_tel(online.getContact_tel());
            info.setSigndate(online.getSigndate());
            info.setEnddate(online.getEnddate());
            startActivity(new Intent(getActivity(), NodeListActivity.class).putExtra("info", info));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        pie_online.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A slice is matched by its index in the order 连接, 断开, 未到营业时间, 未开业 (its
                // value alone cannot tell two equal slices apart).
                float x = h.getX();
                if (x == 0) {
                    state = "0";
                } else if (x == 1) {
                    state = "1";
                } else if (x == 2) {
                    // Slices 2 and 3 are sent as the same strings that showData counts against,
                    // while slices 0 and 1 send codes; "0" is also the state showData counts as
                    // connected.
                    state = "未到营业时间";
                } else {
                    state = "未开业";
                }
                presenter.showData();
            }

            @Override
            public void onNothingSelected() {
                state = "";
                presenter.showData();
            }
        });
    }


    @Override
    public void showProgress() {
        // Starting the spinner is posted to the view's queue, while hideProgress stops it
        // directly.
        fresh_online.post(() -> fresh_online.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh_online.setRefreshing(false);
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, String> getParams() {
        // Built fresh for each request, so the current state filter is what gets sent.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("state", state);
        map.put("all", all);
        return map;
    }

    @Override
    public void showData(List<MonitorOnline> data) {
        // A new adapter is made for each load and given the whole result, so the list shows
        // exactly the returned rows.
        adapter = new MonitorOnlineAdapter(getActivity());
        MonitorOnlineFragment.this.mData = data;
        for (MonitorOnline online : data) {
            // Rows without a state are only logged here; they still appear in the list and count
            // towards the 断开 slice.
            if (online.getState() == null) {
                Log.i("在线", online.getMonitorname() + " " + online.getMonitorid());
            }
        }
        adapter.setmData(mData);
        lv_online.setAdapter(adapter);
        // Chart data is rebuilt only on an unfiltered load; while a filter is set, the pie keeps
        // the breakdown from the last unfiltered load.
        if (state.equals("") || state == null) {
            maps = new ArrayList<>();
            int connect = 0;
            int business = 0;
            int open = 0;
            for (MonitorOnline online : data) {
                if ("0".equals(online.getState())) {
                    connect++;
                } else if ("未到营业时间".equals(online.getState())) {
                    business++;
                } else if ("未开业".equals(online.getState())) {
                    open++;
                }
            }
            // Rounds a percentage to two decimals: the ratio is scaled by 10000, rounded to an
            // int, then divided by 100 as a float. For example, 1 of 3 gives 3333.33, which rounds
            // to 3333 and becomes 33.33.
            precent_connect = (float) Math.round(connect * 1f / data.size() * 100 * 100) / 100;
            // Everything neither connected, "未到营业时间" nor "未开业": unrecognised or null states
            // land here too.
            precent_unconnect = (float) Math.round((data.size() - connect - business - open) * 1f / data.size() * 100 * 100) / 100;
            precent_unbusiness = (float) Math.round(business * 1f / data.size() * 100 * 100) / 100;
            precent_unopen = (float) Math.round(open * 1f / data.size() * 100 * 100) / 100;
            Map<String, Object> map2 = new HashMap<>();
            map2.put("name", "断开");
            map2.put("precent", precent_unconnect);
            map2.put("color", getResources().getColor(R.color.red_dark));
            // The 断开 count is the remainder. For example, 10 rows with 6 connected, 1 "未到营业时间" and
            // 1 "未开业" give 2.
            map2.put("num", (data.size() - connect - business - open));
            map2.put("type", "online");

            Map<String, Object> map = new HashMap<>();
            map.put("name", "连接");
            map.put("precent", precent_connect);
            map.put("color", getResources().getColor(R.color.green));
            map.put("num", (connect));
            map.put("type", "online");

            Map<String, Object> map3 = new HashMap<>();
            map3.put("name", "未到营业时间");
            map3.put("precent", precent_unbusiness);
            map3.put("color", getResources().getColor(R.color.result_point_color));
            map3.put("num", (business));
            map3.put("type", "online");

            Map<String, Object> map4 = new HashMap<>();
            map4.put("name", "未开业");
            map4.put("precent", precent_unopen);
            map4.put("color", getResources().getColor(R.color.orange));
            map4.put("num", (open));
            map4.put("type", "online");
            // Slices are added as 连接, 断开, 未到营业时间, 未开业, and the chart listener maps indexes 0 to 3
            // back in this same order, so the two must change together.
            maps.add(map);
            maps.add(map2);
            maps.add(map3);
            maps.add(map4);
            ChartUtil.getPieChartData(maps, pie_online);
        }
    }

}
