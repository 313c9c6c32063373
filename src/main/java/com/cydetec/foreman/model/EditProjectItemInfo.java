package com.cydetec.foreman.model;

/**
 * Project item info under obj of EditProjectItemInfoObject. No caller reads a field of it.
 */
public class EditProjectItemInfo {
}
