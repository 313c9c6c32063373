/*
 * Binds QualificationIdentityActivity's next text and three image views. Each of the four is both
 * a field and a click target, and every click goes through a debounced listener to the single
 * onViewClicked, which must switch on view id. For each one, the view is looked up once, cast to
 * its field type, stored both in the activity and in the binder, and given the listener. unbind
 * clears the four fields, removes the four listeners through the binder's copies, and refuses a
 * second call.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

/**
 * Binds the views of QualificationIdentityActivity's layout to its fields and routes clicks to
 * onViewClicked.
 */
public class QualificationIdentityActivity_ViewBinding implements Unbinder {
  private QualificationIdentityActivity target;

  private View qualificationTwoToNextTvView;
  private View qualificationTwoFrontIvView;
  private View qualificationTwoBackIvView;
  private View qualificationTwoHandIvView;

  @UiThread
  public QualificationIdentityActivity_ViewBinding(QualificationIdentityActivity target) {
    // This form searches from the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationIdentityActivity_ViewBinding(final QualificationIdentityActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing, and castView fails if the view is not a TextView;
    // both error messages use the given description.
    view = Utils.findRequiredView(source, R.id.qualificationTwo_toNextTv, "field 'qualificationTwo_toNextTv' and method 'onViewClicked'");
    target.qualificationTwo_toNextTv = Utils.castView(view, R.id.qualificationTwo_toNextTv, "field 'qualificationTwo_toNextTv'", TextView.class);
    qualificationTwoToNextTvView = view;
    // The debouncing listener drops a tap that arrives before the previous tap's reset has run, so
    // a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three image views follow the same pattern, so onViewClicked receives taps on them as
    // well as on the next text.
    view = Utils.findRequiredView(source, R.id.qualificationTwo_frontIv, "field 'qualificationTwo_frontIv' and method 'onViewClicked'");
    target.qualificationTwo_frontIv = Utils.castView(view, R.id.qualificationTwo_frontIv, "field 'qualificationTwo_frontIv'", ImageView.class);
    qualificationTwoFrontIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualificationTwo_backIv, "field 'qualificationTwo_backIv' and method 'onViewClicked'");
    target.qualificationTwo_backIv = Utils.castView(view, R.id.qualificationTwo_backIv, "field 'qualificationTwo_backIv'", ImageView.class);
    qualificationTwoBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qualificationTwo_handIv, "field 'qualificationTwo_handIv' and method 'onViewClicked'");
    target.qualificationTwo_handIv = Utils.castView(view, R.id.qualificationTwo_handIv, "field 'qualificationTwo_handIv'", ImageView.class);
    qualificationTwoHandIvView = view;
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
    QualificationIdentityActivity target = this.target;
    // A null target means the bindings were already cleared, so this guards against unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualificationTwo_toNextTv = null;
    target.qualificationTwo_frontIv = null;
    target.qualificationTwo_backIv = null;
    target.qualificationTwo_handIv = null;

    // Listeners are removed through the binder's own references, because the activity's fields for
    // the same views were nulled just above.
    qualificationTwoToNextTvView.setOnClickListener(null);
    qualificationTwoToNextTvView = null;
    qualificationTwoFrontIvView.setOnClickListener(null);
    qualificationTwoFrontIvView = null;
    qualificationTwoBackIvView.setOnClickListener(null);
    qualificationTwoBackIvView = null;
    qualificationTwoHandIvView.setOnClickListener(null);
    qualificationTwoHandIvView = null;
  }
}
