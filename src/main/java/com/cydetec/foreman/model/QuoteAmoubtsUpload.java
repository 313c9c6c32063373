/*
 * Groups two double amounts and an int id as public fields, with no methods.
 */
package com.cydetec.foreman.model;

/**
 * 上传数据到服务器上
 *
 */

public class QuoteAmoubtsUpload {
    public double totalProject;
    public double projectAmount;
    public int id;


}
