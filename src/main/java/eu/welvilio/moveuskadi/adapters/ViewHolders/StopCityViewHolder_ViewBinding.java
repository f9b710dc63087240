/*
 * Finds a StopCityViewHolder's layout, time and city views inside the row and assigns them to its
 * fields. unbind sets all three back to null, and it can run only once per binding instance.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.welvilio.moveuskadi.R;

public class StopCityViewHolder_ViewBinding implements Unbinder {
  private StopCityViewHolder target;

  @UiThread
  public StopCityViewHolder_ViewBinding(StopCityViewHolder target, View source) {
    this.target = target;

    // Unlike the TextView lookups, this one requires a ConstraintLayout. If the root row layout
    // changes type, this line throws.
    target.layout = Utils.findRequiredViewAsType(source, R.id.cell_line_detail_constraint, "field 'layout'", ConstraintLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.cityTimeTextView, "field 'time'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.cityNameTextView, "field 'city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopCityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.layout = null;
    target.time = null;
    target.city = null;
  }
}
