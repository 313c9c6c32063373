/*
 * Connects QualificationTeamActivity's annotated fields and its click method to views found by id.
 * The constructor looks up the RecyclerView and thirteen EditText fields in the source view, which
 * is the window's decor view in the one-argument form. It then puts a debouncing listener on the
 * save view that calls onViewClicked, and unbind reverses all of this.
 */
package com.cydetec.foreman.activity.login;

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
  private QualificationTeamActivity target;

  /**
   * Keeps the save view so that unbind can remove its click listener.
   */
  private View view7f090247;

  @UiThread
  public QualificationTeamActivity_ViewBinding(QualificationTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationTeamActivity_ViewBinding(final QualificationTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view or the view has a different
    // type, so a layout change shows up immediately at bind time.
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
    view = Utils.findRequiredView(source, R.id.qualification_saveTv, "method 'onViewClicked'");
    view7f090247 = view;
    // DebouncingOnClickListener drops rapid repeat taps, which limits how often a quick double tap
    // starts a second save.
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
    // target is cleared first, so a second unbind call throws instead of nulling the fields again.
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

    // Clearing the listener drops the anonymous listener's reference to target, so the save view
    // no longer holds on to the activity.
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
  }
}
