/*
 * Base activity for pages with a toolbar header. Its title, right-hand text and back icon views
 * are assigned by BaseHeadActivity_ViewBinding. Clicks on the back and next areas funnel through
 * onHeaderClicked to the abstract clickBack and clickNext that each subclass implements. The
 * protected setters and show methods change the header after binding, and they throw
 * NullPointerException if called while the fields are null.
 */
package com.cydetec.foreman.infrastructure.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.cydetec.foreman.R;

public abstract class BaseHeadActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.title)
    TextView mTitleTv;
    @BindView(R.id.next_text)
    TextView mRightTv;
    @BindView(R.id.back_icon)
    ImageView mBackImage;

    /**
     * Both ids share one handler. A click from any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.back, R.id.next})
    public void onHeaderClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                clickBack(v);
                break;
            case R.id.next:
                clickNext(v);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        // Sets the inherited mImmersionBar and reads mToolbar, so the header views must already be
        // bound when this runs.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(mToolbar).init();
    }

    /**
     * 修改返回图标
     *
     * @param resId
     */
    protected void setBackImage(int resId) {
        mBackImage.setImageResource(resId);
    }

    /**
     * 修改标题
     *
     * @param title
     */
    protected void setTitleText(String title) {
        mTitleTv.setText(title);
    }

    /**
     * 修改NEXT
     *
     * @param nextText
     */
    protected void setNextText(String nextText) {
        mRightTv.setText(nextText);
    }

    /**
     * 显示/隐藏 标题
     *
     * @param isShowTitle
     */
    protected void showTitle(boolean isShowTitle) {
        if (isShowTitle) {
            mTitleTv.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, also frees the title's space in the toolbar layout.
            mTitleTv.setVisibility(View.GONE);
        }
    }

    /**
     * 显示/隐藏 下一步
     *
     * @param isShowNext
     */
    protected void showNext(boolean isShowNext) {
        if (isShowNext) {
            mRightTv.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the next text from layout, so neighbouring views can take its space.
            mRightTv.setVisibility(View.GONE);
        }
    }

    protected abstract void clickBack(View v);

    protected abstract void clickNext(View v);

}
