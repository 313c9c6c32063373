package com.cydetec.foreman.model;

/**
 * The supplementary project of an AddProjectModel. No caller reads a field of it.
 */
public class ProjectModifyBean {
}
