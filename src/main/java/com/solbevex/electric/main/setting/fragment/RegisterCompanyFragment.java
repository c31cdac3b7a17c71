/*
 * Supplies the fragment_register_company layout to the base fragment and nothing else; its data,
 * view and setup hooks are left empty.
 */
package com.solbevex.electric.main.setting.fragment;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;

public class RegisterCompanyFragment extends MyBaseFragment {

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_register_company;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initNew() {

    }


}
