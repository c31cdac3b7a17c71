package com.solbevex.electric.main.patrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import android.content.DialogInterface;
import android.view.View;

import com.google.gson.Gson;
import com.solbevex.electric.db.CFS_F_OrbitDBManager;
import com.solbevex.electric.db.CFS_F_fdDBManager;
import com.solbevex.electric.db.CFS_F_taskDBManager;
import com.solbevex.electric.db.CFS_TaskInfoDBManager;
import com.solbevex.electric.main.patrol.entity.CFS_F_ORBIT;
import com.solbevex.electric.main.patrol.entity.CFS_F_fd;
import com.solbevex.electric.main.patrol.entity.CFS_F_task;
import com.solbevex.electric.main.patrol.equip_inspect.activity.EquipInspectActivity;
import com.solbevex.electric.service.service_checkout;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNull;
import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.db.CFS_F_cktpyeNewDBManager;
import com.solbevex.electric.db.CFS_RFID_SBDBManager;
import com.solbevex.electric.db.CFS_checkpointDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patrol jobs, each opened the way the app opens it, against the stand-in server with patrol-seed.txt. */
@RunWith(RobolectricTestRunner.class)
public class PatrolJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** This week's Monday and Sunday, the range the patrol home asks for. */
    static String[] week() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -6 : Calendar.MONDAY - c.get(Calendar.DAY_OF_WEEK));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String mon = f.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, 6);
        return new String[]{mon, f.format(c.getTime())};
    }

    @Before
    public void setUp() throws Exception {
        String[] week = week();
        String seed = new String(Files.readAllBytes(Paths.get("src/test/resources/patrol-seed.txt")), StandardCharsets.UTF_8)
                .replace("{mon}", week[0]).replace("{sun}", week[1]);
        Path file = Files.createTempFile("patrol", ".txt");
        Files.write(file, seed.getBytes(StandardCharsets.UTF_8));
        StandIn.start(file.toString());
        Cfs119Class app = Cfs119Class.getInstance();
        app.setUi_userAccount("13800000001");
        app.setUi_userPwd("123456");
        app.setUi_userName("王队长");
        app.setUi_userLevel("02");
        app.setCi_companyCode("C001");
        app.setCi_companySName("示范大队");
        app.setCi_companyTypeLevel("大队");
        app.setComm_ip(System.getProperty("electric.ip"));
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void await(String toast) throws InterruptedException {
        StandIn.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Activity patrolHome() throws InterruptedException {
        Activity home = Robolectric.buildActivity(PatrolActivity.class).setup().get();
        TextView tasknum = home.findViewById(R.id.tv_tasknum);
        StandIn.await(() -> tasknum.getText().length() > 0 && new CFS_RFID_SBDBManager(context).queryById("SB3") != null);
        return home;
    }

    @Test
    public void patrolHomeShowsThisWeeksTasksAndStoresTheReferenceTables() throws Exception {
        Activity home = patrolHome();
        assertEquals("一 本周还有2个任务未执行,1个任务已过期 一", ((TextView) home.findViewById(R.id.tv_tasknum)).getText().toString());
        assertEquals(2, ((ListView) home.findViewById(R.id.lv_mession)).getAdapter().getCount());
        assertEquals(2, new CFS_F_cktpyeNewDBManager(context).queryByType("消防设施").size());
        assertNotNull(new CFS_checkpointDBManager(context).queryById("CP2"));

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.tv_dev).performClick();
        assertEquals("无法获取数据,请检查网络环境后重试", ShadowToast.getTextOfLatestToast());
    }

    private int row(ListView lv, String p_name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (p_name.equals(((CFS_F_task) lv.getAdapter().getItem(i)).getP_name())) return i;
        throw new AssertionError(p_name);
    }

    private static void choose(AlertDialog d, int which) {
        d.getListView().performItemClick(null, which, which);
    }

    @Test
    public void aRunningTaskRecordsItsResultsAndTheHomeListRefreshes() throws Exception {
        Activity home = patrolHome();
        ListView lv = home.findViewById(R.id.lv_mession);
        lv.performItemClick(null, row(lv, "周巡查"), 0);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        Activity inspect = Robolectric.buildActivity(EquipInspectActivity.class, started.intent).setup().get();
        ListView items = inspect.findViewById(R.id.lv);
        items.performItemClick(null, 0, 0);
        choose(dialog(), 0);
        assertEquals("进行中", new CFS_F_taskDBManager(context).queryById("T1").getT_result());
        items.performItemClick(null, 1, 1);
        choose(dialog(), 1);
        assertEquals("完成", new CFS_F_taskDBManager(context).queryById("T1").getT_result());
        assertEquals("二楼通道异常", new CFS_F_fdDBManager(context).query("T1").get(0).getFd_content());
        assertEquals(2, new CFS_F_OrbitDBManager(context).query().size());
        assertEquals(Activity.RESULT_OK, shadowOf(inspect).getResultCode());

        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("一 本周还有1个任务未执行,1个任务已过期 一", ((TextView) home.findViewById(R.id.tv_tasknum)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_offline).getVisibility());
    }

    /** A finished task T1 with both items, a running task T2, one hazard and one route point, all offline. */
    private void recordOffline() {
        Gson gson = new Gson();
        CFS_F_taskDBManager tdb = new CFS_F_taskDBManager(context);
        CFS_TaskInfoDBManager infoDB = new CFS_TaskInfoDBManager(context);
        tdb.add(gson.fromJson("{uid:T1,p_name:周巡查,t_ck_dtime:'2000-01-01 00:00',t_ck_enddtime:'2999-01-01 00:00',t_result:完成}", CFS_F_task.class));
        tdb.add(gson.fromJson("{uid:T2,p_name:晨检,t_ck_dtime:'2000-01-01 00:00',t_ck_enddtime:'2999-01-01 00:00',t_result:进行中}", CFS_F_task.class));
        infoDB.add(gson.fromJson("{uid:I1,t_uid:T1,ck_uid:CP1,tf_result:正常}", CFS_F_task.CFS_F_taskinfo.class));
        infoDB.add(gson.fromJson("{uid:I2,t_uid:T1,ck_uid:CP2,tf_result:异常}", CFS_F_task.CFS_F_taskinfo.class));
        new CFS_F_fdDBManager(context).add(gson.fromJson("{uid:D9,t_uid:T1,ck_uid:CP2,fd_content:二楼通道异常,fd_status:待派发,fd_userid:C001}", CFS_F_fd.class));
        new CFS_F_OrbitDBManager(context).add(gson.fromJson("{t_uid:T1,cfo_name:二楼通道}", CFS_F_ORBIT.class));
    }

    @Test
    public void offlineInspectionsAreUploadedAndOnlyWhatWasSentIsCleared() throws Exception {
        recordOffline();
        Activity home = patrolHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_offline).getVisibility());

        Cfs119Class.getInstance().setUi_userPwd("wrong");
        home.findViewById(R.id.rl_offline).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("数据同步失败，请稍后重试");
        assertEquals(1, new CFS_F_fdDBManager(context).query().size());

        Cfs119Class.getInstance().setUi_userPwd("123456");
        home.findViewById(R.id.rl_offline).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("数据同步成功");
        CFS_F_taskDBManager tdb = new CFS_F_taskDBManager(context);
        assertNull(tdb.queryById("T1"));
        assertNotNull(tdb.queryById("T2"));
        assertEquals(0, new CFS_TaskInfoDBManager(context).query("T1").size());
        assertEquals(0, new CFS_F_fdDBManager(context).query().size());
        assertEquals(0, new CFS_F_OrbitDBManager(context).query().size());
        assertEquals(View.GONE, home.findViewById(R.id.rl_offline).getVisibility());
        // the server now has T1's results and the new hazard
        service_checkout service = new service_checkout(Cfs119Class.getInstance().getComm_ip());
        assertTrue(service.getCFS_F_taskList("", "C001", "完成", "", "", 0, 10).contains("\"tf_result\":\"异常\""));
        assertTrue(service.getCFS_F_fd("CP2", "", "", 0, 0, "C001", "").contains("二楼通道异常"));
    }
}
