/*
 * Offers two support actions: calling a service number and saving the customerService_zxingIv
 * image to the gallery. A call click opens a confirmation dialog whose OK button hands the number
 * to the system dialer, while cancel only dismisses the dialog. A save click checks the storage
 * write permission and then calls saveImg, either directly or from the grant callback; a denial
 * does nothing. saveImg renders the image view to a bitmap, stores it, and shows a toast only when
 * the store reports success.
 */
package com.cydetec.foreman.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.cydetec.foreman.R;
import com.cydetec.foreman.View.CallDialog;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.utils.BitmapUtil;
import com.cydetec.foreman.utils.ToastUtil;

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.customerService_callLayout)
    LinearLayout customerService_callLayout;
    @BindView(R.id.customerService_saveTv)
    TextView customerService_saveTv;
    @BindView(R.id.customerService_zxingIv)
    ImageView customerService_zxingIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initData() {
        initTitleBar(R.drawable.arrow_left, "联系客服");

    }

    @OnClick({R.id.customerService_callLayout, R.id.customerService_saveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customerService_callLayout:
                CallDialog dialog = CallDialog.createBuilder(this).setAlertTitle("是否拨打以下电话").setMsg("0000-0000-0000");

                dialog.setOKOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in, so the user
                        // still confirms the call and no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "0000-0000-0000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // Dismissed after startActivity so the dialog does not remain open when
                        // the user returns.
                        dialog.dismiss();
                    }
                });
                dialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                dialog.show();

                break;
            case R.id.customerService_saveTv:
                // With the permission already held, the image is saved at once; otherwise saving
                // waits for the grant callback.
                if (PermissionsUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    saveImg();

                } else {

                    PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permission) {
                            //用户授予了权限

                            saveImg();


                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permission) {
                            //用户拒绝授予权限


                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);


                }

                break;
        }
    }

    private void saveImg() {
        // Both bitmap steps run synchronously on the calling thread, between showing and hiding
        // the loading dialog.
        showLoadingDialog();
        Bitmap bmap = BitmapUtil.createViewBitmap(customerService_zxingIv);


        boolean flag = BitmapUtil.saveImageToGallery(this, bmap);


        // A false result only skips the toast; the loading dialog is hidden in either case.
        if (flag) {
            ToastUtil.show(this, "保存成功");

        }
        hideLoadingDialog();
    }
}
