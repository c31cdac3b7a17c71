/*
 * Detail screen for one node received as a Node extra. It shows the node's current value, bounds,
 * id and description, and fills a line chart from the history that GetHisDataPresenter loads, both
 * at startup and on each swipe refresh. A long press on the value asks ResettingNodePresenter to
 * reset the node, with a blocking dialog while it runs. A successful reset sets RESULT_OK, which
 * MonitorNodeInfoActivity uses to reload its node list. Both presenters build their requests from
 * the node's monitor id and node id.
 */
package com.solbevex.electric.main.node.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.chart.ChartUtil;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.node.entity.Node;
import com.solbevex.electric.main.node.presenter.GetHisDataPresenter;
import com.solbevex.electric.main.node.presenter.ResettingNodePresenter;
import com.solbevex.electric.main.node.view.IGetHisDataView;
import com.solbevex.electric.main.node.view.IResettingNodeView;
import com.solbevex.electric.view.DialogUtil2;
import com.github.mikephil.charting.charts.LineChart;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeInfoActivity extends MyBaseActivity implements IGetHisDataView, IResettingNodeView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_current_value)
    TextView tv_current_value;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
    /**
     * Indices follow the listed ids: 0 lower bound, 1 upper bound, 2 node id, 3 description, 4
     * time of the latest point.
     */
    @BindViews({R.id.tv_low, R.id.tv_high, R.id.tv_id, R.id.tv_des, R.id.tv_time})
    List<TextView> values;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private Node node;

    private GetHisDataPresenter presenter;
    private ResettingNodePresenter rPresenter;
    private DialogUtil2 dialog;

    @Override
    protected void initNew() {
        // Required: every later setup step and both parameter maps read this node, so a missing
        // extra makes them throw.
        node = (Node) getIntent().getSerializableExtra("node");
        presenter = new GetHisDataPresenter(this);
        rPresenter = new ResettingNodePresenter(this);
    }

    @Override
    protected void initData() {

        // With no current value the chart is hidden and no history is requested at startup, though
        // a swipe refresh still calls the presenter later.
        if (node.getCurrentValue() == null || "".equals(node.getCurrentValue())) {
            line_chart.setVisibility(View.GONE);
        } else {
            presenter.showData();
        }
    }

    @Override
    protected void initView() {

        fresh.setColorSchemeResources(R.color.fresh);
        fresh.setEnabled(true);
        fresh.setOnRefreshListener(this);
        ChartUtil.initLineChart(line_chart, "模拟量折线图");
        // The font is loaded from the app's assets and applied only to the current-value text.
        Typeface tf = Typeface.createFromAsset(getAssets(), "yejing.ttf");
        // The unit is stored back with spaces removed so the labels below and the chart points in
        // showData all use the same form, e.g. " k W" becomes "kW". A null unit makes this line
        // throw.
        String  unit = node.getUnit().replaceAll(" ", "");// 去掉单位中的空格
        node.setUnit(unit);
        tv_title.setText(node.getNode_name());
        tv_current_value.setText(node.getCurrentValue());
        tv_current_value.setTypeface(tf);
        tv_unit.setText(node.getUnit());
        // Each bound is joined directly with the unit, e.g. a lower bound "10" and unit "A" show
        // as "10A".
        values.get(0).setText(node.getLowerBound() + node.getUnit());
        values.get(1).setText(node.getUpperBound() + node.getUnit());
        values.get(2).setText(node.getNode_id());
        values.get(3).setText(node.getNode_info());

        // Hidden, so the settings handler registered in initListener cannot be reached from this
        // screen.
        iv_setting.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

        // 返回
        iv_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // 重置
        tv_current_value.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so no ordinary click handling follows it.
            rPresenter.reset();
            return true;
        });

        // 设置
        iv_setting.setOnClickListener(v -> {
            Intent intent = new Intent(NodeInfoActivity.this, NodeSettingActivity.class)
                    .putExtra("node", node);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_type;
    }
    //跳转显示节点图片
    @Override
    public void doAction() {
        super.doAction();
        // Passes the node's marker coordinates and picture name so the picture screen can show
        // where the node sits.
        Intent intent = new Intent(NodeInfoActivity.this, NodePicActivity.class)
                .putExtra("mark_x", node.getMark_x())
                .putExtra("mark_y", node.getMark_y())
                .putExtra("file", node.getPic_name());
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void showProgress() {
        fresh.post(() -> fresh.setRefreshing(true));
        // The chart stays hidden while a load runs and is shown again only when showData receives
        // at least one point.
        line_chart.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // The null check guards a call made after the bound views were cleared.
        if (fresh != null) {
            fresh.post(() -> fresh.setRefreshing(false));
        }
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        // The history request is keyed by the node id as "chaID" and the monitor id as "monid".
        map.put("chaID", node.getNode_id());
        map.put("monid", node.getMonitorid());
        return map;
    }

    @Override
    public void setError(String s) {
        ComApplicaUtil.show(s);
    }

    @Override
    public void showData(List<Map<String, Object>> mData) {
        // An empty result shows the no-data label, hides the chart, and leaves the current value
        // and time as they were.
        if (mData.size() > 0) {
            line_chart.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
            // Every point gets the node's unit and name before charting, so ChartUtil can label
            // values without access to the node.
            for(Map<String,Object>map:mData){
                map.put("unit", node.getUnit());
                map.put("desc", node.getNode_name());
            }
            ChartUtil.setLineChartData(mData, line_chart, this);
            // The final entry supplies the displayed current value and time; a null "val" or
            // "time" there throws on toString.
            tv_current_value.setText(mData.get(mData.size() - 1).get("val").toString());
            values.get(4).setText(mData.get(mData.size() - 1).get("time").toString());
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            line_chart.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResettingProgress() {
        // A new dialog is created on each reset and the field points to the latest one, which is
        // the one hideResettingProgress dismisses.
        dialog = new DialogUtil2(this);
        dialog.show("正在重置..");
    }

    @Override
    public void hideResettingProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getResettingParams() {
        Map<String, Object> map = new HashMap<>();
        // The reset request uses the keys "monitorid" and "node_id", unlike the history request's
        // "monid" and "chaID".
        map.put("monitorid", node.getMonitorid());
        map.put("node_id", node.getNode_id());
        return map;
    }

    @Override
    public void resettingSuccess(String s) {
        ComApplicaUtil.show("重置成功");
        // The node's state is changed only in this activity's copy of the node, which came from
        // the intent.
        node.setCurrentState("正常");
        // RESULT_OK makes MonitorNodeInfoActivity reload its list when this screen closes, since
        // it opened this one with request code 1.
        setResult(RESULT_OK);

    }

    @Override
    public void setResettingError(String s) {
        ComApplicaUtil.show(s);
    }

    @Override
    public void onRefresh() {
        presenter.showData();
    }

}
