/*
 * A title bar that inflates layout_titlebar into itself and offers three initTitleBar setups:
 * icons on both sides, a left icon with right-side text, or a bare title. Click handling is
 * attached to the title_finishTv and title_rightTv views rather than to the icons. One listener
 * therefore serves both sides and must tell them apart by the view it receives.
 */
package com.cydetec.foreman.infrastructure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.foreman.R;

/**
 * 应用标头
 */

public class TitleBarView extends LinearLayout {


    ImageView leftIcon;
    ImageView right_icon;
    TextView titleText;
    TextView title_finishTv;
    TextView rightTv;
    /**右边可显示Tv**/
    TextView title_rightTv;


    boolean visible;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the view lookups and attribute reading are skipped, so every view
        // field stays null there.
        inflate(context, R.layout.layout_titlebar, this);
        if (!isInEditMode()) {
            leftIcon = (ImageView) findViewById(R.id.left_icon);
            right_icon = (ImageView) findViewById(R.id.right_icon);
            titleText = (TextView) findViewById(R.id.titleText);
            title_finishTv = (TextView) findViewById(R.id.title_finishTv);
            title_rightTv= (TextView) findViewById(R.id.title_rightTv);
            rightTv=(TextView) findViewById(R.id.rightTv);
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.titlebar_style);
            visible = typedArray.getBoolean(R.styleable.titlebar_style_visible, false);
            typedArray.recycle();

        }
    }

    /**
     * @param leftIconId  左侧图标，-1时隐藏
     * @param rightIconId 右侧图标，-1时隐藏
     * @param text        标题内容(标题居中)
     * @param l           左右事件监听
     */
    public void initTitleBar(int leftIconId, int rightIconId, String text, OnClickListener l) {
        titleText.setText(text);
        rightTv.setVisibility(View.GONE);
        // A value of -1 hides the icon with INVISIBLE, which keeps its space in the layout. In
        // that case the left click target gets no listener.
        if (leftIconId == -1) {
            leftIcon.setVisibility(View.INVISIBLE);
        } else {
            leftIcon.setImageResource(leftIconId);
            title_finishTv.setOnClickListener(l);
        }


        if (rightIconId == -1) {
            right_icon.setVisibility(View.INVISIBLE);
        } else {
            right_icon.setImageResource(rightIconId);
            title_rightTv.setOnClickListener(l);
        }


    }

    /**
     * 需要在Left的位置显示可点击的返回View
     *
     * @param leftIconId 左侧图标，-1时隐藏
     * @param text       标题内容(标题居中)
     * @param rightText  右侧文字
     * @param l          左右事件监听
     */
    public void initTitleBar(int leftIconId, String text,String rightText, OnClickListener l) {
        titleText.setText(text);
        rightTv.setText(rightText);
        if (leftIconId == -1) {
            leftIcon.setVisibility(View.INVISIBLE);
        } else {
            leftIcon.setImageResource(leftIconId);

        }
        // Unlike the icon-pair variant, this one gives both click targets the listener even when
        // the left icon is hidden, and it removes the right icon with GONE.
        title_finishTv.setOnClickListener(l);
        title_rightTv.setOnClickListener(l);
        right_icon.setVisibility(View.GONE);

    }

    /**
     * Title-only setup. Both icons are made invisible, but the click targets and rightTv are left
     * untouched.
     */
    public void initTitleBar(String text) {
        titleText.setText(text);
        leftIcon.setVisibility(View.INVISIBLE);
        right_icon.setVisibility(View.INVISIBLE);
    }

    /**
     * Code-only constructor. It inflates nothing and leaves every view field null.
     */
    public TitleBarView(Context context) {
        super(context);
    }

}
