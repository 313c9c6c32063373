package com.cydetec.foreman.infrastructure.utils.network;

import com.cydetec.foreman.infrastructure.utils.network.api.HttpException;
import com.cydetec.foreman.model.BaseBean;

import io.reactivex.functions.Function;

/**
 * 信封取出 data。resultFlag 为 false 或 code 不为 0 时按失败处理：抛出带服务端 msg 的 HttpException，
 * 走订阅方的 onError。
 */
public class CustomFunction<T> implements Function<BaseBean<T>, T> {

    @Override
    public T apply(BaseBean<T> bean) throws Exception {
        if (!bean.isResultFlag() || bean.getCode() != 0) {
            throw new HttpException(bean.getMsg());
        }
        return bean.getData();
    }
}
