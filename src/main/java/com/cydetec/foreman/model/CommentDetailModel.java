/*
 * Wraps one CommentDetailBean under the field orderEvalForemanName, with a plain getter and
 * setter.
 */
package com.cydetec.foreman.model;

public class CommentDetailModel {
    private CommentDetailBean orderEvalForemanName;

    public CommentDetailBean getOrderEvalForemanName() {
        return orderEvalForemanName;
    }

    public void setOrderEvalForemanName(CommentDetailBean orderEvalForemanName) {
        this.orderEvalForemanName = orderEvalForemanName;
    }
}
