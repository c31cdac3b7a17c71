/*
 * Connects the views of Bj100AlarmUnitDetailActivity's layout to the activity's fields, and later
 * clears them. The constructor looks up each id in a root view, casts the view to the field's type
 * and assigns it. The list fields are assembled in the order of their ids. `unbind` drops all
 * those references and works only once per binding.
 */
package com.solbevex.electric.main.statistics.item;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class Bj100AlarmUnitDetailActivity_ViewBinding implements Unbinder {
    private Bj100AlarmUnitDetailActivity target;

    public Bj100AlarmUnitDetailActivity_ViewBinding(Bj100AlarmUnitDetailActivity target) {
        // Uses the window's decor view as the root, so every id in the activity's content view can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public Bj100AlarmUnitDetailActivity_ViewBinding(Bj100AlarmUnitDetailActivity target, View source) {
        this.target = target;

        // If an id is missing or the view has a different type, the lookup fails with an error
        // that names the quoted field.
        target.tab_bj100 = Utils.findRequiredViewAsType(source, R.id.tab_bj100, "field 'tab_bj100'", TabLayout.class);
        target.vp_bj100 = Utils.findRequiredViewAsType(source, R.id.vp_bj100, "field 'vp_bj100'", ViewPager.class);
        target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", LinearLayout.class);
        target.btn_query = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btn_query'", Button.class);
        target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
        // The field `tv_tiele` is bound to the view `R.id.tv_title`.
        target.tv_tiele = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_tiele'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // The list keeps the order of its ids, so index 0 is `tv_ganyan_1`. These are the indices
        // the activity writes counts to.
        target.yangans = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_ganyan_1, "field 'yangans'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_ganyan_2, "field 'yangans'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_ganyan_3, "field 'yangans'", TextView.class));
        target.fangqu97s = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu97_1, "field 'fangqu97s'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu97_2, "field 'fangqu97s'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu97_3, "field 'fangqu97s'", TextView.class));
        target.fangqu98s = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu98_1, "field 'fangqu98s'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu98_2, "field 'fangqu98s'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu98_3, "field 'fangqu98s'", TextView.class));
        target.fangqu99s = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu99_1, "field 'fangqu99s'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu99_2, "field 'fangqu99s'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fangqu99_3, "field 'fangqu99s'", TextView.class));
        // Index 0 is the start-date view and index 1 the end-date view, matching the activity's
        // click handlers.
        target.dates = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'dates'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'dates'", TextView.class));
    }

    @Override
    public void unbind() {
        Bj100AlarmUnitDetailActivity target = this.target;
        // `target` is cleared first, so a second call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to its views.
        target.tab_bj100 = null;
        target.vp_bj100 = null;
        target.rl_date = null;
        target.btn_query = null;
        target.iv_qr = null;
        target.tv_tiele = null;
        target.iv_back = null;
        target.yangans = null;
        target.fangqu97s = null;
        target.fangqu98s = null;
        target.fangqu99s = null;
        target.dates = null;
    }
}
