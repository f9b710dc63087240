/*
 * Connects LinesActivity to its layout. The constructor stores the list and the progress bar in
 * the activity's fields and makes the web button call webClicked. unbind nulls the fields,
 * detaches the listener and drops the button. Because the stored activity is nulled first, unbind
 * can succeed only once.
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
 * Binds the views and the web button of LinesActivity, and unbind reverses it.
 */
public class LinesActivity_ViewBinding implements Unbinder {
  private LinesActivity target;

  private View webButton;

  @UiThread
  public LinesActivity_ViewBinding(LinesActivity target) {
    // Searches the window's decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinesActivity_ViewBinding(final LinesActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.webButton, "method 'webClicked'");
    webButton = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the web page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.webClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;

    webButton.setOnClickListener(null);
    webButton = null;
  }
}
