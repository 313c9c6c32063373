/*
 * An empty class with no fields or methods, so instances carry only their type.
 */
package com.cydetec.foreman.model;

public class ManifestEventBean {

}
