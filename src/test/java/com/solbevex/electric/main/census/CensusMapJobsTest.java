package com.solbevex.electric.main.census;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.activity.NewAlarmInfoActivity;
import com.solbevex.electric.main.census.activity.NodeAlarmListActivity;
import com.solbevex.electric.main.census.fragment.CensusFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

    @Before
    public void setUp() throws Exception {
        StandIn.start("src/test/resources/alarm-seed.txt");
        Constants.BASE_URL_ELECTRIC = "http://" + LoginIP.IP + "/Interface/";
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
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        List<View> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) l.add(rv.getChildAt(i));
        return l;
    }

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
        StandIn.await(() -> rv.getAdapter() != null);
        String t = texts(rows(rv));
        assertTrue(t, t.contains("七天内报警走势") && t.contains("七天内报警统计") && t.contains("报警16条") && t.contains("报警2条"));
        // a chart point narrows to that day (the last point is today)
        LineChartView line = f.getView().findViewById(R.id.line);
        line.getOnValueTouchListener().onValueSelected(0, 6, null);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ShareData.getShareStringData("alarm_date"));
        StandIn.await(() -> texts(rows(rv)).contains("报警15条|"));
        assertTrue(texts(rows(rv)).contains(new SimpleDateFormat("M月d日").format(new Date()) + "报警15条"));
        // a node opens its alarm list for that day
        View node = null;
        for (View v : rows(rv)) if (v.getId() == R.id.cl) node = v;
        node.performClick();
        Intent i = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(today + " 00:00:00", i.getStringExtra("startDate"));
        NodeAlarmListActivity a = Robolectric.buildActivity(NodeAlarmListActivity.class, i).setup().get();
        assertEquals("1号主机", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.rv);
        StandIn.await(() -> list.getAdapter() != null);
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
}
