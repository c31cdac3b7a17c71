/*
 * Base fragment that inflates the subclass layout from getlayoutId and binds its views. It then
 * runs initNew, initView and initData in that order before returning the view.
 */
package com.solbevex.electric.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class MyBaseFragment extends Fragment {

    protected abstract int getlayoutId();

    protected abstract void initNew();

    protected abstract void initView();

    protected abstract void initData();

    protected View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the container's layout parameters are not applied to the root view.
        view = inflater.inflate(getlayoutId(), null);
        ButterKnife.bind(this, view);
        initNew();
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
