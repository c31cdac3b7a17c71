/*
 * Submits a caller-built JSON string to HomeService's insertG_Polling call. It emits the string
 * Parse.parseJson extracts from the reply.
 */
package com.solbevex.electric.main.home.biz;

import android.util.Log;

import com.solbevex.electric.base.http.BaseRetrofit;
import com.solbevex.electric.base.http.Parse;
import com.solbevex.electric.base.sp.Constants;
import com.solbevex.electric.service.HomeService;

import io.reactivex.Observable;

public class InsertG_PollingBiz {

    public Observable<String> insert(String json) {
        // The full JSON argument is written to the info log before the request is built.
        Log.i("参数是",json);
        return BaseRetrofit.getInstance()
                .getRetrofit(Constants.BASE_URL_ELECTRIC)
                .create(HomeService.class)
                .insertG_Polling(json)
                //解析数据
                .map(responseBody -> Parse.parseJson(responseBody.string()));
    }
}
