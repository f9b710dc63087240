/*
 * Fills the title field of a SimpleViewHolder from its row view and clears it again later. The
 * holder is held only between the constructor and a single unbind call.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.welvilio.moveuskadi.R;

public class SimpleViewHolder_ViewBinding implements Unbinder {
  private SimpleViewHolder target;

  @UiThread
  public SimpleViewHolder_ViewBinding(SimpleViewHolder target, View source) {
    this.target = target;

    // Throws if cityNameTextView is missing or is not a TextView. The id and the field have
    // different names, so the message names title.
    target.title = Utils.findRequiredViewAsType(source, R.id.cityNameTextView, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleViewHolder target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
