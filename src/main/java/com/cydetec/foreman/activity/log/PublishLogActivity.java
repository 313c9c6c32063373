/*
 * Screen for publishing a log, with its layout set and its navigation and init hooks left empty.
 * Only image picker results are handled: when images come back, the request code selects an entry
 * of mData and the picked images are appended to that entry's image list.
 */
package com.cydetec.foreman.activity.log;

import android.content.Intent;
import android.view.View;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseHeadActivity;
import com.cydetec.foreman.javaBean.bean.PublishLogBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class PublishLogActivity extends BaseHeadActivity {
    private List<PublishLogBean> mData = new ArrayList<>();


    @Override
    protected void clickNext(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_log_layout;
    }

    @Override
    protected void clickBack(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The request code doubles as an index into mData; codes outside its range are
                // ignored.
                if (requestCode >= 0 && requestCode < mData.size()) {
                    PublishLogBean publishLogBean = mData.get(requestCode);
                    publishLogBean.getImages().addAll(images);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            }
        }
    }
}
