/*
 * Binds the room-count wheel in a RoomInfoGridAdapter.ViewHolder to its view by id, and clears it
 * again in unbind().
 */
package com.cydetec.foreman.infrastructure.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qqtheme.framework.widget.WheelView;

import com.cydetec.foreman.R;

public class RoomInfoGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomInfoGridAdapter.ViewHolder target;

  @UiThread
  public RoomInfoGridAdapter$ViewHolder_ViewBinding(RoomInfoGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.roomCount = Utils.findRequiredViewAsType(source, R.id.room_wheel, "field 'roomCount'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomInfoGridAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomCount = null;
  }
}
