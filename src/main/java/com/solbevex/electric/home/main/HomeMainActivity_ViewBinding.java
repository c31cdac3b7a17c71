/*
 * Connects HomeMainActivity's view fields to the views in its layout and disconnects them again.
 * One constructor resolves every field from a root view, looking each up by id and checking its
 * type. unbind then sets every field back to null, so the activity no longer holds the views.
 */
package com.solbevex.electric.home.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.solbevex.electric.R;

public class HomeMainActivity_ViewBinding implements Unbinder {
    private HomeMainActivity target;

    public HomeMainActivity_ViewBinding(HomeMainActivity target) {
        // With no explicit root, the lookups start at the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every listed field is required, so a layout missing any of these ids fails here instead of
     * later, at first use.
     */
    public HomeMainActivity_ViewBinding(HomeMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name goes into that error message.
        target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavigationView.class);
        target.draw = Utils.findRequiredViewAsType(source, R.id.draw, "field 'draw'", DrawerLayout.class);
        target.rl_sys = Utils.findRequiredViewAsType(source, R.id.rl_sys, "field 'rl_sys'", RelativeLayout.class);
        target.iv_new_version = Utils.findRequiredViewAsType(source, R.id.iv_new_version, "field 'iv_new_version'", ImageView.class);
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        target.rl_update = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
        target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
        target.rl_pwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rl_pwd'", RelativeLayout.class);
        target.rl_patrol = Utils.findRequiredViewAsType(source, R.id.rl_patrol, "field 'rl_patrol'", RelativeLayout.class);
        target.rl_contacts = Utils.findRequiredViewAsType(source, R.id.rl_contacts, "field 'rl_contacts'", RelativeLayout.class);
        target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The order of this list fixes the indexes that HomeMainActivity.initView writes into, so
        // reordering it moves the texts onto different rows.
        target.tvlist = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_reg, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_eff, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvlist'", TextView.class));
    }

    @Override
    public void unbind() {
        HomeMainActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null drops the references to the views, so later code in the
        // activity must not touch them after unbind.
        target.nav = null;
        target.draw = null;
        target.rl_sys = null;
        target.iv_new_version = null;
        target.rl_video = null;
        target.rl_update = null;
        target.tv_update = null;
        target.rl_main = null;
        target.rl_pwd = null;
        target.rl_patrol = null;
        target.rl_contacts = null;
        target.fresh = null;
        target.rv = null;
        target.tvlist = null;
    }
}
