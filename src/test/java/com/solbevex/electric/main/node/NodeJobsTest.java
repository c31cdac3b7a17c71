/*
 * Drives the device screens through Robolectric the way a user reaches them. Each test builds an
 * activity or fragment with the extras the app would pass, clicks its views and answers started
 * activities with results. It then waits with StandIn.await for replies from the server that setUp
 * starts from the node seed. Shared state lives in the Cfs119Class singleton: setUp refills it
 * before every test, and some tests change the user id or org code partway through to get another
 * reply. The static helpers read toasts, list sizes, dialogs, fragments and RecyclerView rows.
 * toast and count are package-visible so NodeRulesTest can reuse them. Toasts that follow a server
 * reply are polled, while validation toasts raised by a click are read at once.
 */
package com.solbevex.electric.main.node;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.andview.refreshview.XRefreshView;
import com.github.mikephil.charting.charts.LineChart;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.main.alarm.activity.MonitorInfoActivity;
import com.solbevex.electric.main.alarm.activity.NewAlarmInfoActivity;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.geographic.entity.UserBaseInfo;
import com.solbevex.electric.main.home.entity.FreshEvent;
import com.solbevex.electric.main.home.entity.MonitorInfo;
import com.solbevex.electric.main.home.fragment.HomeAlarmInfoFragment;
import com.solbevex.electric.main.home.fragment.MonitorAlarmFragment;
import com.solbevex.electric.main.home.fragment.MonitorControlFragment;
import com.solbevex.electric.main.home.fragment.MonitorInfoFragment;
import com.solbevex.electric.main.home.fragment.MonitorStateFragment;
import com.solbevex.electric.main.node.activity.NodeAlarmActivity;
import com.solbevex.electric.main.node.activity.MonitorNodeInfoActivity;
import com.solbevex.electric.main.ConnectNode.activity.AddMonitorActivity;
import com.solbevex.electric.main.node.activity.NodeInfoActivity;
import com.solbevex.electric.main.node.activity.NodeListActivity;
import com.solbevex.electric.main.node.activity.SmokeDetectorInfoActivity;
import com.solbevex.electric.main.node.activity.SmokeDetectorListActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.base.LoginIP;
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

import java.io.File;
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
    /**
     * Handle to the server that setUp starts fresh before each test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("src/test/resources/node/seed.txt");
        Cfs119Class app = Cfs119Class.getInstance();
        app.setUi_userAccount("u1");
        app.setUi_userPwd("p1");
        app.setUserautoid("101");
        // comm_ip is read from LoginIP.IP after StandIn.start has run, so it takes whatever
        // address LoginIP.IP holds at that point.
        app.setComm_ip(LoginIP.IP);
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyOrgCode("130301");
        app.setLocation("示例区");
    }

    /**
     * Polls until the latest toast equals text. A null latest toast never matches. An earlier
     * toast with the same words would pass at once, which is why NodeRulesTest resets toasts
     * between uses.
     */
    static void toast(String text) throws InterruptedException {
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns zero while no adapter is attached, so it can be polled before the first reply binds
     * the list.
     */
    static int count(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
    }

    /**
     * Works only for support-library dialogs. The date dialogs opened from tv_enddate, tv_date and
     * tv_statedate are platform AlertDialogs, so those steps cast ShadowDialog's latest dialog
     * themselves.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok() {
        dialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work so the dialog's click handling has finished before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The view under root with this id must be a TextView; any other type throws
     * ClassCastException, and a missing id throws NullPointerException.
     */
    static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        // Returns the first attached fragment of the class. If none is attached, for example a
        // ViewPager page not yet created, it throws an AssertionError naming the class.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError(c + " not shown");
    }

    /** The first row of a RecyclerView, laid out. */
    private static android.view.View row(RecyclerView rv) {
        // Measures with spec 0 (unspecified, size 0), then lays out into a fixed 480x800 box so
        // position 0 gets a bound holder. Without layout, findViewHolderForAdapterPosition returns
        // null and itemView throws. Each call lays the list out again.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aSmallVenuesAlarmLogPagesAndOpensAnAlarm() throws Exception {
        // A bare FragmentActivity hosts the fragment, and commitNow attaches it synchronously, so
        // getView is already inflated on the next line.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeAlarmInfoFragment f = new HomeAlarmInfoFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        // The first page holds three rows.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        ((XRefreshView) f.getView().findViewById(R.id.fresh)).startLoadMore();
        // Load-more is over once the page counter is 2 and XRefreshView has cleared mPullLoading.
        // The count then stays at 3.
        StandIn.await(() -> f.getPage() == 2 && !((XRefreshView) f.getView().findViewById(R.id.fresh)).mPullLoading);
        assertEquals(3, rv.getAdapter().getItemCount());
        // The expected date is yesterday at 10:00:00, computed from the test machine's clock.
        assertEquals(java.time.LocalDate.now().minusDays(1) + " 10:00:00", text(row(rv), R.id.tv_date));
        row(rv).performClick();
        // The row click starts NewAlarmInfoActivity with type tmp and stores A4 in ShareData under
        // sn.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewAlarmInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tmp", next.getStringExtra("type"));
        assertEquals("A4", ShareData.getShareStringData("sn"));

        // With the user switched to 999, resending handler message 2 leaves the fragment on the
        // empty view, which is the refresh view's second child, carrying the no-log text in
        // tv_desc.
        Cfs119Class.getInstance().setUserautoid("999");
        f.handler.sendEmptyMessage(2);
        StandIn.await(() -> "当前无告警日志".equals(text(((ViewGroup) f.getView().findViewById(R.id.fresh)).getChildAt(1), R.id.tv_desc)));
    }

    @Test
    public void aDevicesPagesShowReadingsTakeCommandsAndListChannelsAndAlarms() throws Exception {
        MonitorInfo info = new MonitorInfo();
        info.setMonitorid("005007000123");
        info.setMonitortype("27");
        info.setMonitortypename("独立烟感");
        info.setMonitorname("厨房");
        info.setState("在线");
        info.setJd("116.4");
        info.setWd("39.9");
        // Set before the activity is built; setUp puts 130301 back for the next test.
        Cfs119Class.getInstance().setCi_companyOrgCode("130100");
        Intent in = new Intent().putExtra("info", info);
        FragmentActivity a = Robolectric.buildActivity(MonitorInfoActivity.class, in).setup().get();
        android.view.View page = fragment(a, MonitorInfoFragment.class).getView();
        // The info page counts as loaded once the potency reads 0.1dB/m and btn_quite is visible.
        StandIn.await(() -> "0.1dB/m".equals(text(page, R.id.tv_potency)) && page.findViewById(R.id.btn_quite).getVisibility() == android.view.View.VISIBLE);
        page.findViewById(R.id.iv_location_update).performClick();
        // Answers the activity started by the location icon with RESULT_OK and new jd/wd values;
        // the toast that follows confirms the round trip.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("jd", "116.5").putExtra("wd", "40.1"));
        toast("经纬度已更新,请回到设备列表页刷新数据后获取更新后经纬度");

        android.view.View control = fragment(a, MonitorControlFragment.class).getView();
        SeekBar sens = control.findViewById(R.id.sb_sensubility), space = control.findViewById(R.id.sb_space);
        Button set = control.findViewById(R.id.btn_update);
        // The control page is loaded when the button is visible and the sensitivity and interval
        // bars sit at 3 and 1. Interval progress 1 is shown as 20小时.
        StandIn.await(() -> set.getVisibility() == android.view.View.VISIBLE && sens.getProgress() == 3 && space.getProgress() == 1);
        assertEquals("20小时", text(control, R.id.tv_space));
        set.performClick();
        toast("参数设置成功");
        // Posting FreshEvent(true) on the default EventBus leaves the button disabled, with text
        // ending in 后可以设置.
        EventBus.getDefault().post(new FreshEvent(true));
        StandIn.await(() -> !set.isEnabled() && set.getText().toString().endsWith("后可以设置"));

        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(2);
        // Lets the ViewPager create the page's fragment so fragment() can find it; the same holds
        // for page 3 below.
        ShadowLooper.idleMainLooper();
        RecyclerView channels = fragment(a, MonitorStateFragment.class).getView().findViewById(R.id.rv);
        StandIn.await(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() == 3);
        row(channels).performClick();
        // A channel row passes its Node on in the node extra, here channel 00000001.
        assertEquals("00000001", ((Node) shadowOf(a).getNextStartedActivity().getSerializableExtra("node")).getNode_id());

        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        RecyclerView alarms = fragment(a, MonitorAlarmFragment.class).getView().findViewById(R.id.rv);
        StandIn.await(() -> alarms.getAdapter() != null && alarms.getAdapter().getItemCount() == 1);
        row(alarms).performClick();
        assertEquals(NewAlarmInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static UserBaseInfo unit() {
        UserBaseInfo u = new UserBaseInfo();
        u.setUserautoid("101");
        u.setShortName("某餐馆");
        u.setContact_tel("13800000000");
        u.setSigndate("2020-01-01");
        return u;
    }

    @Test
    public void aUnitsDevicesAreListedSearchedUnboundAndGetDatesAndANotifiedPerson() throws Exception {
        Activity a = Robolectric.buildActivity(NodeListActivity.class, new Intent().putExtra("info", unit())).setup().get();
        ListView lv = a.findViewById(R.id.lv_node);
        StandIn.await(() -> count(lv) == 3);
        ((SearchView) a.findViewById(R.id.search)).setQuery("配电", false);
        assertEquals(1, count(lv));
        ((SearchView) a.findViewById(R.id.search)).setQuery("", false);

        // Calls the long-click listener directly for position 1 with no view. It then picks entry
        // 1 of the list dialog and confirms, and the list drops from 3 rows to 2.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 1);
        shadowOf(dialog().getListView()).performItemClick(1);
        ok();
        toast("已解除绑定");
        StandIn.await(() -> count(lv) == 2);

        // tv_enddate opens an android.app.AlertDialog, not a support one, so dialog() cannot be
        // used here.
        a.findViewById(R.id.tv_enddate).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The screen returns RESULT_OK with the updated unit in the info extra, and that unit's
        // enddate is the text the screen shows.
        StandIn.await(() -> shadowOf(a).getResultCode() == Activity.RESULT_OK);
        assertEquals(((UserBaseInfo) shadowOf(a).getResultIntent().getSerializableExtra("info")).getEnddate(), text(a.getWindow().getDecorView(), R.id.tv_enddate));

        a.findViewById(R.id.tv_add_notificatiom).performClick();
        // The notified-person form is a PopupWindow, reached through the application shadow's
        // latest popup.
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_date).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        pop.findViewById(R.id.btn_update).performClick();
        // An empty phone number is refused synchronously. The short number 12 is sent and refused
        // by the server, then a full number succeeds.
        assertEquals("请输入额外提醒人电话", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.edt_summary)).setText("12");
        pop.findViewById(R.id.btn_update).performClick();
        toast("添加失败,请重试");
        ((EditText) pop.findViewById(R.id.edt_summary)).setText("13900000000");
        pop.findViewById(R.id.btn_update).performClick();
        toast("添加成功");

        Cfs119Class.getInstance().setUserautoid("101");
        UserBaseInfo none = unit();
        none.setUserautoid("102");
        // The activity is built only for its toast: unit 102 yields the no-detector message.
        Robolectric.buildActivity(NodeListActivity.class, new Intent().putExtra("info", none)).setup();
        toast("该单位无任何探测器数据!");
    }

    @Test
    public void smokeDetectorsOpenWithTheirAlarmsAndFaults() throws Exception {
        Activity list = Robolectric.buildActivity(NodeListActivity.class, new Intent().putExtra("info", unit())).setup().get();
        ListView lv = list.findViewById(R.id.lv_node);
        StandIn.await(() -> count(lv) == 3);
        // Position 2 of the unit's list leads to the detector list. The started intent is reused
        // to build that activity, as Robolectric does not launch it by itself.
        shadowOf(lv).performItemClick(2);
        Intent toList = shadowOf(list).getNextStartedActivity();
        Activity detectors = Robolectric.buildActivity(SmokeDetectorListActivity.class, toList).setup().get();
        ListView smoke = detectors.findViewById(R.id.lv_smoke);
        StandIn.await(() -> count(smoke) == 2);
        shadowOf(smoke).performItemClick(0);
        // Granted before the info screen is built, since its picture is checked under external
        // storage below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity one = Robolectric.buildActivity(SmokeDetectorInfoActivity.class, shadowOf(detectors).getNextStartedActivity()).setup().get();
        assertEquals("1楼大厅", text(one.getWindow().getDecorView(), R.id.tv_node_name));
        // its floor picture: downloaded into the picture cache and shown in place of "暂无分层图"
        StandIn.await(() -> one.findViewById(R.id.rl_no_pic).getVisibility() == View.GONE);
        assertTrue(((ImageView) one.findViewById(R.id.iv_node_pic)).getDrawable() instanceof BitmapDrawable);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "com.electric/分层图/uploadplan.png").isFile());
        one.findViewById(R.id.ll_alarm).performClick();
        FragmentActivity alarms = Robolectric.buildActivity(NodeAlarmActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();
        ListView rlv = alarms.findViewById(R.id.rlv_alarm);
        // The alarm list sits in a HeaderViewListAdapter, so the real row count comes from the
        // wrapped adapter. The single alarm is clicked at position 1, after the header.
        StandIn.await(() -> rlv.getAdapter() != null && ((android.widget.HeaderViewListAdapter) rlv.getAdapter()).getWrappedAdapter().getCount() == 1);
        shadowOf(rlv).performItemClick(1);
        assertEquals("A3", ((AlarmInfo) shadowOf(alarms).getNextStartedActivity().getSerializableExtra("alarm")).getAlarm_sn());
    }

    @Test
    public void aChannelsHistoryIsChartedAndItResets() throws Exception {
        Node node = new Node();
        node.setMonitorid("M2");
        node.setNode_id("00000001");
        node.setNode_name("剩余电流");
        node.setCurrentValue("30");
        node.setUnit("mA");
        Activity h = Robolectric.buildActivity(NodeInfoActivity.class, new Intent().putExtra("node", node)).setup().get();
        LineChart chart = h.findViewById(R.id.line_chart);
        // tv_time fills once the history is drawn. The chart then holds two points and the label
        // reads 6/3 11:00:00.
        StandIn.await(() -> !text(h.getWindow().getDecorView(), R.id.tv_time).isEmpty());
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("6/3 11:00:00", text(h.getWindow().getDecorView(), R.id.tv_time));
        // Long-pressing the current value runs the reset; on success the activity also sets
        // RESULT_OK.
        h.findViewById(R.id.tv_current_value).performLongClick();
        toast("重置成功");
        assertEquals(Activity.RESULT_OK, shadowOf(h).getResultCode());
        // The same node under monitor M9 gets the upload-failure toast when reset.
        node.setMonitorid("M9");
        Activity a = Robolectric.buildActivity(NodeInfoActivity.class, new Intent().putExtra("node", node)).setup().get();
        a.findViewById(R.id.tv_current_value).performLongClick();
        toast("数据上传失败..请稍后重试");
    }

    @Test
    public void aScannedDeviceIsAddedToAPickedUnitAfterTheSaveChecks() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = Robolectric.buildActivity(AddMonitorActivity.class).setup().get();
        android.view.View root = a.getWindow().getDecorView();
        // With no unit picked, add fails validation synchronously.
        a.findViewById(R.id.btn_add).performClick();
        assertEquals("请选择单位", ShadowToast.getTextOfLatestToast());
        ListView units = a.findViewById(R.id.lv);
        // The unit name is typed again on every poll until the unit list shows exactly one match.
        StandIn.await(() -> {
            ((EditText) a.findViewById(R.id.edt_name)).setText("超市");
            return count(units) == 1;
        });
        shadowOf(units).performItemClick(0);
        a.findViewById(R.id.btn_add).performClick();
        assertEquals("请填写设备编号", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.iv_ecode).performClick();
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(MonitorCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan text holds two space-separated parts. Only the first lands in edt_code, and
        // edt_type gets the type name shown below.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "005007000999 861234567890123"));
        StandIn.await(() -> "005007000999".equals(text(root, R.id.edt_code)));
        assertEquals("无线独立烟感探测器", text(root, R.id.edt_type));
        a.findViewById(R.id.btn_add).performClick();
        assertEquals("请填写安装位置", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_monitor_name)).setText("仓库");
        a.findViewById(R.id.iv_location).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("jd", "116.5").putExtra("wd", "40.1"));
        // The location field shows jd and wd joined by " - ".
        assertEquals("116.5 - 40.1", text(root, R.id.edt_tude));
        a.findViewById(R.id.btn_add).performClick();
        toast("添加成功,测试设备报警后即可显示在线状态");
        // A successful add clears edt_code for the next device.
        assertEquals("", text(root, R.id.edt_code));

        // Replaying the same scan result after the add gives the already-bound toast.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "005007000999 861234567890123"));
        toast("此设备编号已绑定过其他IMEI!");
        // the new device is listed under its unit with its type
        UserBaseInfo picked = unit();
        picked.setUserautoid("102");
        // Listing unit 102 afterwards shows one device, labelled with its type name.
        Activity list = Robolectric.buildActivity(NodeListActivity.class, new Intent().putExtra("info", picked)).setup().get();
        ListView devices = list.findViewById(R.id.lv_node);
        StandIn.await(() -> count(devices) == 1);
        assertEquals("设备类型: 独立烟感", text(devices.getAdapter().getView(0, null, devices), R.id.tv_monitor_name));
    }

    @Test
    public void aMonitorsNodesOpenTheirDetectorsAndChannels() throws Exception {
        // Gson's fromJson on a string reads leniently, so single quotes and bare keys parse. nlist
        // gives one node entry.
        com.solbevex.electric.main.node.entity.MonitorInfo info = new com.google.gson.Gson().fromJson(
                "{monitorid:'S1',monitorname:'主机',state:'在线',monitortype:'25',nlist:[{node_num:'001',num:'2'}]}",
                com.solbevex.electric.main.node.entity.MonitorInfo.class);
        Activity a = Robolectric.buildActivity(MonitorNodeInfoActivity.class, new Intent().putExtra("info", info)).setup().get();
        ListView lv = a.findViewById(R.id.lv);
        StandIn.await(() -> count(lv) == 1);
        shadowOf(lv).performItemClick(0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SmokeDetectorListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S1", next.getStringExtra("monitorid"));
    }

    @Test
    public void placesAreListedAddedEditedDeletedAndShowTheirMonitors() throws Exception {
        Activity a = Robolectric.buildActivity(UserPlaceActivity.class).setup().get();
        ListView places = a.findViewById(R.id.lv_place), monitors = a.findViewById(R.id.lv_monitor);
        // Places are listed as name(address) strings; clicking one loads its monitors into the
        // second list.
        StandIn.await(() -> count(places) == 1);
        assertEquals("一楼(东侧)", places.getAdapter().getItem(0));
        shadowOf(places).performItemClick(0);
        StandIn.await(() -> count(monitors) == 1);
        assertEquals("配电箱 东墙 报警", monitors.getAdapter().getItem(0));

        // Confirming the add dialog with an empty name is refused synchronously. The second
        // attempt fills edt_place_name first.
        a.findViewById(R.id.tv_action).performClick();
        ok();
        assertEquals("请输入场所名称", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_action).performClick();
        ((EditText) dialog().findViewById(R.id.edt_place_name)).setText("二楼");
        ok();
        toast("添加成功");
        StandIn.await(() -> count(places) == 2);

        // The long-press list offers entry 0 to edit the address and entry 1 to delete. The new
        // place at position 1 is edited, then the old one at 0 is deleted.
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
        // The three points are in place right after setup, so their count is asserted without
        // waiting.
        Activity a = Robolectric.buildActivity(ConnectNodeActivity.class, new Intent().putExtra("node_id", "cfs003000001")).setup().get();
        ListView lv = a.findViewById(R.id.lv_mnl);
        assertEquals("cfs003000001", ((TextView) a.findViewById(R.id.tv_node_id)).getText().toString());
        assertEquals(3, count(lv));
        // the box temperature alarms above 70 ℃
        SmokeAlarm box = (SmokeAlarm) lv.getAdapter().getItem(0);
        assertEquals("70/0", box.getUpperbound() + "/" + box.getLowerbound());
        // Connecting while the points lack descriptions is refused before anything is sent.
        a.findViewById(R.id.btn_connect).performClick();
        assertEquals("请输入点位描述", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < count(lv); i++) ((SmokeAlarm) lv.getAdapter().getItem(i)).setNode_info("1号柜" + i);
        // With every point described, connecting succeeds and the screen finishes.
        a.findViewById(R.id.btn_connect).performClick();
        toast("点位关联成功!");
        assertTrue(a.isFinishing());
    }

    @Test
    public void aScannedCodeGoesBackToTheCaller() {
        Activity a = Robolectric.buildActivity(MonitorCodeScanActivity.class).setup().get();
        // scan is called directly with the text and returns true here. The activity finishes with
        // RESULT_OK and the text in qr_scan_result.
        assertTrue(((ZBarView) a.findViewById(R.id.zbar)).scan("005007000999 861234567890123"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("005007000999 861234567890123", shadowOf(a).getResultIntent().getStringExtra("qr_scan_result"));
    }

    @Test
    public void screensNothingStartsShowTheirData() {
        Node node = new Node();
        node.setNode_name("剩余电流");
        node.setUpperBound("300");
        // NodeSettingActivity fills its fields from the node extra. DeviceInfoActivity is built
        // only to show that its setup raises no toast.
        Activity s = Robolectric.buildActivity(NodeSettingActivity.class, new Intent().putExtra("node", node)).setup().get();
        assertEquals("剩余电流", ((EditText) s.findViewById(R.id.edt_name)).getText().toString());
        assertEquals("300", ((EditText) s.findViewById(R.id.edt_upper)).getText().toString());
        Robolectric.buildActivity(DeviceInfoActivity.class).setup();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
