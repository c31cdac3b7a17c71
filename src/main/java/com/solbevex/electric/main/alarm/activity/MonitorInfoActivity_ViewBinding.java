/*
 * Looks up the toolbar, tab strip and pager by id and stores them in MonitorInfoActivity's
 * package-private fields. unbind clears those fields again.
 */
package com.solbevex.electric.main.alarm.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class MonitorInfoActivity_ViewBinding implements Unbinder {
    private MonitorInfoActivity target;

    /**
     * Uses the window's decor view as the root to search, so it must run after the activity's
     * layout is set.
     */
    public MonitorInfoActivity_ViewBinding(MonitorInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MonitorInfoActivity_ViewBinding(MonitorInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing or the view has another type,
        // rather than leaving the field null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MonitorInfoActivity target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tab = null;
        target.vp = null;
    }
}
