/*
 * Presenter contract whose only required method is unsubscribeDisposables.
 */
package com.cydetec.foreman.base.mvp;

public interface BasePresenter {
	void unsubscribeDisposables();
}
