/*
 * Callbacks for updating a company code: progress, an error message and success text, with string
 * parameters from getParams.
 */
package com.solbevex.electric.main.setting.view;

import java.util.Map;

public interface IUpdateCompanyCodeView {
    void showProgeress();

    void hideProgress();

    void setError(String msg);

    void updateSuccess(String result);

    Map<String, String> getParams();
}
