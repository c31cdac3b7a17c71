package com.solbevex.electric.main.patrol.view;

import com.solbevex.electric.main.patrol.entity.CFS_F_ckmode;

import java.util.List;

/**
 * The check items of the checkpoint types.
 */
public interface IGetCFS_F_ckmodeView {
    void success(List<CFS_F_ckmode> lists);

    void setError(String msg);
}
