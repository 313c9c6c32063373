/*
 * Binds the add-bank-card screen's views onto the activity's fields with ButterKnife, on top of
 * the header bindings made by the superclass. The constructor looks up the card name, card number
 * and bank name inputs and the bind button, and sends bind-button clicks through a debouncing
 * listener to onViewClicked. unbind clears these fields and that listener, then lets the
 * superclass clear its own.
 */
package com.cydetec.foreman.biz_personal.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.infrastructure.base.BaseHeadActivity_ViewBinding;
import com.cydetec.foreman.infrastructure.view.widgets.ClearEditText;

public class AddBankCardActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
  private AddBankCardActivity target;

  private View view2131296402;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // The window's decor view is the search root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'mCardName'", ClearEditText.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bind_button, "field 'mBindButton' and method 'onViewClicked'");
    target.mBindButton = Utils.castView(view, R.id.bind_button, "field 'mBindButton'", TextView.class);
    // Kept so that unbind can detach the click listener from this same view.
    view2131296402 = view;
    // The debouncing listener filters out rapid repeat taps, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBankCardName = Utils.findRequiredViewAsType(source, R.id.bank_card_name, "field 'mBankCardName'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardName = null;
    target.mCardNumber = null;
    target.mBindButton = null;
    target.mBankCardName = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;

    super.unbind();
  }
}
