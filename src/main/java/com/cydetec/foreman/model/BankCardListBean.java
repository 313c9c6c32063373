/*
 * Wraps a public list of BankCardBean entries and nothing more.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class BankCardListBean {


    public List<BankCardBean> bankCardList;

}
