package com.solbevex.electric.main.alarm;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.activity.NewAlarmInfoActivity;
import com.solbevex.electric.main.alarm.fragment.AlarmInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alarm tab and the alarm detail, opened as the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("src/test/resources/alarm-seed.txt");
        Constants.BASE_URL_ELECTRIC = "http://" + LoginIP.IP + "/Interface/";
        Cfs119Class app = Cfs119Class.getInstance();
        app.setUi_userAccount("13800000003");
        app.setUi_userPwd("123456");
        app.setUi_userName("赵经理");
        app.setCi_companyCode("C002");
        app.setCi_companySName("阳光超市");
        app.setCi_companyTypeName("商场");
        app.setCi_companyTypeLevel("私营企业");
        app.setComm_ip(LoginIP.IP);
    }

    static <F extends Fragment> F host(F f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The page of the given type, once the pager has made it. */
    private AlarmInfoFragment page(AlarmFragment f, String type) throws Exception {
        AlarmInfoFragment[] p = new AlarmInfoFragment[1];
        StandIn.await(() -> {
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (type.equals(c.getArguments().getString("type")) && c.getView() != null) p[0] = (AlarmInfoFragment) c;
            return p[0] != null;
        });
        return p[0];
    }

    @Test
    public void browseAlarmsByState() throws Exception {
        AlarmFragment f = host(new AlarmFragment());
        AlarmInfoFragment tmp = page(f, "tmp");
        ListView lv = tmp.getView().findViewById(R.id.rlv_alarm);
        StandIn.await(() -> rows(lv) == 15);
        // the filter buttons: 全部 and the server's two types
        assertEquals("全部", ((Button) tmp.getView().findViewById(R.id.rbn1)).getText().toString());
        assertEquals("温度", ((Button) tmp.getView().findViewById(R.id.rbn3)).getText().toString());
        assertEquals(View.GONE, tmp.getView().findViewById(R.id.rbn4).getVisibility());
        tmp.loadMore();
        StandIn.await(() -> rows(lv) == 18);
        tmp.getView().findViewById(R.id.rbn3).performClick();
        StandIn.await(() -> rows(lv) == 1);
        tmp.onRefresh();
        StandIn.await(() -> rows(lv) == 1);
        // a row opens its detail with its sn and action
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Intent i = shadowOf(tmp.getActivity()).getNextStartedActivity();
        assertEquals(NewAlarmInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("tmp", i.getStringExtra("type"));
        assertEquals("S16", ShareData.getShareStringData("sn"));
        // the confirmed-fault page has no rows: the no-data panel shows
        ((ViewPager) f.getView().findViewById(R.id.vp_alarm)).setCurrentItem(4);
        AlarmInfoFragment fault = page(f, "fault");
        StandIn.await(() -> fault.getView().findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        // a server failure (types and list) shows the retry button, which loads again
        LoginIP.IP = "127.0.0.1:1";
        AlarmInfoFragment failed = page(host(new AlarmFragment()), "tmp");
        StandIn.await(() -> failed.getView().findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals("无法取得数据,请重试", ShadowToast.getTextOfLatestToast());
        LoginIP.IP = "127.0.0.1:" + server.port();
        failed.getView().findViewById(R.id.btn_no_data).performClick();
        ListView flv = failed.getView().findViewById(R.id.rlv_alarm);
        StandIn.await(() -> rows(flv) == 15);
        assertEquals(View.GONE, failed.getView().findViewById(R.id.rl_no_data).getVisibility());
    }

    private NewAlarmInfoActivity detail(String sn, String type) throws Exception {
        ShareData.setShareStringData("sn", sn);
        Intent i = new Intent().putExtra("type", type);
        NewAlarmInfoActivity a = Robolectric.buildActivity(NewAlarmInfoActivity.class, i).setup().get();
        StandIn.await(() -> a.isFinishing() || ((TextView) a.findViewById(R.id.tv_name)).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void openAnAlarmAndAcknowledgeIt() throws Exception {
        NewAlarmInfoActivity a = detail("S01", "tmp");
        assertEquals("阳光超市", text(a, R.id.tv_name));
        assertEquals("解放路8号", text(a, R.id.tv_address));
        assertEquals("报警信息", text(a, R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_location).getVisibility());
        assertEquals(1, ((com.baidu.mapapi.map.MapView) a.findViewById(R.id.map_alarm)).getMap().getMarkers().size());
        // acknowledge: the alarm keys go and the screen closes
        a.findViewById(R.id.btn_ok).performClick();
        assertTrue(a.isFinishing());
        assertEquals("", ShareData.getShareStringData("sn"));

        a = detail("F02", "tmp");
        assertEquals("暂无位置信息,警情描述为:火警-1号烟感", text(a, R.id.tv_no_location));

        a = detail("X99", "tmp");
        assertEquals("本次报警已被处理", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void silenceADetector() throws Exception {
        NewAlarmInfoActivity a = detail("P01", "tmp");
        assertTrue(text(a, R.id.btn_false).startsWith("探测器消音"));
        a.findViewById(R.id.btn_false).performClick();
        StandIn.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
