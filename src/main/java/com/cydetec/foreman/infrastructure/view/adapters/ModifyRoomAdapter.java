/*
 * Lists room types with a count for each, letting the user lower or raise the count with minus and
 * plus images. Each click changes the RoomBean in mData directly and calls notifyDataSetChanged,
 * so the row redraws with the new count and the minus image switches between enabled and disabled
 * icons according to canReduce. isReady reports whether any rooms have been chosen across all
 * rows.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.foreman.R;
import com.cydetec.foreman.model.RoomBean;

import java.util.ArrayList;
import java.util.List;

public class ModifyRoomAdapter extends BaseAdapter {

    private Context mContext;
    private List<RoomBean> mData;

    public ModifyRoomAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Null or empty lists are ignored and the old rows stay; a non-empty list is kept by
     * reference, so counts changed here are visible in the caller's list.
     */
    public void setData(List<RoomBean> data) {
        if (data != null && !data.isEmpty()) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Sums getRoomCount over all rows; counts of 0, 2 and 0 give 2, so this returns true, while an
     * empty list returns false.
     */
    public boolean isReady() {
        int count = 0;
        for(RoomBean roomBean : mData){
            count += roomBean.getRoomCount();
        }
        return count > 0;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_modify_room, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RoomBean roomBean = mData.get(position);
        holder.mRoomName.setText(roomBean.getRoomName());
        holder.mRoomNumber.setText(String.valueOf(roomBean.getRoomCount()));
        holder.mReduceImage.setImageResource(roomBean.canReduce() ? R.mipmap.icon_reduce_room_enabled : R.mipmap.icon_reduce_room_disabled);
        // Listeners are replaced on every bind, so a recycled row acts on its current roomBean
        // rather than the one it showed before.
        holder.mReduceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus image stays clickable even when shown disabled, so canReduce is
                // checked again before reducing.
                if(roomBean.canReduce()){
                    roomBean.reduce();
                    notifyDataSetChanged();
                }
            }
        });
        holder.mIncreaseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomBean.increase();
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.room_name)
        TextView mRoomName;
        @BindView(R.id.reduce_image)
        ImageView mReduceImage;
        @BindView(R.id.room_number)
        TextView mRoomNumber;
        @BindView(R.id.increase_image)
        ImageView mIncreaseImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
