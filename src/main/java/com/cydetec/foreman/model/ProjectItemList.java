package com.cydetec.foreman.model;

import java.util.List;

/**
 * Project items offered for a quote position.
 */
public class ProjectItemList {
    private List<ProjectItem> projectItems;

    public List<ProjectItem> getProjectItems() {
        return projectItems;
    }
}
