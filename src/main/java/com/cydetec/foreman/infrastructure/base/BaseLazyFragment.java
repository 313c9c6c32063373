package com.cydetec.foreman.infrastructure.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.presenter.BasePresenter;
import com.cydetec.foreman.infrastructure.view.TitleBarView;
import com.cydetec.foreman.infrastructure.view.widgets.LoadingAlertDialog;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 懒加载Fragment基类
 * The layout is inflated and bound in onCreateView, but initData() runs only once the view is ready
 * and the fragment is visible to the user: in onActivityCreated for a fragment that is visible from
 * the start, otherwise in setUserVisibleHint(true) when a ViewPager shows it. It runs again after the
 * view has been destroyed and made anew. The host activity must be a BaseActivity.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected BaseActivity mActivity;
    protected Context mContext;
    protected View mRootView;
    public BasePresenter mPresenter;

    private Unbinder mUnbinder;
    private LoadingAlertDialog mLoadingDialog;
    /**
     * The view exists and the activity is created.
     */
    private boolean mIsPrepared;
    /**
     * initData() has run for the current view.
     */
    private boolean mIsLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        if (mUnbinder != null) {
            // The view is made anew; the fields move over to the new views.
            mUnbinder.unbind();
        }
        mUnbinder = ButterKnife.bind(this, mRootView);
        if (mPresenter == null) {
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mIsPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (!mIsPrepared || mIsLoaded || !getUserVisibleHint()) {
            return;
        }
        mIsLoaded = true;
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initData();
    }

    protected abstract int setLayoutId();

    protected abstract void initData();

    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Whether the fragment sets up the host's status bar when it first shows.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(mActivity).init();
    }

    /**
     * Title bar (id titleBarView in this fragment's layout) with only a title.
     */
    public void initTitleBar(String title) {
        TitleBarView titleBarView = (TitleBarView) mRootView.findViewById(R.id.titleBarView);
        if (titleBarView != null) {
            titleBarView.initTitleBar(title);
        }
    }

    protected View findActivityViewById(int id) {
        return mActivity.findViewById(id);
    }

    public void showLoadingDialog() {
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingAlertDialog(getActivity());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void jumpToActivity(Class<?> cls) {
        jumpToActivity(cls, null);
    }

    public void jumpToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Started from the fragment, so the result comes back to this fragment's onActivityResult.
     */
    public void jumpToActivityForResult(Class<?> cls, int requestCode) {
        jumpToActivityForResult(cls, requestCode, null);
    }

    public void jumpToActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * The bound fields stay set here (subclasses still use them after super.onDestroyView()); they
     * are cleared in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoadingDialog();
        mIsPrepared = false;
        mIsLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
