/*
 * Binds the views of AddMonitorActivity's layout to that activity's fields by resource id, and
 * clears them again on unbind. The constructor looks up each required view under a root view,
 * casts it to the field's widget type and assigns it. unbind then nulls the same fields and drops
 * the target, so a second unbind fails fast.
 */
package com.solbevex.electric.main.ConnectNode.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class AddMonitorActivity_ViewBinding implements Unbinder {
    private AddMonitorActivity target;

    @UiThread
    public AddMonitorActivity_ViewBinding(AddMonitorActivity target) {
        // With no root given, lookups run against the window's decor view, so the activity's
        // content view must already be set when this is constructed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMonitorActivity_ViewBinding(AddMonitorActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        // Field names need not match ids: iv_qr comes from iv_ecode and btn_update from btn_add.
        // Renaming a layout id means changing it here, not the field.
        target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_ecode, "field 'iv_qr'", ImageView.class);
        target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_update'", Button.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
        target.edt_tude = Utils.findRequiredViewAsType(source, R.id.edt_tude, "field 'edt_tude'", EditText.class);

        // Callers reach these by position: index 0 is tv_title and index 1 is tv_action.
        target.titles = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'titles'", TextView.class)
        );
        // edtlist holds name, code, monitor name and type at indices 0 to 3, so any code reading
        // it by index depends on this order.
        target.edtlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtlist'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtlist'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_monitor_name, "field 'edtlist'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_type, "field 'edtlist'", EditText.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMonitorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any later unbind throw instead of
        // silently running again.
        this.target = null;

        target.iv_back = null;
        target.iv_type = null;
        target.iv_qr = null;
        target.btn_update = null;
        target.lv = null;
        target.iv_location = null;
        target.edt_tude = null;

        target.titles = null;
        target.edtlist = null;
    }
}
