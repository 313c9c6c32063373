/*
 * Base for screens with a shared toolbar header. It binds the title text, back icon, right-hand
 * text and toolbar with ButterKnife, applies ImmersionBar with that toolbar as the title bar, and
 * offers setters for the header's texts, icon and visibility. Clicks on the back and next views
 * pass through one handler to clickBack or clickNext, which every subclass must supply. The bound
 * fields stay null until ButterKnife binds the layout, so no setter may run before that.
 */
package com.cydetec.foreman.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.cydetec.foreman.R;

/**
 * @description: 基类标题
 */

public abstract class BaseHeadActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitleTv;

    @BindView(R.id.back_icon)
    ImageView mBackImage;

    @BindView(R.id.next_text)
    TextView mRightTv;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @Override
    protected void initImmersionBar() {
        // Overrides the base hook and keeps the bar in the inherited mImmersionBar field, tied to
        // the bound toolbar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(mToolbar).init();
    }

    /**
     * 设置返回
     *
     * @param resId 图片资源
     */
    protected void setBackImage(int resId) {
        mBackImage.setImageResource(resId);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    protected void setTitleText(String title) {
        mTitleTv.setText(title);
    }

    /**
     * 设置右上角的文字
     *
     * @param nextText 文字
     */
    protected void setNextText(String nextText) {
        mRightTv.setText(nextText);
    }

    /**
     * 显示标题（用来显示标题或隐藏标题）
     *
     * @param isShowTitle 是否
     */
    protected void showTitle(boolean isShowTitle) {
        if (isShowTitle) {
            mTitleTv.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden title gives up its space in the header
            // layout.
            mTitleTv.setVisibility(View.GONE);
        }
    }

    /**
     * 显示右上角的文字（用来显示或隐藏）
     *
     * @param isShowNext 是否
     */
    protected void showNext(boolean isShowNext) {
        if (isShowNext) {
            mRightTv.setVisibility(View.VISIBLE);
        } else {
            mRightTv.setVisibility(View.GONE);
        }
    }


    /**
     * Listens on the back and next views, whose ids differ from the back_icon and next_text views
     * bound above.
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
            // Only the two listed ids reach this method, so the default case does nothing.
            default:
                break;
        }
    }

    /**
     * 点击返回
     */
    protected abstract void clickBack(View v);

    /**
     * 点击下一步
     */
    protected abstract void clickNext(View v);

}
