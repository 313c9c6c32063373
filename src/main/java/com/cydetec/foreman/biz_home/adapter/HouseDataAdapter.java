/*
 * Shows an editable row for each room or area of a house in a quotation. Each row has an icon
 * chosen by its type code, a name, and three numeric inputs. Text in the length, width and height
 * fields is parsed into the item's `perimeter`, `area` and `height` fields of the backing list as
 * the user types. When `openType` is "3" the inputs are disabled and no watchers are attached.
 * `isReadyToSubmit` then checks that every row has all three values above zero.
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
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.model.HouseDataInput;

import java.util.List;

/**
 * 描述：输入房屋数据的adapter
 */

public class HouseDataAdapter extends RecyclerView.Adapter<HouseDataAdapter.ViewHolder> {

    private Context context;
    private List<HouseDataInput.ProjectQuotationListBean> list;
    /**
     * Fixed at construction, so every row is bound in the same mode; "3" means read-only.
     */
    private String openType;

    public HouseDataAdapter(Context context, String openType) {
        this.context = context;
        this.openType = openType;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemInputHouseInfoBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }

    public void setList(List<HouseDataInput.ProjectQuotationListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<HouseDataInput.ProjectQuotationListBean> list) {
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<HouseDataInput.ProjectQuotationListBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_input_house_info, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // `type` must be non-null, because a switch on a null String throws a
        // NullPointerException.
        switch (list.get(position).type) {
            case "1":
                //居室
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_bedroom);
                break;
            case "2":
                //客厅
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_living_room);
                break;
            case "3":
                //厨房
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_kitchen);
                break;
            case "4":
                //卫生间
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_bathroom);
                break;
            case "5":
                //阳台
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_balcony);
                break;
            case "6":
                //玄关
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_entrance);
                break;
            case "12":
                //总体
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_overall);
                break;
            case "13":
                //软装
                holder.bind.houseTypeImage.setImageResource(R.mipmap.icon_project_quote_manifest_softdress);
                break;
            default:
                // Unknown codes clear the icon, so a recycled row does not keep the previous row's
                // picture.
                holder.bind.houseTypeImage.setImageDrawable(null);
                break;
        }
        holder.bind.houseTypeText.setText(list.get(position).name);

        if ("3".equals(openType)) {
            holder.bind.inputHeightEditText.setEnabled(false);
            holder.bind.inputLengthEditText.setEnabled(false);
            holder.bind.inputWidthEditText.setEnabled(false);
        } else {
            holder.bind.inputHeightEditText.setEnabled(true);
            holder.bind.inputLengthEditText.setEnabled(true);
            holder.bind.inputWidthEditText.setEnabled(true);

            // Each watcher is kept in its EditText's tag so that, when a recycled holder is
            // rebound, the old watcher can be removed first. Without that, the old watcher would
            // still write into the item at its old position.
            TextWatcher lengthWatcher = (TextWatcher) holder.bind.inputLengthEditText.getTag();
            if (lengthWatcher != null) {
                holder.bind.inputLengthEditText.removeTextChangedListener(lengthWatcher);
            }

            TextWatcher widthWatcher = (TextWatcher) holder.bind.inputWidthEditText.getTag();
            if (widthWatcher != null) {
                holder.bind.inputWidthEditText.removeTextChangedListener(widthWatcher);
            }

            TextWatcher heightWatcher = (TextWatcher) holder.bind.inputHeightEditText.getTag();
            if (heightWatcher != null) {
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
                    // Caps input at 5 characters. `setText` fires this watcher again with the
                    // shortened text, which then passes the check and is stored, and `return`
                    // keeps the over-long text from being parsed. For example, typing "123456"
                    // becomes "12345", and on the second call `perimeter` becomes 12345.0.
                    if (s.toString().length() > 5) {
                        holder.bind.inputLengthEditText.setText(s.toString().substring(0, 5));
                        holder.bind.inputLengthEditText.setSelection(5);
                        return;
                    }
                    // `position` is the final value captured at bind time, so the watcher writes
                    // into the item this holder was last bound to.
                    list.get(position).perimeter = parseInput(s.toString());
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
                    if (s.toString().length() > 5) {
                        holder.bind.inputWidthEditText.setText(s.toString().substring(0, 5));
                        holder.bind.inputWidthEditText.setSelection(5);
                        return;
                    }
                    // The width field feeds the item's `area` field.
                    list.get(position).area = parseInput(s.toString());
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
                    if (s.toString().length() > 5) {
                        holder.bind.inputHeightEditText.setText(s.toString().substring(0, 5));
                        holder.bind.inputHeightEditText.setSelection(5);
                        return;
                    }
                    list.get(position).height = parseInput(s.toString());
                }
            };
            holder.bind.inputHeightEditText.addTextChangedListener(hWatcher);
            holder.bind.inputHeightEditText.setTag(hWatcher);
        }

        // This runs after the watchers are attached, so each `setText` fires its watcher, which
        // parses the text back into the same item. For example, 3.5 is shown as "3.5" and stored
        // again as 3.5, while a value of 0 or less shows "" and is stored as 0.
        if (list.get(position).perimeter > 0) {
            holder.bind.inputLengthEditText.setText(String.valueOf(list.get(position).perimeter));
        } else {
            holder.bind.inputLengthEditText.setText("");
        }
        if (list.get(position).height > 0) {
            holder.bind.inputHeightEditText.setText(String.valueOf(list.get(position).height));
        } else {
            holder.bind.inputHeightEditText.setText("");
        }
        if (list.get(position).area > 0) {
            holder.bind.inputWidthEditText.setText(String.valueOf(list.get(position).area));
        } else {
            holder.bind.inputWidthEditText.setText("");
        }
    }

    /**
     * Returns false as soon as any row has a length, width or height of 0 or less. An empty list
     * returns true, and the list must have been set, because iterating a null list throws.
     */
    public boolean isReadyToSubmit() {
        boolean isSubmit = true;
        for (HouseDataInput.ProjectQuotationListBean data : list) {
            if (data.perimeter <= 0 || data.height <= 0 || data.area <= 0) {
                isSubmit = false;
                break;
            }
        }
        return isSubmit;
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    /**
     * Empty text or text that is not a number, such as "." or "abc", becomes 0, so that row counts
     * as unfilled. "2.5" becomes 2.5.
     */
    static float parseInput(String text) {
        if (StringUtil.isEmpty(text)) {
            return 0;
        }
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
