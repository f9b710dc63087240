/*
 * Stores the MapView of PlanningMapActivity, found by id, in the activity's field, and clears it
 * in unbind. The stored activity is nulled first, so a second unbind throws.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

/**
 * Assigns the map of PlanningMapActivity and clears it on unbind.
 */
public class PlanningMapActivity_ViewBinding implements Unbinder {
  private PlanningMapActivity target;

  @UiThread
  public PlanningMapActivity_ViewBinding(PlanningMapActivity target) {
    // Uses the window's decor view as the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanningMapActivity_ViewBinding(PlanningMapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanningMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
