/*
 * Shows the chosen item as its own text and, on click, opens a popup list anchored to itself.
 * attachDataSource copies the items into mItems, which both the shown text and the popup's adapter
 * read. The popup is built once and gets a fresh adapter each time it opens, so it always lists
 * the current items.
 */
package com.cydetec.foreman.infrastructure.view.spinner;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示当前选中项，点击弹出全部选项，选中后回调OnItemSelectedListener。
 * attachDataSource shows the first item without calling the listener; a pick from the list
 * calls it with the item's position in the attached list.
 */
public class NiceSpinner extends AppCompatTextView {

    private final List<String> mItems = new ArrayList<>();
    private final SpinnerTextFormatter mFormatter = new SimpleSpinnerTextFormatter();
    private ListPopupWindow mPopup;
    private AdapterView.OnItemSelectedListener mListener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    public void attachDataSource(List<String> items) {
        mItems.clear();
        // Because the items are copied, later changes to the caller's list do not show until it is
        // attached again; a null list throws here.
        mItems.addAll(items);
        setText(mItems.isEmpty() ? "" : mFormatter.format(mItems.get(0)));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }

    private void showDropDown() {
        // With no items nothing opens, so the popup is never built for an empty list.
        if (mItems.isEmpty()) {
            return;
        }
        if (mPopup == null) {
            mPopup = new ListPopupWindow(getContext());
            mPopup.setAnchorView(this);
            mPopup.setModal(true);
            mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes mItems because the adapter was built from that same list:
                    // picking the third row sets the text from mItems.get(2).
                    setText(mFormatter.format(mItems.get(position)));
                    mPopup.dismiss();
                    if (mListener != null) {
                        mListener.onItemSelected(parent, view, position, id);
                    }
                }
            });
        }
        mPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        mPopup.show();
    }
}
