/*
 * Screen with two actions: one row opens OperateUnitInfoActivity for a result with a slide-in
 * animation, and the quit button asks for confirmation before returning to LoginActivity. On
 * confirmation it stores a shared value, starts the login screen with the given intent flags and
 * finishes itself.
 */
package com.solbevex.electric.main;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.base.sp.ShareData;
import com.solbevex.electric.login.activity.LoginActivity;
import com.solbevex.electric.main.setting.activity.OperateUnitInfoActivity;

public class UnStandardModeActivity extends MyBaseActivity {
    Button btn_quit;
    RelativeLayout rl_update;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_standard_mode;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initNew() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        // Inside these lambdas this is the activity, not the listener, so it serves as the Intent
        // and dialog context.
        this.rl_update.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, OperateUnitInfoActivity.class), 99);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        this.btn_quit.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否退出当前账号?");
            builder.setPositiveButton("是", (dialog, which) -> {
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                intent.setFlags(337641472);
                // The shared value is written before the login screen starts.
                ShareData.setShareStringData("异常退出", "否");
                startActivity(intent);
                // finish() removes this screen so it does not stay behind the login screen.
                finish();
            });
            builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });
    }
}
