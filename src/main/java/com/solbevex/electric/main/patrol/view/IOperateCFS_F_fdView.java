package com.solbevex.electric.main.patrol.view;

import java.util.Map;

/**
 * Report or update of a hazard: getOperateParams gives fd, photos and type ("add"/"update").
 */
public interface IOperateCFS_F_fdView {
    void showOperateProgress();

    void hideOperateProgress();

    void setOperateError(String error);

    Map<String, Object> getOperateParams();

    void success(String result);
}
