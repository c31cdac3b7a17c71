/*
 * Lists the alarm summary rows of one unit passed in the launching intent. initNew reads the unit
 * and builds the presenter, initView titles the screen with the unit's short name, and initData
 * asks the presenter for data. The view-interface methods supply the request map and take the
 * progress, error and row callbacks.
 */
package com.solbevex.electric.main.statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.statistics.adapter.NBAlarmSummaryAdapter;
import com.solbevex.electric.main.statistics.entity.NBAlarmSummary;
import com.solbevex.electric.main.statistics.entity.NBAlarmUnit;
import com.solbevex.electric.main.statistics.presenter.GetNBALarmSummaryPresenter;
import com.solbevex.electric.main.statistics.view.IGetNBAlarmSummaryView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NBAlarmSummaryActivity extends MyBaseActivity implements IGetNBAlarmSummaryView {
    private NBAlarmUnit unit;
    ImageView iv_back;
    TextView tv_title;
    ListView lv_nb_alarm;
    SwipeRefreshLayout fresh_nb;
    private NBAlarmSummaryAdapter adapter;
    private GetNBALarmSummaryPresenter presenter;

    @Override
    protected void initNew() {
        // The "unit" extra must be present, since initView and getParams_2 use unit without a null
        // check.
        unit = (NBAlarmUnit) getIntent().getSerializableExtra("unit");
        presenter = new GetNBALarmSummaryPresenter(this);
    }

    @Override
    protected void initView() {
        tv_title.setText(unit.getShortName());
        // The swipe gesture is off, so the layout only shows the refresh spinner driven by
        // showProgress and hideProgress.
        fresh_nb.setEnabled(false);
        fresh_nb.setColorSchemeResources(R.color.fresh);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(v -> {
            finish();
            // Closing also plays the push_right animation pair.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String,String> map = new HashMap<>();
        map.put("monitorid",unit.getMonitorID());
        // Asks for all dates for the unit's monitor id.
        map.put("date_type","all");
        return map;
    }

    @Override
    public void showProgress() {
        // Posting defers the call until the view handles its queued messages.
        fresh_nb.post(() -> fresh_nb.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh_nb.setRefreshing(false);
    }

    @Override
    public void setError(String message) {
        ComApplicaUtil.show(message);
    }

    @Override
    public void showData(List<NBAlarmSummary> list) {
        // Each result replaces the adapter with a new one over the given list.
        adapter = new NBAlarmSummaryAdapter(this,list);
        lv_nb_alarm.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nbalarm_summary;
    }
}
