/*
 * One adapter class serves two kinds of row: the type given at construction decides, on every
 * call, whether slist or clist backs the count, the items and the views. The setters replace the
 * list reference without notifying, so the caller has to call notifyDataSetChanged after them.
 * Both lists start empty, so an adapter whose list was never set shows no rows.
 */
package com.solbevex.electric.main.patrol.nfc_connection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_RFID_SB;

import java.util.ArrayList;
import java.util.List;

/**
 * Device rows (type 消防设施) or checkpoint rows (any other type): name, then type and place.
 */
public class EquipListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Compared with 消防设施 in each method; no setter changes it after construction.
     */
    private String type;
    private List<CFS_RFID_SB> slist = new ArrayList<>();
    private List<CFS_F_checkpoint> clist = new ArrayList<>();

    public EquipListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show once notifyDataSetChanged
     * is called.
     */
    public void setSlist(List<CFS_RFID_SB> slist) {
        this.slist = slist;
    }

    public void setClist(List<CFS_F_checkpoint> clist) {
        this.clist = clist;
    }

    @Override
    public int getCount() {
        return "消防设施".equals(type) ? slist.size() : clist.size();
    }

    @Override
    public Object getItem(int position) {
        return "消防设施".equals(type) ? slist.get(position) : clist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows reuse convertView when one is given and otherwise inflate simple_list_item_2.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        TextView tv_name = convertView.findViewById(android.R.id.text1);
        TextView tv_desc = convertView.findViewById(android.R.id.text2);
        if ("消防设施".equals(type)) {
            CFS_RFID_SB sb = slist.get(position);
            tv_name.setText(sb.getSbname());
            // Type, then unit name and floor joined with no separator.
            tv_desc.setText(sb.getSblx() + "  " + sb.getSbunitname() + sb.getSblc());
        } else {
            CFS_F_checkpoint cp = clist.get(position);
            tv_name.setText(cp.getCk_mode());
            // Type name, then address, floor and seat joined with no separators.
            tv_desc.setText(cp.getCk_type_name() + "  " + cp.getCk_address() + cp.getCk_floor() + cp.getCk_seat());
        }
        return convertView;
    }
}
