/*
 * An empty class with no fields or methods, so it adds no behaviour.
 */
package com.cydetec.foreman.infrastructure.presenter;

public class ChangeNameActivityPresenter {
}
