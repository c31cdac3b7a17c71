package com.solbevex.electric.main.patrol.view;

import java.util.Map;

/**
 * Add or update of a device or checkpoint: getParams_2 gives equipType, operateType and json.
 */
public interface IOperateCFS_F_equipView {
    Map<String, Object> getParams_2();

    void success(String result);

    void setError(String msg);
}
