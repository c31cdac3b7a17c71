/*
 * Connects NfcConnectionActivity's title, back button and three menu rows to their views by id,
 * with the window's decor view as the root by default, and clears them on unbind. A missing view
 * or one of another type makes the lookup fail.
 */
package com.solbevex.electric.main.patrol.nfc_connection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class NfcConnectionActivity_ViewBinding implements Unbinder {
  private NfcConnectionActivity target;

  @UiThread
  public NfcConnectionActivity_ViewBinding(NfcConnectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NfcConnectionActivity_ViewBinding(NfcConnectionActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'll_back'", ImageView.class);
    // The lookup order decides rlist's indexes, which the activity's click listeners rely on:
    // rl_cp, then rl_rfid, then rl_operate.
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_cp, "field 'rlist'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_rfid, "field 'rlist'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_operate, "field 'rlist'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    NfcConnectionActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_back = null;
    target.rlist = null;
  }
}
