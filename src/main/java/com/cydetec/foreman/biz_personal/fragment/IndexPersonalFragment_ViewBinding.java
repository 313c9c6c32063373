/*
 * Wires IndexPersonalFragment's profile header, status and toggle views plus its navigation rows
 * into fields. Taps on ten views go to the single onViewClicked with the tapped view. One unbind
 * call nulls the fields and detaches every listener. The fragment supplies the root view, so there
 * is no activity-window constructor. The toggle, guarantee and award rows get a listener but no
 * field.
 */
package com.cydetec.foreman.biz_personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of IndexPersonalFragment's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class IndexPersonalFragment_ViewBinding implements Unbinder {
  private IndexPersonalFragment target;

  /**
   * Each stored view below is one click target, kept only so unbind can detach its listener.
   */
  private View proFragSetToCustomerServiceLayoutView;
  private View proFragToBanlanceLayoutView;
  private View proFragToEditInfoLayoutView;
  private View proFragToProfitLayoutView;
  private View proFragToQualificationLayoutView;
  private View proFragToSetLayoutView;
  private View proFragVersionLayoutView;
  /**
   * The last three stored views have no matching fragment field; this reference is the only handle
   * the binding keeps on them.
   */
  private View toggleLayoutView;
  private View proFragToGuaranteeLayoutView;
  private View proFragToAwardLayoutView;

  /**
   * source must be the fragment's inflated root; every id below is searched under it.
   */
  @UiThread
  public IndexPersonalFragment_ViewBinding(final IndexPersonalFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent under source or the
    // view there has a different type.
    target.proFrag_headIconIv = Utils.findRequiredViewAsType(source, R.id.proFrag_headIconIv, "field 'proFrag_headIconIv'", ImageView.class);
    target.proFrag_nickName = Utils.findRequiredViewAsType(source, R.id.proFrag_nickName, "field 'proFrag_nickName'", TextView.class);
    target.proFrag_phoneTv = Utils.findRequiredViewAsType(source, R.id.proFrag_phoneTv, "field 'proFrag_phoneTv'", TextView.class);
    target.proFrag_statusTv = Utils.findRequiredViewAsType(source, R.id.proFrag_statusTv, "field 'proFrag_statusTv'", TextView.class);
    // checkLayout is field-only, with no click handling in this binding.
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.checkLayout, "field 'checkLayout'", RelativeLayout.class);
    // The toggle button itself gets no listener; taps are caught by the toggleLayout container
    // further down.
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggleBtn, "field 'toggleBtn'", ToggleButton.class);
    // Each clickable row follows the same steps: look it up once, cast it into the field, keep the
    // view, and attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.proFrag_set_toCustomerServiceLayout, "field 'proFrag_set_toCustomerServiceLayout' and method 'onViewClicked'");
    target.proFrag_set_toCustomerServiceLayout = Utils.castView(view, R.id.proFrag_set_toCustomerServiceLayout, "field 'proFrag_set_toCustomerServiceLayout'", LinearLayout.class);
    proFragSetToCustomerServiceLayoutView = view;
    // Debouncing drops taps that arrive before clicks are re-enabled on the main thread, so a fast
    // double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same onViewClicked, so the fragment must tell rows apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proFrag_toBanlanceLayout, "field 'proFrag_toBanlanceLayout' and method 'onViewClicked'");
    target.proFrag_toBanlanceLayout = Utils.castView(view, R.id.proFrag_toBanlanceLayout, "field 'proFrag_toBanlanceLayout'", LinearLayout.class);
    proFragToBanlanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proFrag_toEditInfoLayout, "field 'proFrag_toEditInfoLayout' and method 'onViewClicked'");
    // Unlike the other rows, this one is cast to RelativeLayout, so the layout must use that type
    // here.
    target.proFrag_toEditInfoLayout = Utils.castView(view, R.id.proFrag_toEditInfoLayout, "field 'proFrag_toEditInfoLayout'", RelativeLayout.class);
    proFragToEditInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proFrag_toProfitLayout, "field 'proFrag_toProfitLayout' and method 'onViewClicked'");
    target.proFrag_toProfitLayout = Utils.castView(view, R.id.proFrag_toProfitLayout, "field 'proFrag_toProfitLayout'", LinearLayout.class);
    proFragToProfitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proFrag_toQualificationLayout, "field 'proFrag_toQualificationLayout' and method 'onViewClicked'");
    target.proFrag_toQualificationLayout = Utils.castView(view, R.id.proFrag_toQualificationLayout, "field 'proFrag_toQualificationLayout'", LinearLayout.class);
    proFragToQualificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proFrag_toSetLayout, "field 'proFrag_toSetLayout' and method 'onViewClicked'");
    target.proFrag_toSetLayout = Utils.castView(view, R.id.proFrag_toSetLayout, "field 'proFrag_toSetLayout'", LinearLayout.class);
    proFragToSetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version row is the last one with both a field and a listener; the next three are
    // method-only.
    view = Utils.findRequiredView(source, R.id.proFrag_versionLayout, "field 'proFrag_versionLayout' and method 'onViewClicked'");
    target.proFrag_versionLayout = Utils.castView(view, R.id.proFrag_versionLayout, "field 'proFrag_versionLayout'", LinearLayout.class);
    proFragVersionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding: the view is found and its taps are forwarded, but no fragment field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.toggleLayout, "method 'onViewClicked'");
    toggleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding, the same as the toggle row.
    view = Utils.findRequiredView(source, R.id.proFrag_toGuaranteeLayout, "method 'onViewClicked'");
    proFragToGuaranteeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proFrag_toAwardLayout, "method 'onViewClicked'");
    proFragToAwardLayoutView = view;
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
    // Reading and clearing target first makes a second unbind throw before any field is touched.
    IndexPersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the thirteen fields assigned in the constructor are cleared; the method-only rows have
    // none.
    target.proFrag_headIconIv = null;
    target.proFrag_nickName = null;
    target.proFrag_phoneTv = null;
    target.proFrag_statusTv = null;
    target.checkLayout = null;
    target.toggleBtn = null;
    target.proFrag_set_toCustomerServiceLayout = null;
    target.proFrag_toBanlanceLayout = null;
    target.proFrag_toEditInfoLayout = null;
    target.proFrag_toProfitLayout = null;
    target.proFrag_toQualificationLayout = null;
    target.proFrag_toSetLayout = null;
    target.proFrag_versionLayout = null;

    // Detaching each listener stops later taps from calling into the unbound fragment; then the
    // stored view is dropped.
    proFragSetToCustomerServiceLayoutView.setOnClickListener(null);
    proFragSetToCustomerServiceLayoutView = null;
    proFragToBanlanceLayoutView.setOnClickListener(null);
    proFragToBanlanceLayoutView = null;
    proFragToEditInfoLayoutView.setOnClickListener(null);
    proFragToEditInfoLayoutView = null;
    proFragToProfitLayoutView.setOnClickListener(null);
    proFragToProfitLayoutView = null;
    proFragToQualificationLayoutView.setOnClickListener(null);
    proFragToQualificationLayoutView = null;
    proFragToSetLayoutView.setOnClickListener(null);
    proFragToSetLayoutView = null;
    proFragVersionLayoutView.setOnClickListener(null);
    proFragVersionLayoutView = null;
    // The method-only rows are detached through their stored views too, since no fragment field
    // points at them.
    toggleLayoutView.setOnClickListener(null);
    toggleLayoutView = null;
    proFragToGuaranteeLayoutView.setOnClickListener(null);
    proFragToGuaranteeLayoutView = null;
    proFragToAwardLayoutView.setOnClickListener(null);
    proFragToAwardLayoutView = null;
  }
}
