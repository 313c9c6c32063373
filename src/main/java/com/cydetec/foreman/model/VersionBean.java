package com.cydetec.foreman.model;

/**
 * Answer of the version check. No caller reads a field of it.
 */
public class VersionBean {
}
