/*
 * Activity that shows a ListView and two header texts from activity_pandect_statistics; all of its
 * setup hooks are empty, so it binds views but loads and shows no data.
 */
package com.solbevex.electric.main.statistics.item;

import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

/**
 * 全部
 */
public class PandectStatisticsActivity extends MyBaseActivity {


    @BindView(R.id.lv_pandect)
    ListView lv_pandect;
    /**
     * Holds tv_title and then tv_action, in that order.
     */
    @BindViews({R.id.tv_title, R.id.tv_action})
    List<TextView> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pandect_statistics;
    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
