/*
 * Drives the census tab and the map home screen under Robolectric, against a server that setUp
 * starts from the alarm seed, with the Cfs119Class session filled as a logged-in user.
 * RecyclerView rows are read by forcing a fixed layout so rows get attached, and each row's
 * TextView texts are then flattened into one '|'-separated string for contains checks. Fragments
 * are hosted with AlarmJobsTest.host, and popup lookups and ListView row counts reuse that class's
 * helpers. The map tests change session fields such as company type and level between steps, and
 * the next tap or hosted fragment shows the effect.
 */
package com.solbevex.electric.main.census;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.activity.NewAlarmInfoActivity;
import com.solbevex.electric.main.census.activity.NodeAlarmListActivity;
import com.solbevex.electric.main.census.fragment.CensusFragment;
import com.solbevex.electric.main.alarm.AlarmJobsTest;
import com.solbevex.electric.main.geographic.GeographicFragment;
import com.solbevex.electric.main.geographic.activity.AlarmListActivity;
import com.solbevex.electric.main.geographic.entity.TodayAlarm;
import com.solbevex.electric.main.geographic.entity.UserBaseInfo;
import com.solbevex.electric.main.geographic.fragment.AlarmListFragment;
import com.solbevex.electric.main.geographic.fragment.TodayAlarmFragment;
import com.solbevex.electric.main.node.activity.NodeListActivity;
import com.solbevex.electric.view.HomePageAdapter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

import static com.solbevex.electric.main.alarm.AlarmJobsTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The census tab and the map home with its daily counts, opened as the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CensusMapJobsTest {

    /**
     * Unlike the alarm test, no server handle is kept, because nothing in this class reassigns
     * LoginIP.IP.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.start("src/test/resources/alarm-seed.txt");
        Cfs119Class app = Cfs119Class.getInstance();
        app.setUi_userAccount("13800000003");
        app.setUi_userPwd("123456");
        app.setCi_companyCode("C002");
        app.setCi_companyTypeName("商场");
        app.setCi_companyTypeLevel("私营企业");
        app.setUserautoid("1001");
        app.setComm_ip(LoginIP.IP);
    }

    /** The texts of a recycler view's rows, laid out whole. */
    static List<View> rows(RecyclerView rv) {
        // A RecyclerView that has not been laid out has no child views. Measuring and laying out
        // at exactly 1000 by 20000 pixels attaches every row that fits that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        List<View> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) l.add(rv.getChildAt(i));
        return l;
    }

    /**
     * Appends every TextView's text, depth first, each followed by '|', so a check for "X|"
     * matches X only as the end of a whole text.
     */
    static String texts(List<View> rows) {
        StringBuilder b = new StringBuilder();
        for (View v : rows) collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    @Test
    public void censusChartNodesAndANodesAlarms() throws Exception {
        CensusFragment f = host(new CensusFragment());
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        // The adapter appears once the census replies have arrived. The first view covers seven
        // days.
        StandIn.await(() -> rv.getAdapter() != null);
        String t = texts(rows(rv));
        assertTrue(t, t.contains("七天内报警走势") && t.contains("七天内报警统计") && t.contains("报警17条") && t.contains("报警2条"));
        // a chart point narrows to that day (the last point is today)
        LineChartView line = f.getView().findViewById(R.id.line);
        line.getOnValueTouchListener().onValueSelected(0, 6, null);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ShareData.getShareStringData("alarm_date"));
        StandIn.await(() -> texts(rows(rv)).contains("报警15条|"));
        assertTrue(texts(rows(rv)).contains(new SimpleDateFormat("M月d日").format(new Date()) + "报警15条"));
        // a node opens its alarm list for that day
        View node = null;
        // The node row is the child with id cl, found among the laid-out rows.
        for (View v : rows(rv)) if (v.getId() == R.id.cl) node = v;
        node.performClick();
        Intent i = shadowOf(f.getActivity()).getNextStartedActivity();
        // The node's list starts at midnight of the selected day.
        assertEquals(today + " 00:00:00", i.getStringExtra("startDate"));
        NodeAlarmListActivity a = Robolectric.buildActivity(NodeAlarmListActivity.class, i).setup().get();
        assertEquals("1号主机", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.rv);
        StandIn.await(() -> list.getAdapter() != null);
        // 15 items fill one page, so loading more brings the no-more-data toast.
        assertEquals(15, ((BaseRecyclerAdapter) list.getAdapter()).getAdapterItemCount());
        ((XRefreshView) a.findViewById(R.id.fresh)).startLoadMore();
        StandIn.await(() -> "数据已经到底了".equals(ShadowToast.getTextOfLatestToast()));
        // an alarm there opens its detail
        rows(list).get(0).findViewById(R.id.rl).performClick();
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(NewAlarmInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("tmp", i.getStringExtra("type"));
        // the month view
        f.getView().findViewById(R.id.rbn2).performClick();
        StandIn.await(() -> texts(rows(rv)).contains("本月报警走势"));
    }

    /** The list page of the day N days back. */
    private static AlarmListFragment dayList(AlarmListActivity a, int back) {
        Calendar c = Calendar.getInstance();
        // Calendar.add on DAY_OF_YEAR rolls across month and year ends, so going 1 back from the
        // first of January gives the last of December.
        c.add(Calendar.DAY_OF_YEAR, -back);
        String d = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (d.equals(((AlarmListFragment) f).getQuery_date())) return (AlarmListFragment) f;
        return null;
    }

    private static BaiduMap map(GeographicFragment f) {
        return ((MapView) f.getView().findViewById(R.id.map_main)).getMap();
    }

    @Test
    public void mapOfUnitsAndTheirWindow() throws Exception {
        Cfs119Class.getInstance().setCi_companyType("智慧用电");
        Cfs119Class.getInstance().setCi_companyOrgCode("330102");
        Cfs119Class.getInstance().setLocation("示范区");
        GeographicFragment f = host(new GeographicFragment());
        // With these session values set, the seed places two unit markers.
        StandIn.await(() -> map(f).getMarkers().size() == 2);
        map(f).tap(map(f).getMarkers().get(0));
        // The unit window is looked up inside the MapView, where it appears after the tap.
        View w = f.getView().findViewById(R.id.map_main);
        assertEquals("阳光超市", ((TextView) w.findViewById(R.id.tv_value1)).getText().toString());
        w.findViewById(R.id.btn_daohang).performClick();
        // No Baidu Map app is installed under Robolectric, so navigation only shows the install
        // toast.
        assertEquals("请先安装百度地图应用方可实现导航", ShadowToast.getTextOfLatestToast());
        w.findViewById(R.id.btn_detail).performClick();
        Intent i = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(NodeListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1001", ((UserBaseInfo) i.getSerializableExtra("info")).getUserautoid());

        // the day's counts under the map: electric categories, today first
        TodayAlarmFragment today = (TodayAlarmFragment) ((HomePageAdapter) ((ViewPager) f.getView().findViewById(R.id.vp)).getAdapter()).getItem(1);
        // The headline waits for 15, the day's total from the seed.
        StandIn.await(() -> "15".equals(((TextView) today.getView().findViewById(R.id.tv_num)).getText().toString()));
        ListView lv = today.getView().findViewById(R.id.lv);
        assertEquals("用电主机", ((TodayAlarm) lv.getItemAtPosition(1)).getName());
        // Clicking row 1 carries that category's name to the alarm list as query_content.
        lv.performItemClick(null, 1, 1);
        i = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals("用电主机", i.getStringExtra("query_content"));
        // a day opens its alarm list, which the picker moves to another day
        AlarmListActivity a = Robolectric.buildActivity(AlarmListActivity.class, i).setup().get();
        assertEquals("用电主机数量:1", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        AlarmListFragment day = dayList(a, 0);
        ListView alarms = day.getView().findViewById(R.id.lv_alarm);
        StandIn.await(() -> AlarmJobsTest.rows(alarms) == 15);
        // ll_date opens a DatePickerDialog. Confirming yesterday's date reloads the same list
        // view, which then holds 1 alarm.
        day.getView().findViewById(R.id.ll_date).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar y = Calendar.getInstance();
        y.add(Calendar.DAY_OF_YEAR, -1);
        d.updateDate(y.get(Calendar.YEAR), y.get(Calendar.MONTH), y.get(Calendar.DAY_OF_MONTH));
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> AlarmJobsTest.rows(alarms) == 1);
        // an unknown category answers "empty"
        AlarmListActivity none = Robolectric.buildActivity(AlarmListActivity.class,
                new Intent().putExtra("query_content", "消防水").putExtra("dev", 0)).setup().get();
        ListView empty = dayList(none, 0).getView().findViewById(R.id.lv_alarm);
        // Waiting on the adapter and not the row count shows the reply has been handled even
        // though it yields 0 rows.
        StandIn.await(() -> empty.getAdapter() != null);
        assertEquals(0, AlarmJobsTest.rows(empty));
        // the left arrow goes a day back
        today.getView().findViewById(R.id.iv_left).performClick();
        // The left arrow adds the previous day as a page, bringing the pager to 3.
        StandIn.await(() -> ((ViewPager) f.getView().findViewById(R.id.vp)).getAdapter().getCount() == 3);
        // a 独立烟感 company's headline is its own category, of its own units
        Cfs119Class.getInstance().setUi_userAccount("13800000004");
        Cfs119Class.getInstance().setCi_companyType("独立烟感");
        GeographicFragment smoke = host(new GeographicFragment());
        TodayAlarmFragment own = (TodayAlarmFragment) ((HomePageAdapter) ((ViewPager) smoke.getView().findViewById(R.id.vp)).getAdapter()).getItem(1);
        StandIn.await(() -> own.getView() != null && ((ListView) own.getView().findViewById(R.id.lv)).getAdapter() != null);
        assertEquals("1", ((TextView) own.getView().findViewById(R.id.tv_num)).getText().toString());
        assertEquals(1, ((java.util.Map) ((ListView) own.getView().findViewById(R.id.lv)).getItemAtPosition(0)).get("value"));
    }

    @Test
    public void mapOfStreetsAndUnitSearch() throws Exception {
        Cfs119Class app = Cfs119Class.getInstance();
        app.setCi_companyType("智慧用电");
        // At this company level the markers stand for streets, each with its name in the marker's
        // extra info, and the headline counts networked units.
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyOrgCode("330102");
        app.setLocation("示范区");
        GeographicFragment f = host(new GeographicFragment());
        StandIn.await(() -> map(f).getMarkers().size() == 2);
        assertEquals("联网单位3", ((TextView) f.getView().findViewById(R.id.tv_alarm)).getText().toString());
        // a street opens its units; one without coordinates can't be shown
        Marker street = map(f).getMarkers().get(1);
        assertEquals("和平街道", street.getExtraInfo().getString("street"));
        map(f).tap(street);
        // The street's units arrive in a popup list after a reply.
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView units = AlarmJobsTest.popup().findViewById(R.id.lv);
        assertEquals(2, units.getCount());
        // Row 1 has no coordinates, so only a toast shows. Row 0 moves the unit window to that
        // unit.
        units.performItemClick(null, 1, 1);
        assertEquals("该单位尚未上传经纬度", ShadowToast.getTextOfLatestToast());
        units.performItemClick(null, 0, 0);
        assertEquals("和平小店", ((TextView) f.getView().findViewById(R.id.tv_value1)).getText().toString());
        // other company types see a street's install figures
        app.setCi_companyType("独立烟感");
        map(f).tap(street);
        StandIn.await(() -> AlarmJobsTest.popup().findViewById(R.id.gv) != null);
        assertEquals("和平街道", ((TextView) AlarmJobsTest.popup().findViewById(R.id.tv_name)).getText().toString());
        // unit search by name
        EditText q = f.getView().findViewById(R.id.edt_query);
        assertTrue(q.isShown());
        q.setText("阳光");
        // rightPicClick searches unit names for the query text. A match fills lv_query, and no
        // match shows a toast.
        f.rightPicClick();
        ListView found = f.getView().findViewById(R.id.lv_query);
        assertEquals(1, found.getCount());
        found.performItemClick(null, 0, 0);
        assertEquals("阳光超市", ((TextView) f.getView().findViewById(R.id.tv_value1)).getText().toString());
        q.setText("无此单位");
        f.rightPicClick();
        assertEquals("没有包含该关键字的单位!", ShadowToast.getTextOfLatestToast());
    }
}
