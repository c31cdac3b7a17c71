/*
 * Shows a paged list of alarms for one node and monitor, driven by the arguments passed when the
 * fragment was created. initNew reads those arguments and creates the presenter and adapter, so it
 * must run before initData or any refresh, both of which call presenter.showData.
 * getNodeAlarmParams exposes the current query, and the progress, error and data callbacks below
 * update the views. curPage is the shared state: a swipe refresh resets it to 1, load-more
 * increments it, and an error on a later page steps it back.
 */
package com.solbevex.electric.main.node.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.NetworkUtil;
import com.solbevex.electric.main.alarm.activity.AlarmInfoActivity;
import com.solbevex.electric.main.alarm.adapter.AlarmInfoAdapter;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.node.presenter.GetNodeAlarmPresenter;
import com.solbevex.electric.main.node.view.IGetNodeAlarmView;
import com.solbevex.electric.view.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeAlarmListFragment extends MyBaseFragment implements IGetNodeAlarmView, SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener {
	@BindView(R.id.rlv_alarm)
	RefreshListView rlv_alarm;
	@BindView(R.id.rl_no_data)
	RelativeLayout rl_no_data;
	@BindView(R.id.fresh_alarm)
	SwipeRefreshLayout fresh_alarm;
	@BindView(R.id.btn_no_data)
	Button btn_no_data;
	@BindView(R.id.rg)
	RadioGroup rg;
	private GetNodeAlarmPresenter presenter;
	private String node_id;
	private String monitorid;
	private String startDate;
	private String endDate;
	/**
	 * Page number sent with each request; page 1 means a fresh list, so progress, error and data
	 * handling all treat it specially.
	 */
	private int curPage = 1;

	/**
	 * All rows loaded so far; replaced when page 1 arrives and appended to for later pages.
	 */
	private List<AlarmInfo> mData;
	private AlarmInfoAdapter adapter;
	private String type;
	
	@Override
	protected int getlayoutId() {
		return R.layout.fragment_alarm_item;
	}

	@Override
	protected void initNew() {
		// getArguments() must be non-null here; a missing key yields null, which is passed on
		// unchanged in the request parameters.
		type = getArguments().getString("type");
		node_id = getArguments().getString("node_id");
		monitorid = getArguments().getString("monitorid");
		startDate = getArguments().getString("startDate");
		endDate = getArguments().getString("endDate");
		presenter = new GetNodeAlarmPresenter(this);
		adapter = new AlarmInfoAdapter(getActivity());
	}

	@Override
	protected void initData() {
		// With no connection, no request is sent and only a message is shown.
		if(NetworkUtil.isNetworkConnected(getActivity())){
			presenter.showData();
		}else{
			ComApplicaUtil.show("当前无网络,请检查网络环境后下拉刷新");
		}
	}

	@Override
	protected void initView() {
		// The shared layout's RadioGroup is not used by this screen, so it is hidden.
		rg.setVisibility(View.GONE);
		// Pull-down refresh is left to the SwipeRefreshLayout; the list itself only handles
		// load-more.
		rlv_alarm.setEnablePullRefresh(false);
		rlv_alarm.setEnablePullLoadMore(true);
		fresh_alarm.setColorSchemeColors(getResources().getColor(R.color.fresh));
		fresh_alarm.setOnRefreshListener(this);
		rlv_alarm.setOnRefreshOrLoadMoreListener(this);
		rlv_alarm.setOnItemClickListener((parent, view, position, id) -> {
			// the list has a header row, so shift to the data index
			position = position - 1;
			// Example: tapping the first data row gives position 1, which becomes index 0; the
			// header row gives -1 and is ignored.
			if (position >= 0 && position < mData.size()) {
				startActivityForResult(new Intent(getActivity(), AlarmInfoActivity.class).putExtra("alarm", mData.get(position)).putExtra("type",type), 1);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		// Retry from the empty view reuses the current curPage and sends the request without a
		// network check.
		btn_no_data.setOnClickListener(view ->
				presenter.showData());

		rlv_alarm.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				// Swipe refresh is enabled only when the list sits at its very top, so scrolling
				// back up inside the list is not taken as a refresh gesture; with no child views
				// it stays disabled.
				boolean enable = false;
				if (rlv_alarm != null && rlv_alarm.getChildCount() > 0) {
					// check if the first item of the list is visible
					boolean firstItemVisible = rlv_alarm.getFirstVisiblePosition() == 0;
					// check if the top of the first item is Displayed
					boolean topOfFirstItemDisplayed = rlv_alarm.getChildAt(0).getTop() == 0;
					// enabling or disabling the refresh layout
					enable = firstItemVisible && topOfFirstItemDisplayed;
				}
				fresh_alarm.setEnabled(enable);
			}
		});
	}

	@Override
	public void showNodeAlarmProgress() {
		// Only the first page shows the swipe spinner; post queues the change on the view's
		// message queue instead of applying it at once.
		if (curPage == 1)
			fresh_alarm.post(() -> fresh_alarm.setRefreshing(true));
	}

	@Override
	public void hideNodeAlarmProgress() {
		// The null checks cover callbacks that arrive after unbind has cleared the view fields.
		if (fresh_alarm != null && rlv_alarm != null) {
			fresh_alarm.post(() -> fresh_alarm.setRefreshing(false));
			rlv_alarm.refreshOrLoadMoreFinish();
		}
	}

	@Override
	public void setNodeAlarmError(String errMsg) {
		ComApplicaUtil.show(errMsg);
		// On page 1 the list is swapped for the empty view, whose button retries the request.
		if (curPage == 1) {
			if (rlv_alarm == null || rl_no_data == null)
				return;
			rlv_alarm.setVisibility(View.GONE);
			rl_no_data.setVisibility(View.VISIBLE);
		} else {
			// Step back so the next load-more requests the same page again.
			curPage--;
		}
	}

	@Override
	public void showNodeAlarmData(List<AlarmInfo> list) {
		if (rlv_alarm == null || rl_no_data == null)
			return;
		rlv_alarm.setVisibility(View.VISIBLE);
		rl_no_data.setVisibility(View.GONE);
		// Page 1 builds a new list and sets the adapter again, dropping earlier rows; later pages
		// append and notify. Example: two pages of 10 rows give 10 rows, then 20 after the first
		// load-more.
		if (curPage == 1) {
			mData = new ArrayList<>();
			mData.addAll(list);
			adapter.setInfos(mData);
			rlv_alarm.setAdapter(adapter);
		} else {
			mData.addAll(list);
			adapter.setInfos(mData);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public Map<String, Object> getNodeAlarmParams() {
		// Values go in as given, including nulls from missing arguments; curPage is boxed as an
		// Integer.
		Map<String, Object> params = new HashMap<>();
		params.put("node_id", node_id);
		params.put("type", type);
		params.put("monitorid", monitorid);
		params.put("curPage", curPage);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		return params;
	}

	@Override
	public void onRefresh() {
		if(NetworkUtil.isNetworkConnected(getActivity())){
			// Reset before the request so that the response replaces the list instead of extending
			// it.
			curPage = 1;
			presenter.showData();
		}else{
			ComApplicaUtil.show("当前无网络,请检查网络环境后下拉刷新");
		}
	}

	@Override
	public void loadMore() {
		if(NetworkUtil.isNetworkConnected(getActivity())){
			// Incremented before the request; setNodeAlarmError undoes it if that page fails.
			curPage++;
			presenter.showData();
		}else{
			ComApplicaUtil.show("当前无网络,请检查网络环境后重试");
		}
	}

	@Override
	public void refresh() {
		
	}
}
