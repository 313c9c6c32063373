/*
 * Empty view interface parameterized by its BasePresenter type; declares no methods.
 */
package com.cydetec.foreman.base.mvp;

public interface BaseView<T extends BasePresenter> {
}
