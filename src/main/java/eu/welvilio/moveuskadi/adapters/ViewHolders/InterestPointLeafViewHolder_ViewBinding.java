/*
 * Fills InterestPointLeafViewHolder's layout and checkbox fields from the row view, and clears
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

public class InterestPointLeafViewHolder_ViewBinding implements Unbinder {
    private InterestPointLeafViewHolder target;

    @UiThread
    public InterestPointLeafViewHolder_ViewBinding(InterestPointLeafViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // it was for.
        target.leafLayout = Utils.findRequiredViewAsType(source, R.id.interestPointLeafLayout, "field 'leafLayout'", ConstraintLayout.class);
        target.leafCheckBox = Utils.findRequiredViewAsType(source, R.id.interestPointLeafCheckBox, "field 'leafCheckBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterestPointLeafViewHolder target = this.target;
        // unbind may run only once; the target reference is cleared before the fields, so a repeat
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leafLayout = null;
        target.leafCheckBox = null;
    }
}
