/*
 * Shows the statistics screen: a pull-to-refresh recycler fed by GetCensusPresenter, with two
 * radio buttons switching between the week and month ranges. The fragment holds the query state in
 * date_type and date, which the presenter reads back through getParams each time showData is
 * called. Every reload path first adjusts that state and then calls the presenter again: pull
 * refresh, radio change, line tap and handler message. Results arrive in showData, which rebuilds
 * the adapter and wires taps either to reload for a chosen day or to open the node alarm list over
 * the matching time range.
 */
package com.solbevex.electric.main.census.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.census.activity.NodeAlarmListActivity;
import com.solbevex.electric.main.census.adapter.CensusAdapter;
import com.solbevex.electric.main.census.entity.Census;
import com.solbevex.electric.main.census.entity.NodeCensus;
import com.solbevex.electric.main.census.presenter.GetCensusPresenter;
import com.solbevex.electric.main.census.view.IGetCensusView;
import com.solbevex.electric.view.DialogUtil2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：首页统计
 */
public class CensusFragment extends MyBaseFragment implements IGetCensusView {


    RecyclerView rv;
    Toolbar toolbar;
    XRefreshView fresh;
    RadioGroup rg;
    List<RadioButton> rbns;
    private CensusAdapter adapter;
    private GetCensusPresenter presenter;
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Selected day in yyyy-MM-dd form, or empty for the whole week or month range.
     */
    private String date = "";
    /**
     * Either week or month. It is sent as date_type and also decides the time range used when a
     * node row is opened.
     */
    private String date_type = "week";
    private DialogUtil2 dialog;
    private boolean first = true;
    private ImageView iv_icon;
    private TextView tv_desc;


    @Override
    protected void initNew() {
        presenter = new GetCensusPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // The toolbar is shown only for one company type name; a null name hides it.
        if (app.getCi_companyTypeName() != null && app.getCi_companyTypeName().equals("九小场所")) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_fire_company, null);
        iv_icon = emptyView.findViewById(R.id.iv_icon);
        tv_desc = emptyView.findViewById(R.id.tv_desc);
        // The empty view is built once and reused. showData and setError change its icon and text
        // before enabling it.
        fresh.setEmptyView(emptyView);
        fresh.setPullLoadEnable(false);
        fresh.setPullRefreshEnable(true);
        fresh.setMoveForHorizontal(true);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts on the first button, which matches the initial week date_type.
        rbns.get(0).setChecked(true);
        rbns.get(1).setChecked(false);
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down refresh clears any selected day and returns to the whole range.
                date = "";
                presenter.showData();
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        rbns.get(0).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking the other button fires its listener as well, but that listener's
            // isChecked guard fails, so each switch triggers only one reload.
            if (rbns.get(0).isChecked()) {
                rbns.get(0).setChecked(true);
                rbns.get(1).setChecked(false);
                date_type = "week";
                date = "";
                presenter.showData();
            }
        });
        rbns.get(1).setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (rbns.get(1).isChecked()) {
                rbns.get(1).setChecked(true);
                rbns.get(0).setChecked(false);
                date_type = "month";
                date = "";
                presenter.showData();
            }
        });
    }

    @Override
    public void showProgress() {
        // A pull refresh shows its own header, so the loading dialog is created only for other
        // loads.
        if (!fresh.mPullRefreshing) {
            dialog = new DialogUtil2(getActivity());
            dialog.show("正在加载");
            first = false;
        }
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
        // Ends the pull-refresh animation only if one is running.
        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }
    }

    @Override
    public void showData(List<Census> dList) {


        // An empty result shows the no-data view and leaves the previous adapter set on rv.
        if (dList.size() == 0) {
            iv_icon.setImageResource(R.drawable.no_data);
            tv_desc.setText("没有相关的数据");
            fresh.enableEmptyView(true);

        } else {
            fresh.enableEmptyView(false);
            // A new adapter is built for each result, so the listener below closes over the
            // current dList.
            adapter = new CensusAdapter(getActivity(), dList);
            adapter.setDate_type(date_type);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener((v, position) -> {
                switch (v.getId()) {
                    case R.id.line:
                        // Reads the day stored in shared data under alarm_date and reloads the
                        // statistics filtered to that day.
                        String date_value = ShareData.getShareStringData("alarm_date");
                        Log.i("date_value1", date_value);
                        date = date_value;
                        presenter.showData();
                        break;
                    case R.id.cl:
                        // Only node rows open the alarm list; taps on title or date rows do
                        // nothing.
                        if (dList.get(position) instanceof NodeCensus) {
                            NodeCensus census = (NodeCensus) dList.get(position);
                            Calendar calendar = Calendar.getInstance();
                            String startDate;
                            String endDate;
                            // With no day selected, the range ends today at 23:59:59 and starts
                            // seven days or one month earlier at 00:00:00. For example, the month
                            // view opened on the 15th starts at midnight on the 15th of the
                            // previous month.
                            if (date.equals("")) {
                                calendar.setTime(new Date(System.currentTimeMillis()));
                                endDate = new SimpleDateFormat("yyyy-MM-dd 23:59:59")
                                        .format(new Date(System.currentTimeMillis()));
                                if (date_type.equals("week")) {
                                    calendar.add(Calendar.DAY_OF_YEAR, -7);
                                } else {
                                    calendar.add(Calendar.MONTH, -1);
                                }
                                startDate = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(calendar.getTime());
                            } else {
                                Log.i("date_value2", date);
                                // A selected day covers only that day, from midnight to 23:59:59.
                                startDate = date + " 00:00:00";
                                endDate = date + " 23:59:59";
                            }

                            startActivity(new Intent(getActivity(), NodeAlarmListActivity.class)
                                    .putExtra("nodeCensus", census)
                                    .putExtra("startDate", startDate)
                                    .putExtra("endDate", endDate));
                            // Replaces the default activity transition with a slide-left
                            // animation.
                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                        }

                        break;
                }
            });
        }
    }

    @Override
    public void setError(String error) {
        iv_icon.setImageResource(R.drawable.net_error);
        tv_desc.setText("网络异常,请重试");
        fresh.enableEmptyView(true);

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new HashMap<>();
        param.put("userautoid", app.getUserautoid());
        param.put("date_type", date_type);
        if (!date.equals(""))
            param.put("date", date);
        else param.put("date", "");
        return param;
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_census;
    }

    @Override
    public void onDestroy() {
        // Releases the presenter's work before the fragment itself is torn down.
        presenter.dispose();
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only a message whose what is 4 reloads the data; other messages are ignored.
            if (msg.what == 4) {
                initData();
            }
        }
    };
}
