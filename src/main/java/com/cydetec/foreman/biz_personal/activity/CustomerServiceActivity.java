/*
 * Contact-customer-service screen with an image the user can save to the gallery and a row that
 * offers to dial the hotline. A save tap first checks WRITE_EXTERNAL_STORAGE and asks for it if it
 * is missing. Once the permission is held, saveImg renders the ImageView into a bitmap and writes
 * it through BitmapUtil. The call row uses the same confirm-then-dial CallDialog as the help
 * screen.
 */
package com.cydetec.foreman.biz_personal.activity;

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
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.BitmapUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.view.CallDialog;

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.customerService_zxingIv)
    ImageView customerService_zxingIv;
    @BindView(R.id.customerService_saveTv)
    TextView customerService_saveTv;
    @BindView(R.id.customerService_callLayout)
    LinearLayout customerService_callLayout;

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
        // The title bar gets a left-arrow icon and the title "联系客服".
        initTitleBar(R.mipmap.arrow_left,"联系客服");
    }


    @OnClick({R.id.customerService_callLayout, R.id.customerService_saveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customerService_callLayout:
                // Same flow as the hotline row in CustomerAndHelpActivity: confirm opens the
                // dialer with the number filled in, and cancel just closes the dialog.
                final CallDialog dialog = CallDialog.createBuilder(this).setAlertTitle("是否拨打以下电话").setMsg("0571-5550-0100");
                dialog.setOKOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0571-5550-0100"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                dialog.setOnCancelListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.customerService_saveTv:


                // saveImg runs right away when the permission is already held. Otherwise it runs
                // only from permissionGranted, so the gallery is never written without the
                // permission, and on denial no save is attempted.
                if (PermissionsUtil.hasPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    saveImg();
                }else {
                    PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permission) {
                            //权限允许
                            saveImg();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permission) {
                            //权限拒绝

                        }
                    },new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
                break;
        }
    }

    /**
     * Copies whatever the ImageView currently draws, so the image must already be laid out and
     * shown. The toast appears only when saveImageToGallery reports success, but hideLoadingDialog
     * runs in either case.
     */
    private void saveImg() {
        showLoadingDialog();
        Bitmap bmap = BitmapUtil.createViewBitmap(customerService_zxingIv);
        boolean success = BitmapUtil.saveImageToGallery(this,bmap);
        if (success) {
            ToastUtil.show(this, "保存成功");
        }
        hideLoadingDialog();
    }
}
