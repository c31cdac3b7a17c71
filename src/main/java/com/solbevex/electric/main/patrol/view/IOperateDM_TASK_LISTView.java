package com.solbevex.electric.main.patrol.view;

import java.util.Map;

/**
 * Update of a hazard-handling task: getParams_2 gives its json.
 */
public interface IOperateDM_TASK_LISTView {
    void showProgress();

    void hideProgress();

    Map<String, Object> getParams_2();

    void success(String result);

    void setError(String msg);
}
