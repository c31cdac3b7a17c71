/*
 * Callbacks for a payment operation: progress, an error message and result text, with string
 * parameters coming from getParams_2.
 */
package com.solbevex.electric.main.setting.view;

import java.util.Map;

public interface IOperatePaymentView {
	void showOperatePaymentProgress();

	void hideOperatePaymentProgress();

	void setOperatePaymentError(String msg);

	void showOperatePaymentResult(String result);

	Map<String, String> getParams_2();
}
