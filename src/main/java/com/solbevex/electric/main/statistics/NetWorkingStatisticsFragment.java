/*
 * Shows per-area device counts loaded by a GetNetWorkingStatisticsDataPresenter, which is created
 * in initNew and started in initData. A loading dialog is shown between showProgress and
 * hideProgress. showData appends a "合计" row of column sums to the received list. For "小微"
 * companies that list feeds a title ListView and a value ListView, which MyScrollListener keeps
 * scrolled together, and columns whose sum is 0 are hidden. For "智慧用电" the list feeds a single
 * electric ListView.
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
import com.solbevex.electric.main.Analysis.adapter.TitleAdapter;
import com.solbevex.electric.main.Analysis.adapter.ValueAdapter;
import com.solbevex.electric.main.Analysis.entity.LocationDevInfo;
import com.solbevex.electric.main.statistics.adapter.ElectricMonitorAdapter;
import com.solbevex.electric.main.statistics.presenter.GetNetWorkingStatisticsDataPresenter;
import com.solbevex.electric.main.statistics.view.IGetNetWorkingStatisticsDataView;
import com.solbevex.electric.view.DialogUtil2;

import java.util.ArrayList;
import java.util.List;

public class NetWorkingStatisticsFragment extends MyBaseFragment implements IGetNetWorkingStatisticsDataView {
    private Cfs119Class app = Cfs119Class.getInstance();
    ListView lv_title;
    ListView lv_value;
    LinearLayout ll_form;
    List<TextView> tvlist;
    LinearLayout ll_form_electric;
    ListView lv_electric;
    private GetNetWorkingStatisticsDataPresenter presenter;
    private DialogUtil2 dialog;
    /**
     * Lists scrolled in step; filled in showData and read by MyScrollListener.
     */
    List<ListView> viewList = new ArrayList<>();

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_networking_statistics;
    }

    @Override
    protected void initNew() {
        presenter = new GetNetWorkingStatisticsDataPresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void showProgress() {
        // Each showProgress makes a new dialog and hideProgress dismisses the latest one, so
        // hideProgress needs showProgress to have run first.
        dialog = new DialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String message) {
        ComApplicaUtil.show(message);
    }

    @Override
    public void showData(List<LocationDevInfo> list) {
        // Company type alone chooses the branch; any other type leaves the list and the views
        // unchanged.
        if (app.getCi_companyType().equals("小微")) {
            ll_form.setVisibility(View.VISIBLE);
            List<String> areaList = new ArrayList<>();
            int monitornum, sbnum, nodenum, diannum, ranqinum, yangannum, shuinum;
            // Each counter sums its getter over every row, e.g. monitornum values of 3 and 4 give
            // 7 in the totals row.
            monitornum = sbnum = nodenum = diannum = ranqinum = yangannum = shuinum = 0;
            for (LocationDevInfo info : list) {
                areaList.add(info.getUserstreet());
                monitornum += info.getMonitornum();
                sbnum += info.getSbnum();
                nodenum += info.getNodenum();
                diannum += info.getDiannum();
                ranqinum += info.getRanqinum();
                yangannum += info.getYangannum();
                shuinum += info.getShuinum();
            }
            LocationDevInfo info = new LocationDevInfo();
            info.setUserstreet("合计");
            info.setMonitornum(monitornum);
            info.setSbnum(sbnum);
            info.setNodenum(nodenum);
            info.setDiannum(diannum);
            info.setRanqinum(ranqinum);
            info.setYangannum(yangannum);
            info.setShuinum(shuinum);
            areaList.add("合计");
            //判断是否传来数据
            List<Integer> ilist = new ArrayList<>();
            // tvlist indices 0 to 7 match the value adapter's columns. A column whose sum is 0 is
            // hidden and its index is given to the adapter, e.g. rows that all have sbnum 0 hide
            // index 1.
            if (monitornum == 0) {
                ilist.add(0);
                tvlist.get(0).setVisibility(View.GONE);
            }
            if (sbnum == 0) {
                ilist.add(1);
                tvlist.get(1).setVisibility(View.GONE);
            }
            if (nodenum == 0) {
                ilist.add(2);
                tvlist.get(2).setVisibility(View.GONE);
            }
            if (diannum == 0) {
                ilist.add(3);
                tvlist.get(3).setVisibility(View.GONE);
            }
            if (ranqinum == 0) {
                ilist.add(4);
                tvlist.get(4).setVisibility(View.GONE);
            }
            // Index 5 is hidden and listed whatever the data holds.
            ilist.add(5);
            tvlist.get(5).setVisibility(View.GONE);
            if (yangannum == 0) {
                ilist.add(6);
                tvlist.get(6).setVisibility(View.GONE);
            }
            if (shuinum == 0) {
                ilist.add(7);
                tvlist.get(7).setVisibility(View.GONE);
            }
            // The totals row is appended to the caller's own list after summing, so it is the last
            // row both adapters see and is not counted in itself.
            list.add(info);
            ValueAdapter adapterValue = new ValueAdapter(getActivity(), list);
            TitleAdapter adapter = new TitleAdapter(getActivity(), list);
            // ilist tells the value adapter which column indices are hidden.
            adapterValue.setIlist(ilist);
            lv_title.setAdapter(adapter);
            lv_value.setAdapter(adapterValue);
            viewList.add(lv_title);
            viewList.add(lv_value);
            for (ListView lv : viewList) {
                lv.setOnScrollListener(new MyScrollListener());
            }
        } else  if (app.getCi_companyType().equals("智慧用电")) {
            // This branch hides the table form and sums only these four counters.
            ll_form.setVisibility(View.GONE);
            int  eq_num, ld_num, dl_num, wd_num;
            eq_num = ld_num = dl_num = wd_num = 0;
            for (LocationDevInfo info : list) {
                eq_num += info.getEq_num();
                ld_num += info.getLd_num();
                dl_num += info.getDl_num();
                wd_num += info.getWd_num();
            }
            LocationDevInfo info = new LocationDevInfo();
            info.setUserstreet("合计");
            info.setEq_num(eq_num);
            info.setLd_num(ld_num);
            info.setDl_num(dl_num);
            info.setWd_num(wd_num);
            // The totals row is appended the same way and is the last row the electric adapter
            // shows.
            list.add(info);
            ElectricMonitorAdapter adapter = new ElectricMonitorAdapter(getActivity(), list);
            lv_electric.setAdapter(adapter);
        }
    }

    /**
     * Copies the scrolled list's first visible position and pixel offset into the lists of
     * viewList (onScroll, which also runs while a list is laid out, only into the other lists that
     * are elsewhere).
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
                    // Lists already at the same first position and top are skipped, so one list's
                    // scroll does not keep re-positioning the other.
                    if (lv != view && (lv.getFirstVisiblePosition() != firstVisibleItem || lv.getChildAt(0) == null
                            || lv.getChildAt(0).getTop() != top)) {
                        lv.setSelectionFromTop(firstVisibleItem, top);
                    }
                }
            }
        }
    }

}
