/*
 * Binds TrueFireActivity's title, back, fire-intensity and submit views, plus its four form
 * inputs, by id. unbind sets those fields back to null.
 */
package com.solbevex.electric.main.alarm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class TrueFireActivity_ViewBinding implements Unbinder {
    private TrueFireActivity target;

    /**
     * The decor view of the activity's window is the search root, so this needs the layout already
     * in place.
     */
    public TrueFireActivity_ViewBinding(TrueFireActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TrueFireActivity_ViewBinding(TrueFireActivity target, View source) {
        this.target = target;

        // Any missing id or wrong view type makes the lookup fail immediately.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_fire_intensity = Utils.findRequiredViewAsType(source, R.id.tv_fire_intensity, "field 'tv_fire_intensity'", TextView.class);
        target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
        // The list order fixes the indexes that getJson reads: 0 fire location, 1 fire object, 2
        // fire area, 3 trapped number. Changing this order changes which input fills which JSON
        // key.
        target.edtlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.edt_fire_location, "field 'edtlist'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_fire_object, "field 'edtlist'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_fire_area, "field 'edtlist'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_fire_trepped_number, "field 'edtlist'", EditText.class));
    }

    @Override
    public void unbind() {
        TrueFireActivity target = this.target;
        // A repeated unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.tv_fire_intensity = null;
        target.btn_update = null;
        target.edtlist = null;
    }
}
