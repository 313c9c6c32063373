/*
 * Binds ComboDetailActivity's detail TextView from the activity's view tree when constructed,
 * after the base binding. It clears that field in unbind before the base unbind runs.
 */
package com.cydetec.foreman.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseHeadActivity_ViewBinding;

public class ComboDetailActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
	private ComboDetailActivity target;

	@UiThread
	public ComboDetailActivity_ViewBinding(ComboDetailActivity target) {
		// The decor view is the lookup root, so detail_text must be in the activity's content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ComboDetailActivity_ViewBinding(ComboDetailActivity target, View source) {
		super(target, source);

		this.target = target;

		target.mDetailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'mDetailText'", TextView.class);
	}

	@Override
	public void unbind() {
		ComboDetailActivity target = this.target;
		// A second unbind finds the target cleared and throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mDetailText = null;

		super.unbind();
	}
}
