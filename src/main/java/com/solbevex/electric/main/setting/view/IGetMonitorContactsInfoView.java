package com.solbevex.electric.main.setting.view;

import com.solbevex.electric.main.setting.entity.MonitorContacts;

import java.util.List;
import java.util.Map;

/**
 * Progress, error and data callbacks for loading monitor contacts; getParams_2 supplies the query.
 */
public interface IGetMonitorContactsInfoView {
	void showProgress();

	void hideProgress();

	void setError();

	void showData(List<MonitorContacts> monitorContactsList);

	Map<String, String> getParams_2();
}
