/*
 * Lists the current node states of the monitor in the "info" argument and opens a node detail
 * screen on tap. initData runs the first fetch and pull-to-refresh repeats it; the presenter
 * drives the swipe spinner through showProgress and hideProgress and delivers results to showData
 * or setError. The retried flag links setError and showData so a failure causes at most one
 * automatic refetch until a load succeeds.
 */
package com.solbevex.electric.main.home.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.home.adapter.MonitorStateAdapter;
import com.solbevex.electric.main.home.entity.MonitorInfo;
import com.solbevex.electric.main.node.activity.NodeInfoActivity;
import com.solbevex.electric.main.node.entity.Node;
import com.solbevex.electric.main.node.presenter.GetMonitorNodePresenter;
import com.solbevex.electric.main.node.view.IGetMonitorNodeView;

import java.util.List;

public class MonitorStateFragment extends MyBaseFragment implements IGetMonitorNodeView {
    SwipeRefreshLayout fresh;
    RecyclerView rv;

    private MonitorStateAdapter adapter;

    private GetMonitorNodePresenter presenter;

    private MonitorInfo info;

    private boolean retried;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_monitor_state;
    }

    @Override
    protected void initNew() {
        info = (MonitorInfo) getArguments().getSerializable("info");
        presenter = new GetMonitorNodePresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh.setColorSchemeColors(getResources().getColor(R.color.fresh));
        fresh.setOnRefreshListener(() -> {
            presenter.showData();
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
    }

    @Override
    public void showProgress() {
        // post queues the change through the view onto the UI thread, so callers need not be on
        // the main thread.
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.post(() -> fresh.setRefreshing(false));
    }

    @Override
    public void showData(List<Node> list) {
        retried = false;
        // A new adapter replaces the old one on each load; the click handler reads from this
        // load's list, so positions match what is displayed.
        adapter = new MonitorStateAdapter(getActivity(), list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            Node entity = list.get(position);
            startActivity(new Intent(getActivity(), NodeInfoActivity.class).putExtra("node",entity));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void setError(String error) {
        // The first error after a load shows a toast and starts another fetch at once; a further
        // consecutive error only shows a toast and waits for pull-to-refresh.
        if (retried) {
            ComApplicaUtil.show("服务器异常");
            return;
        }
        retried = true;
        ComApplicaUtil.show("服务器异常,正在刷新");
        presenter.showData();
    }

    @Override
    public String getMonitorID() {
        return info.getMonitorid();
    }
}
