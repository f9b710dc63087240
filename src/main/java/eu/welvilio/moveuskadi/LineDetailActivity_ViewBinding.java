/*
 * Assigns LineDetailActivity's four view fields from the source view by id and clears them again
 * on unbind. Each lookup fails if the view is missing or is not of the expected class.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LineDetailActivity_ViewBinding implements Unbinder {
  private LineDetailActivity target;

  @UiThread
  public LineDetailActivity_ViewBinding(LineDetailActivity target) {
    // By default, looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineDetailActivity_ViewBinding(LineDetailActivity target, View source) {
    this.target = target;

    // These assignments give the activity's @BindView fields their values.
    target.lineTextView = Utils.findRequiredViewAsType(source, R.id.lineTextView, "field 'lineTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are nulled, so a second unbind
    // throws instead of nulling twice.
    LineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineTextView = null;
    target.durationTextView = null;
    target.recyclerView = null;
    target.progressBar = null;
  }
}
