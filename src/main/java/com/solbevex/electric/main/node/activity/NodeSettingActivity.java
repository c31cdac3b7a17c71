/*
 * Shows a node's settings in four edit fields, filled from the Node passed in the intent under
 * "node". initNew reads the node, and initView copies its name, upper bound, lower bound and info
 * into the fields, so initView needs initNew to have run first. Back closes the screen with the
 * push_right animations.
 */
package com.solbevex.electric.main.node.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.main.node.entity.Node;

import java.util.List;

public class NodeSettingActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * The list order is fixed by this id array: 0 name, 1 upper bound, 2 lower bound, 3 info.
     */
    @BindViews({R.id.edt_name,R.id.edt_upper,R.id.edt_lower,R.id.edt_info})
    List<EditText> edtlist;
    private Node node;

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        // The caller must supply a Node under "node", because initView reads its fields without a
        // null check.
        node = (Node) getIntent().getSerializableExtra("node");
    }

    @Override
    protected void initView() {
        tv_title.setText("设置");
        edtlist.get(0).setText(node.getNode_name());
        edtlist.get(1).setText(node.getUpperBound());
        edtlist.get(2).setText(node.getLowerBound());
        edtlist.get(3).setText(node.getNode_info());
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
        return R.layout.activity_node_setting;
    }
}
