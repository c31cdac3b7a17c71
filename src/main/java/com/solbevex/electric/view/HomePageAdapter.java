package com.solbevex.electric.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of fragments. Callers prepend a page and set a new adapter, so fragments are taken from
 * the list by position and never looked up by a position tag (hence the state adapter).
 */
public class HomePageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> flist;

    public HomePageAdapter(Context context, FragmentManager fm, List<Fragment> flist) {
        super(fm);
        this.flist = flist;
    }

    @Override
    public Fragment getItem(int position) {
        return flist.get(position);
    }

    @Override
    public int getCount() {
        return flist.size();
    }
}
