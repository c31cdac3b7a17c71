/*
 * Alarm screen that hosts five tabbed AlarmInfoFragment pages, which differ only by a "type"
 * argument. initNew builds the pages and wires them to the pager and the tab strip. initView shows
 * or hides the toolbar based on the company type held by the shared Cfs119Class instance. The
 * public handler lets other code move between tabs or send a message to every page. onResume and
 * onActivityResult pass messages and results on to pages held in f1 to f5.
 */
package com.solbevex.electric.main.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.adapter.FragmentPagerAdapter;
import com.solbevex.electric.main.alarm.fragment.AlarmInfoFragment;
import com.solbevex.electric.view.HomePageAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class AlarmFragment extends MyBaseFragment {


    @BindView(R.id.tab_alarm)
    TabLayout tab_alarm;
    @BindView(R.id.vp_alarm)
    ViewPager vp_alarm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private FragmentPagerAdapter adapter;
    private ArrayList<Fragment> flist = new ArrayList<>();
    private HomePageAdapter hAdapter;
    /**
     * Tab titles in the same order as the pages added in initNew, so index i titles page i.
     */
    private String[] names = {"待处理警情", "真实火警", "误报火警", "待确认故障", "已确认故障"};
    private AlarmInfoFragment f2, f1,f3,f4,f5;
    private Cfs119Class app = Cfs119Class.getInstance();
    private Calendar dayCalendar = Calendar.getInstance();


    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        // Replaces the list so that a repeated call does not append a second set of pages.
        flist = new ArrayList<>();
        //实例化FRagment
        f1 = new AlarmInfoFragment();
        //设置属性
        Bundle b1 = new Bundle();
        // Page order here is tmp, true, false, fault_tmp, fault, which lines up with the titles in
        // names.
        b1.putString("type","tmp");
        f1.setArguments(b1);

        f2 = new AlarmInfoFragment();
        Bundle b2 = new Bundle();
        b2.putString("type","true");
        f2.setArguments(b2);

        f3 = new AlarmInfoFragment();
        Bundle b3 = new Bundle();
        b3.putString("type","false");
        f3.setArguments(b3);

        f4 = new AlarmInfoFragment();
        Bundle b4= new Bundle();
        b4.putString("type","fault_tmp");
        f4.setArguments(b4);

        f5 = new AlarmInfoFragment();
        Bundle b5 = new Bundle();
        b5.putString("type","fault");
        f5.setArguments(b5);

        flist.add(f1);
        flist.add(f2);
        flist.add(f3);
        flist.add(f4);
        flist.add(f5);

        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new FragmentPagerAdapter(getChildFragmentManager(), flist);
        adapter.setNames(names);
        vp_alarm.setAdapter(adapter);
        // With autoRefresh false, the tabs are built from the adapter's titles once and are not
        // rebuilt when the adapter's data changes.
        tab_alarm.setupWithViewPager(vp_alarm, false);
        tab_alarm.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab index and page index match because both come from the same adapter.
                vp_alarm.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void initView() {
        // The null check runs first so equals is never called on null. The toolbar is shown only
        // for this one exact type name.
        if (app.getCi_companyTypeName() != null && app.getCi_companyTypeName().equals("九小场所")) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // f2 is null until initNew has run. When it is set, the second page's handler gets an
        // empty message with what 0.
        if (f2!=null){
            f2.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped. OK results go to the first three pages only.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (f1!=null && resultCode == Activity.RESULT_OK){
            f1.onActivityResult(requestCode, resultCode, data);
        }
        if (f2!=null && resultCode == Activity.RESULT_OK){
            f2.onActivityResult(requestCode, resultCode, data);
        }
        if (f3!=null && resultCode == Activity.RESULT_OK){
            f3.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_alarm;
    }



    /**
     * Message codes: 0 moves one tab left, 1 moves one tab right, and 4 sends what 0 to every
     * page. For example, on tab 2, code 0 selects tab 1 and code 1 selects tab 3.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // ViewPager.setCurrentItem clamps out-of-range indexes, so code 0 on tab 0
                    // stays on tab 0.
                    int  currentItem = vp_alarm.getCurrentItem() - 1;
                    vp_alarm.setCurrentItem(currentItem);
                    break;
                case 1:
                    currentItem = vp_alarm.getCurrentItem() + 1;
                    vp_alarm.setCurrentItem(currentItem);
                    break;
                case 4:
                    if (flist != null && flist.size() > 0) {
                        for (Fragment f : flist) {
                            // The cast holds because initNew fills flist only with
                            // AlarmInfoFragment instances.
                            AlarmInfoFragment fragment = (AlarmInfoFragment) f;
                            fragment.handler.sendEmptyMessage(0);
                        }
                    }

                    break;

            }
        }
    };
}
