/*
 * Wraps a single worker record under a public obj field, null until assigned.
 */
package com.cydetec.foreman.model;

public class Worker {
    public ObjBean obj;

    public static class ObjBean {
        public int id;
        public String name;
        public String phone;
        public String workType;
    }
}
