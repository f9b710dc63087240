/*
 * Connects FragmentNotices to its inflated layout with Butter Knife. The constructor finds the tab
 * layout and the pager under the given root by id, casts each to its class and writes it into the
 * fragment's fields. unbind later nulls those same fields, so the fragment no longer holds views
 * from a layout that has been torn down.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns the tabs and pager of FragmentNotices and clears them on unbind.
 */
public class FragmentNotices_ViewBinding implements Unbinder {
  private FragmentNotices target;

  @UiThread
  public FragmentNotices_ViewBinding(FragmentNotices target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNotices target = this.target;
    // The target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
