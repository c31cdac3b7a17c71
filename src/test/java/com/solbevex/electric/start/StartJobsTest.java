/*
 * Runs the app's start, login, registration, company-linking, main-screen, settings, about and
 * push flows under Robolectric, with StandIn started from a seed file before each test. Helpers
 * open screens from their intents, wait through StandIn.await for background work to start the
 * next screen or show a toast, and tap dialogs, tabs and list rows. Assertions then check screen
 * classes, intent extras, shared preferences and database rows. The logged-in user lives in the
 * static Cfs119Class instance, which tearDown clears. Main-screen tests first log in through
 * loggedIn, and yes() is only called once a dialog is up.
 */
package com.solbevex.electric.start;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.SearchView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.db.CFS_loginDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.activity.LoadingActivity;
import com.solbevex.electric.login.activity.LoginActivity;
import com.solbevex.electric.main.MainActivity;
import com.solbevex.electric.main.geographic.GeographicFragment;
import com.solbevex.electric.main.home.entity.FreshEvent;
import com.solbevex.electric.main.home.fragment.HomeFragment;
import org.greenrobot.eventbus.EventBus;
import com.solbevex.electric.main.setting.activity.ConnectUnitActivity;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import com.solbevex.electric.base.app_update.SimpleUpdateFragment;
import com.solbevex.electric.db.ExceptionDBManager;
import com.solbevex.electric.home.main.HomeMainActivity;
import com.solbevex.electric.main.Analysis.AnalysisFragment;
import com.solbevex.electric.main.ConnectNode.activity.AddMonitorActivity;
import com.solbevex.electric.main.UnStandardModeActivity;
import com.solbevex.electric.main.alarm.AlarmFragment;
import com.solbevex.electric.main.alarm.activity.MonitorInfoActivity;
import com.solbevex.electric.main.alarm.activity.NewAlarmInfoActivity;
import com.solbevex.electric.main.patrol.PatrolActivity;
import com.solbevex.electric.main.setting.MineFragment;
import com.solbevex.electric.main.setting.SettingFragment;
import com.solbevex.electric.main.setting.activity.ContactsActivity;
import com.solbevex.electric.main.setting.activity.NewPwdActivity;
import com.solbevex.electric.main.setting.activity.OperateUnitInfoActivity;
import com.solbevex.electric.main.setting.activity.PushConfigActivity;
import com.solbevex.electric.main.setting.activity.SystemConfigActivity;
import com.solbevex.electric.main.setting.activity.UnitInfoActivity;
import com.solbevex.electric.main.setting.activity.UserInfoActivity;
import com.solbevex.electric.main.setting.activity.WebViewActivity;
import com.solbevex.electric.main.statistics.StatisticsActivity;
import com.solbevex.electric.main.statistics.StatisticsModeFragment;
import com.mob.mcl.MCLSDK;
import com.umeng.message.PushAgent;
import com.umeng.message.example.MipushTestActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.smssdk.gui.RegisterPage;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the start, login and main screens, opened from the launcher or their own intents, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The path is relative to the working directory; logInRefusals also reads this file to build a
     * copy with one setting changed.
     */
    private static final String SEED = "src/test/resources/start-seed.txt";
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Called again before every test with SEED, including after logInRefusals has started
        // StandIn with its altered copy.
        StandIn.start(SEED);
        app = RuntimeEnvironment.getApplication();
    }

    /** Lets the screens' last replies come in here, and leaves no logged-in user to the next test. */
    @After
    public void tearDown() throws Exception {
        Thread.sleep(1000);
        // Runs every task that work finishing during the sleep posted to the main looper, so those
        // callbacks land before the user is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        // The field is static, which is why set is given a null target below.
        Field user = Cfs119Class.class.getDeclaredField("instance");
        user.setAccessible(true);
        user.set(null, null);
    }

    public static Activity open(Intent i) throws Exception {
        // The intent must name an explicit component: a null getComponent throws
        // NullPointerException, and a class that is not an Activity fails in asSubclass; setup
        // drives the screen through create, start, resume and visible before it is returned.
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    /** The next screen the activity starts, once its background work has started it. */
    public static Intent next(Activity a) throws Exception {
        // One-element array so the lambda can keep the intent it polled.
        Intent[] n = {null};
        // getNextStartedActivity removes each intent it returns, so an intent without a component
        // seen while polling is dropped and the wait goes on to the next one.
        StandIn.await(() -> (n[0] = shadowOf(a).getNextStartedActivity()) != null && n[0].getComponent() != null);
        return n[0];
    }

    static Activity launcher() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent, so the screen opened is whatever the manifest marks as
        // launcher.
        Activity a = open(c.getPackageManager().getLaunchIntentForPackage(c.getPackageName()));
        // Advances the main looper by two seconds so delayed posts from the opening screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    /** Types the account and password into the login screen and taps 登录. */
    public static void type(Activity login, String account, String pwd) {
        ((EditText) login.findViewById(R.id.edt_username)).setText(account);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(pwd);
        // The click runs at once, but the login reply arrives later; callers wait for its toast or
        // next screen.
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Returns the toast of a rejected login and checks that no screen was started.
     */
    private String refused(String account, String pwd) throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        // Clears earlier toasts so the wait below sees only toasts from this attempt.
        ShadowToast.reset();
        type(login, account, pwd);
        // While the request runs the screen shows "正在登录..", so the wait goes past that toast to
        // the refusal text.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals("正在登录.."));
        assertNull(shadowOf(login).getNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }

    private MainActivity loggedIn(String account, String pwd) throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        type(login, account, pwd);
        Intent main = next(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A successful login passes "cfs" as "1" to the main screen.
        assertEquals("1", main.getStringExtra("cfs"));
        MainActivity m = (MainActivity) open(main);
        return m;
    }

    /** Taps the positive button of the dialog shown last. */
    static void yes() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Screens use either the support or the framework AlertDialog; any other dialog type fails
        // the cast, and no dialog at all gives a NullPointerException.
        if (d instanceof android.support.v7.app.AlertDialog) ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the button's listener posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void opens(Activity a, Class<?> screen) throws Exception {
        // Waits, like next, for a started intent with a component before comparing class names.
        assertEquals(screen.getName(), next(a).getComponent().getClassName());
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Applies fragment transactions still queued on the main looper, so tab switches are
        // visible before searching.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first fragment of the type, or null when none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The text shown in a list, once laid out. */
    static String shown(ViewGroup v) {
        // A measure spec of 0 is UNSPECIFIED with size 0; layout then gives a 480 by 1600 box, so
        // a RecyclerView builds only the rows that fit in it.
        v.measure(0, 0);
        v.layout(0, 0, 480, 1600);
        StringBuilder b = new StringBuilder();
        texts(v, b);
        return b.toString();
    }

    /**
     * Returns the item view of an adapter position; a position not laid out in the 480 by 1600 box
     * has no view holder and gives a NullPointerException.
     */
    static View row(RecyclerView rv, int i) {
        shown(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Walks the tree depth first, adding each TextView's text (buttons and edit fields count too)
     * followed by '|'; two rows "告警" and "厨房" give "告警|厨房|".
     */
    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }

    static String toast() throws Exception {
        // Waits for any toast at all, not a particular text.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        String t = ShadowToast.getTextOfLatestToast();
        // Reset so the next call waits for a new toast rather than returning this one again.
        ShadowToast.reset();
        return t;
    }

    /** A view of the tab bar (fragments may hold views of the same id). */
    static <T extends View> T tab(Activity main, int id) {
        // The lookup is scoped to ll_menu.
        return main.findViewById(R.id.ll_menu).findViewById(id);
    }

    @Test
    public void startWithoutSavedAccountShowsLogin() throws Exception {
        // The seed has no account saved on the device, so the loading screen goes on to login.
        Activity loading = launcher();
        assertTrue(loading instanceof LoadingActivity);
        assertEquals(LoginActivity.class.getName(), next(loading).getComponent().getClassName());
    }

    @Test
    public void logInRefusals() throws Exception {
        // Checks run in this order: blank account, blank password, wrong password, expired account
        // u3, no network, then system upgrading.
        assertEquals("请输入用户名", refused("", "p1"));
        assertEquals("请输入密码", refused("u1", ""));
        assertEquals("用户名密码错误!", refused("u1", "bad"));
        assertEquals("账户已过期!", refused("u3", "p3"));
        // The active network is kept and put back, so the refusals after the offline one are made
        // online.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("无互联网连接", refused("u1", "p1"));
        shadowOf(cm).setActiveNetworkInfo(online);
        // A temporary copy of the seed with "upgrading | false" changed to true; if the seed
        // lacked that exact text, replace would leave it as is and the last assertion would fail.
        Path up = Files.createTempFile("seed", ".txt");
        Files.write(up, new String(Files.readAllBytes(Paths.get(SEED)), "UTF-8").replace("upgrading | false", "upgrading | true").getBytes("UTF-8"));
        StandIn.start(up.toString());
        assertEquals("系统正在升级!", refused("u1", "p1"));
    }

    @Test
    public void logInOpensTheTabsOfTheCompanyTypeAndSavesTheAccount() throws Exception {
        MainActivity main = loggedIn("u1", "p1");
        // A login saves the account both in shared preferences under XMPP_USERNAME and as a row in
        // the login database.
        assertEquals("u1", ShareData.getShareStringData("XMPP_USERNAME"));
        assertNotNull(new CFS_loginDBManager(app).queryByuserAccount("u1", "p1"));
        // u1 gets a "告警" tab, rl_fx shown and the geographic fragment in the main screen.
        assertEquals("告警", ((TextView) tab(main, R.id.tv_alarm)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_fx).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_main) != null);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GeographicFragment));

        // u2 logs in within the same test and gets a different tab set: "信息", rl_fx gone and
        // HomeFragment.
        MainActivity venue = loggedIn("u2", "p2");
        assertEquals("信息", ((TextView) tab(venue, R.id.tv_alarm)).getText().toString());
        assertEquals(View.GONE, venue.findViewById(R.id.rl_fx).getVisibility());
        assertTrue(venue.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
    }

    @Test
    public void startWithSavedAccount() throws Exception {
        // The login saves u1, so the launcher can skip the login screen.
        loggedIn("u1", "p1");
        assertEquals(MainActivity.class.getName(), next(launcher()).getComponent().getClassName());
        // No network is set and left off: a saved account still reaches the main screen offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(MainActivity.class.getName(), next(launcher()).getComponent().getClassName());
        // A saved name with no matching login row sends the launcher back to login.
        ShareData.setShareStringData("XMPP_USERNAME", "nobody");
        assertEquals(LoginActivity.class.getName(), next(launcher()).getComponent().getClassName());
    }

    @Test
    public void pickOrDeleteASavedAccount() throws Exception {
        loggedIn("u1", "p1");
        Activity login = open(new Intent(app, LoginActivity.class));
        // The account list opens in a popup window, reached through the application's latest
        // popup.
        login.findViewById(R.id.iv_userAccount_list).performClick();
        ListView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_useraccount);
        // Picking a row fills both the account and the password fields.
        list.performItemClick(null, 0, 0);
        assertEquals("u1", ((EditText) login.findViewById(R.id.edt_username)).getText().toString());
        assertEquals("p1", ((EditText) login.findViewById(R.id.edt_pwd)).getText().toString());
        // getView builds a fresh row view for position 0, whose delete button is tapped and
        // confirmed through yes.
        list.getAdapter().getView(0, null, list).findViewById(R.id.login_deleteButton).performClick();
        yes();
        assertEquals(0, list.getAdapter().getCount());
        assertNull(new CFS_loginDBManager(app).queryByuserAccount("u1", "p1"));
    }

    @Test
    public void registerBySms() throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        // tv_reg starts registration; the verified phone is then handed in as if the SMS page had
        // returned it.
        login.findViewById(R.id.tv_reg).performClick();
        RegisterPage.submitVerifiedPhone("13800000001");
        // A phone already registered is refused with a toast.
        assertEquals("该手机号已注册", toast());
        // tv_tel logs in with a phone instead: the number's account u1 fills the username field
        // and the main screen opens.
        login.findViewById(R.id.tv_tel).performClick();
        RegisterPage.submitVerifiedPhone("13800000001");
        opens(login, MainActivity.class);
        assertEquals("u1", ((EditText) login.findViewById(R.id.edt_username)).getText().toString());
        login.findViewById(R.id.tv_reg).performClick();
        RegisterPage.submitVerifiedPhone("13900000009");
        // A new number opens the registration form with the phone as "userAccount".
        Intent reg = next(login);
        assertEquals("13900000009", reg.getStringExtra("userAccount"));

        Activity form = open(reg);
        EditText[] f = {form.findViewById(R.id.edt_pwd), form.findViewById(R.id.edt_pwd_confirm), form.findViewById(R.id.edt_username)};
        f[0].setText("x1");
        f[1].setText("x2");
        f[2].setText("周老板");
        form.findViewById(R.id.btn_reg).performClick();
        // Different passwords leave an error on the first password field and do not submit.
        assertEquals("两次密码输入不一致", f[0].getError().toString());
        f[1].setText("x1");
        form.findViewById(R.id.btn_reg).performClick();
        // With matching passwords the form submits, then finishes with RESULT_OK.
        StandIn.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Handing the form's result back to login fills the new account and opens the main screen.
        shadowOf(login).receiveResult(reg, Activity.RESULT_OK, null);
        assertEquals("13900000009", ((EditText) login.findViewById(R.id.edt_username)).getText().toString());
        opens(login, MainActivity.class);

        // A second registration of the same number is refused with a toast.
        Activity again = open(reg);
        ((EditText) again.findViewById(R.id.edt_pwd)).setText("x1");
        ((EditText) again.findViewById(R.id.edt_pwd_confirm)).setText("x1");
        ((EditText) again.findViewById(R.id.edt_username)).setText("周老板");
        ShadowToast.reset();
        again.findViewById(R.id.btn_reg).performClick();
        assertEquals("注册失败,请稍后重试", toast());
    }

    @Test
    public void linkTheAccountToACompany() throws Exception {
        // Setting code 4 and account u4 on the shared user lets the screen act for u4 without
        // logging in.
        Cfs119Class.getInstance().setUi_userCode("4");
        Cfs119Class.getInstance().setUi_userAccount("u4");
        Activity a = open(new Intent(app, ConnectUnitActivity.class));
        a.findViewById(R.id.btn_connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SearchView) a.findViewById(R.id.search_company)).setQuery("小吃", false);
        ListView list = a.findViewById(R.id.lv_company);
        // Waits until the search for "小吃" lists exactly one company.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        yes();
        // Picking it and confirming finishes the screen with RESULT_OK.
        StandIn.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        loggedIn("u4", "p4");
        // Logging in as u4 afterwards loads the linked company's code.
        assertEquals("C3", Cfs119Class.getInstance().getCi_companyCode());
    }

    @Test
    public void mainScreenTabsDeviceUpdatePushAndCrashRows() throws Exception {
        Map<String, String> crash = new HashMap<>();
        crash.put("userAccount", "u1");
        crash.put("userPwd", "p1");
        crash.put("exception", "java.lang.NullPointerException");
        // A stored crash row for u1; after login the table is waited on until it is empty.
        new ExceptionDBManager(app).add(crash);
        MainActivity main = loggedIn("u1", "p1");
        // Each tab tap shows its fragment and hides the one shown before.
        tab(main, R.id.rl_setting).performClick();
        assertTrue(fragment(main, MineFragment.class).isVisible());
        assertTrue(fragment(main, GeographicFragment.class).isHidden());
        tab(main, R.id.rl_tj).performClick();
        assertTrue(fragment(main, StatisticsModeFragment.class).isVisible());
        tab(main, R.id.rl_fx).performClick();
        assertTrue(fragment(main, AnalysisFragment.class).isVisible());
        tab(main, R.id.rl_alarm).performClick();
        assertTrue(fragment(main, AlarmFragment.class).isVisible());
        assertTrue(fragment(main, AnalysisFragment.class).isHidden());
        // iv_qr is looked up inside ll_top because fragments may hold views with the same id.
        main.findViewById(R.id.ll_top).findViewById(R.id.iv_qr).performClick();
        opens(main, AddMonitorActivity.class);
        // After login the main screen shows an update fragment tagged "tag" and sets
        // "umengBoolean".
        StandIn.await(() -> main.getFragmentManager().findFragmentByTag("tag") instanceof SimpleUpdateFragment);
        StandIn.await(() -> ShareData.getShareBooleanDefault("umengBoolean", false));
        StandIn.await(() -> new ExceptionDBManager(app).query().isEmpty());

        // u4 has no company before linking, so login opens OperateUnitInfoActivity and the QR tap
        // only shows a toast.
        MainActivity none = loggedIn("u4", "p4");
        opens(none, OperateUnitInfoActivity.class);
        none.findViewById(R.id.ll_top).findViewById(R.id.iv_qr).performClick();
        assertEquals("请先去个人设置中上传单位基本信息", toast());
    }

    @Test
    public void smallVenueHome() throws Exception {
        MainActivity venue = loggedIn("u2", "p2");
        RecyclerView rv = fragment(venue, HomeFragment.class).getView().findViewById(R.id.rv);
        // u2's home list has three rows, the first reading "告警" then "厨房".
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        assertTrue(shown(rv), shown(rv).startsWith("告警|厨房|"));
        // Tapping row 1 opens the device's detail screen on its alarm page.
        row(rv, 1).findViewById(R.id.cl).performClick();
        Intent detail = next(venue);
        assertEquals(MonitorInfoActivity.class.getName(), detail.getComponent().getClassName());
        ActivityController<MonitorInfoActivity> alarms = Robolectric.buildActivity(MonitorInfoActivity.class, detail).setup();
        ViewPager pages = alarms.get().findViewById(R.id.vp);
        assertEquals("报警信息", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
        // Posts a FreshEvent while the detail screen is alive, then destroys it.
        EventBus.getDefault().post(new FreshEvent(true));
        shadowOf(Looper.getMainLooper()).idle();
        alarms.destroy();
        // A long press offers a list; item 1 then confirming unbinds the device, after which the
        // list drops to two rows.
        row(rv, 2).findViewById(R.id.cl).performLongClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        yes();
        assertEquals("已解除绑定", toast());
        StandIn.await(() -> rv.getAdapter().getItemCount() == 2);

        // u4 has no venue and u5 no device, so each home list shows its own empty-state text.
        RecyclerView none = fragment(loggedIn("u4", "p4"), HomeFragment.class).getView().findViewById(R.id.rv);
        StandIn.await(() -> none.getAdapter() != null && shown(none).contains("还没有添加场所,请点击添加"));
        RecyclerView empty = fragment(loggedIn("u5", "p5"), HomeFragment.class).getView().findViewById(R.id.rv);
        StandIn.await(() -> empty.getAdapter() != null && shown(empty).contains("还没有添加设备,请点击添加"));
    }

    @Test
    public void mineMenuSettingAndDrawerRows() throws Exception {
        MainActivity main = loggedIn("u1", "p1");
        tab(main, R.id.rl_setting).performClick();
        View mine = fragment(main, MineFragment.class).getView();
        assertEquals("示范大队", ((TextView) mine.findViewById(R.id.tv_username)).getText().toString());
        // The new-version mark appears only after a reply, so it is waited for.
        StandIn.await(() -> mine.findViewById(R.id.iv_new_version).getVisibility() == View.VISIBLE);
        assertTrue(mine.findViewById(R.id.iv_new_version).isShown());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_payment).getVisibility());
        mine.findViewById(R.id.rl_sys).performClick();
        Intent sys = next(main);
        assertEquals(SystemConfigActivity.class.getName(), sys.getComponent().getClassName());
        // The settings row passes the newer version "2.0.0" on to SystemConfigActivity.
        assertEquals("2.0.0", sys.getStringExtra("new_version"));
        // rows and screens are parallel: the row at each index opens the screen at the same index.
        int[] rows = {R.id.rl_pwd, R.id.rl_main, R.id.rl_contacts, R.id.rl_patrol, R.id.rl_video, R.id.rl_update,
                R.id.rl_push_config, R.id.rl_handbook};
        Class<?>[] screens = {NewPwdActivity.class, UnitInfoActivity.class, ContactsActivity.class, PatrolActivity.class,
                WebViewActivity.class, OperateUnitInfoActivity.class, PushConfigActivity.class, WebViewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            opens(main, screens[i]);
        }
        // Quitting asks first; after yes the login screen opens and the main screen finishes.
        mine.findViewById(R.id.btn_quit).performClick();
        yes();
        opens(main, LoginActivity.class);
        assertTrue(main.isFinishing());

        Activity drawer = open(new Intent(app, HomeMainActivity.class));
        // The drawer of HomeMainActivity holds only the first six of these rows.
        for (int i = 0; i < 6; i++) {
            drawer.findViewById(rows[i]).performClick();
            opens(drawer, screens[i]);
        }
        // In the drawer the new-version mark sits inside the rl_sys row.
        assertEquals(drawer.findViewById(R.id.rl_sys), drawer.findViewById(R.id.iv_new_version).getParent());
        drawer.findViewById(R.id.rl_sys).performClick();
        opens(drawer, SystemConfigActivity.class);

        // SettingFragment is hosted in a bare FragmentActivity; the level is set before adding it
        // so the fragment reads "支队".
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingFragment setting = new SettingFragment();
        Cfs119Class.getInstance().setCi_companyTypeLevel("支队");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, setting).commitNow();
        setting.getView().findViewById(R.id.ll_setting).performClick();
        opens(host, UserInfoActivity.class);
        setting.getView().findViewById(R.id.ll_statistics).performClick();
        opens(host, StatisticsActivity.class);
        setting.getView().findViewById(R.id.ll_alarm).performClick();
        // The alarm entry opens a summary screen whose title ends with " 汇总统计".
        Activity summary = open(next(host));
        assertTrue(((TextView) summary.findViewById(R.id.tv_title)).getText().toString().endsWith(" 汇总统计"));
        setting.getView().findViewById(R.id.btn_quit).performClick();
        yes();
        opens(host, LoginActivity.class);
    }

    @Test
    public void about() throws Exception {
        loggedIn("u1", "p1");
        // Each test has its own storage; the app reads its folder once per process.
        ComApplicaUtil.ComFILE = Environment.getExternalStorageDirectory().getPath() + "/com.electric";
        // Cleaning is offered only when the folder holds something.
        Files.createDirectories(Paths.get(ComApplicaUtil.ComFILE));
        Files.write(Paths.get(ComApplicaUtil.ComFILE, "update.apk"), new byte[1]);
        // Opening with an older and a newer version shows the newer one and the new-version mark.
        Activity a = open(new Intent(app, SystemConfigActivity.class).putExtra("old_version", "1.0.0").putExtra("new_version", "2.0.0"));
        assertEquals("最新版本:2.0.0", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_new_version).getVisibility());
        assertTrue(((TextView) a.findViewById(R.id.tv_cache)).getText().toString().startsWith("缓存大小:"));
        // The QR code image is loaded in the background, so it is waited for.
        StandIn.await(() -> ((ImageView) a.findViewById(R.id.iv_code)).getDrawable() != null);
        a.findViewById(R.id.rl_sys).performClick();
        // The update fragment goes through the framework fragment manager, whose pending
        // transaction must run before the tag lookup can find it.
        a.getFragmentManager().executePendingTransactions();
        assertTrue(a.getFragmentManager().findFragmentByTag("tag") instanceof SimpleUpdateFragment);
        a.findViewById(R.id.rl_cache).performClick();
        yes();
        // Advances the looper one second so the cleaning's toast is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("清理已经完成", toast());
        a.findViewById(R.id.rl_share).performClick();
        // The share intent is a chooser; the text intent sits inside it as EXTRA_INTENT, with the
        // host taken from the electric.download system property.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                .contains("http://" + System.getProperty("electric.download") + "/"));
        a.findViewById(R.id.tv_download).performClick();
        yes();
        // After confirming the download, the install starts once "正在安装中..." is shown.
        StandIn.await(() -> "正在安装中...".equals(ShadowToast.getTextOfLatestToast()));
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved package's bytes, read as UTF-8, must equal the expected text.
        assertEquals("调试工具", new String(Files.readAllBytes(Paths.get(ComApplicaUtil.packet_SAVEPATH(), "cfs_update.apk")), "UTF-8"));
        ((Switch) a.findViewById(R.id.switch_push)).setChecked(false);
        // Turning the switch off shows a toast and stores false under "push".
        assertEquals("关闭推送", toast());
        assertFalse(ShareData.getShareBooleanDefault("push", true));
        ((Switch) a.findViewById(R.id.switch_push)).setChecked(true);
        assertEquals("打开推送", toast());
        // the parts are compared one by one: 2.10 is newer than 2.9.1
        Activity b = open(new Intent(app, SystemConfigActivity.class).putExtra("old_version", "2.9.1").putExtra("new_version", "2.10"));
        assertEquals(View.VISIBLE, b.findViewById(R.id.iv_new_version).getVisibility());
        // Quits from the first about screen, a, not b.
        a.findViewById(R.id.rl_quit).performClick();
        yes();
        opens(a, LoginActivity.class);
    }

    @Test
    public void unStandardModeUpdatesTheUnitOrQuits() throws Exception {
        Activity a = open(new Intent(app, UnStandardModeActivity.class));
        // rl_update opens the unit form; quitting asks first, then opens login.
        a.findViewById(R.id.rl_update).performClick();
        opens(a, OperateUnitInfoActivity.class);
        a.findViewById(R.id.btn_quit).performClick();
        yes();
        opens(a, LoginActivity.class);
    }

    @Test
    public void pushedAlarm() throws Exception {
        MainActivity venue = loggedIn("u2", "p2");
        RecyclerView rv = fragment(venue, HomeFragment.class).getView().findViewById(R.id.rv);
        StandIn.await(() -> rv.getAdapter() != null);
        Object shownList = rv.getAdapter();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Makes the running-task list report another app's screen on top when the push arrives.
        task.topActivity = new ComponentName("com.other.app", "Home");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // The push's "xtmc" is stored as "sn" and its title gives "tmp" as alarm type;
        // notification 1 then opens NewAlarmInfoActivity with that type.
        assertTrue(PushAgent.getInstance(app).deliver("{\"body\":{\"title\":\"火警提醒\",\"text\":\"厨房 烟雾报警\"},\"extra\":{\"xtmc\":\"D1\"}}"));
        assertEquals("D1", ShareData.getShareStringData("sn"));
        assertEquals("tmp", ShareData.getShareStringData("alarm_type"));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        Intent alarm = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NewAlarmInfoActivity.class.getName(), alarm.getComponent().getClassName());
        assertEquals("tmp", alarm.getStringExtra("type"));
        // Compared by identity: the home list gets a new adapter after the push.
        StandIn.await(() -> rv.getAdapter() != shownList);
        // A push titled "真实火警" with an empty extra replaces notification 1, now with type "true".
        assertTrue(PushAgent.getInstance(app).deliver("{\"body\":{\"title\":\"真实火警\"},\"extra\":{}}"));
        n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("true", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("type"));

        // Opening the push-click screen with a body sends the user to LoadingActivity and stores
        // "fault_tmp" as alarm type.
        Activity click = open(new Intent(app, MipushTestActivity.class).putExtra("body", "{\"body\":{\"title\":\"故障提醒\"},\"extra\":{\"xtmc\":\"D2\"}}"));
        opens(click, LoadingActivity.class);
        assertEquals("fault_tmp", ShareData.getShareStringData("alarm_type"));

        Bundle popup = new Bundle();
        popup.putInt("msgType", 2);
        popup.putInt("expire", 60);
        popup.putString("workId", "w1");
        popup.putString("content", "系统维护通知");
        // The first delivery of this bundle returns false and later shows an alert with its
        // content; delivering the same bundle again returns true.
        assertFalse(MCLSDK.deliver(popup));
        StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "系统维护通知".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertTrue(MCLSDK.deliver(popup));
    }
}
