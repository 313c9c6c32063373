package com.cydetec.foreman.model;

/**
 * A project that can be picked when adding to a manifest.
 */
public class ProjectItemBean {
    private long id;
    private String projectName;

    public long getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }
}
