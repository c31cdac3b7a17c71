/*
 * Binds the views of NbChannelAlarmCountActivity by id and clears them again. A constructor looks
 * up each required view under the given root and writes it into the activity's fields, and unbind
 * sets those fields back to null. The one-argument constructor uses the window's decor view as the
 * root, so the activity's content must already be set when it runs.
 */
package com.solbevex.electric.main.statistics.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;
import com.solbevex.electric.view.RightIconClickEditText;

public class NbChannelAlarmCountActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the binding as already cleared, so a second unbind
     * throws.
     */
    private NbChannelAlarmCountActivity target;

    public NbChannelAlarmCountActivity_ViewBinding(NbChannelAlarmCountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NbChannelAlarmCountActivity_ViewBinding(NbChannelAlarmCountActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type; the quoted field
        // name goes into that error.
        target.edt_query = Utils.findRequiredViewAsType(source, R.id.edt_query, "field 'edt_query'", RightIconClickEditText.class);
        target.lv_nb_alarm = Utils.findRequiredViewAsType(source, R.id.lv_nb_alarm, "field 'lv_nb_alarm'", ListView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // The three header texts go into one list in the order tv_1, tv_2, tv_3, so index 0 is
        // tv_1.
        target.tvlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvlist'", TextView.class));
    }

    @Override
    public void unbind() {
        NbChannelAlarmCountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_query = null;
        target.lv_nb_alarm = null;
        target.tv_title = null;
        target.iv_back = null;
        target.tvlist = null;
    }
}
