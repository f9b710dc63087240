/*
 * Connects FragmentInterestPoints to its inflated layout: the constructor looks up the map view
 * and progress bar by id and assigns them to the fragment's fields, and routes filter button
 * clicks through a debouncing listener to filterClicked. unbind reverses all of it, once.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

public class FragmentInterestPoints_ViewBinding implements Unbinder {
  private FragmentInterestPoints target;

  private View filterButton;

  @UiThread
  public FragmentInterestPoints_ViewBinding(final FragmentInterestPoints target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.filterButton, "method 'filterClicked'");
    filterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentInterestPoints target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.progressBar = null;

    // Removing the listener drops the click handler's reference to the fragment.
    filterButton.setOnClickListener(null);
    filterButton = null;
  }
}
