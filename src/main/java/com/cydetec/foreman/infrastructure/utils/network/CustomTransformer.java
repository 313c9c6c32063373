/*
 * Runs an Observable's subscription on RxJava's io pool and delivers its items on the Android main
 * thread, for use with compose.
 */
package com.cydetec.foreman.infrastructure.utils.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程发出、结果回到主线程。不看返回内容（成功与否由 CustomFunction 或调用方判断）。
 * <p>
 * 类型参数只作标注：调用方有的写信封类型、有的写 data 的类型，所以这里按原始类型实现，
 * 上游是什么类型下游就是什么类型。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CustomTransformer<T> implements ObservableTransformer {

    @Override
    public ObservableSource apply(Observable upstream) {
        // subscribeOn picks where the request runs wherever it appears in the chain, while
        // observeOn moves only the emissions after it onto the main thread.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
