/*
 * Binds each map in a list to a RecyclerView row that draws one alarm trend as a hellocharts line
 * chart, with a title and a coloured legend swatch. onCreateViewHolder inflates item_analysis, and
 * the holder looks up its chart, title and legend views once. onBindViewHolder hands the map at
 * that position to bindData, which builds fresh chart data on every bind. Each map must supply
 * "title", "labels", "vals" and "color", where color is a colour resource id written as text and
 * vals holds one number per label.
 */
package com.solbevex.electric.main.Analysis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevex.electric.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class AnalysisAdapter extends RecyclerView.Adapter<AnalysisAdapter.AnalysisViewHolder> {

    /**
     * The adapter keeps the caller's list rather than a copy, so edits to it show up once the
     * adapter is notified.
     */
    private List<Map<String, Object>> mData;
    private Context context;

    public AnalysisAdapter(Context context, List<Map<String, Object>> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public AnalysisAdapter.AnalysisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AnalysisAdapter.AnalysisViewHolder holder = new AnalysisAdapter.AnalysisViewHolder(LayoutInflater.from(context).inflate(R.layout.item_analysis, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(AnalysisAdapter.AnalysisViewHolder holder, int position) {
        holder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class AnalysisViewHolder extends RecyclerView.ViewHolder {
        LineChartView line;
        TextView tv_title;
        View view;

        public AnalysisViewHolder(View itemView) {
            super(itemView);
            // 曲线
            line = (LineChartView) itemView.findViewById(R.id.line);
            // 标题
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            // 图例
            view = itemView.findViewById(R.id.view);
        }

        /**
         * Builds one filled, straight-segment line from labels and vals, placing points at x = 0,
         * 1, 2 … by list index, then sizes the y axis and the viewport from the largest rounded-up
         * value. The loop is driven by labels, so vals needs at least as many entries. labels must
         * not be empty, because Collections.max throws NoSuchElementException on an empty list.
         */
        void bindData(Map<String, Object> map) {
            String title = map.get("title").toString();
            List<String> labels = (List<String>) map.get("labels");
            List<Float> vals = (List<Float>) map.get("vals");
            // The same resource id colours the legend view, the line and its points.
            int color = Integer.parseInt(map.get("color").toString());
            // 设置图例颜色
            view.setBackgroundResource(color);
            tv_title.setText(title + "告警趋势");

            Line line1 = new Line();
            line1.setCubic(false);
            line1.setFilled(true);
            line1.setHasLabels(true);
            line1.setColor(context.getResources().getColor(color));
            line1.setPointColor(context.getResources().getColor(color));
            List<Line> lines = new ArrayList<>();
            lines.add(line1);
            List<PointValue> pointValues = new ArrayList<>();
            // x坐标数值
            List<AxisValue> xAxisValues = new ArrayList<>();
            List<Integer> valInt = new ArrayList<>();
            for (int i = 0; i < labels.size(); i++) {
                PointValue pointValue = new PointValue();
                // Each point is labelled with the value's own text, so 2.0 shows as "2.0".
                pointValue.setLabel(vals.get(i) + "");
                // 横坐标直接取集合的序列
                xAxisValues.add(new AxisValue(i).setLabel(labels.get(i)));
                pointValue.set(i, Float.parseFloat(vals.get(i) + ""));
                pointValues.add(pointValue);
                // The value is rounded up to int only to size the axes, so 3.9 counts as 4 there.
                valInt.add((int) Math.ceil(Float.valueOf(vals.get(i))));
            }
            // 取最大值
            int max = Collections.max(valInt);

            // y 坐标数值
            List<AxisValue> yAxisValues = new ArrayList<>();
            // Y axis ticks run one per integer from 0 to max + 9; for max = 4 that is 14 ticks, 0
            // through 13.
            for (int i = 0; i < max + 10; i++) {
                yAxisValues.add(new AxisValue(i).setLabel(i + ""));
            }


            line1.setValues(pointValues);

            // 设置交互属性
            line.setInteractive(true);
            // 设置缩放方向
            line.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
            // 设置可选值
            line.setValueSelectionEnabled(true);
            // 设置数据
            LineChartData data = new LineChartData();
            Axis axisX = new Axis();
            axisX.setValues(xAxisValues);
            Axis axisY = new Axis();
            axisY.setValues(yAxisValues);
            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);
            data.setLines(lines);
            // 设置Y轴基准线
            data.setBaseValue(0f);
            line.setLineChartData(data);

            // The top of the viewport leaves about ten percent headroom using integer division:
            // max = 25 gives 25 / 10 + 25 = 27, and max = 4 gives 4. An all-zero series gets 10 so
            // the chart still has height.
            int top = 0;
            if (max == 0) {
                top = 10;
            } else {
                top = max / 10 + max;
            }
            // 创建显示区域
            Viewport port = new Viewport(0, top, pointValues.size() > 31 ? 31 : pointValues.size(), 0);
            line.setMaximumViewport(port);
            line.setCurrentViewport(port);

            line.moveTo(0f, 0f);

        }

    }
}
