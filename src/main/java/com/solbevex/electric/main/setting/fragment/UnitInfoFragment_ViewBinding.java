/*
 * Butter Knife binding for UnitInfoFragment: the constructor finds the grid, list, scroll view,
 * back view and twelve info text views in the inflated layout and assigns them to the fragment's
 * fields. unbind nulls them all so the fragment keeps no view references.
 */
package com.solbevex.electric.main.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbevex.electric.R;

public class UnitInfoFragment_ViewBinding implements Unbinder {
    private UnitInfoFragment target;

    @UiThread
    public UnitInfoFragment_ViewBinding(UnitInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout, naming the field in the
        // message.
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        // List order sets the index that showUserBaseInfoData uses: tv_name is 0, tv_center 1,
        // tv_location 2, and so on up to tv_legal_tel 10 and tv_chief_tel 11. Reordering these ids
        // shifts which field each view shows.
        target.tvlist = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_build_area, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_devcount, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fire_level, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_fire_chief, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_legal_tel, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_chief_tel, "field 'tvlist'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        UnitInfoFragment target = this.target;
        // Clearing target first makes a repeated unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gv = null;
        target.lv = null;
        target.scroll = null;
        target.tv_back = null;
        target.tvlist = null;
    }
}
