/*
 * Public fields only, with no methods or annotations, so each field is read and written directly
 * by its name.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class ProjectQuoteUpload {
    public int quotationId;//基础报价表id
    public QuoteAmoubtsUpload quotationSystem;//报价基础信息
    public List<SixHomeItem> list;
    public SolftAndComUpBean projectQuotation;//综合，软装大类
}
