/*
 * Connects a ServiceViewHolder's nine TextViews to the views in its row layout, and later detaches
 * them. The constructor finds the departure time, the arrival time and one view per weekday inside
 * the source view, then writes each straight into the holder's fields. unbind sets the same fields
 * back to null. The holder reference is kept only between those two calls, so unbind works once
 * per instance.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.welvilio.moveuskadi.R;

public class ServiceViewHolder_ViewBinding implements Unbinder {
  private ServiceViewHolder target;

  @UiThread
  public ServiceViewHolder_ViewBinding(ServiceViewHolder target, View source) {
    // The holder is kept only so unbind can reach the same object. The lookups below assign the
    // holder's fields directly, so those fields must be accessible from this package.
    this.target = target;

    // Each lookup throws if source has no view with the id or if that view is not a TextView. The
    // quoted field name goes into the exception message, which tells you which binding failed.
    target.departureTime = Utils.findRequiredViewAsType(source, R.id.departureTime, "field 'departureTime'", TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrivalTime, "field 'arrivalTime'", TextView.class);
    target.mondayTextView = Utils.findRequiredViewAsType(source, R.id.mondayTextView, "field 'mondayTextView'", TextView.class);
    target.tuesdayTextView = Utils.findRequiredViewAsType(source, R.id.tuesdayTextView, "field 'tuesdayTextView'", TextView.class);
    target.wednesdayTextView = Utils.findRequiredViewAsType(source, R.id.wednesdayTextView, "field 'wednesdayTextView'", TextView.class);
    target.thursdayTextView = Utils.findRequiredViewAsType(source, R.id.thursdayTextView, "field 'thursdayTextView'", TextView.class);
    target.fridayTextView = Utils.findRequiredViewAsType(source, R.id.fridayTextView, "field 'fridayTextView'", TextView.class);
    target.saturdayTextView = Utils.findRequiredViewAsType(source, R.id.saturdayTextView, "field 'saturdayTextView'", TextView.class);
    target.sundayTextView = Utils.findRequiredViewAsType(source, R.id.sundayTextView, "field 'sundayTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceViewHolder target = this.target;
    // A second unbind finds the reference already cleared and throws, instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departureTime = null;
    target.arrivalTime = null;
    target.mondayTextView = null;
    target.tuesdayTextView = null;
    target.wednesdayTextView = null;
    target.thursdayTextView = null;
    target.fridayTextView = null;
    target.saturdayTextView = null;
    target.sundayTextView = null;
  }
}
