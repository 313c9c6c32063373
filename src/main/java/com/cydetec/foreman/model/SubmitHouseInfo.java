/*
 * Pairs a quote id with the project quotation rows for that quote, serializable as one object.
 */
package com.cydetec.foreman.model;

import java.io.Serializable;
import java.util.List;

public class SubmitHouseInfo implements Serializable {
    public long quoteId;
    public List<HouseDataInput.ProjectQuotationListBean> list;
}
