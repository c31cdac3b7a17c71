/*
 * Shows alarm analysis for one date range as line charts inside a parent AnalysisFragment. The
 * fragment reads startDate, endDate and date from its arguments and asks GetAnalysisDataPresenter
 * for data, supplying the query through getParams. The resulting AlarmAnalysis list arrives in
 * showData, where the singleton's company type picks one of three layouts: three single-series
 * charts, two single-series charts, or one chart with five series. All six charts read x-axis text
 * from the shared labels list. The left and right arrow images forward clicks to the parent's
 * handler as messages 0 and 1.
 */
package com.solbevex.electric.main.Analysis.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.chart.CustomXValueFormatter;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.Analysis.AnalysisFragment;
import com.solbevex.electric.main.Analysis.entity.AlarmAnalysis;
import com.solbevex.electric.main.Analysis.presenter.GetAnalysisDataPresenter;
import com.solbevex.electric.main.Analysis.view.IGetAnalysisDataView;
import com.solbevex.electric.view.DialogUtil2;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalysisItemFragment extends MyBaseFragment implements IGetAnalysisDataView {
    /**
     * These package-private view fields are assigned by AnalysisItemFragment_ViewBinding, so they
     * are null before binding and again after unbind.
     */
    TextView tv_date;
    LineChart line;
    LinearLayout ll_xw;
    LinearLayout ll_electric;
    LinearLayout ll_smoke;
    List<ImageView> ivlist;
    List<LineChart> lines;
    List<LineChart> lines_smoke;
    private String startDate;
    private String endDate;
    private String date;
    /**
     * Shared x-axis text for every chart: initLineChart passes this same list to each
     * CustomXValueFormatter, and both data setters only ever append to it, so indices 0 to n-1
     * hold the dates of the first series drawn in this fragment.
     */
    private List<String> labels = new ArrayList<>();
    private DialogUtil2 dialog;
    private GetAnalysisDataPresenter presenter;
    private AnalysisFragment analysisFragment;
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Parallel to circle_colors and indexed by the d argument of setLineChartsData. Both arrays
     * hold color resource ids that are resolved through getResources().getColor, so d must be 0 to
     * 4.
     */
    private int[] colors = new int[]{R.color.holo_orange_light, R.color.chart_line, R.color.red_light, R.color.colorPrimary, R.color.fresh_tran};
    private int[] circle_colors = new int[]{R.color.orange, R.color.chart_point, R.color.red, R.color.colorPrimaryDark, R.color.fresh_dark};

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_analysis_item;
    }

    public String getStartDate() {
        return startDate;
    }

    @Override
    protected void initNew() {
        // The parent must be an AnalysisFragment or this cast throws ClassCastException; the arrow
        // click listeners use this reference later.
        analysisFragment = (AnalysisFragment) getParentFragment();
        // Arguments must be set before this runs; absent keys leave the dates null, and getParams
        // then sends those nulls on.
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        date = getArguments().getString("date");
        presenter = new GetAnalysisDataPresenter(this);
    }

    @Override
    protected void initData() {
        this.presenter.showData();
    }

    @Override
    protected void initView() {
        // Needs the views bound and date read by initNew first; otherwise these calls hit null
        // fields.
        tv_date.setText(date);
        initLineChart(line, "");
        // Every chart gets the same styling, including a right axis that both data setters disable
        // later.
        for (LineChart l : lines) {
            initLineChart(l, "");
        }
        for (LineChart l : lines_smoke) {
            initLineChart(l, "");
        }
        // Only the message number is forwarded; what 0 and 1 do is decided by the parent's
        // handler.
        ivlist.get(0).setOnClickListener(view -> analysisFragment.handler.sendEmptyMessage(0));
        ivlist.get(1).setOnClickListener(view -> analysisFragment.handler.sendEmptyMessage(1));
    }

    @Override
    public void showProgress() {
        // A new dialog is made on every call and only the latest one is kept, so hideProgress
        // needs a preceding showProgress and dismisses only that latest dialog.
        dialog = new DialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, String> getParams() {
        // The keys must match the startDate and endDate names that GetAnalysisDataBiz reads.
        Map<String, String> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        return map;
    }

    @Override
    public void showData(List<AlarmAnalysis> data) {
        // The company type string picks the layout. A value matching none of the three cases
        // leaves every layout and chart as it was, and a null type throws NullPointerException
        // from the string switch.
        switch (app.getCi_companyType()) {
            case "智慧用电":
                this.ll_xw.setVisibility(View.GONE);
                ll_electric.setVisibility(View.VISIBLE);
                ll_smoke.setVisibility(View.GONE);
                List<Map<String, Object>> yylist = new ArrayList<>();
                List<Map<String, Object>> ywlist = new ArrayList<>();
                List<Map<String, Object>> dllist = new ArrayList<>();
                // Each row adds one point to every list, all under the same date, so the lists
                // stay equal in length and order.
                for (AlarmAnalysis model : data) {
                    Map<String, Object> yymap = new HashMap<>();
                    yymap.put("date", model.getDate());
                    yymap.put("num", model.getLd_num());
                    yylist.add(yymap);
                    Map<String, Object> ywmap = new HashMap<>();
                    ywmap.put("date", model.getDate());
                    ywmap.put("num", model.getWd_num());
                    ywlist.add(ywmap);
                    Map<String, Object> dlmap = new HashMap<>();
                    dlmap.put("date", model.getDate());
                    dlmap.put("num", model.getDl_num());
                    dllist.add(dlmap);
                }
                // d selects both the chart in lines and the color pair. With n rows, these three
                // calls append 3n entries to labels.
                setLineChartsData(yylist, lines.get(0), getActivity(), 0);
                setLineChartsData(ywlist, lines.get(1), getActivity(), 1);
                setLineChartsData(dllist, lines.get(2), getActivity(), 2);
                break;
            case "独立烟感":
                this.ll_xw.setVisibility(View.GONE);
                ll_electric.setVisibility(View.GONE);
                ll_smoke.setVisibility(View.VISIBLE);
                List<Map<String, Object>> yglist = new ArrayList<>();
                List<Map<String, Object>> bjlist = new ArrayList<>();
                for (AlarmAnalysis model : data) {
                    Map<String, Object> ygmap = new HashMap<>();
                    ygmap.put("date", model.getDate());
                    ygmap.put("num", model.getAlarm_num());
                    yglist.add(ygmap);
                    Map<String, Object> bjmap = new HashMap<>();
                    bjmap.put("date", model.getDate());
                    bjmap.put("num", model.getFault_num());
                    bjlist.add(bjmap);
                }
                setLineChartsData(yglist, lines_smoke.get(0), getActivity(), 0);
                setLineChartsData(bjlist, lines_smoke.get(1), getActivity(), 1);
                break;
            case "小微":
                this.ll_xw.setVisibility(View.VISIBLE);
                ll_electric.setVisibility(View.GONE);
                ll_smoke.setVisibility(View.GONE);
                // Unlike the other two branches, an empty list draws nothing here, and the chart
                // keeps whatever data it already had.
                if (data.size() > 0) {
                    setLineChartData(data, line, getActivity());
                }
                break;
        }

    }

    /**
     * Applies a shared look and interaction setup to a chart. Touch, drag, scale and pinch zoom
     * are turned on, and x labels sit at the bottom with their text taken from labels. The left
     * axis is floored at 0 and the right axis at 90, with a horizontal square-form legend at the
     * bottom left. The title becomes the description text, and every caller here passes an empty
     * string.
     */
    public void initLineChart(LineChart line, String title) {
        //创建描述信息
        Description description = new Description();
        description.setText(title);
        line.setDescription(description);
        //设置图表的背景颜色
        line.setGridBackgroundColor(Color.rgb(255, 255, 255));

        // enable touch gestures
        line.setTouchEnabled(true);

        // enable scaling and dragging
        line.setDragEnabled(true);
        line.setScaleEnabled(true);
        //设置双指缩放
        line.setPinchZoom(true);

        // 设置X轴样式
        XAxis xAxis = line.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置X轴字体大小
        xAxis.setTextSize(10f);
        xAxis.setValueFormatter(new CustomXValueFormatter(labels));
        YAxis leftAxis = line.getAxisLeft();
        //设置轴线上字体显示的位置
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置轴线上字体的大小
        leftAxis.setTextSize(10f);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setStartAtZero(false);

        // 右侧y轴
        YAxis rightAxis = line.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setTextSize(10f);
        rightAxis.setAxisMinValue(90f);
        rightAxis.setStartAtZero(false);

        //获取图例
        Legend l = line.getLegend();
        //设置让图例显示在图表的底部
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //设置让图例显示水平显示
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //设置图例是否取消在图内
        l.setDrawInside(false);
        //设置图例显示的方向
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        //设置图例的形状（正方形、圆形、）
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);
        l.setWordWrapEnabled(true);
    }

    //设置单条折线的数据（智慧用电、独立烟感）
    public void setLineChartsData(List<Map<String, Object>> data, LineChart line, Context context, int d) {
        // Each map must hold a non-null "date" and a "num" whose string form parses as a float.
        // Point i uses x = i and y = num and keeps the map as its entry data. For example, maps
        // {date d1, num 3} and {date d2, num 5} give points (0, 3.0) and (1, 5.0) and append d1
        // and d2 to labels.
        List<Entry> yyvalues = new ArrayList<Entry>();
        for (int i = 0; i < data.size(); i++) {
            labels.add(data.get(i).get("date").toString());
            // Concatenating with an empty string turns the boxed count into text before parsing,
            // so 7 becomes "7" and then 7.0f; a non-numeric num throws NumberFormatException.
            yyvalues.add(new Entry(i, Float.parseFloat("" + data.get(i).get("num")), data.get(i)));
        }
        // The empty label leaves this single series unnamed in the legend.
        LineDataSet yyset = new LineDataSet(yyvalues, "");
        yyset.setAxisDependency(YAxis.AxisDependency.LEFT);
        yyset.setColor(context.getResources().getColor(colors[d]));
        yyset.setCircleColor(context.getResources().getColor(circle_colors[d]));
        yyset.setLineWidth(2f);
        yyset.setCircleRadius(2f);
        //是否填充颜色
        yyset.setDrawFilled(false);
        yyset.setFillAlpha(0);
        //填充的颜色
        yyset.setFillColor(0);
        // 设置highlight点的颜色
        yyset.setHighLightColor(Color.rgb(244, 117, 117));
        yyset.setDrawCircleHole(false);
        yyset.setDrawCircles(true);
        yyset.setDrawFilled(true);
        LineData lineData = new LineData(yyset);
        //设置右侧的数据不显示
        YAxis axisRight = line.getAxisRight();
        // The data set depends only on the left axis, so the right axis styled in initLineChart is
        // hidden here.
        axisRight.setEnabled(false);
        line.setData(lineData);
        // Clearing highlights drops any selection tied to the previous data before the chart
        // redraws and animates its y values over 500 ms.
        line.highlightValues(null);
        line.invalidate();
        line.animateY(500, Easing.EasingOption.EaseInOutQuad);//设置动画
    }

    //设置小微的数据
    public void setLineChartData(List<AlarmAnalysis> data, LineChart line, Context context) {
        // Draws five series on one chart, all against the left axis, with x set to the row index.
        // The caller skips an empty list. The color pairs below follow the same order as colors
        // and circle_colors.
        List<Entry> dianvalues = new ArrayList<Entry>();
        List<Entry> rqvalues = new ArrayList<Entry>();
        List<Entry> gyvalues = new ArrayList<Entry>();
        List<Entry> yyvalues = new ArrayList<Entry>();
        List<Entry> ywvalues = new ArrayList<Entry>();
        for (int i = 0; i < data.size(); i++) {
            // Dates are appended rather than replaced, so a second call adds another run of n
            // labels after the first.
            labels.add(data.get(i).getDate());
            dianvalues.add(new Entry(i, Float.parseFloat("" + data.get(i).getDian_num()), data.get(i)));
            rqvalues.add(new Entry(i, Float.parseFloat("" + data.get(i).getRq_num()), data.get(i)));
            gyvalues.add(new Entry(i, Float.parseFloat("" + data.get(i).getGy_num()), data.get(i)));
            yyvalues.add(new Entry(i, Float.parseFloat("" + data.get(i).getYy_num()), data.get(i)));
            ywvalues.add(new Entry(i, Float.parseFloat("" + data.get(i).getYw_num()), data.get(i)));
        }

        LineDataSet dianset = new LineDataSet(dianvalues, "用电");
        LineDataSet rqset = new LineDataSet(rqvalues, "燃气");
        LineDataSet gyset = new LineDataSet(gyvalues, "感烟");
        LineDataSet yyset = new LineDataSet(yyvalues, "液压");
        LineDataSet ywset = new LineDataSet(ywvalues, "液位");

        dianset.setAxisDependency(YAxis.AxisDependency.LEFT);
        dianset.setColor(context.getResources().getColor(R.color.holo_orange_light));
        dianset.setCircleColor(context.getResources().getColor(R.color.orange));
        dianset.setLineWidth(2f);
        dianset.setCircleRadius(2f);
        //是否填充颜色
        dianset.setDrawFilled(false);
        dianset.setFillAlpha(0);
        //填充的颜色
        dianset.setFillColor(0);
        // 设置highlight点的颜色
        dianset.setHighLightColor(Color.rgb(244, 117, 117));
        dianset.setDrawCircleHole(false);
        dianset.setDrawCircles(true);
        dianset.setDrawFilled(true);

        rqset.setAxisDependency(YAxis.AxisDependency.LEFT);
        rqset.setColor(context.getResources().getColor(R.color.chart_line));
        rqset.setCircleColor(context.getResources().getColor(R.color.chart_point));
        rqset.setLineWidth(2f);
        rqset.setCircleRadius(2f);
        // 设置highlight点的颜色
        rqset.setHighLightColor(Color.rgb(244, 117, 117));
        rqset.setDrawCircleHole(false);
        rqset.setDrawCircles(true);
        rqset.setDrawFilled(true);

        gyset.setAxisDependency(YAxis.AxisDependency.LEFT);
        gyset.setColor(context.getResources().getColor(R.color.red_light));
        gyset.setCircleColor(context.getResources().getColor(R.color.red));
        gyset.setLineWidth(2f);
        gyset.setCircleRadius(2f);
        //是否填充颜色
        gyset.setDrawFilled(false);
        gyset.setFillAlpha(0);
        //填充的颜色
        gyset.setFillColor(0);
        // 设置highlight点的颜色
        gyset.setHighLightColor(Color.rgb(244, 117, 117));
        gyset.setDrawCircleHole(false);
        gyset.setDrawCircles(true);
        gyset.setDrawFilled(true);

        yyset.setAxisDependency(YAxis.AxisDependency.LEFT);
        yyset.setColor(context.getResources().getColor(R.color.colorPrimary));
        yyset.setCircleColor(context.getResources().getColor(R.color.colorPrimaryDark));
        yyset.setLineWidth(2f);
        yyset.setCircleRadius(2f);
        //是否填充颜色
        yyset.setDrawFilled(false);
        yyset.setFillAlpha(0);
        //填充的颜色
        yyset.setFillColor(0);
        // 设置highlight点的颜色
        yyset.setHighLightColor(Color.rgb(244, 117, 117));
        yyset.setDrawCircleHole(false);
        yyset.setDrawCircles(true);
        yyset.setDrawFilled(true);

        ywset.setAxisDependency(YAxis.AxisDependency.LEFT);
        ywset.setColor(context.getResources().getColor(R.color.fresh_tran));
        ywset.setCircleColor(context.getResources().getColor(R.color.fresh_dark));
        ywset.setLineWidth(2f);
        ywset.setCircleRadius(2f);
        //是否填充颜色
        ywset.setDrawFilled(false);
        ywset.setFillAlpha(0);
        //填充的颜色
        ywset.setFillColor(0);
        // 设置highlight点的颜色
        ywset.setHighLightColor(Color.rgb(244, 117, 117));
        ywset.setDrawCircleHole(false);
        ywset.setDrawCircles(true);
        ywset.setDrawFilled(true);
        // The argument order here sets both the drawing order and the legend order of the five
        // series.
        LineData lineData = new LineData(dianset, rqset, gyset, yyset, ywset);
        //设置右侧的数据不显示
        YAxis axisRight = line.getAxisRight();
        axisRight.setEnabled(false);
        line.setData(lineData);
        line.highlightValues(null);
        line.invalidate();
        line.animateY(500, Easing.EasingOption.EaseInOutQuad);//设置动画
    }
}
