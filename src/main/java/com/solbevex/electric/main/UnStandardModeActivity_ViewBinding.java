/*
 * Binds UnStandardModeActivity's rl_update and btn_quit to views found by id and nulls them on
 * unbind; a second unbind throws since target is cleared. Both fields must be bound before
 * initListener uses them.
 */
package com.solbevex.electric.main;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class UnStandardModeActivity_ViewBinding implements Unbinder {
    private UnStandardModeActivity target;

    public UnStandardModeActivity_ViewBinding(UnStandardModeActivity unStandardModeActivity) {
        // Uses the window's decor view as the search root, covering the whole window.
        this(unStandardModeActivity, unStandardModeActivity.getWindow().getDecorView());
    }

    public UnStandardModeActivity_ViewBinding(UnStandardModeActivity unStandardModeActivity, View view) {
        this.target = unStandardModeActivity;
        unStandardModeActivity.rl_update = Utils.findRequiredViewAsType(view, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
        // Each lookup throws if its view is missing or has another type.
        unStandardModeActivity.btn_quit = Utils.findRequiredViewAsType(view, R.id.btn_quit, "field 'btn_quit'", Button.class);
    }

    @Override
    public void unbind() {
        UnStandardModeActivity unStandardModeActivity = this.target;
        if (unStandardModeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        unStandardModeActivity.rl_update = null;
        unStandardModeActivity.btn_quit = null;
    }
}
