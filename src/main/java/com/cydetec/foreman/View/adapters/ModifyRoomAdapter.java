/*
 * Shows a list of RoomBean entries, each with a name, a count and reduce/increase buttons. Button
 * clicks change the bean in the adapter's list directly and then redraw the list. isReady lets a
 * caller check whether any room has been counted at all.
 */
package com.cydetec.foreman.View.adapters;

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
import com.cydetec.foreman.javaBean.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;

public class ModifyRoomAdapter extends BaseAdapter {

    private Context mContext;
    private List<RoomBean> mData;

    public ModifyRoomAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Null or empty input leaves the current rows in place. Otherwise the given list is used by
     * reference, so the count changes made by the buttons are visible in the caller's list.
     */
    public void setData(List<RoomBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Sums every room's count, e.g. counts 0, 2 and 0 give 2 and return true; an empty list or all
     * zeros returns false.
     */
    public boolean isReady() {
        int count = 0;
        for (RoomBean roomBean : mData) {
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
        // The icon shows whether canReduce held when the row was bound; the redraw after each
        // click keeps it current.
        holder.mReduceImage.setImageResource(roomBean.canReduce() ? R.mipmap.icon_reduce_room_enabled : R.mipmap.icon_reduce_room_disabled);
        // Listeners are replaced on every bind so that a recycled row acts on the bean at its
        // current position, not the one it showed before.
        holder.mReduceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rechecked at click time, since the disabled icon alone does not stop clicks.
                if (!roomBean.canReduce()) {
                    return;
                }
                roomBean.reduce();
                // Redraws all rows so the count text and the reduce icon match the changed bean.
                notifyDataSetChanged();
            }
        });
        holder.mIncreaseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changes the bean in place and redraws the list, as reduce does.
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
