/*
 * Hosts the monitoring statistics screen, built from an alarm statistics fragment and a tabbed
 * pager. initNew builds the pager pages and picks the layout from the company level: for 私营企业 the
 * alarm fragment fills R.id.frame and the tabs are hidden. Other levels put the alarm fragment in
 * R.id.frame_vp and create the pager adapter, whose first page is a blank EmptyFragment. initView,
 * which must follow initNew, wires tab selection so tab 0 shows the alarm fragment and hides the
 * pager, while tabs 1 and 2 do the opposite. A null level skips both steps.
 */
package com.solbevex.electric.main.statistics;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.adapter.FragmentPagerAdapter;
import com.solbevex.electric.main.statistics.fragment.EmptyFragment;
import com.solbevex.electric.view.NoSlipViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 监测统计
 */
public class StatisticsModeFragment extends MyBaseFragment {


    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    NoSlipViewPager vp;
    private FragmentPagerAdapter adapter;
    /**
     * Tab titles in the same order as flist, one title for each page.
     */
    private String[] names = {"告警统计", "在线统计", "联网统计"};
    /**
     * Page 0 is a blank placeholder, because the alarm fragment is shown outside the pager for
     * that tab.
     */
    private List<Fragment> flist = new ArrayList<>();
    private DevOnLineStatisticsFragment devOnLineFragment;
    private NetWorkingStatisticsFragment networkingFragment;
    private EmptyFragment placeholderFragment1;
    private EmptyFragment placeholderFragment2;
    private EmptyFragment placeholderFragment3;
    private Cfs119Class app = Cfs119Class.getInstance();
    private AlarmStatisticsFragment alarmFragment;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_statistics_mode;
    }

    @Override
    protected void initNew() {
        alarmFragment = new AlarmStatisticsFragment();
        placeholderFragment1 = new EmptyFragment();
        devOnLineFragment = new DevOnLineStatisticsFragment();
        networkingFragment = new NetWorkingStatisticsFragment();
        flist.add(placeholderFragment1);
        flist.add(devOnLineFragment);
        flist.add(networkingFragment);

        // With a null level no fragment is added and adapter stays null; initView checks the same
        // condition before using it.
        if (app.getCi_companyTypeLevel()!=null){

            if (app.getCi_companyTypeLevel().equals("私营企业")) {
                // Here the alarm fragment stands alone and the tabs and pager are hidden.
                getChildFragmentManager().beginTransaction().add(R.id.frame, alarmFragment).show
                        (alarmFragment).commit();
                tab.setVisibility(View.GONE);
                vp.setVisibility(View.GONE);
            }else {
                getChildFragmentManager().beginTransaction().add(R.id.frame_vp, alarmFragment).show(alarmFragment).commit();
                adapter = new FragmentPagerAdapter(getChildFragmentManager(), flist);
                adapter.setNames(names);
                tab.setVisibility(View.VISIBLE);
                vp.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Runs only on the path where initNew created the adapter.
        if (app.getCi_companyTypeLevel()!=null && !app.getCi_companyTypeLevel().equals("私营企业")){
            vp.setAdapter(adapter);
            vp.setScanScroll(false);
            vp.setCurrentItem(0);
            tab.setupWithViewPager(vp);
            tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab 0 brings back the alarm fragment over a hidden pager, and any other tab
                    // hides it and shows the pager.
                    if (tab.getPosition() == 0) {
                        getChildFragmentManager().beginTransaction().show(alarmFragment).commit();
                        vp.setVisibility(View.GONE);
                    } else {
                        getChildFragmentManager().beginTransaction().hide(alarmFragment).commit();
                        vp.setVisibility(View.VISIBLE);
                    }
                    // Keeps the pager page in step with the selected tab.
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


    }
}
