/*
 * Wires an AddBankCardActivity's views after the base binding runs: the constructor looks up three
 * ClearEditText fields and the bind button in the source view, and attaches a debounced click
 * listener that calls onViewClicked. unbind reverses this and then calls the base unbind last.
 * unbind works once per binding, because a second call finds the target already null and throws.
 */
package com.cydetec.foreman.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.View.widgets.ClearEditText;
import com.cydetec.foreman.base.BaseHeadActivity_ViewBinding;

public class AddBankCardActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
	private AddBankCardActivity target;

	/**
	 * Kept only so unbind can detach the click listener from the same view instance.
	 */
	private View bindButtonView;

	@UiThread
	public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
		// Searches from the window's decor view, so each bound id must exist somewhere in the
		// activity's content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
		super(target, source);

		this.target = target;

		target.mCardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'mCardName'", ClearEditText.class);
		target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", ClearEditText.class);
		target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", ClearEditText.class);
		View view;
		// Looked up once as a plain View so one instance serves both the field cast and the
		// listener registration.
		view = Utils.findRequiredView(source, R.id.bind_button, "field 'mBindButton' and method 'onViewClicked'");
		target.mBindButton = Utils.castView(view, R.id.bind_button, "field 'mBindButton'", TextView.class);
		bindButtonView = view;
		// The debouncing listener drops repeat clicks that arrive in quick succession before
		// forwarding to the activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		AddBankCardActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCardName = null;
		target.mCardNumber = null;
		target.mBankName = null;
		target.mBindButton = null;

		// Detaching the listener drops its reference to the activity before the view reference
		// itself is cleared.
		bindButtonView.setOnClickListener(null);
		bindButtonView = null;

		super.unbind();
	}
}
