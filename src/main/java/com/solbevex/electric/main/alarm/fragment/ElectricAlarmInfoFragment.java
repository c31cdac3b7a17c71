/*
 * Shows one day's electrical-fire alarms in one of two modes that share a single ListView. In
 * summary mode, ePresenter loads per-unit counts, showElectricData appends a subtotal row, and
 * tapping a unit opens its node list. In list mode, presenter loads individual alarms filtered by
 * query_content, and showData fills an AlarmInfoAdapter. initData picks the starting mode from the
 * company type level, and onRefresh reloads whichever mode the list's current adapter shows; the
 * arrow buttons hand day changes to the parent AlarmFragment's handler.
 */
package com.solbevex.electric.main.alarm.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.AlarmFragment;
import com.solbevex.electric.main.alarm.adapter.AlarmInfoAdapter;
import com.solbevex.electric.main.alarm.adapter.ElectricAlarmAdapter;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.alarm.entity.ElectricAlarmInfo;
import com.solbevex.electric.main.alarm.presenter.GetElectricAlarmPresenter;
import com.solbevex.electric.main.alarm.view.IGetElectricAlarmView;
import com.solbevex.electric.main.geographic.entity.UserBaseInfo;
import com.solbevex.electric.main.geographic.presenter.GetAlarmListPresenter;
import com.solbevex.electric.main.geographic.view.IGetAlarmListView;
import com.solbevex.electric.main.node.activity.NodeListActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电气火灾—告警信息列表—火警点数量显示
 */
public class ElectricAlarmInfoFragment extends MyBaseFragment  implements IGetElectricAlarmView, IGetAlarmListView,SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.ll_header)
            LinearLayout ll_header;
    @BindView(R.id.ll_unit_header)
            LinearLayout ll_unit_header;
    //左右切换的箭头按钮
    @BindViews({R.id.iv_left,R.id.iv_right})
    List<ImageView> ivlist;
    /**
     * Query-content buttons; the checked button's text, not its id, becomes query_content.
     */
    @BindViews({R.id.rbn_1,R.id.rbn_2,R.id.rbn_3,R.id.rbn_4})
    List<RadioButton> rbnlist;
    private GetElectricAlarmPresenter ePresenter;
    private GetAlarmListPresenter presenter;
    private ElectricAlarmAdapter eAdapter;
    private AlarmInfoAdapter adapter;
    private List<AlarmInfo> mData;
    private String date;
    /**
     * Display pattern for the hint text: month and day without leading zeros.
     */
    private SimpleDateFormat format = new SimpleDateFormat("M月d日");
    private String date_string;
    /**
     * Pattern the "date" argument must match for date_string to be filled.
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String query_content;
    private String userautoid;
    private AlarmFragment parentAlarmFragment;
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    protected int getlayoutId() {
        return R.layout.fragment_electric_alarm_info;
    }

    @Override
    protected void initNew() {
        ePresenter = new GetElectricAlarmPresenter(this);
        presenter = new GetAlarmListPresenter(this);
        //获取父fragment对象，用来调用其切换方法
        parentAlarmFragment = (AlarmFragment) getParentFragment();
        date = getArguments().getString("date");
        // Default query content, sent until a filter button is chosen.
        query_content = "用电主机";
        adapter = new AlarmInfoAdapter(getActivity());
        try {
            // On a ParseException only the stack trace is printed and date_string keeps its
            // previous value.
            date_string = format.format(isoDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public String getStartDate(){
        return date;
    }
    @Override
    protected void initData() {
        // Private enterprises ("私营企业") go straight to the filtered alarm list with the filter bar;
        // other levels start at the per-unit summary.
        if(app.getCi_companyTypeLevel().equals("私营企业")){
            presenter.showData();
            rg.setVisibility(View.VISIBLE);
        }else{
            ePresenter.showData();
            rg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        fresh.setColorSchemeResources(R.color.fresh);
        fresh.setOnRefreshListener(this);
        // Checked before the change listener is set below, so this does not trigger a load.
        rbnlist.get(0).setChecked(true);
        //点击箭头切换时间
        ivlist.get(0).setOnClickListener(v ->
                parentAlarmFragment.handler.sendEmptyMessage(0)
        );
        //点击箭头切换时间
        ivlist.get(1).setOnClickListener( v ->
                parentAlarmFragment.handler.sendEmptyMessage(1)
        );
        //点击查询内容
        rg.setOnCheckedChangeListener((group, checkedId) -> {
           // Finds the checked button by id and uses its label as query_content before reloading
           // the list.
           for (int position=0;position<rbnlist.size();position++){
               if (rbnlist.get(position).getId() == checkedId){
                   String content2 = rbnlist.get(position).getText().toString();
                   query_content = content2;
                   presenter.showData();
                   break;
               }
           }
        });
        //点击返回，显示各单位电气火灾相关数据
        tv_back.setOnClickListener( v -> {
            // Back returns to summary mode by reloading the per-unit counts.
            ePresenter.showData();
        });
    }

    @Override
    public void showProgress() {
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.post(() -> fresh.setRefreshing(false));
    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void showData(Map<String, Object> map) {
        // Switches the shared list into list mode: the unit header and filter bar become visible
        // and the summary header is hidden.
        ll_header.setVisibility(View.GONE);
        rg.setVisibility(View.VISIBLE);
        ll_unit_header.setVisibility(View.VISIBLE);
        // The presenter's map must hold a List of AlarmInfo under the key "AlarmInfo" for this
        // unchecked cast and the copy below to work.
        List<AlarmInfo> alarms = (List<AlarmInfo>) map.get("AlarmInfo");
        mData = new ArrayList<>();
        mData.addAll(alarms);
        adapter.setInfos(mData);
        lv.setAdapter(adapter);
        // Clears the summary-mode click handler, since rows in this mode are AlarmInfo rather than
        // ElectricAlarmInfo.
        lv.setOnItemClickListener(null);
        // With three alarms, the hint reads date_string, the query content and "告警3条".
        String hint_string = date_string + " "+ query_content + " 告警"+alarms.size()+"条";
        tv_date.setText(hint_string);
        //私营企业隐藏后退按钮，其他类型显示后退按钮
        if(app.getCi_companyTypeLevel().equals("私营企业")){
            tv_back.setVisibility(View.GONE);
        }else{
            tv_back.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("query_date",date);
        map.put("query_content",query_content);
        map.put("userautoid",userautoid);
        //固定查询第一页
        map.put("curPage",1);
        return map;
    }

    @Override
    public void onRefresh() {
        // An attached summary adapter means summary mode, so refresh reloads per-unit counts;
        // before any summary has loaded, eAdapter is null and the alarm list is refreshed.
        if (eAdapter != null && lv.getAdapter() == eAdapter) {
            ePresenter.showData();
        } else {
            presenter.showData();
        }
    }

    @Override
    public void showElectricProgress() {
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideElectricProgress() {
        fresh.post(() -> fresh.setRefreshing(false));
    }

    @Override
    public void showElectricData(List<ElectricAlarmInfo> eList) {
        tv_back.setVisibility(View.GONE);
        rg.setVisibility(View.GONE);
        ll_unit_header.setVisibility(View.GONE);
        ll_header.setVisibility(View.VISIBLE);
        // Sums the four per-unit counts across all units; two units with getLd 1 and 2, for
        // example, give a subtotal ld of 3.
        int sum1 = 0;int sum2 =0;int sum3 =0;int sum4 =0;
        for (ElectricAlarmInfo info : eList){
            sum1 += info.getLd();sum2 += info.getWendu();
            sum3 += info.getDl();sum4 += info.getDy();
        }
        //追加小计行
        ElectricAlarmInfo bean = new ElectricAlarmInfo();
        bean.setName("小计");
        bean.setLd(sum1);
        bean.setWendu(sum2);
        bean.setDl(sum3);
        bean.setDy(sum4);
        // The subtotal row is appended to the list passed in, so eList grows by one.
        eList.add(bean);
        eAdapter = new ElectricAlarmAdapter(getActivity(),eList);
        lv.setAdapter(eAdapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
          ElectricAlarmInfo bean1 = (ElectricAlarmInfo) eAdapter.getItem(position);
          // Rows named "小计" (subtotal) are skipped, so tapping the subtotal does nothing; other
          // rows are copied into a UserBaseInfo for the node list screen.
          if(!bean1.getName().equals("小计") ){
            UserBaseInfo info = new UserBaseInfo();
            info.setShortName(bean1.getName());
            info.setUserautoid(bean1.getUserautoid());
            info.setJd(bean1.getJd());
            info.setWd(bean1.getWd());
            info.setAddress(bean1.getAddress());
            info.setContact(bean1.getFirechief());
            info.setContact_tel(bean1.getChieftel());
            //进入子节点列表
            startActivity(new Intent(getActivity(),NodeListActivity.class)
                    .putExtra("info",info)
                    .putExtra("date",date));
          getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }});
        // The header total is the sum of the four subtotals; sums of 3, 1, 0 and 2 produce "告警6条".
        tv_date.setText(date_string+" "+"告警"+ (sum1+sum2+sum3+sum4)+"条");
    }

    @Override
    public Map<String, String> getElectricParams() {
        Map<String, String> map = new HashMap<>();
        map.put("date",date);
        return map;
    }
}
