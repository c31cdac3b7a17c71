package com.solbevex.electric.main.node;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.ConnectNode.activity.ConnectNodeActivity;
import com.solbevex.electric.main.ConnectNode.activity.MonitorCodeScanActivity;
import com.solbevex.electric.main.ConnectNode.entity.SmokeAlarm;
import com.solbevex.electric.main.home.activity.UserPlaceActivity;
import com.solbevex.electric.main.node.activity.DeviceInfoActivity;
import com.solbevex.electric.main.node.activity.NodeSettingActivity;
import com.solbevex.electric.main.node.entity.Node;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.bingoogolapple.qrcode.zbar.ZBarView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device area's jobs, each opened the way the app opens it, against the stand-in server with the area's seed. */
@RunWith(RobolectricTestRunner.class)
public class NodeJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("src/test/resources/node/seed.txt");
        Constants.BASE_URL_ELECTRIC = "http://" + LoginIP.IP + "/Interface/";
        Cfs119Class app = Cfs119Class.getInstance();
        app.setUi_userAccount("u1");
        app.setUi_userPwd("p1");
        app.setUserautoid("101");
        app.setComm_ip(LoginIP.IP);
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyOrgCode("130301");
        app.setLocation("示例区");
    }

    static void toast(String text) throws InterruptedException {
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static int count(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok() {
        dialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void placesAreListedAddedEditedDeletedAndShowTheirMonitors() throws Exception {
        Activity a = Robolectric.buildActivity(UserPlaceActivity.class).setup().get();
        ListView places = a.findViewById(R.id.lv_place), monitors = a.findViewById(R.id.lv_monitor);
        StandIn.await(() -> count(places) == 1);
        assertEquals("一楼(东侧)", places.getAdapter().getItem(0));
        shadowOf(places).performItemClick(0);
        StandIn.await(() -> count(monitors) == 1);
        assertEquals("配电箱 东墙 报警", monitors.getAdapter().getItem(0));

        a.findViewById(R.id.tv_action).performClick();
        ok();
        assertEquals("请输入场所名称", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_action).performClick();
        ((EditText) dialog().findViewById(R.id.edt_place_name)).setText("二楼");
        ok();
        toast("添加成功");
        StandIn.await(() -> count(places) == 2);

        places.getOnItemLongClickListener().onItemLongClick(places, null, 1, 1);
        shadowOf(dialog().getListView()).performItemClick(0);
        ((EditText) dialog().findViewById(R.id.edt_place_address)).setText("西侧");
        ok();
        toast("修改成功");
        StandIn.await(() -> "二楼(西侧)".equals(places.getAdapter().getItem(1)));

        places.getOnItemLongClickListener().onItemLongClick(places, null, 0, 0);
        shadowOf(dialog().getListView()).performItemClick(1);
        ok();
        toast("删除成功");
        StandIn.await(() -> count(places) == 1);
        assertEquals("二楼(西侧)", places.getAdapter().getItem(0));
    }

    @Test
    public void aBusNodesPointsAreBoundOnceDescribed() throws Exception {
        Activity a = Robolectric.buildActivity(ConnectNodeActivity.class, new Intent().putExtra("node_id", "cfs003000001")).setup().get();
        ListView lv = a.findViewById(R.id.lv_mnl);
        assertEquals("cfs003000001", ((TextView) a.findViewById(R.id.tv_node_id)).getText().toString());
        assertEquals(3, count(lv));
        a.findViewById(R.id.btn_connect).performClick();
        assertEquals("请输入点位描述", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < count(lv); i++) ((SmokeAlarm) lv.getAdapter().getItem(i)).setNode_info("1号柜" + i);
        a.findViewById(R.id.btn_connect).performClick();
        toast("点位关联成功!");
        assertTrue(a.isFinishing());
    }

    @Test
    public void aScannedCodeGoesBackToTheCaller() {
        Activity a = Robolectric.buildActivity(MonitorCodeScanActivity.class).setup().get();
        assertTrue(((ZBarView) a.findViewById(R.id.zbar)).scan("005007000999 861234567890123"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("005007000999 861234567890123", shadowOf(a).getResultIntent().getStringExtra("qr_scan_result"));
    }

    @Test
    public void screensNothingStartsShowTheirData() {
        Node node = new Node();
        node.setNode_name("剩余电流");
        node.setUpperBound("300");
        Activity s = Robolectric.buildActivity(NodeSettingActivity.class, new Intent().putExtra("node", node)).setup().get();
        assertEquals("剩余电流", ((EditText) s.findViewById(R.id.edt_name)).getText().toString());
        assertEquals("300", ((EditText) s.findViewById(R.id.edt_upper)).getText().toString());
        Robolectric.buildActivity(DeviceInfoActivity.class).setup();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
