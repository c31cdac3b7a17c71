/*
 * Drives the alarm tab, its per-state list pages and the alarm detail and report screens under
 * Robolectric, each against a server that setUp starts from a seed file and that the app reaches
 * through LoginIP.IP. setUp also fills the Cfs119Class singleton with a logged-in user and
 * company, because the screens and bizs read the account, company code and company level from it.
 * The helpers host fragments in a bare FragmentActivity, count list rows without headers or
 * footers, pick items of the latest dialog and read the latest popup. Several helpers are public
 * static so the census test reuses them.
 */
package com.solbevex.electric.main.alarm;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.StandIn;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.activity.NewAlarmInfoActivity;
import com.solbevex.electric.main.alarm.activity.AlarmInfoActivity;
import com.solbevex.electric.main.alarm.activity.MonitorInfoActivity;
import com.solbevex.electric.main.alarm.activity.PhotoActivity;
import com.solbevex.electric.main.alarm.activity.RtspVideoActivity;
import com.solbevex.electric.main.alarm.activity.TrueFireActivity;
import com.solbevex.electric.main.alarm.biz.GetAlarmInfoBiz;
import com.solbevex.electric.main.alarm.biz.GetSnPhotosBiz;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.alarm.fragment.AlarmInfoFragment;
import com.solbevex.electric.main.census.activity.NodeAlarmListActivity;
import com.solbevex.electric.main.census.entity.NodeCensus;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alarm tab and the alarm detail, opened as the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {
    /**
     * Kept so a test can rebuild LoginIP.IP from the server's port after pointing the app at an
     * unreachable address.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The row counts the tests wait for come from this seed: a first 'tmp' page of 15 rows and
        // a second page of 3.
        server = StandIn.start("src/test/resources/alarm-seed.txt");
        // The screens and bizs read the session from this singleton, so it is filled before any of
        // them is built. The company level set here lets the detail show its fire and false-alarm
        // buttons for some alarms; detailLabelsByTypeAndDevice switches to another level to hide
        // them.
        Cfs119Class app = Cfs119Class.getInstance();
        app.setUi_userAccount("13800000003");
        app.setUi_userPwd("123456");
        app.setUi_userName("赵经理");
        app.setCi_companyCode("C002");
        app.setCi_companySName("阳光超市");
        app.setCi_companyTypeName("商场");
        app.setCi_companyTypeLevel("私营企业");
        // The address string is taken as LoginIP.IP holds it when setUp runs, so later
        // reassignments of LoginIP.IP do not change comm_ip.
        app.setComm_ip(LoginIP.IP);
    }

    /**
     * Attaches the fragment to a freshly set-up FragmentActivity's content view and commits it
     * with commitNow, so the fragment's view exists when host returns. The census test imports
     * this helper statically.
     */
    public static <F extends Fragment> F host(F f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    public static int rows(ListView lv) {
        // A list with no adapter counts as 0. Otherwise header and footer views are subtracted
        // from getCount, so a list with one header and 15 items gives 16 - 1 - 0 = 15.
        return lv.getAdapter() == null ? 0 : lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The page of the given type, once the pager has made it. */
    private AlarmInfoFragment page(AlarmFragment f, String type) throws Exception {
        // The one-element array lets the lambda store the fragment it finds, since a lambda can
        // capture only effectively final locals.
        AlarmInfoFragment[] p = new AlarmInfoFragment[1];
        StandIn.await(() -> {
            // Each check scans the child fragments again and needs both the matching 'type'
            // argument and a created view, because pages appear only as the pager makes them.
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (type.equals(c.getArguments().getString("type")) && c.getView() != null) p[0] = (AlarmInfoFragment) c;
            return p[0] != null;
        });
        return p[0];
    }

    @Test
    public void browseAlarmsByState() throws Exception {
        AlarmFragment f = host(new AlarmFragment());
        AlarmInfoFragment tmp = page(f, "tmp");
        ListView lv = tmp.getView().findViewById(R.id.rlv_alarm);
        // 15 rows is a full first page of 'tmp' alarms from the seed.
        StandIn.await(() -> rows(lv) == 15);
        // the filter buttons: 全部 and the server's two types
        assertEquals("全部", ((Button) tmp.getView().findViewById(R.id.rbn1)).getText().toString());
        assertEquals("温度", ((Button) tmp.getView().findViewById(R.id.rbn3)).getText().toString());
        // Only two types come back from the server, so the fourth filter button stays hidden.
        assertEquals(View.GONE, tmp.getView().findViewById(R.id.rbn4).getVisibility());
        // loadMore asks for page 2, whose 3 rows are appended: 15 + 3 = 18.
        tmp.loadMore();
        StandIn.await(() -> rows(lv) == 18);
        // the main screen's alarm tab tapped again reloads from page 1
        f.handler.sendEmptyMessage(4);
        // The count falling from 18 to 15 shows the reload replaces the old rows instead of
        // appending to them.
        StandIn.await(() -> rows(lv) == 15);
        tmp.loadMore();
        StandIn.await(() -> rows(lv) == 18);
        tmp.getView().findViewById(R.id.rbn3).performClick();
        // The rbn3 filter narrows the list to its single row.
        StandIn.await(() -> rows(lv) == 1);
        // onRefresh reloads with the current filter, so the count stays at 1. Waiting on the row
        // count alone would pass before the reply arrived.
        tmp.onRefresh();
        // the refresh's answer is in once its spinner, shown on the looper's next turn, stops
        SwipeRefreshLayout spinner = tmp.getView().findViewById(R.id.fresh_alarm);
        ShadowLooper.idleMainLooper();
        StandIn.await(() -> !spinner.isRefreshing() && rows(lv) == 1);
        // a row opens its detail with its sn and action
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Intent i = shadowOf(tmp.getActivity()).getNextStartedActivity();
        assertEquals(NewAlarmInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("tmp", i.getStringExtra("type"));
        assertEquals("S16", ShareData.getShareStringData("sn"));
        // back OK from the detail on page 2: the list reloads from page 1
        tmp.getView().findViewById(R.id.rbn1).performClick();
        StandIn.await(() -> rows(lv) == 15);
        tmp.loadMore();
        StandIn.await(() -> rows(lv) == 18);
        // RESULT_OK is delivered for the intent that started the detail, as the detail returns it
        // once the alarm has been handled.
        shadowOf(tmp.getActivity()).receiveResult(i, Activity.RESULT_OK, null);
        StandIn.await(() -> rows(lv) == 15);
        // the confirmed-fault page has no rows: the no-data panel shows
        ((ViewPager) f.getView().findViewById(R.id.vp_alarm)).setCurrentItem(4);
        AlarmInfoFragment fault = page(f, "fault");
        StandIn.await(() -> fault.getView().findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        // a server failure (types and list) shows the retry button, which loads again
        LoginIP.IP = "127.0.0.1:1";
        // A fresh tab is hosted because the existing pages already hold data.
        AlarmInfoFragment failed = page(host(new AlarmFragment()), "tmp");
        StandIn.await(() -> failed.getView().findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals("无法取得数据,请重试", ShadowToast.getTextOfLatestToast());
        // The address is restored from the server's port before the retry, so the load started by
        // the retry button reaches the server.
        LoginIP.IP = "127.0.0.1:" + server.port();
        failed.getView().findViewById(R.id.btn_no_data).performClick();
        ListView flv = failed.getView().findViewById(R.id.rlv_alarm);
        StandIn.await(() -> rows(flv) == 15);
        assertEquals(View.GONE, failed.getView().findViewById(R.id.rl_no_data).getVisibility());
    }

    /**
     * Opens the detail the way a list row does: the sn goes into ShareData and the page type into
     * the intent. It returns once the name field is filled, or once the activity has closed
     * itself, which is what happens for an alarm the server reports as already handled.
     */
    private NewAlarmInfoActivity detail(String sn, String type) throws Exception {
        ShareData.setShareStringData("sn", sn);
        Intent i = new Intent().putExtra("type", type);
        NewAlarmInfoActivity a = Robolectric.buildActivity(NewAlarmInfoActivity.class, i).setup().get();
        StandIn.await(() -> a.isFinishing() || ((TextView) a.findViewById(R.id.tv_name)).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void openAnAlarmAndAcknowledgeIt() throws Exception {
        // S01 is placed on the map with one marker and the location note is hidden. F02 below has
        // no location.
        NewAlarmInfoActivity a = detail("S01", "tmp");
        assertEquals("阳光超市", text(a, R.id.tv_name));
        assertEquals("解放路8号", text(a, R.id.tv_address));
        assertEquals("报警信息", text(a, R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_location).getVisibility());
        assertEquals(1, ((com.baidu.mapapi.map.MapView) a.findViewById(R.id.map_alarm)).getMap().getMarkers().size());
        // acknowledge: the alarm keys go and the screen closes
        a.findViewById(R.id.btn_ok).performClick();
        assertTrue(a.isFinishing());
        assertEquals("", ShareData.getShareStringData("sn"));

        // With no location, the note falls back to the alarm's description.
        a = detail("F02", "tmp");
        assertEquals("暂无位置信息,警情描述为:火警-1号烟感", text(a, R.id.tv_no_location));

        // X99 is unknown to the server. detail returns on isFinishing, and the toast says the
        // alarm was already handled.
        a = detail("X99", "tmp");
        assertEquals("本次报警已被处理", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void silenceADetector() throws Exception {
        // P01's second button is a detector-silence action. The screen closes only after a reply,
        // hence the wait, and it leaves RESULT_OK for its caller.
        NewAlarmInfoActivity a = detail("P01", "tmp");
        assertTrue(text(a, R.id.btn_false).startsWith("探测器消音"));
        a.findViewById(R.id.btn_false).performClick();
        StandIn.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /**
     * Returns the content view of the last PopupWindow the app showed. Both test classes use it to
     * reach screens built as popups.
     */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks an item of the latest (support) AlertDialog's list. */
    public static void pick(int item) {
        // The cast reaches the support AlertDialog's list. The item's view is passed with the
        // index as both its position and its id.
        ListView lv = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        lv.performItemClick(lv.getChildAt(item), item, item);
    }

    @Test
    public void reportARealFire() throws Exception {
        NewAlarmInfoActivity a = detail("F02", "tmp");
        assertEquals("真实火警", text(a, R.id.btn_fire));
        // The click starts TrueFireActivity, and the started intent is then used to build that
        // activity, so the report screen gets the same extras the detail put in.
        a.findViewById(R.id.btn_fire).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        TrueFireActivity t = Robolectric.buildActivity(TrueFireActivity.class, i).setup().get();
        ((EditText) t.findViewById(R.id.edt_fire_location)).setText("二楼仓库");
        t.findViewById(R.id.tv_fire_intensity).performClick();
        // Item 2 of the intensity dialog fills tv_fire_intensity with the label checked next.
        pick(2);
        assertEquals("大", text(t, R.id.tv_fire_intensity));
        t.findViewById(R.id.btn_update).performClick();
        StandIn.await(t::isFinishing);
        assertEquals("火警已上报!", ShadowToast.getTextOfLatestToast());
        // Handing RESULT_OK back to the detail closes it as well.
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        // the alarm is now listed among the real fires
        assertEquals(2, alarms("true").size());
        // an alarm the server doesn't know
        AlarmInfo gone = new AlarmInfo();
        gone.setAlarm_sn("X99");
        t = Robolectric.buildActivity(TrueFireActivity.class, new Intent().putExtra("info", gone)).setup().get();
        t.findViewById(R.id.btn_update).performClick();
        StandIn.await(() -> "服务器异常,请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The alarms of a page type, as the alarm tab's biz reads them. */
    static List<AlarmInfo> alarms(String type) {
        Map<String, Object> p = new HashMap<>();
        p.put("type", type);
        p.put("curPage", 1);
        return new GetAlarmInfoBiz().getData(p).toBlocking().first();
    }

    /** The camera: a MediaStore whose new image rows point at one picture file. */
    public static class Camera extends ContentProvider {
        /**
         * The path of the picture that every query reports. Tests set it before registering the
         * provider.
         */
        static String file;

        public boolean onCreate() { return true; }
        public Uri insert(Uri uri, ContentValues v) { return Uri.parse("content://media/external/images/media/1"); }
        public Cursor query(Uri uri, String[] c, String s, String[] a, String o) {
            MatrixCursor m = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            m.addRow(new Object[]{file});
            return m;
        }
        public String getType(Uri uri) { return null; }
        /**
         * Counts delete calls. Because static state outlives each test instance, a test resets it
         * to 0 before relying on it.
         */
        static int deleted;
        /**
         * Pre-increments, so the first delete makes deleted 1.
         */
        public int delete(Uri uri, String s, String[] a) { return ++deleted; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void markAFalseAlarmWithPhotos() throws Exception {
        // A real 40x30 JPEG is written so the app can decode and upload the picture that the
        // provider points at.
        File f = File.createTempFile("shot", ".jpg");
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        Camera.file = f.getPath();
        // Registering for 'media' routes MediaStore's content uris to Camera.
        Robolectric.setupContentProvider(Camera.class, "media");
        NewAlarmInfoActivity a = detail("F02", "tmp");
        assertEquals("误报火警", text(a, R.id.btn_false));
        a.findViewById(R.id.btn_false).performClick();
        View w = popup();
        GridView gv = w.findViewById(R.id.gv_photo);
        // Cell 0 of the photo grid starts the image-capture intent.
        gv.performItemClick(null, 0, 0);
        Intent shot = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // RESULT_OK makes the screen read the photo through Camera and upload it, and the wait
        // ends on the upload toast.
        shadowOf(a).receiveResult(shot, Activity.RESULT_OK, null);
        StandIn.await(() -> "附件已上传".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, gv.getAdapter().getCount());
        ((EditText) w.findViewById(R.id.edt_summary)).setText("厨房油烟");
        w.findViewById(R.id.btn_update).performClick();
        StandIn.await(a::isFinishing);
        assertTrue(ShadowToast.showedToast("警情处理完成"));
        // The server now holds exactly one photo for F02.
        assertEquals(1, new GetSnPhotosBiz().getData("F02").toBlocking().first().size());
        // without photos only the description goes
        a = detail("F01", "tmp");
        a.findViewById(R.id.btn_false).performClick();
        popup().findViewById(R.id.btn_update).performClick();
        NewAlarmInfoActivity b = a;
        StandIn.await(b::isFinishing);
        assertEquals("描述信息已上传", ShadowToast.getTextOfLatestToast());
        assertTrue(alarms("false").stream().anyMatch(x -> "F01".equals(x.getAlarm_sn())));
    }

    @Test
    public void actOnTheAlarmsPlace() throws Exception {
        NewAlarmInfoActivity a = detail("S01", "tmp");
        BaiduMap map = ((MapView) a.findViewById(R.id.map_alarm)).getMap();
        // Each marker tap opens a list dialog. Item 0 opens the monitor screen, item 1 dials the
        // contact number, and item 3 reports that the point is not marked on the floor plan.
        map.tap(map.getMarkers().get(0));
        pick(0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MonitorInfoActivity.class.getName(), i.getComponent().getClassName());
        // The monitor screen is built from the intent to show it starts with those extras.
        Robolectric.buildActivity(MonitorInfoActivity.class, i).setup();
        map.tap(map.getMarkers().get(0));
        pick(1);
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        assertEquals("tel:13900000001", i.getDataString());
        map.tap(map.getMarkers().get(0));
        pick(3);
        assertEquals("该点位尚未在平面图上标注!", ShadowToast.getTextOfLatestToast());
        // the floor plan, downloaded and shown
        a = detail("F01", "fire");
        a.findViewById(R.id.tv_no_location).performClick();
        ((MapView) a.findViewById(R.id.map_alarm)).getMap().tap(((MapView) a.findViewById(R.id.map_alarm)).getMap().getMarkers().get(0));
        pick(3);
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // A bitmap width of 64 shows that the server's image was decoded into the popup.
        assertEquals(64, ((BitmapDrawable) ((ImageView) popup().findViewById(R.id.iv)).getDrawable()).getBitmap().getWidth());
        // a floor plan that can't be fetched
        a = detail("F02", "tmp");
        // For F02 the click on the location note is followed directly by item 3, and the plan
        // fetch fails with a toast.
        a.findViewById(R.id.tv_no_location).performClick();
        pick(3);
        StandIn.await(() -> "平面图加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOlderAlarmScreenListsAttachments() throws Exception {
        Cfs119Class.getInstance().setCi_companyOrgCode("330102");
        AlarmInfo f01 = alarms("true").get(0);
        AlarmInfoActivity a = Robolectric.buildActivity(AlarmInfoActivity.class,
                new Intent().putExtra("alarm", f01).putExtra("type", "fire")).setup().get();
        assertEquals("火警-1号烟感", text(a, R.id.tv_alarm_summary));
        // maps fills in after a reply with the alarm's attachments. The seed gives two: item 0
        // opens as a photo and item 1 as a video.
        StandIn.await(() -> a.maps.size() == 2);
        a.findViewById(R.id.btn_query).performClick();
        GridView gv = popup().findViewById(R.id.gv_photo);
        gv.performItemClick(null, 0, 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), i.getComponent().getClassName());
        // Attachment urls are built from LoginIP.IP and the stored path.
        assertEquals("http://" + LoginIP.IP + "/upload/a.jpg", i.getStringExtra("url"));
        Robolectric.buildActivity(PhotoActivity.class, i).setup();
        gv.performItemClick(null, 1, 1);
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(RtspVideoActivity.class.getName(), i.getComponent().getClassName());
        Robolectric.buildActivity(RtspVideoActivity.class, i).setup();
    }

    @Test
    public void theOlderAlarmScreenDoesOnlyWhatTheUserAskedFor() throws Exception {
        // Camera is registered, but no photo is taken into its row in this test.
        Robolectric.setupContentProvider(Camera.class, "media");
        Camera.deleted = 0;
        Cfs119Class.getInstance().setCi_companyOrgCode("330102");
        Intent in = new Intent().putExtra("alarm", alarms("true").get(0)).putExtra("type", "tmp");
        AlarmInfoActivity a = Robolectric.buildActivity(AlarmInfoActivity.class, in).setup().get();
        // a refused dial, then the plan picture: storage granted dials no one
        a.findViewById(R.id.tv_chief_tel).performClick();
        a.findViewById(R.id.iv_node_pic).performClick();
        String[] storage = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        while (shadowOf(a).getNextStartedActivity() != null) ;
        a.onRequestPermissionsResult(10000, storage, new int[]{0, 0});
        // Granting storage shows the plan and must not let the earlier refused dial go through.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // a cancelled photo uploads nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // With CAMERA granted, grid cell 0 starts capture, and the capture comes back CANCELED.
        a.findViewById(R.id.btn_false).performClick();
        ((GridView) popup().findViewById(R.id.gv_photo)).performItemClick(null, 0, 0);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // The sleep and the looper idle give any background upload time to post a toast. None
        // appears.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // the picture row made at the start goes again when no photo is taken into it
        Robolectric.buildActivity(AlarmInfoActivity.class, in).setup().destroy();
        assertEquals(1, Camera.deleted);
    }

    @Test
    public void alarmListRules() throws Exception {
        Map<String, Object> p = new HashMap<>();
        p.put("type", "tmp");
        p.put("curPage", 2);
        // Pages hold 15 rows, so page 2 holds the 3 left of 18.
        assertEquals(3, new GetAlarmInfoBiz().getData(p).toBlocking().first().size());
        p.put("curPage", 3);
        // The biz maps both empty replies to an empty list, not an error.
        assertEquals(0, new GetAlarmInfoBiz().getData(p).toBlocking().first().size()); // "empty"
        p.put("sn", "X99");
        assertEquals(0, new GetAlarmInfoBiz().getData(p).toBlocking().first().size()); // "anyType{}"
        // the page type sets each row's action
        assertEquals("fire", alarms("true").get(0).getAction());
        assertEquals("fault", alarms("fault_tmp").get(0).getAction());
        // With no server reachable, the blocking call throws a RuntimeException that wraps the
        // biz's network error. AssertionError is not a RuntimeException, so it escapes the catch
        // if no error came.
        LoginIP.IP = "127.0.0.1:1";
        try {
            new GetAlarmInfoBiz().getData(p).toBlocking().first();
            throw new AssertionError();
        } catch (RuntimeException e) {
            assertEquals("网络错误", e.getCause().getMessage());
        }
    }

    @Test
    public void detailLabelsByTypeAndDevice() throws Exception {
        // S01's device gives the two buttons different labels from F02's, and the fire button is
        // hidden even at this company level.
        NewAlarmInfoActivity a = detail("S01", "tmp");
        assertEquals("设备漏电", text(a, R.id.btn_fire));
        assertEquals("漏电恢复", text(a, R.id.btn_false));
        assertEquals(View.GONE, a.findViewById(R.id.btn_fire).getVisibility());
        // Fault alarms get their own title and no second button. False alarms keep the acknowledge
        // button.
        a = detail("G01", "fault");
        assertEquals("故障信息", text(a, R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.btn_false).getVisibility());
        a = detail("F01", "false");
        assertEquals("误报信息", text(a, R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_ok).getVisibility());
        // a push tap from the background: the type is the push service's alarm_type
        ShareData.setShareStringData("alarm_type", "true");
        ShareData.setShareStringData("sn", "F01");
        // With no type extra, the detail takes its type from ShareData's alarm_type, so 'true'
        // gives the real-fire title.
        a = Robolectric.buildActivity(NewAlarmInfoActivity.class, new Intent()).setup().get();
        assertEquals("真实火警", text(a, R.id.tv_title));
        // other levels only acknowledge
        Cfs119Class.getInstance().setCi_companyTypeLevel("大队");
        a = detail("F02", "tmp");
        assertEquals(View.GONE, a.findViewById(R.id.btn_fire).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_false).getVisibility());
        assertEquals("我知道了", text(a, R.id.btn_ok));
    }

    @Test
    public void emptyReplies() throws Exception {
        // This test runs against the empty seed instead of the one setUp loaded.
        StandIn.start("src/test/resources/alarm-seed-empty.txt");
        // no alarm types ("empty"): the filter bar goes and the list still loads
        AlarmInfoFragment tmp = page(host(new AlarmFragment()), "tmp");
        ListView lv = tmp.getView().findViewById(R.id.rlv_alarm);
        // One row still arrives even though the types reply is empty.
        StandIn.await(() -> rows(lv) == 1);
        assertEquals(View.GONE, tmp.getView().findViewById(R.id.rg).getVisibility());
        // a node without alarms in the range shows its empty view
        NodeCensus n = new NodeCensus();
        n.setMonitorid("M9");
        n.setNode_info("9号");
        NodeAlarmListActivity a = Robolectric.buildActivity(NodeAlarmListActivity.class, new Intent().putExtra("nodeCensus", n)
                .putExtra("startDate", "").putExtra("endDate", "")).setup().get();
        // tv_desc may not exist until the empty view is shown, hence the null check before
        // isShown.
        StandIn.await(() -> a.findViewById(R.id.tv_desc) != null && a.findViewById(R.id.tv_desc).isShown());
        assertEquals("没有相关的数据", text(a, R.id.tv_desc));
    }
}
