// Stand-in for the Baidu Map search SDK (not served here): the city and keyword to suggest places for.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String keyword = "";

    public SuggestionSearchOption city(String city) {
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
