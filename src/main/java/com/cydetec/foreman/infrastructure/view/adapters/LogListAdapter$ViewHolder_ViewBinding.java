/*
 * Fills the four view fields of a LogListAdapter.ViewHolder from an inflated list row and clears
 * them again on unbind. The constructor looks up each id in the source view and casts it to the
 * field's type, throwing an exception that names the field when a view is missing; unbind nulls
 * the fields and drops the target, so it can succeed only once.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.widgets.LongGridView;

public class LogListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogListAdapter.ViewHolder target;

  @UiThread
  public LogListAdapter$ViewHolder_ViewBinding(LogListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mRoomImage = Utils.findRequiredViewAsType(source, R.id.room_image, "field 'mRoomImage'", ImageView.class);
    target.mRoomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'mRoomName'", TextView.class);
    target.mHouseContainer = Utils.findRequiredViewAsType(source, R.id.house_container, "field 'mHouseContainer'", RelativeLayout.class);
    // The grid id must resolve to a LongGridView, not just any view, or the typed lookup throws.
    target.mGridImage = Utils.findRequiredViewAsType(source, R.id.grid_image, "field 'mGridImage'", LongGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomImage = null;
    target.mRoomName = null;
    target.mHouseContainer = null;
    target.mGridImage = null;
  }
}
