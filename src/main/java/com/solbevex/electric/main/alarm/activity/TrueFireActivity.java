/*
 * Lets the user report a confirmed fire for the alarm passed in as an AlarmInfo. Because it
 * extends AppCompatActivity directly, onCreate does its own setup in a fixed order: bar colours,
 * layout and view binding, portrait lock, push start-up, registration with the app singleton, then
 * initNew, initView, initListener and initData. The submit button calls presenter.confirm(). The
 * presenter talks back through the IConfirmTrueFireView methods: progress show and hide, getJson
 * to collect the report, and showResult or setError. getJson combines the stored login
 * credentials, fields of the alarm and the form inputs into one JSON object.
 */
package com.solbevex.electric.main.alarm.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solbevex.electric.R;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.alarm.entity.AlarmInfo;
import com.solbevex.electric.main.alarm.presenter.ConfirmTrueFirePresenter;
import com.solbevex.electric.main.alarm.view.IConfirmTrueFireView;
import com.solbevex.electric.view.DialogUtil2;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrueFireActivity extends AppCompatActivity implements IConfirmTrueFireView {

    ImageView iv_back;
    TextView tv_title;
    TextView tv_fire_intensity;
    Button btn_update;

    List<EditText> edtlist;
    private DialogUtil2 dialog;

    public Unbinder unbinder;

    private AlarmInfo info;
    private ConfirmTrueFirePresenter presenter;
    /**
     * The shared singleton that supplies the account and password sent with each report.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    protected int getLayoutId() {
        return R.layout.activity_true_fire;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 获取window
            Window window = getWindow();

            // 设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.red_light));
            // 设置导航栏颜色
            window.setNavigationBarColor(getResources().getColor(R.color.red_light));
        }
        // setContentView is overridden to bind views too, so no bound field may be used before
        // this line.
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 统计应用启动数据
        PushAgent.getInstance(this).onAppStart();

        Cfs119Class.getInstance().addActivity(this);
        // initNew must run before the button is clicked, since the click handler calls the
        // presenter that initNew creates.
        initNew();
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        iv_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        tv_fire_intensity.setOnClickListener(view -> {
            // The chosen word becomes the label text, and getJson later sends that text as
            // fire_intensity. If nothing is chosen, getJson sends whatever text the label has from
            // the layout.
            final String[] items = {"小", "中", "大", "已灭"};
            AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
            listDialog.setTitle("请选择火势大小");
            // Passing -1 leaves no item pre-checked. Picking an item writes its label and closes
            // the dialog in one step.
            listDialog.setSingleChoiceItems(items, -1,
                    (dialog, which) -> {
                        tv_fire_intensity.setText(items[which]);
                        dialog.dismiss();
                    });
            listDialog.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            listDialog.create().show();
        });

        btn_update.setOnClickListener(view -> presenter.confirm());
    }

    private void initView() {
        tv_title.setText("真实火警");
    }

    private void initNew() {
        info = (AlarmInfo) getIntent().getSerializableExtra("info");
        presenter = new ConfirmTrueFirePresenter(this);
    }

    private void initData() {

    }

    /**
     * Binding happens here, so each call to setContentView binds again and replaces unbinder.
     */
    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Views are released before the superclass teardown. Calling unbind a second time would
        // throw.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
       // A new dialog is created on each call. hideProgress dismisses the latest one and needs
       // showProgress to have run first, because dialog starts as null.
       dialog = new DialogUtil2(this);
       dialog.show("火警确认中..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError() {
        ComApplicaUtil.show("服务器异常,请重试");
    }

    @Override
    public void showResult(String result) {
        // Only the exact string "true" counts as success. Success sets RESULT_OK so the caller's
        // onActivityResult sees the report as sent, then closes the screen. Any other value shows
        // the same error text as setError.
        if (result.equals("true")) {
            ComApplicaUtil.show("火警已上报!");
            setResult(RESULT_OK);
            finish();
        } else {
            ComApplicaUtil.show("服务器异常,请重试");
        }
    }

    @Override
    public String getJson() {
        // The edtlist indexes follow the binding order: 0 location, 1 object, 2 area, 3 trapped
        // number. Reordering the bound list would put form values under the wrong keys.
        Map<String,Object> map = new HashMap<>();
        map.put("userAccount", app.getUi_userAccount());
        map.put("userPwd", app.getUi_userPwd());
        map.put("sn", info.getAlarm_sn());
        map.put("userautoid", info.getUserautoid());
        map.put("shortname", info.getShortname());
        map.put("receive_time", info.getAlarm_time());
        map.put("fire_location", edtlist.get(0).getText().toString());
        map.put("fire_object", edtlist.get(1).getText().toString());
        map.put("fire_intensity", tv_fire_intensity.getText().toString());
        map.put("fire_area", edtlist.get(2).getText().toString());
        map.put("trapped_number", edtlist.get(3).getText().toString());

        return new Gson().toJson(map);
    }
}
