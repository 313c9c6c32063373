// Stand-in for qqtheme WheelPicker 1.5.x (cn.qqtheme.framework.picker.OptionPicker), which Maven
// Central does not serve: a SinglePicker of strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * 字符串单项选择器。确定后同时回报给 OnItemPickListener 和 OnOptionPickListener（设了哪个报哪个）。
 */
public class OptionPicker extends SinglePicker<String> {
    private final List<String> mOptions;
    private OnOptionPickListener mOptionListener;

    public OptionPicker(Activity activity, String[] items) {
        this(activity, Arrays.asList(items));
    }

    public OptionPicker(Activity activity, List<String> items) {
        super(activity, items);
        mOptions = items;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mOptionListener = listener;
    }

    @Override
    protected void onSubmit() {
        super.onSubmit();
        if (mOptionListener != null && !mOptions.isEmpty()) {
            mOptionListener.onOptionPicked(getSelectedIndex(), mOptions.get(getSelectedIndex()));
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
