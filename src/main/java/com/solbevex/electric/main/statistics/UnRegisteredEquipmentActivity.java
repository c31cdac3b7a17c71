/*
 * Lists unregistered devices. initNew creates the presenter that initData then asks for data, so
 * initNew has to run first. The presenter reports back through showProgress, hideProgress,
 * setError and showData. Each device map becomes one text row in a plain ArrayAdapter.
 */
package com.solbevex.electric.main.statistics;

import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.statistics.presenter.GetUnRegEquipPresenter;
import com.solbevex.electric.main.statistics.view.GetUnRegEquipView;
import com.solbevex.electric.view.DialogUtil2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 未注册设备: one row per device of getUnRegEquipData, its fields in reply order.
 */
public class UnRegisteredEquipmentActivity extends MyBaseActivity implements GetUnRegEquipView {
    private ImageView iv_back;
    private TextView tv_title;
    private ListView lv_unreg;
    private GetUnRegEquipPresenter presenter;
    private DialogUtil2 dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregistered_equipment;
    }

    @Override
    protected void initNew() {
        presenter = new GetUnRegEquipPresenter(this);
    }

    @Override
    protected void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        lv_unreg = findViewById(R.id.lv_unreg);
        tv_title.setText("未注册设备");
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(v -> {
            finish();
            // Plays the slide-right animation as the screen closes.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void showProgress() {
        // Each showProgress makes a new DialogUtil2, so hideProgress dismisses only the latest
        // one. hideProgress has to follow showProgress, because dialog is null until then.
        dialog = new DialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showData(List<Map<String, String>> unRegEquipList) {
        List<String> rows = new ArrayList<>();
        for (Map<String, String> map : unRegEquipList) {
            StringBuilder row = new StringBuilder();
            // Values are taken in the map's own iteration order, so the column order depends on
            // the Map the presenter builds.
            for (String value : map.values()) {
                // A separator is added only once the row already has text. Values "A", "", "7"
                // give "A  7", while "", "x" gives "x". A null value is appended as "null".
                row.append(row.length() > 0 ? "  " : "").append(value);
            }
            rows.add(row.toString());
        }
        // A new adapter replaces the old one on every call, so each result fully replaces the
        // list.
        lv_unreg.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
