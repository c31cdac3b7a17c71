/*
 * Hosts NodeAlarmListFragment for one node's alarms: the five intent extras are copied into the
 * fragment's arguments under the same keys and the fragment is added to frame_alarm during
 * initNew. The activity itself only sets a fixed title and wires the back button to finish with a
 * slide-out animation.
 */
package com.solbevex.electric.main.node.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.main.node.fragment.NodeAlarmListFragment;

public class NodeAlarmActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String type;
    private String node_id;
    private String monitorid;
    private String startDate;
    private String endDate;

    @Override
    protected void initNew() {

        type = getIntent().getStringExtra("type");
        node_id = getIntent().getStringExtra("node_id");
        monitorid = getIntent().getStringExtra("monitorid");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        // Absent extras come back as null and are passed on as null, so the fragment must cope
        // with missing keys.
        Bundle b = new Bundle();
        b.putString("node_id", node_id);
        b.putString("monitorid", monitorid);
        b.putString("type", type);
        b.putString("endDate", endDate);
        b.putString("startDate", startDate);

        NodeAlarmListFragment f = new NodeAlarmListFragment();
        f.setArguments(b);
        // The fragment is added on every call to initNew, with no check for a fragment already
        // placed in frame_alarm.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_alarm, f).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_title.setText("告警信息");
    }

    @Override
    protected void initListener() {
        // Finishes and plays the right-slide pair, the reverse of the left-slide used when screens
        // open.
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_alarm;
    }

}
