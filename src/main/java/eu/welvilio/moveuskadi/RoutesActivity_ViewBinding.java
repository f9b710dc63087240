/*
 * Connects RoutesActivity to its layout by storing the list and the progress bar, each found by id
 * and cast, in the activity's fields. unbind nulls both fields and the stored activity, so a
 * second unbind throws.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns the views of RoutesActivity and clears them on unbind.
 */
public class RoutesActivity_ViewBinding implements Unbinder {
  private RoutesActivity target;

  @UiThread
  public RoutesActivity_ViewBinding(RoutesActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutesActivity_ViewBinding(RoutesActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
