package com.solbevex.electric.main.patrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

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
}
