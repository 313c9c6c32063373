package com.cydetec.foreman.model;

/**
 * Answer of the bank card list request. No caller reads a field of it.
 */
public class BankListBean {
}
