/*
 * Callbacks for loading payment maintenance records: progress, an error message, the resulting
 * list, and getKeyword, which supplies the search term.
 */
package com.solbevex.electric.main.setting.view;

import com.solbevex.electric.main.setting.entity.Payment_maintenace;

import java.util.List;

public interface IGetPaymentMaintenaceView {
	void showGetPaymentProgress();

	void hideGetPaymentProgress();

	void setGetPaymentError(String msg);

	void showPaymentData(List<Payment_maintenace> paymentList);

	String getKeyword();
}
