package com.solbevex.electric.main.node.view;

import java.util.Map;

/**
 * Extra notification person view: supplies phone and date and receives the reply.
 */
public interface IOperateUnitNotificationPersonView {
    Map<String, String> getOperateParams();

    void showOperateProgress();

    void hideOperateProgress();

    void setOperateError(String s);

    void showOperateResult(String s);
}
