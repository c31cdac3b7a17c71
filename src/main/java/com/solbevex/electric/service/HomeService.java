/*
 * Declares Retrofit GET endpoints for home, alarm and census data. Each call returns the raw
 * response body wrapped in an RxJava Observable, so callers parse the payload themselves.
 */
package com.solbevex.electric.service;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 网络请求接口
 */

public interface HomeService {

    /**
     * Relative path prefix joined with each operation name in the annotations; Retrofit resolves
     * it against the client's base URL.
     */
    String url = "cfselectricservice.asmx/";

    /**
     * enter page
     *
     * @return
     */
    @GET(url + "getHomeUserData")
    Observable<ResponseBody> getHomeUserData(@QueryMap Map<String, String> map);

    @GET(url + "getMonitorAlarm")
    Observable<ResponseBody> getMonitorAlarm(@QueryMap Map<String, String> map);

    @GET(url + "getCensusData")
    Observable<ResponseBody> getCensusData(@QueryMap Map<String, String> map);

    @GET(url + "getHomeUnitAlarmInfo")
    Observable<ResponseBody> getHomeUnitAlarmInfo(@QueryMap Map<String, String> map);

    /**
     * The whole payload travels as one URL-encoded query parameter named json, not as a map of
     * separate fields.
     */
    @GET(url + "insertG_Polling")
    Observable<ResponseBody> insertG_Polling(@Query("json") String json);

    /**
     * The last two endpoints take only a monitor id, sent as the monitorid query parameter.
     */
    @GET(url + "getMonitorNodeList")
    Observable<ResponseBody> getMonitorNodeList(@Query("monitorid") String monitorid);

    @GET(url + "getMonitorTop1Alarm")
    Observable<ResponseBody> getMonitorTop1Alarm(@Query("monitorid") String monitorid);

}
