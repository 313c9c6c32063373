package com.cydetec.foreman.infrastructure.presenter;

import java.lang.ref.WeakReference;

/**
 * Presenter base for the screens built on BaseActivity / BaseLazyFragment. Presenters are made with
 * a no-arg constructor in createPresenter(); the base screen then hands itself over with
 * attachView() and takes itself back with detachView() when it is destroyed.
 *
 * @param <V> the activity or fragment this presenter reports to
 */
public class BasePresenter<V> {

    /**
     * Weak, so a request still running after the screen is gone does not keep it alive.
     */
    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * The attached screen, or null once it has been detached (callers check for null).
     */
    public V getContext() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
