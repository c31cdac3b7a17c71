/*
 * Finds the alarm detail views of NewAlarmInfoActivity by id, including a Baidu MapView and three
 * buttons. It assigns them to that activity's fields and sets them back to null on unbind.
 */
package com.solbevex.electric.main.alarm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solbevex.electric.R;

public class NewAlarmInfoActivity_ViewBinding implements Unbinder {
    private NewAlarmInfoActivity target;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     */
    public NewAlarmInfoActivity_ViewBinding(NewAlarmInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewAlarmInfoActivity_ViewBinding(NewAlarmInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails immediately if the id is absent or the view is not of the expected
        // type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.map_alarm = Utils.findRequiredViewAsType(source, R.id.map_alarm, "field 'map_alarm'", MapView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_no_location = Utils.findRequiredViewAsType(source, R.id.tv_no_location, "field 'tv_no_location'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
        target.tv_time_value = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'tv_time_value'", TextView.class);
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", RelativeLayout.class);
        // The three buttons are collected into one list in the order fire, false, ok. Their
        // positions 0, 1 and 2 are fixed by this call order, so reordering these lines changes
        // which button each index refers to.
        target.btnlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.btn_fire, "field 'btnlist'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn_false, "field 'btnlist'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnlist'", Button.class));
    }

    @Override
    public void unbind() {
        NewAlarmInfoActivity target = this.target;
        // Throws on a repeated unbind, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null drops the activity's references to its views. After this,
        // any use of these fields hits null.
        target.tv_title = null;
        target.map_alarm = null;
        target.iv_back = null;
        target.tv_no_location = null;
        target.tv_name = null;
        target.tv_address = null;
        target.tv_dis = null;
        target.tv_time_value = null;
        target.ll_bg = null;
        target.btnlist = null;
    }
}
