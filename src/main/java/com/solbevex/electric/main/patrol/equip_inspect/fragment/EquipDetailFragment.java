/*
 * Builds "label: value" rows for a device or a checkpoint in initNew, and initView shows them in a
 * plain one-line list. A device argument takes priority over a checkpoint. With neither argument
 * the list stays empty and nothing throws.
 */
package com.solbevex.electric.main.patrol.equip_inspect.fragment;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_RFID_SB;

import java.util.ArrayList;
import java.util.List;

/**
 * 详细信息: the fields of the device (arg "rfid") or checkpoint (arg "cp").
 */
public class EquipDetailFragment extends MyBaseFragment {
    /**
     * initView binds an adapter over this same list object, so it shows the rows that initNew
     * added.
     */
    private List<String> rows = new ArrayList<>();

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_equip_page;
    }

    @Override
    protected void initNew() {
        CFS_RFID_SB sb = (CFS_RFID_SB) getArguments().getSerializable("rfid");
        CFS_F_checkpoint cp = (CFS_F_checkpoint) getArguments().getSerializable("cp");
        // Checked first, so when both arguments are present only the device fields appear.
        if (sb != null) {
            // Any null field prints as the word null, because each value is joined with +.
            rows.add("设备名称: " + sb.getSbname());
            rows.add("所属系统: " + sb.getSbtype());
            rows.add("设备类型: " + sb.getSblx());
            rows.add("设备数量: " + sb.getSbnum());
            rows.add("所属建筑: " + sb.getSbunitname());
            rows.add("所在楼层: " + sb.getSblc());
            rows.add("设备品牌: " + sb.getSbpinpai());
            rows.add("设备厂家: " + sb.getSbcj());
            rows.add("出厂日期: " + sb.getSbccdate());
            rows.add("报废日期: " + sb.getSbbfdate());
            rows.add("联系人: " + sb.getSblxr());
            rows.add("联系电话: " + sb.getSblxdh());
        } else if (cp != null) {
            // cp.getCk_mode() serves as the name here, as in the inspection list. ck_code, ck_x,
            // ck_y, ck_jd and ck_wd are not shown.
            rows.add("巡查点类型: " + cp.getCk_type_name());
            rows.add("巡查点名称: " + cp.getCk_mode());
            rows.add("所属单位: " + cp.getCk_companyName());
            rows.add("所属建筑: " + cp.getCk_address());
            rows.add("所在楼层: " + cp.getCk_floor());
            rows.add("具体位置: " + cp.getCk_seat());
            rows.add("责任部门: " + cp.getCk_department());
            rows.add("责任人: " + cp.getCk_person());
        }
    }

    /**
     * ArrayAdapter reads rows when the list draws, so rows added after this point would need
     * notifyDataSetChanged to appear.
     */
    @Override
    protected void initView() {
        ((ListView) view.findViewById(R.id.lv)).setAdapter(new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void initData() {

    }
}
