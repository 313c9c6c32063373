/*
 * Wraps its XML children as "content" and adds three generated full-size views for loading, empty
 * and failed states. onFinishInflate collects the content children first, then builds and adds the
 * state views after them. show() sets exactly one of the four states visible and hides the rest.
 * setFailedClickListener gives the failed view and the empty view's button the same retry action.
 */
package com.cydetec.foreman.infrastructure.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydetec.foreman.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载状态布局：内容、加载中、空数据、加载失败四种状态，一次只显示一种。
 * <p>
 * The children declared in XML are the content. After them come the loading view (child 1 when
 * there is one content child), the empty view (child 2: ImageView img_load_empty, TextView
 * tv_load_empty and a button) and the failed view (id layout_load_failed). The content shows
 * until a show method is called.
 */
public class LoadLayout extends FrameLayout {

    /**
     * Filled only in onFinishInflate, so children added in code later are not hidden or shown by
     * the state methods.
     */
    private final List<View> mContentViews = new ArrayList<>();
    private View mLoadingView;
    private View mEmptyView;
    private View mFailedView;
    private ImageView mEmptyIcon;
    private TextView mEmptyText;
    private Button mEmptyButton;

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs before the state views are added, so only the inflated children end up in the
        // content list.
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;

        //加载中
        LinearLayout loading = newStateLayout(context);
        loading.addView(new ProgressBar(context));
        loading.addView(newText(context, "加载中..."));
        mLoadingView = loading;

        //空数据
        LinearLayout empty = newStateLayout(context);
        mEmptyIcon = new ImageView(context);
        // The ids set here are the ones other code can look up inside the layout.
        mEmptyIcon.setId(R.id.img_load_empty);
        mEmptyIcon.setImageResource(R.mipmap.no_message);
        empty.addView(mEmptyIcon);
        mEmptyText = newText(context, "暂无数据");
        mEmptyText.setId(R.id.tv_load_empty);
        empty.addView(mEmptyText);
        mEmptyButton = new Button(context);
        mEmptyButton.setText("刷新");
        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 12dp top margin separates the refresh button from the text, scaled by screen density.
        buttonLp.topMargin = (int) (12 * density);
        empty.addView(mEmptyButton, buttonLp);
        mEmptyView = empty;

        //加载失败，整块可点击重试
        LinearLayout failed = newStateLayout(context);
        failed.setId(R.id.layout_load_failed);
        failed.addView(newText(context, "加载失败，点击重试"));
        mFailedView = failed;

        // Added after the content views, so in this FrameLayout each state view is drawn on top of
        // the content.
        addView(mLoadingView);
        addView(mEmptyView);
        addView(mFailedView);
        // The layout starts by showing the content with all three state views GONE.
        showContent();
    }

    private LinearLayout newStateLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        // MATCH_PARENT in both directions plus the white background lets a state view cover the
        // whole layout.
        layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private TextView newText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.GRAY);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, (int) (10 * context.getResources().getDisplayMetrics().density), 0, 0);
        return textView;
    }

    private void show(View state) {
        for (View content : mContentViews) {
            // Passing null stands for the content state: content views become visible and every
            // state view hides, because none equals null.
            content.setVisibility(state == null ? VISIBLE : GONE);
        }
        mLoadingView.setVisibility(state == mLoadingView ? VISIBLE : GONE);
        mEmptyView.setVisibility(state == mEmptyView ? VISIBLE : GONE);
        mFailedView.setVisibility(state == mFailedView ? VISIBLE : GONE);
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showFailed() {
        show(mFailedView);
    }

    public void setEmptyText(String text) {
        mEmptyText.setText(text);
    }

    public void setEmptyIcon(int resId) {
        mEmptyIcon.setImageResource(resId);
    }

    public void hideEmptyButton() {
        // The button stays GONE for later showEmpty calls too, since show() changes only the state
        // view and not this button.
        mEmptyButton.setVisibility(GONE);
    }

    /**
     * The listener gets clicks on the failed view (id layout_load_failed) and on the empty view's
     * button, both meaning "load again".
     */
    public void setFailedClickListener(OnClickListener listener) {
        // The same listener is set on both views, so one retry handler covers both the failed and
        // the empty state.
        mFailedView.setOnClickListener(listener);
        mEmptyButton.setOnClickListener(listener);
    }
}
