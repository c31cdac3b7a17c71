/*
 * Shares one object that runs Baidu city POI searches and receives POI, detail and suggestion
 * results as the SDK listener, forwarding them to whichever callbacks have been set. newInstance
 * creates it lazily and returns the same object until onDestroy clears it. The Context of the
 * first call is the one kept, as its application context. startSearch sends the request, and the
 * answer arrives later in onGetPoiResult, where failures show a toast instead of reaching a
 * callback.
 */
package com.solbevex.electric.base.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;

import java.util.List;

/**
 * 百度地图搜索帮助类
 */

public class BaiduMapPoiSearchUtils implements OnGetPoiSearchResultListener, OnGetSuggestionResultListener {

    public PoiSearch mPoiSearch;
    private SuggestionSearch mSuggestionSearch;
    private Context context;

    /**
     * Singleton slot read by newInstance and cleared by onDestroy.
     */
    private static BaiduMapPoiSearchUtils mPoiSearchUtils;

    /**
     * 搜索到的POI结果回调
     */
    private OnPoiSearchResultCallback mOnPoiSearchResultCallback;

    /**
     * 搜索建议结果回调
     */
    private OnSuggestionResultCallback mOnSuggestionResultCallback;

    /**
     * POI详情索结果回调
     */
    private OnGetPoiDetailResultCallback mOnGetPoiDetailResultCallback;

    /**
     * 错误回调
     */
    private OnSearchErrorCallback onSearchErrorCallback;

    private BaiduMapPoiSearchUtils(Context context) {
        init(context);
    }

    /**
     * Later calls ignore their context and return the existing object.
     */
    public static BaiduMapPoiSearchUtils newInstance(Context context) {
        if (mPoiSearchUtils == null) {
            mPoiSearchUtils = new BaiduMapPoiSearchUtils(context);
        }
        return mPoiSearchUtils;
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        // The application context outlives any Activity and is what the toasts use.
        this.context = context.getApplicationContext();
        mPoiSearch = PoiSearch.newInstance();//poi搜索
        mSuggestionSearch = SuggestionSearch.newInstance();//搜索建议

        //设置监听
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
    }

    /**
     * Each setter replaces the one callback of its kind; passing null turns that delivery off,
     * since every call site checks for null.
     */
    public void setOnPoiSearchResultCallback(OnPoiSearchResultCallback onPoiSearchResultCallback) {
        this.mOnPoiSearchResultCallback = onPoiSearchResultCallback;
    }

    public void setOnSuggestionResultCallback(OnSuggestionResultCallback onSuggestionResultCallback) {
        this.mOnSuggestionResultCallback = onSuggestionResultCallback;
    }

    public void setOnGetPoiDetailResultCallback(OnGetPoiDetailResultCallback onGetPoiDetailResultCallback) {
        this.mOnGetPoiDetailResultCallback = onGetPoiDetailResultCallback;
    }

    public void setOnSearchErrorCallback(OnSearchErrorCallback onSearchErrorCallback) {
        this.onSearchErrorCallback = onSearchErrorCallback;
    }

    /**
     * pageNum selects which page of results to request; results come back asynchronously through
     * onGetPoiResult.
     */
    public void startSearch(String city, String keyword, int pageNum) {
        mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).pageNum(pageNum));
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // A missing or failed suggestion result goes only to the error callback; success passes
        // the full suggestion list on.
        if (suggestionResult == null || suggestionResult.error != SearchResult.ERRORNO.NO_ERROR) {
            if (onSearchErrorCallback != null)
                onSearchErrorCallback.onGetPoiDetailResult();
            return;
        }
        if (mOnSuggestionResultCallback != null)
            mOnSuggestionResultCallback.onSuggestionResult(suggestionResult.getAllSuggestions());
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        // Only RESULT_NOT_FOUND is filtered out; other error codes still reach the callback, so it
        // must check poiDetailResult.error.
        if (poiDetailResult == null || poiDetailResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(context, "未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnGetPoiDetailResultCallback != null)
            mOnGetPoiDetailResultCallback.onGetPoiDetailResult(poiDetailResult);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Besides success, AMBIGUOUS_KEYWORD passes this check. The callback gets only NO_ERROR
        // results, while ambiguous ones just log the suggested cities.
        if (poiResult == null || (poiResult.error != SearchResult.ERRORNO.NO_ERROR
                && poiResult.error != SearchResult.ERRORNO.AMBIGUOUS_KEYWORD)) {
            Toast.makeText(context, "未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnPoiSearchResultCallback != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR)
            mOnPoiSearchResultCallback.onPoiSearchResult(poiResult);
        if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // Example: suggested cities A and B build "在A,B,找到结果", with the trailing comma kept.
            String strInfo = "在";
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Log.e("TAG", strInfo);
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Frees both SDK searchers and clears the singleton only if it is this object, so the next
     * newInstance builds fresh ones and this object must not search again.
     */
    public void onDestroy() {
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        if (mPoiSearchUtils == this) {
            mPoiSearchUtils = null;
        }
    }

    /**
     * 搜索到的POI结果回调
     */
    public interface OnPoiSearchResultCallback {
        void onPoiSearchResult(PoiResult poiResult);
    }

    /**
     * 搜索建议结果回调
     */
    public interface OnSuggestionResultCallback {
        void onSuggestionResult(List<SuggestionResult.SuggestionInfo> allSuggestions);
    }

    /**
     * POI详情索结果回调
     */
    public interface OnGetPoiDetailResultCallback {
        void onGetPoiDetailResult(PoiDetailResult poiDetailResult);
    }

    /**
     * 错误回调
     */
    public interface OnSearchErrorCallback {
        /**
         * Called only from onGetSuggestionResult, when the suggestion result is null or carries an
         * error.
         */
        void onGetPoiDetailResult();
    }
}
