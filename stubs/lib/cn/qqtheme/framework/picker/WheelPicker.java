// Stand-in for qqtheme WheelPicker 1.5.x (cn.qqtheme.framework.picker.WheelPicker), which Maven
// Central does not serve. The base of every picker: a dialog at the bottom of the screen with a
// cancel / submit bar over the wheels that the subclass makes. Submit closes it and reports the pick.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

/**
 * 滚轮选择器基类。外观设置在下次 show() 时生效。
 */
public abstract class WheelPicker {
    protected Activity activity;
    private Dialog mDialog;

    private CharSequence mCancelText = "取消";
    private CharSequence mSubmitText = "确定";
    private int mCancelTextColor = Color.BLACK;
    private int mSubmitTextColor = Color.BLACK;
    private int mCancelTextSize = 15;
    private int mSubmitTextSize = 15;
    private boolean mCanceledOnTouchOutside = true;
    private int mTopHeight = 40;
    private int mTopLineColor = 0xFFDDDDDD;
    private boolean mTopLineVisible = true;
    private int mHeight;
    private int mContentLeftRight;
    private int mContentTopBottom;
    protected boolean useWeight = true;

    private int mTextColorFocus = 0xFF333333;
    private int mTextColorNormal = 0xFFBBBBBB;
    private int mDividerColor = 0xFFDDDDDD;
    private boolean mDividerVisible = true;
    private boolean mCycleDisable = true;
    private float mLineSpaceMultiplier = 2.0f;
    private int mOffset = 2;
    private int mTextPadding = -1;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** 中间的滚轮区域 */
    protected abstract View makeCenterView();

    /** 点击“确定”后（对话框已关闭）回报所选内容 */
    protected abstract void onSubmit();

    /** 按本选择器的外观设置新建一个滚轮 */
    protected WheelView createWheelView() {
        WheelView wheel = new WheelView(activity);
        wheel.setTextColor(mTextColorNormal, mTextColorFocus);
        wheel.setDividerColor(mDividerColor);
        wheel.setDividerVisible(mDividerVisible);
        wheel.setCycleDisable(mCycleDisable);
        wheel.setLineSpaceMultiplier(mLineSpaceMultiplier);
        wheel.setVisibleItemCount(mOffset * 2 + 1);
        if (mTextPadding >= 0) {
            wheel.setTextPadding(dp(mTextPadding));
        }
        return wheel;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    private TextView makeButton(CharSequence text, int color, int size) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(15), 0, dp(15), 0);
        return button;
    }

    private View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(activity);
        TextView cancel = makeButton(mCancelText, mCancelTextColor, mCancelTextSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = makeButton(mSubmitText, mSubmitTextColor, mSubmitTextSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The middle of the top bar is only an empty spacer that pushes the two buttons apart,
        // whereas the library's picker bar shows a title text between cancel and submit; this stub
        // offers no way to set one.
        top.addView(new View(activity), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mTopHeight)));

        View line = new View(activity);
        line.setBackgroundColor(mTopLineColor);
        line.setVisibility(mTopLineVisible ? View.VISIBLE : View.GONE);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        View center = makeCenterView();
        center.setPadding(dp(mContentLeftRight), dp(mContentTopBottom), dp(mContentLeftRight), dp(mContentTopBottom));
        root.addView(center, mHeight > 0
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(makeContentView());
        mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mHeight > 0 ? mHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void setCancelText(CharSequence text) {
        mCancelText = text;
    }

    public void setSubmitText(CharSequence text) {
        mSubmitText = text;
    }

    public void setCancelTextColor(int color) {
        mCancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    /** @param size 单位 sp */
    public void setCancelTextSize(int size) {
        mCancelTextSize = size;
    }

    /** @param size 单位 sp */
    public void setSubmitTextSize(int size) {
        mSubmitTextSize = size;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
    }

    /** @param height 顶部按钮栏高度，单位 dp */
    public void setTopHeight(int height) {
        mTopHeight = height;
    }

    public void setTopLineColor(int color) {
        mTopLineColor = color;
    }

    public void setTopLineVisible(boolean visible) {
        mTopLineVisible = visible;
    }

    /** @param height 整个选择器的高度，单位 px */
    public void setHeight(int height) {
        mHeight = height;
    }

    /** 滚轮区域的内边距，单位 dp */
    public void setContentPadding(int leftRight, int topBottom) {
        mContentLeftRight = leftRight;
        mContentTopBottom = topBottom;
    }

    /** true：几个滚轮平分宽度；false：按内容宽度居中排列 */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTextColor(int textColorFocus, int textColorNormal) {
        mTextColorFocus = textColorFocus;
        mTextColorNormal = textColorNormal;
    }

    public void setTextColor(int textColor) {
        mTextColorFocus = textColor;
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setDividerVisible(boolean visible) {
        mDividerVisible = visible;
    }

    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        mLineSpaceMultiplier = multiplier;
    }

    /** @param offset 选中项上下各显示的条目数 */
    public void setOffset(int offset) {
        mOffset = offset;
    }

    /** @param padding 滚轮文字左右留白，单位 dp */
    public void setTextPadding(int padding) {
        mTextPadding = padding;
    }
}
