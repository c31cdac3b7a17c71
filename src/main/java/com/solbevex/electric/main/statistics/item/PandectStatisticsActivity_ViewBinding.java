/*
 * Binds PandectStatisticsActivity's list view and two header texts from a root view and nulls them
 * on unbind. The one-argument constructor uses the window's decor view as the root, and a second
 * unbind throws.
 */
package com.solbevex.electric.main.statistics.item;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class PandectStatisticsActivity_ViewBinding implements Unbinder {
    private PandectStatisticsActivity target;

    public PandectStatisticsActivity_ViewBinding(PandectStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PandectStatisticsActivity_ViewBinding(PandectStatisticsActivity target, View source) {
        this.target = target;

        target.lv_pandect = Utils.findRequiredViewAsType(source, R.id.lv_pandect, "field 'lv_pandect'", ListView.class);
        // List order follows the ids: index 0 is tv_title and index 1 is tv_action. Both must
        // exist in the layout, or the lookup throws.
        target.titles = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'titles'", TextView.class));
    }

    @Override
    public void unbind() {
        PandectStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_pandect = null;
        target.titles = null;
    }
}
