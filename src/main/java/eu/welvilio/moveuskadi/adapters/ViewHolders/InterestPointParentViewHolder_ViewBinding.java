/*
 * Fills InterestPointParentViewHolder's layout and checkbox fields from the row view, and clears
 * them in unbind. ButterKnife uses this class to bind that holder.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.welvilio.moveuskadi.R;

public class InterestPointParentViewHolder_ViewBinding implements Unbinder {
    private InterestPointParentViewHolder target;

    @UiThread
    public InterestPointParentViewHolder_ViewBinding(InterestPointParentViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // it was for.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.interestPointParentLayout, "field 'parentLayout'", ConstraintLayout.class);
        target.parentCheckBox = Utils.findRequiredViewAsType(source, R.id.interestPointParentCheckBox, "field 'parentCheckBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterestPointParentViewHolder target = this.target;
        // unbind may run only once; the target reference is cleared before the fields, so a repeat
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentLayout = null;
        target.parentCheckBox = null;
    }
}
