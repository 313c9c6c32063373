/*
 * Fills the four view fields of a LogListAdapter.ViewHolder (room icon, room name, container
 * layout and the LongGridView of images) from an inflated row, and nulls them in unbind.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's class name.
 */
package com.cydetec.foreman.View.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.widgets.LongGridView;

public class LogListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogListAdapter.ViewHolder target;

  @UiThread
  public LogListAdapter$ViewHolder_ViewBinding(LogListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mRoomImage = Utils.findRequiredViewAsType(source, R.id.room_image, "field 'mRoomImage'", ImageView.class);
    target.mRoomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'mRoomName'", TextView.class);
    target.mHouseContainer = Utils.findRequiredViewAsType(source, R.id.house_container, "field 'mHouseContainer'", RelativeLayout.class);
    // A missing ID or a view of another type stops the bind with an error quoting the field
    // description.
    target.mGridImage = Utils.findRequiredViewAsType(source, R.id.grid_image, "field 'mGridImage'", LongGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogListAdapter.ViewHolder target = this.target;
    // Target is cleared first, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomImage = null;
    target.mRoomName = null;
    target.mHouseContainer = null;
    target.mGridImage = null;
  }
}
