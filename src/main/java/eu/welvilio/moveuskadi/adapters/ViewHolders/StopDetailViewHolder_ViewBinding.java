/*
 * Looks up a StopDetailViewHolder's time and stop TextViews in its row view and assigns them.
 * unbind reverses this once, and a repeat call throws.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.welvilio.moveuskadi.R;

public class StopDetailViewHolder_ViewBinding implements Unbinder {
  private StopDetailViewHolder target;

  @UiThread
  public StopDetailViewHolder_ViewBinding(StopDetailViewHolder target, View source) {
    this.target = target;

    // Each line throws if its id is missing from source or is not a TextView. The exception
    // message names the affected field.
    target.time = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'time'", TextView.class);
    target.stop = Utils.findRequiredViewAsType(source, R.id.stopTextView, "field 'stop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopDetailViewHolder target = this.target;
    // Only the first unbind passes this check, because the next line clears the stored holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.stop = null;
  }
}
