// Stand-in for the Baidu Map search SDK (not served here): base of all search answers; this stand-in finds nothing, so every answer reads RESULT_NOT_FOUND.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
