/*
 * Runs the home screen: a swipe-refresh list of mixed HomeUserData rows loaded by
 * GetHomeUserDataPresenter, plus monitor unbinding through DeleteMonitorPresenter. Loads start on
 * resume, on swipe, on handler message 0, after an OK result for request 98, after a successful
 * unbind and on a retry in setError. Each load takes the stored account and password from
 * getParams. showData rebuilds the adapter and its tap and long-press handlers around the new
 * list. For an unbind, the chosen id is saved in a field that getID returns to the delete
 * presenter.
 */
package com.solbevex.electric.main.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.ConnectNode.activity.AddMonitorActivity;
import com.solbevex.electric.main.MainActivity;
import com.solbevex.electric.main.alarm.activity.MonitorInfoActivity;
import com.solbevex.electric.main.home.adapter.HomeUserAdapter;
import com.solbevex.electric.main.home.entity.HomePageMessage;
import com.solbevex.electric.main.home.entity.HomePageTitle;
import com.solbevex.electric.main.home.entity.HomeUserData;
import com.solbevex.electric.main.home.entity.MonitorInfo;
import com.solbevex.electric.main.home.presenter.GetHomeUserDataPresenter;
import com.solbevex.electric.main.home.view.IGetHomeUserDataView;
import com.solbevex.electric.main.node.presenter.DeleteMonitorPresenter;
import com.solbevex.electric.main.node.view.IDeleteMonitorView;
import com.solbevex.electric.main.setting.activity.OperateUnitInfoActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends MyBaseFragment implements IGetHomeUserDataView, IDeleteMonitorView {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.iv_add)
	ImageView iv_add;
	@BindView(R.id.tv_title)
	TextView tv_title;

	@BindView(R.id.fresh)
	SwipeRefreshLayout fresh;
	@BindView(R.id.rv)
	RecyclerView rv;
	private GetHomeUserDataPresenter presenter;
	private HomeUserAdapter adapter;

	/**
	 * Shared singleton that supplies the signed-in company and account; it is read for the title,
	 * the add check and the request parameters.
	 */
	private Cfs119Class app = Cfs119Class.getInstance();

	/**
	 * Message 0 reloads the list; any other code is ignored.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				presenter.showData();
			}
		}
	};

	@Override
	protected int getlayoutId() {
		return R.layout.fragment_home;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initNew() {
		// The cast requires a MainActivity host; the last tap branch in showData sends message 1
		// to its handler.
		activity = (MainActivity) getActivity();
		dPresenter = new DeleteMonitorPresenter(this);
		presenter = new GetHomeUserDataPresenter(this);
		// Resets the shared "fresh" flag to false each time this fragment's objects are created.
		ShareData.setShareBooleanData("fresh", false);

	}

	@Override
	protected void initView() {
		tv_title.setText(app.getCi_companySName());
		rv.setLayoutManager(new LinearLayoutManager(getActivity()));
		rv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
		fresh.setColorSchemeColors(getResources().getColor(R.color.fresh));
		fresh.setEnabled(true);
		fresh.setOnRefreshListener(() -> presenter.showData());
		iv_add.setOnClickListener(view -> {
			// Adding needs a company code, and a null or empty code shows a toast instead. Request
			// 98 is started on the host activity, so its result is delivered to the activity
			// rather than straight to this fragment.
			if (app.getCi_companyCode() == null || app.getCi_companyCode().equals("")) {
				ComApplicaUtil.show("请先去个人设置中上传单位基本信息");
			} else {
				getActivity().startActivityForResult(new Intent(getActivity(), AddMonitorActivity.class), 98);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}

	@Override
	public void showProgress() {
		// Posted to the view's queue so the spinner change runs on the next pass of that queue,
		// even before layout.
		fresh.post(() -> fresh.setRefreshing(true));
	}

	@Override
	public void hideProgress() {
		fresh.post(() -> fresh.setRefreshing(false));
	}

	@Override
	public void setError(String error) {
		// Errors containing the no-bound-unit text are ignored. A network error shows a toast and
		// reloads once; further network failures before a successful load only show a toast.
		if (!error.contains("无绑定单位")) {
			if (error.contains("网络错误")) {
				if (!retried) {
					retried = true;
					ComApplicaUtil.show("服务器异常..正在重新加载数据");
					presenter.showData();
				} else {
					ComApplicaUtil.show("服务器开小差了..请稍后重试");
				}
			}
		}
	}

	/**
	 * Cleared at the top of showData.
	 */
	private boolean retried;

	private MainActivity activity;

	@Override
	public void onResume() {
		super.onResume();
		presenter.showData();
	}

	@Override
	public void showData(List<HomeUserData> data) {
		// The first row must be a HomePageTitle: the banner drawable gives the home toolbar
		// colour, and any other drawable gives red.
		retried = false;
		if (((HomePageTitle) data.get(0)).getDrawable() == R.drawable.banner_bg)
			toolbar.setBackgroundResource(R.color.toolbar_home);
		else toolbar.setBackgroundResource(R.color.red_light);
		// A new adapter on each load, so both listeners below are attached again and capture this
		// call's list.
		adapter = new HomeUserAdapter(getActivity(), data);
		rv.setAdapter(adapter);
		adapter.setOnItemCLickListener((position, view) -> {
			// A tap on tv_num opens the alarms, the last page: index 3 for types 27 and 28, which
			// ViewPager clamps to the last page for the others. The row there is cast to MonitorInfo.
			if (view.getId() == R.id.tv_num) {
				MonitorInfo info = (MonitorInfo) data.get(position);
				startActivity(new Intent(getActivity(), MonitorInfoActivity.class).putExtra("info", info).putExtra("index", 3));
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} else {
				// Monitor rows open at the alarms page when alarm_num is positive, and at page 0
				// otherwise. Message rows act on action_type: 0 adds a monitor with request 98, 1
				// opens the unit info screen with request 99 from the host activity, 2 reloads,
				// and other values do nothing. Any other row type sends message 1 to
				// MainActivity's handler.
				if (data.get(position) instanceof MonitorInfo) {
					MonitorInfo info = (MonitorInfo) data.get(position);
					if (info.getAlarm_num() > 0) {
						startActivity(new Intent(getActivity(), MonitorInfoActivity.class).putExtra("info", info).putExtra("index", 3));
					} else
						startActivity(new Intent(getActivity(), MonitorInfoActivity.class).putExtra("info", info).putExtra("index", 0));
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				} else if (data.get(position) instanceof HomePageMessage) {
					int type = ((HomePageMessage) data.get(position)).getAction_type();
					switch (type) {
						case 0:
							startActivityForResult(new Intent(getActivity(), AddMonitorActivity.class), 98);
							getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							break;
						case 1:
							getActivity().startActivityForResult(new Intent(getActivity(), OperateUnitInfoActivity.class), 99);
							getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
							break;
						case 2:
							presenter.showData();
							break;
					}
				} else {
					activity.myHandler.sendEmptyMessage(1);
				}
			}

		});
		// Requires the pressed row to be a MonitorInfo; its id, name, type and state are copied
		// into the node package's MonitorInfo, which both the edit and the unbind choice use.
		adapter.setOnLongItemCLickListener(position -> {
			com.solbevex.electric.main.node.entity.MonitorInfo minfo = new com.solbevex.electric.main.node.entity.MonitorInfo();
			MonitorInfo info = (MonitorInfo) data.get(position);
			minfo.setMonitorid(info.getMonitorid());
			minfo.setMonitorname(info.getMonitorname());
			minfo.setMonitortype(info.getMonitortype());
			minfo.setState(info.getState());
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle("提示");
			// No item is preselected (-1); which is 1 for unbind and 0 for edit. Choosing unbind
			// puts a message and yes/no buttons on the same builder, then shows it.
			builder.setSingleChoiceItems(new String[]{"编辑设备信息", "解除设备绑定"}, -1, (dialog, which) -> {
				if (which == 1) {
					AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity()).setTitle("提示");
					builder.setMessage("是否解除安装位置在" + info.getMonitorname() + "的设备绑定?");
					builder.setPositiveButton("是", (dialog1, which1) -> {
						// Set before delete so getID hands this monitor's id to the presenter.
						monitorid = minfo.getMonitorid();
						dPresenter.delete();
						dialog1.dismiss();
					});
					builder.setNegativeButton("否", (dialog12, which12) -> dialog12.dismiss());
					builder.create().show();
					dialog.dismiss();
				} else {//编辑信息
					// Edit passes the copied monitor plus shortname and userautoid; this request
					// 98 is started from the fragment, so its OK result reaches onActivityResult
					// here.
					startActivityForResult(new Intent(getActivity(), AddMonitorActivity.class).putExtra("monitor",
									minfo).putExtra("shortname", info.getShortname()).putExtra("userautoid", info.getUserautoid()),
							98);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					dialog.dismiss();
				}
			});
			builder.create().show();
		});

	}

	@Override
	public Map<String, String> getParams() {
		// Read from the shared app object on each call, so the current login is always sent.
		Map<String, String> params = new HashMap<>();
		params.put("userAccount", app.getUi_userAccount());
		params.put("userPwd", app.getUi_userPwd());
		return params;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// Only request 98, add or edit monitor, reloads; other request codes are ignored here.
			switch (requestCode) {
				case 98:
					presenter.showData();
					break;
			}
		}
	}

	private DeleteMonitorPresenter dPresenter;
	private String monitorid;

	@Override
	public void showResult(String result) {
		// The result text is not used: any success shows the unbound toast and reloads the list.
		ComApplicaUtil.show("已解除绑定");
		presenter.showData();
	}

	@Override
	public void setDeleteError(String error) {
		// The error text is dropped, and every failure shows the same toast.
		ComApplicaUtil.show("服务器开小差了..请稍后重试");
	}

	@Override
	public String getID() {
		return monitorid;
	}
}
