package com.solbevex.electric.main.patrol.view;

import java.util.Map;

/**
 * Checkpoints ("clist") or devices ("slist") of a company; the error 无数据 means none.
 */
public interface IGetCFS_F_equipView {
    void showEquipProgress();

    void hideEquipProgress();

    void setEquipError(String msg);

    void showEquipData(Map<String, Object> data);

    Map<String, Object> getEquipParams();
}
