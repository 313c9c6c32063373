package com.cydetec.foreman.infrastructure.base.mvp;

// 所有View都需要实现这个接口
// T 是 BasePresenter 的派生类
public interface BaseView<T extends BasePresenter> {
}
