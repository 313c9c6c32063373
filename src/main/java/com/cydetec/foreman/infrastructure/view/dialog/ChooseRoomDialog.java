/*
 * Bottom-anchored dialog that shows room types in a single-row grid and hands the adapter's data
 * to a listener on confirm. getInstance stores the room list in a static field, creates the dialog
 * and calls show at once. initData later keeps only the rooms with a non-zero count and builds the
 * grid adapter from them. Confirm refuses to close while the adapter reports no data; cancel only
 * dismisses.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.utils.ListUtil;
import com.cydetec.foreman.infrastructure.utils.ToastUtil;
import com.cydetec.foreman.infrastructure.view.adapters.RoomInfoGridAdapter;
import com.cydetec.foreman.model.RoomTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseRoomDialog extends BaseDialog {

    /**
     * Static, so it is shared by every instance and holds whatever list the most recent
     * getInstance call passed in.
     */
    private static List<RoomTypeBean> roomList;
    @BindView(R.id.gridView)
    GridView mGridView;
    private ClickListener mListener;
    // 户型数量不为0的房间
    private List<RoomTypeBean> tempRoomList;
    private RoomInfoGridAdapter mGridAdapter;

    /**
     * The listener is attached after show has been called; this works because it is read only when
     * confirm is tapped.
     */
    public static ChooseRoomDialog getInstance(FragmentManager manager, List<RoomTypeBean> data) {
        roomList = data;
        ChooseRoomDialog dialog = new ChooseRoomDialog();
        dialog.show(manager, "ChooseRoomDialog");
        return dialog;
    }

    @Override
    protected void initArguments() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_room_layout;
    }

    @Override
    protected void initData() {
        if (roomList != null && roomList.size() > 0) {
            tempRoomList = new ArrayList<>();
            for (int i = 0; i < roomList.size(); i++) {
                if (roomList.get(i).getRoomCount() != 0) {
                    tempRoomList.add(roomList.get(i));
                }
            }
            if (tempRoomList != null && tempRoomList.size() > 0) {
                // Gives one column per kept room so they sit in a single row. For example, counts
                // 2, 0 and 1 keep two rooms and give two columns. If every count is zero, the
                // column count is left unchanged.
                mGridView.setNumColumns(tempRoomList.size());
            }
            mGridAdapter = new RoomInfoGridAdapter(mActivity, tempRoomList);
        } else {
            // A null or empty input list is passed to the adapter as it is.
            mGridAdapter = new RoomInfoGridAdapter(mActivity, roomList);

        }
        mGridView.setAdapter(mGridAdapter);
    }

    @OnClick(R.id.confirm_button)
    public void clickConfirm() {
        // Shows a toast asking the user to pick a room type and keeps the dialog open.
        if (ListUtil.isEmpty(mGridAdapter.getData())) {
            ToastUtil.show(mActivity, "请选择户型");
            return;
        } else {
            if (mListener != null) {
                mListener.clickConfirm(mGridAdapter.getData());
            }
            dismiss();
        }
    }

    @OnClick(R.id.cancel_button)
    public void clickCancel() {
        dismiss();
    }

    public ChooseRoomDialog setClickListener(ClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // 背景颜色设为白色
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
    }

    public interface ClickListener {
        void clickConfirm(List<RoomTypeBean> data);
    }

}
