/*
 * Pager adapter that serves pages from a list of fragments supplied by the caller, with optional
 * tab titles. The list's order fixes each page's position, and its size is the page count.
 * FragmentStatePagerAdapter calls getItem whenever the page at a position has to be created.
 */
package com.solbevex.electric.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> flist;
    private String[] names;

    public void setNames(String[] names) {
        this.names = names;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without names the base class title is used. Once names is set, names[position] must
        // exist for every page, so the array must be at least as long as the list.
        if (names != null) {
            return names[position];
        } else {
            return super.getPageTitle(position);
        }
    }

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> flist) {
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
