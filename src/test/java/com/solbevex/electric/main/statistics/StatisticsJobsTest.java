/*
 * Robolectric tests that open the statistics and analysis screens and check what they render.
 * setUp starts StandIn on a seed file and writes the login and company fields of the Cfs119Class
 * instance. Each test then opens an activity or hosts a fragment, waits through StandIn.await for
 * adapters or chart data to be filled, and asserts on row text, column visibility, chart entries
 * and the Intents the screens start. The drill-down tests build each next activity from the Intent
 * the previous screen started, so their clicks and builds must run in the order written.
 */
package com.solbevex.electric.main.statistics;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.Analysis.AnalysisFragment;
import com.solbevex.electric.main.Analysis.entity.LocationDevInfo;
import com.solbevex.electric.main.statistics.entity.EquipmentInstallStatistics;
import com.solbevex.electric.main.statistics.entity.MonitorState;
import com.solbevex.electric.main.statistics.fragment.MonitorOnlineFragment;
import com.solbevex.electric.main.statistics.fragment.Bj100AlarmStatisticsFragment;
import com.solbevex.electric.main.statistics.fragment.NBAlarmStatisticsFragment;
import com.solbevex.electric.main.statistics.fragment.NbMonitorAlarmFragment;
import com.solbevex.electric.main.statistics.item.BJ100AlarmUnitActivity;
import com.solbevex.electric.main.statistics.item.Bj100AlarmUnitDetailActivity;
import com.solbevex.electric.main.statistics.item.NBHisDataActivity;
import com.solbevex.electric.main.statistics.item.NbAlarmUnitDetailActivity;
import com.solbevex.electric.main.statistics.item.NbChannelAlarmCountActivity;
import com.solbevex.electric.main.statistics.entity.BJ100DefenceAlarmUnit;
import com.solbevex.electric.main.statistics.entity.NBNodeAlarmUnit;
import com.solbevex.electric.view.RefreshListView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.solbevex.electric.main.statistics.entity.MonthData;
import com.solbevex.electric.main.geographic.entity.UserBaseInfo;
import com.solbevex.electric.main.node.activity.NodeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The statistics and analysis jobs, each screen opened as the app opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {
    /**
     * Every test starts from the K1 / 小微 / 大队 company values written in setUp; a test that needs
     * another company type changes these fields before it hosts the screen.
     */
    private final Cfs119Class app = Cfs119Class.getInstance();

    @Before
    public void setUp() throws Exception {
        // The counts expected throughout the tests are written against this seed file, so changing
        // it means changing those numbers.
        StandIn.start("src/test/resources/stats-seed.txt");
        app.setUi_userAccount("u1");
        app.setUi_userPwd("p1");
        app.setCi_companyCode("K1");
        app.setCi_companyType("小微");
        app.setCi_companyTypeLevel("大队");
        app.setLocation("示范区");
    }

    /** Hosts a fragment in a plain activity, as a tab or page of the app's screens would. */
    static <F extends Fragment> F host(F f) {
        // The theme is applied to the activity before setup() runs its lifecycle, so it is already
        // in place when the activity is created.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        c.get().setTheme(R.style.AppTheme);
        FragmentActivity a = c.setup().get();
        FrameLayout root = new FrameLayout(a);
        // The container gets the id the fragment is added to below; without it the transaction has
        // no view to place the fragment in.
        root.setId(R.id.frame);
        a.setContentView(root);
        // commitNow runs the transaction at once, so the fragment's view exists when host returns
        // and callers can use getView() straight away.
        a.getSupportFragmentManager().beginTransaction().add(R.id.frame, f).commitNow();
        return f;
    }

    /**
     * Inflates row i fresh, with no recycled view and a throwaway parent, and joins the text of
     * whichever of tv0 to tv4 are visible, separated by single spaces. Hidden columns are skipped,
     * so a row showing "阳光超市" and "2" with the other three gone reads "阳光超市 2". The row layout
     * must contain all five ids, or findViewById returns null and the visibility check throws.
     */
    static String row(ListAdapter adapter, int i) {
        View v = adapter.getView(i, null, new FrameLayout(org.robolectric.RuntimeEnvironment.getApplication()));
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
            if (v.findViewById(id).getVisibility() == View.VISIBLE) b.append(((TextView) v.findViewById(id)).getText()).append(' ');
        return b.toString().trim();
    }

    @Test
    public void onlineByDistrictHidesEmptyDevicesAndStripsSharedCharacters() throws Exception {
        DevOnLineStatisticsFragment f = host(new DevOnLineStatisticsFragment());
        // The title adapter is set only after the data arrives, so it is read only once the await
        // condition holds.
        StandIn.await(() -> f.lv_title.getAdapter() != null);
        ListAdapter titles = f.lv_title.getAdapter();
        assertEquals("东 西 南 合计", ((MonitorState) titles.getItem(0)).getName() + " " + ((MonitorState) titles.getItem(1)).getName()
                + " " + ((MonitorState) titles.getItem(2)).getName() + " " + ((MonitorState) titles.getItem(3)).getName());
        assertEquals("单位", f.tv_title1.getText().toString());
        // bj100, nb03 and nb02 have devices; dq300 and ye none
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.tv_bj100_zx).getVisibility());
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.tv_nb02_lx).getVisibility());
        assertEquals(View.GONE, f.getView().findViewById(R.id.tv_dq300_zx).getVisibility());
        assertEquals(View.GONE, f.getView().findViewById(R.id.tv_ye_precent).getVisibility());
        // Only the first ten characters are compared, which is exactly "1 0 100.0%"; the columns
        // that follow are left out of the check.
        assertEquals("1 0 100.0%", row(f.lv_value.getAdapter(), 0).substring(0, 10));
    }

    @Test
    public void networkedDevicesGetATotalsRowAndHideZeroColumns() throws Exception {
        NetWorkingStatisticsFragment f = host(new NetWorkingStatisticsFragment());
        StandIn.await(() -> f.lv_value.getAdapter() != null);
        ListAdapter values = f.lv_value.getAdapter();
        // The last adapter item is the totals row, whose street is 合计 and whose five counts are
        // the sums checked next.
        LocationDevInfo total = (LocationDevInfo) values.getItem(values.getCount() - 1);
        assertEquals("合计", total.getUserstreet());
        assertEquals("5 3 12 2 1", total.getMonitornum() + " " + total.getSbnum() + " " + total.getNodenum() + " "
                + total.getDiannum() + " " + total.getRanqinum());
        // With the seeded data, tv7 is expected to be gone while tv6 stays visible.
        assertEquals(View.GONE, f.getView().findViewById(R.id.tv7).getVisibility());
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.tv6).getVisibility());
    }

    @Test
    public void installStatisticsChartTheStreetsAndTotalThem() throws Exception {
        StatisticsActivity a = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        StandIn.await(() -> a.lv_location.getAdapter() != null);
        ListAdapter l = a.lv_location.getAdapter();
        // The totals row again sits last in the list, after the per-street rows.
        EquipmentInstallStatistics total = (EquipmentInstallStatistics) l.getItem(l.getCount() - 1);
        assertEquals("合计 3 5 12", total.getUserstreet() + " " + total.getNum() + " " + total.getDev_num() + " " + total.getNode_num());
        // The third bar data set (index 2) carries the third street's label.
        assertEquals("南城街道", a.bar_location.getData().getDataSetByIndex(2).getLabel());
        assertEquals(2, a.gv_main.getAdapter().getCount());
    }

    @Test
    public void onlineMonitoringPieRequeriesBySliceAndListsUnregisteredDevices() throws Exception {
        OnLineActivity a = Robolectric.buildActivity(OnLineActivity.class).setup().get();
        MonitorOnlineFragment[] bj100 = new MonitorOnlineFragment[1];
        StandIn.await(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof MonitorOnlineFragment && "bj100".equals(f.getArguments().getString("type"))) bj100[0] = (MonitorOnlineFragment) f;
            return bj100[0] != null && bj100[0].getView() != null
                    && ((PieChart) bj100[0].getView().findViewById(R.id.pie_online)).getData() != null;
        });
        PieChart pie = bj100[0].getView().findViewById(R.id.pie_online);
        ListView online = bj100[0].getView().findViewById(R.id.lv_online);
        // M1 connected, M2 disconnected, M3 未开业: a third each, none counted twice
        PieDataSet slices = pie.getData().getDataSetByIndex(0);
        // Each of the three monitors is one third of the pie; Float.toString prints these values
        // as 33.33, and the empty third slice as 0.0.
        assertEquals("33.33 33.33 0.0 33.33", slices.getEntryForIndex(0).getY() + " " + slices.getEntryForIndex(1).getY() + " "
                + slices.getEntryForIndex(2).getY() + " " + slices.getEntryForIndex(3).getY());
        // The slice's data is a Map; its "num" value is compared against a boxed int, so it must
        // be an Integer holding 1 for equals to pass.
        assertEquals(1, ((java.util.Map) slices.getEntryForIndex(1).getData()).get("num"));
        assertEquals(3, online.getAdapter().getCount());
        // the 断开 slice lists the disconnected monitor only
        pie.highlightValue(1, 0);
        StandIn.await(() -> online.getAdapter().getCount() == 1);
        assertEquals("报警主机2 和平饭店 断开", row(online.getAdapter(), 0));
        // This plain ListView has no header row, so position 0 is the first monitor, and its click
        // starts a screen whose "info" extra carries that unit.
        online.performItemClick(null, 0, 0);
        Intent node = shadowOf(a).getNextStartedActivity();
        assertEquals("1002", ((UserBaseInfo) node.getSerializableExtra("info")).getUserautoid());

        // Selecting the second tab changes the text of the shared action view, which the test then
        // clicks.
        a.tab_online.getTabAt(1).select();
        assertEquals("未注册设备", a.tv_action.getText().toString());
        a.tv_action.performClick();
        // The next activity is built from the Intent the click started, so it receives the extras
        // that screen was opened with.
        UnRegisteredEquipmentActivity u = Robolectric.buildActivity(UnRegisteredEquipmentActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ListView lv = u.findViewById(R.id.lv_unreg);
        StandIn.await(() -> lv.getAdapter() != null);
        assertEquals(1, lv.getAdapter().getCount());
    }

    @Test
    public void monthlyTrendHasFiveSeriesWithTheAppsAxisMaximum() throws Exception {
        AnalysisFragment f = host(new AnalysisFragment());
        // The monthly pages are told apart by a "date" argument such as "5月", built from the
        // current month with no zero padding.
        String month = LocalDate.now().getMonthValue() + "月";
        RecyclerView[] rv = new RecyclerView[1];
        StandIn.await(() -> {
            for (Fragment page : f.getChildFragmentManager().getFragments())
                if (month.equals(page.getArguments().getString("date")) && page.getView() != null)
                    rv[0] = page.getView().findViewById(R.id.rv);
            return rv[0] != null && rv[0].getAdapter() != null;
        });
        RecyclerView.Adapter adapter = rv[0].getAdapter();
        assertEquals(5, adapter.getItemCount());
        // A holder for view type 0 is created and bound by hand, so the first trend card can be
        // read directly from its item view.
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(rv[0], 0);
        adapter.onBindViewHolder(h, 0);
        assertEquals("感烟告警趋势", ((TextView) h.itemView.findViewById(R.id.tv_title)).getText().toString());
        Viewport port = ((LineChartView) h.itemView.findViewById(R.id.line)).getMaximumViewport();
        // one 感烟 alarm today: max 1, top 1/10 + 1; one point per day of the month so far
        assertEquals(1f, port.top, 0f);
        // The x axis has one point per day of the month so far; min with 31 caps it at the longest
        // month length.
        assertEquals(Math.min(31, LocalDate.now().getDayOfMonth()), port.right, 0f);
    }

    /** The period page of AlarmStatisticsFragment whose range starts on the given day, once its grid and chart are filled. */
    static StatisticsFragment page(StatisticsModeFragment f, String start) throws Exception {
        return page(f, start, true);
    }

    /**
     * Searches two levels of child fragments, from the mode fragment to the
     * AlarmStatisticsFragment and then to its period pages, for the page whose "startDate"
     * argument begins with start. For example, the first of the month in ISO form finds the month
     * page. With loaded false it returns as soon as that page's view exists, without waiting for
     * its grid and bar chart.
     */
    static StatisticsFragment page(StatisticsModeFragment f, String start, boolean loaded) throws Exception {
        StatisticsFragment[] page = new StatisticsFragment[1];
        StandIn.await(() -> {
            for (Fragment a : f.getChildFragmentManager().getFragments())
                if (a instanceof AlarmStatisticsFragment)
                    for (Fragment p : a.getChildFragmentManager().getFragments())
                        if (p.getArguments().getString("startDate").startsWith(start) && p.getView() != null)
                            page[0] = (StatisticsFragment) p;
            return page[0] != null && (!loaded || page[0].gv.getAdapter() != null && page[0].bar.getData() != null);
        });
        return page[0];
    }

    /** Whether the table is shown with all its rows laid out, the first of them on screen, and is laid out no more. */
    static boolean onScreen(ListView lv) {
        // A child count equal to the adapter count means every row has been laid out rather than
        // only part of them. getGlobalVisibleRect returning true shows the first row is visible on
        // screen, and isLayoutRequested being false shows no further layout is pending.
        return lv.getAdapter() != null && lv.isShown() && lv.getHeight() > 0 && lv.getChildCount() == lv.getAdapter().getCount()
                && lv.getChildAt(0).getGlobalVisibleRect(new android.graphics.Rect()) && !lv.isLayoutRequested();
    }

    /** The tab's page of the given type, once its view is made. */
    static <F extends Fragment> F tab(StatisticsModeFragment mode, int i, Class<F> type) throws Exception {
        // Selecting a tab sets the pager scrolling; idling the main looper clock for a second and
        // then calling computeScroll carries that scroll through to the page.
        mode.tab.getTabAt(i).select();
        // the pager scrolls to the page on the clock, a step at each frame drawn
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        mode.vp.computeScroll();
        Object[] page = new Object[1];
        StandIn.await(() -> {
            for (Fragment f : mode.getChildFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) page[0] = f;
            return page[0] != null;
        });
        return type.cast(page[0]);
    }

    @Test
    public void statisticsTabsShowTheirTablesOnScreenAndSettle() throws Exception {
        // a smoke company: tab 0 is today's smoke table over the pager
        app.setCi_companyCode("K3");
        // Changing the type and level along with the code makes the hosted screen the smoke
        // company's; the first page is taken unloaded, and the test waits for its smoke table
        // instead.
        app.setCi_companyType("独立烟感");
        app.setCi_companyTypeLevel("支队");
        StatisticsFragment smoke = page(host(new StatisticsModeFragment()), LocalDate.now().toString(), false);
        StandIn.await(() -> onScreen(smoke.lv_smoke));
        // the other periods' pages answer before the company type changes
        Thread.sleep(1000);
        // The condition given here already holds, so this await follows straight after the sleep,
        // before the K1 fields are written back.
        StandIn.await(() -> true);

        app.setCi_companyCode("K1");
        app.setCi_companyType("小微");
        app.setCi_companyTypeLevel("大队");
        StatisticsModeFragment mode = host(new StatisticsModeFragment());
        // The period pages are waited on first, and the other tabs are opened only after that.
        page(mode, LocalDate.now().toString());
        DevOnLineStatisticsFragment online = tab(mode, 1, DevOnLineStatisticsFragment.class);
        StandIn.await(() -> onScreen(online.lv_title) && onScreen(online.lv_value));
        NetWorkingStatisticsFragment networking = tab(mode, 2, NetWorkingStatisticsFragment.class);
        StandIn.await(() -> onScreen(networking.lv_title) && onScreen(networking.lv_value));
    }

    @Test
    public void alarmStatisticsOfTodayByTypeUnitAndCauseWithFilterPopupAndSummary() throws Exception {
        StatisticsModeFragment mode = host(new StatisticsModeFragment());
        StatisticsFragment day = page(mode, LocalDate.now().toString());
        // The date title uses the pattern yyyy年M月d日, with no zero padding on the month or the day.
        assertEquals(LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy年M月d日")), day.tv_date.getText().toString());
        // today: 感烟 (阳光超市), 燃气 (和平饭店), 用电 (阳光超市); causes 误触, 油烟
        assertEquals("阳光超市 2", row(day.gv.getAdapter(), 0));
        assertEquals("和平饭店 1", row(day.gv.getAdapter(), 1));
        assertEquals("油烟", day.bar.getData().getDataSetByIndex(1).getLabel());
        StandIn.await(() -> day.radar.getData() != null && day.lv_alarm.getAdapter() != null);
        assertEquals(3, day.radar.getData().getDataSetByIndex(0).getEntryCount());
        // The first radar entry is 0.5, half of the value the seeded alarms give for that axis.
        assertEquals(0.5f, day.radar.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals("烟感 1 1", row(day.lv_alarm.getAdapter(), 0));
        // The 汇总 link is hidden on the day page; the month page shows it, and it is clicked
        // further down.
        assertEquals(View.GONE, day.tv_huizong.getVisibility());

        // the type filter: 燃气 only
        day.tvlist.get(0).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        StandIn.await(() -> day.gv.getAdapter().getCount() == 1);
        assertEquals("和平饭店 1", row(day.gv.getAdapter(), 0));

        // a unit's popup opens its node list
        day.gv.performItemClick(null, 0, 0);
        // The unit's popup is taken from the application shadow as the most recently shown popup
        // window.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("和平饭店", ((TextView) popup.getContentView().findViewById(R.id.tv_name)).getText().toString());
        popup.getContentView().findViewById(R.id.btn_detail).performClick();
        Intent node = shadowOf(day.getActivity()).getNextStartedActivity();
        assertEquals(NodeListActivity.class.getName(), node.getComponent().getClassName());
        // The node list receives the unit as an "info" extra, and its autoid matches the unit that
        // was clicked.
        assertEquals("1002", ((UserBaseInfo) node.getSerializableExtra("info")).getUserautoid());

        // the month: 汇总 opens the period summary with its 合计 row
        AlarmStatisticsFragment alarm = (AlarmStatisticsFragment) day.getParentFragment();
        alarm.getView().findViewById(R.id.rbn_mouth).performClick();
        StatisticsFragment month = page(mode, LocalDate.now().withDayOfMonth(1).toString());
        // one period kind at a time
        assertEquals("false true false", alarm.rbnlist.get(0).isChecked() + " " + alarm.rbnlist.get(1).isChecked() + " "
                + alarm.rbnlist.get(2).isChecked());
        month.tv_huizong.performClick();
        Intent sum = shadowOf(month.getActivity()).getNextStartedActivity();
        // The summary activity is built from the Intent started by 汇总, so its title carries the
        // month in the form yyyy年M月.
        AlarmStatisticsActivity a = Robolectric.buildActivity(AlarmStatisticsActivity.class, sum).setup().get();
        assertEquals(LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy年M月")) + " 汇总统计",
                a.titles.get(0).getText().toString());
        StandIn.await(() -> onScreen(a.lv_title) && onScreen(a.lv_value));
        ListAdapter l = a.lv_value.getAdapter();
        MonthData total = (MonthData) l.getItem(l.getCount() - 1);
        assertEquals("合计", total.getTime());
        // this month's alarms (today's three, and yesterday's two when it is in this month)
        int n = LocalDate.now().getDayOfMonth() > 1 ? 5 : 3;
        assertEquals(n, total.getZxzj());
        assertEquals(1, total.getYg());
        assertEquals(LocalDate.now().minusDays(n == 5 ? 1 : 0).toString(), ((MonthData) l.getItem(0)).getTime());
    }

    /**
     * Joins the text of the given views in argument order with single spaces; every id must name a
     * TextView in the activity.
     */
    static String text(android.app.Activity a, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(((TextView) a.findViewById(id)).getText()).append(' ');
        return b.toString().trim();
    }

    /**
     * Works as the activity overload does, but looks the ids up inside a view such as a fragment's
     * root.
     */
    static String text(View v, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(((TextView) v.findViewById(id)).getText()).append(' ');
        return b.toString().trim();
    }

    @Test
    public void bj100DrillDownFromZoneCountsToUnitsAndAUnitsSummary() throws Exception {
        Bj100AlarmStatisticsFragment f = host(new Bj100AlarmStatisticsFragment());
        View v = f.getView();
        RefreshListView units = v.findViewById(R.id.lv_alarm);
        // Waiting only for the adapter is not enough here; the all-time count of zone 98 must also
        // have changed from "0" before the zone counts are read.
        StandIn.await(() -> units.getAdapter() != null && !"0".equals(text(v, R.id.tv_fangqu98_3)));
        // today / yesterday / all per zone
        assertEquals("1 0 1 0 1 1 1 0 1 0 0 0", text(v, R.id.tv_ganyan_1, R.id.tv_ganyan_2, R.id.tv_ganyan_3, R.id.tv_fangqu97_1,
                R.id.tv_fangqu97_2, R.id.tv_fangqu97_3, R.id.tv_fangqu98_1, R.id.tv_fangqu98_2, R.id.tv_fangqu98_3,
                R.id.tv_fangqu99_1, R.id.tv_fangqu99_2, R.id.tv_fangqu99_3));
        // the first unit row (after the list's header row) opens that unit
        units.performItemClick(null, 1, 0);
        Intent detail = shadowOf(f.getActivity()).getNextStartedActivity();
        // The unit's detail screen receives a BJ100DefenceAlarmUnit under the "nb" extra, here the
        // monitor M1.
        assertEquals("M1", ((BJ100DefenceAlarmUnit) detail.getSerializableExtra("nb")).getMonitorID());

        v.findViewById(R.id.tv_ganyan_1).performClick();
        BJ100AlarmUnitActivity list = Robolectric.buildActivity(BJ100AlarmUnitActivity.class,
                shadowOf(f.getActivity()).getNextStartedActivity()).setup().get();
        StandIn.await(() -> ((ListView) list.findViewById(R.id.lv_bj100_alarm)).getAdapter() != null);
        // The unit list's heading reports one unit, four rooms and one alarm for today's 感烟 count.
        assertEquals("1家单位 4个房间 1条报警", text(list, R.id.tv_1, R.id.tv_2, R.id.tv_3));
        ((ListView) list.findViewById(R.id.lv_bj100_alarm)).performItemClick(null, 0, 0);

        Bj100AlarmUnitDetailActivity d = Robolectric.buildActivity(Bj100AlarmUnitDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        StandIn.await(() -> "1".equals(text(d, R.id.tv_fangqu97_3)) && summaries(d) != null);
        assertEquals("1 0 1", text(d, R.id.tv_ganyan_1, R.id.tv_ganyan_2, R.id.tv_ganyan_3));
        // The alarm cause sits in the fourth visible column of the first summary row.
        assertEquals("烟雾报警", row(summaries(d).getAdapter(), 0).split(" ")[3]);
    }

    /** The list of the Bj100AlarmSummaryFragment tab shown first (感烟), once loaded. */
    static ListView summaries(Bj100AlarmUnitDetailActivity d) {
        // The first summary tab is the one whose "node_id" argument is the empty string. null is
        // returned until its list has an adapter, so the helper can serve directly as an await
        // condition.
        for (Fragment f : d.getSupportFragmentManager().getFragments())
            if (f.getView() != null && "".equals(f.getArguments().getString("node_id"))) {
                ListView lv = f.getView().findViewById(R.id.lv_bj100_alarm);
                return lv.getAdapter() == null ? null : lv;
            }
        return null;
    }

    @Test
    public void nbDrillDownFromChannelCountsToUnitsValuesAndHistory() throws Exception {
        NBAlarmStatisticsFragment f = host(new NBAlarmStatisticsFragment());
        View v = f.getView();
        RefreshListView units = v.findViewById(R.id.lv_alarm);
        // As in the BJ100 test, the wait also requires the all-time 电流 count to be filled in, not
        // just the adapter.
        StandIn.await(() -> units.getAdapter() != null && !"0".equals(text(v, R.id.tv_dianliu_3)));
        // Three channels, each with today, yesterday and all-time counts, read in that order.
        assertEquals("1 0 2 0 0 0 0 1 1", text(v, R.id.tv_xiangwen_1, R.id.tv_xiangwen_2, R.id.tv_xiangwen_3, R.id.tv_lanwen_1,
                R.id.tv_lanwen_2, R.id.tv_lanwen_3, R.id.tv_dianliu_1, R.id.tv_dianliu_2, R.id.tv_dianliu_3));
        // Position 1 is the first unit because this RefreshListView, like the one above, has a
        // header row at position 0.
        units.performItemClick(null, 1, 0);
        assertEquals("N1", ((NBNodeAlarmUnit) shadowOf(f.getActivity()).getNextStartedActivity().getSerializableExtra("nb")).getMonitorID());

        v.findViewById(R.id.tv_dianliu_3).performClick();
        NbChannelAlarmCountActivity list = Robolectric.buildActivity(NbChannelAlarmCountActivity.class,
                shadowOf(f.getActivity()).getNextStartedActivity()).setup().get();
        StandIn.await(() -> ((ListView) list.findViewById(R.id.lv_nb_alarm)).getAdapter() != null);
        assertEquals("1家单位 3个房间 1条报警", text(list, R.id.tv_1, R.id.tv_2, R.id.tv_3));
        ((ListView) list.findViewById(R.id.lv_nb_alarm)).performItemClick(null, 0, 0);

        NbAlarmUnitDetailActivity d = Robolectric.buildActivity(NbAlarmUnitDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Both the latest current reading and the temperature count must have arrived before the
        // channel readings are checked.
        StandIn.await(() -> "12.3".equals(text(d, R.id.tv_dianliu_4)) && "1".equals(text(d, R.id.tv_xiangwen_3)));
        // the latest reading of each channel
        assertEquals("38.0", text(d, R.id.tv_xiangwen_4));
        d.findViewById(R.id.tv_xiangwen_4).performClick();
        NBHisDataActivity his = Robolectric.buildActivity(NBHisDataActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        com.github.mikephil.charting.charts.LineChart chart = his.findViewById(R.id.line_chart);
        StandIn.await(() -> chart.getData() != null);
        // The temperature history has two points, and the second one is the latest reading of 38.0
        // shown on the detail screen.
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(38.0f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        // The x axis formatter turns index 0 into a day-and-hour label taken from the first
        // sample's time.
        assertEquals("1日10时", chart.getXAxis().getValueFormatter().getFormattedValue(0, null));
        // a second history labels its own times
        d.findViewById(R.id.tv_dianliu_4).performClick();
        NBHisDataActivity current = Robolectric.buildActivity(NBHisDataActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        com.github.mikephil.charting.charts.LineChart chart2 = current.findViewById(R.id.line_chart);
        StandIn.await(() -> chart2.getData() != null);
        // The current history's first label differs from the temperature one, so each history
        // activity builds its axis labels from its own samples.
        assertEquals("2日9时", chart2.getXAxis().getValueFormatter().getFormattedValue(0, null));
    }

    @Test
    public void nbAlarmUnitsTabOpensAUnitsAlarmSummary() throws Exception {
        OnLineActivity a = Robolectric.buildActivity(OnLineActivity.class).setup().get();
        // The third tab holds the NbMonitorAlarmFragment, whose list is found once its view and
        // adapter exist.
        a.tab_online.getTabAt(2).select();
        ListView[] lv = new ListView[1];
        StandIn.await(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof NbMonitorAlarmFragment && f.getView() != null) lv[0] = f.getView().findViewById(R.id.lv_nb);
            return lv[0] != null && lv[0].getAdapter() != null;
        });
        // The unit row shows its name and three counts.
        assertEquals("阳光超市 1 1 2", row(lv[0].getAdapter(), 0));
        lv[0].performItemClick(null, 0, 0);
        NBAlarmSummaryActivity s = Robolectric.buildActivity(NBAlarmSummaryActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        StandIn.await(() -> s.lv_nb_alarm.getAdapter() != null);
        assertEquals(2, s.lv_nb_alarm.getAdapter().getCount());
        // The summary screen opened from the row lists that unit's two alarms and shows the unit
        // name as its title.
        assertEquals("阳光超市", s.tv_title.getText().toString());
    }
}
