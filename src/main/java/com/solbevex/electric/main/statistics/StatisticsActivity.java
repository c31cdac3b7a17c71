/*
 * Shows installation statistics fetched through GetDateInstallPresenter, which calls back into
 * this activity through the IGetDateInstallView methods. initData starts the load, and getParams_2
 * supplies the request parameters. showData fills a grid with the per-date list and charts the
 * first ten location entries in random colours. It then lists every location plus an appended
 * totals row.
 */
package com.solbevex.electric.main.statistics;

import android.graphics.Color;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.chart.ChartUtil;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.statistics.adapter.UnitLocationAdapter;
import com.solbevex.electric.main.statistics.adapter.UnitStatisticsGridAdapter;
import com.solbevex.electric.main.statistics.entity.EquipmentInstallStatistics;
import com.solbevex.electric.main.statistics.presenter.GetDateInstallPresenter;
import com.solbevex.electric.main.statistics.view.IGetDateInstallView;
import com.solbevex.electric.view.DialogUtil2;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StatisticsActivity extends MyBaseActivity implements IGetDateInstallView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gv_main)
    GridView gv_main;
    @BindView(R.id.lv_location)
    ListView lv_location;
    @BindView(R.id.bar_location)
    BarChart bar_location;
    private GetDateInstallPresenter presenter;
    private UnitStatisticsGridAdapter gAdapter;
    private DialogUtil2 dialog;
    private UnitLocationAdapter uAdapter;

    @Override
    protected void initNew() {
        // The presenter keeps this activity as its view and reports progress, errors and data back
        // through it.
        presenter = new GetDateInstallPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        tv_title.setText("联网统计");
        ChartUtil.initBarChart(bar_location);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        // The dialog exists only after this call, so hideProgress relies on showProgress having
        // run before it.
        dialog = new DialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String string) {
        ComApplicaUtil.show(string);
    }

    @Override
    public void showData(Map<String, Object> map) {
        // Both lists arrive untyped in the map under these two keys and are cast without checking.
        List dateInstalls = (List) map.get("dateinstall");
        List<EquipmentInstallStatistics> usList = (List<EquipmentInstallStatistics>) map.get("EquipmentInstallStatistics");
        gAdapter = new UnitStatisticsGridAdapter(this, dateInstalls);
        gv_main.setAdapter(gAdapter);

        List<String> porvinceList_r = new ArrayList<>();
        List<Float> numList_r = new ArrayList<>();
        // Ten slots match the ten charted entries; with fewer entries the remaining slots stay
        // null.
        Integer[] arr = new Integer[10];
        int sum = 0;
        int sum_dev = 0;
        int sum_node = 0;
        for (int i = 0; i < usList.size(); i++) {
            // Only the first ten entries reach the chart, while the totals below count every
            // entry.
            if (i < 10) {
                porvinceList_r.add(usList.get(i).getUserstreet());
                // getNum is parsed as a float here and again as an int for the sum, so a value
                // like "2.5" charts fine but the sum's parseInt throws NumberFormatException.
                numList_r.add(Float.parseFloat(usList.get(i).getNum()));
                Random random01 = new Random();
                // 生成各位颜色的十六进制码
                String red = Integer.toHexString(random01.nextInt(256)).toUpperCase();
                String green = Integer.toHexString(random01.nextInt(256)).toUpperCase();
                String blue = Integer.toHexString(random01.nextInt(256)).toUpperCase();
                // Pads single hex digits so the colour string is always six digits: nextInt giving
                // 10 yields "A", and 0 + "A" concatenates to "0A".
                if (red.length() == 1) {
                    red = 0 + red;
                }
                if (green.length() == 1) {
                    green = 0 + green;
                }
                if (blue.length() == 1) {
                    blue = 0 + blue;
                }
                arr[i] = Color.parseColor("#" + red + green + blue);
            }
            // Running totals, e.g. nums "3" and "5" give sum 8.
            sum = sum + Integer.parseInt(usList.get(i).getNum());
            sum_dev = sum_dev + Integer.parseInt(usList.get(i).getDev_num());
            sum_node = sum_node + Integer.parseInt(usList.get(i).getNode_num());
        }
        EquipmentInstallStatistics statistics = new EquipmentInstallStatistics();
        statistics.setUserstreet("合计");
        statistics.setNum(sum + "");
        statistics.setDev_num(sum_dev + "");
        statistics.setNode_num(sum_node + "");
        // The totals row is added to the presenter's list after the chart data was taken, so it is
        // listed last but never charted.
        usList.add(statistics);
        ChartUtil.setBarChartData(porvinceList_r, numList_r, arr, bar_location);
        uAdapter = new UnitLocationAdapter(this, usList);
        lv_location.setAdapter(uAdapter);
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        // Asks for all records, filtered by the location held in the application object.
        map.put("all", "true");
        map.put("location", app.getLocation());
        return map;
    }
}
