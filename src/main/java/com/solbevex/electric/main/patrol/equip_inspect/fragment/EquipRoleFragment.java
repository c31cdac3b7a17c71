/*
 * Reads the CFS_F_checkpoint passed under "cp", asks CFS_F_ckmodeDBManager for the rows of its
 * ck_type_code, and shows each row's ckt_centent as one plain text line. initNew fills rows before
 * initView hands the list to an ArrayAdapter, and initData does nothing.
 */
package com.solbevex.electric.main.patrol.equip_inspect.fragment;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.db.CFS_F_ckmodeDBManager;
import com.solbevex.electric.main.patrol.entity.CFS_F_ckmode;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查内容: the check items of the checkpoint's type (arg "cp"), from the local table the patrol
 * home filled.
 */
public class EquipRoleFragment extends MyBaseFragment {
    /**
     * Built once in initNew and shared by reference with the adapter set in initView.
     */
    private List<String> rows = new ArrayList<>();

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_equip_page;
    }

    @Override
    protected void initNew() {
        // The arguments must hold a CFS_F_checkpoint under "cp"; its type code is read without a
        // null check.
        CFS_F_checkpoint cp = (CFS_F_checkpoint) getArguments().getSerializable("cp");
        for (CFS_F_ckmode mode : new CFS_F_ckmodeDBManager(getActivity()).queryByType(cp.getCk_type_code())) {
            rows.add(mode.getCkt_centent());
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
