/*
 * Feeds a ListView with one bar chart per map, each plotting a single alarm count from a list of
 * DateAlarmInfo records. getView inflates item_analysis_barchart and runs ChartUtil.initBarChart
 * only when no view is offered for reuse, caching the child views in a ViewHolder tag. On every
 * call it uses the map's "type" to pick the title, the legend colour and which count to plot, then
 * passes one bar per record to ChartUtil.setBarChartData.
 */
package com.solbevex.electric.main.Analysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.chart.ChartUtil;
import com.solbevex.electric.main.Analysis.entity.DateAlarmInfo;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnalysisBarAdapter extends BaseAdapter {

    private List<Map<String, Object>> mData;
    private Context context;

    public AnalysisBarAdapter(Context context, List<Map<String, Object>> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Chart setup runs once per inflated view; a reused view keeps that setup and only
        // receives new data below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_analysis_barchart, null);
            // 柱状图
            holder.bar = (BarChart) convertView.findViewById(R.id.bar);
            // 标题
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            // 图例
            holder.v_color = convertView.findViewById(R.id.v_color);

            // 初始化
            ChartUtil.initBarChart(holder.bar);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Map map = mData.get(position);
        String type = map.get("type").toString();
        List<DateAlarmInfo> list = (List<DateAlarmInfo>) map.get("list");
        // The three collections line up by index, with one blank x label, one value and one colour
        // per record, so a list of 7 records gives 7 bars with no axis text.
        List<String> xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        Integer[] colors = new Integer[list.size()];
        // Type "tmp" plots getFire_tmp_Num, "true" plots getFire_num and "false" plots
        // getFalse_Num, each in a single colour that also fills the legend view. Any other type
        // matches no case, so nothing is set and a reused row keeps the title and chart it showed
        // before.
        switch (type) {
            case "tmp":
                holder.tv_title.setText("未处理");
                holder.v_color.setBackgroundResource(R.color.holo_orange_light);
                for (int i = 0; i < list.size(); i++) {
                    xValues.add("");
                    // The count is turned into text and parsed back, so it must print as a number.
                    yValues.add(Float.parseFloat(list.get(i).getFire_tmp_Num() + ""));
                    colors[i] = context.getResources().getColor(R.color.holo_orange_light);
                }
                ChartUtil.setBarChartData(xValues, yValues, colors, holder.bar);
                break;
            case "true":
                holder.tv_title.setText("真实火警");
                holder.v_color.setBackgroundResource(R.color.red);
                for (int i = 0; i < list.size(); i++) {
                    xValues.add("");
                    yValues.add(Float.parseFloat(list.get(i).getFire_num() + ""));
                    colors[i] = context.getResources().getColor(R.color.red);
                }
                ChartUtil.setBarChartData(xValues, yValues, colors, holder.bar);
                break;
            case "false":
                holder.tv_title.setText("误报");
                holder.v_color.setBackgroundResource(R.color.orange_dark);
                for (int i = 0; i < list.size(); i++) {
                    xValues.add("");
                    yValues.add(Float.parseFloat(list.get(i).getFalse_Num() + ""));
                    colors[i] = context.getResources().getColor(R.color.orange_dark);
                }
                ChartUtil.setBarChartData(xValues, yValues, colors, holder.bar);
                break;
        }
        return convertView;
    }

    class ViewHolder {
        BarChart bar;
        TextView tv_title;
        View v_color;
    }
}
