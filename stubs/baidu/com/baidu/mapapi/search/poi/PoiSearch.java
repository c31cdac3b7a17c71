// Stand-in for the Baidu Map search SDK (not served here): a POI search over the places given in the system property
// baidu.places (see SuggestionSearch): found when a place's name holds the keyword, else "not found".
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (listener != null) {
            PoiResult result = new PoiResult();
            if (!SuggestionSearch.places(option.keyword).isEmpty()) result.error = SearchResult.ERRORNO.NO_ERROR;
            listener.onGetPoiResult(result);
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
