/*
 * Binds the four views of a room-count row into the fields of ModifyRoomAdapter.ViewHolder, and
 * clears them again on unbind. The constructor looks each view up by id and casts it to its
 * field's type. unbind empties the target reference before nulling the fields, so a second call
 * throws.
 */
package com.cydetec.foreman.View.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.foreman.R;

public class ModifyRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ModifyRoomAdapter.ViewHolder target;

    @UiThread
    public ModifyRoomAdapter$ViewHolder_ViewBinding(ModifyRoomAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing from source or the
        // view has a different type.
        target.mRoomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'mRoomName'", TextView.class);
        target.mReduceImage = Utils.findRequiredViewAsType(source, R.id.reduce_image, "field 'mReduceImage'", ImageView.class);
        target.mRoomNumber = Utils.findRequiredViewAsType(source, R.id.room_number, "field 'mRoomNumber'", TextView.class);
        target.mIncreaseImage = Utils.findRequiredViewAsType(source, R.id.increase_image, "field 'mIncreaseImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyRoomAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoomName = null;
        target.mReduceImage = null;
        target.mRoomNumber = null;
        target.mIncreaseImage = null;
    }
}
