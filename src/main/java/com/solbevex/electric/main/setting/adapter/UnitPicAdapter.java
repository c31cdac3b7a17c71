/*
 * Fills a list or grid with one ImageView per picture in mData. Each view is 240 pixels tall and
 * cropped to fill, and Glide loads its picture from the server in LoginIP.IP.
 */
package com.solbevex.electric.main.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solbevex.electric.base.LoginIP;
import com.solbevex.electric.main.setting.entity.G_Pic;

import java.util.List;

/**
 * Thumbnails of a unit's pictures, loaded from the server.
 */
public class UnitPicAdapter extends BaseAdapter {
    private Context context;
    private List<G_Pic> mData;

    public UnitPicAdapter(Context context, List<G_Pic> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public G_Pic getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so the size and scale type below are set only when a
        // view is first created.
        ImageView iv = (ImageView) convertView;
        if (iv == null) {
            iv = new ImageView(context);
            iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Glide.with(context).load("http://" + LoginIP.IP + getItem(position).getPicfilename()).into(iv);
        return iv;
    }
}
