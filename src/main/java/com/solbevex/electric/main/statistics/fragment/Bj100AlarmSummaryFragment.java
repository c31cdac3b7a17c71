/*
 * Loads and lists alarm summary rows for one monitored unit. initNew reads the unit ("nb"),
 * startDate, endDate, node_id and date_type from the fragment arguments. initData asks the
 * presenter for data; it takes the request values from getBJ100AlarmSummaryParams and hands rows
 * back to showBJ100AlarmSummaryData.
 */
package com.solbevex.electric.main.statistics.fragment;

import android.widget.ListView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.main.statistics.adapter.BJ100AlarmSummaryAdapter;
import com.solbevex.electric.main.statistics.entity.BJ100AlarmSummary;
import com.solbevex.electric.main.statistics.entity.BJ100DefenceAlarmUnit;
import com.solbevex.electric.main.statistics.presenter.GetBJ100AlarmSummaryPresenter;
import com.solbevex.electric.main.statistics.view.IGetBJ100AlarmSummaryView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Bj100AlarmSummaryFragment extends MyBaseFragment implements IGetBJ100AlarmSummaryView {
    private BJ100DefenceAlarmUnit nb;
    private String startDate;
    private String endDate;
    private String node_id;
    private String date_type;
    private GetBJ100AlarmSummaryPresenter presenter;
    ListView lv_bj100_alarm;
    private BJ100AlarmSummaryAdapter adapter;

    @Override
    protected void initView() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_bj100_alarm_summary;
    }

    @Override
    protected void initNew() {
        presenter = new GetBJ100AlarmSummaryPresenter(this);
        // The arguments must be set and hold a BJ100DefenceAlarmUnit under "nb". A missing string
        // key leaves its field null.
        nb = (BJ100DefenceAlarmUnit) getArguments().getSerializable("nb");
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        node_id = getArguments().getString("node_id");
        date_type = getArguments().getString("date_type");

    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    /**
     * A failure shows nothing and leaves the list as it was.
     */
    @Override
    public void setBJ100AlarmSummaryError(String error) {

    }

    @Override
    public Map<String, String> getBJ100AlarmSummaryParams() {
        // Every value comes from the arguments, and a null field is stored as a null value, which
        // HashMap allows. The unit's monitor ID goes under the lowercase key "monitorid".
        Map<String, String> parms = new HashMap<>();
        parms.put("startDate", startDate);
        parms.put("endDate", endDate);
        parms.put("monitorid", nb.getMonitorID());
        parms.put("node_id", node_id);
        parms.put("date_type", date_type);
        return parms;
    }

    @Override
    public void showBJ100AlarmSummaryData(List<BJ100AlarmSummary> datas) {
        // Each result builds a new adapter, so a second result replaces the rows rather than
        // adding to them.
        adapter = new BJ100AlarmSummaryAdapter(getActivity(), datas);
        lv_bj100_alarm.setAdapter(adapter);
    }
}
