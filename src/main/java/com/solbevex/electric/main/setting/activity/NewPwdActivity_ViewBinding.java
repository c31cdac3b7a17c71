/*
 * Binds NewPwdActivity's back icon, confirm button and two ordered view lists to views found by
 * id, and nulls them again on unbind. The list order set here fixes the indices NewPwdActivity
 * relies on: tvlist holds title then action, and edtlist holds the fields with the old, new and
 * repeated password ids, in that order.
 */
package com.solbevex.electric.main.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class NewPwdActivity_ViewBinding implements Unbinder {
    private NewPwdActivity target;

    public NewPwdActivity_ViewBinding(NewPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewPwdActivity_ViewBinding(NewPwdActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.btn_ok_changepwd = Utils.findRequiredViewAsType(source, R.id.btn_ok_changepwd, "field 'btn_ok_changepwd'", Button.class);
        // Every element is required, so one missing id fails the whole binding; the shared
        // description names the list field in the error message.
        target.tvlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvlist'", TextView.class));
        target.edtlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.edt_opwd_changepwd, "field 'edtlist'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_npwd_changepwd, "field 'edtlist'", EditText.class),
                Utils.findRequiredViewAsType(source, R.id.edt_angainpwd_changepwd, "field 'edtlist'", EditText.class));
    }

    @Override
    public void unbind() {
        NewPwdActivity target = this.target;
        // Throws on a second unbind; target is detached before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.btn_ok_changepwd = null;
        target.tvlist = null;
        target.edtlist = null;
    }
}
