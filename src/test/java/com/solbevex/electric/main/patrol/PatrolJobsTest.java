/*
 * Drives the patrol screens through Robolectric against the StandIn server. Before each test the
 * server is started from patrol-seed.txt, with the {mon} and {sun} placeholders replaced by this
 * week's Monday and Sunday, so seeded tasks fall in the week the test runs. setUp also fills the
 * Cfs119Class singleton with a level-02 session for company C001, and the screens read that
 * session. Tests build activities, click their views, and wait through StandIn.await for
 * asynchronous loads. They then assert on lists, toasts, started intents or the local DB managers'
 * tables. The NFC test installs shadows so tag writes are captured and tag connections do nothing.
 */
package com.solbevex.electric.main.patrol;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.db.CFS_F_OrbitDBManager;
import com.solbevex.electric.db.CFS_F_ckmodeDBManager;
import com.solbevex.electric.db.CFS_F_cktpyeNewDBManager;
import com.solbevex.electric.db.CFS_F_fdDBManager;
import com.solbevex.electric.db.CFS_F_taskDBManager;
import com.solbevex.electric.db.CFS_RFID_SBDBManager;
import com.solbevex.electric.db.CFS_TaskInfoDBManager;
import com.solbevex.electric.db.CFS_checkpointDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.patrol.entity.CFS_F_ORBIT;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_F_ckmode;
import com.solbevex.electric.main.patrol.entity.CFS_F_cktpye;
import com.solbevex.electric.main.patrol.entity.CFS_F_fd;
import com.solbevex.electric.main.patrol.entity.CFS_F_task;
import com.solbevex.electric.main.patrol.entity.CFS_RFID_SB;
import com.solbevex.electric.main.patrol.equip_inspect.activity.EquipInspectActivity;
import com.solbevex.electric.main.patrol.equip_inspect.activity.EquipInspectDetailActivity;
import com.solbevex.electric.main.patrol.equip_inspect.activity.ImageActivity;
import com.solbevex.electric.main.patrol.firedanger.activity.FireDangerActivity;
import com.solbevex.electric.main.patrol.inspect_count.activity.InspectCountActivity;
import com.solbevex.electric.main.patrol.inspect_record.activity.InspectRecordActivity;
import com.solbevex.electric.main.patrol.inspect_record.activity.UserInspectRecordActivity;
import com.solbevex.electric.main.patrol.nfc_connection.activity.EquipAddressEditActivity;
import com.solbevex.electric.main.patrol.nfc_connection.activity.EquipDetailActivity;
import com.solbevex.electric.main.patrol.nfc_connection.activity.EquipListActivity;
import com.solbevex.electric.main.patrol.nfc_connection.activity.NfcConnectionActivity;
import com.solbevex.electric.service.service_checkout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patrol jobs, each opened the way the app opens it, against the stand-in server with patrol-seed.txt. */
@RunWith(RobolectricTestRunner.class)
public class PatrolJobsTest {
    /**
     * The application context the DB managers are opened with, so a test can query the local
     * tables after a screen has worked on them.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** This week's Monday and Sunday, the range the patrol home asks for. */
    static String[] week() {
        Calendar c = Calendar.getInstance();
        // Moves back to Monday. Calendar numbers SUNDAY 1, MONDAY 2 and WEDNESDAY 4, so on a
        // Wednesday this adds 2 - 4 = -2 days. Sunday is special-cased to -6 because the general
        // formula would give +1, the following Monday.
        c.add(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -6 : Calendar.MONDAY - c.get(Calendar.DAY_OF_WEEK));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String mon = f.format(c.getTime());
        // Six days on from that Monday is the Sunday that closes the same week; the statistics
        // test also uses week() and takes the month from the Monday.
        c.add(Calendar.DAY_OF_MONTH, 6);
        return new String[]{mon, f.format(c.getTime())};
    }

    @Before
    public void setUp() throws Exception {
        String[] week = week();
        // The placeholders are replaced before the server reads the file, so seeded task dates
        // move with the day the suite runs.
        String seed = new String(Files.readAllBytes(Paths.get("src/test/resources/patrol-seed.txt")), StandardCharsets.UTF_8)
                .replace("{mon}", week[0]).replace("{sun}", week[1]);
        // StandIn.start takes a file path, so the filled-in seed goes to a fresh temp file and the
        // resource itself is left unchanged.
        Path file = Files.createTempFile("patrol", ".txt");
        Files.write(file, seed.getBytes(StandardCharsets.UTF_8));
        StandIn.start(file.toString());
        // The session the screens read: account, password 123456, user level 02 (which the NFC
        // test relies on to write tags), company C001 and its type level.
        Cfs119Class app = Cfs119Class.getInstance();
        app.setUi_userAccount("13800000001");
        app.setUi_userPwd("123456");
        app.setUi_userName("王队长");
        app.setUi_userLevel("02");
        app.setCi_companyCode("C001");
        app.setCi_companySName("示范大队");
        app.setCi_companyTypeLevel("大队");
        // The server address comes from the electric.ip system property; if the property is unset,
        // System.getProperty leaves comm_ip null.
        app.setComm_ip(System.getProperty("electric.ip"));
    }

    static AlertDialog dialog() {
        // Casts the newest dialog Robolectric has recorded, so it only works where the screen
        // showed a support AlertDialog; any other dialog type throws ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void await(String toast) throws InterruptedException {
        // Hands StandIn.await a check on the newest toast's text, so a toast raised later by an
        // asynchronous reply is still caught. Toasts raised synchronously are checked directly
        // with ShadowToast instead.
        StandIn.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Activity patrolHome() throws InterruptedException {
        // setup() takes the activity through create, start and resume, which is where the home
        // begins its loads.
        Activity home = Robolectric.buildActivity(PatrolActivity.class).setup().get();
        TextView tasknum = home.findViewById(R.id.tv_tasknum);
        // The wait covers the task count text and three reference tables: device SB3, checkpoint
        // CP2 and the 消防设施 type list. Later steps query those tables directly, and a filled count
        // alone doesn't show that they have been written.
        StandIn.await(() -> tasknum.getText().length() > 0 && new CFS_RFID_SBDBManager(context).queryById("SB3") != null
                && new CFS_checkpointDBManager(context).queryById("CP2") != null
                && !new CFS_F_cktpyeNewDBManager(context).queryByType("消防设施").isEmpty());
        return home;
    }

    @Test
    public void patrolHomeShowsThisWeeksTasksAndStoresTheReferenceTables() throws Exception {
        Activity home = patrolHome();
        // With this seed the banner reports two tasks not yet run and one expired this week, and
        // the task list holds two rows.
        assertEquals("一 本周还有2个任务未执行,1个任务已过期 一", ((TextView) home.findViewById(R.id.tv_tasknum)).getText().toString());
        assertEquals(2, ((ListView) home.findViewById(R.id.lv_mession)).getAdapter().getCount());
        assertEquals(2, new CFS_F_cktpyeNewDBManager(context).queryByType("消防设施").size());
        assertNotNull(new CFS_checkpointDBManager(context).queryById("CP2"));
        // the week asked for runs from this week's Monday to its Sunday
        Map<String, Object> params = ((EquipPatrolFragment) ((PatrolActivity) home).getSupportFragmentManager()
                .getFragments().get(0)).getTaskParams();
        // The check doesn't pin a date. startDate must parse to a Monday no later than now, and
        // endDate must be exactly six days after it in the same yyyy-MM-dd format.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar start = Calendar.getInstance();
        start.setTime(f.parse((String) params.get("startDate")));
        assertEquals(Calendar.MONDAY, start.get(Calendar.DAY_OF_WEEK));
        assertTrue(!start.getTime().after(new Date()));
        start.add(Calendar.DAY_OF_MONTH, 6);
        assertEquals(f.format(start.getTime()), params.get("endDate"));

        // Clearing the active network makes the device button toast a network message at once, so
        // the toast is read without waiting.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.tv_dev).performClick();
        assertEquals("无法获取数据,请检查网络环境后重试", ShadowToast.getTextOfLatestToast());
    }

    private int row(ListView lv, String p_name) {
        // Finds a task row by its p_name instead of its position, so the test doesn't depend on
        // row order. A name that isn't there fails with the name as the message.
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (p_name.equals(((CFS_F_task) lv.getAdapter().getItem(i)).getP_name())) return i;
        throw new AssertionError(p_name);
    }

    private static void choose(AlertDialog d, int which) {
        // Passes which as both position and id. The clicked view is null, so only listeners that
        // use the position, not the view, behave normally.
        d.getListView().performItemClick(null, which, which);
    }

    @Test
    public void aRunningTaskRecordsItsResultsAndTheHomeListRefreshes() throws Exception {
        Activity home = patrolHome();
        ListView lv = home.findViewById(R.id.lv_mession);
        // The click starts EquipInspectActivity for a result. Robolectric only records that start,
        // so the test builds the activity itself from the captured intent.
        lv.performItemClick(null, row(lv, "周巡查"), 0);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        Activity inspect = Robolectric.buildActivity(EquipInspectActivity.class, started.intent).setup().get();
        ListView items = inspect.findViewById(R.id.lv);
        // Answering item 0 with option 0 moves T1 to 进行中. Answering item 1 with option 1 finishes
        // it, stores a hazard record with the item's content, leaves two route rows, and sets
        // RESULT_OK on the screen.
        items.performItemClick(null, 0, 0);
        choose(dialog(), 0);
        assertEquals("进行中", new CFS_F_taskDBManager(context).queryById("T1").getT_result());
        items.performItemClick(null, 1, 1);
        choose(dialog(), 1);
        assertEquals("完成", new CFS_F_taskDBManager(context).queryById("T1").getT_result());
        assertEquals("二楼通道异常", new CFS_F_fdDBManager(context).query().get(0).getFd_content());
        assertEquals(2, new CFS_F_OrbitDBManager(context).query().size());
        assertEquals(Activity.RESULT_OK, shadowOf(inspect).getResultCode());

        // Handing RESULT_OK back to the home and idling two seconds lets its refresh run. The
        // not-yet-run count drops from 2 to 1, and the offline bar shows because T1's results are
        // only stored locally so far.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("一 本周还有1个任务未执行,1个任务已过期 一", ((TextView) home.findViewById(R.id.tv_tasknum)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_offline).getVisibility());
    }

    /** A task T1 finished in an earlier week with both items, a running task T2, one hazard and one route point, all offline. */
    private void recordOffline() {
        // Gson reads these strings leniently, so bare keys and values parse. Only values that
        // contain spaces or colons, or that start with a digit, are quoted.
        Gson gson = new Gson();
        CFS_F_taskDBManager tdb = new CFS_F_taskDBManager(context);
        CFS_TaskInfoDBManager infoDB = new CFS_TaskInfoDBManager(context);
        // T1's end lies far in the past and T2's far in the future, so T1 is the finished task to
        // send and T2 is the one still running when the upload happens.
        tdb.add(gson.fromJson("{uid:T1,p_name:周巡查,t_ck_dtime:'2000-01-01 00:00',t_ck_enddtime:'2000-01-02 00:00',t_result:完成}", CFS_F_task.class));
        tdb.add(gson.fromJson("{uid:T2,p_name:晨检,t_ck_dtime:'2000-01-01 00:00',t_ck_enddtime:'2999-01-01 00:00',t_result:进行中}", CFS_F_task.class));
        // T1's two item results, one of them 异常; the server query after the upload looks for that
        // value.
        infoDB.add(gson.fromJson("{uid:I1,t_uid:T1,ck_uid:CP1,tf_result:正常}", CFS_F_task.CFS_F_taskinfo.class));
        infoDB.add(gson.fromJson("{uid:I2,t_uid:T1,ck_uid:CP2,tf_result:异常}", CFS_F_task.CFS_F_taskinfo.class));
        new CFS_F_fdDBManager(context).add(gson.fromJson("{uid:D9,t_uid:T1,ck_uid:CP2,fd_content:二楼通道异常,fd_status:待派发,fd_userid:C001}", CFS_F_fd.class));
        new CFS_F_OrbitDBManager(context).add(gson.fromJson("{t_uid:T1,cfo_name:二楼通道}", CFS_F_ORBIT.class));
    }

    @Test
    public void offlineInspectionsAreUploadedAndOnlyWhatWasSentIsCleared() throws Exception {
        // The rows are written before the home opens, so its first check already finds offline
        // data and shows the bar.
        recordOffline();
        Activity home = patrolHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_offline).getVisibility());
        // T1 ended in an earlier week and stays until it is sent
        assertNotNull(new CFS_F_taskDBManager(context).queryById("T1"));

        // A wrong session password makes the server refuse the sync. The one hazard must survive,
        // which shows that a failed upload clears nothing.
        Cfs119Class.getInstance().setUi_userPwd("wrong");
        home.findViewById(R.id.rl_offline).performClick();
        // The offline bar asks for confirmation before it uploads, so the positive button has to
        // be clicked each time.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("数据同步失败，请稍后重试");
        assertEquals(1, new CFS_F_fdDBManager(context).query().size());

        Cfs119Class.getInstance().setUi_userPwd("123456");
        home.findViewById(R.id.rl_offline).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("数据同步成功");
        // Only what was sent is removed: T1 with its infos, the hazard and the route point go,
        // while the running T2 stays.
        CFS_F_taskDBManager tdb = new CFS_F_taskDBManager(context);
        assertNull(tdb.queryById("T1"));
        assertNotNull(tdb.queryById("T2"));
        assertEquals(0, new CFS_TaskInfoDBManager(context).query("T1").size());
        assertEquals(0, new CFS_F_fdDBManager(context).query().size());
        assertEquals(0, new CFS_F_OrbitDBManager(context).query().size());
        assertEquals(View.GONE, home.findViewById(R.id.rl_offline).getVisibility());
        // the server now has T1's results and the new hazard
        service_checkout service = new service_checkout(Cfs119Class.getInstance().getComm_ip());
        // Reads back through the app's own service class: the finished-task list for C001 now
        // carries the uploaded 异常 item result.
        assertTrue(service.getCFS_F_taskList("", "C001", "完成", "", "", 0, 10).contains("\"tf_result\":\"异常\""));
        // 隐患督办 lists the uploaded hazard beside the seed's
        ListView fd = Robolectric.buildActivity(FireDangerActivity.class).setup().get().findViewById(R.id.lv);
        // The hazard screen now lists the seed's one hazard plus the uploaded one.
        StandIn.await(() -> fd.getAdapter().getCount() == 2);
    }

    @Test
    public void aFailedCallIsReportedAsANetworkError() throws Exception {
        // Points the session at an address with no server, so the hazard screen's first load must
        // end in the network-error toast.
        Cfs119Class.getInstance().setComm_ip("127.0.0.1:1");
        Robolectric.buildActivity(FireDangerActivity.class).setup();
        await("网络错误");
    }

    @Test
    public void fireHazardsAreListedAndHandled() throws Exception {
        Activity danger = Robolectric.buildActivity(FireDangerActivity.class).setup().get();
        ListView lv = danger.findViewById(R.id.lv);
        // The seed has one hazard. Clicking it and confirming reports it as fixed, and the wait
        // holds until the shown row carries the status 已整改.
        StandIn.await(() -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(null, 0, 0);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("隐患已整改");
        StandIn.await(() -> "已整改".equals(((CFS_F_fd) lv.getAdapter().getItem(0)).getFd_status()));
    }

    @Test
    public void inspectionRecordsByPeriodThenOneEmployeesPages() throws Exception {
        Activity record = Robolectric.buildActivity(InspectRecordActivity.class).setup().get();
        ListView rows = record.findViewById(R.id.lv_statistics);
        // the day's load first, so that it can't come in after the week's
        StandIn.await(() -> rows.getAdapter() != null);
        // Switching to the week range reloads the totals, which come to one done and two not run
        // for this seed.
        record.findViewById(R.id.rbn_week).performClick();
        TextView ok = record.findViewById(R.id.tv_ok);
        StandIn.await(() -> "完成:1".equals(ok.getText().toString()));
        assertEquals("未执行:2", ((TextView) record.findViewById(R.id.tv_no)).getText().toString());
        // Beyond a 私营企业 a row's list is the company's, so the company is the one row.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("示范大队  完成1/共3", rows.getAdapter().getItem(0));
        // Clicking the company row starts the per-user record screen with C001 as its companyCode
        // extra; the test builds that screen from the recorded intent.
        rows.performItemClick(null, 0, 0);
        Intent intent = shadowOf(record).getNextStartedActivity();
        assertEquals("C001", intent.getStringExtra("companyCode"));
        Activity user = Robolectric.buildActivity(UserInspectRecordActivity.class, intent).setup().get();
        ListView tasks = user.findViewById(R.id.rlv_inspect);
        StandIn.await(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 3 + 2);

        // At 私营企业 level the rows become the company's persons rather than the company. A new
        // record screen is built so it reads the changed level from the start.
        Cfs119Class.getInstance().setCi_companyTypeLevel("私营企业");
        Activity own = Robolectric.buildActivity(InspectRecordActivity.class).setup().get();
        ListView persons = own.findViewById(R.id.lv_statistics);
        StandIn.await(() -> persons.getAdapter() != null);
        own.findViewById(R.id.rbn_week).performClick();
        StandIn.await(() -> persons.getAdapter().getCount() == 2);
        // The second person has one task and it is done, so that person's page holds 1 + 2 rows.
        assertEquals("李四  完成1/共1", persons.getAdapter().getItem(1));
        persons.performItemClick(null, 1, 1);
        Activity his = Robolectric.buildActivity(UserInspectRecordActivity.class, shadowOf(own).getNextStartedActivity()).setup().get();
        ListView one = his.findViewById(R.id.rlv_inspect);
        StandIn.await(() -> one.getAdapter() != null && one.getAdapter().getCount() == 1 + 2);
        ((UserInspectRecordActivity) his).loadMore();
        // Asking that one-task page for more ends in the end-of-data toast.
        await("数据已经到底了");
    }

    @Test
    public void inspectionStatisticsCountThisYearsTasksByMonth() throws Exception {
        Activity count = Robolectric.buildActivity(InspectCountActivity.class).setup().get();
        ListView lv = count.findViewById(R.id.lv);
        StandIn.await(() -> lv.getAdapter() != null);
        String mon = week()[0];
        // The row index is the month of this week's Monday minus one, because seeded tasks are
        // dated from {mon}. substring(5, 7) of yyyy-MM-dd is MM, so a month of 03 gives index 2.
        String row = (String) lv.getAdapter().getItem(Integer.parseInt(mon.substring(5, 7)) - 1);
        assertTrue(row, row.endsWith("完成1  进行中0  未执行2"));
    }

    @Test
    public void checkpointDetailPagesItsTabsAndAPhotoOpensFullScreen() throws Exception {
        // The mode row's ckt_type shares the value '5' with the checkpoint's ck_type_code below,
        // and the first tab then lists that mode's text.
        new CFS_F_ckmodeDBManager(context).add(new Gson().fromJson("{uid:M1,ckt_centent:通道是否畅通,ckt_type:'5'}", CFS_F_ckmode.class));
        CFS_F_checkpoint cp = new Gson().fromJson("{uid:CP1,ck_type_code:'5',ck_type_name:疏散通道,ck_mode:一楼通道,ck_address:主楼,ck_floor:1层,ck_seat:东侧}", CFS_F_checkpoint.class);
        // A checkpoint passed in the entity extra fills four tabs and shows its ck_mode as the
        // name, with no wait on the server.
        Activity detail = Robolectric.buildActivity(EquipInspectDetailActivity.class, new Intent()
                .putExtra("type", "巡查点").putExtra("entity", cp)).setup().get();
        TabLayout tabs = detail.findViewById(R.id.tab_equip);
        assertEquals(4, tabs.getTabCount());
        assertEquals("一楼通道", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        ViewPager pager = detail.findViewById(R.id.vp_equip);
        assertEquals("通道是否畅通", ((ListView) pager.getChildAt(0).findViewById(R.id.lv)).getAdapter().getItem(0));

        // Opened by the device code SB1 instead, the screen gets its two tabs only after the
        // server replies, so the tab count is awaited.
        Activity byTag = Robolectric.buildActivity(EquipInspectDetailActivity.class, new Intent()
                .putExtra("nfc", "SB1").putExtra("queryType", "消防设施")).setup().get();
        TabLayout tagTabs = byTag.findViewById(R.id.tab_equip);
        StandIn.await(() -> tagTabs.getTabCount() == 2);
        assertEquals("1号灭火器", ((TextView) byTag.findViewById(R.id.tv_name)).getText().toString());

        // A full-screen image built from a 4 by 4 bitmap extra finishes itself on a click.
        Activity image = Robolectric.buildActivity(ImageActivity.class, new Intent()
                .putExtra("bitmap", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))).setup().get();
        image.findViewById(R.id.iv_icon_full).performClick();
        assertTrue(image.isFinishing());
    }

    /** The tag on the reader: what the app writes to it is kept. */
    @Implements(Ndef.class)
    public static class NdefTag extends TagConnection {
        /**
         * The last message written to a tag. It is static so the test can read the payload after
         * the screen wrote it, and later feed it back as a scanned tag's contents.
         */
        static NdefMessage written;

        @Implementation
        protected void writeNdefMessage(NdefMessage message) {
            written = message;
        }
    }

    /**
     * Shadows the shared tag base class with a connect and a close that do nothing, so the app's
     * tag handling runs without a reader.
     */
    @Implements(className = "android.nfc.tech.BasicTagTechnology")
    public static class TagConnection {
        @Implementation
        protected void connect() {
        }

        @Implementation
        protected void close() {
        }
    }

    private static Intent tag(byte[] id, NdefMessage message) {
        // Builds the intent a tag scan delivers: a mock Tag with the given id. The NDEF messages
        // extra is added only when message is non-null, so null models a blank tag.
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(id, new int[]{6}, new Bundle[]{new Bundle()}, 0));
        return message == null ? intent : intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{message});
    }

    private static NdefMessage text(String payload) {
        // One text/plain MIME record holding the payload as UTF-8, the same shape as the payload
        // the write step is checked against.
        return new NdefMessage(NdefRecord.createMime("text/plain", payload.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    @Config(shadows = {NdefTag.class, TagConnection.class})
    public void nfcListWriteReadAndEditATag() throws Exception {
        Gson gson = new Gson();
        // The type choices on the device list come from this local table: the parent 消防设施 (idx 1)
        // and one child under it (pidx 1).
        CFS_F_cktpyeNewDBManager types = new CFS_F_cktpyeNewDBManager(context);
        types.add(gson.fromJson("{idx:'1',ckt_name:消防设施,ckt_pidx:'0'}", CFS_F_cktpye.class));
        types.add(gson.fromJson("{idx:'3',ckt_name:灭火器,ckt_pidx:'1'}", CFS_F_cktpye.class));
        Activity list = Robolectric.buildActivity(EquipListActivity.class, new Intent().putExtra("type", "消防设施")).setup().get();
        ListView lv = list.findViewById(R.id.rlv_equip);
        // The list has a header, so counts come from the wrapped adapter: three devices of this
        // type before any filter.
        StandIn.await(() -> lv.getAdapter() != null && ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() == 3);
        list.findViewById(R.id.tv_action).performClick();
        // Picking the second choice in the action dialog narrows the list to two devices.
        choose(dialog(), 1);
        StandIn.await(() -> ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() == 2);
        ((EquipListActivity) list).loadMore();
        await("数据已经到底了");
        ((SearchView) list.findViewById(R.id.search_equip)).setQuery("无此设备", true);
        await("没有数据");

        // write: tap a device, then hold a tag to the phone
        ((SearchView) list.findViewById(R.id.search_equip)).setQuery("", false);
        StandIn.await(() -> ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() == 2);
        lv.performItemClick(null, 1, 0);
        // The device row starts EquipDetailActivity for a result. Each scan below reaches it
        // through the controller's newIntent, which calls the activity's onNewIntent.
        ActivityController<EquipDetailActivity> write = Robolectric.buildActivity(EquipDetailActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup();
        // A four-byte id the server accepts, unlike the two-byte id that is refused as unverified
        // below.
        byte[] known = {0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3};
        // Level 01 is refused before any server call, so that toast is read at once. The level
        // goes back to 02 for the real write.
        Cfs119Class.getInstance().setUi_userLevel("01");
        write.newIntent(tag(known, null));
        assertEquals("低级权限无法写入标签", ShadowToast.getTextOfLatestToast());
        Cfs119Class.getInstance().setUi_userLevel("02");
        write.newIntent(tag(new byte[]{1, 2}, null));
        await("该NFC标签未经过验证");
        write.newIntent(tag(known, null));
        await("数据写入成功");
        // The written payload is the type, the device code and the company code, each followed by
        // a comma.
        assertEquals("消防设施,SB1,C001,", new String(NdefTag.written.getRecords()[0].getPayload(), StandardCharsets.UTF_8));

        // its position
        write.get().findViewById(R.id.tv_right).performClick();
        Activity address = Robolectric.buildActivity(EquipAddressEditActivity.class,
                shadowOf(write.get()).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) address.findViewById(R.id.edt_address)).setText("主楼东门");
        address.findViewById(R.id.btn_update).performClick();
        // The address screen finishes only after a successful upload, and it returns the device
        // with the new address in the sb extra.
        StandIn.await(address::isFinishing);
        assertEquals("主楼东门", ((CFS_RFID_SB) shadowOf(address).getResultIntent().getSerializableExtra("sb")).getSbaddr());
        // A device code the server doesn't know makes the upload fail, and the screen stays open.
        CFS_RFID_SB unknown = new CFS_RFID_SB();
        unknown.setSbcode("SB9");
        Activity stays = Robolectric.buildActivity(EquipAddressEditActivity.class, new Intent().putExtra("sb", unknown)).setup().get();
        stays.findViewById(R.id.btn_update).performClick();
        await("上传失败");
        assertFalse(stays.isFinishing());

        // read: the tag just written loads the device into the edit form
        Activity nfc = Robolectric.buildActivity(NfcConnectionActivity.class).setup().get();
        nfc.findViewById(R.id.rl_operate).performClick();
        ActivityController<EquipDetailActivity> read = Robolectric.buildActivity(EquipDetailActivity.class,
                shadowOf(nfc).getNextStartedActivity()).setup();
        // An empty form is rejected locally with the incomplete-data toast, so that toast is
        // checked without waiting.
        read.get().findViewById(R.id.btn_update).performClick();
        assertEquals("信息录入不全，无法提交数据", ShadowToast.getTextOfLatestToast());
        // a new checkpoint gets a code of its own (the seed has CP1, CP2 and CP4), which its tag reads back
        types.add(gson.fromJson("{idx:'5',ckt_name:疏散通道,ckt_pidx:'2'}", CFS_F_cktpye.class));
        read.get().findViewById(R.id.rl_2).performClick();
        for (int id : new int[]{R.id.tv_ck_mode, R.id.tv_ck_seat, R.id.tv_ck_department, R.id.tv_ck_person, R.id.tv_ck_address, R.id.tv_ck_floor})
            ((TextView) read.get().findViewById(id)).setText("三楼通道");
        ((TextView) read.get().findViewById(R.id.tv_ck_type_name)).setText("疏散通道");
        read.get().findViewById(R.id.btn_update).performClick();
        await("上传成功");
        // The scanned code CP3 loads the checkpoint just saved into the form, which shows its mode
        // field.
        read.newIntent(tag(known, text("巡查点,CP3,C001,")));
        StandIn.await(() -> "三楼通道".equals(((TextView) read.get().findViewById(R.id.tv_ck_mode)).getText().toString()));
        // A tag for company C002 doesn't match the session's C001 and is refused at once.
        read.newIntent(tag(known, text("消防设施,SB1,C002,")));
        assertEquals("无法扫描非本单位标签", ShadowToast.getTextOfLatestToast());
        // the form still saves the checkpoint it shows
        read.get().findViewById(R.id.btn_update).performClick();
        await("上传成功");
        // The message written earlier brings back device SB1 and its name.
        read.newIntent(tag(known, NdefTag.written));
        TextView name = read.get().findViewById(R.id.tv_sbname);
        StandIn.await(() -> "1号灭火器".equals(name.getText().toString()));
        read.get().findViewById(R.id.tv_right).performClick();
        // The device passed on to the address screen carries the address saved earlier, so that
        // edit reached the server.
        assertEquals("主楼东门", ((CFS_RFID_SB) shadowOf(read.get()).getNextStartedActivityForResult().intent.getSerializableExtra("sb")).getSbaddr());
        read.get().findViewById(R.id.btn_update).performClick();
        await("上传成功");
    }
}
