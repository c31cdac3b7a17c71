/*
 * Alarm tab page of the home pager; it only supplies its layout, and its three init hooks do
 * nothing.
 */
package com.solbevex.electric.home.main.fragment;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;

public class UnitALarmFragment extends MyBaseFragment {

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_unit_alarm;
    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
