/*
 * Shows device online statistics as rows of MonitorState, loaded by a GetMonitorStatePresenter
 * that is created in initNew and started in initData; showData and setError are the view
 * callbacks. For "小微" companies or the "大队" level, the same list feeds a title ListView and a
 * value ListView. Device-type columns with no devices are hidden, and characters the row names
 * share are cut out. For "智慧用电" the list feeds a single electric ListView instead. The two table
 * lists are kept scrolled together by MyScrollListener through viewList.
 */
package com.solbevex.electric.main.statistics;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.statistics.adapter.DevOnineValueAdapter;
import com.solbevex.electric.main.statistics.adapter.DevOnlineTitleAdapter;
import com.solbevex.electric.main.statistics.adapter.ElectricMonitorStateAdapter;
import com.solbevex.electric.main.statistics.entity.MonitorState;
import com.solbevex.electric.main.statistics.presenter.GetMonitorStatePresenter;
import com.solbevex.electric.main.statistics.view.IGetMonitorStateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevOnLineStatisticsFragment extends MyBaseFragment implements IGetMonitorStateView {
    /**
     * Shared singleton holding the company type, level and location that choose the layout branch
     * and build the request.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    ListView lv_title;
    ListView lv_value;
    LinearLayout ll_from_xw;
    LinearLayout ll_from_electric;
    ListView lv_electric;
    TextView tv_title1;
    List<TextView> zxlist;
    List<TextView> lxlist;
    List<TextView> precentlist;
    private GetMonitorStatePresenter presenter;
    /**
     * Lists scrolled in step; filled in showData and read by MyScrollListener.
     */
    List<ListView> viewList = new ArrayList<>();

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_dev_online;
    }

    @Override
    protected void initNew() {
        // initData calls this presenter, so initNew must have run first.
        presenter = new GetMonitorStatePresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void setError(String message) {
        ComApplicaUtil.show(message);
    }

    @Override
    public void showData(List<MonitorState> list) {
        // This branch needs at least one row, because the last row is read for the per-type counts
        // and is treated apart from the others.
        if (app.getCi_companyType().equals("小微") || app.getCi_companyTypeLevel().equals("大队")) {
            lv_electric.setVisibility(View.GONE);
            ll_from_xw.setVisibility(View.VISIBLE);
            if (app.getCi_companyTypeLevel().equals("大队")) {
                tv_title1.setText("单位");
            } else {
                tv_title1.setText("辖区");
            }

            MonitorState lastState = list.get(list.size() - 1);
            //判断是否传来数据
            List<Integer> ilist = new ArrayList<>();
            // Each of the five device-type columns (indices 0 to 4, in the bound view order) is
            // hidden when the last row's online plus offline count is 0. Its index also goes to
            // the value adapter, e.g. nb03 counts of 0 and 0 hide index 1.
            if (lastState.getBj100_zx_num() + lastState.getBj100_lx_num() == 0) {
                zxlist.get(0).setVisibility(View.GONE);
                lxlist.get(0).setVisibility(View.GONE);
                precentlist.get(0).setVisibility(View.GONE);
                ilist.add(0);
            }
            if (lastState.getNb03_lx_num() + lastState.getNb03_zx_num() == 0) {
                zxlist.get(1).setVisibility(View.GONE);
                lxlist.get(1).setVisibility(View.GONE);
                precentlist.get(1).setVisibility(View.GONE);
                ilist.add(1);
            }
            if (lastState.getDq300_zx_num() + lastState.getDq300_lx_num() == 0) {
                zxlist.get(2).setVisibility(View.GONE);
                lxlist.get(2).setVisibility(View.GONE);
                precentlist.get(2).setVisibility(View.GONE);
                ilist.add(2);
            }
            if (lastState.getNb02_zx_num() + lastState.getNb02_lx_num() == 0) {
                zxlist.get(3).setVisibility(View.GONE);
                lxlist.get(3).setVisibility(View.GONE);
                precentlist.get(3).setVisibility(View.GONE);
                ilist.add(3);
            }
            if (lastState.getYe_zx_num() + lastState.getYe_lx_num() == 0) {
                zxlist.get(4).setVisibility(View.GONE);
                lxlist.get(4).setVisibility(View.GONE);
                precentlist.get(4).setVisibility(View.GONE);
                ilist.add(4);
            }
            //首行辖区（单位）名
            String format = list.get(0).getName();
            // Splitting on the empty pattern gives one string per character, so names are compared
            // character by character.
            String[] split = format.split("");
            //其余辖区（单位）名中与首行相同的字
            List<String> strList = new ArrayList<>();
            // Only rows between the first and the last are compared. A list of two or fewer rows
            // leaves strList empty, and no name changes.
            for (int i = 1; i < list.size() - 1; i++) {
                String name = list.get(i).getName();
                String[] names = name.split("");
                for (String name1 : names) {
                    for (String s : split) {
                        if (name1.equals(s)) {
                            strList.add(name1);
                        }
                    }
                }
            }
            //求同一辖区（单位）中的相同字
            List<String> strLists = new ArrayList<>();
            StringBuilder buffer = new StringBuilder();
            // A character goes into strLists once it is seen a second time in strList. buffer
            // keeps each seen character wrapped in commas, so contains matches whole entries.
            // Example: first name 甲城区 with others 乙城区 and 丙城区 gives strList 城 区 城 区 and strLists 城
            // 区.
            for (String sql : strList) {
                if (buffer.toString().contains("," + sql + ",")) {
                    if (!strLists.contains(sql)) {
                        strLists.add(sql);
                    }
                } else {
                    buffer.append(",");
                    buffer.append(sql);
                    buffer.append(",");
                }
            }
            //去掉相同字
            for (int i = 0; i < list.size() - 1; i++) {
                MonitorState monitorState = list.get(i);
                String name = monitorState.getName();
                for (String str : strLists) {
                    name = name.replace(str, "");
                }
                monitorState.setName(name);
            }
            DevOnlineTitleAdapter adapter = new DevOnlineTitleAdapter(getActivity(), list);
            DevOnineValueAdapter adapterValue = new DevOnineValueAdapter(getActivity(), list);
            // ilist tells the value adapter which column indices were hidden above.
            adapterValue.setIlist(ilist);
            lv_title.setAdapter(adapter);
            lv_value.setAdapter(adapterValue);
            viewList.add(lv_title);
            viewList.add(lv_value);
            for (ListView lv : viewList) {
                lv.setOnScrollListener(new MyScrollListener());
            }
        } else if (app.getCi_companyType().equals("智慧用电")) {
            // This branch shows the electric form and hides the table form; any other company type
            // leaves the views unchanged.
            ll_from_electric.setVisibility(View.VISIBLE);
            ll_from_xw.setVisibility(View.GONE);
            ElectricMonitorStateAdapter adapter = new ElectricMonitorStateAdapter(getActivity(), list);
            lv_electric.setAdapter(adapter);
        }
    }

    /**
     * Keeps the title and value lists aligned. It copies the scrolled list's first visible
     * position and its pixel offset into the lists of viewList (onScroll, which also runs while a
     * list is laid out, only into the other lists that are elsewhere).
     */
    private class MyScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Both idle and touch start copy the scrolled list's resting position to every list,
            // the scrolled list included.
            if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                View v = view.getChildAt(0);
                if (v != null) {
                    int top = v.getTop();//获取当前Item滑动的位置
                    int position = view.getFirstVisiblePosition();//获取第一个可见Item的位置
                    for (ListView lv : viewList) {
                        //同步ListView滑动的偏移量
                        lv.setSelectionFromTop(position, top);
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            View v = view.getChildAt(0);
            if (v != null) {
                int top = v.getTop();
                for (ListView lv : viewList) {
                    // A list already at the same first position and first-child top is left alone,
                    // so aligning one list does not keep re-positioning the others.
                    if (lv != view && (lv.getFirstVisiblePosition() != firstVisibleItem || lv.getChildAt(0) == null
                            || lv.getChildAt(0).getTop() != top)) {
                        lv.setSelectionFromTop(firstVisibleItem, top);
                    }
                }
            }
        }
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String> map = new HashMap<>();
        map.put("location",app.getLocation());
        return map;
    }
}
