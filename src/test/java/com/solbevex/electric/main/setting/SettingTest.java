/*
 * Exercises the settings screens and the biz classes behind them through Robolectric against the
 * StandIn server. Before each test the server starts from setting-seed.txt, with {token} replaced
 * by the push agent's registration id. Each test begins as a 私营企业 session for unit 1001, and
 * login() rewrites the Cfs119Class singleton to act as another account or level. Several tests run
 * a biz class's observable with toBlocking() to check what the server stored. Helpers fill and
 * read views, confirm the newest dialog and lay out a RecyclerView so its rows can be clicked, and
 * a content provider serves a JPEG as the camera's picture.
 */
package com.solbevex.electric.main.setting;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import com.solbevex.electric.main.setting.activity.PersonalInfoActivity;
import android.os.Looper;
import com.solbevex.electric.login.activity.LoginActivity;
import com.solbevex.electric.main.MainActivity;
import com.solbevex.electric.main.setting.MineFragment;
import com.solbevex.electric.start.StartJobsTest;
import java.time.Duration;
import com.solbevex.electric.main.setting.biz.GetMonitorContactsInfoBiz;
import com.solbevex.electric.main.setting.biz.GetPaymentMaintenaceBiz;
import com.solbevex.electric.main.setting.biz.GetUnitBaseInfoBiz;
import com.solbevex.electric.main.setting.biz.GetUserInfoBiz;
import com.solbevex.electric.main.setting.biz.InsertUserBaseInfoBiz;
import com.solbevex.electric.main.setting.biz.OperateContactsBiz;
import com.solbevex.electric.main.setting.biz.OperateMonitorContactsBiz;
import com.solbevex.electric.main.setting.biz.OperatePaymentBiz;
import com.solbevex.electric.main.setting.biz.UploadImageBiz;
import com.solbevex.electric.main.setting.entity.MonitorContacts;
import com.solbevex.electric.main.setting.entity.UserInfo;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import rx.Observable;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.setting.activity.ContactsActivity;
import com.solbevex.electric.main.setting.activity.MonitorContactsActivity;
import com.solbevex.electric.main.setting.activity.NewPwdActivity;
import com.solbevex.electric.main.setting.activity.OperateUnitInfoActivity;
import com.solbevex.electric.main.setting.activity.PushConfigActivity;
import com.solbevex.electric.main.setting.activity.UnitInfoActivity;
import com.solbevex.electric.main.setting.fragment.StreetListFragment;
import com.solbevex.electric.main.setting.fragment.UnitInfoFragment;
import com.solbevex.electric.main.setting.fragment.UnitListFragment;
import com.solbevex.electric.main.alarm.activity.MonitorInfoActivity;
import com.solbevex.electric.main.home.entity.MonitorInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import com.solbevex.electric.main.setting.activity.SystemPaymentActivity;
import com.solbevex.electric.main.setting.activity.UpdateLocationActivity;
import com.solbevex.electric.main.setting.activity.UserInfoActivity;
import com.solbevex.electric.main.setting.activity.WebViewActivity;
import com.solbevex.electric.main.setting.biz.GetContactsBiz;
import com.solbevex.electric.main.setting.biz.GetUserBaseInfoBiz;
import com.solbevex.electric.main.setting.entity.Contacts;
import com.solbevex.electric.main.setting.entity.Unit;
import com.solbevex.electric.main.setting.entity.UnitInfo;
import com.solbevex.electric.main.setting.entity.UserBaseInfo;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * The singleton the screens take their session from. login() and the tests change it in place,
     * and the next screen or biz call uses the changed values.
     */
    private final Cfs119Class app = Cfs119Class.getInstance();

    @Before
    public void startServer() throws Exception {
        String seed;
        try (InputStream in = getClass().getResourceAsStream("/setting-seed.txt")) {
            // A Scanner with the \A delimiter returns the whole resource as one token.
            seed = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        Path p = Files.createTempFile("setting", ".txt");
        // The {token} placeholder becomes this installation's push registration id, so the seeded
        // push entries carry the id the app reports.
        Files.write(p, seed.replace("{token}", PushAgent.getInstance(RuntimeEnvironment.getApplication()).getRegistrationId())
                .getBytes(StandardCharsets.UTF_8));
        StandIn.start(p.toString());
        // Copies LoginIP.IP into the session's server address, then starts as the 私营企业 user of
        // unit 1001.
        app.setComm_ip(LoginIP.IP);
        login("13800000002", "私营企业", "C2", "1001");
    }

    /**
     * Rewrites the session fields to act as another account. The password is always 123456, and
     * userautoid selects the unit; it is empty for accounts without one.
     */
    private void login(String account, String level, String companyCode, String userautoid) {
        app.setUi_userAccount(account);
        app.setUi_userPwd("123456");
        app.setUi_userName("赵经理");
        app.setCi_companyTypeLevel(level);
        app.setCi_companyTypeName("商场");
        app.setCi_companyCode(companyCode);
        app.setUserautoid(userautoid);
        app.setLocation("示范区");
    }

    private static void waitToast(String text) throws InterruptedException {
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the newest dialog's positive button, then runs what that click posted to the main
     * looper, so its effects show before the next line.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays out a list so its rows exist, then returns the row at position. */
    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the list is first
        // measured and laid out at 1080 by 4000 pixels. A row beyond that height has no holder,
        // and reading .itemView then throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void changePassword() throws Exception {
        Activity a = Robolectric.buildActivity(NewPwdActivity.class).setup().get();
        EditText old = a.findViewById(R.id.edt_opwd_changepwd), npwd = a.findViewById(R.id.edt_npwd_changepwd),
                again = a.findViewById(R.id.edt_angainpwd_changepwd);
        View ok = a.findViewById(R.id.btn_ok_changepwd);
        // The checks run in order and the first failing one sets its field error: empty old
        // password, old password unlike the session's, new password and repeat differ, then new
        // password equal to old.
        ok.performClick();
        assertEquals("请输入原始密码!", old.getError().toString());
        set(a, R.id.edt_opwd_changepwd, "000000");
        set(a, R.id.edt_npwd_changepwd, "654321");
        set(a, R.id.edt_angainpwd_changepwd, "654321");
        ok.performClick();
        assertEquals("原始密码输入错误!", old.getError().toString());
        set(a, R.id.edt_opwd_changepwd, "123456");
        set(a, R.id.edt_angainpwd_changepwd, "654320");
        ok.performClick();
        assertEquals("两次密码输入不一致!", again.getError().toString());
        set(a, R.id.edt_npwd_changepwd, "123456");
        set(a, R.id.edt_angainpwd_changepwd, "123456");
        ok.performClick();
        assertEquals("新密码不可与旧密码一致!", npwd.getError().toString());

        set(a, R.id.edt_npwd_changepwd, "654321");
        set(a, R.id.edt_angainpwd_changepwd, "654321");
        ok.performClick();
        waitToast("修改成功");
        // On success the session password becomes the new one and the screen finishes.
        assertEquals("654321", app.getUi_userPwd());
        assertTrue(a.isFinishing());

        // The server now refuses the old password: anything but "success" is a failure.
        Activity b = Robolectric.buildActivity(NewPwdActivity.class).setup().get();
        // The session is set back by hand so the screen's local old-password check passes and the
        // request reaches the server.
        app.setUi_userPwd("123456");
        set(b, R.id.edt_opwd_changepwd, "123456");
        set(b, R.id.edt_npwd_changepwd, "111111");
        set(b, R.id.edt_angainpwd_changepwd, "111111");
        b.findViewById(R.id.btn_ok_changepwd).performClick();
        waitToast("修改失败,请检查网络连接!");
        // A refused change leaves the session password as it was.
        assertEquals("123456", app.getUi_userPwd());
    }

    @Test
    public void updateAndAddUnitBaseInfo() throws Exception {
        Activity a = Robolectric.buildActivity(OperateUnitInfoActivity.class).setup().get();
        // The fields are filled from the server for unit 1001, so the wait is on the short name
        // arriving.
        StandIn.await(() -> "阳光超市".equals(text(a.getWindow().getDecorView(), R.id.edt_name)));
        assertEquals("阳光超市有限公司", text(a.getWindow().getDecorView(), R.id.edt_full_name));
        set(a, R.id.edt_full_name, "阳光超市连锁有限公司");
        a.findViewById(R.id.btn_update).performClick();
        confirm();
        waitToast("成功更新单位信息");
        // The full name is saved from its own field, the short name stays.
        assertEquals("阳光超市连锁有限公司", new GetUserBaseInfoBiz().getUserBaseInfo("1001").toBlocking().first().getFullName());
        assertEquals("阳光超市", new GetUserBaseInfoBiz().getUserBaseInfo("1001").toBlocking().first().getShortName());

        // A 大队 account with no userautoid gets an empty form that adds a unit. After the upload
        // the form clears and stays open.
        login("13800000001", "大队", "C1", "");
        Activity b = Robolectric.buildActivity(OperateUnitInfoActivity.class).setup().get();
        set(b, R.id.edt_name, "新华书店");
        set(b, R.id.edt_fire_chief, "周店长");
        set(b, R.id.edt_chief_tel, "13600000006");
        b.findViewById(R.id.btn_update).performClick();
        confirm();
        waitToast("上传成功");
        assertEquals("", text(b.getWindow().getDecorView(), R.id.edt_name));
        // The fire-level picker is a list dialog, and picking row 1 sets the level text.
        b.findViewById(R.id.tv_fire_level).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("二级", text(b.getWindow().getDecorView(), R.id.tv_fire_level));

        // A 私营企业 without a unit adds one with no fire chief's account; it becomes its own unit.
        login("13800000006", "私营企业", "C5", "");
        Activity d = Robolectric.buildActivity(OperateUnitInfoActivity.class).setup().get();
        // Waits for the dialog shown on opening to close, so the typed name comes after the load.
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        set(d, R.id.edt_name, "吴记小吃");
        d.findViewById(R.id.btn_update).performClick();
        confirm();
        StandIn.await(d::isFinishing);
        // The new unit is the first base-info entry the server lists for this session.
        assertEquals("吴记小吃", ((List<UserBaseInfo>) new GetUnitBaseInfoBiz().getUnitBaseInfo(new HashMap<>()).toBlocking().first()
                .get("UserBaseInfo")).get(0).getShortName());

        // With no level the session user is the fire chief; without one the unit can't be opened.
        login("13800000001", null, "", "");
        // The session's user name and company type name are emptied as well, and the form is then
        // refused locally for missing fire-chief details.
        app.setUi_userName(null);
        app.setCi_companyTypeName(null);
        Activity c = Robolectric.buildActivity(OperateUnitInfoActivity.class).setup().get();
        set(c, R.id.edt_name, "小吃店");
        c.findViewById(R.id.btn_update).performClick();
        confirm();
        assertEquals("请填写单位消防负责人信息,否则无法开通APP", ShadowToast.getTextOfLatestToast());

        // The default seed's 九小场所 user with no company enters its unit once; the restart and a later login land on
        // the home screen, with the unit as its own.
        StandIn.start("stubs/server/seed.txt");
        // Restarting on the default seed switches data mid-test. A login there lands on a main
        // screen whose first started screen is the unit form.
        MainActivity main = loggedIn("13800000002");
        Intent form = StartJobsTest.next(main);
        assertEquals(OperateUnitInfoActivity.class.getName(), form.getComponent().getClassName());
        Activity e = StartJobsTest.open(form);
        set(e, R.id.edt_name, "李记便利店");
        set(e, R.id.edt_address, "示范区和平街5号");
        set(e, R.id.edt_center, "示范区");
        e.findViewById(R.id.btn_update).performClick();
        confirm();
        StandIn.await(e::isFinishing);
        // The form's result code is handed back to the main screen, which then starts a further
        // screen. Three idle seconds later that screen starts the home.
        shadowOf(main).receiveResult(form, shadowOf(e).getResultCode(), null);
        Activity loading = StartJobsTest.open(StartJobsTest.next(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity home = (MainActivity) StartJobsTest.open(StartJobsTest.next(loading));
        // Opening the settings tab shows the new unit's short name in MineFragment.
        home.findViewById(R.id.ll_menu).findViewById(R.id.rl_setting).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("李记便利店", text(home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView(), R.id.tv_unit));
        // Neither this home nor a fresh login starts the unit form again.
        assertFalse(opensForm(home));
        assertFalse(opensForm(loggedIn("13800000002")));
    }

    /** Logs in through the login screen with the seeds' password and opens the main screen it starts. */
    private static MainActivity loggedIn(String account) throws Exception {
        // StartJobsTest's helpers type the account with the seeds' password and open the screen
        // the login starts.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartJobsTest.type(login, account, "123456");
        return (MainActivity) StartJobsTest.open(StartJobsTest.next(login));
    }

    private static boolean opensForm(Activity a) {
        // Drains every intent the activity has recorded, so a second call finds none of them.
        // Intents without a component are skipped.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && OperateUnitInfoActivity.class.getName().equals(i.getComponent().getClassName())) return true;
        return false;
    }

    @Test
    public void pickCoordinatesOnTheMap() throws Exception {
        System.setProperty("baidu.location.city", "示范市");
        // The places the map search draws from, written as name@latitude,longitude entries split
        // by ';'. The pick below lands on 30.28, the second entry's first number.
        System.setProperty("baidu.places", "解放路8号@30.27,120.16;和平街5号@30.28,120.17");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), UpdateLocationActivity.class).putExtra("jd", "120.1").putExtra("wd", "30.2");
        Activity a = Robolectric.buildActivity(UpdateLocationActivity.class, in).setup().get();
        // Idling runs the map setup, after which the jd and wd extras show as a single marker.
        ShadowLooper.idleMainLooper();
        MapView map = a.findViewById(R.id.map);
        assertEquals(1, map.getMap().getMarkers().size());
        // the place search offers the given places whose names hold what is typed; a pick moves the marker there
        set(a, R.id.edt_query, "和平");
        // Typing filters the places by name, and only the second place contains the typed text.
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).performClick();
        assertEquals(30.28, map.getMap().getMarkers().get(0).getPosition().latitude, 0);
        // A tap moves the one marker instead of adding a second.
        map.getMap().tap(new LatLng(30.5, 120.5));
        assertEquals(1, map.getMap().getMarkers().size());
        a.findViewById(R.id.btn_update).performClick();
        confirm();
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The tap's second coordinate, 120.5, comes back as jd and its first, 30.5, as wd, both as
        // strings.
        assertEquals("120.5", result.getStringExtra("jd"));
        assertEquals("30.5", result.getStringExtra("wd"));
        // The properties are cleared so later tests don't see these places.
        System.clearProperty("baidu.location.city");
        System.clearProperty("baidu.places");
    }

    @Test
    public void manageContacts() throws Exception {
        Activity a = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        StandIn.await(() -> rv.getAdapter() != null);
        // Row 0 is the add row, so the two items are that row and the one seeded contact.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("张三:13700000001", text(row(rv, 1), R.id.tv_contacts));

        // The add dialog checks the name and then the phone locally, so those toasts are read at
        // once.
        row(rv, 0).findViewById(R.id.btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.edt_name)).setText("李四");
        d.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入联系人电话", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.edt_tel)).setText("13700000001");
        d.findViewById(R.id.tv_ok).performClick();
        // A phone already linked to the unit is refused by the server, so that toast is awaited.
        waitToast("此手机号已关联单位");
        ((EditText) d.findViewById(R.id.edt_tel)).setText("13900000000");
        d.findViewById(R.id.tv_ok).performClick();
        // The new contact is appended as row 2.
        StandIn.await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("李四:13900000000", text(row(rv, 2), R.id.tv_contacts));

        // Phone off for 张三, then rename him; both are stored on the server.
        ((CompoundButton) row(rv, 1).findViewById(R.id.cb_tel)).performClick();
        row(rv, 1).findViewById(R.id.cl_contacts).performClick();
        Dialog e = ShadowDialog.getLatestDialog();
        ((EditText) e.findViewById(R.id.edt_name)).setText("张三丰");
        e.findViewById(R.id.tv_ok).performClick();
        StandIn.await(() -> !e.isShowing());
        // The server's list also puts the add row first, so index 1 is the edited contact:
        // renamed, with enable_tel now 0 after the phone switch.
        Contacts c = (Contacts) new GetContactsBiz().getData("1001").toBlocking().first().get(1);
        assertEquals("张三丰", c.getContacts_name());
        assertEquals(0, c.getEnable_tel());

        // Removing asks for confirmation, and afterwards both the list and the server hold two
        // entries again.
        row(rv, 2).findViewById(R.id.iv_remove).performClick();
        confirm();
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(2, new GetContactsBiz().getData("1001").toBlocking().first().size());

        // The monitor button carries that contact's id, c1, to MonitorContactsActivity.
        row(rv, 1).findViewById(R.id.iv_monitor).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MonitorContactsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("contacts_id"));
    }

    @Test
    public void contactsListPerLevel() {
        // 私营企业: the add row leads its own contacts.
        List<Unit> own = new GetContactsBiz().getData("1001").toBlocking().first();
        // getClass is compared exactly: the add row is a plain Unit, while the entry after it is a
        // Contacts.
        assertEquals(Unit.class, own.get(0).getClass());
        assertTrue(own.get(1) instanceof Contacts);
        // 支队: the units of its area, then inside one unit the add row and its contacts.
        login("13800000004", "支队", "C3", "");
        // An empty id asks for the level's units. A unit id asks for that unit's contacts, and
        // here there are none besides the add row.
        List<Unit> units = new GetContactsBiz().getData("").toBlocking().first();
        assertEquals(2, units.size());
        assertEquals("和平饭店", ((UnitInfo) units.get(1)).getShortname());
        List<Unit> inside = new GetContactsBiz().getData("1002").toBlocking().first();
        assertEquals(1, inside.size());
        assertEquals(Unit.class, inside.get(0).getClass());
        // 大队: units only.
        login("13800000001", "大队", "C1", "");
        assertTrue(new GetContactsBiz().getData("").toBlocking().first().get(0) instanceof UnitInfo);
    }

    @Test
    public void linkDevicesToAContact() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MonitorContactsActivity.class)
                .putExtra("userautoid", "1001").putExtra("contacts_id", "c1");
        Activity a = Robolectric.buildActivity(MonitorContactsActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        TextView all = a.findViewById(R.id.tv_all);
        StandIn.await(() -> rv.getAdapter() != null);
        assertEquals("全选", all.getText().toString());
        // Once a row is checked the label flips. Each click on it then clears both rows or checks
        // both, in turn.
        row(rv, 1).performClick();
        StandIn.await(() -> "反选".equals(all.getText().toString()));
        all.performClick();
        StandIn.await(() -> !((CompoundButton) row(rv, 0).findViewById(R.id.cb)).isChecked());
        assertFalse(((CompoundButton) row(rv, 1).findViewById(R.id.cb)).isChecked());
        all.performClick();
        StandIn.await(() -> ((CompoundButton) row(rv, 1).findViewById(R.id.cb)).isChecked());
        assertTrue(((CompoundButton) row(rv, 0).findViewById(R.id.cb)).isChecked());
    }

    @Test
    public void pushSettings() throws Exception {
        Activity a = Robolectric.buildActivity(PushConfigActivity.class).setup().get();
        TextView start = a.findViewById(R.id.tv_start);
        // Waits on the start time, which arrives together with the rest of the settings.
        StandIn.await(() -> "08:00".equals(start.getText().toString()));
        assertTrue(((CompoundButton) a.findViewById(R.id.switch_push_enable)).isChecked());
        assertFalse(((CompoundButton) a.findViewById(R.id.switch_push_all)).isChecked());
        assertFalse(((CompoundButton) a.findViewById(R.id.switch_push_enable_fault)).isChecked());
        ((CompoundButton) a.findViewById(R.id.switch_push_enable_fault)).setChecked(true);
        // Saves the fault switch as on. A fresh screen reloads it from the server, checked.
        a.findViewById(R.id.btn_update).performClick();
        waitToast("设置成功");

        Activity b = Robolectric.buildActivity(PushConfigActivity.class).setup().get();
        StandIn.await(() -> "08:00".equals(((TextView) b.findViewById(R.id.tv_start)).getText().toString()));
        assertTrue(((CompoundButton) b.findViewById(R.id.switch_push_enable_fault)).isChecked());
    }

    @Test
    public void pushSettingsWithoutAReplyKeepTheScreen() throws Exception {
        // No server at this address: the call fails and replies "".
        app.setComm_ip("127.0.0.1:1");
        Activity a = Robolectric.buildActivity(PushConfigActivity.class).setup().get();
        // The sleep gives the failing call time to return before the main looper is idled. With no
        // reply the screen stays open and the enable switch stays off.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertFalse(a.isFinishing());
        assertFalse(((CompoundButton) a.findViewById(R.id.switch_push_enable)).isChecked());
    }

    @Test
    public void userInfoAndWebPage() {
        Activity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The name and account come from the session set in login(), with no server call.
        assertEquals("赵经理", text(a.getWindow().getDecorView(), R.id.tv_username));
        assertEquals("13800000002", text(a.getWindow().getDecorView(), R.id.tv_account));

        String url = "https://example.org/handbook";
        // Mode hand_book sets the title, and the url extra is loaded as given.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("mode", "hand_book").putExtra("url", url);
        Activity w = Robolectric.buildActivity(WebViewActivity.class, in).setup().get();
        assertEquals("新手册", text(w.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(url, shadowOf((WebView) w.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    /** The camera's picture, as the media store hands it out: one row whose DATA column is a JPEG file. */
    public static class Media extends ContentProvider {
        /**
         * The JPEG that every query points to; camera() sets it.
         */
        static File image;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{image.getAbsolutePath()});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts store nothing and return the given uri with 1 appended.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A camera that takes one JPEG picture. */
    private static void camera() throws Exception {
        Media.image = File.createTempFile("camera", ".jpg");
        try (FileOutputStream o = new FileOutputStream(Media.image)) {
            // A 40 by 30 JPEG at quality 90; the avatar test later checks that the stored image is
            // 30 pixels high.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // Registered under the media authority that MediaStore uris use, so the app's media
        // lookups reach Media.
        Robolectric.buildContentProvider(Media.class).create("media");
    }

    @Test
    public void editProfileWithANewAvatar() throws Exception {
        camera();
        Activity a = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        StandIn.await(() -> "赵经理".equals(text(a.getWindow().getDecorView(), R.id.edt_username)));
        assertEquals("解放路8号", text(a.getWindow().getDecorView(), R.id.edt_address));

        // The head image opens a popup whose camera entry starts an ACTION_IMAGE_CAPTURE intent.
        // The test answers it with RESULT_OK and no data.
        a.findViewById(R.id.iv_head).performClick();
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pw.getContentView().findViewById(R.id.ll_camer_window).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        set(a, R.id.edt_email, "zhao@example.cn");
        a.findViewById(R.id.btn_update).performClick();
        waitToast("个人信息已更新");
        UserInfo u = new GetUserInfoBiz().getData().toBlocking().first();
        assertEquals("zhao@example.cn", u.getUserEmail());
        // The stored photo path contains the account.
        assertTrue(u.getUserPhoto().startsWith("/upload/personal/13800000002/"));
        // the profile loads the saved avatar from that path
        HttpURLConnection photo = (HttpURLConnection) new URL("http://" + app.getComm_ip() + u.getUserPhoto()).openConnection();
        assertEquals(30, BitmapFactory.decodeStream(photo.getInputStream()).getHeight());
    }

    private static String error(Observable<?> o) {
        // Blocks for the first item. RxJava's toBlocking rethrows runtime errors as they are and
        // wraps checked ones, and the message is read from the cause. An observable that emits a
        // value instead fails with "no error".
        try {
            o.toBlocking().first();
        } catch (RuntimeException e) {
            return e.getCause().getMessage();
        }
        throw new AssertionError("no error");
    }

    private static Map<String, Object> map(Object... kv) {
        // The arguments alternate key and value. Keys must be strings, and an odd count throws
        // when the last value is missing.
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void emptyRepliesAreNetworkErrors() {
        // Both the session address and LoginIP.IP point where no server answers, and each biz
        // turns the empty reply into 网络错误.
        app.setComm_ip("127.0.0.1:1");
        LoginIP.IP = "127.0.0.1:1";
        assertEquals("网络错误", error(new GetContactsBiz().getData("1001")));
        assertEquals("网络错误", error(new GetUserInfoBiz().getData()));
        assertEquals("网络错误", error(new GetUserBaseInfoBiz().getUserBaseInfo("1001")));
        assertEquals("网络错误", error(new OperateContactsBiz().operate(map("operate", "add", "contacts", new Contacts()))));
        assertEquals("网络错误", error(new OperatePaymentBiz().operate(new HashMap<String, String>())));
    }

    @Test
    public void serverWordsTakeTheirBranches() {
        // "empty": no rows is a list without rows, but no user is an error.
        assertEquals(0, new GetMonitorContactsInfoBiz().getData(new HashMap<String, String>() {{
            put("userautoid", "1002");
            put("contacts_id", "c1");
        }}).toBlocking().first().size());
        assertEquals(0, new GetPaymentMaintenaceBiz().getData("书店").toBlocking().first().size());
        login("13800000001", "大队", "C1", "");
        assertEquals(0, new GetUnitBaseInfoBiz().getUnitBaseInfo(new HashMap<String, String>() {{
            put("keyword", "无此单位");
        }}).toBlocking().first().size());
        // An account the server doesn't know yields an error rather than an empty user.
        app.setUi_userAccount("13800000009");
        assertEquals("网络错误", error(new GetUserInfoBiz().getData()));
        // An unknown unit's base info arrives as the empty element "anyType{}".
        assertEquals("网络错误", error(new GetUserBaseInfoBiz().getUserBaseInfo("9999")));
        // "exist" and "false" of a contact.
        Contacts c = new Contacts();
        c.setUserautoid("1001");
        c.setContacts_name("重复");
        c.setContacts_tel("13700000001");
        // Adding a contact with a phone the unit already has is refused with the server's exists
        // message. Updating an unknown id emits null rather than failing.
        assertEquals("联系人已存在!", error(new OperateContactsBiz().operate(map("operate", "add", "contacts", c))));
        c.setId("nobody");
        c.setContacts_tel("13500000000");
        assertNull(new OperateContactsBiz().operate(map("operate", "update", "contacts", c)).toBlocking().first());
        MonitorContacts m = new MonitorContacts();
        m.setMonitorid("M9");
        m.setContacts_id("c1");
        // An unknown monitor id comes back as the plain string false, not as an error.
        assertEquals("false", new OperateMonitorContactsBiz().operate(map("operate", "add", "monitorContacts", m, "all", "false")).toBlocking().first());
        // Uploading an empty image fails.
        assertEquals("上传失败", error(new UploadImageBiz().uploadImage("")));
        // A year the server already counts as paid takes no second record.
        Map<String, String> paid = new HashMap<>();
        paid.put("id", "p2");
        paid.put("dev_detection_json", "{}");
        // A successful upload supplies a valid attachment id, so the refusal below comes from the
        // year already being paid, not from the attachment.
        paid.put("payment_maintenance_record_json", "{\"payment_attachment_id\":\"" + new UploadImageBiz().uploadImage("aGk=").toBlocking().first() + "\"}");
        assertEquals("上传失败", error(new OperatePaymentBiz().operate(paid)));
        // Inserting a unit with only a short name and a chief phone isn't accepted.
        assertFalse("true".equals(new InsertUserBaseInfoBiz().insert("{\"ShortName\":\"书店\",\"ChiefTel\":\"13600000006\"}").toBlocking().first()));
    }

    @Test
    public void recordAUnitsMaintenanceOnItsScreen() throws Exception {
        camera();
        // A 运维单位 account searches the units and records their payments.
        login("13800000005", "运维单位", "C4", "");
        Activity a = Robolectric.buildActivity(SystemPaymentActivity.class).setup().get();
        android.support.v7.widget.SearchView search = a.findViewById(R.id.search);
        RecyclerView rv = a.findViewById(R.id.rv);
        search.setQuery("阳光", true);
        StandIn.await(() -> rv.getAdapter() != null);
        row(rv, 0).findViewById(R.id.cl).performClick();
        assertEquals("2026年运维费用", text(a.getWindow().getDecorView(), R.id.tv_year));
        // While the year is unpaid the end line is hidden and the submit button is shown.
        assertEquals(View.GONE, a.findViewById(R.id.tv_payment_end).getVisibility());
        a.findViewById(R.id.btn_update).performClick();
        // Submitting without a screenshot is refused locally.
        assertEquals("请上传付款记录截图", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.cl_camera2).performClick();
        // The camera intent is answered with RESULT_OK and the picture comes from Media. The
        // upload dialog must close before submitting.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        Dialog uploading = ShadowDialog.getLatestDialog();
        StandIn.await(() -> !uploading.isShowing());
        a.findViewById(R.id.btn_update).performClick();
        waitToast("缴费信息已上传");

        // The server now counts the year as paid: only the paid line shows.
        search.setQuery("阳光", true);
        // The second search waits on visibility because the adapter is already set from the first
        // one.
        StandIn.await(() -> rv.getVisibility() == View.VISIBLE);
        row(rv, 0).findViewById(R.id.cl).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_payment_end).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_update).getVisibility());
    }

    /** The view of the shown fragment of that class, or null. */
    private static View shown(AppCompatActivity a, Class<?> c) {
        // Only an added fragment with a view counts, so one popped off the back stack isn't
        // returned.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (c.isInstance(f) && f.isAdded() && f.getView() != null) return f.getView();
        return null;
    }

    private static void tap(AbsListView lv, int position) {
        // A real row view from the adapter is passed, so the click listener receives that row's
        // view. Posted work then runs.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void browseUnits() throws Exception {
        login("13800000004", "支队", "C3", "");
        AppCompatActivity a = Robolectric.buildActivity(UnitInfoActivity.class).setup().get();
        // A 支队 sees its area's streets first. Each tap brings up the next level's fragment.
        StandIn.await(() -> shown(a, StreetListFragment.class) != null);
        ListView streets = shown(a, StreetListFragment.class).findViewById(R.id.lv);
        assertEquals(2, streets.getAdapter().getCount());
        tap(streets, 0);
        StandIn.await(() -> shown(a, UnitListFragment.class) != null);
        ListView units = shown(a, UnitListFragment.class).findViewById(R.id.lv);
        assertEquals(1, units.getAdapter().getCount());
        tap(units, 0);
        StandIn.await(() -> shown(a, UnitInfoFragment.class) != null && "阳光超市".equals(text(shown(a, UnitInfoFragment.class), R.id.tv_name)));
        View info = shown(a, UnitInfoFragment.class);
        assertEquals("13800000002", text(info, R.id.tv_chief_tel));
        tap((GridView) info.findViewById(R.id.gv), 0);
        // The first photo opens with the unit's image path in the image extra.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("image").endsWith("/upload/unit/1001/front.jpg"));
        tap((ListView) info.findViewById(R.id.lv), 0);
        Intent monitor = shadowOf(a).getNextStartedActivity();
        assertEquals(MonitorInfoActivity.class.getName(), monitor.getComponent().getClassName());
        assertEquals("M1", ((MonitorInfo) monitor.getSerializableExtra("info")).getMonitorid());

        // Back to the street's units, back to the streets, then a keyword search.
        info.findViewById(R.id.tv_back).performClick();
        // Each back click returns one level, and the wait also checks that the deeper fragment is
        // gone.
        StandIn.await(() -> shown(a, UnitListFragment.class) != null && shown(a, UnitInfoFragment.class) == null);
        shown(a, UnitListFragment.class).findViewById(R.id.tv_back).performClick();
        StandIn.await(() -> shown(a, StreetListFragment.class) != null && shown(a, UnitListFragment.class) == null);
        ((android.support.v7.widget.SearchView) shown(a, StreetListFragment.class).findViewById(R.id.search)).setQuery("和平", false);
        // A keyword typed without submitting still brings up the matching units.
        StandIn.await(() -> shown(a, UnitListFragment.class) != null);
        // Unit rows on this list are maps keyed by field name.
        assertEquals("和平饭店", ((Map<?, ?>) ((ListView) shown(a, UnitListFragment.class).findViewById(R.id.lv)).getAdapter().getItem(0)).get("shortname"));
    }
}
