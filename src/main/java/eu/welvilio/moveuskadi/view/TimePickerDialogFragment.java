package eu.welvilio.moveuskadi.view;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 24-hour time picker opened on the current time; the chosen time goes to the listener with the
 * type given by setType, so one listener can tell its pickers apart.
 */
public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    public interface TimePickerListener {
        void onTimeSet(int hour, int minute, String type);
    }

    private TimePickerListener listener;

    public void setListener(TimePickerListener listener) {
        this.listener = listener;
    }

    public void setType(String type) {
        // Kept in the arguments, so that a picker recreated after a configuration change has it.
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new TimePickerDialog(getActivity(), this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        listener.onTimeSet(hour, minute, getArguments().getString("type"));
    }
}
