/*
 * Fills the list, spinner and progress bar fields of FragmentTabNews from the views under the
 * given root, each found by id and cast to its class. unbind clears those same three fields. The
 * binder keeps the fragment only until unbind, which nulls that reference first. A repeated call
 * therefore throws instead of clearing the fields twice.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns the views of FragmentTabNews and clears them on unbind.
 */
public class FragmentTabNews_ViewBinding implements Unbinder {
  private FragmentTabNews target;

  @UiThread
  public FragmentTabNews_ViewBinding(FragmentTabNews target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTabNews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.spinner = null;
    target.progressBar = null;
  }
}
