/*
 * Binds the four views of a ModifyRoomAdapter.ViewHolder (a room name, a count, and the minus and
 * plus images) from an inflated row, and clears them on unbind. A missing id or a view of another
 * class makes the constructor throw; unbind drops the target first, so a second call throws.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class ModifyRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ModifyRoomAdapter.ViewHolder target;

  @UiThread
  public ModifyRoomAdapter$ViewHolder_ViewBinding(ModifyRoomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRoomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'mRoomName'", TextView.class);
    // The reduce and increase images are plain ImageViews; ModifyRoomAdapter gives them new click
    // listeners on each bind.
    target.mReduceImage = Utils.findRequiredViewAsType(source, R.id.reduce_image, "field 'mReduceImage'", ImageView.class);
    target.mRoomNumber = Utils.findRequiredViewAsType(source, R.id.room_number, "field 'mRoomNumber'", TextView.class);
    target.mIncreaseImage = Utils.findRequiredViewAsType(source, R.id.increase_image, "field 'mIncreaseImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyRoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomName = null;
    target.mReduceImage = null;
    target.mRoomNumber = null;
    target.mIncreaseImage = null;
  }
}
