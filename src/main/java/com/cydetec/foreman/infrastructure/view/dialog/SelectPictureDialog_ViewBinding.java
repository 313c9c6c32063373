/*
 * Wires the views with ids mine_add_pic_by_album, mine_add_pic_by_photo and mine_cancel to the
 * dialog's onViewClicked handler, passing the clicked view; no fields of the dialog are bound.
 * unbind() removes the three listeners and can run only once.
 */
package com.cydetec.foreman.infrastructure.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Routes clicks to onViewClicked.
 */
public class SelectPictureDialog_ViewBinding implements Unbinder {
  private SelectPictureDialog target;

  /**
   * References kept only so unbind can clear their listeners.
   */
  private View mineAddPicByAlbumView;
  private View mineAddPicByPhotoView;
  private View mineCancelView;

  @UiThread
  public SelectPictureDialog_ViewBinding(final SelectPictureDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.mine_add_pic_by_album, "method 'onViewClicked'");
    mineAddPicByAlbumView = view;
    // All three listeners pass the clicked view, so one handler serves every button; debouncing
    // ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_add_pic_by_photo, "method 'onViewClicked'");
    mineAddPicByPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_cancel, "method 'onViewClicked'");
    mineCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPictureDialog target = this.target;
    // Calling unbind twice throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    mineAddPicByAlbumView.setOnClickListener(null);
    mineAddPicByAlbumView = null;
    mineAddPicByPhotoView.setOnClickListener(null);
    mineAddPicByPhotoView = null;
    mineCancelView.setOnClickListener(null);
    mineCancelView = null;
  }
}
