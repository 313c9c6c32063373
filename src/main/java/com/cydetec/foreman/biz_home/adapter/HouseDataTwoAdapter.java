/*
 * Binds one row per room entry, showing an icon picked from the entry's type code, its name, and
 * three number inputs. When openType is not "3" the inputs are editable, and each keystroke is
 * parsed by HouseDataAdapter.parseInput and written straight into the entry at the row's position:
 * the length field feeds perimeter, the width field feeds area, and the height field feeds height.
 * Because setList keeps the caller's list and the watchers change its entries in place, the caller
 * also sees edits through getList. isReadyToSubmit then checks all three values on every entry,
 * and getInputData hands out detached copies for submission.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemInputHouseInfoBinding;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.model.HouseDataInputTwoBean;

import java.util.ArrayList;
import java.util.List;

public class HouseDataTwoAdapter extends RecyclerView.Adapter<HouseDataTwoAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller rather than copied; the text watchers below change its entries in
     * place.
     */
    private List<HouseDataInputTwoBean.ProjectListForemanBean> mlist;
    /**
     * Fixed at construction: "3" makes every row read-only, and any other value makes the inputs
     * editable with write-back watchers.
     */
    private String openType;

    public HouseDataTwoAdapter(Context context,String openType) {
        this.context = context;
        this.openType = openType;
    }

    /**
     * 重设列表
     */
    public void setList(List<HouseDataInputTwoBean.ProjectListForemanBean> list) {
        // Holds the passed list itself, so later appends and edits also change the caller's list.
        mlist = list;
        notifyDataSetChanged();
    }

    public void addList(List<HouseDataInputTwoBean.ProjectListForemanBean> list) {
        // An empty current list is replaced by the passed one. Otherwise entries are appended to
        // the existing list, which must allow addAll, and a null argument would make addAll throw.
        if (ListUtil.isEmpty(mlist)) {
            mlist = list;
        } else {
            mlist.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<HouseDataInputTwoBean.ProjectListForemanBean> getList() {
        return mlist;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemInputHouseInfoBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the inflated row so onBindViewHolder can reach its
            // views as fields.
            bind = DataBindingUtil.bind(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_input_house_info, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A type code with no case here clears the image that a recycled holder showed last.
        switch (mlist.get(position).type) {
            case "1":
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_bedroom);
                break;
            case "2":
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_living_room);
                break;
            case "3":
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_kitchen);
                break;
            case "4":
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_bathroom);
                break;
            case "5":
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_balcony);
                break;
            case "6":
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_entrance);
                break;
            case "12":
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_overall);
                break;
            case "13":
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_softdress);
                break;
            default:
                holder.bind.houseTypeImage.setImageDrawable(null);
                break;
        }
        holder.bind.houseTypeText.setText(mlist.get(position).name);

        if ("3".equals(openType)) {//列表查看详情
            // No watchers are ever added in this mode, so the setText calls further down only
            // display the stored values.
            holder.bind.inputHeightEditText.setEnabled(false);
            holder.bind.inputLengthEditText.setEnabled(false);
            holder.bind.inputWidthEditText.setEnabled(false);
        }else {
            holder.bind.inputHeightEditText.setEnabled(true);
            holder.bind.inputLengthEditText.setEnabled(true);
            holder.bind.inputWidthEditText.setEnabled(true);

            // The watcher attached on this holder's previous bind is kept in the field's tag.
            // Removing it first stops an old watcher, which captured an earlier position, from
            // writing into another entry, and keeps recycled holders from piling up watchers.
            TextWatcher lengthWatcher = (TextWatcher)holder.bind.inputLengthEditText.getTag();
            if(lengthWatcher !=null){
                holder.bind.inputLengthEditText.removeTextChangedListener(lengthWatcher);
            }

            TextWatcher widthWatcher = (TextWatcher)holder.bind.inputWidthEditText.getTag();
            if(widthWatcher !=null){
                holder.bind.inputWidthEditText.removeTextChangedListener(widthWatcher);
            }

            TextWatcher heightWatcher = (TextWatcher)holder.bind.inputHeightEditText.getTag();
            if(heightWatcher !=null){
                holder.bind.inputHeightEditText.removeTextChangedListener(heightWatcher);
            }

            TextWatcher lWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Input over five characters is cut to its first five and the cursor is moved
                    // to the end. That setText fires this watcher again with the short text, which
                    // then gets stored. For example, typing "123456" leaves "12345" in the field
                    // and stores the parse of "12345", while the return keeps the six-character
                    // text from being saved.
                    if(s.toString().length()>5){
                        holder.bind.inputLengthEditText.setText(s.toString().substring(0,5));
                        holder.bind.inputLengthEditText.setSelection(5);
                        return;
                    }
                    // The length field is stored as perimeter, at the position captured when the
                    // row was bound.
                    mlist.get(position).perimeter = HouseDataAdapter.parseInput(s.toString());
                }
            };
            holder.bind.inputLengthEditText.addTextChangedListener(lWatcher);
            holder.bind.inputLengthEditText.setTag(lWatcher);

            TextWatcher wWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(s.toString().length()>5){
                        holder.bind.inputWidthEditText.setText(s.toString().substring(0,5));
                        holder.bind.inputWidthEditText.setSelection(5);
                        return;
                    }
                    // The width field is stored as area.
                    mlist.get(position).area = HouseDataAdapter.parseInput(s.toString());
                }
            };
            holder.bind.inputWidthEditText.addTextChangedListener(wWatcher);
            holder.bind.inputWidthEditText.setTag(wWatcher);

            TextWatcher hWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(s.toString().length()>5){
                        holder.bind.inputHeightEditText.setText(s.toString().substring(0,5));
                        holder.bind.inputHeightEditText.setSelection(5);
                        return;
                    }
                   mlist.get(position).height = HouseDataAdapter.parseInput(s.toString());
                }
            };
            holder.bind.inputHeightEditText.addTextChangedListener(hWatcher);
            holder.bind.inputHeightEditText.setTag(hWatcher);
        }

        // Runs after the watchers are attached, so in editable mode each setText here also fires
        // its watcher and stores the parse of the shown text back into the entry. Values of zero
        // or below show as an empty field, which also clears text left in a recycled holder.
        if (mlist.get(position).perimeter > 0) {
            holder.bind.inputLengthEditText.setText(String.valueOf(mlist.get(position).perimeter));
        } else {
            holder.bind.inputLengthEditText.setText("");
        }
        if (mlist.get(position).height > 0) {
            holder.bind.inputHeightEditText.setText(String.valueOf(mlist.get(position).height));
        } else {
            holder.bind.inputHeightEditText.setText("");
        }
        if (mlist.get(position).area > 0) {
            holder.bind.inputWidthEditText.setText(String.valueOf(mlist.get(position).area));
        } else {
            holder.bind.inputWidthEditText.setText("");
        }

    }

    /**
     * 判断是否具备提交的条件，都要大于0
     */
    public boolean isReadyToSubmit() {
        // True only when every entry has perimeter, height and area all above zero. One entry with
        // height 0 makes it false, and an empty list gives true because the loop never runs.
        boolean flag = true;
        for (HouseDataInputTwoBean.ProjectListForemanBean data : mlist) {
            if (data.perimeter <= 0 || data.height <= 0 || data.area <= 0) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(mlist);
    }

    public List<HouseDataInputTwoBean.ProjectListForemanBean> getInputData() {
        // Builds new beans copying type, area, perimeter, height, name and id, so changes to the
        // returned list don't reach the rows. The list is presized to the current count.
        List<HouseDataInputTwoBean.ProjectListForemanBean> list = new ArrayList<>(ListUtil.getSize(mlist));
        for (HouseDataInputTwoBean.ProjectListForemanBean data : mlist) {
            HouseDataInputTwoBean.ProjectListForemanBean houseBean = new HouseDataInputTwoBean.ProjectListForemanBean();
            houseBean.setType(data.getType());
            houseBean.setArea(data.getArea());
            houseBean.setPerimeter(data.getPerimeter());
            houseBean.setHeight(data.getHeight());
            houseBean.setName(data.getName());
            houseBean.setId(data.getId());
            list.add(houseBean);
        }
        return list;
    }
}
