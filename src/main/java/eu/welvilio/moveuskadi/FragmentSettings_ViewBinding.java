/*
 * Connects FragmentSettings to its inflated layout. The constructor stores the list view in the
 * fragment's field and attaches a listener that makes the legal button call legalClicked. unbind
 * undoes both and may run only once, since the stored fragment is nulled first.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the topic list and the legal button of FragmentSettings, and unbind reverses it.
 */
public class FragmentSettings_ViewBinding implements Unbinder {
  private FragmentSettings target;

  /**
   * Kept so that unbind can remove the click listener from the same button.
   */
  private View legalButton;

  @UiThread
  public FragmentSettings_ViewBinding(final FragmentSettings target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.legalButton, "method 'legalClicked'");
    legalButton = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // legalClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.legalClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    legalButton.setOnClickListener(null);
    legalButton = null;
  }
}
