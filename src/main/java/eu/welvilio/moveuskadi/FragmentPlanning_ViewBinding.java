/*
 * Connects FragmentPlanning's annotated fields and click methods to the views of an inflated
 * layout, and undoes that in unbind. The constructor looks up each id in source, casts the view to
 * EditText or ProgressBar, and assigns it to the fragment. The four clickable views are also kept
 * in local fields so unbind can detach their listeners. Each listener forwards to the matching
 * fragment method: dateClicked, startTimeClicked, endTimeClicked or planClicked.
 */
package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentPlanning_ViewBinding implements Unbinder {
  private FragmentPlanning target;

  private View dateEditText;

  private View startTimeEditText;

  private View endTimeEditText;

  private View planButton;

  @UiThread
  public FragmentPlanning_ViewBinding(final FragmentPlanning target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that would be left unbound, and it appears
    // in the error raised when the id is missing or the view has the wrong type.
    target.originEditText = Utils.findRequiredViewAsType(source, R.id.originEditText, "field 'originEditText'", EditText.class);
    target.destinationEditText = Utils.findRequiredViewAsType(source, R.id.destinationEditText, "field 'destinationEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dateEditText, "field 'dateEditText' and method 'dateClicked'");
    target.dateEditText = Utils.castView(view, R.id.dateEditText, "field 'dateEditText'", EditText.class);
    dateEditText = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.startTimeEditText, "field 'startTimeEditText' and method 'startTimeClicked'");
    target.startTimeEditText = Utils.castView(view, R.id.startTimeEditText, "field 'startTimeEditText'", EditText.class);
    startTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeEditText, "field 'endTimeEditText' and method 'endTimeClicked'");
    target.endTimeEditText = Utils.castView(view, R.id.endTimeEditText, "field 'endTimeEditText'", EditText.class);
    endTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endTimeClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The plan button has no field in the fragment; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.planButton, "method 'planClicked'");
    planButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.planClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPlanning target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originEditText = null;
    target.destinationEditText = null;
    target.dateEditText = null;
    target.startTimeEditText = null;
    target.endTimeEditText = null;
    target.progressBar = null;

    // Removing the listeners breaks the link from the still-existing views back to the fragment's
    // click methods.
    dateEditText.setOnClickListener(null);
    dateEditText = null;
    startTimeEditText.setOnClickListener(null);
    startTimeEditText = null;
    endTimeEditText.setOnClickListener(null);
    endTimeEditText = null;
    planButton.setOnClickListener(null);
    planButton = null;
  }
}
