/*
 * Fills a grid of photo cells from a list of maps, one map per cell, and reuses each cell's
 * inflated ImageView through a holder stored in the view's tag. The keys of each map pick the
 * image source: "type" shows the fixed camera_grid tile, "image" has Glide load a local File,
 * "path" has Glide load the string as given, and "url" shows a Bitmap held in the map. Both Glide
 * loads show bitmap_img until the image arrives.
 */
package com.solbevex.electric.main.alarm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solbevex.electric.R;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AddPicAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> maps;

    public AddPicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Call this before the adapter is attached, because getCount and getView read this list
     * directly. The list is kept by reference, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public void setMaps(List<Map<String, Object>> maps) {
        this.maps = maps;
    }

    @Override
    public int getCount() {
        return maps.size();
    }

    @Override
    public Object getItem(int i) {
        return maps.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view==null){
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_photo_grid, null);
            vh.iv_pic = view.findViewById(R.id.iv_photo);
            view.setTag(vh);
        }else {
            vh = (ViewHolder)view.getTag();
        }
        Map<String, Object> map = maps.get(i);
        if (context!=null){
            // Keys are checked in a fixed order, so a map holding both "type" and "image" shows
            // the camera tile. A map with none of the four keys leaves the image the recycled cell
            // already had.
            if (map.containsKey("type")){
                vh.iv_pic.setImageResource(R.drawable.camera_grid);
            }else{
                if (map.containsKey("image")){
                    String imagePath = map.get("image").toString();
                    Glide.with(context).load(new File(imagePath)).placeholder(R.drawable.bitmap_img).into(vh.iv_pic);
                }else {
                    if (map.containsKey("path")) {
                        String path = map.get("path").toString();
                        Glide.with(context).load(path).placeholder(R.drawable.bitmap_img).into(vh.iv_pic);
                    }else{
                        if (map.containsKey("url")){
                            Bitmap bitmap = (Bitmap) map.get("bitmap");
                            vh.iv_pic.setImageBitmap(bitmap);
                        }
                    }
                }
            }
        }
        return view;
    }

    class ViewHolder{
        ImageView iv_pic;
    }
}
