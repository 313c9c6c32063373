/*
 * Binds the five view fields of an InputHouseInfoAdapter.ViewHolder to children of an inflated row
 * by id and type: an image, a label and three number inputs. unbind nulls them again.
 */
package com.cydetec.foreman.infrastructure.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class InputHouseInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InputHouseInfoAdapter.ViewHolder target;

  @UiThread
  public InputHouseInfoAdapter$ViewHolder_ViewBinding(InputHouseInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mHouseTypeImage = Utils.findRequiredViewAsType(source, R.id.house_type_image, "field 'mHouseTypeImage'", ImageView.class);
    target.mHouseTypeText = Utils.findRequiredViewAsType(source, R.id.house_type_text, "field 'mHouseTypeText'", TextView.class);
    // findRequiredViewAsType fails here, at bind time, if the row layout lacks this id or the view
    // is not an EditText, rather than later at first use.
    target.mInputLengthEditText = Utils.findRequiredViewAsType(source, R.id.input_length_editText, "field 'mInputLengthEditText'", EditText.class);
    target.mInputWidthEditText = Utils.findRequiredViewAsType(source, R.id.input_width_editText, "field 'mInputWidthEditText'", EditText.class);
    target.mInputHeightEditText = Utils.findRequiredViewAsType(source, R.id.input_height_editText, "field 'mInputHeightEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputHouseInfoAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHouseTypeImage = null;
    target.mHouseTypeText = null;
    target.mInputLengthEditText = null;
    target.mInputWidthEditText = null;
    target.mInputHeightEditText = null;
  }
}
