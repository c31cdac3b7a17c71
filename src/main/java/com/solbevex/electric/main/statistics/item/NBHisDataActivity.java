/*
 * Shows a line chart of one channel's history for one monitor. The Intent extras name the monitor
 * and the channel. `getParams_2` turns them into the request parameters for the presenter. The
 * result arrives in `showData`, which shows either the chart or a no-data message. The reset
 * button repeats the same request.
 */
package com.solbevex.electric.main.statistics.item;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.chart.ChartUtil;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.node.presenter.GetHisDataPresenter;
import com.solbevex.electric.main.node.view.IGetHisDataView;
import com.solbevex.electric.view.DialogUtil2;
import com.github.mikephil.charting.charts.LineChart;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NBHisDataActivity extends MyBaseActivity implements IGetHisDataView {
    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_reset_his_data)
    Button btn_reset_his_data;
    private GetHisDataPresenter presenter;
    /**
     * Read from the Intent. If an extra is missing, its field is null, and the title text then
     * contains "null".
     */
    private String monitorid, shortName;
    private String channelid;
    private String channelname;
    private DialogUtil2 dialog;

    @Override
    protected void initNew() {
        presenter = new GetHisDataPresenter(this);
        monitorid = getIntent().getStringExtra("monitorid");
        shortName = getIntent().getStringExtra("shortName");
        channelid = getIntent().getStringExtra("channelid");
        channelname = getIntent().getStringExtra("channelname");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        tv_title.setText(shortName + "" + channelname + "模拟量");

        // The chart is configured once, before any data is loaded.
        ChartUtil.initLineChart(line_chart, "模拟量折线图");

    }


    @Override
    protected void initListener() {
        iv_back.setOnClickListener((v) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Repeats the load with the same monitor and channel parameters.
        btn_reset_his_data.setOnClickListener((v) -> {
            presenter.showData();

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nbhis_data;
    }


    @Override
    public void showProgress() {
        // A new dialog is created on each show, and `hideProgress` dismisses the latest one.
        dialog = new DialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getParams_2() {
        // The channel ID goes under "chaID" and the monitor ID under "monid".
        Map<String, Object> params = new HashMap<>();
        params.put("chaID", channelid);
        params.put("monid", monitorid);

        return params;
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<Map<String, Object>> data) {
        // A non-empty list is drawn and hides the message. An empty list, size 0, shows the
        // message and hides the chart.
        if (data.size() > 0) {
            line_chart.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
            ChartUtil.setLineChartData(data, line_chart, NBHisDataActivity.this);

        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            line_chart.setVisibility(View.GONE);
        }
    }
}
