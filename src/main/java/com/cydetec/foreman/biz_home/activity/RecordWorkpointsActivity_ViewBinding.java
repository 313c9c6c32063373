/*
 * Wires the views of a record-workpoints screen into fields of the given activity, and sends
 * clicks on eight of them to its single onViewClicked handler. The constructor looks up each view
 * by id under a root view, casts it to the field's declared type and stores it on the activity.
 * Clickable views are also kept in this object's own fields so that their listeners can be removed
 * later. unbind may run only once; it clears the activity's view fields and detaches the
 * listeners.
 */
package com.cydetec.foreman.biz_home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.view.widgets.DecimalEditText;

/**
 * 记工分activity-ViewBinding
 */
public class RecordWorkpointsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private RecordWorkpointsActivity target;

  /**
   * Copies of the eight clickable views, kept only so unbind can detach their listeners after the
   * activity's own fields have already been nulled.
   */
  private View rlSomeWorkersView;
  private View rlSomeDayView;
  private View rlSomeTimeView;
  private View rlAllWorkersView;
  private View rlAllDayView;
  private View rlAllNumberUnitView;
  private View tvSomeSaveView;
  private View tvAllSaveView;

  @UiThread
  public RecordWorkpointsActivity_ViewBinding(RecordWorkpointsActivity target) {
    // Uses the window's decor view as the root, so every id below must be in the activity's
    // current content. Call this only after the layout has been set, or the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains all the ids below; the annotation requires the UI
   * thread.
   */
  @UiThread
  public RecordWorkpointsActivity_ViewBinding(RecordWorkpointsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between lookup, cast and listener registration.
    View view;
    // findRequiredView throws IllegalStateException, naming this description, when the id is
    // absent from source. A layout missing any of these ids therefore fails at bind time rather
    // than later through a null field.
    view = Utils.findRequiredView(source, R.id.rl_some_workers, "field 'rlSomeWorkers' and method 'onViewClicked'");
    target.rlSomeWorkers = Utils.castView(view, R.id.rl_some_workers, "field 'rlSomeWorkers'", RelativeLayout.class);
    rlSomeWorkersView = view;
    // Each listener captures target and passes the clicked view to the same onViewClicked, which
    // has to tell the eight sources apart from the view it receives. The debouncing base ignores a
    // click that follows another before the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_some_day, "field 'rlSomeDay' and method 'onViewClicked'");
    target.rlSomeDay = Utils.castView(view, R.id.rl_some_day, "field 'rlSomeDay'", RelativeLayout.class);
    rlSomeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_some_time, "field 'rlSomeTime' and method 'onViewClicked'");
    target.rlSomeTime = Utils.castView(view, R.id.rl_some_time, "field 'rlSomeTime'", RelativeLayout.class);
    rlSomeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_workers, "field 'rlAllWorkers' and method 'onViewClicked'");
    target.rlAllWorkers = Utils.castView(view, R.id.rl_all_workers, "field 'rlAllWorkers'", RelativeLayout.class);
    rlAllWorkersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_day, "field 'rlAllDay' and method 'onViewClicked'");
    target.rlAllDay = Utils.castView(view, R.id.rl_all_day, "field 'rlAllDay'", RelativeLayout.class);
    rlAllDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_number_unit, "field 'rlAllNumberUnit' and method 'onViewClicked'");
    target.rlAllNumberUnit = Utils.castView(view, R.id.rl_all_number_unit, "field 'rlAllNumberUnit'", RelativeLayout.class);
    rlAllNumberUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step. A widget of the wrong type
    // for an id throws IllegalStateException here instead of ClassCastException at first use.
    target.rbtLeft = Utils.findRequiredViewAsType(source, R.id.rbt_left, "field 'rbtLeft'", RadioButton.class);
    target.rbtRight = Utils.findRequiredViewAsType(source, R.id.rbt_right, "field 'rbtRight'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.tvSomeWorkers = Utils.findRequiredViewAsType(source, R.id.tv_some_workers, "field 'tvSomeWorkers'", TextView.class);
    target.tvSomeDay = Utils.findRequiredViewAsType(source, R.id.tv_some_day, "field 'tvSomeDay'", TextView.class);
    // The money inputs use the project's DecimalEditText, so the layout must declare that class
    // for et_some_money and et_all_money.
    target.etSomeMoney = Utils.findRequiredViewAsType(source, R.id.et_some_money, "field 'etSomeMoney'", DecimalEditText.class);
    target.tvSomeTime = Utils.findRequiredViewAsType(source, R.id.tv_some_time, "field 'tvSomeTime'", TextView.class);
    target.tvSomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_some_address, "field 'tvSomeAddress'", TextView.class);
    // The two save buttons are bound like the rows above: each is stored on the activity as a
    // TextView and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_some_save, "field 'tvSomeSave' and method 'onViewClicked'");
    target.tvSomeSave = Utils.castView(view, R.id.tv_some_save, "field 'tvSomeSave'", TextView.class);
    tvSomeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSomeWorkers = Utils.findRequiredViewAsType(source, R.id.ll_some_workers, "field 'llSomeWorkers'", LinearLayout.class);
    target.tvAllWorkers = Utils.findRequiredViewAsType(source, R.id.tv_all_workers, "field 'tvAllWorkers'", TextView.class);
    target.tvAllDay = Utils.findRequiredViewAsType(source, R.id.tv_all_day, "field 'tvAllDay'", TextView.class);
    target.etAllMoney = Utils.findRequiredViewAsType(source, R.id.et_all_money, "field 'etAllMoney'", DecimalEditText.class);
    target.tvAllNumberUnit = Utils.findRequiredViewAsType(source, R.id.tv_all_number_unit, "field 'tvAllNumberUnit'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvAllAddress = Utils.findRequiredViewAsType(source, R.id.tv_all_address, "field 'tvAllAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_save, "field 'tvAllSave' and method 'onViewClicked'");
    target.tvAllSave = Utils.castView(view, R.id.tv_all_save, "field 'tvAllSave'", TextView.class);
    tvAllSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAllWorkers = Utils.findRequiredViewAsType(source, R.id.ll_all_workers, "field 'llAllWorkers'", LinearLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version, or these fields
   * stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecordWorkpointsActivity target = this.target;
    // A second call finds target null and throws, so owners must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so this binding no longer refers to the activity even
    // though the local copy is still used.
    this.target = null;

    // Nulling each bound field lets the views be collected even if the activity outlives its
    // layout. Activity code that reads these fields after unbind gets a NullPointerException.
    target.rlSomeWorkers = null;
    target.rlSomeDay = null;
    target.rlSomeTime = null;
    target.rlAllWorkers = null;
    target.rlAllDay = null;
    target.rlAllNumberUnit = null;
    target.rbtLeft = null;
    target.rbtRight = null;
    target.rgSelect = null;
    target.tvSomeWorkers = null;
    target.tvSomeDay = null;
    target.etSomeMoney = null;
    target.tvSomeTime = null;
    target.tvSomeAddress = null;
    target.tvSomeSave = null;
    target.llSomeWorkers = null;
    target.tvAllWorkers = null;
    target.tvAllDay = null;
    target.etAllMoney = null;
    target.tvAllNumberUnit = null;
    target.tvAllMoney = null;
    target.tvAllAddress = null;
    target.tvAllSave = null;
    target.llAllWorkers = null;

    // Removing each listener drops the anonymous object that captured target, so the views stop
    // calling onViewClicked and no longer hold the activity. The local copies are then nulled as
    // well.
    rlSomeWorkersView.setOnClickListener(null);
    rlSomeWorkersView = null;
    rlSomeDayView.setOnClickListener(null);
    rlSomeDayView = null;
    rlSomeTimeView.setOnClickListener(null);
    rlSomeTimeView = null;
    rlAllWorkersView.setOnClickListener(null);
    rlAllWorkersView = null;
    rlAllDayView.setOnClickListener(null);
    rlAllDayView = null;
    rlAllNumberUnitView.setOnClickListener(null);
    rlAllNumberUnitView = null;
    tvSomeSaveView.setOnClickListener(null);
    tvSomeSaveView = null;
    tvAllSaveView.setOnClickListener(null);
    tvAllSaveView = null;
  }
}
