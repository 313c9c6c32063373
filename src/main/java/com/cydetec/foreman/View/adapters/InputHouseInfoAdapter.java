/*
 * Lists rooms and lets the user type each room's length, width and height, and each edit is
 * written back into that room's bean as text. getView binds a row and reattaches three text
 * watchers, which update the bean at the holder's current position and notify the content
 * listener. isReadyToSubmit checks that every stored value parses as a number. getInputData then
 * turns the beans into MeasureHouseBean objects with double values, so it should only be called
 * after isReadyToSubmit returns true.
 */
package com.cydetec.foreman.View.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.enums.HouseTypeEnum;
import com.cydetec.foreman.javaBean.bean.HouseTypeBean;
import com.cydetec.foreman.javaBean.bean.MeasureHouseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：录入房屋信息适配器
 */
public class InputHouseInfoAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * This is the caller's list itself; the watchers write typed text into these beans and
     * getInputData later reads them.
     */
    private List<HouseTypeBean> mDatas;
    private IOnContentChangeListener mContentChangeListener;

    public InputHouseInfoAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }

    public void setData(List<HouseTypeBean> data) {
        if (data != null) {
            mDatas = data;
            notifyDataSetChanged();
        }
    }

    /**
     * The listener is called after any of the three inputs changes, including the setText calls
     * made while a row is bound.
     */
    public void setContentChangeListener(IOnContentChangeListener contentChangeListener) {
        mContentChangeListener = contentChangeListener;
    }

    /**
     * True only when every row has length, width and height text; an empty list counts as ready.
     * The text must also parse as a number.
     */
    public boolean isReadyToSubmit() {
        boolean isReady = true;
        // Stops at the first room with a blank or non-numeric dimension.
        for (HouseTypeBean bean : mDatas) {
            if (!isNumber(bean.getLength()) || !isNumber(bean.getWidth()) || !isNumber(bean.getHeight())) {
                isReady = false;
                break;
            }
        }
        return isReady;
    }

    /**
     * Null or empty text is rejected before parsing; Double.parseDouble also accepts signs,
     * exponents and surrounding whitespace, so " 3.5 " or "1e2" pass.
     */
    private static boolean isNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Each dimension is parsed again here, so a blank or non-numeric value throws
     * NumberFormatException; a length of "4.2" becomes 4.2. The bean's id is stored as
     * projectListId.
     */
    public List<MeasureHouseBean> getInputData() {
        List<MeasureHouseBean> result = new ArrayList<>(mDatas.size());
        for (HouseTypeBean bean : mDatas) {
            MeasureHouseBean measureHouseBean = new MeasureHouseBean();
            measureHouseBean.setType(bean.getType());
            measureHouseBean.setHeight(Double.parseDouble(bean.getHeight()));
            measureHouseBean.setLength(Double.parseDouble(bean.getLength()));
            measureHouseBean.setWidth(Double.parseDouble(bean.getWidth()));
            measureHouseBean.setProjectListId(bean.getId());
            measureHouseBean.setName(bean.getName());
            result.add(measureHouseBean);
        }
        return result;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as IDs.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_input_house_info,
                    parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Watchers read holder.position when they fire, not when they were created, so after
        // recycling they write into the row now shown.
        viewHolder.position = position;
        final HouseTypeBean bean = mDatas.get(position);
        // The row image is chosen by the room type through HouseTypeEnum.
        viewHolder.mHouseTypeImage.setImageResource(HouseTypeEnum.parseEnum(bean.getType())
                .getImageResId());
        viewHolder.mHouseTypeText.setText(bean.getName());
        // 内容清除
        TextWatcher lengthWatcher = (TextWatcher) viewHolder.mInputLengthEditText.getTag();
        if (lengthWatcher != null) {
            viewHolder.mInputLengthEditText.removeTextChangedListener(lengthWatcher);
        }
        TextWatcher widthWatcher = (TextWatcher) viewHolder.mInputWidthEditText.getTag();
        if (widthWatcher != null) {
            viewHolder.mInputWidthEditText.removeTextChangedListener(widthWatcher);
        }
        TextWatcher heightWatcher = (TextWatcher) viewHolder.mInputHeightEditText.getTag();
        if (heightWatcher != null) {
            viewHolder.mInputHeightEditText.removeTextChangedListener(heightWatcher);
        }
        // A final copy so the anonymous watchers can read holder.position when they fire.
        final ViewHolder holder = viewHolder;
        TextWatcher lWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框内容变化，重置当前内容
                mDatas.get(holder.position).setLength(s.toString());
                if (mContentChangeListener != null) {
                    mContentChangeListener.onChange();
                }
            }
        };
        viewHolder.mInputLengthEditText.addTextChangedListener(lWatcher);
        viewHolder.mInputLengthEditText.setTag(lWatcher);
        TextWatcher wWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框内容变化，重置当前内容
                mDatas.get(holder.position).setWidth(s.toString());
                if (mContentChangeListener != null) {
                    mContentChangeListener.onChange();
                }
            }
        };
        viewHolder.mInputWidthEditText.addTextChangedListener(wWatcher);
        viewHolder.mInputWidthEditText.setTag(wWatcher);
        TextWatcher hWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框内容变化，重置当前内容
                mDatas.get(holder.position).setHeight(s.toString());
                if (mContentChangeListener != null) {
                    mContentChangeListener.onChange();
                }
            }
        };
        viewHolder.mInputHeightEditText.addTextChangedListener(hWatcher);
        viewHolder.mInputHeightEditText.setTag(hWatcher);
        // Watchers are attached before these setText calls, so each call writes its text straight
        // back into the bean and fires onChange. A stored "0.0" is shown blank, and the blank is
        // then written back: length "0.0" becomes "" and isReadyToSubmit turns false. Other zero
        // forms such as "0" are shown as stored.
        if ("0.0".equals(bean.getLength())) {
            viewHolder.mInputLengthEditText.setText("");
        } else {
            viewHolder.mInputLengthEditText.setText(bean.getLength());
        }
        if ("0.0".equals(bean.getWidth())) {
            viewHolder.mInputWidthEditText.setText("");
        } else {
            viewHolder.mInputWidthEditText.setText(bean.getWidth());
        }
        if ("0.0".equals(bean.getHeight())) {
            viewHolder.mInputHeightEditText.setText("");
        } else {
            viewHolder.mInputHeightEditText.setText(bean.getHeight());
        }
        return convertView;
    }

    /**
     * 功能描述：标记项目列表元素
     */
    static class ViewHolder {
        /**
         * Index of the row this holder currently shows; it is updated on each bind and read by the
         * watchers.
         */
        int position;

        @BindView(R.id.house_type_image)
        ImageView mHouseTypeImage;
        @BindView(R.id.house_type_text)
        TextView mHouseTypeText;
        @BindView(R.id.input_length_editText)
        EditText mInputLengthEditText;
        @BindView(R.id.input_width_editText)
        EditText mInputWidthEditText;
        @BindView(R.id.input_height_editText)
        EditText mInputHeightEditText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 功能描述：内容监听接口
     */
    public interface IOnContentChangeListener {
        /**
         * 功能描述：内容变化
         */
        void onChange();
    }
}
