/*
 * A Gson target whose list key holds PostBean entries. The list is null when the key is missing.
 */
package com.cydetec.foreman.model;

import java.util.List;

@SuppressWarnings("unused")
public class PostListBean {

    public List<PostBean> list;

}
