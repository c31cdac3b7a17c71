/*
 * Lets the user choose a day, week, month or year with the RadioGroup, step through such periods
 * with the two arrow images, and load the company's tasks for each period through
 * GetCFS_F_taskPresenter. load turns calendar and mode into startDate and endDate, which
 * getTaskParams sends and the row taps pass on. showTaskData fills the three result counters, the
 * total, a pie chart and one list row per group, and replaces persons so that row positions map to
 * group names.
 */
package com.solbevex.electric.main.patrol.inspect_record.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.patrol.entity.CFS_F_task;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_taskPresenter;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_taskView;
import com.solbevex.electric.view.DialogUtil2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡查记录: the company's tasks of a day, week, month or year, counted by result (完成, 进行中,
 * 未执行) and, as UserInspectRecordActivity filters them, by inspector for a 私营企业 and as the
 * whole company otherwise; a row opens its tasks of the period.
 */
public class InspectRecordActivity extends MyBaseActivity implements IGetCFS_F_taskView {
    RadioGroup rg;
    TextView tv_date, tv_desc;
    RelativeLayout rl_date;
    ListView lv_statistics;
    PieChart pieChart;
    ImageView ll_back;
    /**
     * Index i of rbns stands for mode i, matching the order of STEPS.
     */
    List<RadioButton> rbns;
    /**
     * Index 0 steps back one period, index 1 forward.
     */
    List<ImageView> ivlist;
    /**
     * tvlist holds the counters in the order 完成, 进行中, 未执行; titles holds the title and a second
     * text that initView hides.
     */
    List<TextView> tvlist, titles;

    /** Calendar field stepped by the arrows for day, week, month and year. */
    private static final int[] STEPS = {Calendar.DAY_OF_MONTH, Calendar.WEEK_OF_YEAR, Calendar.MONTH, Calendar.YEAR};
    /**
     * Formats both period bounds as yyyy-MM-dd for the request and for tv_date.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Anchor day: periods are built around it, the arrows move it, and a mode change resets it to
     * now.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Index into STEPS and rbns: 0 day, 1 week, 2 month, 3 year.
     */
    private int mode = 0;
    private String startDate, endDate;
    /**
     * Group names in list order, rebuilt by each showTaskData so item clicks index the rows on
     * screen.
     */
    private List<String> persons = new ArrayList<>();
    private GetCFS_F_taskPresenter presenter;
    private DialogUtil2 dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_record;
    }

    @Override
    protected void initNew() {
        presenter = new GetCFS_F_taskPresenter(this);
        dialog = new DialogUtil2(this);
    }

    @Override
    protected void initView() {
        titles.get(0).setText("巡查记录");
        titles.get(1).setVisibility(View.GONE);
        // mode already starts at 0, matching this first button.
        rbns.get(0).setChecked(true);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v -> onBackPressed());
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            // Scans rbns for the checked id; an id not among them leaves mode as it was.
            for (int i = 0; i < rbns.size(); i++) {
                if (rbns.get(i).getId() == checkedId) {
                    mode = i;
                }
            }
            // A mode change restarts from today, so switching from a past month to days lands on
            // the current day, not on that month.
            calendar = Calendar.getInstance();
            load();
        });
        ivlist.get(0).setOnClickListener(v -> {
            // Calendar.add carries into larger fields, e.g. stepping MONTH back from January lands
            // in December of the year before.
            calendar.add(STEPS[mode], -1);
            load();
        });
        ivlist.get(1).setOnClickListener(v -> {
            calendar.add(STEPS[mode], 1);
            load();
        });
        // persons.get(position) works because persons and the rows are built in the same order;
        // status goes as an empty string, and the current period and company code are passed
        // along.
        lv_statistics.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, UserInspectRecordActivity.class)
                        .putExtra("username", persons.get(position)).putExtra("status", "")
                        .putExtra("startDate", startDate).putExtra("endDate", endDate)
                        .putExtra("companyCode", app.getCi_companyCode())));
    }

    @Override
    protected void initData() {
        load();
    }

    /** Sets the period around the calendar's day for the chosen mode and loads its tasks. */
    private void load() {
        // Working on clones keeps calendar on its anchor day, so the arrows step from that day
        // rather than from a period edge.
        Calendar c = (Calendar) calendar.clone();
        Calendar e = (Calendar) calendar.clone();
        if (mode == 1) {
            // Monday to Sunday, as on the patrol home.
            int d = c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -6 : Calendar.MONDAY - c.get(Calendar.DAY_OF_WEEK);
            c.add(Calendar.DAY_OF_MONTH, d);
            e = (Calendar) c.clone();
            e.add(Calendar.DAY_OF_MONTH, 6);
        } else if (mode == 2) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            // getActualMaximum gives the month's real length, e.g. 28 or 29 for February, so the
            // end date is a valid day.
            e.set(Calendar.DAY_OF_MONTH, e.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if (mode == 3) {
            // Same for the year: 365 or 366 days.
            c.set(Calendar.DAY_OF_YEAR, 1);
            e.set(Calendar.DAY_OF_YEAR, e.getActualMaximum(Calendar.DAY_OF_YEAR));
        }
        startDate = format.format(c.getTime());
        endDate = format.format(e.getTime());
        // In day mode c and e both stay on the anchor day, so only one date is shown.
        tv_date.setText(mode == 0 ? startDate : startDate + " 至 " + endDate);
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
        map.put("curPage", 0);
        map.put("companyName", app.getCi_companyCode());
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        return map;
    }

    @Override
    public void showTaskData(List<CFS_F_task> tasks) {
        int ok = 0, notok = 0, no = 0;
        Map<String, int[]> byPerson = new LinkedHashMap<>();
        for (CFS_F_task t : tasks) {
            // For a 私营企业 each task is grouped under its inspector t_ck_person; otherwise every
            // task falls under the company short name, giving a single row.
            String row = "私营企业".equals(app.getCi_companyTypeLevel()) ? t.getT_ck_person() : app.getCi_companySName();
            int[] n = byPerson.get(row);
            if (n == null) {
                // n[0] counts the group's 完成 tasks and n[1] all its tasks; LinkedHashMap keeps
                // groups in first-seen order.
                n = new int[2];
                byPerson.put(row, n);
            }
            n[1]++;
            if ("完成".equals(t.getT_result())) {
                ok++;
                n[0]++;
            } else if ("进行中".equals(t.getT_result())) {
                notok++;
            } else {
                // Anything other than 完成 or 进行中, null included, counts as 未执行.
                no++;
            }
        }
        tvlist.get(0).setText("完成:" + ok);
        tvlist.get(1).setText("进行中:" + notok);
        tvlist.get(2).setText("未执行:" + no);
        tv_desc.setText("共" + tasks.size() + "个任务");
        List<PieEntry> entries = new ArrayList<>();
        // Entries and colors pair by index: green for 完成, orange for 进行中, grey for 未执行.
        entries.add(new PieEntry(ok, "完成", null));
        entries.add(new PieEntry(notok, "进行中", null));
        entries.add(new PieEntry(no, "未执行", null));
        PieDataSet set = new PieDataSet(entries, "");
        set.setColors(Arrays.asList(Color.parseColor("#43A047"), Color.parseColor("#FB8C00"), Color.parseColor("#9E9E9E")));
        pieChart.setData(new PieData(set));
        pieChart.invalidate();
        // Built from the same map order as rows, so item positions line up with names; with no
        // tasks both are empty.
        persons = new ArrayList<>(byPerson.keySet());
        List<String> rows = new ArrayList<>();
        for (String person : persons) {
            // A group with 5 tasks, 3 of them 完成, shows its name followed by "  完成3/共5".
            rows.add(person + "  完成" + byPerson.get(person)[0] + "/共" + byPerson.get(person)[1]);
        }
        lv_statistics.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
