/*
 * Binds UpdateLocationActivity's six views by id for ButterKnife and nulls them on unbind. Two ids
 * differ from their field names: ll_back is an ImageView bound to R.id.iv_back, and edt is bound
 * to R.id.edt_query. findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.solbevex.electric.main.setting.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solbevex.electric.R;

public class UpdateLocationActivity_ViewBinding implements Unbinder {
  private UpdateLocationActivity target;

  public UpdateLocationActivity_ViewBinding(UpdateLocationActivity target) {
    // The decor view is used as the source, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateLocationActivity_ViewBinding(UpdateLocationActivity target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'll_back'", ImageView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt_query, "field 'edt'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpdateLocationActivity target = this.target;
    // Single use: a second unbind throws IllegalStateException because target has already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.tv_title = null;
    target.ll_back = null;
    target.btn_update = null;
    target.edt = null;
    target.rv = null;
  }
}
