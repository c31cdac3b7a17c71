// Stand-in for the Baidu Map search SDK (not served here): a suggestion search over the places this machine is given in
// the system property baidu.places ("name@lat,lng;name@lat,lng;…"): a request suggests those whose names hold the keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (listener != null) {
            SuggestionResult result = new SuggestionResult();
            result.suggestions.addAll(places(option.keyword));
            if (!result.suggestions.isEmpty()) result.error = SearchResult.ERRORNO.NO_ERROR;
            listener.onGetSuggestionResult(result);
        }
        return true;
    }

    /** The given places whose names hold the keyword. */
    public static List<SuggestionResult.SuggestionInfo> places(String keyword) {
        List<SuggestionResult.SuggestionInfo> l = new ArrayList<>();
        for (String place : System.getProperty("baidu.places", "").split(";")) {
            String[] p = place.trim().split("[@,]");
            if (p.length < 3 || !p[0].contains(keyword)) continue;
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = p[0];
            info.pt = new LatLng(Double.parseDouble(p[1]), Double.parseDouble(p[2]));
            l.add(info);
        }
        return l;
    }

    public void destroy() {
        listener = null;
    }
}
