/*
 * Binds InteractActivity's six view fields from a root view and clears them again in unbind. The
 * one-argument constructor uses the window's decor view as that root. Each lookup fails with an
 * error naming the field when the id is missing or the view has another type.
 */
package com.cydetec.foreman.biz_message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class InteractActivity_ViewBinding implements Unbinder {
  private InteractActivity target;

  @UiThread
  public InteractActivity_ViewBinding(InteractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteractActivity_ViewBinding(InteractActivity target, View source) {
    this.target = target;

    target.contact_edit = Utils.findRequiredViewAsType(source, R.id.contact_edit, "field 'contact_edit'", EditText.class);
    target.contact_sendTv = Utils.findRequiredViewAsType(source, R.id.contact_sendTv, "field 'contact_sendTv'", TextView.class);
    target.contact_listview = Utils.findRequiredViewAsType(source, R.id.contact_listview, "field 'contact_listview'", ListView.class);
    target.contact_editLayout = Utils.findRequiredViewAsType(source, R.id.contact_editLayout, "field 'contact_editLayout'", LinearLayout.class);
    target.interact_communityTv = Utils.findRequiredViewAsType(source, R.id.interact_communityTv, "field 'interact_communityTv'", TextView.class);
    target.interact_communityDetailTv = Utils.findRequiredViewAsType(source, R.id.interact_communityDetailTv, "field 'interact_communityDetailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.contact_edit = null;
    target.contact_sendTv = null;
    target.contact_listview = null;
    target.contact_editLayout = null;
    target.interact_communityTv = null;
    target.interact_communityDetailTv = null;
  }
}
