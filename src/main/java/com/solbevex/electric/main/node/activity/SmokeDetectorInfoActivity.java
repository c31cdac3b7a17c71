/*
 * Shows one smoke detector's details from a Node passed in the intent, together with its layered
 * picture or a no-picture panel, and opens its alarm or fault history. initNew reads the node, the
 * startDate and endDate strings and the display size. initView fills six text views and either
 * shows the no-picture panel or hands the picture name and marks to PictureUtil.showFCTImage. The
 * two history rows both open NodeAlarmActivity with the same node id, monitor id and date range,
 * and differ only in the "type" extra, "fire" or "fault".
 */
package com.solbevex.electric.main.node.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.PictureUtil;
import com.solbevex.electric.main.node.entity.Node;
import com.solbevex.electric.view.FctImageView;

import java.util.List;

public class SmokeDetectorInfoActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView ll_back;
    /**
     * Index order as set in initView: 0 node info, 1 node id, 2 system type, 3 current state, 4
     * alarm count, 5 fault count.
     */
    @BindViews({R.id.tv_node_name,R.id.tv_code_value,R.id.tv_type_value,R.id.tv_state_value,
    R.id.tv_alarm_num,R.id.tv_fault_num})
    List<TextView> tvlist;
    /**
     * Index 0 is the alarm row and index 1 is the fault row.
     */
    @BindViews({R.id.ll_alarm,R.id.ll_fault})
    List<LinearLayout> lilist;
    @BindView(R.id.iv_node)
    ImageView iv_node;
    @BindView(R.id.iv_node_pic)
    FctImageView iv_node_pic;
    @BindView(R.id.rl_no_pic)
    RelativeLayout rl_no_pic;
    private Node node;
    private int window_width;
    private int window_height;
    /**
     * Neither date is parsed here. Both are only forwarded to NodeAlarmActivity, so they reach it
     * as null if the caller left them out.
     */
    private String startDate;
    private String endDate;

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        node = (Node) getIntent().getSerializableExtra("node");
        startDate =getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        WindowManager wm = getWindowManager();
        window_width = wm.getDefaultDisplay().getWidth();
        window_height = wm.getDefaultDisplay().getHeight();
    }

    @Override
    protected void initView() {
        iv_node.setImageResource(R.drawable.intelligent_smoke_icon);
        tv_title.setText("探测器详情");
        tvlist.get(0).setText(node.getNode_info());
        tvlist.get(1).setText(node.getNode_id());
        tvlist.get(2).setText(node.getSys_type());
        tvlist.get(3).setText(node.getCurState());
        tvlist.get(4).setText(node.getAlarm_num());
        tvlist.get(5).setText(node.getFault_num());
        // A null or empty picture name hides the picture view and shows the panel, and
        // showFCTImage is never called. Any other name goes to showFCTImage with null for the
        // refresh layout, since this screen binds none.
        if (node.getPic_name() == null || "".equals(node.getPic_name())){
            iv_node_pic.setVisibility(View.GONE);
            rl_no_pic.setVisibility(View.VISIBLE);
        }else {
            PictureUtil.showFCTImage(node.getPic_name(),this,node.getMark_x(),node.getMark_y(),iv_node_pic,window_height,window_width,rl_no_pic,null);
        }
    }

    @Override
    protected void initListener() {
        // The back button uses the push_right animations, while forward navigation uses
        // push_left.
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // The alarm row asks NodeAlarmActivity for type "fire".
        lilist.get(0).setOnClickListener(v -> {
            startActivity(new Intent(this,NodeAlarmActivity.class)
                    .putExtra("type","fire")
                    .putExtra("node_id",node.getNode_id())
                    .putExtra("monitorid",node.getMonitorid())
                    .putExtra("startDate",startDate)
                    .putExtra("endDate",endDate)
            );
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        // The fault row sends the same extras as the alarm row, with type "fault".
        lilist.get(1).setOnClickListener(v -> {
            startActivity(new Intent(this,NodeAlarmActivity.class)
                    .putExtra("type","fault")
                    .putExtra("node_id",node.getNode_id())
                    .putExtra("monitorid",node.getMonitorid())
                    .putExtra("startDate",startDate)
                    .putExtra("endDate",endDate)
            );
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smoke_detector_info;
    }
}
