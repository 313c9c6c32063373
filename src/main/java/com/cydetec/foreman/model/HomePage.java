/*
 * Paged wrapper holding one list of HomeNews in a public field.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * 首页Model(分页)
 */

public class HomePage {
    public List<HomeNews> list;
}
