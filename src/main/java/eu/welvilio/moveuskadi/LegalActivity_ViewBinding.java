/*
 * Stores the WebView of LegalActivity, found by id, in the activity's field, and nulls it in
 * unbind. A second unbind throws.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns the WebView of LegalActivity and clears it on unbind.
 */
public class LegalActivity_ViewBinding implements Unbinder {
  private LegalActivity target;

  @UiThread
  public LegalActivity_ViewBinding(LegalActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalActivity_ViewBinding(LegalActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
