/*
 * Feeds a RecyclerView of pending-settlement entries from one shared list and draws each entry
 * with one of two layouts. Entries whose adapter type is 1 use a layout that also shows the
 * creation time, and every other entry uses a plain content layout. getItemViewType picks the type
 * from the entry, onCreateViewHolder inflates the matching layout and wraps it in the matching
 * holder, and onBindViewHolder fills the views according to the holder class. setList and addList
 * replace or extend the list and then redraw every row. Row clicks go to the listener each holder
 * receives when it is created, so setOnItemClickListener must be called before the RecyclerView
 * creates rows.
 */
package com.cydetec.foreman.biz_home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.foreman.R;
import com.cydetec.foreman.databinding.ItemSalaryCloseBinding;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.StringUtil;
import com.cydetec.foreman.model.SalaryToStayDetailBean;

import java.util.List;

//待结算
public class SalaryToStayDetailAdapter extends RecyclerView.Adapter {
    /**
     * Holds the entries to draw and is read by every callback. It stays null until setList or
     * addList is called, and getItemCount reads its size through ListUtil.getSize.
     */
    private List<SalaryToStayDetailBean> list;
    private Context context;
    /**
     * Built once from the constructor's context and reused for every inflate in
     * onCreateViewHolder.
     */
    private LayoutInflater mInflater;
    /**
     * View-type codes returned by getItemViewType: ITEM_ONE for entries whose adapter type is 1,
     * and ITEM_TWO for any other value.
     */
    private static final int ITEM_ONE = 1;
    private static final int ITEM_TWO = 2;
    /**
     * Only read in onCreateViewHolder, which hands it to each new holder, so replacing it later
     * does not reach holders that already exist.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener _onItemClickListener) {
        this.mOnItemClickListener = _onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onClick(View view, int position);
    }

    public SalaryToStayDetailAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later addList calls append into
     * that same object. Every row is then redrawn.
     */
    public void setList(List<SalaryToStayDetailBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SalaryToStayDetailBean> getList() {
        return list;
    }

    /**
     * When ListUtil reports the current list empty, the passed list is adopted as is; otherwise
     * its entries are appended, so 10 held entries plus 5 passed ones give 15 rows. In both cases
     * every row is redrawn, not only the new ones.
     */
    public void addList(List<SalaryToStayDetailBean> list) {
        if (ListUtil.isEmpty(this.list)) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Holder for the time layout; it differs from ViewHolderItemTwo only by the extra tv_time
     * field.
     */
    class ViewHolderItemOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rootView;
        TextView tvTime, tvName, tvPhone, tvWorkNumber, tvAddress, tvMoney, tvCloseType;
        ImageView iv;
        private OnItemClickListener mListener;

        /**
         * The listener is captured here once, so each holder keeps whichever listener the adapter
         * held when the holder was created.
         */
        public ViewHolderItemOne(View itemView, OnItemClickListener _itemClickListener) {
            super(itemView);
            rootView = itemView;
            tvTime = (TextView) rootView.findViewById(R.id.tv_time);
            tvName = (TextView) rootView.findViewById(R.id.tv_name);
            tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
            tvWorkNumber = (TextView) rootView.findViewById(R.id.tv_work_number);
            tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
            tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
            tvCloseType = (TextView) rootView.findViewById(R.id.tv_close_type);
            iv = (ImageView) rootView.findViewById(R.id.iv);
            mListener = _itemClickListener;
            // Makes the whole row clickable and routes the tap to onClick below.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getPosition gives the holder's adapter position at the moment of the click, and
                // the listener receives it together with the clicked view.
                mListener.onClick(view, getPosition());
            }
        }
    }

    /**
     * Holder for the content layout, with the same views as ViewHolderItemOne apart from the time.
     */
    class ViewHolderItemTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rootView;
        TextView tvName, tvPhone, tvWorkNumber, tvAddress, tvMoney, tvCloseType;
        ImageView iv;
        private OnItemClickListener mListener;

        public ViewHolderItemTwo(View itemView, OnItemClickListener _itemClickListener) {
            super(itemView);
            rootView = itemView;
            tvName = (TextView) rootView.findViewById(R.id.tv_name);
            tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
            tvWorkNumber = (TextView) rootView.findViewById(R.id.tv_work_number);
            tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
            tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
            tvCloseType = (TextView) rootView.findViewById(R.id.tv_close_type);
            iv = (ImageView) rootView.findViewById(R.id.iv);
            mListener = _itemClickListener;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onClick(view, getPosition());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType, so ITEM_ONE only arrives for entries with adapter
        // type 1, and any other value falls through to the content layout.
        if (viewType == ITEM_ONE) {
            // Passing false for attachToRoot lets the RecyclerView attach the row itself, while
            // the parent still supplies the layout params.
            View view = mInflater.inflate(R.layout.item_salary_stay_detail_time, parent, false);
            holder = new ViewHolderItemOne(view, mOnItemClickListener);
        } else {
            View view = mInflater.inflate(R.layout.item_salary_stay_detail_content, parent, false);
            holder = new ViewHolderItemTwo(view, mOnItemClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder class matches the view type, so only this branch fills tvTime. The rest of
        // the binding is the same as in the content branch below.
        if (holder instanceof ViewHolderItemOne) {//时间
            ViewHolderItemOne timeHolder = (ViewHolderItemOne) holder;
            timeHolder.tvTime.setText(list.get(position).getCreateTime());
            timeHolder.tvName.setText(list.get(position).getForemanName());
            // The phone number is wrapped in parentheses, and the amount gets 元 appended, so an
            // amount of 150 shows as 150元.
            timeHolder.tvPhone.setText("(" + list.get(position).getForemanPhone() + ")");
            timeHolder.tvMoney.setText(list.get(position).getSettlementAmount() + "元");
            // Account types 1 and 2 both show the work label, the site and a type icon, hide the
            // settlement label, and use the same amount colour. Any other value leaves these views
            // as they were.
            if (list.get(position).getAccountType() != null) {//点工和包工的类型区分
                if (list.get(position).getAccountType().equals("1")) {//点工
                    timeHolder.tvWorkNumber.setVisibility(View.VISIBLE);
                    timeHolder.tvAddress.setVisibility(View.VISIBLE);
                    timeHolder.tvCloseType.setVisibility(View.GONE);
                    timeHolder.tvMoney.setTextColor(Color.parseColor("#333333"));
                    // For account type 1, working hours 1 shows 半天工 and 2 shows 一天工; for account
                    // type 2 the label is always 包工.
                    if (list.get(position).getWorkingHours() != null) {
                        if (list.get(position).getWorkingHours().equals("1")) {
                            timeHolder.tvWorkNumber.setText("半天工");
                        } else if (list.get(position).getWorkingHours().equals("2")) {
                            timeHolder.tvWorkNumber.setText("一天工");
                        }
                    }
                    // When StringUtil.isEmpty reports no work site, 无 is shown in its place.
                    if (StringUtil.isEmpty(list.get(position).getWorkSite())) {
                        timeHolder.tvAddress.setText("无");
                    } else {
                        timeHolder.tvAddress.setText(list.get(position).getWorkSite());
                    }
                    timeHolder.iv.setBackgroundResource(R.mipmap.diangong);
                    timeHolder.iv.setVisibility(View.VISIBLE);
                } else if (list.get(position).getAccountType().equals("2")) {//包工
                    timeHolder.tvWorkNumber.setText("包工");
                    timeHolder.tvWorkNumber.setVisibility(View.VISIBLE);
                    timeHolder.tvAddress.setVisibility(View.VISIBLE);
                    timeHolder.tvCloseType.setVisibility(View.GONE);
                    timeHolder.tvMoney.setTextColor(Color.parseColor("#333333"));
                    if (StringUtil.isEmpty(list.get(position).getWorkSite())) {
                        timeHolder.tvAddress.setText("无");
                    } else {
                        timeHolder.tvAddress.setText(list.get(position).getWorkSite());
                    }
                    timeHolder.iv.setBackgroundResource(R.mipmap.baogong);
                    timeHolder.iv.setVisibility(View.VISIBLE);
                }
            }
            // This block runs after the account-type block, so a settlement type of 1 or 2
            // overrides it. The work label, site and icon are hidden, the settlement label is
            // shown, and the amount switches to the second colour.
            if (list.get(position).getSettlementType() != null) {//手动结算和实际结算类型区分
                if (list.get(position).getSettlementType().equals("1")) {//手动
                    timeHolder.tvCloseType.setText("手动结算");
                    timeHolder.tvWorkNumber.setVisibility(View.GONE);
                    timeHolder.tvAddress.setVisibility(View.GONE);
                    timeHolder.tvCloseType.setVisibility(View.VISIBLE);
                    timeHolder.tvMoney.setTextColor(Color.parseColor("#F83D34"));
                    timeHolder.iv.setVisibility(View.GONE);
                } else if (list.get(position).getSettlementType().equals("2")) {//实际
                    timeHolder.tvCloseType.setText("实际结算");
                    timeHolder.tvWorkNumber.setVisibility(View.GONE);
                    timeHolder.tvAddress.setVisibility(View.GONE);
                    timeHolder.tvCloseType.setVisibility(View.VISIBLE);
                    timeHolder.tvMoney.setTextColor(Color.parseColor("#F83D34"));
                    timeHolder.iv.setVisibility(View.GONE);
                }
            }
        }
        // Applies the same account-type and settlement-type rules as the time branch, using the
        // content holder's views.
        if (holder instanceof ViewHolderItemTwo) {
            ViewHolderItemTwo contentHolder = (ViewHolderItemTwo) holder;
            contentHolder.tvName.setText(list.get(position).getForemanName());
            contentHolder.tvPhone.setText("(" + list.get(position).getForemanPhone() + ")");
            contentHolder.tvMoney.setText(list.get(position).getSettlementAmount() + "元");
            if (list.get(position).getAccountType() != null) {//点工和包工的类型区分
                if (list.get(position).getAccountType().equals("1")) {//点工
                    contentHolder.tvWorkNumber.setVisibility(View.VISIBLE);
                    contentHolder.tvAddress.setVisibility(View.VISIBLE);
                    contentHolder.tvCloseType.setVisibility(View.GONE);
                    contentHolder.tvMoney.setTextColor(Color.parseColor("#333333"));
                    if (list.get(position).getWorkingHours() != null) {
                        if (list.get(position).getWorkingHours().equals("1")) {
                            contentHolder.tvWorkNumber.setText("半天工");
                        } else if (list.get(position).getWorkingHours().equals("2")) {
                            contentHolder.tvWorkNumber.setText("一天工");
                        }
                    }
                    if (StringUtil.isEmpty(list.get(position).getWorkSite())) {
                        contentHolder.tvAddress.setText("无");
                    } else {
                        contentHolder.tvAddress.setText(list.get(position).getWorkSite());
                    }
                    contentHolder.iv.setBackgroundResource(R.mipmap.diangong);
                    contentHolder.iv.setVisibility(View.VISIBLE);
                } else if (list.get(position).getAccountType().equals("2")) {//包工
                    contentHolder.tvWorkNumber.setText("包工");
                    contentHolder.tvWorkNumber.setVisibility(View.VISIBLE);
                    contentHolder.tvAddress.setVisibility(View.VISIBLE);
                    contentHolder.tvCloseType.setVisibility(View.GONE);
                    contentHolder.tvMoney.setTextColor(Color.parseColor("#333333"));
                    if (StringUtil.isEmpty(list.get(position).getWorkSite())) {
                        contentHolder.tvAddress.setText("无");
                    } else {
                        contentHolder.tvAddress.setText(list.get(position).getWorkSite());
                    }
                    contentHolder.iv.setBackgroundResource(R.mipmap.baogong);
                    contentHolder.iv.setVisibility(View.VISIBLE);
                }
            }
            if (list.get(position).getSettlementType() != null) {//手动结算和实际结算类型区分
                if (list.get(position).getSettlementType().equals("1")) {//手动
                    contentHolder.tvCloseType.setText("手动结算");
                    contentHolder.tvWorkNumber.setVisibility(View.GONE);
                    contentHolder.tvAddress.setVisibility(View.GONE);
                    contentHolder.tvCloseType.setVisibility(View.VISIBLE);
                    contentHolder.tvMoney.setTextColor(Color.parseColor("#F83D34"));
                    contentHolder.iv.setVisibility(View.GONE);
                } else if (list.get(position).getSettlementType().equals("2")) {//实际
                    contentHolder.tvCloseType.setText("实际结算");
                    contentHolder.tvWorkNumber.setVisibility(View.GONE);
                    contentHolder.tvAddress.setVisibility(View.GONE);
                    contentHolder.tvCloseType.setVisibility(View.VISIBLE);
                    contentHolder.tvMoney.setTextColor(Color.parseColor("#F83D34"));
                    contentHolder.iv.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from ListUtil.getSize on the held list, so it follows every setList and
        // addList.
        return ListUtil.getSize(list);
    }

    @Override
    public int getItemViewType(int position) {
        // adapterType is compared only with 1, so any other number, such as 0 or 2, maps to
        // ITEM_TWO.
        return list.get(position).getAdapterType() == 1 ? ITEM_ONE : ITEM_TWO;
    }

    /**
     * Holder that binds its view through DataBindingUtil to the generated ItemSalaryCloseBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemSalaryCloseBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }

    }

}
