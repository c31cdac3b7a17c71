/*
 * Shows the patrol screen by placing one EquipPatrolFragment into the frame container of the
 * activity layout; the other setup hooks do nothing.
 */
package com.solbevex.electric.main.patrol;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseActivity;

/**
 * 消防巡查: hosts the patrol home EquipPatrolFragment.
 */
public class PatrolActivity extends MyBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol;
    }

    @Override
    protected void initNew() {
        // commit schedules the add rather than running it at once, so the fragment is not yet
        // attached when this returns.
        getSupportFragmentManager().beginTransaction().add(R.id.frame, new EquipPatrolFragment()).commit();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
