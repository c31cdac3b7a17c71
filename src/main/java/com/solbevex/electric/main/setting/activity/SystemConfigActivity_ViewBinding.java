/*
 * Binds each view of SystemConfigActivity to its matching field by view id and clears those fields
 * again on unbind. The constructor looks up every id in the given root view, and
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. The one-argument
 * constructor uses the activity window's decor view as that root.
 */
package com.solbevex.electric.main.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class SystemConfigActivity_ViewBinding implements Unbinder {
  private SystemConfigActivity target;

  @UiThread
  public SystemConfigActivity_ViewBinding(SystemConfigActivity target) {
    // Delegates with the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemConfigActivity_ViewBinding(SystemConfigActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when this view cannot be found or cast.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    target.rl_sys = Utils.findRequiredViewAsType(source, R.id.rl_sys, "field 'rl_sys'", RelativeLayout.class);
    target.rl_cache = Utils.findRequiredViewAsType(source, R.id.rl_cache, "field 'rl_cache'", RelativeLayout.class);
    target.tv_soft_version = Utils.findRequiredViewAsType(source, R.id.tv_soft_version, "field 'tv_soft_version'", TextView.class);
    target.iv_new_version = Utils.findRequiredViewAsType(source, R.id.iv_new_version, "field 'iv_new_version'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.rl_quit = Utils.findRequiredViewAsType(source, R.id.rl_quit, "field 'rl_quit'", RelativeLayout.class);
    target.switch_push = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switch_push'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemConfigActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding on to its views after unbinding.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_version = null;
    target.tv_cache = null;
    target.rl_share = null;
    target.rl_sys = null;
    target.rl_cache = null;
    target.tv_soft_version = null;
    target.iv_new_version = null;
    target.iv_code = null;
    target.tv_download = null;
    target.rl_quit = null;
    target.switch_push = null;
  }
}
