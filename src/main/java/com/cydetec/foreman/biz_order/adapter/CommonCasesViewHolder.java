/*
 * Binds one common case row: maps its decoration type code to a label, shows style, area and
 * image, and opens the case detail screen on click. The detail screen is started for a result
 * through the host activity, which must be a MyCasesActivity.
 */
package com.cydetec.foreman.biz_order.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.MyCasesDetailActivity;
import com.cydetec.foreman.biz_personal.activity.MyCasesActivity;
import com.cydetec.foreman.model.CommonCaseItem;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CommonCasesViewHolder extends RecyclerView.ViewHolder {
    private TextView tvCommonStyle;
    private ImageView ivImg;
    private TextView tvArea;
    private TextView tvStyle;
    public CommonCasesViewHolder(View itemView) {
        super(itemView);
        tvCommonStyle = (TextView) itemView.findViewById(R.id.tv_item_common_style);
        ivImg = (ImageView) itemView.findViewById(R.id.iv_item_common_img);
        tvArea = (TextView) itemView.findViewById(R.id.tv_item_common_area);
        tvStyle = (TextView) itemView.findViewById(R.id.tv_style);
    }

    public void fill(final CommonCaseItem item) {
        // Codes "1" to "8" map to layout labels; any other code leaves the label text as it was.
        if (item.getDecorationType().equals("1")) {
            tvStyle.setText("一居");
        } else if (item.getDecorationType().equals("2")) {
            tvStyle.setText("二居");
        } else if (item.getDecorationType().equals("3")) {
            tvStyle.setText("三居");
        } else if (item.getDecorationType().equals("4")) {
            tvStyle.setText("大户型");
        } else if (item.getDecorationType().equals("5")) {
            tvStyle.setText("复式");
        } else if (item.getDecorationType().equals("6")) {
            tvStyle.setText("小户型");
        } else if (item.getDecorationType().equals("7")) {
            tvStyle.setText("别墅");
        } else if (item.getDecorationType().equals("8")) {
            tvStyle.setText("跃层");
        } else if (item.getDecorationType().equals("2")) {
            tvStyle.setText("公寓");
        }

        tvCommonStyle.setText(item.getStyle());
        tvArea.setText(item.getArea());
        // Glide shows the default case image until the photo loads.
        Glide.with(itemView.getContext()).load(item.getImgURL()).placeholder(R.mipmap.icon_case_item_default_img).into(ivImg);
        // throttleFirst keeps only the first click in each one-second window, so fast taps open
        // the detail screen once.
        RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent it = new Intent(itemView.getContext(), MyCasesDetailActivity.class);
                // The item goes along as the case to edit; the result comes back to the host under
                // request code 10.
                it.putExtra("key:case_to_edit", item);
                ((MyCasesActivity)itemView.getContext()).startActivityForResult(it,10);
            }
        });
    }
}
