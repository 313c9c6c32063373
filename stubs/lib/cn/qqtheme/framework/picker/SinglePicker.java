// Stand-in for qqtheme WheelPicker 1.5.x (cn.qqtheme.framework.picker.SinglePicker), which Maven
// Central does not serve: one wheel of items in a bottom dialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * 单项选择器：滚轮显示每项的 toString()，确定后回报下标和该项。
 */
public class SinglePicker<T> extends WheelPicker {
    private final List<T> mItems;
    private int mSelectedIndex;
    private OnItemPickListener<T> mListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        mItems = items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        mListener = listener;
    }

    protected int getSelectedIndex() {
        return mSelectedIndex;
    }

    @Override
    protected View makeCenterView() {
        List<String> texts = new ArrayList<>();
        for (T item : mItems) {
            texts.add(String.valueOf(item));
        }
        WheelView wheel = createWheelView();
        wheel.setItems(texts, mSelectedIndex);
        wheel.setOnWheelListener(new WheelView.OnWheelListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                mSelectedIndex = index;
            }
        });
        return wheel;
    }

    @Override
    protected void onSubmit() {
        if (mListener != null && !mItems.isEmpty()) {
            mListener.onItemPicked(mSelectedIndex, mItems.get(mSelectedIndex));
        }
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
