/*
 * Wraps a list of PostBean entries in one public field, with no logic.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * 岗位列表
 */

public class HomePostList {
    public List<PostBean> list;
}
