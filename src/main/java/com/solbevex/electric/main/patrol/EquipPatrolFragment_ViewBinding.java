/*
 * Copies seven views of the fragment's layout into its fields by id and type, and nulls them again
 * on unbind. The fragment passes its own root view as the source, so binding must wait until that
 * view is inflated. A missing or mistyped id throws during construction.
 */
package com.solbevex.electric.main.patrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

/**
 * Binds the views of EquipPatrolFragment, which declares its fields with no annotations.
 */
public class EquipPatrolFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which treats null as already unbound.
     */
    private EquipPatrolFragment target;

    @UiThread
    public EquipPatrolFragment_ViewBinding(EquipPatrolFragment target, View source) {
        this.target = target;

        // Lookups run in field order, so a failure part way through leaves the earlier fields
        // assigned and the later ones untouched.
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.gv_option = Utils.findRequiredViewAsType(source, R.id.gv_option, "field 'gv_option'", GridView.class);
        target.lv_mession = Utils.findRequiredViewAsType(source, R.id.lv_mession, "field 'lv_mession'", ListView.class);
        target.rl_offline = Utils.findRequiredViewAsType(source, R.id.rl_offline, "field 'rl_offline'", RelativeLayout.class);
        target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
        target.tv_tasknum = Utils.findRequiredViewAsType(source, R.id.tv_tasknum, "field 'tv_tasknum'", TextView.class);
        target.tv_dev = Utils.findRequiredViewAsType(source, R.id.tv_dev, "field 'tv_dev'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipPatrolFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw rather than clear the fields twice.
        this.target = null;

        target.ll_back = null;
        target.gv_option = null;
        target.lv_mession = null;
        target.rl_offline = null;
        target.iv_qr_code = null;
        target.tv_tasknum = null;
        target.tv_dev = null;
    }
}
