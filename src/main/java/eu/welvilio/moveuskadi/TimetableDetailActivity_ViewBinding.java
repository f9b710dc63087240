/*
 * Connects TimetableDetailActivity to its layout. The constructor stores the list and the progress
 * bar in the activity's fields and makes the stops button call stopsClicked. unbind reverses this:
 * it nulls the fields, removes the listener and drops the button. It works once only, since the
 * stored activity is nulled first.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and the stops button of TimetableDetailActivity, and unbind reverses it.
 */
public class TimetableDetailActivity_ViewBinding implements Unbinder {
  private TimetableDetailActivity target;

  private View stopsButton;

  @UiThread
  public TimetableDetailActivity_ViewBinding(TimetableDetailActivity target) {
    // Searches the window's decor view, so setContentView must have run before this binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimetableDetailActivity_ViewBinding(final TimetableDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stopsButton, "method 'stopsClicked'");
    stopsButton = view;
    // The debouncing listener ignores rapid repeat clicks, so one double tap starts
    // LineDetailActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stopsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimetableDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;

    // The listener is removed before the field is cleared, so the button stops holding the
    // activity through its click handler.
    stopsButton.setOnClickListener(null);
    stopsButton = null;
  }
}
