/*
 * Connects QualificationTeamActivity's bound fields to the views with matching ids under a root
 * view, and sends clicks on the save view to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. unbind reverses this by nulling every field and
 * detaching the click listener, and it may only run once.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class QualificationTeamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private QualificationTeamActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View saveTvView;

  @UiThread
  public QualificationTeamActivity_ViewBinding(QualificationTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationTeamActivity_ViewBinding(final QualificationTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, with a message naming the field, if the id is absent from the layout or
    // the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.water_number = Utils.findRequiredViewAsType(source, R.id.water_number, "field 'water_number'", EditText.class);
    target.water_name = Utils.findRequiredViewAsType(source, R.id.water_name, "field 'water_name'", EditText.class);
    target.water_phone = Utils.findRequiredViewAsType(source, R.id.water_phone, "field 'water_phone'", EditText.class);
    target.mud_number = Utils.findRequiredViewAsType(source, R.id.mud_number, "field 'mud_number'", EditText.class);
    target.mud_name = Utils.findRequiredViewAsType(source, R.id.mud_name, "field 'mud_name'", EditText.class);
    target.mud_phone = Utils.findRequiredViewAsType(source, R.id.mud_phone, "field 'mud_phone'", EditText.class);
    target.wood_number = Utils.findRequiredViewAsType(source, R.id.wood_number, "field 'wood_number'", EditText.class);
    target.wood_name = Utils.findRequiredViewAsType(source, R.id.wood_name, "field 'wood_name'", EditText.class);
    target.wood_phone = Utils.findRequiredViewAsType(source, R.id.wood_phone, "field 'wood_phone'", EditText.class);
    target.paint_number = Utils.findRequiredViewAsType(source, R.id.paint_number, "field 'paint_number'", EditText.class);
    target.paint_name = Utils.findRequiredViewAsType(source, R.id.paint_name, "field 'paint_name'", EditText.class);
    target.paint_phone = Utils.findRequiredViewAsType(source, R.id.paint_phone, "field 'paint_phone'", EditText.class);
    target.max_mount = Utils.findRequiredViewAsType(source, R.id.max_mount, "field 'max_mount'", EditText.class);
    target.etInvitationPhone = Utils.findRequiredViewAsType(source, R.id.cet_invitation_phone, "field 'etInvitationPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.qualification_saveTv, "method 'onViewClicked'");
    saveTvView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap on save
    // reaches onViewClicked once.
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
    QualificationTeamActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.water_number = null;
    target.water_name = null;
    target.water_phone = null;
    target.mud_number = null;
    target.mud_name = null;
    target.mud_phone = null;
    target.wood_number = null;
    target.wood_name = null;
    target.wood_phone = null;
    target.paint_number = null;
    target.paint_name = null;
    target.paint_phone = null;
    target.max_mount = null;
    target.etInvitationPhone = null;

    // Removing the listener ensures the save view no longer holds a reference that calls back into
    // the released activity.
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
