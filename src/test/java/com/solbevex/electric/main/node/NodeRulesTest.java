package com.solbevex.electric.main.node;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.ConnectNode.activity.AddMonitorActivity;
import com.solbevex.electric.main.ConnectNode.activity.ConnectNodeActivity;
import com.solbevex.electric.main.ConnectNode.entity.SmokeAlarm;
import com.solbevex.electric.main.geographic.entity.UserBaseInfo;
import com.solbevex.electric.main.node.activity.NodeAlarmActivity;
import com.solbevex.electric.main.node.activity.NodeInfoActivity;
import com.solbevex.electric.main.node.activity.NodeListActivity;
import com.solbevex.electric.main.node.activity.SmokeDetectorListActivity;
import com.solbevex.electric.main.node.entity.MonitorInfo;
import com.solbevex.electric.main.node.entity.Node;
import com.solbevex.electric.main.node.presenter.DeleteMonitorPresenter;
import com.solbevex.electric.main.node.view.IDeleteMonitorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The reply rules the device jobs rest on: an unreachable server (""), "empty" replies and refused writes. */
@RunWith(RobolectricTestRunner.class)
public class NodeRulesTest {

    @Before
    public void setUp() throws Exception {
        // Starts the seeded server; its handle is not kept, so this class never stops it.
        StandIn.start("src/test/resources/node/seed.txt");
        Cfs119Class app = Cfs119Class.getInstance();
        app.setUi_userAccount("u1");
        app.setUi_userPwd("p1");
        app.setComm_ip(LoginIP.IP);
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyOrgCode("130301");
        app.setLocation("示例区");
    }

    private static Node node(String monitorid, String value) {
        Node n = new Node();
        n.setMonitorid(monitorid);
        n.setNode_id("00000001");
        n.setCurrentValue(value);
        n.setUnit("mA");
        return n;
    }

    /**
     * Extras for NodeAlarmActivity: type fire, node 001, the given monitor, and a date range from
     * 2000 to 2100 that covers any seeded alarm.
     */
    private static Intent alarms(String monitorid) {
        return new Intent().putExtra("type", "fire").putExtra("node_id", "001").putExtra("monitorid", monitorid)
                .putExtra("startDate", "2000-01-01 00:00:00").putExtra("endDate", "2100-01-01 23:59:59");
    }

    /**
     * Only the id is set; the other UserBaseInfo fields stay unset.
     */
    private static UserBaseInfo unit(String id) {
        UserBaseInfo u = new UserBaseInfo();
        u.setUserautoid(id);
        return u;
    }

    @Test
    public void anUnreachableServerIsReportedNotParsed() throws Exception {
        // This address stays in place for the NodeAlarmActivity and presenter checks further down.
        LoginIP.IP = "127.0.0.1:1";
        Robolectric.buildActivity(NodeListActivity.class, new Intent().putExtra("info", unit("101"))).setup();
        NodeJobsTest.toast("无法取得数据,请重试");
        // Reset so the next wait cannot pass on the identical toast left by the previous screen.
        ShadowToast.reset();
        Robolectric.buildActivity(NodeInfoActivity.class, new Intent().putExtra("node", node("M2", "30"))).setup();
        NodeJobsTest.toast("无法取得数据,请重试");
        // a history reply that does not parse is reported the same way
        StubServer broken = StubServer.start(0, Paths.get("src/test/resources/node/seed.txt"));
        broken.add("getCFS_mnl_qx", (p, t) -> "<val>1</val>");
        LoginIP.IP = "127.0.0.1:" + broken.port();
        ShadowToast.reset();
        Robolectric.buildActivity(NodeInfoActivity.class, new Intent().putExtra("node", node("M2", "30"))).setup();
        NodeJobsTest.toast("无法取得数据,请重试");
        broken.stop();
        LoginIP.IP = "127.0.0.1:1";
        // The alarm screen words a failed connection its own way and shows rl_no_data.
        Activity a = Robolectric.buildActivity(NodeAlarmActivity.class, alarms("S1")).setup().get();
        NodeJobsTest.toast("无法连接到服务器..请重试");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_no_data).getVisibility());
        List<String> errors = new ArrayList<>();
        // An anonymous view records each callback. The first call to arrive must be
        // setDeleteError, not showResult.
        new DeleteMonitorPresenter(new IDeleteMonitorView() {
            public String getID() { return "M2"; }
            public void showResult(String s) { errors.add("result " + s); }
            public void setDeleteError(String s) { errors.add("error"); }
        }).delete();
        StandIn.await(() -> !errors.isEmpty());
        assertEquals("[error]", errors.toString());
    }

    @Test
    public void emptyRepliesGiveEmptyScreens() throws Exception {
        // For monitor M9 each screen gets empty data. The detector list binds zero items, the
        // history hides the chart behind tv_no_data, and the alarm list shows neither its no-data
        // panel nor a toast.
        Activity list = Robolectric.buildActivity(SmokeDetectorListActivity.class, new Intent().putExtra("monitorid", "M9")).setup().get();
        ListView smoke = list.findViewById(R.id.lv_smoke);
        StandIn.await(() -> smoke.getAdapter() != null);
        assertEquals(0, smoke.getAdapter().getCount());
        Activity his = Robolectric.buildActivity(NodeInfoActivity.class, new Intent().putExtra("node", node("M9", "1"))).setup().get();
        StandIn.await(() -> his.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, his.findViewById(R.id.line_chart).getVisibility());
        Activity a = Robolectric.buildActivity(NodeAlarmActivity.class, alarms("M9")).setup().get();
        ListView rlv = a.findViewById(R.id.rlv_alarm);
        StandIn.await(() -> rlv.getAdapter() != null);
        assertEquals(View.GONE, a.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedWritesSayWhy() throws Exception {
        // Passing a monitor extra opens the add screen on an existing device. Saving for unit 102
        // reports a link to another unit, and for unit 999 the upload fails.
        MonitorInfo m = new com.google.gson.Gson().fromJson("{monitorid:'005007000123',monitorname:'厨房',monitortype:'27'}", MonitorInfo.class);
        Activity edit = Robolectric.buildActivity(AddMonitorActivity.class, new Intent().putExtra("monitor", m)
                .putExtra("shortname", "某超市").putExtra("userautoid", "102")).setup().get();
        edit.findViewById(R.id.btn_add).performClick();
        NodeJobsTest.toast("设备已关联其他单位,解绑后方可添加");
        edit = Robolectric.buildActivity(AddMonitorActivity.class, new Intent().putExtra("monitor", m)
                .putExtra("shortname", "无").putExtra("userautoid", "999")).setup().get();
        edit.findViewById(R.id.btn_add).performClick();
        NodeJobsTest.toast("设备信息上传失败,请重试");

        // Unit 999's date change is refused, so the activity's result stays RESULT_CANCELED.
        Activity units = Robolectric.buildActivity(NodeListActivity.class, new Intent().putExtra("info", unit("999"))).setup().get();
        units.findViewById(R.id.tv_statedate).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        NodeJobsTest.toast("数据上传失败,请重试");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(units).getResultCode());

        // A wrong password makes the final bind upload fail. It is restored at the end, and setUp
        // sets it again before each test.
        Cfs119Class.getInstance().setUi_userPwd("wrong");
        Activity bind = Robolectric.buildActivity(ConnectNodeActivity.class, new Intent().putExtra("node_id", "cfs104000001")).setup().get();
        ListView lv = bind.findViewById(R.id.lv_mnl);
        // a bound outside the pressure range (0-1.6) is refused, and fits once the point is a level (0-3)
        View row = lv.getAdapter().getView(0, null, lv);
        row.findViewById(R.id.tv_upper_bound).performClick();
        View w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) w.findViewById(R.id.edt_summary)).setText("2.5");
        w.findViewById(R.id.btn_update).performClick();
        assertEquals("报警上下限必须要在量程之内,请重新输入", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.tv_node_type).performClick();
        // The popup stays open. After entry 1 of the type dialog, a second press accepts the same
        // 2.5.
        shadowOf(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        w.findViewById(R.id.btn_update).performClick();
        assertEquals("2.5", ((SmokeAlarm) lv.getAdapter().getItem(0)).getUpperbound());
        for (int i = 0; i < lv.getAdapter().getCount(); i++) ((SmokeAlarm) lv.getAdapter().getItem(i)).setNode_info("水压" + i);
        // bounds still at their placeholder are not sent
        bind.findViewById(R.id.btn_connect).performClick();
        NodeJobsTest.toast("请输入报警上下限");
        // With 1.2 and 0.1 as bounds on every point, the upload fails with the upload-failure
        // toast under the wrong password.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            ((SmokeAlarm) lv.getAdapter().getItem(i)).setUpperbound("1.2");
            ((SmokeAlarm) lv.getAdapter().getItem(i)).setLowerbound("0.1");
        }
        bind.findViewById(R.id.btn_connect).performClick();
        NodeJobsTest.toast("上传失败!请重新上传");
        Cfs119Class.getInstance().setUi_userPwd("p1");
    }
}
