/*
 * Wires LanguageActivity's four language buttons to its click methods and undoes that wiring on
 * unbind. The constructor looks up each button in the source view, failing if one is missing, and
 * keeps it so unbind can remove its listener later. unbind may run only once.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View esButton;
  private View euButton;
  private View frButton;
  private View enButton;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Uses the window's decor view as the root when looking up the buttons.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_es, "method 'esButtonClicked'");
    esButton = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not start the tab
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.esButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_eu, "method 'euButtonClicked'");
    euButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.euButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_fr, "method 'frButtonClicked'");
    frButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.frButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_en, "method 'enButtonClicked'");
    enButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // null buttons.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the buttons from holding references back to the activity.
    esButton.setOnClickListener(null);
    esButton = null;
    euButton.setOnClickListener(null);
    euButton = null;
    frButton.setOnClickListener(null);
    frButton = null;
    enButton.setOnClickListener(null);
    enButton = null;
  }
}
