/*
 * Shows alarm counts for the "感烟" row and zones "97", "98" and "99", with three count columns
 * each, above a paged list of alarm units, and opens detail screens from both. initNew makes two
 * presenters with this fragment as their view. initData asks both for data, and they answer
 * through the statistics and alarm-unit callbacks below. The count cells sit in four three-element
 * lists: showBJ100StatisticsDatga fills them and onClick handles taps on them. The unit list pages
 * through curPage, which loadMore and refresh set before each request, getCurPage reports, and the
 * error callback rolls back.
 */
package com.solbevex.electric.main.statistics.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.statistics.adapter.BJ100AlarmUnitAdapter;
import com.solbevex.electric.main.statistics.entity.BJ100AlarmSatistics;
import com.solbevex.electric.main.statistics.entity.BJ100DefenceAlarmUnit;
import com.solbevex.electric.main.statistics.entity.Bj100AlarmUnit;
import com.solbevex.electric.main.statistics.item.BJ100AlarmUnitActivity;
import com.solbevex.electric.main.statistics.item.Bj100AlarmUnitDetailActivity;
import com.solbevex.electric.main.statistics.presenter.GetBJ100AlarmUnitPresenter;
import com.solbevex.electric.main.statistics.presenter.GetBJ100StatisticsPresenter;
import com.solbevex.electric.main.statistics.view.IGetBJ100AlarmUnitView;
import com.solbevex.electric.main.statistics.view.IGetBj100StatisticsView;
import com.solbevex.electric.view.DialogUtil2;
import com.solbevex.electric.view.RefreshListView;

import java.util.List;

public class Bj100AlarmStatisticsFragment extends MyBaseFragment implements RefreshListView.OnRefreshOrLoadMoreListener, IGetBj100StatisticsView, View.OnClickListener, IGetBJ100AlarmUnitView {
    private GetBJ100StatisticsPresenter presenter;
    /**
     * Each of the four lists holds three TextViews set by the view binding. Index 0, 1 and 2 show
     * a record's cur_alarm_num, yes_alarm_num and alarm_num, and onClick ties the same three
     * positions to its three date_type labels.
     */
    List<TextView> yangans;
    List<TextView> fangqu97s;
    List<TextView> fangqu98s;
    List<TextView> fangqu99s;

    //单位报警
    RefreshListView lv_alarm;

    private GetBJ100AlarmUnitPresenter uPresenter;

    private BJ100AlarmUnitAdapter adapter;
    /**
     * Rows shown in lv_alarm. It is the list object delivered with page 1, later pages are
     * appended to it, and list position i maps to mData.get(i - 1).
     */
    private List<Bj100AlarmUnit> mData;
    private DialogUtil2 dialog;

    /**
     * One-based number of the last requested unit page. A value of 1 means the next result
     * replaces the rows, and anything higher means rows are appended.
     */
    int curPage = 1;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_bj100_alarm_statistics;
    }

    @Override
    protected void initView() {
        // Registers this fragment as the click listener on all twelve count cells and on no other
        // view, so onClick can cast every view it gets to TextView. The four lists must already be
        // bound when this runs.
        yangans.get(0).setOnClickListener(this);
        yangans.get(1).setOnClickListener(this);
        yangans.get(2).setOnClickListener(this);
        fangqu97s.get(0).setOnClickListener(this);
        fangqu97s.get(1).setOnClickListener(this);
        fangqu97s.get(2).setOnClickListener(this);
        fangqu98s.get(0).setOnClickListener(this);
        fangqu98s.get(1).setOnClickListener(this);
        fangqu98s.get(2).setOnClickListener(this);
        fangqu99s.get(0).setOnClickListener(this);
        fangqu99s.get(1).setOnClickListener(this);
        fangqu99s.get(2).setOnClickListener(this);

        lv_alarm.setOnRefreshOrLoadMoreListener(this);
        // Pull-to-refresh is off and load-more is on, so the list grows page by page through
        // loadMore.
        lv_alarm.setEnablePullRefresh(false);
        lv_alarm.setEnablePullLoadMore(true);
        lv_alarm.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l) -> {
            // RefreshListView's header row takes position 0, so row i is mData[i - 1].
            Bj100AlarmUnit item = mData.get(i - 1);
            // Only the monitor ID and short name are copied into a new BJ100DefenceAlarmUnit. It
            // is sent as the "nb" extra, with date_type fixed to "历史".
            BJ100DefenceAlarmUnit nb = new BJ100DefenceAlarmUnit();
            nb.setMonitorID(item.getMonitorID());
            nb.setShortName(item.getShortName());
            // overridePendingTransition is called right after startActivity so the slide animation
            // applies to that transition.
            startActivity(new Intent(getActivity(), Bj100AlarmUnitDetailActivity.class).putExtra("date_type", "历史").putExtra("nb", nb));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

    }

    @Override
    protected void initNew() {
        // Both presenters take this fragment as their view, and initData calls them, so they must
        // exist before initData runs.
        presenter = new GetBJ100StatisticsPresenter(this);
        uPresenter = new GetBJ100AlarmUnitPresenter(this);
        adapter = new BJ100AlarmUnitAdapter(getActivity());
    }

    @Override
    protected void initData() {
        // Starts two independent requests: one for the count table and one for page curPage of the
        // unit list, which is 1 at first.
        presenter.showData();
        uPresenter.showData();
    }

    @Override
    public void showBJ100StatisticsProgress() {
        // A new dialog is made on every call and kept in the field, so hideBJ100StatisticsProgress
        // dismisses the one made by the latest show.
        dialog = new DialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideBJ100StatisticsProgress() {
        dialog.dismiss();
    }

    @Override
    public void setBJ100StatisticsError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showBJ100StatisticsDatga(List<BJ100AlarmSatistics> datas) {
        // Records are matched on getDefence_no. A value other than the four cases updates nothing,
        // and a later record with the same value overwrites the earlier one's texts.
        for (BJ100AlarmSatistics e : datas) {
            switch (e.getDefence_no()) {
                case "感烟"://烟感
                    // Counts are compared as strings against "0" and must be non-null. A cell
                    // turns red when its count differs, and no other color is set here, so it
                    // stays red. Example: cur "3", yes "0", alarm "12" turns cells 0 and 2 red and
                    // sets the texts "3", "0" and "12".
                    if (!e.getCur_alarm_num().equals("0"))
                        yangans.get(0).setTextColor(getResources().getColor(R.color.red));
                    if (!e.getYes_alarm_num().equals("0"))
                        yangans.get(1).setTextColor(getResources().getColor(R.color.red));
                    if (!e.getAlarm_num().equals("0"))
                        yangans.get(2).setTextColor(getResources().getColor(R.color.red));
                    yangans.get(0).setText(e.getCur_alarm_num());
                    yangans.get(1).setText(e.getYes_alarm_num());
                    yangans.get(2).setText(e.getAlarm_num());
                    break;
                case "97":
                    if (!e.getCur_alarm_num().equals("0"))
                        fangqu97s.get(0).setTextColor(getResources().getColor(R.color.red));
                    if (!e.getYes_alarm_num().equals("0"))
                        fangqu97s.get(1).setTextColor(getResources().getColor(R.color.red));
                    if (!e.getAlarm_num().equals("0"))
                        fangqu97s.get(2).setTextColor(getResources().getColor(R.color.red));
                    fangqu97s.get(0).setText(e.getCur_alarm_num());
                    fangqu97s.get(1).setText(e.getYes_alarm_num());
                    fangqu97s.get(2).setText(e.getAlarm_num());
                    break;
                case "98":
                    if (!e.getCur_alarm_num().equals("0"))
                        fangqu98s.get(0).setTextColor(getResources().getColor(R.color.red));
                    if (!e.getYes_alarm_num().equals("0"))
                        fangqu98s.get(1).setTextColor(getResources().getColor(R.color.red));
                    if (!e.getAlarm_num().equals("0"))
                        fangqu98s.get(2).setTextColor(getResources().getColor(R.color.red));
                    fangqu98s.get(0).setText(e.getCur_alarm_num());
                    fangqu98s.get(1).setText(e.getYes_alarm_num());
                    fangqu98s.get(2).setText(e.getAlarm_num());
                    break;
                case "99":
                    if (!e.getCur_alarm_num().equals("0"))
                        fangqu99s.get(0).setTextColor(getResources().getColor(R.color.red));
                    if (!e.getYes_alarm_num().equals("0"))
                        fangqu99s.get(1).setTextColor(getResources().getColor(R.color.red));
                    if (!e.getAlarm_num().equals("0"))
                        fangqu99s.get(2).setTextColor(getResources().getColor(R.color.red));
                    fangqu99s.get(0).setText(e.getCur_alarm_num());
                    fangqu99s.get(1).setText(e.getYes_alarm_num());
                    fangqu99s.get(2).setText(e.getAlarm_num());
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A cell showing "0" opens nothing.
        TextView tv = (TextView) v;
        if (tv.getText().toString().equals("0")) return;
        switch (v.getId()) {
            // Each case starts BJ100AlarmUnitActivity with a node_id, a node_name and a date_type.
            // node_id is "" for the "感烟" row and the zone number otherwise. The id suffix picks
            // date_type: _1 "今日", _2 "昨日", _3 "历史", the same column order that
            // showBJ100StatisticsDatga fills.
            case R.id.tv_ganyan_1:
                startActivity(new Intent(getActivity(), BJ100AlarmUnitActivity.class).putExtra("node_id", "").putExtra("node_name", "感烟").putExtra("date_type", "今日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tv_ganyan_2:
                startActivity(new Intent(getActivity(), BJ100AlarmUnitActivity.class).putExtra("node_id", "").putExtra("node_name", "感烟").putExtra("date_type", "昨日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tv_ganyan_3:
                startActivity(new Intent(getActivity(), BJ100AlarmUnitActivity.class).putExtra("node_id", "").putExtra("node_name", "感烟").putExtra("date_type", "历史"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tv_fangqu97_1:
                startActivity(new Intent(getActivity(), BJ100AlarmUnitActivity.class).putExtra("node_id", "97").putExtra("node_name", "97防区").putExtra("date_type", "今日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tv_fangqu97_2:
                startActivity(new Intent(getActivity(), BJ100AlarmUnitActivity.class).putExtra("node_id", "97").putExtra("node_name", "97防区").putExtra("date_type", "昨日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tv_fangqu97_3:
                startActivity(new Intent(getActivity(), BJ100AlarmUnitActivity.class).putExtra("node_id", "97").putExtra("node_name", "97防区").putExtra("date_type", "历史"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tv_fangqu98_1:
                startActivity(new Intent(getActivity(), BJ100AlarmUnitActivity.class).putExtra("node_id", "98").putExtra("node_name", "98防区").putExtra("date_type", "今日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tv_fangqu98_2:
                startActivity(new Intent(getActivity(), BJ100AlarmUnitActivity.class).putExtra("node_id", "98").putExtra("node_name", "98防区").putExtra("date_type", "昨日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tv_fangqu98_3:
                startActivity(new Intent(getActivity(), BJ100AlarmUnitActivity.class).putExtra("node_id", "98").putExtra("node_name", "98防区").putExtra("date_type", "历史"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tv_fangqu99_1:
                startActivity(new Intent(getActivity(), BJ100AlarmUnitActivity.class).putExtra("node_id", "99").putExtra("node_name", "99防区").putExtra("date_type", "今日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tv_fangqu99_2:
                startActivity(new Intent(getActivity(), BJ100AlarmUnitActivity.class).putExtra("node_id", "99").putExtra("node_name", "99防区").putExtra("date_type", "昨日"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tv_fangqu99_3:
                startActivity(new Intent(getActivity(), BJ100AlarmUnitActivity.class).putExtra("node_id", "99").putExtra("node_name", "99防区").putExtra("date_type", "历史"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

        }
    }

    @Override
    public String getBJ100StatisticsParams() {
        // The statistics view always reports an empty parameter string.
        return "";
    }

    @Override
    public int getCurPage() {
        // Reports the page number that loadMore or refresh set just before the request.
        return curPage;
    }

    @Override
    public void setBJ100AlarmUnitError(String error) {
        // The load spinner is finished on error too. A failed later page rolls curPage back, so the
        // next load-more requests the failed page again.
        lv_alarm.refreshOrLoadMoreFinish();
        // Example: a failed page 3 sets curPage to 2, so the next loadMore asks for page 3 again.
        // A failed page 1 stays at 1.
        if (curPage > 1) curPage -= 1;
        ComApplicaUtil.show(error);
    }

    @Override
    public void showBJ100AlarmUnitData(List<Bj100AlarmUnit> datas) {
        lv_alarm.refreshOrLoadMoreFinish();
        // Page 1 replaces the rows and sets the adapter again. The delivered list itself becomes
        // mData, so later appends change that list.
        if (curPage == 1) {
            mData = datas;
            adapter.setmData(mData);
            lv_alarm.setAdapter(adapter);
        } else {
            // Appending needs mData from an earlier page-1 result. notifyDataSetChanged redraws
            // the grown list without setting the adapter again.
            mData.addAll(datas);
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        // Resetting to 1 makes the next result replace all rows instead of appending to them.
        curPage = 1;
        uPresenter.showData();
    }

    @Override
    public void loadMore() {
        // The page number is raised before the request so that getCurPage reports the new page.
        // setBJ100AlarmUnitError lowers it again if the request fails.
        curPage += 1;
        uPresenter.showData();
    }
}
