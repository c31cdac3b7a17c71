/*
 * Binds the title, back icon and the two mode buttons into SelectCompanyModeFragment, and nulls
 * these fields on unbind.
 */
package com.solbevex.electric.login.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class SelectCompanyModeFragment_ViewBinding implements Unbinder {
  private SelectCompanyModeFragment target;

  @UiThread
  public SelectCompanyModeFragment_ViewBinding(SelectCompanyModeFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The list order is fixed: btn_connect comes first and btn_skip second. The fragment picks
    // each button by this index, so reordering here changes which message each button sends.
    target.btnlist = Utils.listOf(
        Utils.<Button>findRequiredViewAsType(source, R.id.btn_connect, "field 'btnlist'", Button.class), 
        Utils.<Button>findRequiredViewAsType(source, R.id.btn_skip, "field 'btnlist'", Button.class));
  }

  @Override
  public void unbind() {
    SelectCompanyModeFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.btnlist = null;
  }
}
