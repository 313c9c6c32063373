package com.cydetec.foreman.model;

/**
 * Answer of the balance request. No caller reads a field of it.
 */
public class BanlanceBean {
}
