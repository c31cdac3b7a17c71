/*
 * Shows one alarm record and lets the user dispose of it, either by confirming a real fire or by
 * writing a description with photo or video attachments, and sends everything through presenters.
 * The record arrives in one of two ways: as a serialized AlarmInfo extra that initView renders at
 * once, or as an sn extra that GetAlarmInfoPresenter resolves before showData calls freshUI.
 * Disposal runs as a chain. gPresenter.operate sends disposal_Info and answers in result. A
 * capture returns to onActivityResult, UpdateImagePresenter uploads photo_map, and imageSuccess or
 * result starts the insert whose insertResult closes the screen. The inherited maps list is shared
 * by the grid adapter, getJson and the background photo loader.
 */
package com.solbevex.electric.main.alarm.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.base.util.PictureUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.adapter.AddPicAdapter;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.alarm.entity.SnPhotos;
import com.solbevex.electric.main.alarm.presenter.GetAlarmInfoPresenter;
import com.solbevex.electric.main.alarm.presenter.GetCFS_sn_Disposal_InfoPresenter;
import com.solbevex.electric.main.alarm.presenter.GetSnPhotosPresenter;
import com.solbevex.electric.main.alarm.presenter.InsertSN_PhotosPresenter;
import com.solbevex.electric.main.alarm.presenter.UpdateImagePresenter;
import com.solbevex.electric.main.alarm.view.GetSnPhotosView;
import com.solbevex.electric.main.alarm.view.IGetAlarmInfoView;
import com.solbevex.electric.main.alarm.view.IGetCFS_sn_Disposal_InfoView;
import com.solbevex.electric.main.alarm.view.IInsertSN_PhotosView;
import com.solbevex.electric.main.alarm.view.IUpdateImageView;
import com.solbevex.electric.main.node.activity.NodePicActivity;
import com.solbevex.electric.view.DialogUtil2;
import com.solbevex.electric.view.FctImageView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for five presenters at once, so each group of callbacks below belongs to one
 * request type.
 */
public class AlarmInfoActivity extends MyBaseActivity implements IUpdateImageView, IInsertSN_PhotosView, IGetCFS_sn_Disposal_InfoView, GetSnPhotosView, IGetAlarmInfoView {
    /**
     * type picks the button set and whether saved attachments load ("tmp", "xiaowei").
     * disposal_Info is the text sent as Disposal_Info; the value 真实火警 (real fire) switches result,
     * getJson and imageSuccess onto the real-fire path.
     */
    private String type, sn, disposal_Info;
    private AlarmInfo info;
    /**
     * Shared by every show/hide progress pair, so a hide call dismisses whichever dialog was
     * created most recently.
     */
    private DialogUtil2 dialog;
    private UpdateImagePresenter presenter;
    private GetAlarmInfoPresenter aPresenter;
    private GetCFS_sn_Disposal_InfoPresenter gPresenter;
    private InsertSN_PhotosPresenter iPresenter;
    private GetSnPhotosPresenter sPresenter;
    private AddPicAdapter adapter;
    private PopupWindow window;
    /**
     * Selects what doAction runs after a permission request: 0 captures a photo, 1 does nothing, 2
     * dials. It also widens the record count in getJson.
     */
    private int camera = 0;
    ImageView iv_back, iv_dev;
    TextView tv_title, tv_chief_tel, tv_dev;
    FctImageView iv_node_pic;
    RelativeLayout rl_no_pic;
    LinearLayout ll_bg, ll_dev;
    List<TextView> tvlist;
    List<Button> btnlist;
    /**
     * Stays null until showAlarmWindow first runs, which onActivityResult checks.
     */
    private GridView gv;
    /**
     * Screen size in pixels, passed to PictureUtil so the floor plan and its mark scale to the
     * display.
     */
    private int window_height, window_width;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_info;
    }

    /**
     * The presenters are created here, before initData or initView can start a request, so their
     * callbacks always find a presenter and an adapter in place.
     */
    @Override
    protected void initNew() {
        aPresenter = new GetAlarmInfoPresenter(this);
        sPresenter = new GetSnPhotosPresenter(this);
        type = getIntent().getStringExtra("type");
        info = (AlarmInfo) getIntent().getSerializableExtra("alarm");
        sn = getIntent().getStringExtra("sn");
        presenter = new UpdateImagePresenter(this);
        gPresenter = new GetCFS_sn_Disposal_InfoPresenter(this);
        iPresenter = new InsertSN_PhotosPresenter(this);
        WindowManager wm = getWindowManager();
        window_width = wm.getDefaultDisplay().getWidth();
        window_height = wm.getDefaultDisplay().getHeight();
        adapter = new AddPicAdapter(this);
    }

    /**
     * Only the sn path asks the server; when just the alarm extra is given, initView renders it
     * and no request is made.
     */
    @Override
    protected void initData() {
        if (sn != null)
            aPresenter.showData();
    }

    /**
     * When no alarm extra was passed, the screen stays empty until showData supplies a record.
     */
    @Override
    protected void initView() {
        tv_title.setText("警情详情");
        if (info != null) {
            freshUI();
        }
    }

    /**
     * Requires info and type to be non-null. The seven values go into tvlist by position, so the
     * order fixed by the binding decides which label shows which value.
     */
    private void freshUI() {
        tvlist.get(0).setText(info.getShortname());
        tvlist.get(1).setText(info.getAddress());
        tvlist.get(2).setText(info.getDevCount());
        tvlist.get(3).setText(info.getReceive_time());
        tvlist.get(4).setText(info.getFireChief());
        tvlist.get(5).setText(info.getNode_info());
        tvlist.get(6).setText(info.getAlarm_summary());
        tv_chief_tel.setText(info.getChiefTel());
        // Organization code 130301 relabels the count row as rooms and shows it; every other code
        // hides the row.
        if (app.getCi_companyOrgCode().equals("130301")) {
            iv_dev.setImageResource(R.drawable.icon_room);
            tv_dev.setText("房间数量:");
            ll_dev.setVisibility(View.VISIBLE);
        } else {
            iv_dev.setImageResource(R.drawable.icon_dev);
            tv_dev.setText("设备数量:");
            ll_dev.setVisibility(View.GONE);
        }
        // For "tmp" alarms the false-alarm and real-fire buttons show and the query button hides;
        // any other type shows only the query button.
        if (type.equals("tmp")) {
            btnlist.get(0).setVisibility(View.VISIBLE);
            btnlist.get(1).setVisibility(View.VISIBLE);
            btnlist.get(2).setVisibility(View.GONE);
        } else {
            btnlist.get(0).setVisibility(View.GONE);
            btnlist.get(1).setVisibility(View.GONE);
            btnlist.get(2).setVisibility(View.VISIBLE);
        }
        // Saved attachments are fetched for every type except "tmp" and "xiaowei", and
        // showPhotosData appends them to maps.
        if (!type.equals("tmp") && !type.equals("xiaowei"))
            sPresenter.showData();
        // A floor plan with the alarm's mark coordinates is drawn only when a picture file name is
        // present; otherwise the no-picture layout takes the image's place.
        if (info.getPicfilename() != null && !"".equals(info.getPicfilename())) {
            PictureUtil.showFCTImage(info.getPicfilename(), this, info.getMark_x(), info.getMark_y(), iv_node_pic, window_height, window_width, rl_no_pic, null);
        } else {
            iv_node_pic.setVisibility(View.GONE);
            rl_no_pic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Index 0 is btn_false in the binding; it opens the description popup.
        btnlist.get(0).setOnClickListener(view -> showAlarmWindow());
        // Index 1 is btn_true. After confirmation, disposal_Info becomes 真实火警, so result offers a
        // photo and imageSuccess inserts the records.
        btnlist.get(1).setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否将此警情确认为真实火警?(该操作不可取消)");
            builder.setPositiveButton("确定", (DialogInterface di, int i) -> {
                disposal_Info = "真实火警";
                gPresenter.operate();
                di.dismiss();
            });
            builder.setNegativeButton("取消", (DialogInterface di, int i) -> di.dismiss());
            builder.create().show();
        });
        // Index 2 is btn_query. It opens the popup only when a description already exists, and the
        // popup then shows that text read-only.
        btnlist.get(2).setOnClickListener(view -> {
            if (info.getDisposal_info() != null && !"".equals(info.getDisposal_info()))
                showAlarmWindow();
            else
                ComApplicaUtil.show("该警情未做任何描述");
        });
        // Opening the full-size plan needs both storage permissions. The file extra is the unit
        // short name joined directly to the picture file name.
        iv_node_pic.setOnClickListener(view -> {
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            if (checkPermissionAllGranted()) {
                startActivity(new Intent(AlarmInfoActivity.this, NodePicActivity.class)
                        .putExtra("mark_x", info.getMark_x())
                        .putExtra("mark_y", info.getMark_y())
                        .putExtra("file", info.getShortname() + info.getPicfilename()));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                // camera = 1 keeps doAction from taking a photo or dialing once storage is granted.
                camera = 1;
                requestPermissions();
            }
        });
        // ACTION_DIAL opens the dialer with the chief's number filled in. CALL_PHONE is checked
        // first, and camera = 2 makes doAction dial once the permission is granted.
        tv_chief_tel.setOnClickListener(view -> {
            permissions = new String[]{
                    Manifest.permission.CALL_PHONE};
            if (checkPermissionAllGranted()) {
                Intent intent = new Intent();
                //执行动作
                intent.setAction(Intent.ACTION_DIAL);
                //执行拨号
                Uri data = Uri.parse("tel:" + info.getChiefTel());
                intent.setData(data);
                startActivity(intent);
            } else {
                camera = 2;
                requestPermissions();
            }
        });
    }

    // ---------------------- 修改警情信息 ----------------------------
    @Override
    public void showOperateAlarmProgress() {
        // Creates a new dialog on each call instead of reusing the old one, so only the latest
        // instance is kept in dialog.
        dialog = new DialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideOperateAlarmProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateAlarmError(String error) {
        ComApplicaUtil.show(error);
    }

    /**
     * Only the exact string "true" counts as success; any other answer does nothing here. A
     * description disposal with entries in maps goes straight to insert. A real fire, or an empty
     * maps, leads to a prompt asking whether to take a photo.
     */
    @Override
    public void result(String result) {
        if (result.equals("true")) {
            if (maps.size() > 0 && !disposal_Info.equals("真实火警")) {
                iPresenter.insert();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("是否上传附件?");
                builder.setSingleChoiceItems(new String[]{"拍照"}, -1, (DialogInterface di, int i) -> {
                    switch (i) {
                        case 0:
                            // camera = 0 makes doAction start the same capture if the permissions
                            // first have to be requested.
                            camera = 0;
                            permissions = new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (checkPermissionAllGranted()) {
                                di.dismiss();
                                // Request code 3 sends the capture to onActivityResult, which
                                // uploads it. imageSuccess then inserts the records for a real
                                // fire.
                                startActivityForResult(PictureUtil.takePhotoIntent(photo_uri), 3);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            } else
                                requestPermissions();
                            break;
                        case 1:
                            camera = 1;
                            permissions = new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO};
                            if (!checkPermissionAllGranted()) {
                                requestPermissions();
                            }
                            break;
                    }
                });
                // Cancelling still returns RESULT_OK, because the disposal was already accepted
                // before this prompt appeared.
                builder.setNegativeButton("取消", (DialogInterface di, int i) -> {
                    di.dismiss();
                    setResult(RESULT_OK);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
                builder.create().show();
            }


        }
    }

    @Override
    public Map<String, Object> getOperateAlarmParams() {
        // The keys sn, Disposal_Info and operato are sent exactly as written; the operator is the
        // logged-in user name from Cfs119Class.
        Map<String, Object> params = new HashMap<>();
        params.put("sn", info.getAlarm_sn());
        params.put("Disposal_Info", disposal_Info);
        params.put("operato", Cfs119Class.getInstance().getUi_userName());
        return params;
    }

    //---------------------- 上传附件 ----------------------------
    @Override
    public String getJson() {
        // Builds one upload record per attachment entry, taken from the start of maps, and
        // serializes them with Gson.
        List<Map<String, Object>> list = new ArrayList<>();
        int i;
        // Only a real fire with camera other than 0 takes every entry; every other case leaves out
        // the last entry. Example: maps holds 3 entries and a description was written, so i = 2
        // and records go out for indexes 0 and 1.
        if (disposal_Info.equals("真实火警")) {
            if (camera != 0)
                i = maps.size();
            else
                i = maps.size() - 1;
        } else
            i = maps.size() - 1;
        for (int j = 0; j < i; j++) {
            Map<String, Object> map = new HashMap<>();
            map.put("username", app.getUi_userAccount());
            map.put("companyCode", app.getCi_companyCode());
            map.put("companySName", app.getCi_companySName());
            map.put("sn", info.getAlarm_sn());
            // Every entry taken must hold an imagename. snpath joins /upload/, the company code,
            // the company short name, a slash and that name.
            map.put("photoname", maps.get(j).get("imagename").toString());
            map.put("snpath", "/upload/" + app.getCi_companyCode() + app.getCi_companySName() + "/" + maps.get(j).get("imagename").toString());
            list.add(map);
        }
        return new Gson().toJson(list);
    }

    @Override
    public void setInsertError(String error) {
        ComApplicaUtil.show(error);
    }

    /**
     * Ends the disposal whatever string comes back: it closes the popup if it is open, reports
     * completion and returns RESULT_OK to the caller.
     */
    @Override
    public void insertResult(String result) {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        ComApplicaUtil.show("警情处理完成");
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    //---------------------- 上传附件 ------------------------------
    @Override
    public void showImageProgress() {
        dialog = new DialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void imageSuccess(String res) {
        // For a description disposal the upload only stores the file; its records are inserted
        // once submit in the popup reaches result.
        ComApplicaUtil.show("附件已上传");
        if (disposal_Info != null && disposal_Info.equals("真实火警")) {
            iPresenter.insert();
        }
    }

    @Override
    public Map<String, Object> getImageParams() {
        // Returns the inherited photo_map as the last capture or video result left it.
        return photo_map;
    }

    //-------------------------- 窗体点击事件 -------------------------------
    private void showAlarmWindow() {
        // Each call inflates a new full-screen popup and replaces window and gv, so insertResult
        // closes only the latest popup.
        View view = LayoutInflater.from(AlarmInfoActivity.this).inflate(R.layout.window_alarminfo, null);
        Button button = view.findViewById(R.id.btn_update);
        gv = view.findViewById(R.id.gv_photo);
        EditText edt = view.findViewById(R.id.edt_summary);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (info != null) {
            // An existing description is shown and locked, so the popup cannot overwrite it.
            if (info.getDisposal_info() != null && !"".equals(info.getDisposal_info())) {
                edt.setText(info.getDisposal_info());
                edt.setEnabled(false);
            }
        }
        // For "tmp", maps is reset to a single entry keyed "type", which the grid handles as the
        // add-photo cell. Other types keep whatever showPhotosData appended.
        if (type.equals("tmp")) {
            maps = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            map.put("type", "type");
            maps.add(map);
            button.setVisibility(View.VISIBLE);
        } else
            button.setVisibility(View.GONE);
        adapter.setMaps(maps);
        gv.setAdapter(adapter);
        // The description is read into disposal_Info before any capture, so it is already set when
        // result runs. The entry's keys decide the action: "type" captures, "image" opens a local
        // jpg, "path" opens a remote jpg, and anything else opens the "url" stream as video.
        gv.setOnItemClickListener((AdapterView<?> parent, View view1, int position, long id) -> {
            disposal_Info = edt.getText().toString();
            Map<String, Object> map = maps.get(position);
            if (map.containsKey("type")) {
                permissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (checkPermissionAllGranted()) {
                    startActivityForResult(PictureUtil.takePhotoIntent(photo_uri), 3);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else
                    requestPermissions();
            } else if (map.containsKey("image")) {
                if (maps.get(position).get("image").toString().endsWith("jpg")) {
                    Intent intent = new Intent(AlarmInfoActivity.this, PhotoActivity.class);
                    intent.putExtra("file", map.get("image").toString());
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } else if (map.containsKey("path")) {
                if (map.get("path").toString().endsWith("jpg")) {
                    Intent intent = new Intent(AlarmInfoActivity.this, PhotoActivity.class);
                    intent.putExtra("url", map.get("path").toString());
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } else {
                Intent intent = new Intent(AlarmInfoActivity.this, RtspVideoActivity.class);
                intent.putExtra("url", map.get("url").toString());
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // Only locally captured entries (with "image" and without "type") can be deleted.
        // Returning true consumes the long press so the click listener does not also fire.
        gv.setOnItemLongClickListener((AdapterView<?> parent, View view1, int position, long id) -> {
            Map<String, Object> map = maps.get(position);
            if (!map.containsKey("type") && map.containsKey("image")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AlarmInfoActivity.this);
                builder.setTitle("提示");
                builder.setMessage("是否删除此照片?(此操作无法撤回)");
                builder.setPositiveButton("确定", (DialogInterface dialog, int which) -> {
                    maps.remove(position);
                    adapter.setMaps(maps);
                    adapter.notifyDataSetChanged();
                });
                builder.setNegativeButton("取消", (DialogInterface dialog, int which) -> dialog.dismiss());
                builder.create().show();
            }
            return true;
        });
        iv_close.setOnClickListener(v -> {
            window.dismiss();
        });
        // An empty description blocks submit; otherwise operate sends the text and result
        // continues the chain.
        button.setOnClickListener(v -> {
            if (edt.getText().length() == 0) {
                ComApplicaUtil.show("请输入描述");
                edt.requestFocus();
                return;
            }
            disposal_Info = edt.getText().toString();
            gPresenter.operate();
        });
        // Focusable lets the description field take keyboard input; the popup is centered over
        // ll_bg.
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.window_bg));
        window.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
    }

    @Override
    public void doAction() {
        // Runs the action that was put off while permissions were requested, chosen by camera.
        // Photos use request code 3, the same as the direct capture paths.
        super.doAction();
        if (camera == 0) {
            startActivityForResult(PictureUtil.takePhotoIntent(photo_uri), 3);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (camera == 1) {

        } else if (camera == 2) {
            Intent intent = new Intent();
            //执行动作
            intent.setAction(Intent.ACTION_DIAL);
            //执行拨号
            Uri data = Uri.parse("tel:" + info.getChiefTel());
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 is the photo capture; a cancelled capture uploads nothing. gv is null when no
        // popup was opened, as on the dialog path from result().
        if (requestCode == 3 && resultCode == RESULT_OK) {
            adapter.setMaps(maps);
            if (gv != null)
                gv.setAdapter(adapter);
            presenter.update();
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            // Request 4 returns a video path in the "text" extra. It is encoded by
            // PictureUtil.bitmapToString, named VIDEO_ plus a yyyyMMdd_HHmmss stamp with .mp4,
            // appended to maps and uploaded like a photo.
            String timeLimit = data.getStringExtra("text");
            String photo_str = PictureUtil.bitmapToString(timeLimit);
            photo_map = new HashMap<>();
            photo_map.put("image", timeLimit);
            photo_map.put("photostring", photo_str);
            photo_map.put("imagename", "VIDEO_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis())) + ".mp4");
            maps.add(photo_map);
            presenter.update();
        }
    }

    //---------------------- 加载照片列表 ----------------------------
    @Override
    public void showPhotosProgress() {
        // Uses the same shared dialog field as the other progress callbacks.
        dialog = new DialogUtil2(this);
        dialog.show("正在加载附件..");
    }

    @Override
    public void hidePhotosProgress() {
        dialog.dismiss();
    }

    @Override
    public void setPhotosError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showPhotosData(List<SnPhotos> list) {
        // Entries are built on a background thread because video thumbnails are read from the
        // server at LoginIP.IP. Paths ending in jpg are stored under "path"; all others get "url",
        // "name" and a 100 by 100 thumbnail. The grid picks them up when showAlarmWindow next sets
        // the adapter.
        new Thread(() -> {
            for (SnPhotos sn : list) {
                Map<String, Object> map = new HashMap<>();
                if (sn.getSnpath().endsWith("jpg"))
                    map.put("path", "http://" + LoginIP.IP + sn.getSnpath());
                else {
                    map.put("url", "http://" + LoginIP.IP + sn.getSnpath());
                    map.put("name", sn.getPhotoname());
                    map.put("bitmap", PictureUtil.createVideoThumbnail("http://" + LoginIP.IP + sn.getSnpath(), 100, 100));
                }
                maps.add(map);
            }
        }).start();
    }

    // --------------------- 加载警情详情 --------------------------
    @Override
    public String getAlarmSN() {
        // Requires info to be set, either from the intent or from showData.
        return info.getAlarm_sn();
    }

    @Override
    public void showProgress() {
        dialog = new DialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getParams_2() {
        // The intent's type and sn identify the record that GetAlarmInfoPresenter loads.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("sn", sn);
        return map;
    }

    @Override
    public void showData(List<AlarmInfo> list) {
        // Only the first record is used; an empty list throws IndexOutOfBoundsException.
        info = list.get(0);
        freshUI();
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }
}
