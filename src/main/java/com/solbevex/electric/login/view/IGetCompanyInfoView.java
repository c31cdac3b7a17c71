/*
 * Callback contract for GetCompanyInfoPresenter: it supplies the company name to query and
 * receives the result list or an error message.
 */
package com.solbevex.electric.login.view;

import java.util.List;
import java.util.Map;

public interface IGetCompanyInfoView {

	public void showData(List<Map<String, Object>> list);

	public String getCompanyName();

	public void setError(String msg);

}
