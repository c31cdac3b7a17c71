package com.solbevex.electric.main.patrol.view;

import com.solbevex.electric.main.patrol.entity.CFS_F_task;

import java.util.List;
import java.util.Map;

/**
 * Inspection records of a checkpoint or device: getTaskinfoParams gives ck_uid.
 */
public interface IGetCFS_F_taskinfoView {
    Map<String, Object> getTaskinfoParams();

    void showTaskinfoData(List<CFS_F_task.CFS_F_taskinfo> infos);

    void setTaskinfoError(String msg);
}
