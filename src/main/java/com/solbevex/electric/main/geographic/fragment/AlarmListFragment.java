/*
 * Shows one page after another of alarm records for a date, content filter and monitor id taken
 * from the fragment arguments. The presenter reads getParams and calls back through showProgress,
 * showData, hideProgress and setError. curPage decides whether a result replaces the list (page 1)
 * or is appended (later pages). Swipe refresh, picking a date and returning from a detail screen
 * with RESULT_OK all reset to page 1 and reload, while scrolling to the end loads the next page.
 */
package com.solbevex.electric.main.geographic.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.alarm.activity.NewAlarmInfoActivity;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.geographic.activity.AlarmListActivity;
import com.solbevex.electric.main.geographic.adapter.AlarmInfoAdapter;
import com.solbevex.electric.main.geographic.entity.TodayAlarm;
import com.solbevex.electric.main.geographic.presenter.GetAlarmListPresenter;
import com.solbevex.electric.main.geographic.view.IGetAlarmListView;
import com.solbevex.electric.view.CustomDatePicker;
import com.solbevex.electric.view.RefreshListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AlarmListFragment extends MyBaseFragment implements IGetAlarmListView, RefreshListView.OnRefreshOrLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {


    // Bound by AlarmListFragment_ViewBinding
    SwipeRefreshLayout fresh_alarm;
    RefreshListView lv_alarm;
    TextView tv_date;
    LinearLayout ll_date;
    List<ImageView> ivlist;

    private Calendar calendar;
    private AlarmListActivity activity;
    private String date;
    /**
     * Page 1 means "replace the list"; any higher value means "append to it".
     */
    private int curPage = 1;
    private GetAlarmListPresenter presenter;
    private String query_date;
    private String query_content;
    private String monitorid;
    /**
     * Parses only the date part from the picker, using the device's default locale.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private CustomDatePicker picker;
    private AlarmInfoAdapter adapter;
    private List<AlarmInfo> mData;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_alarm_list;
    }


    public String getQuery_date() {
        return query_date;
    }

    @Override
    protected void initView() {

        fresh_alarm.setColorSchemeResources(R.color.fresh);
        fresh_alarm.setOnRefreshListener(this);

        lv_alarm.setOnRefreshOrLoadMoreListener(this);
        // The list itself only loads more; pull-to-refresh at the top is left to the
        // SwipeRefreshLayout.
        lv_alarm.setEnablePullRefresh(false);
        lv_alarm.setEnablePullLoadMore(true);

        tv_date.setText(query_date);

        // Index 0 is the left arrow and index 1 the right arrow; they send message codes 0 and 1
        // to the host activity's handler.
        ivlist.get(0).setOnClickListener(v -> {
            activity.handler.sendEmptyMessage(0);
        });

        ivlist.get(1).setOnClickListener(v -> {
            activity.handler.sendEmptyMessage(1);
        });

        ll_date.setOnClickListener(v -> {
            picker.show(query_date);
        });

        picker.showSpecificTime(false);
        picker.setIsLoop(true);


        // List positions are one ahead of mData indices: position 1 maps to mData.get(0).
        lv_alarm.setOnItemClickListener((parent, view, position, id) -> {
            ShareData.setShareStringData("sn", mData.get(position - 1).getAlarm_sn());
            // Request code 1 is the one onActivityResult checks to reload the list.
            startActivityForResult(new Intent(getActivity(), NewAlarmInfoActivity.class)
                            .putExtra("alarm", mData.get(position - 1))
                            .putExtra("type", mData.get(position - 1).getAction()),
                    1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initNew() {
        // initView uses activity, picker and query_date, so they must be set here before initView
        // runs.
        activity = (AlarmListActivity) getActivity();
        adapter = new AlarmInfoAdapter(getActivity());
        query_content = getArguments().getString("query_content");
        query_date = getArguments().getString("query_date");
        monitorid = getArguments().getString("monitorid");

        presenter = new GetAlarmListPresenter(this);
        calendar = Calendar.getInstance();
        Date nowdate = new Date(System.currentTimeMillis());
        calendar.setTime(nowdate);
        // The picker lets the user choose any time from 2010-01-01 00:00 up to the current minute.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        picker = new CustomDatePicker(getActivity(), selected -> {
            curPage = 1;
            // A value in "yyyy-MM-dd HH:mm" form has 16 characters; its first 10 are the date sent
            // as query_date.
            query_date = selected.substring(0, 10);
            try {
                // Keeps calendar on the selected day; a parse failure is only printed, and the
                // query still runs with query_date.
                calendar.setTime(format.parse(query_date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tv_date.setText(query_date);
            presenter.showData();
        }, "2010-01-01 00:00", now);
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        // The page number is raised before the request; setError lowers it again if the request
        // fails.
        curPage++;
        presenter.showData();

    }

    @Override
    public void refresh() {

    }

    @Override
    public void showProgress() {
        // Only the first page shows the swipe spinner; later pages show their progress at the
        // list's end.
        if (curPage == 1) {
            fresh_alarm.post(() -> fresh_alarm.setRefreshing(true));
        }
    }

    @Override
    public void hideProgress() {
        // The views are null after unbind, so a late callback does nothing.
        if (fresh_alarm != null) {
            fresh_alarm.post(() -> fresh_alarm.setRefreshing(false));
            lv_alarm.refreshOrLoadMoreFinish();
        }
    }

    @Override
    public void setError(String message) {
        ComApplicaUtil.show(message);
        // A failed later page is asked for again on the next load-more.
        if (curPage > 1) curPage--;
    }

    @Override
    public void showData(Map<String, Object> map) {
        // A missing key, as with an "empty" reply, gives an empty list to append.
        List<AlarmInfo> list = map.containsKey("AlarmInfo") ? (List<AlarmInfo>) map.get("AlarmInfo") : new ArrayList<>();

        // Page 1 starts a new list; for example, page 2 with 15 records added to 15 gives 30 rows.
        if (curPage == 1) {
            mData = new ArrayList<>();
        }
        mData.addAll(list);
        adapter.setmData(mData);
        if (curPage == 1) {
            // Setting the adapter again on page 1 redraws the list from the top; later pages only
            // notify the adapter of the appended rows.
            lv_alarm.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        TodayAlarm todayAlarm = (TodayAlarm) map.get("TodayAlarm");
        AlarmListActivity activity = (AlarmListActivity) getActivity();
        Message message = new Message();
        message.what = 0;
        message.obj = todayAlarm;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        // Null or empty filters are left out, and the data layer then sends "" for them.
        if (query_date != null && !"".equals(query_date)) {
            map.put("query_date", query_date);
        }
        if (query_content != null && !"".equals(query_content)) {
            map.put("query_content", query_content);
        }
        // curPage is always sent as an Integer.
        map.put("curPage", curPage);
        if (monitorid != null && !"".equals(monitorid)) {
            map.put("monitorid", monitorid);
        }
        return map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result, such as a back press, leaves the list as it
        // is.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Returning from the detail screen reloads from page 1.
                curPage = 1;
                presenter.showData();
                break;
        }

    }
}
