package com.solbevex.electric.main.patrol.view;

import com.solbevex.electric.main.patrol.entity.CFS_F_task;

import java.util.List;
import java.util.Map;

/**
 * Inspection tasks: getTaskParams gives the query (userName or companyName, result, startDate, endDate, curPage).
 */
public interface IGetCFS_F_taskView {
    void showProgress();

    void hideProgress();

    void setError(String msg);

    Map<String, Object> getTaskParams();

    void showTaskData(List<CFS_F_task> tasks);
}
