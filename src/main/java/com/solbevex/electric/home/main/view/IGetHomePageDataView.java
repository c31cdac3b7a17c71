/*
 * Declares callbacks a view implements to show or hide loading progress, display the home page
 * data list, or report an error message.
 */
package com.solbevex.electric.home.main.view;

import com.solbevex.electric.home.main.entity.HomePageData;

import java.util.List;

public interface IGetHomePageDataView {
    void showGetDataProgress();
    void hideGetDataProgress();
    void showGetDataData(List<HomePageData> data);
    void setGetDataError(String e);
}
