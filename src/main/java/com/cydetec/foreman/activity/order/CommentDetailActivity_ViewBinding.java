/*
 * Looks up CommentDetailActivity's six TextViews by id in the activity's view tree when
 * constructed, after the base binding runs. unbind clears the target reference first, then nulls
 * each field, and calls the base unbind last.
 */
package com.cydetec.foreman.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydetec.foreman.R;
import com.cydetec.foreman.base.BaseHeadActivity_ViewBinding;

public class CommentDetailActivity_ViewBinding extends BaseHeadActivity_ViewBinding {
	private CommentDetailActivity target;

	@UiThread
	public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
		// Uses the decor view as the search root for all six ids.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
		super(target, source);

		this.target = target;

		// Each lookup throws with the quoted field name if the id is absent or not a TextView, so
		// the layout must hold all six.
		target.mForemanName = Utils.findRequiredViewAsType(source, R.id.foreman_name, "field 'mForemanName'", TextView.class);
		target.mRealFinishTime = Utils.findRequiredViewAsType(source, R.id.real_finish_time, "field 'mRealFinishTime'", TextView.class);
		target.mAttitudeScore = Utils.findRequiredViewAsType(source, R.id.attitude_score, "field 'mAttitudeScore'", TextView.class);
		target.mQualityScore = Utils.findRequiredViewAsType(source, R.id.quality_score, "field 'mQualityScore'", TextView.class);
		target.mProgressScore = Utils.findRequiredViewAsType(source, R.id.progress_score, "field 'mProgressScore'", TextView.class);
		target.mCommentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'mCommentText'", TextView.class);
	}

	@Override
	public void unbind() {
		CommentDetailActivity target = this.target;
		// Clearing the target before nulling fields makes any repeat call fail at once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mForemanName = null;
		target.mRealFinishTime = null;
		target.mAttitudeScore = null;
		target.mQualityScore = null;
		target.mProgressScore = null;
		target.mCommentText = null;

		super.unbind();
	}
}
