package eu.welvilio.moveuskadi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds FragmentPlanning's views and click handlers to a layout, and unbind reverses it.
 */
public class FragmentPlanning_ViewBinding implements Unbinder {
  private FragmentPlanning target;

  /**
   * These keep the clickable views only so unbind can remove their listeners.
   */
  private View view7f09004a;

  private View view7f0900f7;

  private View view7f090060;

  private View view7f0900bf;

  @UiThread
  public FragmentPlanning_ViewBinding(final FragmentPlanning target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id or the view has the wrong type.
    target.originEditText = Utils.findRequiredViewAsType(source, R.id.originEditText, "field 'originEditText'", EditText.class);
    target.destinationEditText = Utils.findRequiredViewAsType(source, R.id.destinationEditText, "field 'destinationEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dateEditText, "field 'dateEditText' and method 'dateClicked'");
    target.dateEditText = Utils.castView(view, R.id.dateEditText, "field 'dateEditText'", EditText.class);
    view7f09004a = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // pickers or send two plan requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.startTimeEditText, "field 'startTimeEditText' and method 'startTimeClicked'");
    target.startTimeEditText = Utils.castView(view, R.id.startTimeEditText, "field 'startTimeEditText'", EditText.class);
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeEditText, "field 'endTimeEditText' and method 'endTimeClicked'");
    target.endTimeEditText = Utils.castView(view, R.id.endTimeEditText, "field 'endTimeEditText'", EditText.class);
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endTimeClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The plan button is bound only for its click, and the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.planButton, "method 'planClicked'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.planClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPlanning target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running twice.
    this.target = null;

    target.originEditText = null;
    target.destinationEditText = null;
    target.dateEditText = null;
    target.startTimeEditText = null;
    target.endTimeEditText = null;
    target.progressBar = null;

    view7f09004a.setOnClickListener(null);
    view7f09004a = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
  }
}
