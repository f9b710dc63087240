/*
 * Stores the search view and the list of FragmentTimetable, both found by id under the root passed
 * in, and clears both fields in unbind. unbind may run once, since it nulls the stored fragment
 * first.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns the search view and list of FragmentTimetable and clears them on unbind.
 */
public class FragmentTimetable_ViewBinding implements Unbinder {
  private FragmentTimetable target;

  @UiThread
  public FragmentTimetable_ViewBinding(FragmentTimetable target, View source) {
    this.target = target;

    // Both lookups search the fragment's own root view, which the caller passes in, not the
    // activity window.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTimetable target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
  }
}
