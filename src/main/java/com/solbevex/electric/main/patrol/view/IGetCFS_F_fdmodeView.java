package com.solbevex.electric.main.patrol.view;

import com.solbevex.electric.main.patrol.entity.CFS_F_fdmode;

import java.util.List;

/**
 * The hazard items of the login company.
 */
public interface IGetCFS_F_fdmodeView {
    void showModeData(List<CFS_F_fdmode> lists);

    void setModeError(String msg);
}
