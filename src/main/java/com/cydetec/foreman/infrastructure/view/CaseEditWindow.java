/*
 * Builds the edit/delete popup menu from the DialogCaseEditBinding layout. Both click listeners
 * come from the caller and are attached as they are, so the window never dismisses itself on a
 * menu tap.
 */
package com.cydetec.foreman.infrastructure.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cydetec.foreman.databinding.DialogCaseEditBinding;

/**
 * 案例编辑页右上角菜单：编辑、删除。The listeners decide when to dismiss.
 */
public class CaseEditWindow extends PopupWindow {

    public CaseEditWindow(Context context, View.OnClickListener editListener, View.OnClickListener deleteListener) {
        super(context);
        DialogCaseEditBinding bind = DialogCaseEditBinding.inflate(LayoutInflater.from(context));
        bind.tvEdit.setOnClickListener(editListener);
        bind.tvDelete.setOnClickListener(deleteListener);
        setContentView(bind.getRoot());
        // Wrap-content sizing lets the inflated layout decide the menu's size.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击外部关闭
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable has to be set for outside touches to dismiss the window on older
        // Android releases; a transparent one keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
