/*
 * A Gson target whose list key holds ProjectListBean entries. The list is null when the key is
 * missing.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class ProduceList {

    public List<ProjectListBean> list;
}
