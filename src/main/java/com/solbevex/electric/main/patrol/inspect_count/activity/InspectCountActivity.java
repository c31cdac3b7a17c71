/*
 * Requests the company's tasks from the first to the last day of the current year and tallies them
 * into twelve monthly rows of three result counts. getTaskParams supplies the range to
 * GetCFS_F_taskPresenter, and showTaskData builds the counts and sets a new ArrayAdapter each time
 * it runs. The ListView has no adapter until the first result arrives.
 */
package com.solbevex.electric.main.patrol.inspect_count.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.patrol.entity.CFS_F_task;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_taskPresenter;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_taskView;
import com.solbevex.electric.view.DialogUtil2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡查统计: this year's tasks of the company, month by month, counted by result.
 */
public class InspectCountActivity extends MyBaseActivity implements IGetCFS_F_taskView {
    /**
     * Fixed when the activity is created; used both for the request range and for the row labels.
     */
    private String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    private ListView lv;
    private GetCFS_F_taskPresenter presenter;
    private DialogUtil2 dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_list;
    }

    @Override
    protected void initNew() {
        presenter = new GetCFS_F_taskPresenter(this);
        dialog = new DialogUtil2(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("巡查统计");
        lv = findViewById(R.id.lv);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void showProgress() {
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
    public Map<String, Object> getTaskParams() {
        Map<String, Object> map = new HashMap<>();
        // Only page 0 is requested, so the tally covers what that one page returns.
        map.put("curPage", 0);
        map.put("companyName", app.getCi_companyCode());
        map.put("startDate", year + "-01-01");
        map.put("endDate", year + "-12-31");
        return map;
    }

    @Override
    public void showTaskData(List<CFS_F_task> tasks) {
        // Per month: 完成, 进行中, 未执行; the month is read from the start time "yyyy-MM-dd HH:mm".
        int[][] counts = new int[12][3];
        for (CFS_F_task t : tasks) {
            // Characters 5 and 6 are the month: for a start time whose MM part is 03, parseInt
            // gives 3 and the index is 2; a shorter or non-numeric string throws here.
            int month = Integer.parseInt(t.getT_ck_dtime().substring(5, 7)) - 1;
            // Any result other than 完成 and 进行中, null included, goes to column 2 (未执行).
            counts[month]["完成".equals(t.getT_result()) ? 0 : "进行中".equals(t.getT_result()) ? 1 : 2]++;
        }
        List<String> rows = new ArrayList<>();
        for (int m = 0; m < 12; m++) {
            // Months with no tasks still get a row, all three counts 0.
            rows.add(year + "年" + (m + 1) + "月  完成" + counts[m][0] + "  进行中" + counts[m][1] + "  未执行" + counts[m][2]);
        }
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
