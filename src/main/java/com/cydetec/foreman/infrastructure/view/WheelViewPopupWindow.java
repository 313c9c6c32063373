/*
 * A full-screen popup holding a titled WheelView list with cancel and confirm buttons, which
 * reports the result through CheckCallBack. The constructor configures the wheel, wires the
 * buttons and the surrounding area, and sets the popup's size and animation. showAtLocation then
 * slides the inner panel in. Confirm passes the wheel's selected index and item to onCheck, while
 * cancel or a tap outside the panel calls onUnCheck, and each path dismisses afterwards.
 */
package com.cydetec.foreman.infrastructure.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydetec.foreman.R;

import java.util.Arrays;
import java.util.List;

public class WheelViewPopupWindow extends PopupWindow {

    private View content;
    private Context context;
    private CheckCallBack callback;

    /**
     * Wraps the array with Arrays.asList, so the list is backed by the array.
     */
    public WheelViewPopupWindow(Context mContext, String title, String[] items, int offset, int selection, CheckCallBack mCallback) {
        this(mContext, title, Arrays.asList(items), offset, selection, mCallback);
    }

    public WheelViewPopupWindow(Context mContext, String title, final List<String> items, int offset, int selection, CheckCallBack mCallback) {
        super(mContext);
        context = mContext;
        callback = mCallback;
        content = LayoutInflater.from(context).inflate(R.layout.popup_wheel_view, null);
        final WheelView wheel_view = (WheelView) content.findViewById(R.id.wheel_view);
        //设置主题色
        wheel_view.setThemeColor(ContextCompat.getColor(context, R.color.text1));
        //设置偏移量
        wheel_view.setOffset(offset);
        //设置默认选中项
        wheel_view.setSeletion(selection);

        wheel_view.setItems(items);
        TextView tv_title = (TextView) content.findViewById(R.id.tv_title);
        tv_title.setText(title);
        Button btn_cancel = (Button) content.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onUnCheck();
                dismiss();
            }
        });
        Button btn_confirm = (Button) content.findViewById(R.id.btn_confirm);
        btn_confirm.setTextColor(ContextCompat.getColor(context, R.color.blue));

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected index is read from the wheel and used to look up items, so it must
                // lie within the list given at construction.
                callback.onCheck(wheel_view.getSeletedIndex(), items.get(wheel_view.getSeletedIndex()));
                dismiss();
            }
        });

        // A tap on the full-screen root outside the panel counts as a cancel.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onUnCheck();
                dismiss();
            }
        });

        // Making the panel clickable lets it consume its own taps, so they never reach the root's
        // cancel handler.
        content.findViewById(R.id.layout_content).setClickable(true);


        // 设置弹出窗体的动画和背景
        this.setAnimationStyle(R.style.popwin_anim);
        // Gives the popup a blank background drawable, and the match-parent width and height make
        // the root cover the screen.
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(content);

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The slide-in animation runs on the inner panel after the popup is shown, in addition to
        // the window's popwin_anim style.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.pull_bottom_in);
        content.findViewById(R.id.layout_content).startAnimation(anim);

    }

    public interface CheckCallBack {
        void onCheck(int index, String string);

        void onUnCheck();
    }
}
