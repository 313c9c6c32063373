/*
 * Lets the user confirm a quote for an order in one of two modes selected by the key:quote_type
 * extra. Mode 1 is the product-package quote; mode 3 is the on-site measurement quote. onCreate
 * reads the extras, binds the views, wires throttled click streams and hides the rows the chosen
 * mode does not use. Mode 1 asks the presenter for package data at start, which fills the price
 * and area in onToProductChooseQuotePost. Its next step compares the entered area with the server
 * area, may confirm the change in a dialog, and then calls productChooseQuote. Mode 3 requires an
 * accept way and calls sitetChooseQuote. The presenter's success callbacks lead to toFillInfo,
 * which opens the mode's next screen.
 */
package com.cydetec.foreman.biz_order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.jakewharton.rxbinding.view.RxView;
import com.cydetec.foreman.R;
import com.cydetec.foreman.biz_home.activity.HouseDataInputTwoActivity;
import com.cydetec.foreman.biz_personal.activity.ProductDetailActivity;
import com.cydetec.foreman.infrastructure.base.AbsDrownActivity;
import com.cydetec.foreman.infrastructure.base.interfaces.SelectQuoteContract;
import com.cydetec.foreman.infrastructure.presenter.SelectQuotePresenter;
import com.cydetec.foreman.infrastructure.utils.GsonUtil;
import com.cydetec.foreman.model.ProductDetail;
import com.cydetec.foreman.model.ProductQuoteDetail;
import com.cydetec.foreman.model.ProjectQuoteManifestUpload;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SelectQuoteActivity
        extends AbsDrownActivity
        implements SinglePicker.OnItemPickListener<String>,
        SelectQuoteContract.View {

    /* ···Header··· */
    private RelativeLayout rlBack;

    /* ···Body··· */
    /*接单方式框*/
    private RelativeLayout rlAcceptWay;
    /**
     * Displays the accept way that was picked or preset.
     */
    private TextView tvAcceptWay;
    /*产品包详情框*/
    private TextView tvWrapDetail;
    /**
     * rlDivider1 is hidden in mode 1; rlDivider2 and rlDivider3 are hidden in mode 3.
     */
    private RelativeLayout rlDivider1;
    private RelativeLayout rlDivider2;
    /*房屋面积框*/
    private RelativeLayout rlHouseArea;
    /**
     * Prefilled with the server area at two decimals and editable by the user; read both on next
     * and in toFillInfo.
     */
    private EditText etArea;
    /*产品包信息框*/
    private RelativeLayout rlProductDetail;
    private RelativeLayout rlDivider3;
    /*装修风格*/
    private TextView tvDecorationStyle;
    /*产品包名*/
    private TextView tvProductName;
    /*报价方式*/
    private TextView tvQuoteWayName;
    /*承接方式*/
    private TextView tvProductAcceptWay;

    /* ···Footer··· */
    private TextView tvNext;

    /**
     * Created in onCreate before any click can reach it; its subscriptions are dropped in
     * onDestroy.
     */
    private SelectQuoteContract.Presenter presenter;
    /*报价方式名称*/
    private String quoteTypeName;
    /*接单方式内容*/
    private String mAcceptWay = null;
    /**
     * Indexed from 0, while the accept way extra and the value sent to the server count from 1.
     */
    private String[] allAcceptWays;
    /**
     * Defaults to -1 when absent; it is only forwarded to HouseDataInputTwoActivity.
     */
    private int quotePackageId;
    /*订单id*/
    private long orderId;
    /*产品包id*/
    private int productDetailId = -1;
    /*产品包报价方式*/
    private int quoteType;
    /*结构面积*/
    private float formalProductArea = -1;
    /*产品包单价*/
    private float projectPrice;
    /*新的装修风格类型*/
    private int newDecorationType = -1;
    /*已经选择的接单方式*/
    private int acceptWay = -1;
    /*订单中接单方式对应选中后的上报方式*/
    private int orderAcceptWay;

    @Override
    protected int activityContentView() {
        return R.layout.activity_select_quote;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded first because the accept-way block below indexes into this array.
        allAcceptWays = getResources().getStringArray(R.array.sa_quote_select_accept_way);

        //获取产品套餐Id
        quotePackageId = getIntent().getIntExtra("key:quote_package_id", -1);
        //新装修风格类型
        String strNewDecorationType = getIntent().getStringExtra("key:new_decoration_type");
        newDecorationType = Integer.valueOf(strNewDecorationType);
        presenter = new SelectQuotePresenter(this);

        /*获取报价方式*/
        Intent intent = getIntent();
        // Only 1 and 3 are handled; any other value leaves every row visible, starts no request,
        // and next does nothing.
        quoteType = intent.getIntExtra("key:quote_type", -1);

        /*获取已选择的接单方式*/
        if (quoteType == 3) {
            /*已选择的接单方式是否有效*/
            acceptWay = intent.getIntExtra("key:accept_way", -1);
            if (acceptWay != -1) {
                // The extra counts from 1, so for example acceptWay 2 becomes index 1 and selects
                // allAcceptWays[1]. -1 leaves mAcceptWay null, so the mode 3 next step asks the
                // user to pick one.
                orderAcceptWay = acceptWay - 1;
                mAcceptWay = allAcceptWays[orderAcceptWay];
            }
        }
        quoteTypeName = intent.getStringExtra("key:quote_type_name");
        // Falls back to -1 when the extra is missing.
        orderId = intent.getLongExtra("orderId", -1);
        //Header
        rlBack = (RelativeLayout) findViewById(R.id.rl_asq_back);
        //Body
        rlAcceptWay = (RelativeLayout) findViewById(R.id.rl_asq_accept_way);
        tvAcceptWay = (TextView) findViewById(R.id.tv_asq_accept_way);
        tvWrapDetail = (TextView) findViewById(R.id.tv_asq_action_wrap_detail);
        //Footer
        tvNext = (TextView) findViewById(R.id.tv_asq_label_next);

        rlDivider1 = (RelativeLayout) findViewById(R.id.rl_divider_1);
        rlDivider2 = (RelativeLayout) findViewById(R.id.rl_divider_2);
        rlHouseArea = (RelativeLayout) findViewById(R.id.rl_house_area);
        rlDivider3 = (RelativeLayout) findViewById(R.id.rl_divider_3);
        rlProductDetail = (RelativeLayout) findViewById(R.id.rl_product_detail);

        tvQuoteWayName = (TextView) findViewById(R.id.tv_asq_quote_way);
        etArea = (EditText) findViewById(R.id.et_asq_house_area);
        tvDecorationStyle = (TextView) findViewById(R.id.tv_asq_value_decoration_style);
        tvProductName = (TextView) findViewById(R.id.tv_asq_value_decoration_wrap);
        tvProductAcceptWay = (TextView) findViewById(R.id.tv_asq_value_wrap_accept_way);

        //Header
        RxView.clicks(rlBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Like every click stream on this screen, back uses throttleFirst, so only
                        // the first tap in each one-second window is handled.
                        finish();
                    }
                });
        //Body
        //接单方式
        RxView.clicks(rlAcceptWay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSelectAcceptWay();
                    }
                });
        //详情
        RxView.clicks(tvWrapDetail)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // productDetailId stays -1 until the package response arrives, so an
                        // earlier tap sends -1.
                        presenter.selectQuotePackage(productDetailId);
                    }
                });
        //Footer
        //下一步
        RxView.clicks(tvNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        //跳转按钮
                        switch (quoteType) {
                            //产品套餐报价下一步
                            case 1:
                                productQuoteActionNext();
                                break;
                            //下一步
                            case 3:
                                faceQuoteActionNext();
                                break;
                        }
                    }
                });

        //Fill Content
        tvQuoteWayName.setText(quoteTypeName);

        // Hides the rows the mode does not use; mode 1 also starts the package request here.
        switch (quoteType) {
            /*产品套餐报价*/
            case 1:
                showProductQuoteWay();
                break;
            /*现场量房报价*/
            case 3:
                showFaceQuoteWay();
                break;
        }
    }


    //Activity Callback

    //接单方式回调
    @Override
    public void onItemPicked(int index, String s) {
        // Stores the 0-based index; faceQuoteActionNext adds 1 before sending, so the first item
        // goes out as 1.
        orderAcceptWay = index;
        mAcceptWay = s;
        tvAcceptWay.setText(s);
    }

    /*
     * 现场量房报价下一步接口
     */
    @Override
    public void onActionNextPost() {
        // Success of the on-site quote submission continues to the next screen.
        toFillInfo();
    }

    /**
     * 跳转下一界面
     */
    private void toFillInfo() {
        //房屋面积内容
        String strArea = etArea.getText().toString().trim();
        //判断参数
        if (quoteType == 1) {
            // The area is required only in mode 1.
            if (TextUtils.isEmpty(strArea)) {
                Toast.makeText(this, "请输入房屋面积〜", Toast.LENGTH_LONG).show();
                return;
            }
        }

        //现场量房不使用面积
        if (quoteType == 3) {
            // Mode 3 forces "0" so that parseFloat succeeds and the total price becomes 0.
            strArea = "0";
        }
        //房屋面积值
        float area = Float.parseFloat(strArea);
        //总价
        float price = area * projectPrice;
        //触发下一个界面
        if (3 == quoteType) {
            //如果是现场量房,跳转基本信息填写界面
            Intent intentEdit = new Intent(this, HouseDataInputTwoActivity.class);
            // Mode 3 passes the order, mode and package extras on to the data-input screen, with
            // isComplete false and open_type "2".
            intentEdit.putExtra("orderId", orderId);
            intentEdit.putExtra("isComplete", false);
            intentEdit.putExtra("key:quote_type", quoteType);
            intentEdit.putExtra("key:new_decoration_type", newDecorationType);
            intentEdit.putExtra("key:quote_package_id", quotePackageId);
            intentEdit.putExtra("open_type", "2");
            this.startActivity(intentEdit);
        } else if (1 == quoteType) {
            // The order id travels in a Bundle merged through putExtras, alongside the single
            // extras.
            Bundle b = new Bundle();
            b.putLong("orderId", orderId);
            ProjectQuoteManifestUpload projectQuoteManifestUpload = new ProjectQuoteManifestUpload();
            // 跳转界面的方式
            Intent intent = new Intent(this, ProjectAmountActivity.class);
            intent.putExtra("key:quote_type", quoteType);
            intent.putExtra("key:new_decoration_type", newDecorationType);
            // The total is the area times the unit price from the package response; for example,
            // 100.5 × 800 gives 80400.
            intent.putExtra("key:project_order_total_fee", price);
            // A freshly constructed upload object is serialized to JSON and passed as the fee
            // adjustment.
            intent.putExtra("key:fee_adjustment", GsonUtil.toJSONObject(projectQuoteManifestUpload));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(b);
            this.startActivity(intent);
        }

    }


    /*
     * 现场量房报价下一步接口 错误回调
     */
    @Override
    public void onActionNextPostError(int error) {
        // The error code itself is the toast text.
        Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    /*
     * 产品包选择报价(主动报价)接口
     */
    @Override
    public void onProductChooseQuotePost() {
        toFillInfo();
    }

    /*
     * 产品包选择报价(主动报价)接口 错误回调
     */
    @Override
    public void onProductChooseQuoteError(int error) {
        Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    }


    //详情界面获取接口
    @Override
    public void onSelectQuotePackagePost(ProductDetail productDetail) {
        // Opens the package detail screen with the web content returned by the presenter.
        Intent it = new Intent(this, ProductDetailActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra("key:data", productDetail.getWebContent());
        it.putExtra("orderId", orderId);
        this.startActivity(it);
    }

    //详情界面获取接口 错误回调
    @Override
    public void onSelectQuotePackageError(int error) {
        Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    //Activity Callback end

    /*
    ***************************************************************
    ***************************************************************
    ************************生命周期********************************
    ***************************************************************
    ***************************************************************
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending requests so no callback reaches this activity after it
        // is destroyed.
        presenter.unsubscribeDisposables();
    }//生命周期 End

    //接单方式选择
    private void onSelectAcceptWay() {
        // Built from the same string array as allAcceptWays, so the picked index lines up with
        // that array.
        final OptionPicker op = new OptionPicker(this,
                getResources().getStringArray(R.array.sa_quote_select_accept_way));
        op.setCanceledOnTouchOutside(false);
        op.setCancelText("取消");
        op.setSubmitText("确定");
        op.setCancelTextColor(Color.parseColor("#0c0c0c"));
        op.setSubmitTextColor(Color.parseColor("#4998f0"));
        op.setCancelTextSize(15);
        op.setSubmitTextSize(15);
        op.setTopLineVisible(false);
        op.setDividerColor(Color.parseColor("#f1f1f1"));
        op.setLineSpaceMultiplier(3);
        op.setTextColor(Color.parseColor("#0c0c0c"), Color.parseColor("#999999"));
        // Picks are delivered to onItemPicked on this activity.
        op.setOnItemPickListener(this);
        op.show();
    }

    //界面固定选项筛选

    /*
     * 显示报价方式 - 产品套餐报价
     */
    private void showProductQuoteWay() {
        rlDivider1.setVisibility(View.GONE);
        rlAcceptWay.setVisibility(View.GONE);
        // Requests the package data as soon as mode 1 is shown; the order id is narrowed to an
        // int, which keeps only its low 32 bits.
        presenter.toProductChooseQuote(Long.valueOf(orderId).intValue());
    }

    /*
     * 显示报价方式 - 现场量房报价
     */
    private void showFaceQuoteWay() {
        rlDivider2.setVisibility(View.GONE);
        rlHouseArea.setVisibility(View.GONE);
        rlDivider3.setVisibility(View.GONE);
        rlProductDetail.setVisibility(View.GONE);
        // Shows the preset accept way, using the same 1-based to 0-based shift as onCreate.
        if (acceptWay != -1) {
            tvAcceptWay.setText(allAcceptWays[acceptWay - 1]);
        }
    }

    /**
     * 结构面积修改弹窗
     */
    private void showAreaModifiedPrompt(final float area) {
        // Asks the user to confirm an area that differs from the server value. Cancel only
        // dismisses the dialog, while OK dismisses it and submits the entered area.
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_quote_select_area_modifying, null);

        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(root)
                .create();
        TextView tvCancel = (TextView) root.findViewById(R.id.tv_dqsam_action_cancel);
        TextView tvOk = (TextView) root.findViewById(R.id.tv_dqsam_action_ok);
        // If either button is not found in the inflated layout, the dialog is not shown and
        // nothing is submitted.
        if (tvCancel != null && tvOk != null) {
            RxView.clicks(tvCancel)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        }
                    });
            RxView.clicks(tvOk)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            presenter.productChooseQuote(Long.valueOf(orderId).intValue(), area);
                        }
                    });
            alertDialog.show();
        }
    }

    /*
     * 产品包下一步事件
     */
    private void productQuoteActionNext() {
        String strArea = etArea.getText().toString().trim();
        // Empty input stops with a toast and sends nothing.
        if (strArea.isEmpty()) {
            Toast.makeText(this, "请输入房屋面积", Toast.LENGTH_LONG).show();
            return;
        }

        float curProductArea = Float.parseFloat(strArea);
        // The field is filled with two decimals, so the server area is compared as it was shown.
        float shownProductArea = Float.parseFloat(String.format(Locale.ENGLISH, "%.2f", formalProductArea));
        // For example, a server area of 89.456 is shown as 89.46; leaving the field unchanged
        // submits directly, while typing 90 opens the prompt. Before the response arrives,
        // formalProductArea is -1, so any entered area opens the prompt.
        if (Float.compare(shownProductArea, curProductArea) != 0) {
            showAreaModifiedPrompt(curProductArea);
        } else {
            presenter.productChooseQuote(Long.valueOf(orderId).intValue(), curProductArea);
        }
    }


    /*
     * 现场量房报价下一步事件
     */
    private void faceQuoteActionNext() {
        // mAcceptWay stays empty until a way is picked or preset from the extras.
        if (TextUtils.isEmpty(mAcceptWay)) {
            Toast.makeText(this, "请选择承接方式", Toast.LENGTH_LONG).show();
            return;
        }
        // Adding 1 turns the 0-based picker index back into the 1-based value the request carries.
        presenter.sitetChooseQuote(Long.valueOf(orderId).intValue(), orderAcceptWay + 1);
    }

    /*
     * 产品包选择报价(被动报价)接口 错误回调
     */
    @Override
    public void onToProductChooseQuoteError(int error) {
        Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    /*
     * 产品包选择报价(被动报价)接口
     */
    @Override
    public void onToProductChooseQuotePost(ProductQuoteDetail productDetail) {
        //填充产品套餐报价的数据
        projectPrice = productDetail.getPackagePrice();
        // These values feed later steps: projectPrice feeds the total in toFillInfo,
        // formalProductArea feeds the comparison on next, and productDetailId feeds the detail
        // request.
        formalProductArea = productDetail.getConstructionArea();
        productDetailId = productDetail.getQuotePackageId();
        tvDecorationStyle.setText(productDetail.getStyle());
        tvProductName.setText(productDetail.getPackageName());
        tvProductAcceptWay.setText(productDetail.getUndertakeString());
        // Locale.ENGLISH keeps '.' as the decimal separator, so Float.parseFloat can read the text
        // back. It also matches the format used in the comparison on next.
        etArea.setText(String.format(Locale.ENGLISH, "%.2f", productDetail.getConstructionArea()));
    }
}
