/*
 * Wraps a public list of StyleListBean items; the list stays null until assigned.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class StyleList {

    public List<StyleListBean> list;

}
