/*
 * Lists inspection records for one device or checkpoint as an IGetCFS_F_taskinfoView for
 * GetCFS_F_taskinfoPresenter. initNew fixes the key once: the device's sbcode when the "rfid"
 * argument is present, else the checkpoint's uid. getTaskinfoParams sends it under ck_uid.
 * showTaskinfoData renders each record as time, person and result, and setTaskinfoError shows the
 * message. Loading happens once, in initData.
 */
package com.solbevex.electric.main.patrol.equip_inspect.fragment;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_F_task;
import com.solbevex.electric.main.patrol.entity.CFS_RFID_SB;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_taskinfoPresenter;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_taskinfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检查记录: the inspection records of the checkpoint (arg "cp") or device (arg "rfid") from the server.
 */
public class CheckRecordFragment extends MyBaseFragment implements IGetCFS_F_taskinfoView {
    private ListView lv;
    /**
     * Holds either a device sbcode or a checkpoint uid; both are sent under the same key.
     */
    private String ck_uid;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_equip_page;
    }

    @Override
    protected void initNew() {
        CFS_RFID_SB sb = (CFS_RFID_SB) getArguments().getSerializable("rfid");
        CFS_F_checkpoint cp = (CFS_F_checkpoint) getArguments().getSerializable("cp");
        // The device takes priority when both arguments are set. With neither, cp is null and this
        // line throws.
        ck_uid = sb != null ? sb.getSbcode() : cp.getUid();
    }

    @Override
    protected void initView() {
        lv = view.findViewById(R.id.lv);
    }

    @Override
    protected void initData() {
        // The presenter is not kept in a field, so this fragment has no later reload path.
        new GetCFS_F_taskinfoPresenter(this).showData();
    }

    @Override
    public Map<String, Object> getTaskinfoParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("ck_uid", ck_uid);
        return map;
    }

    @Override
    public void showTaskinfoData(List<CFS_F_task.CFS_F_taskinfo> infos) {
        List<String> rows = new ArrayList<>();
        for (CFS_F_task.CFS_F_taskinfo info : infos) {
            // A record without a result prints null in its place, because the values are joined
            // with +.
            rows.add(info.getTf_ck_time() + "  " + info.getTf_ck_person() + "  " + info.getTf_result());
        }
        // Each call builds a new adapter, replacing any earlier rows.
        lv.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void setTaskinfoError(String msg) {
        ComApplicaUtil.show(msg);
    }
}
