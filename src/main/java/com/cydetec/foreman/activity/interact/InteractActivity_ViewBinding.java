/*
 * Butter Knife binding that fills six view fields of InteractActivity by id and clears them again.
 * The one-argument constructor uses the window's decor view as the root for the lookups. unbind
 * may run only once, and a second call throws.
 */
package com.cydetec.foreman.activity.interact;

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

    // Each lookup fails with an error that names the field if the id is missing or the view has
    // another type.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a later unbind finds null and throws instead of clearing the
    // fields twice.
    this.target = null;

    target.contact_edit = null;
    target.contact_sendTv = null;
    target.contact_listview = null;
    target.contact_editLayout = null;
    target.interact_communityTv = null;
    target.interact_communityDetailTv = null;
  }
}
