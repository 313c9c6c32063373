/*
 * Backs an expandable list of fee adjustments in two groups, with group 0 holding additions and
 * group 1 deductions, where each row edits one FeeAdjustItem. Each group's list ends with one
 * placeholder item. getChildType and getChildView draw that placeholder as an add row rather than
 * a data row, and getAllChildren drops it. Typing in a row's price, count, unit or remark field
 * writes straight into the matching item. Price and count edits also call the observer set through
 * setFeeObserver. Adding or deleting a row changes the list and then calls notifyDataSetChanged,
 * so every row is rebuilt.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.model.FeeAdjustItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class FeeAdjustAdapter extends BaseExpandableListAdapter {

    /**
     * Group titles read from a string array resource. Its length is the group count, but children
     * only has entries at keys 0 and 1.
     */
    private String[] groups;
    /**
     * Maps a group index to its row list. The stored lists are the same objects as plus and minus,
     * so a change through either reference is the same change.
     */
    private SparseArray<List<FeeAdjustItem>> children;
    private List<FeeAdjustItem> plus;
    private List<FeeAdjustItem> minus;
    /**
     * Read from the same array resource that fills each row's unit spinner, so a spinner position
     * indexes straight into this array.
     */
    private String[] units;
    /** Told of each typed price or count, so the screen's totals follow without rebuilding rows. */
    private DataSetObserver feeObserver;

    public void setFeeObserver(DataSetObserver observer) {
        feeObserver = observer;
    }


    public FeeAdjustAdapter(Context context) {
        this.units = context.getResources().getStringArray(R.array.sa_quote_project_unit);
        this.groups = context.getResources().getStringArray(R.array.sa_quote_project_group_names);
        this.children = new SparseArray<>(groups.length);


        plus = new ArrayList<>();
        minus = new ArrayList<>();

        // Each list starts with one blank item that stands for the add row. It must stay last,
        // because the add click inserts before it and getAllChildren strips the last element of
        // each list.
        plus.add(new FeeAdjustItem());
        minus.add(new FeeAdjustItem());

        children.append(0, plus);
        children.append(1, minus);
    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return children.get(groupPosition).size();
    }

    /**
     * Returns the group's row list, not its title.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return children.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new header.
        View group = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_group_quote_fee_adjust, parent, false);

        TextView tvGroup = (TextView) group.findViewById(R.id.tv_adjust_group_name);
        tvGroup.setText(groups[groupPosition]);

        return group;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View child;
        // The last child of a group is the placeholder, so it is drawn as the add row.
        if (isLastChild) {
            child = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_child_quote_fee_adjust_add, parent, false);
            LinearLayout llAdd = (LinearLayout) child.findViewById(R.id.ll_child_adjust_add);

            // throttleFirst keeps only the first tap in each one-second window, so a quick double
            // tap adds a single row.
            RxView.clicks(llAdd).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {

                    List<FeeAdjustItem> list2Add = children.get(groupPosition);
                    FeeAdjustItem item = new FeeAdjustItem();
                    // Group 0 marks the new item as an addition and group 1 marks it as a
                    // deduction. The adjust type is stored as the decimal text of the type
                    // constant.
                    if (groupPosition == 0) {
                        item.setFeeAdjustType(String.valueOf(FeeAdjustItem.TYPE_FEE_ADJUST_PLUS));
                    }
                    if (groupPosition == 1) {
                        item.setFeeAdjustType(String.valueOf(FeeAdjustItem.TYPE_FEE_ADJUST_MINUS));
                    }
                    item.setLocationType(5);
                    // childPosition is the placeholder's index, so inserting there puts the new
                    // item just ahead of it. For example, a list [a, placeholder] with
                    // childPosition 1 becomes [a, new, placeholder].
                    list2Add.add(childPosition, item);

                    // Rebuilds every row, so the new data row and the shifted add row are inflated
                    // again with positions that match the list.
                    notifyDataSetChanged();
                }
            });

        } else {

            child = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_child_quote_fee_adjust_data, parent, false);
            AppCompatSpinner acsUnit = (AppCompatSpinner) child.findViewById(R.id.acs_child_unit);

            // Entries come from the same resource as units, so spinner positions line up with that
            // array.
            ArrayAdapter<CharSequence> unitAdapter = ArrayAdapter.createFromResource(acsUnit.getContext(), R.array.sa_quote_project_unit, android.R.layout.simple_dropdown_item_1line);
            unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            acsUnit.setAdapter(unitAdapter);

            ImageView ivDelete = (ImageView) child.findViewById(R.id.iv_child_delete);
            final EditText etRemarks = (EditText) child.findViewById(R.id.et_child_remark);
            final EditText etPrice = (EditText) child.findViewById(R.id.et_child_unit_price);
            final EditText etProjectCount = (EditText) child.findViewById(R.id.et_child_project_count);
            final TextView tvMoney = (TextView) child.findViewById(R.id.tv_child_total_fee);

            FeeAdjustItem item = children.get(groupPosition).get(childPosition);

            // Set before the remarks watcher is attached, so loading the stored reason does not
            // write it back into the item.
            etRemarks.setText(item.getAdjustReason());
            // The initial total is fee times count with two decimals. For example, fee 12.5 and
            // count 3 show 37.50.
            tvMoney.setText(String.format(Locale.CHINA, "%.2f", item.getFee() * item.getProjectCount()));

            // With no stored unit, the first entry is selected. Otherwise a linear search finds
            // the index whose text equals the stored unit.
            if (TextUtils.isEmpty(item.getUnit())) {
                acsUnit.setSelection(0);
            } else {
                int unitIndex = 0;
                while (unitIndex < units.length) {
                    if (units[unitIndex].equals(item.getUnit())) {
                        break;
                    }
                    unitIndex++;
                }
                acsUnit.setSelection(unitIndex);
            }

            // Removes the row at the position captured when this view was built.
            // notifyDataSetChanged then rebuilds the views, so the remaining rows capture their
            // new positions.
            RxView.clicks(ivDelete).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    List<FeeAdjustItem> list2Delete = children.get(groupPosition);
                    list2Delete.remove(childPosition);
                    notifyDataSetChanged();
                }
            });


            etPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Empty text leaves the stored fee as it was. Text that does not parse as a
                    // float, such as a lone ".", is ignored completely.
                    String res = editable.toString();

                    if (!TextUtils.isEmpty(res)) {
                        float price;
                        try {
                            price = Float.parseFloat(res);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The fee is stored and the observer notified before the total is touched,
                        // so both happen even while the count field is still empty.
                        children.get(groupPosition).get(childPosition).setFee(price);
                        if (feeObserver != null) {
                            feeObserver.onChanged();
                        }

                        // The total is recomputed only when both price and count fields hold numbers.
                        String projectCount = etProjectCount.getText().toString().trim();
                        try {
                            tvMoney.setText(String.format(Locale.CHINA, "%.2f", price * Float.parseFloat(projectCount)));
                        } catch (NumberFormatException e) {
                            // count empty or not a number yet: the row total stays
                        }
                    }

                }
            });

            etProjectCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The count field follows the same rules as the price field: empty text is
                    // skipped, and text that does not parse changes nothing.
                    String res = editable.toString();
                    if (!TextUtils.isEmpty(res)) {
                        float count;
                        try {
                            count = Float.parseFloat(res);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The count is parsed as a float but stored as an int with the fraction
                        // dropped. For example, "2.7" is stored as 2, while the row total below
                        // multiplies by the parsed 2.7.
                        children.get(groupPosition).get(childPosition).setProjectCount(Float.valueOf(count).intValue());
                        if (feeObserver != null) {
                            feeObserver.onChanged();
                        }

                        // The price comes from the field's text, not from the item, so an empty or
                        // unparsable price field leaves the row total unchanged.
                        String strPrice = etPrice.getText().toString().trim();
                        try {
                            tvMoney.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(strPrice) * count));
                        } catch (NumberFormatException e) {
                            // price empty or not a number yet: the row total stays
                        }

                    }


                }
            });

            // A spinner position maps into units because both come from the same resource.
            acsUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    children.get(groupPosition).get(childPosition).setUnit(units[position]);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            etRemarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Every change is stored, including clearing the text. Unlike price and count,
                    // it does not call the fee observer.
                    children.get(groupPosition).get(childPosition).setAdjustReason(editable.toString());
                }
            });


            // These setText calls run after the watchers are attached, so each one fires its
            // watcher. The count fires first while the price field is still empty, which stores
            // the count and notifies but leaves the total. The price then recomputes the total and
            // notifies again. A zero count or fee leaves its field empty.
            int count = item.getProjectCount();
            if (count != 0) {
                etProjectCount.setText(String.valueOf(count));
            }

            float fee = item.getFee();
            if (Float.compare(fee, 0f) != 0) {
                etPrice.setText(String.valueOf(fee));
            }

        }
        return child;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; input goes through the fields inside them.
        return false;
    }

    @Override
    public int getGroupTypeCount() {
        return 1;
    }

    @Override
    public int getChildTypeCount() {
        // There are two row layouts: the add row (type 0) and the data row (type 1).
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {

        // Returns type 0 only for the last position, which is the placeholder.
        return childPosition == getChildrenCount(groupPosition) - 1 ? 0 : 1;
    }


    /**
     * Collects the rows of both groups in group order and drops the last element of each list,
     * which is the placeholder. For example, plus [a, b, p] and minus [p] give [a, b].
     */
    public List<FeeAdjustItem> getAllChildren() {
        List<FeeAdjustItem> res = new ArrayList<>();
        for (int i = 0; i < children.size(); i++) {
            List<FeeAdjustItem> items = children.get(i);
            res.addAll(items);
            res.remove(res.size() - 1);
        }

        return res;
    }
}
