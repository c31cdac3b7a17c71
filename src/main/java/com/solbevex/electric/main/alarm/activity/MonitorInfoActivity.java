/*
 * Shows one monitored device, passed in the intent as a serialized MonitorInfo, as a row of
 * swipeable tab pages. initNew builds the page list from the device's state and type code, and
 * initView hands that list to a state pager adapter linked to the tab strip, then opens the
 * requested page. initView relies on initNew having already filled info and the page list. The
 * adapter takes each tab title from one of three title arrays, chosen by the same type codes.
 * Refresh events from the default EventBus are passed to the control page, and results from
 * started activities go to the alarm or info page.
 */
package com.solbevex.electric.main.alarm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.main.home.entity.FreshEvent;
import com.solbevex.electric.main.home.entity.MonitorInfo;
import com.solbevex.electric.main.home.fragment.MonitorAlarmFragment;
import com.solbevex.electric.main.home.fragment.MonitorControlFragment;
import com.solbevex.electric.main.home.fragment.MonitorInfoFragment;
import com.solbevex.electric.main.home.fragment.MonitorStateFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MonitorInfoActivity extends MyBaseActivity {

    Toolbar toolbar;
    TabLayout tab;
    ViewPager vp;


    private MonitorStateFragment stateFragment;
    private MonitorControlFragment controlFragment;
    private MonitorInfoFragment infoFragment;
    private MonitorAlarmFragment alarmFragment;
    private MonitorInfo info;

    /**
     * Each title array must have one entry per page built for its type codes. Types "27"/"28"
     * build info, control, state and alarm pages (4 titles). "37"/"38"/"24" build info and alarm
     * (2 titles). Any other type builds info, state and alarm (3 titles).
     */
    private String[] modes_channel = {"设备信息","通道信息","告警信息"};
    private String[] modes_node = {"设备信息","设备设置","通道信息","报警信息"};
    private String[] modes_menci = {"设备信息","告警信息"};
    /**
     * Pages in tab order. The list is filled once in initNew, and the adapter reads it directly
     * for both page count and page lookup.
     */
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Position of the page to show first, taken from the "index" extra with a default of 0.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_alarm_list;
    }

    @Override
    protected void initNew() {
        // The code dereferences info without a null check, so the intent must carry a MonitorInfo
        // under "info".
        info = (MonitorInfo) getIntent().getSerializableExtra("info");
        index = getIntent().getIntExtra("index",0);

        // One bundle carrying the same MonitorInfo is set as the arguments of every page.
        Bundle bundle = new Bundle();
        bundle.putSerializable("info",info);


        // The info page is always added first, so position 0 is the info page for every device.
        infoFragment = new MonitorInfoFragment();
        infoFragment.setArguments(bundle);
        flist.add(infoFragment);

        // Pages after the info page are built only when the state is non-null and non-empty.
        // Otherwise the activity shows a single page, and initView hides the tab strip.
        if (info.getState()!=null&&!"".equals(info.getState())) {
            // Switching on a String throws NullPointerException when the value is null, so this
            // branch needs a non-null monitor type.
            switch (info.getMonitortype()){
                case "27":
                case "28":
                    controlFragment = new MonitorControlFragment();
                    controlFragment.setArguments(bundle);
                    flist.add(controlFragment);

                    stateFragment = new MonitorStateFragment();
                    stateFragment.setArguments(bundle);
                    flist.add(stateFragment);
                    break;
                case "37":
                case "38":
                case "24":
                    break;
                default:
                    stateFragment = new MonitorStateFragment();
                    stateFragment.setArguments(bundle);
                    flist.add(stateFragment);
                    break;
            }

            // Whenever the state is present, the alarm page comes last, after any type-specific
            // pages.
            alarmFragment = new MonitorAlarmFragment();
            alarmFragment.setArguments(bundle);
            flist.add(alarmFragment);
        }

        //动态注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering here pairs with the registration at the end of initNew. Without it, the
     * default bus keeps a reference to the finished activity and keeps delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for each posted FreshEvent while the activity is registered. Only events
     * whose flag is set are passed on.
     */
    @Subscribe
    public void onMessageEvent(final FreshEvent event) {
        // controlFragment exists only for types "27" and "28", hence the null check; opened at the
        // alarms page it is not added until shown, and then loads on its own.
        if (event.isIs_fresh() && controlFragment!=null && controlFragment.isAdded()) {
            controlFragment.handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.drawable.return_icon);
        toolbar.setTitle("设备相关");
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));

        // The adapter reads flist and info on every call, so both must be complete before this
        // point.
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        // Tab labels come from the adapter's getPageTitle, one per page in flist.
        tab.setupWithViewPager(vp);
        // This runs after the adapter is attached, so the index refers to the pages just built.
        vp.setCurrentItem(index);

        // Uses the same state test as initNew. When only the info page exists, the single-tab
        // strip is hidden.
        if (info.getState()!=null&&!"".equals(info.getState())) {
            tab.setVisibility(View.VISIBLE);
        } else {
            tab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });


        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Serves the fragment instances prebuilt in flist by position, rather than creating new ones
     * on each getItem call.
     */
    class FragmentPageAdapter extends FragmentStatePagerAdapter {

        public FragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return flist.get(position);
        }

        @Override
        public int getCount() {
            return flist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Chooses titles with the same type codes as initNew, so position N here names page N
            // there. With an empty state, only position 0 is requested, and it gets the first
            // title of whichever array applies.
            switch (info.getMonitortype()){
                case "27":
                case "28":
                    return modes_node[position];
                case "37":
                case "38":
                case "24":
                    return modes_menci[position];
                default:
                    return modes_channel[position];
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK goes to the alarm page. alarmFragment is null when
        // the state was empty, so the result is dropped in that case.
        if (requestCode==1&&resultCode==RESULT_OK && alarmFragment!=null) {
            alarmFragment.onActivityResult(requestCode,resultCode,data);
        }
        // Only request code 2 with RESULT_OK goes to the info page, which exists for every device.
        if (resultCode == RESULT_OK && requestCode == 2 && infoFragment!=null) {
            infoFragment.onActivityResult(requestCode,resultCode,data);
        }
    }
}
