/*
 * Bundles a softDto group and a compreDto group under one moduleType that starts at 1; each group
 * has its own subtotal, projectListId and ProjectItem list. All of these types are Serializable,
 * so the whole bundle can be written out with Java serialization.
 */
package com.cydetec.foreman.model;

import java.io.Serializable;
import java.util.List;

public class SolftAndComUpBean implements Serializable {

    public int moduleType = 1;
    public SoftDtoBean softDto;
    public ComDtoBean compreDto;


    public static class SoftDtoBean implements Serializable {
        public double subtotal;
        public int projectListId;
        public List<ProjectItem> softList;
    }

    public static class ComDtoBean implements Serializable {
        private int area;
        public double subtotal;
        public int projectListId;
        public List<ProjectItem> compreList;

    }
}
