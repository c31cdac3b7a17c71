/*
 * Fragment that inflates fragment_empty and does nothing in its view, setup or data hooks.
 */
package com.solbevex.electric.main.statistics.fragment;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;

public class EmptyFragment extends MyBaseFragment {
    @Override
    protected void initView() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initData() {

    }
}
