/*
 * Screen for publishing logs, keeping one PublishLogBean per entry in mData. The only logic with
 * an effect is onActivityResult. When the ImagePicker returns selected items, it appends them to
 * the images of the entry whose index equals the request code.
 */
package com.cydetec.foreman.biz_log.activity;

import android.content.Intent;
import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity;
import com.cydetec.foreman.model.PublishLogBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 *  发布日志
 */

public class PublishLogActivity extends BaseHeadActivity {


    /**
     * Indexed by the request code of image-picker results.
     */
    private List<PublishLogBean> mData = new ArrayList<>();



    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_log_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void clickNext(View view) {

    }

    @Override
    protected void clickBack(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code ImagePicker.RESULT_CODE_ITEMS carries the picked images under
        // "extra_result_items". requestCode is the index of the log entry in mData; a code outside
        // its range is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Checked against mData's size so an unknown request code cannot go out of bounds.
                if (requestCode >= 0 && requestCode < mData.size()) {
                    PublishLogBean publishLogBean = mData.get(requestCode);
                    // Appends, so images picked earlier for the same entry stay.
                    publishLogBean.getImages().addAll(images);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");

            }
        }
    }
}
