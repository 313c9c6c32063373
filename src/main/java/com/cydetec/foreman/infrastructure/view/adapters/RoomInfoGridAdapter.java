/*
 * Shows one wheel per room type so the user can choose how many rooms of each type there are. The
 * constructor uses the given beans, or reads the defaults from the room_info.json asset when none
 * are given. It also builds the shared "0" to "7" choice list. getView sets up each wheel, and its
 * selection listener writes the chosen count back into the bean. getData therefore returns the
 * beans as the user has set them.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.widget.WheelView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydetec.foreman.R;
import com.cydetec.foreman.model.RoomTypeBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class RoomInfoGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<RoomTypeBean> mData;
    private List<String> roomLimit;

    public RoomInfoGridAdapter(Context context, List<RoomTypeBean> data) {
        mContext = context;
        // A non-empty list given by the caller is kept as is; the refresh call at this point has
        // no observers attached yet.
        if (data != null && data.size() > 0) {
            this.mData = data;
            notifyDataSetChanged();
        } else {
            mData = new ArrayList<>();
            initData();
        }

        // Eight choices, "0" to "7", shared by every row whose count is zero.
        roomLimit = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            roomLimit.add(String.valueOf(i));
        }
    }

    /**
     * Reads the asset with Gson; on an IOException, mData stays as the empty list set just before
     * the call.
     */
    private void initData() {
        BufferedReader reader = null;
        try {
            InputStream inputStream = mContext.getAssets().open("room_info.json");
            reader = new BufferedReader(new InputStreamReader(inputStream));
            Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the generic List<RoomTypeBean> type to
            // Gson.
            mData = gson.fromJson(reader, new TypeToken<List<RoomTypeBean>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    // Closing the BufferedReader also closes the asset stream it wraps.
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Room counts of 2, 0 and 1 total 3, so the live bean list is returned; if every count is 0,
     * an empty list is returned instead.
     */
    public List<RoomTypeBean> getData() {
        int total = 0;
        for (RoomTypeBean roomTypeBean : mData) {
            total += roomTypeBean.getRoomCount();
        }
        return total == 0 ? new ArrayList<RoomTypeBean>() : mData;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_room_infomation_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RoomTypeBean typeBean = mData.get(position);

        // A zero count reuses the shared list with the first entry, "0", selected.
        if (typeBean.getRoomCount() == 0) {
            holder.roomCount.setItems(roomLimit, 0);
        } else {
            // A fresh list on every bind. A count of 3 gives "0" to "7" with "3" selected; a
            // count above 7 extends the choices up to that count.
            List<String> tempRoomLimit = new ArrayList<>();
            for (int j = 0; j <= Math.max(typeBean.getRoomCount(), roomLimit.size() - 1); j++) {
                tempRoomLimit.add(String.valueOf(j));
            }
            holder.roomCount.setItems(tempRoomLimit, typeBean.getRoomCount());
        }
        //初始化roomCount
        holder.roomCount.setVisibleItemCount(5);//设置数量
        holder.roomCount.setCycleDisable(true);//不循环
        holder.roomCount.setTextSize(20f);
        holder.roomCount.setTextColor(ContextCompat.getColor(mContext, R.color.text3),
                ContextCompat.getColor(mContext, R.color.text1));

        holder.roomCount.setDividerColor(ContextCompat.getColor(mContext, R.color.line_color));
        holder.roomCount.setLabel(typeBean.getRoomName(), false);
        // The chosen text is always a number from the list built above, so the parse recovers the
        // count and stores it in the bean for getData().
        holder.roomCount.setOnWheelListener(new WheelView.OnWheelListener() {

            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                typeBean.setRoomCount(Integer.parseInt(item));
            }
        });
        return convertView;
    }

    /**
     * Holds the wheel of one row so that recycled rows skip the id lookup.
     */
    static class ViewHolder {
        @BindView(R.id.room_wheel)
        WheelView roomCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
