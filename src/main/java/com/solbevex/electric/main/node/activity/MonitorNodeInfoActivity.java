/*
 * Lists the sensor nodes of one monitor, passed in as a MonitorInfo extra, using the node list
 * returned by GetMonitorNodePresenter. showData joins each node with the monitor's per-node alarm
 * counts and folds every node with system type "1" into a single summary row; every other node
 * gets a row of its own. Tapping a plain row opens NodeInfoActivity with request code 1, and a
 * RESULT_OK reply reloads the list. Tapping the summary row opens SmokeDetectorListActivity with
 * the grouped nodes and today's date range. The info extra is required: initView, showData and
 * getMonitorID all read it.
 */
package com.solbevex.electric.main.node.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.node.adapter.NodeAdapter;
import com.solbevex.electric.main.node.entity.MonitorInfo;
import com.solbevex.electric.main.node.entity.Node;
import com.solbevex.electric.main.node.presenter.GetMonitorNodePresenter;
import com.solbevex.electric.main.node.view.IGetMonitorNodeView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorNodeInfoActivity extends MyBaseActivity implements IGetMonitorNodeView {

    /**
     * Totals for the type "1" summary row; showData resets all three to zero before each pass, so
     * a reload never adds onto the previous counts.
     */
    private int num =0;
    private int num_fault =0;
    private int num_alarm =0;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lv)
    ListView lv;

    @BindViews({R.id.tv_title, R.id.tv_action})
    List<TextView> titles;

    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;

    /**
     * Rows backing the list, in display order; the click handler reads it by position, so it must
     * match what the adapter shows.
     */
    private List<Map<String, Object>> mData;
    private NodeAdapter adapter;
    private GetMonitorNodePresenter p;
    private MonitorInfo info;

    @Override
    protected void initNew() {
        // Read first, because initView, getMonitorID and the row logic all dereference it; a
        // missing extra leaves it null and they throw.
        info = (MonitorInfo) getIntent().getSerializableExtra("info");
        p = new GetMonitorNodePresenter(this);
        adapter = new NodeAdapter(this);
        // The adapter gets a whole-day window for today in the device's time zone, e.g.
        // "2000-01-01 00:00:00" to "2000-01-01 23:59:59" for any moment that day.
        adapter.setStartDate(new SimpleDateFormat("yyyy-MM-dd 00:00:00")
                .format(new Date(System.currentTimeMillis())));
        adapter.setEndDate(new SimpleDateFormat("yyyy-MM-dd 23:59:59")
                .format(new Date(System.currentTimeMillis())));
    }

    @Override
    protected void initData() {
        // Triggers the node load; the presenter answers through showProgress, showData or setError
        // and gets the monitor id from getMonitorID.
        p.showData();
    }

    @Override
    protected void initView() {
        titles.get(0).setText(info.getMonitorname());
        titles.get(1).setVisibility(View.GONE);
        fresh.setColorSchemeResources(R.color.fresh);
        // Swipe-to-refresh is turned off, so the spinner appears only when showProgress sets it
        // from code.
        fresh.setEnabled(false);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_node_info;
    }

    @Override
    public void showProgress() {
        // Posting defers the call until the layout is attached, so the spinner also shows when the
        // load starts during setup.
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.setRefreshing(false);
    }

    @Override
    public void showData(List<Node> list) {
        // A new list replaces the old one each call, so the click handler and the adapter both see
        // only the latest load.
        mData = new ArrayList<>();
        List<Map<String, Object>> node_mData = new ArrayList<>();
        List<Node> smoke_mData = new ArrayList<>();

        num=0;
        num_alarm=0;
        num_fault=0;

        // Alarm counts come from the MonitorInfo passed in, not from this load, so they stay as
        // they were when the screen opened.
        List<MonitorInfo.NodeAlarm> nlist = info.getNlist();

        for(Node n:list){

            // Counts start at "0" so nodes without a matching alarm entry still parse as numbers
            // when summed below.
            n.setAlarm_num("0");
            n.setFault_num("0");
            if(nlist!=null&&nlist.size()>0){
                for(MonitorInfo.NodeAlarm a:nlist){
                    // Every matching entry overwrites the count, so with duplicate node numbers
                    // the last one wins; e.g. entries (7,"2") then (7,"5") leave node 7 at "5".
                    if(a.getNode_num().equals(n.getNode_id())){
                        n.setAlarm_num(a.getNum());
                    }
                }
            }

            // A node whose sys_type_code is null throws here, because equals is called on the
            // node's value.
            if(!n.getSys_type_code().equals("1")){
                Map<String, Object> map = new HashMap<>();
                map.put("node", n);
                node_mData.add(map);

            }else{
                num++;
                // Integer.parseInt throws NumberFormatException if an alarm count is not a decimal
                // integer, which would abort the whole list.
                num_alarm+=Integer.parseInt(n.getAlarm_num());
                num_fault+=Integer.parseInt(n.getFault_num());
                smoke_mData.add(n);
            }

            // Every node takes its connection state from the monitor as a whole: "连接" when the
            // monitor state is "在线", otherwise "断开".
            if(info.getState().equals("在线")){
                n.setCurState("连接");
            }else{
                n.setCurState("断开");
            }
        }
        // The summary row is added only when at least one type "1" node exists and is always
        // placed before the plain rows. For example, types "1","2","1" give two rows: the summary
        // with num 2, then the type "2" node.
        if(num>0){
            Map<String, Object> smoke = new HashMap<>();
            smoke.put("name", "智能烟感");
            smoke.put("num", num);
            smoke.put("num_alarm", num_alarm);
            smoke.put("num_fault", num_fault);
            smoke.put("nlist", smoke_mData);
            // Summary rows are wrapped under the key "map" and plain rows under "node"; the click
            // handler tells them apart by that key alone.
            Map<String, Object> childdata = new HashMap<>();
            childdata.put("map", smoke);
            mData.add(childdata);
        }
        mData.addAll(node_mData);
        adapter.setmData(mData);
        // Setting the adapter again on each load rebuilds the list from the new mData.
        lv.setAdapter(adapter);

        lv.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> map = mData.get(position);
            if(map.containsKey("node")){
                Node node =  (Node) map.get("node");
                Intent intent = new Intent(this, NodeInfoActivity.class)
                        .putExtra("node", node);
                // Request code 1 is matched in onActivityResult; NodeInfoActivity sets RESULT_OK
                // after a successful reset, which triggers a reload here.
                startActivityForResult(intent, 1);
            }else{
                // The grouped list is a java.util.ArrayList, which is Serializable, so the cast
                // for putExtra holds for lists built in showData.
                List<Node> smokeList = (List<Node>) ((Map)map.get("map")).get("nlist");
                // This row recomputes today's date range at tap time, so after midnight it can
                // differ from the range the adapter got in initNew.
                Intent intent = new Intent(this,SmokeDetectorListActivity.class)
                        .putExtra("nlist", (Serializable) smokeList)
                        .putExtra("monitorid", info.getMonitorid())
                        .putExtra("startDate", new SimpleDateFormat("yyyy-MM-dd 00:00:00")
                                .format(new Date(System.currentTimeMillis())))
                        .putExtra("endDate", new SimpleDateFormat("yyyy-MM-dd 23:59:59")
                                .format(new Date(System.currentTimeMillis())));
                startActivity(intent);
            }
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void setError(String s) {
        ComApplicaUtil.show(s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled return, leaves the list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            p.showData();
        }
    }

    @Override
    public String getMonitorID() {
        return info.getMonitorid();
    }
}
