/*
 * Butter Knife binding for NbMonitorAlarmFragment: the constructor looks up its list view in the
 * supplied root view, and unbind drops the reference and detaches the binding.
 */
package com.solbevex.electric.main.statistics.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class NbMonitorAlarmFragment_ViewBinding implements Unbinder {
  private NbMonitorAlarmFragment target;

  public NbMonitorAlarmFragment_ViewBinding(NbMonitorAlarmFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no ListView with this id.
    target.lv_nb = Utils.findRequiredViewAsType(source, R.id.lv_nb, "field 'lv_nb'", ListView.class);
  }

  @Override
  public void unbind() {
    NbMonitorAlarmFragment target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_nb = null;
  }
}
