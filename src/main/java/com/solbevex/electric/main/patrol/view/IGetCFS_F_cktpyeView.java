/*
 * Callbacks through which GetCFS_F_cktpyePresenter delivers the type list or an error message, on
 * the main thread.
 */
package com.solbevex.electric.main.patrol.view;

import com.solbevex.electric.main.patrol.entity.CFS_F_cktpye;

import java.util.List;

/**
 * The checkpoint and device types.
 */
public interface IGetCFS_F_cktpyeView {
    void showData(List<CFS_F_cktpye> cktpyes);

    void setError(String msg);
}
