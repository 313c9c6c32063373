/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served by Maven Central).
 * Base of every search result: error tells whether the search found anything.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        SEARCH_OPTION_ERROR,
        SEARCH_SERVER_INTERNAL_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
