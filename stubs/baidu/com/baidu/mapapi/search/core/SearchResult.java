// Stand-in for the Baidu Map search SDK (not served here): base of all search answers; RESULT_NOT_FOUND unless a place search found a given place (a route search never finds one).
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
