/*
 * Finds the video, title and back views of RtspVideoActivity by id and stores them in its fields.
 * unbind clears those fields again.
 */
package com.solbevex.electric.main.alarm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class RtspVideoActivity_ViewBinding implements Unbinder {
    private RtspVideoActivity target;

    /**
     * Uses the decor view of the activity's window as the search root, so the layout must already
     * be set.
     */
    public RtspVideoActivity_ViewBinding(RtspVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RtspVideoActivity_ViewBinding(RtspVideoActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the expected type.
        target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        RtspVideoActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video_view = null;
        target.tv_title = null;
        target.iv_back = null;
    }
}
