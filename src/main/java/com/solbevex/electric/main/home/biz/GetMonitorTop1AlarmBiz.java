/*
 * Asks HomeService for the top alarm of the given banciid on the electric base URL. It emits the
 * raw string that Parse.parseJson extracts, without further parsing.
 */
package com.solbevex.electric.main.home.biz;

import com.solbevex.electric.base.http.BaseRetrofit;
import com.solbevex.electric.base.http.Parse;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.service.HomeService;

import io.reactivex.Observable;

public class GetMonitorTop1AlarmBiz {
    public Observable<String> getData(String banciid) {
        return BaseRetrofit.getInstance()
                .getRetrofit(Constants.BASE_URL_ELECTRIC)
                .create(HomeService.class)
                .getMonitorTop1Alarm(banciid)
                .map(responseBody -> Parse.parseJson(responseBody.string()));
    }
}
