package com.solbevex.electric.main.patrol.nfc_connection.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_RFID_SB;

/**
 * 地理位置: edits the address and coordinates of a device (extra "sb") or checkpoint (extra "cp")
 * and returns it under the same name.
 */
public class EquipAddressEditActivity extends MyBaseActivity {
    private CFS_RFID_SB sb;
    private CFS_F_checkpoint cp;
    private EditText edt_address, edt_jd, edt_wd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_address_edit;
    }

    @Override
    protected void initNew() {
        sb = (CFS_RFID_SB) getIntent().getSerializableExtra("sb");
        cp = (CFS_F_checkpoint) getIntent().getSerializableExtra("cp");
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
            Intent intent = new Intent();
            if (sb != null) {
                sb.setSbaddr(edt_address.getText().toString());
                sb.setSbjd(edt_jd.getText().toString());
                sb.setSbwd(edt_wd.getText().toString());
                intent.putExtra("sb", sb);
            } else {
                cp.setCk_address(edt_address.getText().toString());
                cp.setCk_jd(edt_jd.getText().toString());
                cp.setCk_wd(edt_wd.getText().toString());
                intent.putExtra("cp", cp);
            }
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected void initData() {

    }
}
