/*
 * Lists the fire alarms of one monitored node within a date range, with pull-to-refresh and
 * page-by-page loading. The node and the range arrive as intent extras, and curPage holds the page
 * to request. getNodeAlarmParams reports that page, so curPage is always set before
 * presenter.showData is called. Results come back through the progress, error and data callbacks:
 * page 1 replaces the list or shows an empty view for no data or a failure, and later pages are
 * appended. Tapping a row opens the alarm's detail screen, and an OK result from that screen
 * reloads page 1.
 */
package com.solbevex.electric.main.census.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.alarm.activity.NewAlarmInfoActivity;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.census.adapter.NodeAlarmAdapter;
import com.solbevex.electric.main.census.entity.NodeCensus;
import com.solbevex.electric.main.node.presenter.GetNodeAlarmPresenter;
import com.solbevex.electric.main.node.view.IGetNodeAlarmView;
import com.solbevex.electric.view.DialogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeAlarmListActivity extends MyBaseActivity implements IGetNodeAlarmView {

    private GetNodeAlarmPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.fresh) XRefreshView fresh;
    @BindView(R.id.rv) RecyclerView rv;
    /**
     * A new dialog is created for each first-page load that is not a pull refresh;
     * hideNodeAlarmProgress dismisses whichever one was created last.
     */
    private DialogUtil2 dialog;
    /**
     * Taken from the intent extras and sent unchanged with every page request; the value is null
     * if the extra was absent.
     */
    private String startDate;
    private String endDate;

    /**
     * initView reads this node's name for the title, so the nodeCensus extra must be present.
     */
    private NodeCensus nodeCensus;
    /**
     * Page 1 replaces this with the returned list itself, or with a new empty list when nothing
     * came back.
     */
    private List<AlarmInfo> mData;
    private NodeAlarmAdapter adapter;
    /**
     * 1-based page number: a refresh resets it to 1, load-more increments it, and a failed
     * load-more decrements it again.
     */
    private int curPage=1;


    @Override
    protected void initNew() {
        presenter = new GetNodeAlarmPresenter(this);
        adapter = new NodeAlarmAdapter(this);

        nodeCensus= (NodeCensus) getIntent().getSerializableExtra("nodeCensus");
        startDate=getIntent().getStringExtra("startDate");
        endDate=getIntent().getStringExtra("endDate");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_alarm_list;
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));

        toolbar.setNavigationIcon(R.drawable.return_icon);
        tv_title.setText(nodeCensus.getNode_info());

        // The empty view's icon and text are kept so that the error case and the no-data case can
        // swap them later.
        View view = LayoutInflater.from(NodeAlarmListActivity.this).inflate(R.layout.item_empty_fire_company, null);
        iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        fresh.setEmptyView(view);
        // 开启上拉加载功能
        fresh.setPullLoadEnable(true);
        // 开启下拉刷新功能
        fresh.setPullRefreshEnable(true);
        fresh.setMoveForHorizontal(true);
    }



    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener((view) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        fresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){

            @Override
            public void onRefresh(boolean isPullDown) {
                // Restarting from page 1 makes showNodeAlarmData replace the list instead of
                // appending to it.
                curPage=1;
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is advanced before the request so that the next page number is sent;
                // setNodeAlarmError undoes this on failure.
                curPage++;
                presenter.showData();
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }

            @Override
            public void onRelease(float direction) {
            }
        });
    }



    @Override
    public void showNodeAlarmProgress() {
        // The dialog is shown only for a first page that is not a pull refresh, because the
        // refresh header and the load-more footer already show progress.
        if (curPage==1&&!fresh.mPullRefreshing) {
            dialog=new DialogUtil2(this);
            dialog.show("正在加载");
        }
    }

    @Override
    public void hideNodeAlarmProgress() {
        dialog.dismiss();

        if (fresh.mPullRefreshing) {
            fresh.stopRefresh();
        }
    }

    @Override
    public void setNodeAlarmError(String msg) {
        // A failed load-more keeps the loaded list and steps back so the same page is retried.
        if (curPage>1) {
            curPage--;
            fresh.stopLoadMore();
            return;
        }
        // When page 1 fails, the empty view shows the network error picture and text in place of
        // the list.
        iv_icon.setImageResource(R.drawable.net_error);
        tv_desc.setText("网络异常,请重试");
        fresh.enableEmptyView(true);
    }

    @Override
    public void showNodeAlarmData(List<AlarmInfo> datas) {
        // An empty first page installs a fresh empty list and the no-data view; otherwise the
        // returned list itself becomes mData.
        if (curPage==1) {
            if (datas.size() == 0) {
                mData=new ArrayList<>();

                dialog.dismiss();

                iv_icon.setImageResource(R.drawable.no_data);
                tv_desc.setText("没有相关的数据");
                fresh.enableEmptyView(true);
            } else {
                mData = datas;
            }
        }else {
            // An empty later page means the end of the data was reached: the footer is marked
            // complete and a toast tells the user.
            if (datas.size() <= 0) {
                fresh.setLoadComplete(true);
                ComApplicaUtil.show("数据已经到底了");
            }
        }
        // Page 1 rebuilds the screen: the empty view follows mData, the adapter gets the new list
        // and is set on the RecyclerView again, and the row click handler is installed.
        if (curPage==1) {
            fresh.enableEmptyView(mData.isEmpty());
            adapter.setmData(mData);
            rv.setAdapter(adapter);

            fresh.setPinnedTime(1000);
            // 允许横向移动
            fresh.setMoveForHorizontal(true);
            adapter.setCustomLoadMoreView(new XRefreshViewFooter(NodeAlarmListActivity.this));

            adapter.setOnItemClickListener((view, position) -> {
                switch (view.getId()) {
                    case R.id.rl:
                        // The alarm serial is stored under "sn" before the detail screen opens
                        // with the alarm and its action as extras; onActivityResult checks request
                        // code 1.
                        ShareData.setShareStringData("sn",mData.get(position).getAlarm_sn());
                        startActivityForResult(new Intent(NodeAlarmListActivity.this, NewAlarmInfoActivity.class)
                                .putExtra("alarm",mData.get(position))
                                .putExtra("type",mData.get(position).getAction()), 1);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    default:
                        break;
                }
            });
        }else {
            // Each item of a non-empty later page goes to adapter.insert at getAdapterItemCount,
            // after the rows already shown, and then the footer stops loading.
            if (datas.size()>0) {
                for (AlarmInfo data : datas) {
                    adapter.insert(mData,data,adapter.getAdapterItemCount());
                }
                fresh.stopLoadMore();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the detail screen started with request code 1 triggers a reload, and
        // the reload starts from page 1.
        if (resultCode==RESULT_OK&&requestCode==1) {
            curPage=1;
            presenter.showData();
        }
    }

    @Override
    public Map<String, Object> getNodeAlarmParams() {
        // A new map is built on each call so that it carries the current curPage; type is always
        // "fire".
        Map<String,Object> params=new HashMap<>();
        params.put("monitorid",nodeCensus.getMonitorid());
        params.put("type","fire");
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        params.put("curPage",curPage);
        return params;
    }
}
