/*
 * Shows NB alarm counts for three channels, 箱温, 缆温 and 电流, each over three periods, above a paged
 * list of alarm units. Two presenters work side by side. The statistics presenter fills the
 * three-by-three grid of counts through the showNBAlarmStatistics callbacks, and the unit
 * presenter fills the list through showData and setError. curPage is state they share: refresh and
 * loadMore set it before calling the unit presenter, which reads it through getCurPage. showData
 * and setError then use it to decide whether to replace the rows, append to them or step back a
 * page. Tapping a nonzero count or a list row opens a detail screen.
 */
package com.solbevex.electric.main.statistics.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.statistics.adapter.NbAlarmUnitAdapter;
import com.solbevex.electric.main.statistics.entity.NBAlarmStatistics;
import com.solbevex.electric.main.statistics.entity.NBAlarmUnit;
import com.solbevex.electric.main.statistics.entity.NBNodeAlarmUnit;
import com.solbevex.electric.main.statistics.item.NbAlarmUnitDetailActivity;
import com.solbevex.electric.main.statistics.item.NbChannelAlarmCountActivity;
import com.solbevex.electric.main.statistics.presenter.GetNBAlarmStatisticsPresenter;
import com.solbevex.electric.main.statistics.presenter.GetNBAlarmUnitPresenter;
import com.solbevex.electric.main.statistics.view.IGetNBAlarmStatisticsView;
import com.solbevex.electric.main.statistics.view.IGetNBAlarmUnitView;
import com.solbevex.electric.view.DialogUtil2;
import com.solbevex.electric.view.RefreshListView;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

/**
 * Nb报警统计
 */
public class NBAlarmStatisticsFragment extends MyBaseFragment implements IGetNBAlarmStatisticsView,
        IGetNBAlarmUnitView, RefreshListView.OnRefreshOrLoadMoreListener {
    private GetNBAlarmStatisticsPresenter presenter;
    private GetNBAlarmUnitPresenter uPresenter;
    private DialogUtil2 dialog;
    /**
     * Indexes 0, 1 and 2 of each list hold the counts for 今日, 昨日 and 历史. This matches the cur, yes
     * and all counts in showNBAlarmStatisticsData and the date_type of each click handler.
     */
    @BindViews({R.id.tv_xiangwen_1, R.id.tv_xiangwen_2, R.id.tv_xiangwen_3})
    List<TextView> xiangwens;
    @BindViews({R.id.tv_lanwen_1, R.id.tv_lanwen_2, R.id.tv_lanwen_3})
    List<TextView> lanwens;
    @BindViews({R.id.tv_dianliu_1, R.id.tv_dianliu_2, R.id.tv_dianliu_3})
    List<TextView> dianlius;
    @BindView(R.id.lv_alarm)
    RefreshListView lv_alarm;
    private NbAlarmUnitAdapter adapter;
    private List<NBAlarmUnit> mData;
    /**
     * The page the unit presenter asks for. It starts at 1, and because setError steps back only
     * above 1, it never drops below 1.
     */
    int curPage = 1;


    @Override
    protected int getlayoutId() {
        return R.layout.fragment_nb_alarm_statistics;
    }

    @Override
    protected void initNew() {
        presenter = new GetNBAlarmStatisticsPresenter(this);
        uPresenter = new GetNBAlarmUnitPresenter(this);
        // Made once and reused across pages; showData attaches it to the list only on page 1.
        adapter = new NbAlarmUnitAdapter(getActivity());
    }

    @Override
    protected void initData() {
        // Both requests start together; they fill separate views and neither waits on the other.
        presenter.showData();
        uPresenter.showData();
    }

    @Override
    protected void initView() {
        // Only pulling to load more is enabled, so loadMore drives the paging, and refresh resets
        // to page 1 whenever it is called.
        lv_alarm.setEnablePullLoadMore(true);
        lv_alarm.setEnablePullRefresh(false);
        lv_alarm.setOnRefreshOrLoadMoreListener(this);
        // Each count cell opens the channel alarm list for its node id, name and period, but only
        // when its text is not exactly "0". The other eight handlers differ only in these three
        // extras.
        xiangwens.get(0).setOnClickListener(view -> {
            if (!xiangwens.get(0).getText().toString().equals("0")) {
                startActivity(new Intent(getActivity(), NbChannelAlarmCountActivity.class)
                        .putExtra("node_id", "00000006")
                        .putExtra("node_name", "箱温")
                        .putExtra("date_type", "今日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        xiangwens.get(1).setOnClickListener(view -> {
            if (!xiangwens.get(1).getText().toString().equals("0")) {
                startActivity(new Intent(getActivity(), NbChannelAlarmCountActivity.class)
                        .putExtra("node_id", "00000006")
                        .putExtra("node_name", "箱温")
                        .putExtra("date_type", "昨日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        xiangwens.get(2).setOnClickListener(view -> {
            if (!xiangwens.get(2).getText().toString().equals("0")) {
                startActivity(new Intent(getActivity(), NbChannelAlarmCountActivity.class)
                        .putExtra("node_id", "00000006")
                        .putExtra("node_name", "箱温")
                        .putExtra("date_type", "历史"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        lanwens.get(0).setOnClickListener(view -> {
            if (!lanwens.get(0).getText().toString().equals("0")) {
                startActivity(new Intent(getActivity(), NbChannelAlarmCountActivity.class)
                        .putExtra("node_id", "00000007")
                        .putExtra("node_name", "缆温")
                        .putExtra("date_type", "今日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        lanwens.get(1).setOnClickListener(view -> {
            if (!lanwens.get(1).getText().toString().equals("0")) {
                startActivity(new Intent(getActivity(), NbChannelAlarmCountActivity.class)
                        .putExtra("node_id", "00000007")
                        .putExtra("node_name", "缆温")
                        .putExtra("date_type", "昨日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        lanwens.get(2).setOnClickListener(view -> {
            if (!lanwens.get(2).getText().toString().equals("0")) {
                startActivity(new Intent(getActivity(), NbChannelAlarmCountActivity.class)
                        .putExtra("node_id", "00000007")
                        .putExtra("node_name", "缆温")
                        .putExtra("date_type", "历史"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        dianlius.get(0).setOnClickListener(view -> {
            if (!dianlius.get(0).getText().toString().equals("0")) {
                startActivity(new Intent(getActivity(), NbChannelAlarmCountActivity.class)
                        .putExtra("node_id", "00000008")
                        .putExtra("node_name", "电流")
                        .putExtra("date_type", "今日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        dianlius.get(1).setOnClickListener(view -> {
            if (!dianlius.get(1).getText().toString().equals("0")) {
                startActivity(new Intent(getActivity(), NbChannelAlarmCountActivity.class)
                        .putExtra("node_id", "00000008")
                        .putExtra("node_name", "电流")
                        .putExtra("date_type", "昨日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        dianlius.get(2).setOnClickListener(view -> {
            if (!dianlius.get(2).getText().toString().equals("0")) {
                startActivity(new Intent(getActivity(), NbChannelAlarmCountActivity.class)
                        .putExtra("node_id", "00000008")
                        .putExtra("node_name", "电流")
                        .putExtra("date_type", "历史"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // The position is shifted down by one before indexing mData, so position 1 opens the first
        // unit.
        lv_alarm.setOnItemClickListener((parent, view, position, id) -> {
            NBAlarmUnit unit = mData.get(position - 1);
            NBNodeAlarmUnit unit2 = new NBNodeAlarmUnit();
            unit2.setMonitorID(unit.getMonitorID());
            unit2.setShortName(unit.getShortName());
            // Only the monitor id and short name are carried over, and the detail screen always
            // opens on the 历史 period.
            startActivity(new Intent(getActivity(), NbAlarmUnitDetailActivity.class).putExtra("date_type", "历史").putExtra("nb", unit2));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void showNBAlarmStatisticsProgress() {
        // A new dialog is made on each show, and hide dismisses the most recent one.
        dialog = new DialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideNBAlarmStatisticsProgress() {
        dialog.dismiss();
    }

    @Override
    public void setNBAlarmStatisticsError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showNBAlarmStatisticsData(List<NBAlarmStatistics> data) {
        // Rows are matched by node name, and a name other than the three channels is skipped. A
        // count other than "0" turns its cell red; this method sets no other colour.
        for (NBAlarmStatistics alarmStatistics : data) {
            switch (alarmStatistics.getNode_Name()) {
                case "箱温":
                    if (!alarmStatistics.getCur_alarm_num().equals("0"))
                        xiangwens.get(0).setTextColor(getResources().getColor(R.color.red));
                    if (!alarmStatistics.getYes_alarm_num().equals("0"))
                        xiangwens.get(1).setTextColor(getResources().getColor(R.color.red));
                    if (!alarmStatistics.getAll_alarm_num().equals("0"))
                        xiangwens.get(2).setTextColor(getResources().getColor(R.color.red));
                    xiangwens.get(0).setText(alarmStatistics.getCur_alarm_num());
                    xiangwens.get(1).setText(alarmStatistics.getYes_alarm_num());
                    xiangwens.get(2).setText(alarmStatistics.getAll_alarm_num());
                    break;
                case "缆温":
                    if (!alarmStatistics.getCur_alarm_num().equals("0"))
                        lanwens.get(0).setTextColor(getResources().getColor(R.color.red));
                    if (!alarmStatistics.getYes_alarm_num().equals("0"))
                        lanwens.get(1).setTextColor(getResources().getColor(R.color.red));
                    if (!alarmStatistics.getAll_alarm_num().equals("0"))
                        lanwens.get(2).setTextColor(getResources().getColor(R.color.red));
                    lanwens.get(0).setText(alarmStatistics.getCur_alarm_num());
                    lanwens.get(1).setText(alarmStatistics.getYes_alarm_num());
                    lanwens.get(2).setText(alarmStatistics.getAll_alarm_num());
                    break;
                case "电流":
                    if (!alarmStatistics.getCur_alarm_num().equals("0"))
                        dianlius.get(0).setTextColor(getResources().getColor(R.color.red));
                    if (!alarmStatistics.getYes_alarm_num().equals("0"))
                        dianlius.get(1).setTextColor(getResources().getColor(R.color.red));
                    if (!alarmStatistics.getAll_alarm_num().equals("0"))
                        dianlius.get(2).setTextColor(getResources().getColor(R.color.red));
                    dianlius.get(0).setText(alarmStatistics.getCur_alarm_num());
                    dianlius.get(1).setText(alarmStatistics.getYes_alarm_num());
                    dianlius.get(2).setText(alarmStatistics.getAll_alarm_num());
                    break;
            }
        }
    }

    @Override
    public int getCurPage() {
        return curPage;
    }

    @Override
    public void setError(String str) {
        // Ends the list's loading state on failure. curPage steps back so the same page is fetched again.
        lv_alarm.refreshOrLoadMoreFinish();
        // curPage is undone only above page 1. For example, a failed load of page 3 returns it to
        // 2, so the next loadMore asks for page 3 again.
        if (curPage > 1) curPage--;
        ComApplicaUtil.show("无法连接到服务器,请检查网络后重试");
    }

    @Override
    public void showData(List<NBAlarmUnit> data) {
        lv_alarm.refreshOrLoadMoreFinish();
        // Page 1 replaces the rows and reattaches the adapter. Later pages append to mData and
        // notify the adapter, so a second page of 10 after a first page of 10 gives 20 rows.
        if (curPage == 1) {
            this.mData = data;
            adapter.setmData(data);
            lv_alarm.setAdapter(adapter);
        } else {
            mData.addAll(data);
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        // Going back to page 1 makes the next showData replace the rows instead of appending.
        curPage = 1;
        uPresenter.showData();
    }

    @Override
    public void loadMore() {
        // Incremented before the request, because the presenter reads the page through getCurPage.
        curPage++;
        uPresenter.showData();
    }

    @Override
    public String getNBAlarmStatisticsParams() {
        // The statistics request is given an empty parameter string.
        return "";
    }
}
