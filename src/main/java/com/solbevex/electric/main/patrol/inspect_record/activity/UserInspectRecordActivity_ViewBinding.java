/*
 * Finds the list, back image, name text and title views of a UserInspectRecordActivity by id and
 * stores them in its fields, then nulls them on unbind. The one-argument constructor searches from
 * the window's decor view; each lookup throws if the id is absent or the view has another type.
 * The titles list keeps tv_title at index 0 and tv_action at index 1, the positions the activity
 * uses.
 */
package com.solbevex.electric.main.patrol.inspect_record.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.RefreshListView;

public class UserInspectRecordActivity_ViewBinding implements Unbinder {
  private UserInspectRecordActivity target;

  public UserInspectRecordActivity_ViewBinding(UserInspectRecordActivity target) {
    // The layout must already be set on the window, or every lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public UserInspectRecordActivity_ViewBinding(UserInspectRecordActivity target, View source) {
    this.target = target;

    target.rlv_inspect = Utils.findRequiredViewAsType(source, R.id.rlv_inspect, "field 'rlv_inspect'", RefreshListView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'll_back'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    UserInspectRecordActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_inspect = null;
    target.ll_back = null;
    target.tv_name = null;
    target.titles = null;
  }
}
