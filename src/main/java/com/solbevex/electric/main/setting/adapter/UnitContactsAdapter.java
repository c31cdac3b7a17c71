/*
 * Shows one list that mixes three kinds of row, all from a single List<Unit>. UnitInfo items
 * become unit rows, Contacts items become contact rows, and any other Unit becomes the button row.
 * getItemViewType picks the kind from the item's runtime class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the row and wires its clicks. Every clickable view
 * in every row reports to the one OnItemClickListener with the view and the position, so only the
 * view argument tells the actions apart.
 */
package com.solbevex.electric.main.setting.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.electric.R;
import com.solbevex.electric.main.setting.entity.Contacts;
import com.solbevex.electric.main.setting.entity.Unit;
import com.solbevex.electric.main.setting.entity.UnitInfo;

import java.util.List;

public class UnitContactsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Unit> mData;
    //单位
    public static final int TYPE_UNIT = 0;
    //联系人
    public static final int TYPE_CONTACTS = 1;
    //添加联系人按钮
    public static final int TYPE_BUTTON = 2;

    /**
     * The one callback shared by all clickable views. It is called without a null check, so it
     * must be set before the first click.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        //点击item
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller must call a
     * notify method afterwards for the rows to refresh.
     */
    public void setmData(List<Unit> mData) {
        this.mData = mData;
    }

    public UnitContactsAdapter(Context context, List<Unit> data) {
        this.context = context;
        this.mData = data;
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so each case pairs a layout with the holder class
        // that onBindViewHolder later tests with instanceof.
        switch (viewType) {
            case TYPE_UNIT:
                return new UnitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_unit, parent, false));
            case TYPE_CONTACTS:
                return new ContactsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contacts, parent, false));
            case TYPE_BUTTON:
                return new ButtonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_button, parent, false));
        }
        // Reached only for a type outside the three constants, and getItemViewType never returns
        // one.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder class mirrors the item class chosen in getItemViewType, so the casts of mData
        // items below match.
        if (holder instanceof UnitViewHolder) {
            UnitViewHolder unitHolder = (UnitViewHolder) holder;
            unitHolder.bindData((UnitInfo) mData.get(position));
            // The lambda keeps the position from bind time. After items are inserted, removed or
            // moved, the adapter must be notified so rows rebind and report current indices.
            unitHolder.cl.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
        } else if (holder instanceof ContactsViewHolder) {
            ContactsViewHolder contactsHolder = (ContactsViewHolder) holder;
            contactsHolder.bindData((Contacts) mData.get(position));
            // Remove, monitor, phone, message and row-body clicks all reach the same callback with
            // the same position.
            contactsHolder.iv_remove.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
            contactsHolder.cb_tel.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));

            contactsHolder.cb_msg.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));

            contactsHolder.cl_contacts.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));

            contactsHolder.iv_monitor.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
        } else {
            ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
            buttonViewHolder.btn.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
        }
    }


    @Override
    public int getItemCount() {
        // mData must be non-null by the time the RecyclerView asks for the count.
        return mData.size();
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {
        //联系人：电话
        TextView tv_contacts;
        //删除图标
        ImageView iv_remove,iv_monitor;
        //电话
        CheckBox cb_tel;
        //短信
        CheckBox cb_msg;
        //联系人所在的整个layout布局
        ConstraintLayout cl_contacts;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            tv_contacts = itemView.findViewById(R.id.tv_contacts);
            iv_remove = itemView.findViewById(R.id.iv_remove);
            iv_monitor = itemView.findViewById(R.id.iv_monitor);
            cb_tel = itemView.findViewById(R.id.cb_tel);
            cb_msg = itemView.findViewById(R.id.cb_msg);
            cl_contacts = itemView.findViewById(R.id.cl_contacts);
        }

        void bindData(Contacts contacts) {
            // Joins name and phone with a colon, e.g. name "A" and tel "110" give "A:110".
            tv_contacts.setText(contacts.getContacts_name() + ":" + contacts.getContacts_tel());
            // Only the value 1 checks the box; 0 or any other value unchecks it, which also clears
            // state left over from a recycled row.
            if (contacts.getEnable_tel() == 1) {
                cb_tel.setChecked(true);
            } else {
                cb_tel.setChecked(false);
            }
            if (contacts.getEnable_msg() == 1) {
                cb_msg.setChecked(true);
            } else {
                cb_msg.setChecked(false);
            }
        }
    }


    class ButtonViewHolder extends RecyclerView.ViewHolder {
        Button btn;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            btn = (Button) itemView.findViewById(R.id.btn);
        }
    }

    class UnitViewHolder extends RecyclerView.ViewHolder {
        //防火单位地址
        TextView tv_address;
        //防火单位名称
        TextView tv_name;
        //整个单位布局
        ConstraintLayout cl;

        public UnitViewHolder(View itemView) {
            super(itemView);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_name = itemView.findViewById(R.id.tv_name);
            cl = itemView.findViewById(R.id.cl);
        }

        void bindData(UnitInfo unit) {
            tv_name.setText(unit.getShortname());
            tv_address.setText(unit.getAddress());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // UnitInfo is tested before Contacts. Anything else, such as a bare Unit placeholder, maps
        // to the button row.
        if (mData.get(position) instanceof UnitInfo)
            return TYPE_UNIT;
        else if (mData.get(position) instanceof Contacts)
            return TYPE_CONTACTS;
        else return TYPE_BUTTON;
    }
}
