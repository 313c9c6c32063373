/*
 * Shows one row per room type with an icon, a name and three number inputs, and writes each edit
 * straight back into that row's HouseTypeBean as text. Every edit also calls the content-change
 * listener, which can then ask isReadyToSubmit whether every field of every bean parses as a
 * float. getInputData turns the beans into MeasureHouseBean objects with parsed values. A row's
 * view holder records the position it shows, and the text watchers read it at edit time, so a
 * recycled view always writes to the row it currently displays.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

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
import com.cydetec.foreman.model.HouseTypeBean;
import com.cydetec.foreman.model.MeasureHouseBean;
import com.cydetec.foreman.model.ProjectQuoteManifest;

import java.util.ArrayList;
import java.util.List;

public class InputHouseInfoAdapter extends BaseAdapter{

    private Context mContext;
    private List<HouseTypeBean> mDatas;

    private IOnContentChangeListener mContentChangeListener;

    public InputHouseInfoAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * A null list is ignored. Otherwise the list is kept by reference, and the watchers write
     * edits into its beans.
     */
    public void setData(List<HouseTypeBean> data) {
        if (data != null) {
            mDatas = data;
            notifyDataSetChanged();
        }
    }

    public void setContentChangeListener(IOnContentChangeListener listener){
        mContentChangeListener = listener;
    }

    /**
     * Returns true for an empty list. Each field must be text that Float.parseFloat accepts: text
     * such as "." or "-" does not pass here.
     */
    public boolean isReadyToSubmit(){
        // Checks the perimeter, height and area of each bean in order, and stops at the first
        // value that fails.
        for(HouseTypeBean bean : mDatas){
            if(!isNumber(bean.getPerimeter()) || !isNumber(bean.getHeight()) || !isNumber(bean.getArea())){
                return false;
            }
        }
        return true;
    }

    /**
     * Null or empty text fails before any parsing. Float.parseFloat also accepts forms such as
     * "1e2", "NaN" or a number with surrounding spaces.
     */
    private static boolean isNumber(String text){
        if(TextUtils.isEmpty(text)){
            return false;
        }
        try{
            Float.parseFloat(text);
            return true;
        }catch(NumberFormatException e){
            return false;
        }
    }

    /**
     * Meant for use after isReadyToSubmit returns true, because parseFloat throws on text it
     * rejects and one empty field aborts the whole conversion. The output keeps the list order,
     * and each text goes to the matching setter; for example, area "12.5" becomes 12.5f.
     */
    public List<MeasureHouseBean> getInputData(){
        List<MeasureHouseBean> list = new ArrayList<>(mDatas.size());
        for(HouseTypeBean bean : mDatas){
            MeasureHouseBean measureHouseBean = new MeasureHouseBean();
            measureHouseBean.setType(bean.getType());
            measureHouseBean.setArea(Float.parseFloat(bean.getArea()));
            measureHouseBean.setPerimeter(Float.parseFloat(bean.getPerimeter()));
            measureHouseBean.setHeight(Float.parseFloat(bean.getHeight()));
            measureHouseBean.setName(bean.getName());
            measureHouseBean.setId(bean.getId());
            list.add(measureHouseBean);
        }
        return list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder viewHolder;
        // A new row is inflated with its holder stored in the view's tag; a recycled row reuses
        // that holder.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_input_house_info, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This is set before any watcher can fire, so edits from this view land on this position
        // even when the view was recycled from another row.
        viewHolder.position = position;
        HouseTypeBean bean = mDatas.get(position);
        // Types not listed clear the image, so a recycled view does not keep the previous row's icon.
        switch (bean.getType()) {
            case ProjectQuoteManifest.APARTMENT_TYPE_ROOM:
                viewHolder.mHouseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_bedroom);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_HALL:
                viewHolder.mHouseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_living_room);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_KITCHEN:
                viewHolder.mHouseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_kitchen);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_TOILET:
                viewHolder.mHouseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_bathroom);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_BALCONY:
                viewHolder.mHouseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_balcony);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_GANGWAY:
                viewHolder.mHouseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_entrance);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_SYNTHESIZE:
                viewHolder.mHouseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_overall);
                break;
            case ProjectQuoteManifest.APARTMENT_TYPE_SOFTDRESS:
                viewHolder.mHouseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_softdress);
                break;
            default:
                viewHolder.mHouseTypeImage.setImageDrawable(null);
                break;
        }
        viewHolder.mHouseTypeText.setText(bean.getName());
        final ViewHolder holder = viewHolder;
        // Each EditText keeps its current watcher in its tag. Removing it first stops a recycled
        // view from stacking watchers, and stops old watchers from running again during the
        // setText calls below.
        final TextWatcher lengthWatcher = (TextWatcher)viewHolder.mInputLengthEditText.getTag();
        if(lengthWatcher != null){
            viewHolder.mInputLengthEditText.removeTextChangedListener(lengthWatcher);
        }
        final TextWatcher widthWatcher = (TextWatcher)viewHolder.mInputWidthEditText.getTag();
        if(widthWatcher != null){
            viewHolder.mInputWidthEditText.removeTextChangedListener(widthWatcher);
        }
        final TextWatcher heightWatcher = (TextWatcher)viewHolder.mInputHeightEditText.getTag();
        if(heightWatcher != null){
            viewHolder.mInputHeightEditText.removeTextChangedListener(heightWatcher);
        }

        // The length input writes to the bean's perimeter.
        TextWatcher lWatcher = new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){

            }

            @Override
            public void afterTextChanged(Editable s){
                // mDatas is read at edit time, so after setData the watcher writes into the new
                // list's bean at the same position.
                mDatas.get(holder.position).setPerimeter(s.toString());
                if(mContentChangeListener != null){
                    mContentChangeListener.onChange();
                }
            }
        };
        viewHolder.mInputLengthEditText.addTextChangedListener(lWatcher);
        viewHolder.mInputLengthEditText.setTag(lWatcher);

        // The width input writes to the bean's height.
        TextWatcher wWatcher = new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){

            }

            @Override
            public void afterTextChanged(Editable s){
                mDatas.get(holder.position).setHeight(s.toString());
                if(mContentChangeListener != null){
                    mContentChangeListener.onChange();
                }
            }
        };

        viewHolder.mInputWidthEditText.addTextChangedListener(wWatcher);
        viewHolder.mInputWidthEditText.setTag(wWatcher);

        // The height input writes to the bean's area.
        TextWatcher hWatcher = new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){

            }

            @Override
            public void afterTextChanged(Editable s){
                mDatas.get(holder.position).setArea(s.toString());
                if(mContentChangeListener != null){
                    mContentChangeListener.onChange();
                }
            }
        };
        viewHolder.mInputHeightEditText.addTextChangedListener(hWatcher);
        viewHolder.mInputHeightEditText.setTag(hWatcher);

        // The watchers are attached before these setText calls, so each call writes its text back
        // into the bean and fires the listener, three times per bound row. "0.0" is shown as an
        // empty field, and the watcher then stores "" in the bean. So a row loaded with perimeter
        // "0.0" fails isReadyToSubmit until the user types a value.
        if("0.0".equals(bean.getPerimeter())){
            viewHolder.mInputLengthEditText.setText("");
        }else{
            viewHolder.mInputLengthEditText.setText(bean.getPerimeter());
        }

        if("0.0".equals(bean.getHeight())){
            viewHolder.mInputWidthEditText.setText("");
        }else{
            viewHolder.mInputWidthEditText.setText(bean.getHeight());
        }

        if("0.0".equals(bean.getArea())){
            viewHolder.mInputHeightEditText.setText("");
        }else{
            viewHolder.mInputHeightEditText.setText(bean.getArea());
        }

        return convertView;
    }

    /**
     * position is rewritten on every getView, and the watchers read it when the text changes, not
     * when they are created.
     */
    static class ViewHolder {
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
     * Called after any edit to any input, including the setText calls made during binding.
     */
    public interface IOnContentChangeListener{
        void onChange();
    }
}
