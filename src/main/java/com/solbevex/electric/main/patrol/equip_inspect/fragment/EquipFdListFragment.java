/*
 * Reads the CFS_RFID_SB passed under "rfid", asks CFS_F_fdmodeDBManager for the rows that match
 * the logged-in company code and that object's sbtype, and shows each row's fdm_content as one
 * plain text line. initNew fills rows before initView builds the adapter over that same list, so
 * the list is complete when it is first drawn. initData does nothing.
 */
package com.solbevex.electric.main.patrol.equip_inspect.fragment;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.db.CFS_F_fdmodeDBManager;
import com.solbevex.electric.login.entity.Cfs119Class;
import com.solbevex.electric.main.patrol.entity.CFS_F_fdmode;
import com.solbevex.electric.main.patrol.entity.CFS_RFID_SB;

import java.util.ArrayList;
import java.util.List;

/**
 * 设施检查: the hazard items of the company for the device's system (arg "rfid"), from the local
 * table the patrol home filled.
 */
public class EquipFdListFragment extends MyBaseFragment {
    /**
     * Filled once by initNew, then handed to the ArrayAdapter by reference; nothing adds to it
     * afterwards.
     */
    private List<String> rows = new ArrayList<>();

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_equip_page;
    }

    @Override
    protected void initNew() {
        // The fragment must be created with arguments that hold a CFS_RFID_SB under "rfid";
        // neither the arguments nor the value is checked before sbtype is read.
        CFS_RFID_SB sb = (CFS_RFID_SB) getArguments().getSerializable("rfid");
        for (CFS_F_fdmode mode : new CFS_F_fdmodeDBManager(getActivity())
                .queryBySbtype(Cfs119Class.getInstance().getCi_companyCode(), sb.getSbtype())) {
            rows.add(mode.getFdm_content());
        }
    }

    @Override
    protected void initView() {
        ((ListView) view.findViewById(R.id.lv)).setAdapter(new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void initData() {

    }
}
