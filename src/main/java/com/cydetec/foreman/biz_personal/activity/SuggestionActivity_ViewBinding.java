/*
 * Wires SuggestionActivity's suggestion edit box and commit text into its fields, and forwards
 * commit taps with the tapped view to onViewClick. A single unbind call nulls the fields and
 * detaches the listener.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of SuggestionActivity's layout to its fields and routes clicks to onViewClick.
 */
public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  private View tvSuggestionCommitView;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // The search root is the window's decor view, so the ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.etSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'etSuggestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_suggestion_commit, "field 'tvSuggestionCommit' and method 'onViewClick'");
    target.tvSuggestionCommit = Utils.castView(view, R.id.tv_suggestion_commit, "field 'tvSuggestionCommit'", TextView.class);
    tvSuggestionCommitView = view;
    // The debouncing listener drops further taps until it re-enables clicks on the main thread, so
    // a double tap triggers one commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClick can branch on its id.
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSuggestion = null;
    target.tvSuggestionCommit = null;

    tvSuggestionCommitView.setOnClickListener(null);
    tvSuggestionCommitView = null;
  }
}
