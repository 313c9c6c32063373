package com.cydetec.foreman.model;

/**
 * Answer of the latest news request. No caller reads a field of it.
 */
public class DynamicNews {
}
