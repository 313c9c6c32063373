/*
 * Serializable set of public fields for one almanac entry, with every value, id included, kept as
 * a String.
 */
package com.cydetec.foreman.model;

import java.io.Serializable;

public class AlmanacDetail implements Serializable {

    public String id;
    public String yangli;
    public String yinli;
    public String wuxing;
    public String chongsha;
    public String baiji;
    public String jishen;
    public String yi;
    public String xiongshen;
    public String ji;
}
