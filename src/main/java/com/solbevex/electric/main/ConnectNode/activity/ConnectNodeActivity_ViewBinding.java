/*
 * Binds ConnectNodeActivity's back icon, title, point list, connect button, background layout and
 * node-id label to its fields, and clears them on unbind. Each lookup is by id under a root view
 * and fails if the view is missing or of another type. unbind nulls the fields and the target, so
 * a second call throws.
 */
package com.solbevex.electric.main.ConnectNode.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class ConnectNodeActivity_ViewBinding implements Unbinder {
    private ConnectNodeActivity target;

    @UiThread
    public ConnectNodeActivity_ViewBinding(ConnectNodeActivity target) {
        // Defaulting to the decor view means the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConnectNodeActivity_ViewBinding(ConnectNodeActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.lv_mnl = Utils.findRequiredViewAsType(source, R.id.lv_mnl, "field 'lv_mnl'", ListView.class);
        target.btn_connect = Utils.findRequiredViewAsType(source, R.id.btn_connect, "field 'btn_connect'", Button.class);
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
        // tvlist holds one view, tv_node_id, which the activity reads as index 0.
        target.tvlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_node_id, "field 'tvlist'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectNodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first is what makes a repeated unbind throw.
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.lv_mnl = null;
        target.btn_connect = null;
        target.rl_bg = null;

        target.tvlist = null;
    }
}
