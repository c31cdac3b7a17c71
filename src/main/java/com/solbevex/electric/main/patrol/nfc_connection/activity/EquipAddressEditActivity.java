/*
 * Fills three text fields from whichever extra is present, with sb taking precedence over cp, and
 * on the update button writes the edited text back into that same object before asking
 * OperateCFS_F_equipPresenter to operate. getParams_2 labels the object's kind, asks for "update"
 * and serializes it with Gson. Every branch tests sb for null, so cp is used only when no "sb"
 * extra was given. A reply other than "true" only shows a toast and keeps the screen open.
 */
package com.solbevex.electric.main.patrol.nfc_connection.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_RFID_SB;
import com.solbevex.electric.main.patrol.presenter.OperateCFS_F_equipPresenter;
import com.solbevex.electric.main.patrol.view.IOperateCFS_F_equipView;

import java.util.HashMap;
import java.util.Map;

/**
 * 地理位置: edits the address and coordinates of a device (extra "sb") or checkpoint (extra "cp"),
 * sends the update to the server and, once it answers "true", returns it under the same name.
 */
public class EquipAddressEditActivity extends MyBaseActivity implements IOperateCFS_F_equipView {
    private CFS_RFID_SB sb;
    private CFS_F_checkpoint cp;
    private EditText edt_address, edt_jd, edt_wd;
    private OperateCFS_F_equipPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_address_edit;
    }

    @Override
    protected void initNew() {
        sb = (CFS_RFID_SB) getIntent().getSerializableExtra("sb");
        // One of the two extras must be present: when sb is null, initView reads cp without a
        // check.
        cp = (CFS_F_checkpoint) getIntent().getSerializableExtra("cp");
        presenter = new OperateCFS_F_equipPresenter(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("地理位置");
        edt_address = findViewById(R.id.edt_address);
        edt_jd = findViewById(R.id.edt_jd);
        edt_wd = findViewById(R.id.edt_wd);
        if (sb != null) {
            edt_address.setText(sb.getSbaddr());
            edt_jd.setText(sb.getSbjd());
            edt_wd.setText(sb.getSbwd());
        } else {
            edt_address.setText(cp.getCk_address());
            edt_jd.setText(cp.getCk_jd());
            edt_wd.setText(cp.getCk_wd());
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_update).setOnClickListener(v -> {
            if (sb != null) {
                // The object is changed before the upload, so after a failed reply it still holds
                // the edited values.
                sb.setSbaddr(edt_address.getText().toString());
                sb.setSbjd(edt_jd.getText().toString());
                sb.setSbwd(edt_wd.getText().toString());
            } else {
                cp.setCk_address(edt_address.getText().toString());
                cp.setCk_jd(edt_jd.getText().toString());
                cp.setCk_wd(edt_wd.getText().toString());
                // The server finds a checkpoint by ck_code, which is its uid.
                cp.setCk_code(cp.getUid());
            }
            presenter.operate();
        });
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        // The label matches the branch taken in initView and on the button, both decided by sb
        // being non-null.
        map.put("equipType", sb != null ? "消防设施" : "巡查点");
        map.put("operateType", "update");
        // The checkpoint JSON carries the ck_code set to its uid on the button press.
        map.put("json", sb != null ? new Gson().toJson(sb) : new Gson().toJson(cp));
        return map;
    }

    @Override
    public void success(String result) {
        if (result.equals("true")) {
            Intent intent = new Intent();
            if (sb != null) {
                intent.putExtra("sb", sb);
            } else {
                intent.putExtra("cp", cp);
            }
            setResult(RESULT_OK, intent);
            finish();
            // Applies the slide-out transition right after finish.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            ComApplicaUtil.show("上传失败");
        }
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    protected void initData() {

    }
}
