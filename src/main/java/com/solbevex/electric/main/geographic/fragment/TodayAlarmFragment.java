/*
 * Shows one day's alarm summary for the current company and lets the user open the matching alarm
 * list. On each resume it asks GetTodayAlarmPresenter to load data for the start and end dates
 * taken from its arguments. The presenter calls back with progress events and a TodayAlarm list.
 * The company type and level held by the Cfs119Class singleton choose how the list is shown: a
 * two-column grid with a title bar, a list of per-item electric rows under a header, or a two-row
 * smoke summary. Taps start AlarmListActivity with the tapped item's name and device count.
 */
package com.solbevex.electric.main.geographic.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.geographic.GeographicFragment;
import com.solbevex.electric.main.geographic.activity.AlarmListActivity;
import com.solbevex.electric.main.geographic.adapter.ElectricTodayAdapter;
import com.solbevex.electric.main.geographic.adapter.SmokeTodayAdapter;
import com.solbevex.electric.main.geographic.adapter.TodayAlarmAdapter;
import com.solbevex.electric.main.geographic.entity.TodayAlarm;
import com.solbevex.electric.main.geographic.presenter.GetTodayAlarmPresenter;
import com.solbevex.electric.main.geographic.view.IGetTodayAlarmView;
import com.solbevex.electric.view.DialogUtil2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

@SuppressWarnings("unchecked")
public class TodayAlarmFragment extends MyBaseFragment implements IGetTodayAlarmView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.lv)
    ListView lv;
    @BindViews({R.id.iv_left, R.id.iv_right})
    List<ImageView> ivlist;
    /**
     * Parent fragment, set in initNew; the arrow buttons post messages to its handler.
     */
    private GeographicFragment f;
    private GetTodayAlarmPresenter tPresenter;
    private TodayAlarmAdapter adapter;
    private DialogUtil2 dialog;
    private ElectricTodayAdapter eAdapter;
    private String start_date;
    private String end_date;
    /**
     * Its company type and level values pick the layout in initView and the branch in
     * showTodayAlarmData.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Public so holders of this fragment can post message 0 to reload the day's alarms; any other
     * what value is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                tPresenter.showData();
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        // The cast requires this fragment to be nested in a GeographicFragment, and arguments must
        // be supplied, since start_date and end_date feed both the request and the title.
        f = (GeographicFragment) getParentFragment();
        start_date = getArguments().getString("start_date");
        end_date = getArguments().getString("end_date");
        tPresenter = new GetTodayAlarmPresenter(this);
    }

    /**
     * Returns the raw argument string, still in its original format.
     */
    public String getStart_date() {
        return start_date;
    }

    @Override
    protected void initView() {
        // The lambdas read f only when tapped, so f just has to be set by then; left sends what 2
        // and right sends what 3.
        ivlist.get(0).setOnClickListener(v -> f.handler.sendEmptyMessage(2));
        ivlist.get(1).setOnClickListener(v -> f.handler.sendEmptyMessage(3));
        // Must stay the same test as in showTodayAlarmData, which fills the grid in this case and
        // the list otherwise; a mismatch would fill a hidden view.
        if (app.getCi_companyType().equals("小微") || app.getCi_companyTypeLevel().equals("大队")) {
            ll_title.setVisibility(View.VISIBLE);
            gv.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        } else {
            ll_title.setVisibility(View.GONE);
            gv.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Map<String, String> getTodayAlarmParams() {
        // Values are passed as given; a missing argument becomes a null value, which HashMap
        // accepts.
        Map<String, String> map = new HashMap<>();
        map.put("start_date", start_date);
        map.put("end_date", end_date);
        return map;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from AlarmListActivity refreshes the counts and
        // shows the progress dialog again.
        tPresenter.showData();
    }

    @Override
    public void showTodayAlarmData(List<TodayAlarm> list) {
        if (app.getCi_companyType().equals("小微") || app.getCi_companyTypeLevel().equals("大队")) {
            // pad to an even count so the two-column grid stays filled
            if (list.size() % 2 > 0) {
                // Example: five items leave a remainder of 1, so a blank item with zero counts is
                // appended to the presenter's list, giving six cells; its empty name marks it as
                // filler.
                TodayAlarm t = new TodayAlarm();
                t.setName("");
                t.setAlarm(0);
                t.setDevice(0);
                list.add(t);
            }
            adapter = new TodayAlarmAdapter(getActivity(), list);
            gv.setAdapter(adapter);
            // Filler cells have an empty name and do nothing when tapped.
            gv.setOnItemClickListener((parent, view, position, id) -> {
                TodayAlarm t = list.get(position);
                if (!"".equals(t.getName())) {
                    startActivity(new Intent(getActivity(), AlarmListActivity.class)
                            .putExtra("query_content", t.getName())
                            .putExtra("dev", t.getDevice()));
                    getActivity().overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                }
            });
            // Padding adds 0, so items with 3 and 4 alarms plus one filler give a title count of
            // 7.
            int num = 0;
            for (TodayAlarm t : list) {
                num += t.getAlarm();
            }
            try {
                // The digits 00:00:00 are literal text in this pattern, so start_date must end
                // with exactly that time; otherwise parsing fails and neither the title nor the
                // count is set.
                Date sd = new SimpleDateFormat("yyyy-MM-dd 00:00:00").parse(start_date);
                tv_title.setText(new SimpleDateFormat("M月d日").format(sd));
                tv_num.setText(num + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            if (app.getCi_companyType().equals("智慧用电")) {
                eAdapter = new ElectricTodayAdapter(getActivity(), list);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_electric_today, null);
                // A header is inflated on every load but added only when none exists, so repeated
                // resumes do not stack header rows.
                if (lv.getHeaderViewsCount() == 0) {
                    lv.addHeaderView(view);
                }
                lv.setAdapter(eAdapter);
                // The title count here is the first item's alarm value, not a sum, so the list
                // must hold at least one item.
                int aNum = list.get(0).getAlarm();
                lv.setOnItemClickListener((parent, view1, position, id) -> {
                    // position 0 is the header row
                    if (position == 0) {
                        return;
                    }
                    // Example: tapping the row at position 2 opens list.get(1).
                    TodayAlarm t = list.get(position - 1);
                    startActivity(new Intent(getActivity(), AlarmListActivity.class)
                            .putExtra("query_content", t.getName())
                            .putExtra("dev", t.getDevice()));
                    getActivity().overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                });
                try {
                    Date sd = new SimpleDateFormat("yyyy-MM-dd 00:00:00").parse(start_date);
                    tv_title.setText(new SimpleDateFormat("M月d日").format(sd));
                    tv_num.setText(aNum + "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // A company type matching none of the three values leaves the list and the title
                // as they were.
                if (app.getCi_companyType().equals("独立烟感")) {
                    // Reads only the first item and shows its device and alarm counts as two
                    // key/value rows.
                    TodayAlarm t = list.get(0);
                    List<Map<String, Object>> mList = new ArrayList<>();
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("key", "设备数量");
                    map1.put("value", t.getDevice());
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("key", "告警信息");
                    map2.put("value", t.getAlarm());
                    mList.add(map1);
                    mList.add(map2);
                    SmokeTodayAdapter adapter = new SmokeTodayAdapter(getActivity(), mList);
                    lv.setAdapter(adapter);
                    try {
                        Date sd = new SimpleDateFormat("yyyy-MM-dd 00:00:00").parse(start_date);
                        tv_title.setText(new SimpleDateFormat("M月d日").format(sd));
                        tv_num.setText("" + t.getAlarm());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    lv.setOnItemClickListener((parent, view, position, id) -> {
                        // Rows are matched by their key text; of the two rows built above, only
                        // the alarm row opens the list, with a fixed query value, and tapping the
                        // device-count row does nothing.
                        switch (((Map<String, Object>) adapter.getItem(position))
                                .get("key").toString()) {
                            case "告警信息":
                                startActivity(new Intent(getActivity(), AlarmListActivity.class)
                                        .putExtra("query_content", "独立烟感")
                                        .putExtra("dev", t.getDevice()));
                                getActivity().overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_out);
                                break;
                            case "故障信息":
                                startActivity(new Intent(getActivity(), AlarmListActivity.class)
                                        .putExtra("query_content", "独立烟感")
                                        .putExtra("dev", t.getDevice()));
                                getActivity().overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_out);
                                break;
                        }
                    });
                }
            }
        }
    }

    @Override
    public void showTodayAlarmProgress() {
        // A new dialog is made for each load and kept in the field, because hideTodayAlarmProgress
        // dismisses whichever one was created last; the presenter shows it on subscribe, before
        // any result arrives.
        dialog = new DialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideTodayAlarmProgress() {
        dialog.dismiss();
    }

    /**
     * Errors get no message here; the presenter has already dismissed the dialog before calling
     * this.
     */
    @Override
    public void setTodayAlarmError(String msg) {

    }

    @Override
    protected int getlayoutId() {
        // The layout must contain every id bound above, or binding fails.
        return R.layout.fragment_today_alarm;
    }
}
