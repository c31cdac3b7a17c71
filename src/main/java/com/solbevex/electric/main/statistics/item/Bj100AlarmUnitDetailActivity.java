/*
 * Shows alarm statistics for one BJ100 monitor. There is a count table, and a tab bar with four
 * summary fragments, one per alarm channel. The unit `nb`, the period name `date_type` and the
 * starting tab come from the Intent. `updateData` rebuilds every fragment from those fields plus
 * `startDate`/`endDate`, and it runs again after each period change from the popup menu or each
 * press of the query button. The count table is filled separately by `showBJ100StatisticsDatga`,
 * which routes each record to a row by its `defence_no`. The picked start or end time flows back
 * through `onTimeSelected`, which uses `check_date` to decide which field it sets.
 */
package com.solbevex.electric.main.statistics.item;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.adapter.FragmentPagerAdapter;
import com.solbevex.electric.main.statistics.entity.BJ100AlarmSatistics;
import com.solbevex.electric.main.statistics.entity.BJ100DefenceAlarmUnit;
import com.solbevex.electric.main.statistics.fragment.Bj100AlarmSummaryFragment;
import com.solbevex.electric.main.statistics.presenter.GetBJ100StatisticsPresenter;
import com.solbevex.electric.main.statistics.view.IGetBj100StatisticsView;
import com.solbevex.electric.view.CustomDatePicker;
import com.solbevex.electric.view.DialogUtil2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Bj100AlarmUnitDetailActivity extends MyBaseActivity implements IGetBj100StatisticsView {


    @BindView(R.id.tab_bj100)
    TabLayout tab_bj100;
    @BindView(R.id.vp_bj100)
    ViewPager vp_bj100;
    @BindView(R.id.rl_date)
    LinearLayout rl_date;
    @BindView(R.id.btn_query)
    Button btn_query;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.tv_title)
    TextView tv_tiele;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Each list holds its three views in the order of the ids. `showBJ100StatisticsDatga` writes
     * the current, previous and total counts to indices 0, 1 and 2 of these lists.
     */
    @BindViews({R.id.tv_ganyan_1, R.id.tv_ganyan_2, R.id.tv_ganyan_3})
    List<TextView> yangans;
    @BindViews({R.id.tv_fangqu97_1, R.id.tv_fangqu97_2, R.id.tv_fangqu97_3})
    List<TextView> fangqu97s;
    @BindViews({R.id.tv_fangqu98_1, R.id.tv_fangqu98_2, R.id.tv_fangqu98_3})
    List<TextView> fangqu98s;
    @BindViews({R.id.tv_fangqu99_1, R.id.tv_fangqu99_2, R.id.tv_fangqu99_3})
    List<TextView> fangqu99s;
    /**
     * Index 0 is the start field and index 1 the end field; the click handlers and
     * `onTimeSelected` depend on this order.
     */
    @BindViews({R.id.tv_startDate, R.id.tv_endDate})
    List<TextView> dates;
    private GetBJ100StatisticsPresenter presenter;
    /**
     * These are the tab titles, aligned by index with f1..f4 in `updateData`. Entry 0 labels the
     * fragment with an empty `node_id`, and entries 1 to 3 label `node_id` "97", "98" and "99".
     */
    private String[] names = new String[]{"感烟", "用电安全探测器", "可燃气体探测器", "无线智能安居报警器"};
    /**
     * Set from the Intent, then replaced by the popup menu. Only the value "历史" makes the
     * date-range row visible.
     */
    private String date_type;
    /**
     * Both start as empty strings, so the fragments receive "" until a time is picked or a date
     * field seeds one.
     */
    private String startDate = "", endDate = "";
    private BJ100DefenceAlarmUnit nb;
    private CustomDatePicker customDatePicker;
    /**
     * Holds "start" or "end". A date field's click sets it before the picker opens, and
     * `onTimeSelected` reads it to know which field the picked time belongs to.
     */
    private String check_date;
    private DialogUtil2 dialog;
    /**
     * The tab index to show after each rebuild. The tab listener updates it, so a query or a
     * period change keeps the user on the same tab.
     */
    private int position;
    private List<Fragment> flist = new ArrayList<>();
    private Bj100AlarmSummaryFragment f1, f2, f3, f4;
    private FragmentPagerAdapter adapter;


    @Override
    protected void initNew() {
        // These fields must be set before `initView`, because `updateData` reads `nb` and
        // `date_type` straight away.
        presenter = new GetBJ100StatisticsPresenter(this);
        date_type = getIntent().getStringExtra("date_type");
        nb = (BJ100DefenceAlarmUnit) getIntent().getSerializableExtra("nb");
        position = getIntent().getIntExtra("position", 0);
    }


    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        iv_qr.setImageResource(R.drawable.menu_icon);
        iv_qr.setVisibility(View.VISIBLE);
        updateData();
        // The tabs are linked after `updateData` has installed the adapter, so they are built from
        // the adapter just set.
        tab_bj100.setupWithViewPager(vp_bj100);
        // Reapplies the starting tab once the tabs are linked to the pager.
        vp_bj100.setCurrentItem(position);


    }

    /**
     * Every call creates four new fragments and a new adapter from the current field values. New
     * dates or a new period take effect only through this method; the existing fragments are never
     * changed in place.
     */
    private void updateData() {
        tv_tiele.setText(nb.getShortName() + "(" + date_type + ")");
        // `date_type` must not be null here; if the "date_type" extra is missing, this call
        // throws.
        if (date_type.equals("历史")) {
            rl_date.setVisibility(View.VISIBLE);
        } else {
            rl_date.setVisibility(View.GONE);
        }
        // A fresh list is used so the new adapter never holds fragments from an earlier build.
        flist = new ArrayList<>();

        // The four fragments differ only in `node_id`: "" for f1, then "97", "98" and "99". All
        // four share the dates, `date_type` and `nb`.
        f1 = new Bj100AlarmSummaryFragment();
        Bundle params1 = new Bundle();
        params1.putString("startDate", startDate);
        params1.putString("endDate", endDate);
        params1.putString("date_type", date_type);
        params1.putString("node_id", "");
        params1.putSerializable("nb", nb);
        f1.setArguments(params1);

        f2 = new Bj100AlarmSummaryFragment();
        Bundle params2 = new Bundle();
        params2.putString("startDate", startDate);
        params2.putString("endDate", endDate);
        params2.putString("date_type", date_type);
        params2.putString("node_id", "97");
        params2.putSerializable("nb", nb);
        f2.setArguments(params2);

        f3 = new Bj100AlarmSummaryFragment();
        Bundle params3 = new Bundle();
        params3.putString("startDate", startDate);
        params3.putString("endDate", endDate);
        params3.putString("date_type", date_type);
        params3.putString("node_id", "98");
        params3.putSerializable("nb", nb);
        f3.setArguments(params3);

        f4 = new Bj100AlarmSummaryFragment();
        Bundle params4 = new Bundle();
        params4.putString("startDate", startDate);
        params4.putString("endDate", endDate);
        params4.putString("date_type", date_type);
        params4.putString("node_id", "99");
        params4.putSerializable("nb", nb);
        f4.setArguments(params4);


        flist.add(f1);
        flist.add(f2);
        flist.add(f3);
        flist.add(f4);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), flist);
        adapter.setNames(names);
        // `position` is copied before `setAdapter`, so the tab restored afterwards is the one from
        // before the swap, even if tab callbacks change `position` in between.
        int current = position;
        vp_bj100.setAdapter(adapter);
        vp_bj100.setCurrentItem(current);

    }

    @Override
    protected void initListener() {

        // Saving the selected index lets the next `updateData` reopen the same tab.
        tab_bj100.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                vp_bj100.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The menu titles are matched by exact text in the switch below, so the strings in
        // `menu.add` and the case labels must stay identical.
        iv_qr.setOnClickListener((v) -> {
            PopupMenu popupMenu = new PopupMenu(this, iv_qr);
            Menu menu = popupMenu.getMenu();
            menu.add("今日报警信息");
            menu.add("昨日报警信息");
            menu.add("历史报警信息");
            popupMenu.setOnMenuItemClickListener((MenuItem menuItem) -> {
                // A title that matches no case leaves `date_type` unchanged, but the fragments are
                // still rebuilt. For example, picking "历史报警信息" sets "历史", which shows the date
                // row.
                switch (menuItem.getTitle().toString()) {
                    case "今日报警信息":
                        date_type = "今日";
                        break;
                    case "昨日报警信息":
                        date_type = "昨日";
                        break;
                    case "历史报警信息":
                        date_type = "历史";
                        break;
                }

                updateData();
                return false;
            });
            popupMenu.show();

        });
        // The picker is built once and shared by both date fields. It accepts times between the
        // two given bounds, includes hour and minute, and reports the chosen time to
        // `onTimeSelected`.
        customDatePicker = new CustomDatePicker(this, this::onTimeSelected,
                "2010-01-01 00:00", "2100-01-01 00:00");
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
        // Rebuilds the fragments so they receive the dates as they are now.
        btn_query.setOnClickListener((v) -> {
            updateData();
        });
        iv_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // An empty start date is seeded with the current time, in the same "yyyy-MM-dd HH:mm"
        // form, so the picker opens at now. The seeded value stays in `startDate`.
        dates.get(0).setOnClickListener(v -> {
            check_date = "start";
            if (startDate == null || "".equals(startDate)) {
                startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
            }
            customDatePicker.show(startDate);
        });
        // Works the same way as the start field, but for `endDate` and index 1.
        dates.get(1).setOnClickListener(v -> {
            check_date = "end";
            if (endDate == null || "".equals(endDate)) {
                endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
            }
            customDatePicker.show(endDate);
        });

    }

    /**
     * Writes the picked time both to the matching TextView and to the field that the next
     * `updateData` passes on. If `check_date` holds neither value, nothing changes.
     */
    private void onTimeSelected(String time) {
        if (check_date.equals("start")) {
            dates.get(0).setText(time);
            startDate = time;
        } else if (check_date.equals("end")) {
            dates.get(1).setText(time);
            endDate = time;
        }
    }

    @Override
    public void showBJ100StatisticsProgress() {
        // A new dialog is created each time, and the hide callback dismisses the most recent one.
        dialog = new DialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideBJ100StatisticsProgress() {
        dialog.dismiss();
    }

    @Override
    public void setBJ100StatisticsError(String msg) {
        ComApplicaUtil.show(msg);
    }

    /**
     * The monitor ID of the unit passed in through the Intent.
     */
    @Override
    public String getBJ100StatisticsParams() {
        return nb.getMonitorID();
    }

    @Override
    public void showBJ100StatisticsDatga(List<BJ100AlarmSatistics> data) {

        // Each record goes to one table row by its `defence_no`: "感烟", "97", "98" or "99". A
        // record with any other value is ignored.
        for (BJ100AlarmSatistics bj100AlarmSatistics : data) {
            switch (bj100AlarmSatistics.getDefence_no()) {
                case "感烟":
                    // Any count other than the exact string "0" turns red. For example, "3" turns
                    // red and shows 3, while "0" shows 0 and leaves the color as it was.
                    if (!bj100AlarmSatistics.getCur_alarm_num().equals("0")) {
                        yangans.get(0).setTextColor(getResources().getColor(R.color.red));

                    }
                    if (!bj100AlarmSatistics.getYes_alarm_num().equals("0")) {
                        yangans.get(1).setTextColor(getResources().getColor(R.color.red));
                    }
                    if (!bj100AlarmSatistics.getAlarm_num().equals("0")) {
                        yangans.get(2).setTextColor(getResources().getColor(R.color.red));
                    }
                    yangans.get(0).setText(bj100AlarmSatistics.getCur_alarm_num());
                    yangans.get(1).setText(bj100AlarmSatistics.getYes_alarm_num());
                    yangans.get(2).setText(bj100AlarmSatistics.getAlarm_num());
                    break;
                case "97":
                    if (!bj100AlarmSatistics.getCur_alarm_num().equals("0")) {
                        fangqu97s.get(0).setTextColor(getResources().getColor(R.color.red));

                    }
                    if (!bj100AlarmSatistics.getYes_alarm_num().equals("0")) {
                        fangqu97s.get(1).setTextColor(getResources().getColor(R.color.red));
                    }
                    if (!bj100AlarmSatistics.getAlarm_num().equals("0")) {
                        fangqu97s.get(2).setTextColor(getResources().getColor(R.color.red));
                    }
                    fangqu97s.get(0).setText(bj100AlarmSatistics.getCur_alarm_num());
                    fangqu97s.get(1).setText(bj100AlarmSatistics.getYes_alarm_num());
                    fangqu97s.get(2).setText(bj100AlarmSatistics.getAlarm_num());
                    break;
                case "98":
                    if (!bj100AlarmSatistics.getCur_alarm_num().equals("0")) {
                        fangqu98s.get(0).setTextColor(getResources().getColor(R.color.red));

                    }
                    if (!bj100AlarmSatistics.getYes_alarm_num().equals("0")) {
                        fangqu98s.get(1).setTextColor(getResources().getColor(R.color.red));
                    }
                    if (!bj100AlarmSatistics.getAlarm_num().equals("0")) {
                        fangqu98s.get(2).setTextColor(getResources().getColor(R.color.red));
                    }
                    fangqu98s.get(0).setText(bj100AlarmSatistics.getCur_alarm_num());
                    fangqu98s.get(1).setText(bj100AlarmSatistics.getYes_alarm_num());
                    fangqu98s.get(2).setText(bj100AlarmSatistics.getAlarm_num());
                    break;
                case "99":
                    if (!bj100AlarmSatistics.getCur_alarm_num().equals("0")) {
                        fangqu99s.get(0).setTextColor(getResources().getColor(R.color.red));

                    }
                    if (!bj100AlarmSatistics.getYes_alarm_num().equals("0")) {
                        fangqu99s.get(1).setTextColor(getResources().getColor(R.color.red));
                    }
                    if (!bj100AlarmSatistics.getAlarm_num().equals("0")) {
                        fangqu99s.get(2).setTextColor(getResources().getColor(R.color.red));
                    }
                    fangqu99s.get(0).setText(bj100AlarmSatistics.getCur_alarm_num());
                    fangqu99s.get(1).setText(bj100AlarmSatistics.getYes_alarm_num());
                    fangqu99s.get(2).setText(bj100AlarmSatistics.getAlarm_num());
                    break;
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bj100_alarm_unit_detail;
    }

}
