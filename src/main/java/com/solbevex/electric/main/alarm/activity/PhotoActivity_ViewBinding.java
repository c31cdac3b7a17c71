/*
 * Finds the photo, title and back views of PhotoActivity by id and stores them in its fields.
 * unbind clears those fields again.
 */
package com.solbevex.electric.main.alarm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class PhotoActivity_ViewBinding implements Unbinder {
    private PhotoActivity target;

    /**
     * Searches the window's decor view, so it must run after the activity's layout is set.
     */
    public PhotoActivity_ViewBinding(PhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
        this.target = target;

        // Fails at once if a view id is missing or has another type.
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhotoActivity target = this.target;
        // Repeated unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_photo = null;
        target.tv_title = null;
        target.iv_back = null;
    }
}
