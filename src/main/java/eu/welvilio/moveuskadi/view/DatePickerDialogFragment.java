/*
 * Shows a date dialog starting on the device's current date and forwards the picked date to a
 * DatePickerListener set beforehand.
 */
package eu.welvilio.moveuskadi.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picker opened on today's date; the chosen date goes to the listener, month zero-based.
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface DatePickerListener {
        void onDateSet(int year, int month, int day);
    }

    private DatePickerListener listener;

    public void setListener(DatePickerListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calendar.MONTH is zero-based and the dialog takes and returns months the same way, so
        // picking 5 March reaches the listener as month 2.
        Calendar today = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), this, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The listener is called without a check, so setListener must come before a date is set.
        listener.onDateSet(year, month, day);
    }
}
