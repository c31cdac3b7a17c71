/*
 * Shows the alarm detail of one unit: three fragment pages in tabs, each built for its own node
 * code, plus a grid of text views that two presenters fill with alarm counts and current values.
 * initNew reads the unit and the date type from the starting intent and creates both presenters,
 * so it must run before initData starts the two loads. updateData builds all three pages from the
 * shared fields startDate, endDate and date_type. Changes to those fields reach the pages only
 * when updateData runs again, from the query button or the date type menu. The current-value cells
 * open the history screen for their channel.
 */
package com.solbevex.electric.main.statistics.item;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.adapter.FragmentPagerAdapter;
import com.solbevex.electric.main.statistics.entity.NBAlarmStatistics;
import com.solbevex.electric.main.statistics.entity.NBCurrentValue;
import com.solbevex.electric.main.statistics.entity.NBNodeAlarmUnit;
import com.solbevex.electric.main.statistics.fragment.NbAlarmDetailFragment;
import com.solbevex.electric.main.statistics.presenter.GetNBAlarmStatisticsPresenter;
import com.solbevex.electric.main.statistics.presenter.GetNBCurrentValuePresenter;
import com.solbevex.electric.main.statistics.view.IGetNBAlarmStatisticsView;
import com.solbevex.electric.main.statistics.view.IGetNBCurrentValueView;
import com.solbevex.electric.view.CustomDatePicker;
import com.solbevex.electric.view.DialogUtil2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class NbAlarmUnitDetailActivity extends MyBaseActivity implements IGetNBAlarmStatisticsView, IGetNBCurrentValueView{

    /**
     * Tab titles in page order: index i labels flist entry i, so this order must match f1, f2, f3
     * as added in updateData.
     */
    private String[] names = new String[]{"箱温报警","缆温报警", "电流报警"};

    @BindView(R.id.tab_nb)
    TabLayout tab_nb;
    @BindView(R.id.vp_nb)
    ViewPager vp_nb;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.tv_title)
    TextView tv_tiele;
    @BindView(R.id.rl_date)
    LinearLayout rl_date;
    @BindView(R.id.btn_query)
    Button btn_query;

    /**
     * Four cells per row: indexes 0 to 2 are filled from the alarm statistics (current, yesterday,
     * all), and index 3 from the current value. Index 3 is also the click target that opens the
     * history screen.
     */
    @BindViews({R.id.tv_xiangwen_1,R.id.tv_xiangwen_2,R.id.tv_xiangwen_3,R.id.tv_xiangwen_4})
    List<TextView> xiangwens;
    @BindViews({R.id.tv_lanwen_1,R.id.tv_lanwen_2,R.id.tv_lanwen_3,R.id.tv_lanwen_4})
    List<TextView> lanwens;
    @BindViews({R.id.tv_dianliu_1,R.id.tv_dianliu_2,R.id.tv_dianliu_3,R.id.tv_dianliu_4})
    List<TextView> dianlius;
    /**
     * Index 0 is the start date view and index 1 the end date view; the listeners in initListener
     * rely on this order.
     */
    @BindViews({R.id.tv_startDate,R.id.tv_endDate})
    List<TextView> dates;

    /**
     * Stays empty until the user taps a date view; once set it holds "yyyy-MM-dd HH:mm" text,
     * either the current time or a picker result.
     */
    private String startDate = "";// 开始时间
    private String endDate = "";

    /**
     * Holds "start" or "end", set by the date view that was tapped, so the single picker callback
     * knows which field and view to update.
     */
    private String check_date;//判断选择时间

    /**
     * Comes from the intent and later from the popup menu, where it becomes one of 今日, 昨日 or 历史.
     * updateData calls equals on it, so it must be non-null.
     */
    private String date_type;
    private NBNodeAlarmUnit nb;
    /**
     * Tab index passed by the caller (default 0) and updated on every tab selection.
     */
    private int position;
    private CustomDatePicker customDatePicker;
    private List<Fragment> flist = new ArrayList<>();
    private NbAlarmDetailFragment f1,f2,f3;
    private FragmentPagerAdapter adapter;

    private GetNBAlarmStatisticsPresenter presenter;
    private GetNBCurrentValuePresenter vPresenter;
    private DialogUtil2 dialog;

    @Override
    protected void initNew() {
        date_type = getIntent().getStringExtra("date_type");
        nb = (NBNodeAlarmUnit) getIntent().getSerializableExtra("nb");
        position = getIntent().getIntExtra("position",0);
        presenter = new GetNBAlarmStatisticsPresenter(this);
        vPresenter = new GetNBCurrentValuePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nb_alarm_unit_detail;
    }

    @Override
    protected void initData() {
        // Both presenters ask for their parameters through getNBAlarmStatisticsParams and
        // getNBCurrentValueParams, which read nb, so nb must already be set by initNew.
        presenter.showData();
        vPresenter.showData();
    }

    @Override
    protected void initView() {
        iv_qr.setImageResource(R.drawable.menu_icon);
        iv_qr.setVisibility(View.VISIBLE);
        // Builds the adapter first, so the pager already has its pages when the tab layout is
        // linked to it.
        updateData();
        tab_nb.setupWithViewPager(vp_nb);
        // Opens the page the caller picked, for example position 2 shows the third page, f3.
        vp_nb.setCurrentItem(position);
    }

    /**
     * Rebuilds every page from the current dates, date type and unit. A new adapter is set each
     * time, so pages never keep arguments from an earlier query.
     */
    private void updateData(){
        tv_tiele.setText(nb.getShortName()+ "("+ date_type +")");
        // Only history mode shows the date range row; today and yesterday use no dates from the
        // user.
        if(date_type.equals("历史")){
            rl_date.setVisibility(View.VISIBLE);
        }else {
            rl_date.setVisibility(View.GONE);
        }

        // Uses a fresh list rather than clearing the old one, because the previous adapter still
        // holds the old list.
        flist = new ArrayList<>();
        f1 = new NbAlarmDetailFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("startDate",startDate);
        bundle1.putString("endDate",endDate);
        bundle1.putString("date_type",date_type);
        // The three bundles differ only in node_id. These same codes are sent as channelid when a
        // current-value cell opens the history screen.
        bundle1.putString("node_id","00000006");
        bundle1.putSerializable("nb",nb);
        f1.setArguments(bundle1);

        f2 = new NbAlarmDetailFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("startDate",startDate);
        bundle2.putString("endDate",endDate);
        bundle2.putString("date_type",date_type);
        bundle2.putString("node_id","00000007");
        bundle2.putSerializable("nb",nb);
        f2.setArguments(bundle2);

        f3 = new NbAlarmDetailFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("startDate",startDate);
        bundle3.putString("endDate",endDate);
        bundle3.putString("date_type",date_type);
        bundle3.putString("node_id","00000008");
        bundle3.putSerializable("nb",nb);
        f3.setArguments(bundle3);

        flist.add(f1);
        flist.add(f2);
        flist.add(f3);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(),flist);
        adapter.setNames(names);
        vp_nb.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Closes the screen and plays the reverse slide animation.
        iv_back.setOnClickListener(v->{
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        dates.get(0).setOnClickListener(v->{
            check_date = "start";
            // On the first tap, seeds the current time so the picker opens on now. The value is
            // stored in startDate before the picker shows, so a later query sends it even if
            // nothing is picked.
            if (startDate == null || "".equals(startDate)) {
                startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
            }
            customDatePicker.show(startDate);
        });
        dates.get(1).setOnClickListener(v->{
            check_date = "end";
            if (endDate == null || "".equals(endDate)) {
                endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
            }
            customDatePicker.show(endDate);
        });
        // Its callback sends the picked text to the field named by check_date; the picker range is
        // 2010-01-01 00:00 to 2100-01-01 00:00.
        customDatePicker = new CustomDatePicker(this, result -> {
            if(check_date.equals("start")){
                dates.get(0).setText(result);
                startDate = result;
            }else if(check_date.equals("end")){
                dates.get(1).setText(result);
                endDate = result;
            }
        }, "2010-01-01 00:00",
                "2100-01-01 00:00"); // 日期范围
        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);

        // Re-runs updateData so the pages pick up the newly chosen start and end dates.
        btn_query.setOnClickListener(v->{
            updateData();
        });
        iv_qr.setOnClickListener(v->{
            // Builds the menu anew on each tap. The switch matches the item titles exactly, so the
            // menu.add texts and the case labels must stay equal.
            PopupMenu popupMenu = new PopupMenu(this,iv_qr);
            Menu menu = popupMenu.getMenu();
            menu.add("今日报警信息");
            menu.add("昨日报警信息");
            menu.add("历史报警信息");
            popupMenu.setOnMenuItemClickListener(item->{
                switch (item.getTitle().toString()){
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
        tab_nb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps position in step with the tab the user picked and moves the pager to it.
                position = tab.getPosition();
                vp_nb.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 箱温历史数据
        xiangwens.get(3).setOnClickListener(v->{
            // A cell reading exactly "0" does not open history; any other text, empty included,
            // does.
            if(!xiangwens.get(3).getText().toString().equals("0")){
                // Passes the unit's monitor ID, the channel code that matches f1's node_id, the
                // unit's short name and the channel label.
                startActivity(new Intent(this,NBHisDataActivity.class)
                        .putExtra("monitorid",nb.getMonitorID())
                        .putExtra("channelid","00000006")
                        .putExtra("shortName",nb.getShortName())
                        .putExtra("channelname","箱温"));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

        });

        // 缆温历史数据
        lanwens.get(3).setOnClickListener(v->{
            if(!lanwens.get(3).getText().toString().equals("0")){
                startActivity(new Intent(this,NBHisDataActivity.class)
                        .putExtra("monitorid",nb.getMonitorID())
                        .putExtra("channelid","00000007")
                        .putExtra("shortName",nb.getShortName())
                        .putExtra("channelname","缆温"));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

        });

        // 电流历史数据
        dianlius.get(3).setOnClickListener(v->{
            if(!dianlius.get(3).getText().toString().equals("0")){
                startActivity(new Intent(this,NBHisDataActivity.class)
                        .putExtra("monitorid",nb.getMonitorID())
                        .putExtra("channelid","00000008")
                        .putExtra("shortName",nb.getShortName())
                        .putExtra("channelname","电流"));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

        });

    }

    @Override
    public void showNBAlarmStatisticsProgress() {
        // Makes a new dialog on every show. hide dismisses only the latest one, so each show must
        // come before its hide.
        dialog = new DialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideNBAlarmStatisticsProgress() {
        dialog.dismiss();
    }

    /**
     * The current-value load shows no progress indicator.
     */
    @Override
    public void showNBCurrentValueProgress() {

    }

    @Override
    public void hideNBCurrentValueProgress() {

    }

    @Override
    public void setNBAlarmStatisticsError(String result) {
        // The error text from the presenter is ignored; the user always sees the same fixed
        // message.
        ComApplicaUtil.show("无法连接服务器..请检查网络连接后重试");
    }

    @Override
    public void setNBCurrentValueError(String result) {

    }

    @Override
    public String getNBAlarmStatisticsParams() {
        return nb.getMonitorID();
    }

    @Override
    public String getNBCurrentValueParams() {
        return nb.getMonitorID();
    }

    @Override
    public void showNBAlarmStatisticsData(List<NBAlarmStatistics> result) {
        // Sends each record to the row whose label matches its node name; names other than the
        // three labels are skipped. Columns 0 to 2 get the current, yesterday and all counts.
        for (NBAlarmStatistics statistics:result) {
            switch (statistics.getNode_Name()){
                case "箱温":
                    xiangwens.get(0).setText(statistics.getCur_alarm_num());
                    xiangwens.get(1).setText(statistics.getYes_alarm_num());
                    xiangwens.get(2).setText(statistics.getAll_alarm_num());
                    break;
                case "缆温":
                    lanwens.get(0).setText(statistics.getCur_alarm_num());
                    lanwens.get(1).setText(statistics.getYes_alarm_num());
                    lanwens.get(2).setText(statistics.getAll_alarm_num());
                    break;
                case "电流":
                    dianlius.get(0).setText(statistics.getCur_alarm_num());
                    dianlius.get(1).setText(statistics.getYes_alarm_num());
                    dianlius.get(2).setText(statistics.getAll_alarm_num());
                    break;
            }
        }
    }

    @Override
    public void showNBCurrentValueData(List<NBCurrentValue> result) {
        // Fills only column 3 of the matching row, the cell that the history click handlers read.
        for (NBCurrentValue value:result) {
            switch (value.getChannelName()){
                case "箱温":
                    xiangwens.get(3).setText(value.getCurrentValue());
                    break;
                case "缆温":
                    lanwens.get(3).setText(value.getCurrentValue());
                    break;
                case "电流":
                    dianlius.get(3).setText(value.getCurrentValue());
                    break;
            }
        }
    }
}
