/*
 * Stores the tab bar of TabBarActivity, found by id, in the activity's field and clears it in
 * unbind. A second unbind throws, because the stored activity is already null.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns the tab bar of TabBarActivity and clears it on unbind.
 */
public class TabBarActivity_ViewBinding implements Unbinder {
  private TabBarActivity target;

  @UiThread
  public TabBarActivity_ViewBinding(TabBarActivity target) {
    // Uses the window's decor view as the root, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabBarActivity_ViewBinding(TabBarActivity target, View source) {
    this.target = target;

    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
  }
}
