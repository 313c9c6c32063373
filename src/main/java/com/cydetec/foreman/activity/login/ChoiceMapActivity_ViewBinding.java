/*
 * Connects ChoiceMapActivity's view fields to views found under a root view, and sends clicks on
 * the keyword box, the search label and the city row to the activity's onViewClicked. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. For the three clickable views it also keeps its own reference, because unbind removes
 * their listeners after it has nulled the activity's fields. unbind works only once: it clears
 * target first, so a second call throws IllegalStateException.
 */
package com.cydetec.foreman.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class ChoiceMapActivity_ViewBinding implements Unbinder {
  private ChoiceMapActivity target;

  private View view2131755237;

  private View view2131755238;

  private View view2131755235;

  @UiThread
  public ChoiceMapActivity_ViewBinding(ChoiceMapActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be found somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceMapActivity_ViewBinding(final ChoiceMapActivity target, View source) {
    this.target = target;

    View view;
    target.choice_lv_near_address = Utils.findRequiredViewAsType(source, R.id.choice_lv_near_address, "field 'choice_lv_near_address'", ListView.class);
    target.choice_lv_search = Utils.findRequiredViewAsType(source, R.id.choice_lv_search, "field 'choice_lv_search'", ListView.class);
    // The view is found as a plain View and cast separately, so the same reference can be saved in
    // view2131755237 and given a listener. The description text names both the field and the click
    // method so that a failed lookup can report them.
    view = Utils.findRequiredView(source, R.id.choice_keyWorldsView, "field 'choice_keyWorldsView' and method 'onViewClicked'");
    target.choice_keyWorldsView = Utils.castView(view, R.id.choice_keyWorldsView, "field 'choice_keyWorldsView'", EditText.class);
    view2131755237 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap calls onViewClicked once. The activity tells the three views
    // apart by the id of the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_searchTv, "field 'choice_searchTv' and method 'onViewClicked'");
    target.choice_searchTv = Utils.castView(view, R.id.choice_searchTv, "field 'choice_searchTv'", TextView.class);
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choice_ll_map = Utils.findRequiredViewAsType(source, R.id.choice_ll_map, "field 'choice_ll_map'", LinearLayout.class);
    target.choice_ll_search = Utils.findRequiredViewAsType(source, R.id.choice_ll_search, "field 'choice_ll_search'", LinearLayout.class);
    target.choice_cityTv = Utils.findRequiredViewAsType(source, R.id.choice_cityTv, "field 'choice_cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choice_cityLayout, "field 'choice_cityLayout' and method 'onViewClicked'");
    target.choice_cityLayout = Utils.castView(view, R.id.choice_cityLayout, "field 'choice_cityLayout'", LinearLayout.class);
    view2131755235 = view;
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
    // target is copied to a local and nulled before anything is cleared, so a repeat call reaches
    // the null check and throws instead of clearing twice.
    ChoiceMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choice_lv_near_address = null;
    target.choice_lv_search = null;
    target.choice_keyWorldsView = null;
    target.choice_searchTv = null;
    target.choice_ll_map = null;
    target.choice_ll_search = null;
    target.choice_cityTv = null;
    target.choice_cityLayout = null;

    // Listeners are removed through the saved views, because the matching activity fields were
    // already set to null above.
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755235.setOnClickListener(null);
    view2131755235 = null;
  }
}
