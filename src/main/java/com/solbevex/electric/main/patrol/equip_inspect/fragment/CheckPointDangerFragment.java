/*
 * Lists the hazards of one checkpoint as an IGetCFS_F_fdView for GetCFS_F_fdPresenter. getFdParams
 * builds the query map from the uid of the "cp" argument. showFdData turns each hazard into a text
 * row, and setFdError shows a message. initData loads once, and onActivityResult loads again.
 */
package com.solbevex.electric.main.patrol.equip_inspect.fragment;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solbevex.electric.R;
import com.solbevex.electric.base.MyBaseFragment;
import com.solbevex.electric.base.util.ComApplicaUtil;
import com.solbevex.electric.main.patrol.entity.CFS_F_checkpoint;
import com.solbevex.electric.main.patrol.entity.CFS_F_fd;
import com.solbevex.electric.main.patrol.presenter.GetCFS_F_fdPresenter;
import com.solbevex.electric.main.patrol.view.IGetCFS_F_fdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 隐患整改: the hazards found at the checkpoint (arg "cp"), reloaded after a handled result.
 */
public class CheckPointDangerFragment extends MyBaseFragment implements IGetCFS_F_fdView {
    private ListView lv;
    private CFS_F_checkpoint cp;
    private GetCFS_F_fdPresenter presenter;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_equip_page;
    }

    @Override
    protected void initNew() {
        // Without a "cp" argument, cp stays null and getFdParams throws when it reads the uid.
        cp = (CFS_F_checkpoint) getArguments().getSerializable("cp");
        presenter = new GetCFS_F_fdPresenter(this);
    }

    @Override
    protected void initView() {
        lv = view.findViewById(R.id.lv);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the requestCode or resultCode, so even a cancelled screen triggers a
        // fresh request.
        presenter.showData();
    }

    @Override
    public Map<String, Object> getFdParams() {
        Map<String, Object> map = new HashMap<>();
        // The same key ck_uid that hazards and task items use for their checkpoint link.
        map.put("ck_uid", cp.getUid());
        return map;
    }

    @Override
    public void showFdData(List<CFS_F_fd> fds) {
        List<String> rows = new ArrayList<>();
        for (CFS_F_fd fd : fds) {
            // Shows content then status; a null field prints as the word null, because the values
            // are joined with +.
            rows.add(fd.getFd_content() + "  " + fd.getFd_status());
        }
        // A new adapter on each load replaces the old rows instead of adding to them.
        lv.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void setFdError(String msg) {
        ComApplicaUtil.show(msg);
    }
}
