package com.cydetec.foreman.model;

/**
 * The BaseResult envelope with paging: pageNum and totalPages sit beside data. Callers of this
 * type test isResultFlag().
 */
public class BaseBean<T> extends BaseResult<T> {
    private int pageNum;
    private int totalPages;

    public boolean isResultFlag() {
        return getResultFlag();
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
