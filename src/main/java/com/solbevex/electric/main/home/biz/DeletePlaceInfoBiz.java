/*
 * Asks the server, through UserPlaceService on the electric base URL, to delete the place with the
 * given id. It emits whatever string Parse.parseJson extracts from the response body.
 */
package com.solbevex.electric.main.home.biz;

import com.solbevex.electric.base.http.BaseRetrofit;
import com.solbevex.electric.base.http.Parse;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.service.UserPlaceService;

import io.reactivex.Observable;

public class DeletePlaceInfoBiz {

    public Observable<String> delete(String place_id) {
        return BaseRetrofit.getInstance()
                .getRetrofit(Constants.BASE_URL_ELECTRIC)
                .create(UserPlaceService.class)
                .deletePlaceInfo(place_id)
                //解析数据
                .map(responseBody -> Parse.parseJson(responseBody.string()));
    }
}
