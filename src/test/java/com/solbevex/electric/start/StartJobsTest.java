package com.solbevex.electric.start;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.SearchView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.db.CFS_loginDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.activity.LoadingActivity;
import com.solbevex.electric.login.activity.LoginActivity;
import com.solbevex.electric.main.MainActivity;
import com.solbevex.electric.main.geographic.GeographicFragment;
import com.solbevex.electric.main.home.fragment.HomeFragment;
import com.solbevex.electric.main.setting.activity.ConnectUnitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.smssdk.gui.RegisterPage;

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
    private static final String SEED = "src/test/resources/start-seed.txt";
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandIn.start(SEED);
        app = RuntimeEnvironment.getApplication();
    }

    static Activity open(Intent i) throws Exception {
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    /** The next screen the activity starts, once its background work has started it. */
    static Intent next(Activity a) throws Exception {
        Intent[] n = {null};
        StandIn.await(() -> (n[0] = shadowOf(a).getNextStartedActivity()) != null && n[0].getComponent() != null);
        return n[0];
    }

    static Activity launcher() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Activity a = open(c.getPackageManager().getLaunchIntentForPackage(c.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    /** Types the account and password into the login screen and taps 登录. */
    static void type(Activity login, String account, String pwd) {
        ((EditText) login.findViewById(R.id.edt_username)).setText(account);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
    }

    private String refused(String account, String pwd) throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        ShadowToast.reset();
        type(login, account, pwd);
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals("正在登录.."));
        assertNull(shadowOf(login).getNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }

    private MainActivity loggedIn(String account, String pwd) throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        type(login, account, pwd);
        Intent main = next(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1", main.getStringExtra("cfs"));
        MainActivity m = (MainActivity) open(main);
        return m;
    }

    /** Taps the positive button of the dialog shown last. */
    static void yes() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof android.support.v7.app.AlertDialog) ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void opens(Activity a, Class<?> screen) throws Exception {
        assertEquals(screen.getName(), next(a).getComponent().getClassName());
    }

    static String toast() throws Exception {
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        String t = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return t;
    }

    /** A view of the tab bar (fragments may hold views of the same id). */
    static TextView tab(Activity main, int id) {
        return main.findViewById(R.id.ll_menu).findViewById(id);
    }

    @Test
    public void startWithoutSavedAccountShowsLogin() throws Exception {
        Activity loading = launcher();
        assertTrue(loading instanceof LoadingActivity);
        assertEquals(LoginActivity.class.getName(), next(loading).getComponent().getClassName());
    }

    @Test
    public void logInRefusals() throws Exception {
        assertEquals("请输入用户名", refused("", "p1"));
        assertEquals("请输入密码", refused("u1", ""));
        assertEquals("用户名密码错误!", refused("u1", "bad"));
        assertEquals("账户已过期!", refused("u3", "p3"));
        Path up = Files.createTempFile("seed", ".txt");
        Files.write(up, new String(Files.readAllBytes(Paths.get(SEED)), "UTF-8").replace("upgrading | false", "upgrading | true").getBytes("UTF-8"));
        StandIn.start(up.toString());
        assertEquals("系统正在升级!", refused("u1", "p1"));
    }

    @Test
    public void logInOpensTheTabsOfTheCompanyTypeAndSavesTheAccount() throws Exception {
        MainActivity main = loggedIn("u1", "p1");
        assertEquals("u1", ShareData.getShareStringData("XMPP_USERNAME"));
        assertNotNull(new CFS_loginDBManager(app).queryByuserAccount("u1", "p1"));
        assertEquals("告警", tab(main, R.id.tv_alarm).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_fx).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_main) != null);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GeographicFragment));

        MainActivity venue = loggedIn("u2", "p2");
        assertEquals("信息", tab(venue, R.id.tv_alarm).getText().toString());
        assertEquals(View.GONE, venue.findViewById(R.id.rl_fx).getVisibility());
        assertTrue(venue.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
    }

    @Test
    public void startWithSavedAccount() throws Exception {
        loggedIn("u1", "p1");
        assertEquals(MainActivity.class.getName(), next(launcher()).getComponent().getClassName());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(MainActivity.class.getName(), next(launcher()).getComponent().getClassName());
        ShareData.setShareStringData("XMPP_USERNAME", "nobody");
        assertEquals(LoginActivity.class.getName(), next(launcher()).getComponent().getClassName());
    }

    @Test
    public void pickOrDeleteASavedAccount() throws Exception {
        loggedIn("u1", "p1");
        Activity login = open(new Intent(app, LoginActivity.class));
        login.findViewById(R.id.iv_userAccount_list).performClick();
        ListView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_useraccount);
        list.performItemClick(null, 0, 0);
        assertEquals("u1", ((EditText) login.findViewById(R.id.edt_username)).getText().toString());
        assertEquals("p1", ((EditText) login.findViewById(R.id.edt_pwd)).getText().toString());
        list.getAdapter().getView(0, null, list).findViewById(R.id.login_deleteButton).performClick();
        yes();
        assertEquals(0, list.getAdapter().getCount());
        assertNull(new CFS_loginDBManager(app).queryByuserAccount("u1", "p1"));
    }

    @Test
    public void registerBySms() throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        login.findViewById(R.id.tv_reg).performClick();
        RegisterPage.submitVerifiedPhone("13800000001");
        assertEquals("该手机号已注册", toast());
        login.findViewById(R.id.tv_reg).performClick();
        RegisterPage.submitVerifiedPhone("13900000009");
        Intent reg = next(login);
        assertEquals("13900000009", reg.getStringExtra("userAccount"));

        Activity form = open(reg);
        EditText[] f = {form.findViewById(R.id.edt_pwd), form.findViewById(R.id.edt_pwd_confirm), form.findViewById(R.id.edt_username)};
        f[0].setText("x1");
        f[1].setText("x2");
        f[2].setText("周老板");
        form.findViewById(R.id.btn_reg).performClick();
        assertEquals("两次密码输入不一致", f[0].getError().toString());
        f[1].setText("x1");
        form.findViewById(R.id.btn_reg).performClick();
        StandIn.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        shadowOf(login).receiveResult(reg, Activity.RESULT_OK, null);
        assertEquals("13900000009", ((EditText) login.findViewById(R.id.edt_username)).getText().toString());
        opens(login, MainActivity.class);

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
        Cfs119Class.getInstance().setUi_userCode("4");
        Cfs119Class.getInstance().setUi_userAccount("u4");
        Activity a = open(new Intent(app, ConnectUnitActivity.class));
        a.findViewById(R.id.btn_connect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SearchView) a.findViewById(R.id.search_company)).setQuery("小吃", false);
        ListView list = a.findViewById(R.id.lv_company);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        yes();
        StandIn.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        loggedIn("u4", "p4");
        assertEquals("C3", Cfs119Class.getInstance().getCi_companyCode());
    }
}
