package com.solbevex.electric.main.node.view;

import java.util.Map;

/**
 * Unit business-hours view: supplies the dates and receives the reply or a fixed error text.
 */
public interface IOperateUnitBusinessHoursView {
    Map<String, String> getOperateUnitParams();

    void seOperateUnittError(String s);

    void showOperateUnitResult(String s);
}
