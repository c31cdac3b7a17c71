/*
 * Builds the home screen's rows and hands them out as an RxJava Observable. Each subscription runs
 * the create lambda again, so every subscriber gets a fresh list and new fragment instances. Rows
 * go in a fixed order: toolbar, date and greeting, monitor counts, then a two-tab pager. An
 * adapter that reads rows by position depends on that order.
 */
package com.solbevex.electric.home.main.biz;

import android.support.v4.app.Fragment;

import com.solbevex.electric.home.main.entity.HomePageData;
import com.solbevex.electric.home.main.entity.ItemMonitor;
import com.solbevex.electric.home.main.entity.ItemName;
import com.solbevex.electric.home.main.entity.ItemPager;
import com.solbevex.electric.home.main.entity.Item_ToolBar;
import com.solbevex.electric.home.main.entity.MonitorCensus;
import com.solbevex.electric.home.main.fragment.UnitALarmFragment;
import com.solbevex.electric.home.main.fragment.UnitCensesFragment;
import com.solbevex.electric.login.entity.Cfs119Class;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class GetHomePageDataBiz implements IGetHomePageDataBiz {
    @Override
    public Observable<List<HomePageData>> getData() {
        return Observable.create((Subscriber<? super List<HomePageData>> subscriber) -> {
                List<HomePageData> dataList=new ArrayList<HomePageData>();
                //添加ToolBar
                Item_ToolBar toolBar=new Item_ToolBar();
                toolBar.setItem_type(0);
                dataList.add(toolBar);
                //添加日期和名称
                ItemName itemName=new ItemName();
                itemName.setItem_type(1);
                // The pattern leaves month and day unpadded, so the ninth month's fifth day ends
                // in .9.5 after the year.
                itemName.setDate(new SimpleDateFormat("yyyy.M.d").format(new Date(System.currentTimeMillis())));
                // The name comes from the login singleton, so it is only meaningful once login has
                // filled it in; a null name would appear as the text null.
                itemName.setDesc("欢迎您,"+Cfs119Class.getInstance().getUi_userName());
                dataList.add(itemName);

                //添加监控信息统计
                ItemMonitor itemMonitor=new ItemMonitor();
                // Three fixed entries, each reporting two monitors and one alarm; list order is
                // display order.
                List<MonitorCensus> mlist=new ArrayList<MonitorCensus>();
                MonitorCensus m1 =new MonitorCensus();
                m1.setMonitortypename("无线烟感");
                m1.setMonitornum(2);
                m1.setAlarm_num(1);
                MonitorCensus m2 =new MonitorCensus();
                m2.setMonitortypename("燃气监测");
                m2.setMonitornum(2);
                m2.setAlarm_num(1);
                MonitorCensus m3 =new MonitorCensus();
                m3.setMonitortypename("安全用电");
                m3.setMonitornum(2);
                m3.setAlarm_num(1);
                mlist.add(m1);
                mlist.add(m2);
                mlist.add(m3);
                itemMonitor.setMlist(mlist);
                dataList.add(itemMonitor);

                //添加ViewPager
                ItemPager itemPager=new ItemPager();
                List<Fragment> flist=new ArrayList<Fragment>();
                UnitCensesFragment censesFragment=new UnitCensesFragment();
                UnitALarmFragment aLarmFragment=new UnitALarmFragment();
                flist.add(censesFragment);
                flist.add(aLarmFragment);
                // Titles pair with fragments by index, so the first labels the census page and the
                // second the alarm page; both lists must keep the same length and order.
                List<String> slist=new ArrayList<String>();
                slist.add("告警统计");
                slist.add("告警日志");
                itemPager.setFlist(flist);
                itemPager.setSlist(slist);
                dataList.add(itemPager);

                // The list is complete before emission, so one onNext carries all four rows.
                subscriber.onNext(dataList);
                subscriber.onCompleted();
        });
    }
}
