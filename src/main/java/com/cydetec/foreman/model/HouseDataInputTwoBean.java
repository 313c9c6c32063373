package com.cydetec.foreman.model;

import java.util.List;

/**
 * Measured room data of an order. The adapter and the activity read the fields directly.
 */
public class HouseDataInputTwoBean {
    public String reformUnit;
    public int display;
    public List<ProjectListForemanBean> projectListForeman;

    public int getDisplay() {
        return display;
    }

    /**
     * One room: its type code, name and the measured perimeter, area and height.
     * The input adapter writes the measures straight into the fields.
     */
    public static class ProjectListForemanBean {
        private long id;
        public String type;
        public String name;
        public float perimeter;
        public float area;
        public float height;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getPerimeter() {
            return perimeter;
        }

        public void setPerimeter(float perimeter) {
            this.perimeter = perimeter;
        }

        public float getArea() {
            return area;
        }

        public void setArea(float area) {
            this.area = area;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }
    }
}
