/*
 * Lists OrderMainBean orders. Each row shows the order's details, and the bean's display value
 * decides which actions appear: upload a manifest, view the order result, or none. Clicks open
 * FillInfoActivity or OrderResultActivity, and the contact area shows a confirmation dialog and
 * then the phone dialer. addData appends a page of orders, while setData replaces the list. The
 * call path casts the adapter's Context to BaseActivity, so that context must be one.
 */
package com.cydetec.foreman.View.adapters;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.CallDialog;
import com.cydetec.foreman.activity.order.FillInfoActivity;
import com.cydetec.foreman.activity.order.OrderResultActivity;
import com.cydetec.foreman.base.BaseActivity;
import com.cydetec.foreman.javaBean.bean.OrderMainBean;
import com.cydetec.foreman.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderFirstAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderMainBean> mData;

    public OrderFirstAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Appends into the current list. After setData that list is the caller's own list, which this
     * method then grows. Null or empty pages are ignored.
     */
    public void addData(List<OrderMainBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list by reference; null or empty input keeps the old rows, so the list cannot
     * be cleared this way.
     */
    public void setData(List<OrderMainBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mData = data;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_to_go_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderMainBean mainBean = mData.get(position);
        holder.mProjectName.setText(mainBean.getDecorationType());
        holder.mPriceType.setText(mainBean.getReformUnit());
        holder.mTotalMoney.setText(mainBean.getTruename());
        // String.valueOf followed by the unit, so an area of 90 displays as "90㎡".
        holder.mHouseArea.setText(String.valueOf(mainBean.getConstructionArea()) + "㎡");
        holder.mPredicateTime.setText(mainBean.getHomeTime());
        holder.mOrderState.setText(mainBean.getStatus());
        holder.mHouseAddress.setText(mainBean.getDetailAddress());
        holder.mComboType.setText(mainBean.getQuotationDetails());

        // DISPLAY_SHOW_NOTHING hides both the divider and the action bar. Each of the other three
        // constants shows exactly one of the upload, result or fail views. A display value
        // matching none of the four leaves the divider and bar visible but all three action views
        // hidden.
        holder.mDivider.setVisibility(mainBean.getDisplay() == OrderMainBean.DISPLAY_SHOW_NOTHING
                ? View.GONE : View.VISIBLE);
        holder.mUploadManifest.setVisibility(mainBean.getDisplay() == OrderMainBean.DISPLAY_SHOW_UPLOAD_PROJECT_MANIFEST
                ? View.VISIBLE : View.GONE);
        holder.tvSubscribeResult.setVisibility(mainBean.getDisplay() == OrderMainBean.DISPLAY_SHOW_ORDER_RESULT
                ? View.VISIBLE : View.GONE);
        holder.tvSubscribeResultFail.setVisibility(mainBean.getDisplay() == OrderMainBean.DISPLAY_SHOW_ORDER_FAIL
                ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind, so each one captures the bean of the row's
        // current position even when the view is recycled.
        holder.tvSubscribeResultFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same screen with the same two extras as the tvSubscribeResult click
                // below, so the fail and success entries behave the same.
                Intent intent = new Intent(v.getContext(), OrderResultActivity.class);
                intent.putExtra("key:order_id", mainBean.getId());
                intent.putExtra("key:user_id", mainBean.getUsersId());
                v.getContext().startActivity(intent);
            }
        });
        holder.rlOrderActions.setVisibility(mainBean.getDisplay() == OrderMainBean.DISPLAY_SHOW_NOTHING
                ? View.GONE : View.VISIBLE);
        holder.mUploadManifest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The order id goes under "orderId" as a long, while the result screen uses the
                // "key:order_id" key instead.
                bundle.putLong("orderId", mainBean.getId());
                Intent intent = new Intent();
                intent.setClass(mContext, FillInfoActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        holder.tvSubscribeResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), OrderResultActivity.class);
                intent.putExtra("key:order_id", mainBean.getId());
                intent.putExtra("key:user_id", mainBean.getUsersId());
                v.getContext().startActivity(intent);
            }
        });

        holder.mContactClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An order with no phone number does nothing on click, and no dialog is shown.
                final String phone = mainBean.getPhone();
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                // The dialog asks for confirmation and shows the number to be called as its
                // message.
                final CallDialog dialog = CallDialog.createBuilder(mContext).setAlertTitle("是否拨打业主电话").setMsg(phone);
                dialog.setOKOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Throws ClassCastException when OK is pressed if the adapter's Context is
                        // not a BaseActivity.
                        PermissionUtil.requestPermission((BaseActivity) mContext, new PermissionUtil.IPermissionListener() {
                            @Override
                            public void onGranted(List<String> permissions) {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + phone);
                                intent.setData(data);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }

                            // Denial still opens the dialer, which needs no permission; coming
                            // back does nothing.
                            @Override
                            public void onDenied(List<String> deniedPermissions) {
                                onGranted(deniedPermissions);
                            }

                            @Override
                            public void onComeBack() {

                            }
                        }, Manifest.permission.CALL_PHONE);
                        // Dismissed right after the request is made, without waiting for the
                        // permission result.
                        dialog.dismiss();
                    }
                });
                dialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel only closes the dialog; no call is started.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        return convertView;
    }

    /**
     * Bound through OrderFirstAdapter$ViewHolder_ViewBinding; every id listed here must exist in
     * item_order_to_go_layout, or binding throws.
     */
    static class ViewHolder {
        @BindView(R.id.project_name_text)
        TextView mProjectName;
        @BindView(R.id.combo_type)
        TextView mComboType;
        @BindView(R.id.price_type)
        TextView mPriceType;
        @BindView(R.id.total_money)
        TextView mTotalMoney;
        @BindView(R.id.house_area)
        TextView mHouseArea;
        @BindView(R.id.house_address)
        TextView mHouseAddress;
        @BindView(R.id.predicate_time)
        TextView mPredicateTime;
        @BindView(R.id.order_state)
        TextView mOrderState;
        @BindView(R.id.upload_manifest)
        TextView mUploadManifest;
        @BindView(R.id.upload_container)
        RelativeLayout mUploadContainer;
        @BindView(R.id.contact_client)
        RelativeLayout mContactClient;
        @BindView(R.id.divider)
        View mDivider;
        @BindView(R.id.tv_subscribe_result)
        TextView tvSubscribeResult;

        @BindView(R.id.tv_subscribe_result_fail)
        TextView tvSubscribeResultFail;

        @BindView(R.id.rl_order_first_actions)
        RelativeLayout rlOrderActions;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
