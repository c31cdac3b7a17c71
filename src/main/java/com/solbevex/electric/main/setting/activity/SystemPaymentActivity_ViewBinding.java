/*
 * Connects SystemPaymentActivity's annotated view fields to the views in its layout and releases
 * them again. The constructor looks up each view by id under a root view and writes it into the
 * matching activity field, and unbind sets those fields back to null. Binding must happen after
 * the activity's content view is set, because the lookups go through the window's decor view.
 * Unbind may run only once.
 */
package com.solbevex.electric.main.setting.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class SystemPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which marks the bindings as cleared.
   */
  private SystemPaymentActivity target;

  /**
   * Uses the window's decor view as root, so any view in the activity's content hierarchy can be
   * found.
   */
  public SystemPaymentActivity_ViewBinding(SystemPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemPaymentActivity_ViewBinding(SystemPaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change surfaces at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.cl_payment = Utils.findRequiredViewAsType(source, R.id.cl_payment, "field 'cl_payment'", ConstraintLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
    target.switch_is_pay = Utils.findRequiredViewAsType(source, R.id.switch_is_pay, "field 'switch_is_pay'", Switch.class);
    target.cl_camera1 = Utils.findRequiredViewAsType(source, R.id.cl_camera1, "field 'cl_camera1'", ConstraintLayout.class);
    target.cl_camera2 = Utils.findRequiredViewAsType(source, R.id.cl_camera2, "field 'cl_camera2'", ConstraintLayout.class);
    target.iv_photo1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'iv_photo1'", ImageView.class);
    target.iv_photo2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'iv_photo2'", ImageView.class);
    target.edt_charge = Utils.findRequiredViewAsType(source, R.id.edt_charge, "field 'edt_charge'", EditText.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.switch_title = Utils.findRequiredViewAsType(source, R.id.switch_title, "field 'switch_title'", TextView.class);
    target.tv_payment_end = Utils.findRequiredViewAsType(source, R.id.tv_payment_end, "field 'tv_payment_end'", TextView.class);
    target.tv_edt_title = Utils.findRequiredViewAsType(source, R.id.tv_edt_title, "field 'tv_edt_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_fire_chief = Utils.findRequiredViewAsType(source, R.id.tv_fire_chief, "field 'tv_fire_chief'", TextView.class);
    target.tv_chief_tel = Utils.findRequiredViewAsType(source, R.id.tv_chief_tel, "field 'tv_chief_tel'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // The argument order sets the list indexes the activity uses: install date, building, floor,
    // room, electric location.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_install_date, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_build_num, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_floor_num, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_room_num, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_electric_location, "field 'edtlist'", EditText.class));
  }

  @Override
  public void unbind() {
    SystemPaymentActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.toolbar = null;
    target.search = null;
    target.rv = null;
    target.cl_payment = null;
    target.tv_name = null;
    target.tv_back = null;
    target.tv_year = null;
    target.tv_charge = null;
    target.switch_is_pay = null;
    target.cl_camera1 = null;
    target.cl_camera2 = null;
    target.iv_photo1 = null;
    target.iv_photo2 = null;
    target.edt_charge = null;
    target.btn_update = null;
    target.switch_title = null;
    target.tv_payment_end = null;
    target.tv_edt_title = null;
    target.tv_address = null;
    target.tv_fire_chief = null;
    target.tv_chief_tel = null;
    target.scroll = null;
    target.edtlist = null;
  }
}
