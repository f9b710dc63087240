/*
 * Assigns a TopicViewHolder's topicName from its row view and later sets it back to null. The
 * holder is referenced only until the first unbind.
 */
package eu.welvilio.moveuskadi.adapters.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.welvilio.moveuskadi.R;

public class TopicViewHolder_ViewBinding implements Unbinder {
  private TopicViewHolder target;

  @UiThread
  public TopicViewHolder_ViewBinding(TopicViewHolder target, View source) {
    this.target = target;

    // Throws if topicName is absent from source or is not a TextView, naming the field in the
    // message.
    target.topicName = Utils.findRequiredViewAsType(source, R.id.topicName, "field 'topicName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicViewHolder target = this.target;
    // Calling unbind twice reaches this line with a null reference and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicName = null;
  }
}
