/*
 * Wires PersonalFragment's user header (avatar, status image and text, name, phone), section rows
 * and dividers into fields. Taps on ten views go to the single onViewClicked with the tapped view.
 * One unbind call nulls the fields and detaches every listener. The fragment supplies the root
 * view to the only constructor.
 */
package com.cydetec.foreman.biz_personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of PersonalFragment's layout to its fields and routes clicks to onViewClicked.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * Each stored view is one click target, kept only so unbind can detach its listener.
   */
  private View userStatusImageView;
  private View containerOrderView;
  private View containerCustomerAndHelpView;
  private View containerQualificationsView;
  private View rlMyGroupView;
  /**
   * From here on the stored views belong to method-only bindings, and the fragment has no field
   * for them.
   */
  private View textSettingView;
  private View rlSelfMsgView;
  private View containerAboutEForeView;
  private View containerChangeView;
  private View containerBalanceView;

  /**
   * source must be the fragment's inflated root. Each required lookup throws, naming the field,
   * when its id is missing or the view has another type.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // The avatar must be a CircleImageView from the circleimageview library; a plain ImageView in
    // the layout fails the type check.
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", CircleImageView.class);
    // The status image is both a field and a click target, so tapping the status icon reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.user_status_image, "field 'mUserStatusImage' and method 'onViewClicked'");
    target.mUserStatusImage = Utils.castView(view, R.id.user_status_image, "field 'mUserStatusImage'", ImageView.class);
    userStatusImageView = view;
    // Debouncing ignores taps until clicks are re-enabled on the main thread, so a quick double
    // tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click targets share onViewClicked, so the fragment has to tell them apart by p0's
        // id.
        target.onViewClicked(p0);
      }
    });
    // The name, status text and phone views are display-only fields with no listener.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserStatusText = Utils.findRequiredViewAsType(source, R.id.user_status_text, "field 'mUserStatusText'", TextView.class);
    target.mUserCellphone = Utils.findRequiredViewAsType(source, R.id.user_cellphone, "field 'mUserCellphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_order, "field 'containerOrder' and method 'onViewClicked'");
    target.containerOrder = Utils.castView(view, R.id.container_order, "field 'containerOrder'", RelativeLayout.class);
    containerOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id here; the id is what the layout must define.
    view = Utils.findRequiredView(source, R.id.container_customer_and_help, "field 'rlCustomerAndHelp' and method 'onViewClicked'");
    target.rlCustomerAndHelp = Utils.castView(view, R.id.container_customer_and_help, "field 'rlCustomerAndHelp'", RelativeLayout.class);
    containerCustomerAndHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_qualifications, "field 'rlQualification' and method 'onViewClicked'");
    target.rlQualification = Utils.castView(view, R.id.container_qualifications, "field 'rlQualification'", RelativeLayout.class);
    containerQualificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyGroup, "field 'rlMyGroup' and method 'onViewClicked'");
    target.rlMyGroup = Utils.castView(view, R.id.rlMyGroup, "field 'rlMyGroup'", RelativeLayout.class);
    rlMyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llStatus and the divider and label views that follow are display-only, and nothing here
    // attaches listeners to them.
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    // Bound without a type, so these are plain View fields and any view class passes.
    target.vContainerOrder = Utils.findRequiredView(source, R.id.v_container_order, "field 'vContainerOrder'");
    target.vContainerQualifications = Utils.findRequiredView(source, R.id.v_container_qualifications, "field 'vContainerQualifications'");
    target.tvContainerQualifications = Utils.findRequiredViewAsType(source, R.id.tv_container_qualifications, "field 'tvContainerQualifications'", TextView.class);
    // Method-only binding: taps reach onViewClicked, but the view is never assigned to a fragment
    // field.
    view = Utils.findRequiredView(source, R.id.text_setting, "method 'onViewClicked'");
    textSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSelfMsg, "method 'onViewClicked'");
    rlSelfMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_about_e_fore, "method 'onViewClicked'");
    containerAboutEForeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_change, "method 'onViewClicked'");
    containerChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_balance, "method 'onViewClicked'");
    containerBalanceView = view;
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
    // Reading and clearing target first makes a second unbind throw before anything else changes.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the thirteen fields assigned in the constructor; the method-only views have none.
    target.mUserAvatar = null;
    target.mUserStatusImage = null;
    target.mUserName = null;
    target.mUserStatusText = null;
    target.mUserCellphone = null;
    target.containerOrder = null;
    target.rlCustomerAndHelp = null;
    target.rlQualification = null;
    target.rlMyGroup = null;
    target.llStatus = null;
    target.vContainerOrder = null;
    target.vContainerQualifications = null;
    target.tvContainerQualifications = null;

    // Each listener is removed before its stored view is dropped, so later taps no longer reach
    // the unbound fragment.
    userStatusImageView.setOnClickListener(null);
    userStatusImageView = null;
    containerOrderView.setOnClickListener(null);
    containerOrderView = null;
    containerCustomerAndHelpView.setOnClickListener(null);
    containerCustomerAndHelpView = null;
    containerQualificationsView.setOnClickListener(null);
    containerQualificationsView = null;
    rlMyGroupView.setOnClickListener(null);
    rlMyGroupView = null;
    textSettingView.setOnClickListener(null);
    textSettingView = null;
    rlSelfMsgView.setOnClickListener(null);
    rlSelfMsgView = null;
    containerAboutEForeView.setOnClickListener(null);
    containerAboutEForeView = null;
    containerChangeView.setOnClickListener(null);
    containerChangeView = null;
    containerBalanceView.setOnClickListener(null);
    containerBalanceView = null;
  }
}
