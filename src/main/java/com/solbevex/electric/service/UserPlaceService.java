/*
 * Declares Retrofit GET endpoints that read, create, update and delete user places and link places
 * to monitors. Each call returns the unparsed body as an RxJava Observable.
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

public interface UserPlaceService {

    /**
     * This prefix differs in letter case from the one in HomeService, so the two interfaces
     * request paths that are not spelled the same.
     */
    String url = "cfsElectricService.asmx/";

    /**
     * select user place info
     *
     * @return
     */
    @GET(url + "getUserPlaceInfo")
    Observable<ResponseBody> getUserPlaceInfo(@QueryMap Map<String, String> map);

    /**
     * insert user place info
     *
     * @return
     */
    @GET(url + "insertUserPlaceInfo")
    Observable<ResponseBody> insertUserPlaceInfo(@QueryMap Map<String, String> map);

    /**
     * connect monitor and place
     *
     * @param map
     * @return
     */
    @GET(url + "connectPlaceMonitor")
    Observable<ResponseBody> connectPlaceMonitor(@QueryMap Map<String, String> map);

    /**
     * Map entries become query parameters as given, so the caller chooses every key and value for
     * these calls.
     */
    @GET(url + "getPlaceMonitorInfo")
    Observable<ResponseBody> getPlaceMonitorInfo(@QueryMap Map<String, String> map);

    @GET(url + "updatePlaceInfo")
    Observable<ResponseBody> updatePlaceInfo(@QueryMap Map<String, String> map);

    /**
     * Delete takes one id, sent as query parameter place_id, rather than a map.
     */
    @GET(url + "deletePlaceInfo")
    Observable<ResponseBody> deletePlaceInfo(@Query("place_id") String place_id);

}
