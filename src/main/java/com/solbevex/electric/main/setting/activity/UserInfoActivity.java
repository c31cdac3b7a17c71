/*
 * Displays the logged-in user's profile fields, read from the shared app object, by filling the
 * text views once in initView. Nothing is fetched from the network, and no listener is attached to
 * the fields. The header's action button is hidden, and the back arrow closes the screen with a
 * slide-right transition.
 */
package com.solbevex.electric.main.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;

/**
 * The logged-in user's account as the session holds it: name, account, mobile, e-mail and company.
 */
public class UserInfoActivity extends MyBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initNew() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
        // The shared header's action button has no role on this screen, so it is removed from
        // layout.
        findViewById(R.id.tv_action).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_username)).setText(app.getUi_userName());
        ((TextView) findViewById(R.id.tv_account)).setText(app.getUi_userAccount());
        ((TextView) findViewById(R.id.tv_phone)).setText(app.getUi_userMobile());
        ((TextView) findViewById(R.id.tv_email)).setText(app.getUi_userEmail());
        ((TextView) findViewById(R.id.tv_unit)).setText(app.getCi_companySName());
    }

    @Override
    protected void initListener() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> {
            finish();
            // Must come right after finish so the exit uses the slide-right animation instead of
            // the default one.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected void initData() {
    }
}
