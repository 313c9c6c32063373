package com.cydetec.foreman.model;

import java.util.List;

/**
 * Bill of quantities of an order: the room rows, their count and the total amount.
 * type 0 means the acceptance time is not set yet; status "1" means a manifest exists.
 */
public class ManifestModel {
    private int count;
    private String projectAmount;
    private String status;
    private int type;
    private List<ProjectList> projectList;

    public int getCount() {
        return count;
    }

    public String getProjectAmount() {
        return projectAmount;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public List<ProjectList> getProjectList() {
        return projectList;
    }
}
