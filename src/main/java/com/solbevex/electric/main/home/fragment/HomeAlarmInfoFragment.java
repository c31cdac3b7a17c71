/*
 * Shows a paged, pull-to-refresh list of alarm records in an XRefreshView that wraps a
 * RecyclerView. The presenter is created in initNew and asked for data on resume, on pull-down, on
 * load-more, on handler message 2 and after an OK activity result. It reads the page through
 * getPage, and the view methods below take its progress, data and errors. curPage is the shared
 * state: it is reset to 1 for a reload, raised by one for load-more and stepped back when a later
 * page fails.
 */
package com.solbevex.electric.main.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.main.alarm.activity.NewAlarmInfoActivity;
import com.solbevex.electric.main.home.adapter.HomeAlarmInfoAdapter;
import com.solbevex.electric.main.home.entity.HomeAlarmInfo;
import com.solbevex.electric.main.home.presenter.GetHomeAlarmInfoPresenter;
import com.solbevex.electric.main.home.view.IGetHomeAlarmInfoView;
import com.solbevex.electric.view.DialogUtil2;

import java.util.List;

public class HomeAlarmInfoFragment extends MyBaseFragment implements IGetHomeAlarmInfoView {
	@BindView(R.id.fresh)
	XRefreshView fresh;
	@BindView(R.id.rv)
	RecyclerView rv;
	private GetHomeAlarmInfoPresenter presenter;
	private HomeAlarmInfoAdapter adapter;
	/**
	 * A 1-based page number; every reload sets it to 1 before asking the presenter.
	 */
	private int curPage = 1;

	private DialogUtil2 dialog;
	/**
	 * Limits the blocking loading dialog to the first page-1 load that is not a pull refresh;
	 * after that, progress shows only in the refresh header or footer.
	 */
	private boolean first = true;

	private TextView tv_desc;
	private ImageView iv_icon;

	@Override
	protected int getlayoutId() {
		return R.layout.fragment_home_alarm_info;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initNew() {
		presenter = new GetHomeAlarmInfoPresenter(this);
		adapter = new HomeAlarmInfoAdapter(getActivity());
	}

	/**
	 * Lets other code force a reload from page 1 by sending message 2; any other code is ignored.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 2) {
				curPage = 1;
				presenter.showData();
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		curPage = 1;
		presenter.showData();
	}

	/**
	 * The page-1 list handed to the adapter; later pages are inserted through the adapter, not
	 * assigned here.
	 */
	private List<HomeAlarmInfo> mData;

	@Override
	protected void initView() {
		fresh.setPullRefreshEnable(true);
		fresh.setPullLoadEnable(true);
		// This view's text and icon are switched between the no-data state in showData and the
		// network-error state in setError.
		View footer = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty, null);
		tv_desc = footer.findViewById(R.id.tv_desc);
		iv_icon = footer.findViewById(R.id.iv_icon);
		fresh.setEmptyView(footer);
		rv.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter.setOnItemClickListener(position -> {
			HomeAlarmInfo info = (HomeAlarmInfo) adapter.getObject(position);
			// Only the actions tmp, fire and false open the detail screen, and other rows ignore
			// the tap. The serial travels through shared data under "sn", the action as the "type"
			// extra, and request 97 is started on the host activity.
			if (info.getAction().equals("tmp") || info.getAction().equals("fire") || info.getAction().equals("false")) {
				ShareData.setShareStringData("sn", info.getAlarm_sn());
				getActivity().startActivityForResult(new Intent(getActivity(), NewAlarmInfoActivity.class).putExtra("type", info.getAction()), 97);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
			@Override
			public void onRefresh() {

			}

			// This overload does the reload; the no-argument onRefresh above is left empty.
			@Override
			public void onRefresh(boolean isPullDown) {
				curPage = 1;
				presenter.showData();
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				// Advances before the request, so from page 2 a load-more fetches page 3.
				curPage = curPage + 1;
				presenter.showData();
			}

			@Override
			public void onRelease(float direction) {

			}

			@Override
			public void onHeaderMove(double headerMovePercent, int offsetY) {

			}
		});
	}

	@Override
	public void showProgress() {
		// Checking mPullRefreshing skips the dialog for pull-down reloads, whose header already
		// shows progress.
		if (curPage == 1 && !fresh.mPullRefreshing && first) {
			dialog = new DialogUtil2(getActivity());
			dialog.show("正在加载");
			first = false;
		}
	}

	@Override
	public void hideProgress() {
		// Works whether or not a dialog was created, and stops whichever of the refresh header or
		// load footer is active.
		if (dialog != null) dialog.dismiss();
		if (fresh.mPullRefreshing) fresh.stopRefresh();
		if (fresh.mPullLoading) fresh.stopLoadMore();
	}

	@Override
	public void showData(List<HomeAlarmInfo> data) {
		// An empty page 1 shows the no-data view. An empty later page keeps the rows and marks
		// loading complete, while a non-empty page re-enables load-more. Page 1 replaces the
		// adapter's data and reattaches it; later pages are appended.
		if (curPage == 1 && data.size() == 0) {
			tv_desc.setText("当前无告警日志");
			iv_icon.setImageResource(R.drawable.no_data);
			fresh.enableEmptyView(true);
		} else {
			fresh.enableEmptyView(false);
			if (data.size() > 0) {
				if (curPage == 1) {
					mData = data;
					adapter.setmData(mData);
					rv.setAdapter(adapter);
				} else {
					adapter.insert(data);
				}
				fresh.setLoadComplete(false);
			} else fresh.setLoadComplete(true);
		}
	}

	@Override
	public int getPage() {
		return curPage;
	}

	@Override
	public void setError(String error) {
		// A failed later page keeps the rows already shown and is requested again on the next
		// load-more.
		if (curPage > 1) {
			curPage = curPage - 1;
			return;
		}
		// Every page-1 error shows the same network message, and the error text itself is not shown.
		tv_desc.setText("网络异常!请刷新重试");
		iv_icon.setImageResource(R.drawable.net_error);
		fresh.enableEmptyView(true);
	}

	/**
	 * Any OK result, whatever its request code, reloads from page 1.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			curPage = 1;
			presenter.showData();
		}
	}
}
