/*
 * Shows alarm-count trends for one date range as a list of five charts, loaded through
 * GetAnalysisDataPresenter. initNew reads startDate, endDate and the display date from the
 * arguments and builds the presenter. initData and each pull-to-refresh call presenter.showData,
 * which reads the range back through getParams and answers through showProgress, hideProgress,
 * then showData or setError. showData turns each AlarmAnalysis into one point in each of five
 * series that share the same date labels, or switches the refresh view to its empty view. The left
 * and right arrows only post messages to the parent AnalysisFragment's handler.
 */
package com.solbevex.electric.main.Analysis.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.main.Analysis.AnalysisFragment;
import com.solbevex.electric.main.Analysis.adapter.AnalysisAdapter;
import com.solbevex.electric.main.Analysis.entity.AlarmAnalysis;
import com.solbevex.electric.main.Analysis.presenter.GetAnalysisDataPresenter;
import com.solbevex.electric.main.Analysis.view.IGetAnalysisDataView;
import com.solbevex.electric.view.DialogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalysisItemNewFragment extends MyBaseFragment implements IGetAnalysisDataView {

    /**
     * Set from getParentFragment in initNew; this fragment must be hosted inside an
     * AnalysisFragment or that cast throws ClassCastException.
     */
    private AnalysisFragment analysisFragment;

    TextView tv_date;
    RecyclerView rv;
    XRefreshView fresh;
    private String startDate, endDate, date;
    List<ImageView> ivlist;
    private GetAnalysisDataPresenter presenter;
    private DialogUtil2 dialog;
    private ImageView iv_icon;
    private TextView tv_desc;
    /**
     * Colour resource ids indexed by series position in showData: entry 0 goes to the gy series,
     * through entry 4 for the yw series.
     */
    private int[ ] colors = new int[] { R.color.red, R.color.orange, R.color.holo_orange_light, R.color.colorPrimary, R.color.fresh_tran };
    /**
     * Rebuilt on every non-empty result; each entry is one chart with the keys title, labels, vals
     * and color.
     */
    private List<Map<String, Object>> mData;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_analysis_item_new;
    }

    @Override
    protected void initNew() {
        analysisFragment = (AnalysisFragment) getParentFragment();
        // getArguments() must be non-null; a missing key leaves its field null, and a null
        // startDate or endDate is then put into the request parameters as null.
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        date = getArguments().getString("date");
        // The presenter keeps this fragment as its view and calls getParams on every load.
        presenter = new GetAnalysisDataPresenter(this);
    }

    public String getStartDate() {
        return startDate;
    }

    @Override
    protected void initData() {
        //加载数据
        presenter.showData();
    }

    @Override
    protected void initView() {
        tv_date.setText(date);
        // Only pull-down refresh is enabled; pull-up loading is turned off.
        fresh.setPullRefreshEnable(true);
        fresh.setPullLoadEnable(false);
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener(){

            @Override
            public void onRefresh() {}

            // Each pull reloads the whole range; hideProgress calls stopRefresh when the result or
            // error arrives.
            @Override
            public void onRefresh(boolean b) {
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean b) {

            }

            @Override
            public void onRelease(float v) {

            }

            @Override
            public void onHeaderMove(double v, int i) {

            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //在fragment中拿到父fragment的引用，通过父fragment的handler发送消息以触发切换
        ivlist.get(0).setOnClickListener((v) -> analysisFragment.handler.sendEmptyMessage(0));
        // ivlist order comes from the binding: index 0 is iv_left and sends message 0, index 1 is
        // iv_right and sends message 1.
        ivlist.get(1).setOnClickListener((v) -> analysisFragment.handler.sendEmptyMessage(1));
        // The empty view is built once here and reused; setError and the no-data branch of
        // showData only swap its text and icon before enabling it.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty,null);
        tv_desc = (TextView) emptyView.findViewById(R.id.tv_desc);
        iv_icon = (ImageView) emptyView.findViewById(R.id.iv_icon);
        fresh.setEmptyView(emptyView);
    }

    @Override
    public void showProgress() {
        // A pull refresh already shows its own header indicator, so the loading dialog is created
        // only when no pull refresh is in progress.
        if(!fresh.mPullRefreshing){
            dialog = new DialogUtil2(getActivity());
            dialog.show("正在加载..");
        }
    }

    @Override
    public void hideProgress() {
        // Dismisses the dialog created by showProgress, and stopRefresh closes the pull header
        // after a refresh-triggered load.
        dialog.dismiss();
        fresh.stopRefresh();
    }

    @Override
    public void setError(String msg) {
        // The msg argument is not shown; the empty view gets a fixed server-error text and the
        // net_error icon.
        tv_desc.setText("服务器异常,请稍后重试");
        iv_icon.setImageResource(R.drawable.net_error);
        fresh.enableEmptyView(true);
    }

    @Override
    public void showData(List<AlarmAnalysis> data) {
        List<Float> DianNums = new ArrayList<>();
        List<Float> RQNums = new ArrayList<>();
        List<Float> GYNums = new ArrayList<>();
        List<Float> YYNums = new ArrayList<>();
        List<Float> YWNums = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        // data must be non-null since size() is called on it; an empty list shows the empty view
        // with the no_data icon instead of charts.
        if (data.size()>0){
            fresh.enableEmptyView(false);
            for (AlarmAnalysis analysis : data) {
                dates.add(analysis.getDate());
                // Each count goes through string concatenation and Float.parseFloat, so a value
                // whose string form is not a number, such as a null object that becomes "null",
                // throws NumberFormatException.
                DianNums.add(Float.parseFloat(analysis.getDian_num()+""));
                RQNums.add(Float.parseFloat(analysis.getRq_num()+""));
                GYNums.add(Float.parseFloat(analysis.getGy_num()+""));
                YYNums.add(Float.parseFloat(analysis.getYy_num()+""));
                YWNums.add(Float.parseFloat(analysis.getYw_num()+""));
            }
            // Series order fixes both list position and colour: gy, rq, dian, yy and yw take
            // colors[0] to colors[4]. All five share the same dates list as labels, so each vals
            // list lines up with it by index; for example, two records give two labels and two
            // points in every chart.
            mData =  new ArrayList<>();
            String yupo = "感烟";
            Map<String,Object> yu = new HashMap<>();
            yu.put("title",yupo);
            yu.put("labels",dates);
            yu.put("vals",GYNums);
            yu.put("color",colors[0]);
            String zengsui = "燃气";
            Map<String,Object> zeng = new HashMap<>();
            zeng.put("title",zengsui);
            zeng.put("labels",dates);
            zeng.put("vals",RQNums);
            zeng.put("color",colors[1]);
            String jisui = "用电";
            Map<String,Object> ji = new HashMap<>();
            ji.put("title",jisui);
            ji.put("labels",dates);
            ji.put("vals",DianNums);
            ji.put("color",colors[2]);
            String duipo = "液压";
            Map<String,Object> dui = new HashMap<>();
            dui.put("title",duipo);
            dui.put("labels",dates);
            dui.put("vals",YYNums);
            dui.put("color",colors[3]);
            String anjin = "液位";
            Map<String,Object> an = new HashMap<>();
            an.put("title",anjin);
            an.put("labels",dates);
            an.put("vals",YWNums);
            an.put("color",colors[4]);
            mData.add(yu);
            mData.add(zeng);
            mData.add(ji);
            mData.add(dui);
            mData.add(an);
            // A new adapter replaces the old one on every non-empty load, so the list shows only
            // the latest result.
            AnalysisAdapter adapter = new AnalysisAdapter(getActivity(),mData);
            rv.setAdapter(adapter);
        }else{
            tv_desc.setText("暂无分析数据");
            iv_icon.setImageResource(R.drawable.no_data);
            fresh.enableEmptyView(true);
        }
    }

    @Override
    public Map<String, String> getParams() {
        // Only the range goes to the request; date is used for the title text alone.
        Map<String, String> params = new HashMap<>();
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        return params;
    }
}
