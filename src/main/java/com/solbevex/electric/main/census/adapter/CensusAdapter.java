/*
 * Shows a mixed statistics list in which each Census item's item_type picks its row. Type 0 draws
 * a line chart of daily counts from a DateCensus, type 1 shows a NodeCensus with its name, monitor
 * id and alarm count, and type 2 shows a title. The caller supplies the list and must set
 * date_type before any chart is bound. It must also set onItemClickListener before any row or
 * point is tapped. A tap on a node row reports that row's position. Selecting a chart point stores
 * that day's date in shared preferences and reports position 0 with the chart view.
 */
package com.solbevex.electric.main.census.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.main.census.entity.Census;
import com.solbevex.electric.main.census.entity.DateCensus;
import com.solbevex.electric.main.census.entity.DateCensusData;
import com.solbevex.electric.main.census.entity.NodeCensus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class CensusAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds the caller's own list; each item's item_type must match its class, because binding
     * casts to DateCensus or NodeCensus according to the view type.
     */
    private List<Census> mData;
    /**
     * The value "week" turns on point labels and caps the visible chart width at 6 points; any
     * other value hides the labels and allows up to 31.
     */
    private String date_type;
    private OnItemClickListener onItemClickListener;

    public void setDate_type(String date_type) {
        this.date_type = date_type;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CensusAdapter(Context context, List<Census> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than 0, 1 or 2 gets no holder.
        if (viewType == 0) {
            return new LineViewHolder(LayoutInflater.from(context).inflate(R.layout.item_false_alarm_line, parent, false));
        } else if (viewType==2){
            return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_false_alarm_title, parent, false),true);
        } else if (viewType==1){
            return new NodeCensusViewHolder(LayoutInflater.from(context).inflate(R.layout.item_false_unit, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, which the item type chose, decides the cast, so a DateCensus must
        // carry type 0 and a NodeCensus must carry type 1.
        if (holder instanceof LineViewHolder) {
            ((LineViewHolder) holder).bindData((DateCensus) mData.get(position));
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindData(mData.get(position));
        } else if (holder instanceof NodeCensusViewHolder) {
            ((NodeCensusViewHolder) holder).bindData((NodeCensus) mData.get(position));
            ((NodeCensusViewHolder) holder).cl.setOnClickListener((view) -> {
                // The position reported here is the one captured when the row was bound.
                onItemClickListener.onItemClick(view, position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItem_type();
    }

    class LineViewHolder extends RecyclerView.ViewHolder {
        LineChartView line;

        public LineViewHolder(View view) {
            super(view);
            line = (LineChartView) view.findViewById(R.id.line);
        }

        void bindData(DateCensus census) {
            // Each day entry becomes a point at x equal to its index, with its count as both the
            // value and the label; its yyyy-MM-dd date appears on the x axis as the day of the
            // month followed by 日.
            List<DateCensusData> flist = census.getDlist();
            Line line = new Line();
            line.setCubic(false);
            line.setFilled(true);
            if (date_type.equals("week")) {
                line.setHasLabels(true);
            } else {
                line.setHasLabels(false);
            }
            line.setColor(context.getResources().getColor(R.color.orange));
            line.setPointColor(context.getResources().getColor(R.color.orange));

            List<Line> lines = new ArrayList<Line>();
            lines.add(line);

            List<PointValue> pointValues = new ArrayList<PointValue>();
            List<AxisValue> xAxisValues = new ArrayList<>();
            PointValue pointValue;
            List<Integer> numbers = new ArrayList<>();
            for (int i = 0; i < flist.size(); i++) {
                pointValue = new PointValue();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat format2 = new SimpleDateFormat("d日");
                try {
                    String time = format2.format(format.parse(flist.get(i).getDate()));
                    pointValue.setLabel(flist.get(i).getNum() + "");
                    xAxisValues.add(new AxisValue(i).setLabel(time));
                    pointValue.set(i, Float.parseFloat(flist.get(i).getNum() + ""));
                    pointValues.add(pointValue);

                    numbers.add(Integer.valueOf(flist.get(i).getNum()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Collections.max throws on an empty list, so at least one entry must parse.
            int maxNum = Collections.max(numbers);

            List<AxisValue> yAxisValues = new ArrayList<>();
            // The y labels run from 0 to maxNum + 9; for example, maxNum 25 gives 35 labels, 0 to
            // 34.
            for (int i = 0; i < maxNum + 10; i++) {
                yAxisValues.add(new AxisValue(i).setLabel(i + ""));
            }

            line.setValues(pointValues);
            this.line.setInteractive(true);
            this.line.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
            this.line.setValueSelectionEnabled(true);
            LineChartData data = new LineChartData();
            Axis axis = new Axis();
            axis.setValues(xAxisValues);
            Axis axis2 = new Axis();
            axis2.setValues(yAxisValues);
            data.setAxisXBottom(axis);
            data.setAxisYLeft(axis2);
            data.setLines(lines);
            data.setBaseValue(0);

            this.line.setLineChartData(data);

            // The top of the viewport leaves about 10% headroom using integer division: maxNum 25
            // gives 27, maxNum 5 gives 5, and 0 gives 10 so that an all-zero chart still has
            // height.
            int maxNum3;
            if (maxNum == 0) {
                maxNum3 = 10;
            } else {
                maxNum3 = maxNum + (maxNum / 10);
            }
            // The viewport spans x from 0 to the point count, capped at 6 for a week and 31
            // otherwise; for example, 7 weekly points show 0 to 6. Setting it as both the maximum
            // and the current viewport limits zooming out to that range.
            if (date_type.equals("week")) {
                Viewport viewport = new Viewport(0, maxNum3, pointValues.size() > 6 ? 6 : pointValues.size(), 0);
                this.line.setMaximumViewport(viewport);
                this.line.setCurrentViewport(viewport);
            } else {
                Viewport viewport = new Viewport(0, maxNum3, pointValues.size() > 31 ? 31 : pointValues.size(), 0);
                this.line.setMaximumViewport(viewport);
                this.line.setCurrentViewport(viewport);
            }

            this.line.moveTo(0, 0);

            this.line.setOnValueTouchListener(new LineChartOnValueSelectListener(){

                @Override
                public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                    // The selected day's date is stored under "alarm_date" before the listener is
                    // called, and the call always passes the chart view with position 0.
                    ShareData.setShareStringData("alarm_date", flist.get(pointIndex).getDate());
                    onItemClickListener.onItemClick(LineViewHolder.this.line, 0);
                }

                @Override
                public void onValueDeselected() {

                }
            });
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public TitleViewHolder(View view, boolean showLine) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
        }

        void bindData(Census census) {
            title.setText(census.getTitle());
        }
    }

    class NodeCensusViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl;
        TextView tv_name;
        TextView tv_address;
        TextView tv_num;

        public NodeCensusViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            cl = (ConstraintLayout) view.findViewById(R.id.cl);
        }

        void bindData(NodeCensus census) {
            // The monitor id is shown as the 编号 field and the count as 报警N条.
            tv_name.setText("名称:" + census.getNode_info());
            tv_address.setText("编号:" + census.getMonitorid());
            tv_num.setText("报警" + census.getNum() + "条");
        }
    }

    /**
     * Receives the tapped view and the row position; a tap on a chart point always reports
     * position 0.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
