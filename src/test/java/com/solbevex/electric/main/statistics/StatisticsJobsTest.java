package com.solbevex.electric.main.statistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.Analysis.AnalysisFragment;
import com.solbevex.electric.main.Analysis.entity.LocationDevInfo;
import com.solbevex.electric.main.statistics.entity.EquipmentInstallStatistics;
import com.solbevex.electric.main.statistics.entity.MonitorState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertEquals;

/** The statistics and analysis jobs, each screen opened as the app opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {
    private final Cfs119Class app = Cfs119Class.getInstance();

    @Before
    public void setUp() throws Exception {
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
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        c.get().setTheme(R.style.AppTheme);
        FragmentActivity a = c.setup().get();
        FrameLayout root = new FrameLayout(a);
        root.setId(R.id.frame);
        a.setContentView(root);
        a.getSupportFragmentManager().beginTransaction().add(R.id.frame, f).commitNow();
        return f;
    }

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
        assertEquals("1 0 100.0%", row(f.lv_value.getAdapter(), 0).substring(0, 10));
    }

    @Test
    public void networkedDevicesGetATotalsRowAndHideZeroColumns() throws Exception {
        NetWorkingStatisticsFragment f = host(new NetWorkingStatisticsFragment());
        StandIn.await(() -> f.lv_value.getAdapter() != null);
        ListAdapter values = f.lv_value.getAdapter();
        LocationDevInfo total = (LocationDevInfo) values.getItem(values.getCount() - 1);
        assertEquals("合计", total.getUserstreet());
        assertEquals("4 3 12 2 1", total.getMonitornum() + " " + total.getSbnum() + " " + total.getNodenum() + " "
                + total.getDiannum() + " " + total.getRanqinum());
        assertEquals(View.GONE, f.getView().findViewById(R.id.tv7).getVisibility());
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.tv6).getVisibility());
    }

    @Test
    public void installStatisticsChartTheStreetsAndTotalThem() throws Exception {
        StatisticsActivity a = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        StandIn.await(() -> a.lv_location.getAdapter() != null);
        ListAdapter l = a.lv_location.getAdapter();
        EquipmentInstallStatistics total = (EquipmentInstallStatistics) l.getItem(l.getCount() - 1);
        assertEquals("合计 3 4 12", total.getUserstreet() + " " + total.getNum() + " " + total.getDev_num() + " " + total.getNode_num());
        assertEquals("南城街道", a.bar_location.getData().getDataSetByIndex(2).getLabel());
        assertEquals(2, a.gv_main.getAdapter().getCount());
    }

    @Test
    public void unregisteredDevicesAreListed() throws Exception {
        UnRegisteredEquipmentActivity a = Robolectric.buildActivity(UnRegisteredEquipmentActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_unreg);
        StandIn.await(() -> lv.getAdapter() != null);
        assertEquals(1, lv.getAdapter().getCount());
    }

    @Test
    public void monthlyTrendHasFiveSeriesWithTheAppsAxisMaximum() throws Exception {
        AnalysisFragment f = host(new AnalysisFragment());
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
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(rv[0], 0);
        adapter.onBindViewHolder(h, 0);
        assertEquals("感烟告警趋势", ((TextView) h.itemView.findViewById(R.id.tv_title)).getText().toString());
        Viewport port = ((LineChartView) h.itemView.findViewById(R.id.line)).getMaximumViewport();
        // one 感烟 alarm today: max 1, top 1/10 + 1; one point per day of the month so far
        assertEquals(1f, port.top, 0f);
        assertEquals(Math.min(31, LocalDate.now().getDayOfMonth()), port.right, 0f);
    }
}
