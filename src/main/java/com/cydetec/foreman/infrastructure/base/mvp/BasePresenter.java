/*
 * Root presenter contract: each implementation cancels its outstanding asynchronous work in
 * unsubscribeDisposables.
 */
package com.cydetec.foreman.infrastructure.base.mvp;

// presenter 取消所有订阅者
public interface BasePresenter {
    void unsubscribeDisposables();
}
