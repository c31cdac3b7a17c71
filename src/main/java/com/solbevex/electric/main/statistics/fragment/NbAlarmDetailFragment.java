/*
 * Shows the alarm summaries for a single monitor in one ListView. initNew stores the serialized
 * unit and the date range, node and date type taken from the fragment arguments. initData asks the
 * presenter for data. getParams_2 turns the stored values into a query map. showData binds the
 * list that comes back. The error and progress callbacks are left empty.
 */
package com.solbevex.electric.main.statistics.fragment;

import android.widget.ListView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.main.statistics.adapter.NBAlarmSummaryAdapter;
import com.solbevex.electric.main.statistics.entity.NBAlarmSummary;
import com.solbevex.electric.main.statistics.entity.NBNodeAlarmUnit;
import com.solbevex.electric.main.statistics.presenter.GetNBALarmSummaryPresenter;
import com.solbevex.electric.main.statistics.view.IGetNBAlarmSummaryView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class NbAlarmDetailFragment extends MyBaseFragment implements IGetNBAlarmSummaryView {

    @BindView(R.id.lv_nb_alarm)
    ListView lv_nb_alarm;

    private GetNBALarmSummaryPresenter presenter;
    private String startDate;
    private String endDate;
    private NBNodeAlarmUnit nb;
    private String node_id;
    private String date_type;
    private NBAlarmSummaryAdapter adapter;

    @Override
    protected void initNew() {
        presenter = new GetNBALarmSummaryPresenter(this);
        // getArguments() returns null when no Bundle was attached, so the fragment must be created
        // with its arguments set, or every read here throws.
        nb = (NBNodeAlarmUnit) getArguments().getSerializable("nb");
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        node_id = getArguments().getString("node_id");
        date_type = getArguments().getString("date_type");


    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void showData(List<NBAlarmSummary> mData) {
        // Each delivery builds a new adapter around the incoming list, which replaces whatever the
        // ListView showed before.
        adapter = new NBAlarmSummaryAdapter(getActivity(), mData);
        lv_nb_alarm.setAdapter(adapter);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_nb_alarm_detail;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    public Map<String, String> getParams_2() {
        // Keys are fixed strings; null values pass through as-is when an argument was not
        // supplied.
        Map<String, String> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        // nb is dereferenced here, so the "nb" argument must hold a unit whenever parameters are
        // requested.
        map.put("monitorid", nb.getMonitorID());
        map.put("node_id", node_id);
        map.put("date_type", date_type);
        return map;
    }
}
