/*
 * Gives every RecyclerView item the same right and bottom gap.
 */
package com.cydetec.foreman.infrastructure.utils.general;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每一项右边和下边留 space 像素的间距。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left and top stay 0, so the first column and first row sit against the list's edges
        // while the last item still gets the gap.
        outRect.right = space;
        outRect.bottom = space;
    }
}
