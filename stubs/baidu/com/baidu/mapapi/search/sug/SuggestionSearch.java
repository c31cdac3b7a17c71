// Stand-in for the Baidu Map search SDK (not served here): a suggestion search with no data behind it: every request is answered with no suggestions.
package com.baidu.mapapi.search.sug;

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
            listener.onGetSuggestionResult(new SuggestionResult());
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
