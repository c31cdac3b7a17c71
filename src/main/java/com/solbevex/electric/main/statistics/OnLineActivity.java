/*
 * Shows a tabbed ViewPager of three pages for online device monitoring. Two pages are
 * MonitorOnlineFragment instances told apart only by a "type" argument, "bj100" or "nb", and the
 * third is an NbMonitorAlarmFragment. initNew builds the fragment list and adapter, and initView
 * hands that adapter to the pager, so initNew has to run first or setAdapter receives null.
 * Selecting the second tab reveals an action text that opens UnRegisteredEquipmentActivity.
 */
package com.solbevex.electric.main.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.main.adapter.FragmentPagerAdapter;
import com.solbevex.electric.main.statistics.fragment.MonitorOnlineFragment;
import com.solbevex.electric.main.statistics.fragment.NbMonitorAlarmFragment;

import java.util.ArrayList;
import java.util.List;

public class OnLineActivity extends MyBaseActivity {
    @BindView(R.id.tab_online)
    TabLayout tab_online;
    @BindView(R.id.vp_online)
    ViewPager vp_online;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_action)
    TextView tv_action;
    /**
     * Page order follows insertion order here and has to stay aligned with names, since both go to
     * the same adapter.
     */
    private List<Fragment> flist = new ArrayList<>();
    private MonitorOnlineFragment bj100Fragment;
    private MonitorOnlineFragment nbFragment;
    private NbMonitorAlarmFragment alarmFragment;
    private FragmentPagerAdapter adapter;
    /**
     * Tab titles in the same order as flist: index 0 is the bj100 page, index 1 the nb page and
     * index 2 the NB alarm units.
     */
    private String[] names = {"报警主机","用电监测","用电报警"};

    @Override
    protected void initNew() {
        bj100Fragment = new MonitorOnlineFragment();
        // Each fragment gets its own Bundle; the "type" string is the only thing that tells the
        // two MonitorOnlineFragment pages apart.
        Bundle bundle = new Bundle();
        bundle.putString("type", "bj100");
        bj100Fragment.setArguments(bundle);
        nbFragment = new MonitorOnlineFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "nb");
        nbFragment.setArguments(bundle1);
        flist.add(bj100Fragment);
        flist.add(nbFragment);
        alarmFragment = new NbMonitorAlarmFragment();
        flist.add(alarmFragment);
        // The adapter uses the activity's own fragment manager and the list as filled above, three
        // pages.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), flist);
        adapter.setNames(names);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_title.setText("设备在线监测");
        vp_online.setAdapter(adapter);
        vp_online.setCurrentItem(0);
        // Linking after setAdapter lets the TabLayout build its tabs from the pager's adapter, and
        // page 0 starts selected.
        tab_online.setupWithViewPager(vp_online);
    }

    @Override
    protected void initListener() {
        tab_online.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position equals the flist index, so position 1 is the "nb" page.
                vp_online.setCurrentItem(tab.getPosition());

                // Only the second tab shows the action text; every other tab hides it with GONE so
                // it takes no space.
                if (tab.getPosition() == 1) {
                    tv_action.setVisibility(View.VISIBLE);
                    tv_action.setText("未注册设备");
                } else {
                    tv_action.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        iv_back.setOnClickListener(view1 -> {
            finish();
            // Right-slide animation on leaving, mirroring the left-slide used when opening the
            // unregistered equipment screen.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        tv_action.setOnClickListener(view1 -> {
            startActivity(new Intent(this, UnRegisteredEquipmentActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_on_line;
    }
}
