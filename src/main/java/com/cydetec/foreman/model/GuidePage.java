/*
 * Wraps the guide page list in one public list field, which stays null unless filled.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * 引导页
 */
public class GuidePage {
    public List<Guide> list;
}
