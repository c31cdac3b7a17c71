/*
 * Binds a MonitorContactsActivity's toolbar, tv_all text view and rv recycler view to views found
 * by id under a source view, and nulls those fields again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails at bind time if the id is absent or the view has
 * another type.
 */
package com.solbevex.electric.main.setting.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class MonitorContactsActivity_ViewBinding implements Unbinder {
    private MonitorContactsActivity target;

    public MonitorContactsActivity_ViewBinding(MonitorContactsActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public MonitorContactsActivity_ViewBinding(MonitorContactsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MonitorContactsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_all = null;
        target.rv = null;
    }
}
