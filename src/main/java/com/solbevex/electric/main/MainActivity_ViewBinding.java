/*
 * Wires MainActivity's view fields to views found by id in a root view, using Butter Knife's
 * Utils, and clears every one of them on unbind. Besides single views it fills two lists, ivlist
 * with five ImageViews and tvlist with five TextViews, in a fixed order that code indexing them
 * depends on. Unbind can run once; the target reference is dropped so a second call throws.
 */
package com.solbevex.electric.main;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity mainActivity) {
        // The window's decor view is the root, so any view in the activity's whole window can be
        // found.
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        // Each lookup throws if the id is missing from the root or the view is not of the expected
        // class, naming the field in the message.
        mainActivity.ll_menu = Utils.findRequiredViewAsType(view, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
        mainActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        mainActivity.frame_main = Utils.findRequiredViewAsType(view, R.id.frame_main, "field 'frame_main'", FrameLayout.class);
        mainActivity.id_drawerLayout = Utils.findRequiredViewAsType(view, R.id.id_drawerLayout, "field 'id_drawerLayout'", DrawerLayout.class);
        mainActivity.iv_qr = Utils.findRequiredViewAsType(view, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
        mainActivity.rl_tj = Utils.findRequiredViewAsType(view, R.id.rl_tj, "field 'rl_tj'", RelativeLayout.class);
        mainActivity.rl_main = Utils.findRequiredViewAsType(view, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
        mainActivity.rl_alarm = Utils.findRequiredViewAsType(view, R.id.rl_alarm, "field 'rl_alarm'", RelativeLayout.class);
        mainActivity.rl_setting = Utils.findRequiredViewAsType(view, R.id.rl_setting, "field 'rl_setting'", RelativeLayout.class);
        mainActivity.rl_fx = Utils.findRequiredViewAsType(view, R.id.rl_fx, "field 'rl_fx'", RelativeLayout.class);
        mainActivity.ll_top = Utils.findRequiredViewAsType(view, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
        // Order is map, statistics, setting, tj, fx; list index i refers to the i-th view here.
        mainActivity.ivlist = Utils.listOf(Utils.findRequiredViewAsType(view, R.id.iv_map, "field 'ivlist'", ImageView.class), Utils.findRequiredViewAsType(view, R.id.iv_statistics, "field 'ivlist'", ImageView.class), Utils.findRequiredViewAsType(view, R.id.iv_setting, "field 'ivlist'", ImageView.class), Utils.findRequiredViewAsType(view, R.id.iv_tj, "field 'ivlist'", ImageView.class), Utils.findRequiredViewAsType(view, R.id.iv_fx, "field 'ivlist'", ImageView.class));
        // Order is map, alarm, setting, tj, fx, lining up by position with the five entries of
        // ivlist.
        mainActivity.tvlist = Utils.listOf(Utils.findRequiredViewAsType(view, R.id.tv_map, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_alarm, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_setting, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_tj, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_fx, "field 'tvlist'", TextView.class));
    }

    @Override
    public void unbind() {
        MainActivity mainActivity = this.target;
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so a later unbind hits the check above.
        this.target = null;
        mainActivity.ll_menu = null;
        mainActivity.tv_title = null;
        mainActivity.frame_main = null;
        mainActivity.id_drawerLayout = null;
        mainActivity.iv_qr = null;
        mainActivity.rl_tj = null;
        mainActivity.rl_main = null;
        mainActivity.rl_alarm = null;
        mainActivity.rl_setting = null;
        mainActivity.rl_fx = null;
        mainActivity.ll_top = null;
        mainActivity.ivlist = null;
        mainActivity.tvlist = null;
    }
}
