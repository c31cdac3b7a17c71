/*
 * Screen that inflates activity_device_info and receives a back button, a node label, a title pair
 * and three list views through view binding. Its four setup hooks contain no statements, so the
 * views stay as the layout defines them and no back-button handler is attached here.
 */
package com.solbevex.electric.main.node.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.view.HorizontalListView;
import com.solbevex.electric.view.MyListView;

import java.util.List;

public class DeviceInfoActivity extends MyBaseActivity{

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_node)
    TextView tv_node;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_info;
    }

    /**
     * Index 0 is the tv_title view and index 1 the tv_action view, in the order the ids are
     * listed.
     */
    @BindViews({R.id.tv_title, R.id.tv_action})
    List<TextView> titles;
    @BindView(R.id.lv_monitor)
    MyListView lv_monitor;
@BindView(R.id.lv_node)
HorizontalListView lv_node;
    @BindView(R.id.lv_channel)
    MyListView lv_channel;

    @Override
    protected void initNew() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }
}
