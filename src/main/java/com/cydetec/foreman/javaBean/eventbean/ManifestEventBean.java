/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.cydetec.foreman.javaBean.eventbean;

public class ManifestEventBean {
}
