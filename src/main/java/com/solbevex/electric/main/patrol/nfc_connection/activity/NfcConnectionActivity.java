/*
 * Menu screen for NFC linking with three rows. The first two open EquipListActivity with type
 * "巡查点" or "消防设施", and that string decides which list it loads and which entity it hands to the
 * detail screen. The third opens EquipDetailActivity in "read" mode without an entity.
 */
package com.solbevex.electric.main.patrol.nfc_connection.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

/**
 * 选择巡查点、消防设施、nfc进行读取绑定操作
 */
public class NfcConnectionActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindViews({R.id.rl_cp, R.id.rl_rfid, R.id.rl_operate})
    List<RelativeLayout> rlist;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_nfc_connection;
    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_title.setText("NFC关联");
    }

    @Override
    protected void initListener() {
        //返回键
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //巡查点关联
        rlist.get(0).setOnClickListener(v -> {
            startActivity(new Intent(this, EquipListActivity.class).putExtra("type", "巡查点"));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        //灭防设施关联
        rlist.get(1).setOnClickListener(v -> {
            // This string must equal the one EquipListActivity compares against, or the list would
            // be treated as checkpoints.
            startActivity(new Intent(this, EquipListActivity.class).putExtra("type", "消防设施"));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        //设备读取操作
        rlist.get(2).setOnClickListener(v -> {
            startActivity(new Intent(this, EquipDetailActivity.class).putExtra("operate", "read"));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }
}
