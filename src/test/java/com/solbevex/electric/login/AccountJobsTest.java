/*
 * Drives the login-related presenters through anonymous view implementations whose callbacks
 * append to results. StandIn.await then runs the main looper until a callback has arrived, and the
 * test compares the list. setUp calls StandIn.start, which starts or reloads the stub server from
 * the seed file and points the app's addresses at it. Tests that change global addresses
 * (BASE_URL_ELECTRIC, electric.master, LoginIP.IP) rely on the next setUp to set them again.
 */
package com.solbevex.electric.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solbevex.electric.StandIn;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.db.CFS_loginDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.login.entity.updateSoftwareClass;
import com.solbevex.electric.login.presenter.GetCompanyInfoPresenter;
import com.solbevex.electric.login.presenter.GetUserInfoPresenter;
import com.solbevex.electric.login.presenter.LoginPresenter;
import com.solbevex.electric.login.presenter.RegisterPresenter;
import com.solbevex.electric.login.presenter.UpdateSoftwarePresenter;
import com.solbevex.electric.login.view.IGetCompanyInfoView;
import com.solbevex.electric.login.view.IGetUserInfoView;
import com.solbevex.electric.login.view.ILoginView;
import com.solbevex.electric.login.view.IRegisterView;
import com.solbevex.electric.login.view.IUpdateSoftwareView;
import com.solbevex.electric.main.setting.presenter.UpdateCompanyCodePresenter;
import com.solbevex.electric.main.setting.view.IUpdateCompanyCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account jobs through the app's presenters, as its screens call them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Every view callback, success or error, appends here. The helpers wait by comparing the size
     * before and after a call.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Opened on the Robolectric application and handed to LoginPresenter through getDB, so the
     * test can query what the login saved.
     */
    private CFS_loginDBManager db;

    @Before
    public void setUp() throws Exception {
        StandIn.start("stubs/server/seed.txt");
        db = new CFS_loginDBManager(RuntimeEnvironment.getApplication());
    }

    private void login(String account, String pwd) throws Exception {
        // Takes the size first, so the await ends only when this call's own callback arrives, even
        // after earlier calls in the same test.
        int before = results.size();
        new LoginPresenter(new ILoginView() {
            public String getUsername() { return account; }
            public String getPassword() { return pwd; }
            public NetworkInfo getNetWorkInfo() {
                return ((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            }
            public CFS_loginDBManager getDB() { return db; }
            public void setError(String error) { results.add(error); }
            // Both carrier address getters return the same property, so whichever one the
            // presenter uses reaches the stub server. logInRefusals breaks both at once by
            // changing that property.
            public String getLianTongIp() { return System.getProperty("electric.master"); }
            public String getDianXinIp() { return System.getProperty("electric.master"); }
            public void showProgress() { }
            public void hideProgress() { }
            // Success records only "login". The user data is checked afterwards through
            // Cfs119Class.getInstance.
            public void login(Cfs119Class cc) { results.add("login"); }
        }).userLogin();
        // The callback arrives asynchronously. await keeps running the main looper so it can be
        // delivered, and fails after 10 s.
        StandIn.await(() -> results.size() > before);
    }

    @Test
    public void logInFillsTheUserAndSavesIt() throws Exception {
        // Starts from an address with nothing listening, so the later assertion shows that the
        // login itself set BASE_URL_ELECTRIC to the account's server.
        Constants.BASE_URL_ELECTRIC = "http://127.0.0.1:1/Interface/";
        login("13800000001", "123456");
        assertEquals("[login]", results.toString());
        Cfs119Class app = Cfs119Class.getInstance();
        assertEquals("大队", app.getCi_companyTypeLevel());
        assertEquals("消防大队", app.getCi_companyTypeName());
        // The module codes form one joined string, so contains checks a single entry regardless of
        // order or other entries.
        assertTrue(app.getUi_moduleCode().contains("消防设施:消防设施;"));
        assertEquals(System.getProperty("electric.ip"), app.getComm_ip());
        // the web methods go to the account's server too
        assertEquals("http://" + System.getProperty("electric.ip") + "/Interface/", Constants.BASE_URL_ELECTRIC);
        // The saved record is found with the same account and password, which also shows the
        // password was stored.
        assertEquals("C001", db.queryByuserAccount("13800000001", "123456").getCi_companyCode());
    }

    @Test
    public void logInRefusals() throws Exception {
        // Each login waits for its own callback, so the two refusal messages appear in call order.
        login("13800000001", "wrong");
        login("13800000003", "123456");
        assertEquals("[用户名密码错误!, 账户已过期!]", results.toString());
        // An account refused as expired must not be saved locally.
        assertNull(db.queryByuserAccount("13800000003", "123456"));
        // Both the property behind the carrier getters and LoginIP.IP are moved to port 1. The
        // login request then fails, and the generic failure text is expected.
        System.setProperty("electric.master", "127.0.0.1:1");
        com.solbevex.electric.base.LoginIP.IP = "127.0.0.1:1";
        results.clear();
        login("13800000001", "123456");
        assertEquals("[登录失败!]", results.toString());
    }

    private void register(String account) throws Exception {
        int before = results.size();
        new RegisterPresenter(new IRegisterView() {
            public String getData() {
                // Hand-built JSON that uses the account as both login and mobile, with empty
                // strings for the optional fields.
                return "{\"userAccount\":\"" + account + "\",\"userPwd\":\"654321\",\"userName\":\"新用户\",\"userZipCode\":\"\","
                        + "\"userAddress\":\"\",\"userMobile\":\"" + account + "\",\"userEmail\":\"\",\"companyCode\":\"\"}";
            }
            public void setError(String error) { results.add(error); }
            public void showProgress() { }
            public void hideProgress() { }
            // Success records account/password from the returned map, so the expected value shows
            // that the map carries back the registered password.
            public void returnMap(Map<String, Object> map) { results.add(map.get("userAccount") + "/" + map.get("userPwd")); }
        }).register();
        StandIn.await(() -> results.size() > before);
    }

    @Test
    public void registerANewAccountOnly() throws Exception {
        register("13900000009");
        assertEquals("[13900000009/654321]", results.toString());
        results.clear();
        // Registering an account that already exists is expected to fail with the generic retry
        // message.
        register("13800000001");
        assertEquals("[注册失败,请稍后重试]", results.toString());
    }

    @Test
    public void findACompanyAndLinkTheAccount() throws Exception {
        new GetCompanyInfoPresenter(new IGetCompanyInfoView() {
            // Records the count and the first companyCode. An empty list would throw here, inside
            // the callback.
            public void showData(List<Map<String, Object>> list) { results.add(list.size() + ":" + list.get(0).get("companyCode")); }
            public String getCompanyName() { return "超市"; }
            public void setError(String msg) { results.add(msg); }
        }).showData();
        // results is still empty here, so waiting for a size above 0 waits for the first callback.
        StandIn.await(() -> results.size() > 0);
        assertEquals("[1:C002]", results.toString());
        new UpdateCompanyCodePresenter(new IUpdateCompanyCodeView() {
            public void showProgeress() { }
            public void hideProgress() { }
            public void setError(String msg) { results.add(msg); }
            public void updateSuccess(String result) { results.add(result); }
            // Links the second account to the company code found by the search above.
            public Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("companyCode", "C002");
                map.put("userAccount", "13800000002");
                return map;
            }
        }).update();
        // Waits for the second entry; the update callback is expected to pass the string "true".
        StandIn.await(() -> results.size() == 2);
        assertEquals("true", results.get(1));
    }

    @Test
    public void checkForANewerVersion() throws Exception {
        List<updateSoftwareClass> shown = new ArrayList<>();
        new UpdateSoftwarePresenter(new IUpdateSoftwareView() {
            List<updateSoftwareClass> list;
            public List<updateSoftwareClass> getUpdateList() { return list; }
            public void setUpdateList(List<updateSoftwareClass> updateList) { list = updateList; }
            public void setError(String error) { results.add(error); }
            // Returns a fixed -1. With this value and the seeded version list, the presenter is
            // expected to take the dialog path, not startActivity.
            public int getResult(List<updateSoftwareClass> l) { return -1; }
            public void showUpdateDialog(List<updateSoftwareClass> l) { shown.addAll(l); results.add("dialog"); }
            public void startActivity(List<updateSoftwareClass> l) { results.add("start"); }
            public void showProgress() { }
            public void hideProgress() { }
        }).update();
        StandIn.await(() -> results.size() > 0);
        assertEquals("[dialog]", results.toString());
        // Checks only that the first shown record has a non-empty version, not which version it
        // is.
        assertTrue(shown.get(0).getSoftwareVersion().length() > 0);
    }

    private void lookUp(String phone) throws Exception {
        int before = results.size();
        new GetUserInfoPresenter(new IGetUserInfoView() {
            // String.valueOf turns a missing userPwd into "null", which is how the unknown number
            // shows up in the expected list.
            public void showResult(Map<String, Object> map) { results.add(String.valueOf(map.get("userPwd"))); }
            public String getUserAccount() { return phone; }
            public void showError(String msg) { results.add(msg); }
            public void showUserInfoProgress() { }
            public void hideUserInfoProgress() { }
        }).showData();
        StandIn.await(() -> results.size() > before);
    }

    @Test
    public void lookUpAnAccountByPhone() throws Exception {
        lookUp("13800000002");
        lookUp("13700000000");
        // The unknown number still reaches showResult rather than showError, as the "null" entry
        // shows.
        assertEquals("[123456, null]", results.toString());
    }
}
