/*
 * Finds the views of MyCodeActivity by id and assigns them to its bound fields. unbind clears
 * those fields and can be called only once.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class MyCodeActivity_ViewBinding implements Unbinder {
  private MyCodeActivity target;

  @UiThread
  public MyCodeActivity_ViewBinding(MyCodeActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCodeActivity_ViewBinding(MyCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the string names the field in that error.
    target.myCode_headIv = Utils.findRequiredViewAsType(source, R.id.myCode_headIv, "field 'myCode_headIv'", ImageView.class);
    target.myCode_codeIv = Utils.findRequiredViewAsType(source, R.id.myCode_codeIv, "field 'myCode_codeIv'", ImageView.class);
    target.myCode_logoIv = Utils.findRequiredViewAsType(source, R.id.myCode_logoIv, "field 'myCode_logoIv'", ImageView.class);
    target.myCode_nameTv = Utils.findRequiredViewAsType(source, R.id.myCode_nameTv, "field 'myCode_nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCodeActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCode_headIv = null;
    target.myCode_codeIv = null;
    target.myCode_logoIv = null;
    target.myCode_nameTv = null;
  }
}
