/*
 * Hosts UserRegFragment. initNew takes the "userAccount" extra from the launching intent and puts
 * it in the fragment's arguments with flag "userreg", then adds the fragment into R.id.frame. If
 * the extra is absent, null is passed. The other init hooks are empty.
 */
package com.solbevex.electric.login.activity;

import android.os.Bundle;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;
import com.solbevex.electric.login.fragment.UserRegFragment;

public class UserRegActivity extends MyBaseActivity{
    private UserRegFragment userRegFragment;
    private String userAccount;

    @Override
    protected void initNew() {
        userAccount = getIntent().getStringExtra("userAccount");
        userRegFragment = new UserRegFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userAccount", userAccount);
        bundle.putString("flag", "userreg");
        userRegFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.frame, userRegFragment).show(userRegFragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_reg;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
