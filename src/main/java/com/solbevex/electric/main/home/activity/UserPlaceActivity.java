/*
 * Shows a list of places and, in a second list, the monitors of the tapped place; places are
 * added, edited and deleted through dialogs. Five presenters each make one kind of request and
 * answer through the view methods here, and all of them share one progress dialog. Every request
 * except the list load reads its input from the place field, so that field must be set before the
 * presenter call. A successful add, edit or delete reloads the list, and the reload also clears
 * the monitor list.
 */
package com.solbevex.electric.main.home.activity;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.home.entity.PlaceMonitorInfo;
import com.solbevex.electric.main.home.entity.UserPlaceInfo;
import com.solbevex.electric.main.home.presenter.DeletePlaceInfoPresenter;
import com.solbevex.electric.main.home.presenter.GetPlaceMonitorInfoPresenter;
import com.solbevex.electric.main.home.presenter.GetUserPlaceInfoPresenter;
import com.solbevex.electric.main.home.presenter.InsertUserPlaceInfoPresenter;
import com.solbevex.electric.main.home.presenter.UpdatePlaceInfoPresenter;
import com.solbevex.electric.main.home.view.IDeletePlaceInfoView;
import com.solbevex.electric.main.home.view.IGetPlaceMonitorInfoView;
import com.solbevex.electric.main.home.view.IGetUserPlaceInfoView;
import com.solbevex.electric.main.home.view.IInsertUserPlaceInfoView;
import com.solbevex.electric.main.home.view.IUpdatePlaceInfoView;
import com.solbevex.electric.view.DialogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's places: the list, adding, editing and deleting a place, and the monitors of the
 * tapped place.
 */
public class UserPlaceActivity extends MyBaseActivity implements IGetUserPlaceInfoView, IInsertUserPlaceInfoView,
        IUpdatePlaceInfoView, IDeletePlaceInfoView, IGetPlaceMonitorInfoView {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_action;
    private ListView lv_place;
    private ListView lv_monitor;
    /**
     * Backs the place list in the same order as its rows, so click positions index straight into
     * it. It is replaced on every load.
     */
    private List<UserPlaceInfo> places = new ArrayList<>();
    /** The place being edited, deleted or shown; a new place while adding. */
    private UserPlaceInfo place;
    /**
     * Each presenter gets this activity as its view and answers through the matching progress,
     * result, error and params methods below.
     */
    private GetUserPlaceInfoPresenter presenter;
    private InsertUserPlaceInfoPresenter iPresenter;
    private UpdatePlaceInfoPresenter uPresenter;
    private DeletePlaceInfoPresenter dPresenter;
    private GetPlaceMonitorInfoPresenter mPresenter;
    private DialogUtil2 dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_place;
    }

    @Override
    protected void initNew() {
        // The presenters have to exist before any listener or the first load uses them.
        presenter = new GetUserPlaceInfoPresenter(this);
        iPresenter = new InsertUserPlaceInfoPresenter(this);
        uPresenter = new UpdatePlaceInfoPresenter(this);
        dPresenter = new DeletePlaceInfoPresenter(this);
        mPresenter = new GetPlaceMonitorInfoPresenter(this);
        dialog = new DialogUtil2(this);
    }

    @Override
    protected void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_action = findViewById(R.id.tv_action);
        lv_place = findViewById(R.id.lv_place);
        lv_monitor = findViewById(R.id.lv_monitor);
        tv_title.setText("场所管理");
        tv_action.setText("添加");
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(v -> finish());
        // Adding starts from a fresh UserPlaceInfo, and the dialog treats it as new as long as its
        // place id is null.
        tv_action.setOnClickListener(v -> showEditDialog(new UserPlaceInfo()));
        lv_place.setOnItemClickListener((parent, view, position, id) -> {
            // Set before the request because getPlaceMonitorInfoParams reads the id from this
            // field.
            place = places.get(position);
            mPresenter.showData();
        });
        lv_place.setOnItemLongClickListener((parent, view, position, id) -> {
            // The tapped item is captured here, but place is only overwritten once deletion is
            // confirmed. Answering no leaves place as it was.
            UserPlaceInfo info = places.get(position);
            new AlertDialog.Builder(this).setTitle("提示").setItems(new CharSequence[]{"编辑场所", "删除场所"}, (d, which) -> {
                // Index 0 is the first menu item, edit; any other index is the second item,
                // delete.
                if (which == 0) {
                    showEditDialog(info);
                } else {
                    new AlertDialog.Builder(this).setTitle("提示").setMessage("是否删除场所" + info.getPlaceName() + "?")
                            .setPositiveButton("是", (d1, w1) -> {
                                place = info;
                                dPresenter.delete();
                            })
                            .setNegativeButton("否", null).show();
                }
            }).show();
            // Returning true consumes the long press, so the item click that loads monitors does
            // not fire as well.
            return true;
        });
    }

    @Override
    protected void initData() {
        // Loads the place list; the result arrives in showUserPlaceInfoData.
        presenter.showData();
    }

    /** Name and address of a place; a place without id is added, else updated. */
    private void showEditDialog(UserPlaceInfo info) {
        // Inflated with no parent because the dialog supplies the container.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_user_place, null);
        EditText edt_name = view.findViewById(R.id.edt_place_name);
        EditText edt_address = view.findViewById(R.id.edt_place_address);
        // A null name or address shows as an empty field.
        edt_name.setText(info.getPlaceName());
        edt_address.setText(info.getPlaceAddress());
        new AlertDialog.Builder(this).setTitle(info.getPlaceId() == null ? "添加场所" : "编辑场所").setView(view)
                .setPositiveButton("确定", (d, which) -> {
                    // An empty name only shows a toast. The button still closes the dialog, so
                    // nothing is sent and the typed address is dropped.
                    if (edt_name.getText().length() == 0) {
                        ComApplicaUtil.show("请输入场所名称");
                        return;
                    }
                    // Writes into the given object, which for an edit is the element of places
                    // itself.
                    info.setPlaceName(edt_name.getText().toString());
                    info.setPlaceAddress(edt_address.getText().toString());
                    // The insert and update params getters serialize this field, so it must point
                    // at the edited object before either call.
                    place = info;
                    if (info.getPlaceId() == null) {
                        // Only a new place is given the app's user auto id. An edit keeps the
                        // value the place was loaded with.
                        info.setUserAutoId(app.getUserautoid());
                        iPresenter.showData();
                    } else {
                        uPresenter.update();
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    /** "true" reloads the list, anything else is a failure. */
    private void showOperateResult(String result, String action) {
        // Only the exact text "true" counts as success; "True", an empty string or null all take
        // the failure branch. Calling equals on the literal cannot throw on null.
        if ("true".equals(result)) {
            ComApplicaUtil.show(action + "成功");
            // Reloading brings the list in line with the server and also clears the monitor list.
            presenter.showData();
        } else {
            ComApplicaUtil.show(action + "失败,请重试");
        }
    }

    @Override
    public void showUserPlaceInfoProgress() {
        dialog.show("正在加载");
    }

    @Override
    public void hideUserPlaceInfoProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, String> getUserPlaceInfoParams() {
        // The list request gets an empty map, so this screen adds no parameters.
        return new HashMap<>();
    }

    @Override
    public void showUserPlaceInfoData(List<UserPlaceInfo> list) {
        // Swapped before the adapter is rebuilt so that later click positions match the new rows.
        places = list;
        List<String> names = new ArrayList<>();
        for (UserPlaceInfo info : list) {
            // Each row reads name(address), with a null address left empty; for example, name
            // Store with no address gives "Store()".
            names.add(info.getPlaceName() + "(" + (info.getPlaceAddress() == null ? "" : info.getPlaceAddress()) + ")");
        }
        lv_place.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Clears monitors that may belong to a place no longer in the list.
        lv_monitor.setAdapter(null);
        if (list.isEmpty()) {
            ComApplicaUtil.show("还没有添加场所,请点击添加");
        }
    }

    @Override
    public void setUserPlaceInfoError(String s) {
        ComApplicaUtil.show("网络异常,请刷新重试");
    }

    @Override
    public void showInsertUserPlaceInfoProgress() {
        dialog.show("正在提交");
    }

    @Override
    public void hideInsertUserPlaceInfoProgress() {
        dialog.dismiss();
    }

    @Override
    public void showInsertUserPlaceInfoResult(String result) {
        showOperateResult(result, "添加");
    }

    @Override
    public void setInsertUserPlaceInfoError(String s) {
        ComApplicaUtil.show("网络异常,请重试");
    }

    @Override
    public String getInsertUserPlaceInfoParams() {
        // Sends the whole place as JSON that Gson builds from its fields; the update request below
        // sends the same shape.
        return new Gson().toJson(place);
    }

    @Override
    public void showUpdatePlaceInfoProgress() {
        dialog.show("正在提交");
    }

    @Override
    public void hideUpdatePlaceInfoProgress() {
        dialog.dismiss();
    }

    @Override
    public void showUpdatePlaceInfoResult(String result) {
        showOperateResult(result, "修改");
    }

    @Override
    public void setUpdatePlaceInfoError(String s) {
        ComApplicaUtil.show("网络异常,请重试");
    }

    @Override
    public String getUpdatePlaceInfoParams() {
        return new Gson().toJson(place);
    }

    @Override
    public void showDeletePlaceInfoProgress() {
        dialog.show("正在删除");
    }

    @Override
    public void hideDeletePlaceInfoProgress() {
        dialog.dismiss();
    }

    @Override
    public void showDeletePlaceInfoResult(String result) {
        showOperateResult(result, "删除");
    }

    @Override
    public void setDeletePlaceInfoError(String s) {
        ComApplicaUtil.show("网络异常,请重试");
    }

    @Override
    public String getDeletePlaceInfoParams() {
        // Delete sends only the place id, taken from the place confirmed in the dialog.
        return place.getPlaceId();
    }

    @Override
    public void showPlaceMonitorInfoProgress() {
        dialog.show("正在加载");
    }

    @Override
    public void hidePlaceMonitorInfoProgress() {
        dialog.dismiss();
    }

    @Override
    public void showPlaceMonitorInfoData(List<PlaceMonitorInfo> list) {
        List<String> rows = new ArrayList<>();
        for (PlaceMonitorInfo info : list) {
            // Each row joins name, address and state with spaces, and any null part prints as
            // "null".
            rows.add(info.getMonitorName() + " " + info.getMonitorAddress() + " " + info.getMonitorState());
        }
        lv_monitor.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // An empty list still gets an adapter, which clears the previous place's monitors before
        // the toast appears.
        if (list.isEmpty()) {
            ComApplicaUtil.show("该场所无监控设备");
        }
    }

    @Override
    public void setPlaceMonitorInfoError(String s) {
        ComApplicaUtil.show("网络异常,请刷新重试");
    }

    @Override
    public String getPlaceMonitorInfoParams() {
        // The id of the tapped place, which the click listener stored just before the request.
        return place.getPlaceId();
    }
}
