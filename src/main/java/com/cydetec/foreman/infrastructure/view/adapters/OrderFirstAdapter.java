/*
 * Turns a list of OrderMainBean records into order rows for an AdapterView, reusing recycled rows
 * through a ViewHolder. getView fills the text fields from the bean and uses getDisplay() to
 * decide which action views are shown. It also attaches click handlers that open the result
 * screen, open the quote picker, or confirm and then dial the owner's phone. The bean list is the
 * only shared state; it is replaced or extended through setData/addData, and each call refreshes
 * the list view.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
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
import com.cydetec.foreman.biz_order.activity.OrderResultActivity;
import com.cydetec.foreman.biz_order.activity.SelectQuoteActivity;
import com.cydetec.foreman.infrastructure.base.BaseActivity;
import com.cydetec.foreman.infrastructure.utils.PermissionUtil;
import com.cydetec.foreman.infrastructure.view.CallDialog;
import com.cydetec.foreman.model.OrderMainBean;

import java.util.ArrayList;
import java.util.List;

public class OrderFirstAdapter extends BaseAdapter {

    /**
     * Used for inflating rows, loading drawables and starting activities, and cast to BaseActivity
     * for the permission request, so it must be a BaseActivity for the call action to work.
     */
    private Context mContext;
    /**
     * Backing rows; never null, because it starts empty and setData only accepts a non-empty list.
     */
    private List<OrderMainBean> mData;

    public OrderFirstAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Appends to the current rows; a null or empty list is ignored and triggers no refresh.
     */
    public void addData(List<OrderMainBean> data) {
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the caller's list itself as the backing list; a null or empty argument leaves the
     * current rows in place, so this method cannot clear the list.
     */
    public void setData(List<OrderMainBean> data) {
        if (data != null && !data.isEmpty()) {
            mData = data;
            notifyDataSetChanged();
        }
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
        // Ids are just positions, so they change when rows are inserted before an item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated and bound only the first time; recycled rows carry their holder in the
        // view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_to_go_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderMainBean mainBean = mData.get(position);
        holder.mProjectName.setText(
                mainBean.getDecorationType());
        // A source of 1 puts the personal-order icon at the end of the name; every other value
        // shows the company icon.
        if (1 == mainBean.getSource()) {
            holder.mProjectName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_personal_order), null);
        } else {
            holder.mProjectName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_company), null);
        }
        holder.mPriceType.setText(mainBean.getReformUnit());
        holder.mTotalMoney.setText(mainBean.getTruename());
        // An area of 120 is shown as "120㎡".
        holder.mHouseArea.setText(String.valueOf(
                mainBean.getConstructionArea()) + "㎡");
        holder.mPredicateTime.setText(mainBean.getHomeTime());
        holder.mOrderState.setText(mainBean.getStatus());
        holder.mHouseAddress.setText(mainBean.getDetailAddress());
        holder.mComboType.setText(mainBean.getQuotationDetails());
        // The divider and the action bar below share one rule: both are hidden only for
        // DISPLAY_SHOW_NOTHING. The four action views that follow are each visible only when the
        // display value matches their own constant.
        holder.mDivider.setVisibility(mainBean.getDisplay() == OrderMainBean.DISPLAY_SHOW_NOTHING
                ? View.GONE : View.VISIBLE);
        holder.mUploadManifest.setVisibility(mainBean.getDisplay() == OrderMainBean.DISPLAY_SHOW_UPLOAD_PROJECT_MANIFEST
                ? View.VISIBLE : View.GONE);
        holder.tvSubscribeResult.setVisibility(mainBean.getDisplay() == OrderMainBean.DISPLAY_SHOW_ORDER_RESULT
                ? View.VISIBLE : View.GONE);
        holder.tvSubscribeResultFail.setVisibility(mainBean.getDisplay() == OrderMainBean.DISPLAY_SHOW_ORDER_FAIL
                ? View.VISIBLE : View.GONE);
        holder.tvSubscribeDelay.setVisibility(mainBean.getDisplay() == OrderMainBean.DISPLAY_SHOW_DELAY
                ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind because a recycled row must act on the bean now at
        // this position. Each closure captures the final mainBean.
        holder.tvSubscribeResultFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), OrderResultActivity.class);
                intent.putExtra("key:order_id", mainBean.getId());
                intent.putExtra("key:user_id", mainBean.getUsersId());
                v.getContext().startActivity(intent);
            }
        });
        holder.tvSubscribeDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), OrderResultActivity.class);
                intent.putExtra("key:order_id", mainBean.getId());
                intent.putExtra("key:user_id", mainBean.getUsersId());
                v.getContext().startActivity(intent);

            }
        });
        holder.rlOrderActions.setVisibility(mainBean.getDisplay() == OrderMainBean.DISPLAY_SHOW_NOTHING
                ? View.GONE : View.VISIBLE);
        // Starts from the adapter context rather than the clicked view, which is why
        // FLAG_ACTIVITY_NEW_TASK is added.
        holder.mUploadManifest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mContext, SelectQuoteActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The quote type is passed as an int extra, next to the order id, package id and
                // undertake mode that the quote screen reads.
                it.putExtra("key:quote_type", Integer.valueOf(mainBean.getQuoteType()).intValue());
                it.putExtra("key:quote_type_name", mainBean.getQuotationDetails());
                it.putExtra("orderId", mainBean.getId());
                it.putExtra("key:new_decoration_type", mainBean.getNewDecorationType());
                it.putExtra("key:quote_package_id", mainBean.getQuotePackageId());
                it.putExtra("key:accept_way", mainBean.getUndertake());
                mContext.startActivity(it);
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
        // Nothing happens when the bean has no phone number; otherwise a confirmation dialog shows
        // the number before the dialer opens.
        holder.mContactClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = mainBean.getPhone();
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                final CallDialog dialog = CallDialog.createBuilder(mContext).setAlertTitle("是否拨打业主电话").setMsg(phone);
                dialog.setOKOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The permission request runs only after the user confirms in the dialog.
                        PermissionUtil.requestPermission((BaseActivity) mContext, new PermissionUtil.IPermissionListener() {
                                    @Override
                                    public void onGranted(List<String> allGrantedPermission) {
                                        // ACTION_DIAL puts the number into the dialer without
                                        // placing the call.
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + phone);
                                        intent.setData(data);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);
                                    }

                                    // Denial still opens the dialer, which needs no permission;
                                    // returning is ignored.
                                    @Override
                                    public void onDenied(List<String> deniedPermissions) {
                                        onGranted(deniedPermissions);
                                    }

                                    @Override
                                    public void onComeBack() {
                                    }

                                }, Manifest.permission.CALL_PHONE
                        );

                        // The dialog is dismissed right after the request is made, without waiting
                        // for its result.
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
            }
        });
        return convertView;
    }

    /**
     * Holds the views of one row, so getView does no id lookups on recycled rows.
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
        @BindView(R.id.tv_subscribe_delay)
        TextView tvSubscribeDelay;


        /**
         * Fills every annotated field from the given row view; a missing id fails at this point
         * rather than in getView.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
