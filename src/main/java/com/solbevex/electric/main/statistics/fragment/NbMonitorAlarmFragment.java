/*
 * Lists alarm units and opens a summary screen for the tapped one. initNew creates the presenter,
 * and initData asks it for data. showData receives the units, hands them to a new adapter and
 * attaches a click handler. Errors are shown as a message through ComApplicaUtil, and getCurPage
 * always reports page 0.
 */
package com.solbevex.electric.main.statistics.fragment;

import android.content.Intent;
import android.widget.ListView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.statistics.NBAlarmSummaryActivity;
import com.solbevex.electric.main.statistics.adapter.NbAlarmUnitAdapter;
import com.solbevex.electric.main.statistics.entity.NBAlarmUnit;
import com.solbevex.electric.main.statistics.presenter.GetNBAlarmUnitPresenter;
import com.solbevex.electric.main.statistics.view.IGetNBAlarmUnitView;

import java.util.List;

import butterknife.BindView;

public class NbMonitorAlarmFragment extends MyBaseFragment implements IGetNBAlarmUnitView {


    @BindView(R.id.lv_nb)
    ListView lv_nb;


    private GetNBAlarmUnitPresenter presenter;
    private NbAlarmUnitAdapter adapter;

    @Override
    protected void initNew() {
        presenter = new GetNBAlarmUnitPresenter(this);

    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<NBAlarmUnit> mData) {
        // A fresh adapter is made per delivery, so repeated loads replace the list rather than
        // append to it.
        adapter = new NbAlarmUnitAdapter(getActivity());
        adapter.setmData(mData);
        lv_nb.setAdapter(adapter);
        // The lambda captures the same mData given to the adapter, so a row's position indexes the
        // unit it displays.
        lv_nb.setOnItemClickListener(((parent, view, position, id) -> {

            // The tapped unit travels to NBAlarmSummaryActivity under the extra key "unit".
            startActivity(new Intent(getActivity(), NBAlarmSummaryActivity.class).putExtra("unit", mData.get(position)));
            // Slide-in-from-right transition, applied right after the new activity starts.
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_nb_alarm_unit;
    }

    @Override
    public int getCurPage() {
        // Always 0, so whoever reads this gets the first page every time; the fragment keeps no
        // paging state.
        return 0;
    }
}
