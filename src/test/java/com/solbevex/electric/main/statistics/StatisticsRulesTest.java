/*
 * Robolectric tests that start StandIn from a seed file and set a user and company on the shared
 * Cfs119Class singleton. Each test then hosts a statistics fragment or activity and checks what
 * the app computes and shows: period arguments of pager pages, totals rows, chart viewport bounds,
 * and its reaction to "empty", "anyType{}" or no reply. Helpers from StatisticsJobsTest host
 * fragments, find pages and read rows, and StandIn.await polls until a view reaches the expected
 * state. Tests that need a fixed reply start an extra StubServer and point the static LoginIP.IP
 * at it; these servers are stopped in @After.
 */
package com.solbevex.electric.main.statistics;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.Analysis.AnalysisFragment;
import com.solbevex.electric.main.Analysis.adapter.AnalysisAdapter;
import com.solbevex.electric.main.alarm.entity.SmokeAlarmInfo;
import com.solbevex.electric.main.statistics.entity.MonitorState;
import com.solbevex.electric.main.statistics.entity.NBNodeAlarmUnit;
import com.solbevex.electric.main.statistics.item.NbChannelAlarmCountActivity;
import com.solbevex.electric.view.RightIconClickEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;
import stubserver.StubServer;

import static com.solbevex.electric.main.statistics.StatisticsJobsTest.host;
import static com.solbevex.electric.main.statistics.StatisticsJobsTest.page;
import static com.solbevex.electric.main.statistics.StatisticsJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The app's own computations behind the statistics jobs, and its handling of "", "empty" and "anyType{}" replies. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsRulesTest {
    /**
     * Read by StandIn and by every extra StubServer, so methods that are not overridden answer
     * from the same data.
     */
    private static final String SEED = "src/test/resources/stats-seed.txt";
    /**
     * The singleton is shared with the code under test, so its setters decide what the fragments
     * send. setUp resets these values before each test, so company changes made inside a test do
     * not carry over.
     */
    private final Cfs119Class app = Cfs119Class.getInstance();

    @Before
    public void setUp() throws Exception {
        StandIn.start(SEED);
        app.setUi_userAccount("u1");
        app.setUi_userPwd("p1");
        app.setCi_companyCode("K1");
        app.setCi_companyType("小微");
        app.setCi_companyTypeLevel("大队");
        app.setLocation("示范区");
    }

    /** Second stand-ins, stopped only after the test so that no late request of an earlier page meets a closed port. */
    private final List<StubServer> answering = new ArrayList<>();

    @After
    public void stopAnswering() {
        // Servers are stopped only here, after the test, because pages from earlier loop
        // iterations may still be sending requests.
        for (StubServer s : answering) s.stop();
    }

    /** Runs the app against a second stand-in whose method answers the given text ("": no server). */
    private StubServer answering(String method, String reply) throws Exception {
        // Port 0 lets the system pick a free port, which is read back with s.port().
        StubServer s = StubServer.start(0, Paths.get(SEED));
        answering.add(s);
        // The handler ignores the request's parameters, so every call of this method gets the same
        // fixed text.
        s.add(method, (p, t) -> reply);
        // no reply at all: a closed port
        LoginIP.IP = reply.isEmpty() ? "127.0.0.1:1" : "127.0.0.1:" + s.port();
        return s;
    }

    private static String argsOf(Fragment f) {
        // Joins both bounds as "start~end" so one assertEquals checks the whole period.
        return f.getArguments().getString("startDate") + "~" + f.getArguments().getString("endDate");
    }

    @Test
    public void periodsAreWholeDaysMonthsAndYearsAndSwipingBackAddsTheOneBefore() throws Exception {
        StatisticsModeFragment mode = host(new StatisticsModeFragment());
        StatisticsFragment today = page(mode, LocalDate.now().toString());
        AlarmStatisticsFragment alarm = (AlarmStatisticsFragment) today.getParentFragment();
        // A day page spans the full day, from 00:00:00 to 23:59:59.
        assertEquals(LocalDate.now() + " 00:00:00~" + LocalDate.now() + " 23:59:59", argsOf(today));
        ViewPager vp = alarm.getView().findViewById(R.id.vp);

        LocalDate first = LocalDate.now().withDayOfMonth(1);
        alarm.getView().findViewById(R.id.rbn_mouth).performClick();
        page(mode, first.toString());
        // Swiping to index 0 makes the pager add the month before it. The assertions below show
        // the pager then holds three pages, with the page that was first now at index 1.
        vp.setCurrentItem(0);
        LocalDate before = first.minusMonths(2);
        StatisticsFragment older = page(mode, before.toString(), false);
        // The month page runs from its first day to the day before the next month's first day,
        // which is that month's last day.
        assertEquals(before + " 00:00:00~" + before.plusMonths(1).minusDays(1) + " 23:59:59", argsOf(older));
        assertEquals(1, vp.getCurrentItem());
        assertEquals(3, vp.getAdapter().getCount());

        alarm.getView().findViewById(R.id.rbn_year).performClick();
        int year = LocalDate.now().getYear() - 1;
        // A year page spans from January 1 to December 31 of that year; here the previous year is
        // checked.
        assertEquals(year + "-01-01 00:00:00~" + year + "-12-31 23:59:59", argsOf(page(mode, year + "-01-01", false)));
    }

    @Test
    public void electricAndSmokeTablesEndWithTheirTotalsEvenForAnEmptyPeriod() throws Exception {
        app.setCi_companyCode("K2");
        app.setCi_companyType("智慧用电");
        app.setCi_companyTypeLevel("支队");
        StatisticsFragment electric = tablePage(true);
        ListAdapter l = electric.lv_electric.getAdapter();
        // today: 东城 M1 (感烟) and N1 (箱温 wd), 西城 M2 (燃气)
        assertEquals("东城街道 2 0 1 0", row(l, 0));
        // The totals row sums the district rows: 东城's 2 plus 西城's 1 gives 3 in the first column.
        assertEquals("合计 3 0 1 0", row(l, l.getCount() - 1));
        // Waits for the other periods' replies before the company type changes, as the helper's
        // comment explains.
        otherPeriodsAnswer();

        app.setCi_companyCode("K3");
        app.setCi_companyType("独立烟感");
        ListAdapter s = tablePage(false).lv_smoke.getAdapter();
        SmokeAlarmInfo total = (SmokeAlarmInfo) s.getItem(s.getCount() - 1);
        // The smoke table's last item is its totals row, with 3 alarms and 0 faults.
        assertEquals("合计 3 0", total.getName() + " " + total.getAlarm_num() + " " + total.getFault_num());
        otherPeriodsAnswer();
        // Clears earlier toasts so the assertNull below checks only the K5 run.
        ShadowToast.reset();

        app.setCi_companyCode("K5");
        app.setCi_companyType("智慧用电");
        ListAdapter none = tablePage(true).lv_electric.getAdapter();
        // K5 has no data for today, yet the table still ends with an all-zero totals row, and no
        // toast is shown.
        assertEquals(1, none.getCount());
        assertEquals("合计 0 0 0 0", row(none, 0));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The pages' other periods answer before the company type changes: their answer is read by the type at hand. */
    private static void otherPeriodsAnswer() throws InterruptedException {
        // Sleeps one second of real time so the background replies can arrive, then runs their
        // queued callbacks on the main looper.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
    }

    private StatisticsFragment tablePage(boolean electric) throws Exception {
        StatisticsModeFragment mode = host(new StatisticsModeFragment());
        StatisticsFragment[] p = new StatisticsFragment[1];
        StandIn.await(() -> {
            // Walks the mode fragment, then each AlarmStatisticsFragment, to find today's page
            // that has a view; if several match, the last one found is kept.
            for (Fragment a : mode.getChildFragmentManager().getFragments())
                if (a instanceof AlarmStatisticsFragment)
                    for (Fragment f : a.getChildFragmentManager().getFragments())
                        if (f.getArguments().getString("startDate").startsWith(LocalDate.now().toString()) && f.getView() != null)
                            p[0] = (StatisticsFragment) f;
            // Done once today's page has set the adapter of the requested table, lv_electric or
            // lv_smoke.
            return p[0] != null && (electric ? p[0].lv_electric : p[0].lv_smoke).getAdapter() != null;
        });
        return p[0];
    }

    @Test
    public void alarmCountRepliesEmptyAndAnyTypeShowNothingAndNoReplyIsANetworkError() throws Exception {
        // Order matters: toasts are not reset inside this loop, so the no-reply case comes last
        // and leaves no toast for the two cases that expect none.
        for (String reply : new String[]{"empty", "anyType{}", ""}) {
            answering("getLocationAlarmCount", reply);
            StatisticsModeFragment mode = host(new StatisticsModeFragment());
            StatisticsFragment[] p = new StatisticsFragment[1];
            StandIn.await(() -> {
                for (Fragment a : mode.getChildFragmentManager().getFragments())
                    for (Fragment f : a.getChildFragmentManager().getFragments())
                        if (f.getView() != null && f.getArguments().getString("startDate").startsWith(LocalDate.now().toString()))
                            p[0] = (StatisticsFragment) f;
                // With no reply the test waits for any toast; otherwise it waits until the page
                // shows its scroll view.
                return p[0] != null && (reply.isEmpty() ? ShadowToast.getTextOfLatestToast() != null
                        : p[0].scroll.getVisibility() == android.view.View.VISIBLE);
            });
            // In all three cases the grid gets no adapter.
            assertNull(p[0].gv.getAdapter());
            assertEquals(reply.isEmpty() ? "java.lang.Throwable: 网络错误" : null, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void onlineTableOfEmptyAnyTypeOrNoReplyShowsAnError() throws Exception {
        for (String reply : new String[]{"empty", "anyType{}", ""}) {
            // Reset in each pass, because every case waits for a toast to appear.
            ShadowToast.reset();
            answering("getMonitorStateData", reply);
            DevOnLineStatisticsFragment f = host(new DevOnLineStatisticsFragment());
            StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertNull(f.lv_title.getAdapter());
            // For "empty" and "anyType{}" a toast is required but its text is not checked.
            if (reply.isEmpty()) assertEquals("java.lang.Throwable: 网络错误", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void onlineTableOfADistrictWithoutDevicesHoldsOnlyTheTotalsRow() throws Exception {
        app.setLocation("无设备区");
        DevOnLineStatisticsFragment f = host(new DevOnLineStatisticsFragment());
        StandIn.await(() -> f.lv_title.getAdapter() != null);
        // A district with no devices still yields one row, the totals row.
        assertEquals(1, f.lv_title.getAdapter().getCount());
        assertEquals("合计", ((MonitorState) f.lv_title.getAdapter().getItem(0)).getName());
    }

    @Test
    public void trendAxisLeavesATenthAboveTheHighestCountAndShowsAtMost31Days() {
        // A highest count of 45 gives a top of 49, that is 45 plus 45/10 cut to a whole number; 5
        // gives 5, since 5/10 cuts to 0; all zeros give 10. The right edge is the point count
        // capped at 31: 40 points give 31, 1 gives 1, 2 gives 2.
        assertEquals("49.0 31.0", port(45, 3, 40));
        assertEquals("5.0 1.0", port(5, 0, 1));
        assertEquals("10.0 2.0", port(0, 0, 2));
    }

    /** The viewport top and right of an AnalysisAdapter chart of n points, the first two with the given values. */
    private static String port(int a, int b, int n) {
        List<String> labels = new ArrayList<>();
        List<Float> vals = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            labels.add("d" + i);
            // Only the first two points carry values; all the others are 0, so the highest count
            // is the larger of a and b.
            vals.add(i == 0 ? a : i == 1 ? b : 0f);
        }
        Map<String, Object> m = new HashMap<>();
        m.put("title", "感烟");
        m.put("labels", labels);
        m.put("vals", vals);
        // The map keys are the fields the adapter reads for one chart card.
        m.put("color", R.color.red);
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        RecyclerView.Adapter adapter = new AnalysisAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(m));
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(rv, 0);
        // Binding the holder directly sets up the chart without laying out the RecyclerView.
        adapter.onBindViewHolder(h, 0);
        Viewport v = ((LineChartView) h.itemView.findViewById(R.id.line)).getMaximumViewport();
        return v.top + " " + v.right;
    }

    @Test
    public void trendWithNoDataOrNoReplyShowsItsEmptyView() throws Exception {
        // Each case is an account, its password and the expected empty text: one case has no data,
        // the other gets no reply.
        for (String[] c : new String[][]{{"u2", "p2", "暂无分析数据"}, {"u1", "p1", "服务器异常,请稍后重试"}}) {
            app.setUi_userAccount(c[0]);
            app.setUi_userPwd(c[1]);
            // Only the u1 case points at a closed port; the u2 case keeps whatever address is
            // already set.
            if (c[0].equals("u1")) LoginIP.IP = "127.0.0.1:1";
            AnalysisFragment f = host(new AnalysisFragment());
            // The monthly page is found by its "date" argument, the month number followed by 月.
            String month = LocalDate.now().getMonthValue() + "月";
            TextView[] desc = new TextView[1];
            StandIn.await(() -> {
                for (Fragment p : f.getChildFragmentManager().getFragments())
                    if (month.equals(p.getArguments().getString("date")) && p.getView() != null)
                        desc[0] = p.getView().findViewById(R.id.tv_desc);
                // Waits until the description text is filled in, since it starts out empty.
                return desc[0] != null && desc[0].getText().length() > 0;
            });
            assertEquals(c[2], desc[0].getText().toString());
        }
    }

    @Test
    public void unitSearchWithoutMatchBringsTheFullListBack() throws Exception {
        NbChannelAlarmCountActivity a = Robolectric.buildActivity(NbChannelAlarmCountActivity.class, new Intent()
                .putExtra("node_id", "00000006").putExtra("node_name", "箱温").putExtra("date_type", "历史")).setup().get();
        ListView lv = a.findViewById(R.id.lv_nb_alarm);
        StandIn.await(() -> lv.getAdapter() != null);
        // The header joins the unit, room and alarm counts shown by three text views.
        assertEquals("2家单位 6个房间 2条报警", StatisticsJobsTest.text(a, R.id.tv_1, R.id.tv_2, R.id.tv_3));
        RightIconClickEditText query = a.findViewById(R.id.edt_query);
        for (String key : new String[]{"南城", "无此单位"}) {
            query.setText(key);
            // An ACTION_UP at the view's right edge, x equal to its width, is used here to run the
            // search.
            query.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, query.getWidth(), 0, 0));
            // "南城" matches one unit; a key with no match brings back the full list of 2.
            assertEquals(key.equals("南城") ? 1 : 2, lv.getAdapter().getCount());
        }
        // Clicking position 0 of the full list starts an activity whose "nb" extra holds that
        // unit, N1.
        lv.performItemClick(null, 0, 0);
        assertEquals("N1", ((NBNodeAlarmUnit) shadowOf(a).getNextStartedActivity().getSerializableExtra("nb")).getMonitorID());
    }
}
