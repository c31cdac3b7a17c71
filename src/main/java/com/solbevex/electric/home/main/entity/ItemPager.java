/*
 * A home page row that holds a list of fragments and a list of strings. The setters store the
 * given lists themselves, so later changes to those lists show through the getters.
 */
package com.solbevex.electric.home.main.entity;

import android.support.v4.app.Fragment;
import java.util.List;

public class ItemPager extends HomePageData {
    private List<Fragment> flist;
    private List<String> slist;

    public List<Fragment> getFlist() {
        return flist;
    }

    public void setFlist(List<Fragment> flist) {
        this.flist = flist;
    }

    public List<String> getSlist() {
        return slist;
    }

    public void setSlist(List<String> slist) {
        this.slist = slist;
    }
}
