/*
 * Static helpers that configure MPAndroidChart widgets (radar, line, bar, horizontal bar and pie)
 * and fill them with data built from lists or key/value maps. The init methods set only
 * appearance, gestures, axes and legend, so they are meant to run before the matching data method.
 * Each data method builds entries and data sets, attaches value or axis formatters, then calls
 * setData, invalidate and an animation. The line chart methods share the static labels list
 * through CustomXValueFormatter. The bar data methods set their own axes rather than relying on
 * initBarChart or initHorizontalBarChart.
 */
package com.solbevex.electric.base.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.solbevex.electric.R;
import com.solbevex.electric.view.MyMarkerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: ChartUtil
 * @Description: 图表工具类
 */
public class ChartUtil {

    /**
     * Static holder for the most recent label list. initLineChart hands it to
     * CustomXValueFormatter, and setLineChartData replaces it with a fresh list for its chart.
     */
    private static List<String> labels = new ArrayList<>();

    /**
     * 初始化雷达图
     *
     * @param showLegend 是否显示图例
     */
    public static void initRadarChart(RadarChart mChart, boolean showLegend, String labelStr[], List<Float> vals) {
        mChart.getDescription().setEnabled(false);
        mChart.setWebLineWidth(1.5f);
        mChart.setWebColor(Color.LTGRAY);
        mChart.setWebLineWidthInner(1f);
        mChart.setWebColorInner(Color.LTGRAY);
        mChart.setWebAlpha(100);
        mChart.setRotationEnabled(false);

        // Entries are added in list order, so the position of each value is the spoke index that
        // the x-axis formatter below turns into a label.
        ArrayList<RadarEntry> values1 = new ArrayList<>();
        for (int i = 0; i < vals.size(); i++) {
            values1.add(new RadarEntry(vals.get(i)));
        }

        RadarDataSet set1 = new RadarDataSet(values1, "");
        set1.setColor(Color.parseColor("#ff4a56"));
        set1.setFillColor(Color.parseColor("#ba3940"));
        set1.setDrawFilled(true);
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);
        set1.setDrawValues(true);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        // ChartData.setDrawValues applies to every data set and runs after
        // set1.setDrawValues(true), so radar values end up not drawn.
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);

        mChart.setData(data);
        mChart.invalidate();

        // The axis and legend settings that follow come after setData; they take effect on the
        // next draw, which the 1400 ms animation triggers.
        mChart.animateXY(1400, 1400, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);


        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(13f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        // labelStr must not be null. The length check keeps the modulo below from dividing by zero
        // when the array is empty.
        if (labelStr.length > 0) {
            // The axis value is truncated to an int and wrapped. With 5 labels, value 6 gives 6 %
            // 5 = 1, so labelStr[1] is shown.
            xAxis.setValueFormatter((value, axis) -> labelStr[(int) value % labelStr.length]);
        }

        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setAvoidFirstLastClipping(false);

        YAxis yAxis = mChart.getYAxis();
        yAxis.setTextSize(13f);
        yAxis.setDrawLabels(false);

        Legend l = mChart.getLegend();
        l.setEnabled(showLegend);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextColor(Color.WHITE);
    }

    /**
     * 初始化xy折线图
     *
     * @param mChart 控件
     * @param desc   图表提示信息
     */
    public static void initLineChart(LineChart mChart, String desc) {
        Description description = new Description();
        description.setText(desc);
        mChart.setDescription(description);

        //设置网格背景颜色
        mChart.setGridBackgroundColor(Color.rgb(255, 255, 255));

        //是否启用触控
        mChart.setTouchEnabled(true);
        //是否可以拖动
        mChart.setDragEnabled(true);
        //是否可以缩放
        mChart.setScaleEnabled(true);
        // 如果值设置为false,X轴和Y轴可以被单独地放大
        mChart.setPinchZoom(false);

        //x轴设置
        XAxis xAxis = mChart.getXAxis();
        //x轴显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //字体大小
        xAxis.setTextSize(10f);
        //自定义x轴标签格式
        xAxis.setValueFormatter(new CustomXValueFormatter(labels));
        // This formatter holds whatever list labels referred to at call time; setLineChartData
        // later installs a new one.
        xAxis.setDrawGridLines(false);


        //y轴设置（左侧的带文字表示的轴）
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextSize(10f);
        //y轴最小值为90，不从0开始
        leftAxis.setAxisMinValue(90f);
        leftAxis.setStartAtZero(false);
        leftAxis.setDrawGridLines(false); //不显示坐标轴里的网格横线


        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setTextSize(10f);
        //y轴最小值为90，不从0开始
        rightAxis.setAxisMinValue(90f);
        rightAxis.setStartAtZero(false);

        //图列相关设置---颜色、大小、位置、换行等
        Legend l = mChart.getLegend();
        //是否显示图例说明
        l.setEnabled(false);
        //图例的相对于图表x轴的位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //图例相对于图表y轴方向的位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //图例放置显示的方式，HORIZONTAL（水平）或VERTICAL（垂直）
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //图例绘制在图表外部
        l.setDrawInside(false);
        // The legend is disabled just above, so these placement settings only matter if it is
        // enabled again.
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        //形状
        l.setForm(Legend.LegendForm.SQUARE);
        //字体大小
        l.setTextSize(12f);
        l.setWordWrapEnabled(true);

    }

    /**
     * 初始化horizontalbarchat
     *
     * @param mChart
     */
    public static void initHorizontalBarChart(HorizontalBarChart mChart) {
        //不绘制柱状阴影
        mChart.setDrawBarShadow(false);
        //设置是否在图表上方绘制数值
        mChart.setDrawValueAboveBar(true);
        //不显示描述文本
        mChart.getDescription().setEnabled(false);
        //设置最大显示的条数，超过本数，则不显示条数直接显示柱状图
        mChart.setMaxVisibleValueCount(60);
        //扩大扩小的区间，这里不是控制控件，只是控制X轴或Y轴中的一个轴
        mChart.setPinchZoom(false);
        //设置要不要画图表背景
        mChart.setDrawGridBackground(false);
        // Fit-bars pads the x range by half a bar width at each end so the first and last bars are
        // not cut off.
        mChart.setFitBars(true);
        //*************** legend 说明设置 ***************//
        Legend l = mChart.getLegend();
        // The legend stays hidden. The alignment and form settings below are kept for when it is
        // shown.
        l.setEnabled(false);
        //图例的相对于图表x轴的位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //图例相对于图表y轴方向的位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //图例放置显示的方式，HORIZONTAL（水平）或VERTICAL（垂直）
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //图例绘制在图表外部
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        //形状
        l.setForm(Legend.LegendForm.SQUARE);
        //字体大小
        l.setTextSize(12f);
        l.setWordWrapEnabled(true);

        //*************** X 轴设置 **************//
        XAxis xAxis = mChart.getXAxis();
        // On a HorizontalBarChart the x axis is the category axis drawn vertically, and BOTTOM
        // places its labels on the left side.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        // vertical grid lines
        xAxis.setDrawGridLines(false);
        // A granularity of 10 keeps neighbouring x labels at least 10 units apart, so category
        // indices closer than that do not each get a label.
        xAxis.setGranularity(10f);

        //***************** Y轴设置 ***************//
        //左侧Y轴
        YAxis leftYAxis = mChart.getAxisLeft();
        leftYAxis.setDrawAxisLine(true);
        leftYAxis.setDrawGridLines(false);

        // Both y axes start at 0, so bars grow from a zero baseline and the two axes keep the same
        // scale.
        leftYAxis.setAxisMinimum(0);

        //右侧Y轴
        YAxis rightYAxis = mChart.getAxisRight();
        rightYAxis.setDrawAxisLine(true);
        rightYAxis.setDrawGridLines(false);
        rightYAxis.setAxisMinimum(0);

    }

    /**
     * 柱形图
     *
     * @param mChart
     */
    public static void initBarChart(BarChart mChart) {

        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(true);
        mChart.setScaleEnabled(true);
        // 图表上下额外偏移量
        mChart.setExtraBottomOffset(10f);
        // The 30f top offset leaves room for the values drawn above the bars, since
        // setDrawValueAboveBar is enabled below.
        mChart.setExtraTopOffset(30f);
        //设置可以同屏显示的最大的柱形图的个数
        mChart.setVisibleXRangeMaximum(3);
        //设置图表允许绘制的最大值数目
        mChart.setMaxVisibleValueCount(10);
        //设置是否在图表上方绘制数值
        mChart.setDrawValueAboveBar(true);

        //legend 说明设置
        Legend l = mChart.getLegend();

        //不显示图例的说明
        l.setEnabled(false);
        //图例的相对于图表x轴的位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //图例相对于图表y轴方向的位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //图例放置显示的方式，HORIZONTAL（水平）或VERTICAL（垂直）
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //图例绘制在图表外部
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        //形状
        l.setForm(Legend.LegendForm.SQUARE);
        //字体大小
        l.setTextSize(12f);
        l.setWordWrapEnabled(true);
        //Y轴设置
        YAxis leftYAxis = mChart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //关闭背景线条的绘制
        leftYAxis.setDrawGridLines(false);
        // The left y axis draws no labels and no axis line, so bar heights are read from the
        // values drawn above each bar.
        leftYAxis.setDrawLabels(false);
        //关闭坐标轴垂直线绘制
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawTopYLabelEntry(true);

        // A zero line is drawn and the axis starts at zero, so negative values show as bars going
        // below that line.
        leftYAxis.setDrawZeroLine(true);
        leftYAxis.setStartAtZero(true);


        XAxis xAxis = mChart.getXAxis();
        //X轴坐标显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

    }

    /**
     * 饼状图
     *
     * @param pieChart
     */
    public static void initPieChart(PieChart pieChart) {

        pieChart.getDescription().setEnabled(false);
        // The setUsePercentValues(false) call further down overrides this one, so slices carry raw
        // values rather than percentages.
        pieChart.setUsePercentValues(true);
        // Extra offsets are given in left, top, right, bottom order: 5, 10, 5, 5.
        pieChart.setExtraOffsets(5, 10, 5, 5);

        // Slice labels are off, so names appear only in the legend and in the value text from
        // getPieChartData.
        pieChart.setDrawSliceText(false);

        // The hole radius is a percentage of the pie radius, so 40f leaves an inner ring 40% as
        // wide as the pie.
        pieChart.setHoleRadius(40f);
        pieChart.setDrawCenterText(false);

        pieChart.setNoDataText("无数据");

        //设置旋转角度-0度是朝向右边
        pieChart.setRotationAngle(0);
        //禁止手动旋转图表
        pieChart.setRotationEnabled(false);

        // This later call wins. The v passed to the value formatter is therefore the raw "precent"
        // number.
        pieChart.setUsePercentValues(false);


        Legend l = pieChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        // The legend sits inside the chart area, stacked vertically at the top-left corner.
        l.setDrawInside(true);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        l.setWordWrapEnabled(true);

    }

    /**
     * 设置折线图数据
     *
     * @param keys
     * @param pChart
     */
    public static void setLineChartData(List<Map<String, Object>> keys, LineChart pChart, Context context) {
        // A new list is created on every call, but the formatter set by initLineChart still holds
        // the old one. The next line installs a formatter that holds this list.
        labels = new ArrayList<>();
        pChart.getXAxis().setValueFormatter(new CustomXValueFormatter(labels));

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        // Each map yields one point, plus one label when it has a "time" or "date" key. Labels
        // match point indices only when every map yields exactly one label.
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).containsKey("time")) {
                String time = keys.get(i).get("time").toString();
                if (!"".equals(time)) {
                    // SimpleDateFormat uses the default locale. For an input such as month 3, day
                    // 5, 14:30:00, it parses with pattern M/d HH:mm:ss and formats the result as
                    // "5日14时".
                    SimpleDateFormat format1 = new SimpleDateFormat("d日H时");
                    String fomatTime = null;
                    try {
                        fomatTime = format1.format(new SimpleDateFormat("M/d HH:mm:ss").parse(time));
                        labels.add(fomatTime);
                    } catch (ParseException e) {
                        // A time that does not match M/d HH:mm:ss is logged and adds no label,
                        // while the point below is still added.
                        e.printStackTrace();
                    }
                }

            }

            if (keys.get(i).containsKey("date")) {
                String time = keys.get(i).get("date").toString();
                // Only the part before the first space is kept and split on "/". A three-part
                // value p0/p1/p2 becomes p1 + "月" + p2 + "日"; any other shape is used whole.
                String[] times = time.split(" ")[0].split("/");

                if (times.length == 3) {
                    labels.add(times[1] + "月" + times[2] + "日");
                } else {
                    labels.add(time);
                }


            }

            // Each map must hold a numeric "val", or parseFloat throws. Entry x is the loop index
            // i, and the whole map is attached as entry data.
            yVals1.add(new Entry(i, Float.parseFloat(keys.get(i).get("val").toString()), keys.get(i)));
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals1, "");
        //设置坐标系
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        //折线颜色
        set1.setColor(context.getResources().getColor(R.color.chart_line));
        //折线点的颜色
        set1.setCircleColor(context.getResources().getColor(R.color.chart_point));
        //折线宽度
        set1.setLineWidth(2f);
        //点的绘制半径
        set1.setCircleRadius(2f);
        //不绘制填充颜色
        set1.setDrawFilled(false);
        //填充透明度
        set1.setFillAlpha(255);
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        //不绘制点中心的空洞
        set1.setDrawCircleHole(false);
        //是否在点的位置画点（是否显示点）
        set1.setDrawCircles(true);

        // This overrides the setDrawFilled(false) above, so the area under the line is filled.
        set1.setDrawFilled(true);
        // API 18 is the threshold for a drawable fill. Older devices fall back to a solid fill in
        // the line color.
        if (Build.VERSION.SDK_INT >= 18) {
            //低版本并不支持drawable
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.line_drawable_gend);
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(context.getResources().getColor(R.color.chart_line));
        }
        set1.setCubicIntensity(5f);
        // create a data object with the data sets
        LineData data = new LineData(set1);

        MyMarkerView mv1 = new MyMarkerView(context, R.layout.marker_line_hisdata);
        pChart.setMarker(mv1);
        // set data
        YAxis rightAxis = pChart.getAxisRight();
        // The right axis is disabled here, so the right-axis settings made in initLineChart are
        // not visible on this chart.
        rightAxis.setEnabled(false);
        pChart.setData(data);
        // Passing null clears any highlight left over from earlier data before the new data is
        // drawn.
        pChart.highlightValues(null);
        pChart.invalidate();
        pChart.animateY(500, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * 在pie表格中填入数据
     *
     * @param keys
     * @param pChart
     */
    public static void getPieChartData(List<Map<String, Object>> keys, PieChart pChart) {
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        List<String> names = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();


        for (int i = 0; i < keys.size(); i++) {
            // Each map must contain "precent", "name" and "color". The whole map is attached as
            // entry data for the value formatter.
            yVals1.add(new PieEntry(Float.parseFloat(keys.get(i).get("precent").toString()), keys.get(i).get("name").toString(), keys.get(i)));
            names.add(keys.get(i).get("name").toString());
            // "color" must parse as an int, e.g. "-65536", and is used directly as an ARGB color
            // value.
            colors.add(Integer.parseInt(keys.get(i).get("color").toString()));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");

        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);
        // Colors are applied by index, so slice i gets the color from map i.
        dataSet.setColors(colors);
        //数值在饼内显示
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData data = new PieData(dataSet);

        //数值设置
        data.setDrawValues(true);
        //数值大小
        data.setValueTextSize(12f);

        //自定义数值显示格式
        data.setValueFormatter((v, entry, dataSetIndex, viewPortHandler) -> {
            // When entry data is present, the drawn text comes from the map and v is ignored. Maps
            // reaching this point must also hold "num" and "type".
            Object data1 = entry.getData();
            String valStr = "";
            if (data1 != null) {
                Map<String, Object> data2 = (Map<String, Object>) entry.getData();
                String name = data2.get("name").toString();
                String precent = data2.get("precent").toString();
                String num = data2.get("num").toString();
                String type = data2.get("type").toString();

                // For type "install", name "A", num 3 and precent 25, the text is "A3家,占25%".
                if (type.equals("install")) {
                    valStr = name + num + "家," + "占" + precent + "%";
                } else if (type.equals("online")) {
                    // For "online", a zero or negative percent leaves the text empty, so such
                    // slices show no value. Types other than "install" and "online" also give an
                    // empty string.
                    if (Float.parseFloat(precent) > 0) {
                        if (name.equals("连接")) {
                            valStr = num + "台设备连接,占" + precent + "%";
                        } else if (name.equals("未开业")) {
                            valStr = num + "家未营业,占" + precent + "%";
                        } else if (name.equals("未到营业时间")) {
                            valStr = num + "家未到营业时间,占" + precent + "%";
                        } else {
                            valStr = num + "台设备断开,占" + precent + "%";
                        }
                    }
                }
            } else {
                // Entries without attached data fall back to the raw value, for example 25.0
                // becomes "25.0".
                valStr = v + "";
            }
            return valStr;
        });

        pChart.setData(data);
        // undo all highlights
        pChart.highlightValues(null);
        pChart.invalidate();
        pChart.animateY(500, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Builds one bar per score. years and colorNum must have at least as many elements as
     * quScores, because they are indexed by the same i.
     */
    public static void setBarChartData(List<String> years,List<Float> quScores, Integer[] colorNum, BarChart chart) {

        //初始化柱状表坐标轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // This label count is overridden by the setLabelCount call after the loop.
        xAxis.setLabelCount(years.size());
        xAxis.setDrawGridLines(false);
        // IndexAxisValueFormatter maps x value i to years.get(i), which matches the x index given
        // to each BarEntry.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(years));

        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setDrawGridLines(false);

        leftYAxis.setDrawLabels(true);
        leftYAxis.setDrawAxisLine(true);

        YAxis rightYaxis = chart.getAxisRight();
        rightYaxis.setDrawGridLines(false);
        rightYaxis.setDrawLabels(false);
        rightYaxis.setDrawAxisLine(false);

        BarData barData = new BarData();

        for (int i = 0; i < quScores.size(); i++) {
            // Each bar gets its own single-entry data set, so it can carry its own color and its
            // own legend label.
            ArrayList<BarEntry> barEntries = new ArrayList<>();
            barEntries.add(new BarEntry(i, quScores.get(i)));
            //设置柱状图数据
            BarDataSet barDataSet = new BarDataSet(barEntries, years.get(i));
            barDataSet.setColor(colorNum[i]);
            barDataSet.setValueTextColor(colorNum[i]);
            barDataSet.setValueTextSize(14f);
            //自定义数据显示格式：只显示整数部分
            barDataSet.setValueFormatter((v, entry, dataSetIndex, viewPortHandler) -> {
                // Casting to long truncates toward zero: 12.9 shows as "12" and -2.7 as "-2".
                return String.valueOf((long) v);
            });
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            barDataSet.setLabel(years.get(i));
            barData.addDataSet(barDataSet);
        }
        // The label count is set to years.size() - 1 without forcing, which replaces the earlier
        // count. With 4 years, up to 3 labels are requested.
        chart.getXAxis().setLabelCount(years.size() - 1, false);
        // Bars take half of each x unit, leaving a 0.5 gap between neighbouring bars.
        barData.setBarWidth(0.5f);
        chart.setData(barData);
        chart.invalidate();
        chart.animateY(500, Easing.EasingOption.EaseInOutQuad);

    }
    /**
     * Same steps as setBarChartData, applied to a HorizontalBarChart, where the x axis holds the
     * year labels vertically and bar length follows the y axis.
     */
    public static void setHorizontalBarChartData(List<String> years,List<Float> quScores, Integer[] colorNum, HorizontalBarChart chart) {

        //初始化柱状表坐标轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(years.size());
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(years));

        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setDrawGridLines(false);

        leftYAxis.setDrawLabels(true);
        leftYAxis.setDrawAxisLine(true);

        YAxis rightYaxis = chart.getAxisRight();
        rightYaxis.setDrawGridLines(false);
        rightYaxis.setDrawLabels(false);
        rightYaxis.setDrawAxisLine(false);

        BarData barData = new BarData();

        for (int i = 0; i < quScores.size(); i++) {
            ArrayList<BarEntry> barEntries = new ArrayList<>();
            // Entry x is the index i, which the IndexAxisValueFormatter above turns into
            // years.get(i).
            barEntries.add(new BarEntry(i, quScores.get(i)));
            //设置柱状图数据
            BarDataSet barDataSet = new BarDataSet(barEntries, years.get(i));
            barDataSet.setColor(colorNum[i]);
            barDataSet.setValueTextColor(colorNum[i]);
            barDataSet.setValueTextSize(14f);
            //自定义数据显示格式：只显示整数部分
            barDataSet.setValueFormatter((v, entry, dataSetIndex, viewPortHandler) -> {
                // Values are truncated toward zero, matching the bar chart, so 7.8 is shown as
                // "7".
                return String.valueOf((long) v);
            });
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            barDataSet.setLabel(years.get(i));
            barData.addDataSet(barDataSet);
        }
        // This replaces the label count set at the top with years.size() - 1, not forced.
        chart.getXAxis().setLabelCount(years.size() - 1, false);
        barData.setBarWidth(0.5f);
        chart.setData(barData);
        chart.invalidate();
        chart.animateY(500, Easing.EasingOption.EaseInOutQuad);

    }
}
