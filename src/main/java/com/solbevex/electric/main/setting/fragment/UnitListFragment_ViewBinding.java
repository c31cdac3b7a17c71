/*
 * Butter Knife binding for UnitListFragment: the constructor assigns the back view, list and
 * search view found in the inflated layout, and unbind sets them back to null.
 */
package com.solbevex.electric.main.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class UnitListFragment_ViewBinding implements Unbinder {
    private UnitListFragment target;

    @UiThread
    public UnitListFragment_ViewBinding(UnitListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id, with the field name in the message.
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnitListFragment target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_back = null;
        target.lv = null;
        target.search = null;
    }
}
