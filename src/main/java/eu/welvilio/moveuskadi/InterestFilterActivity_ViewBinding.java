/*
 * Binds the list of InterestFilterActivity. The one-argument constructor searches the activity
 * window, and the two-argument one searches any given root. unbind nulls the list field and the
 * stored activity, and it throws if called again.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns the list of InterestFilterActivity and clears it on unbind.
 */
public class InterestFilterActivity_ViewBinding implements Unbinder {
  private InterestFilterActivity target;

  @UiThread
  public InterestFilterActivity_ViewBinding(InterestFilterActivity target) {
    // The decor view holds the whole window content, so this lookup finds the list only after
    // setContentView has set the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestFilterActivity_ViewBinding(InterestFilterActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
