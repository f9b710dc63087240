/*
 * Lets the user plan a public-transit trip: origin and destination are typed, a date and either a
 * departure or an arrival time are chosen through picker dialogs, and the first route returned by
 * the Google Maps directions service is opened in PlanningMapActivity. Three Calendar fields hold
 * the chosen day and the two times, and the picker callbacks onDateSet and onTimeSet write into
 * them. Choosing one time clears the other's text, and planClicked reads which time field is empty
 * to decide between an arrival-based and a departure-based request. The running Retrofit call is
 * kept in a field so onDestroyView can cancel it. A response with status 200 goes to
 * manageResponse; any other status or a failure ends in showErrorDialog.
 */
package eu.welvilio.moveuskadi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eu.welvilio.moveuskadi.helper.DateHelper;
import eu.welvilio.moveuskadi.service.GoogleMapsApiService;
import eu.welvilio.moveuskadi.service.ServiceFactory;
import eu.welvilio.moveuskadi.service.models.maps.DirectionsResponse;
import eu.welvilio.moveuskadi.service.models.maps.Route;
import eu.welvilio.moveuskadi.view.DatePickerDialogFragment;
import eu.welvilio.moveuskadi.view.TimePickerDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPlanning extends Fragment implements TimePickerDialogFragment.TimePickerListener, DatePickerDialogFragment.DatePickerListener
{
    @BindView(R.id.originEditText)
    EditText originEditText;
    @BindView(R.id.destinationEditText)
    EditText destinationEditText;
    @BindView(R.id.dateEditText)
    EditText dateEditText;
    @BindView(R.id.startTimeEditText)
    EditText startTimeEditText;
    @BindView(R.id.endTimeEditText)
    EditText endTimeEditText;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * selectedDate supplies the day while selectedStartDate and selectedEndDate supply the hour
     * and minute; planClicked passes the day and one of the times to
     * DateHelper.getSecondsFromDateAndTime. All three start at the current moment.
     */
    Calendar selectedDate = Calendar.getInstance();
    Calendar selectedStartDate = Calendar.getInstance();
    Calendar selectedEndDate = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Twenty-four-hour clock, so nine in the evening with five minutes shows as "21:05".
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Codes for showErrorDialog: only ERROR_NO_RESULTS selects the no-results message, and any
     * other value falls back to the generic status message.
     */
    private int ERROR_STATUS_ERROR = 0;
    private int ERROR_NO_RESULTS = 1;
    /**
     * The running directions request, cancelled when the screen's view goes away.
     */
    private Call<DirectionsResponse> call;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The view is not attached here because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_planning, container, false);
        // Binding fills the @BindView fields and the click handlers, so it has to run before the
        // setText calls below or those fields would still be null.
        ButterKnife.bind(this, view);
        // An untouched form shows today and the current time with an empty end time, so pressing
        // plan straight away asks for a departure now.
        dateEditText.setText(dateFormat.format(selectedDate.getTime()));
        startTimeEditText.setText(timeFormat.format(selectedStartDate.getTime()));
        endTimeEditText.setText("");
        return view;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        // Only a recreated fragment can find pickers that are already showing, and they are looked
        // up by the tags passed to show() in the click handlers, so those tags have to stay the
        // same.
        if (savedInstanceState != null)
        {
            // Reattach the listener to pickers that survived a configuration change
            TimePickerDialogFragment startTimePickerFragment = (TimePickerDialogFragment) getFragmentManager().findFragmentByTag("startTimePicker");
            if (startTimePickerFragment != null)
            {
                startTimePickerFragment.setListener(this);
            }
            TimePickerDialogFragment endTimePickerFragment = (TimePickerDialogFragment) getFragmentManager().findFragmentByTag("endTimePicker");
            if (endTimePickerFragment != null)
            {
                endTimePickerFragment.setListener(this);
            }
            DatePickerDialogFragment datePickerFragment = (DatePickerDialogFragment) getFragmentManager().findFragmentByTag("datePicker");
            if (datePickerFragment != null)
            {
                datePickerFragment.setListener(this);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Hides the spinner on every resume, for example when coming back from PlanningMapActivity
        // after a successful plan left it visible.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // call stays null until the first plan request; cancelling makes Retrofit report
        // onFailure, where isCanceled() stops the callback from touching the view.
        if (call != null)
        {
            call.cancel();
        }
    }

    @OnClick(R.id.startTimeEditText)
    public void startTimeClicked()
    {
        TimePickerDialogFragment timePickerFragment = new TimePickerDialogFragment();
        timePickerFragment.setListener(this);
        // The type string comes back in onTimeSet and picks the start branch; the tag is the one
        // onViewStateRestored searches for.
        timePickerFragment.setType("START");
        timePickerFragment.show(getFragmentManager(), "startTimePicker");
    }

    @OnClick(R.id.endTimeEditText)
    public void endTimeClicked()
    {
        TimePickerDialogFragment timePickerFragment = new TimePickerDialogFragment();
        timePickerFragment.setListener(this);
        // Any type other than "START" lands in the end-time branch of onTimeSet.
        timePickerFragment.setType("END");
        timePickerFragment.show(getFragmentManager(), "endTimePicker");
    }

    @OnClick(R.id.dateEditText)
    public void dateClicked()
    {
        DatePickerDialogFragment datePickerFragment = new DatePickerDialogFragment();
        datePickerFragment.setListener(this);
        datePickerFragment.show(getFragmentManager(), "datePicker");
    }

    @Override
    public void onTimeSet(int hour, int minute, String type)
    {
        // Only hour and minute are set, so the day still comes from selectedDate. A start time
        // blanks the end field and leaves planClicked in departure mode; an end time blanks the
        // start field, which makes planClicked send an arrival request.
        if (type.equalsIgnoreCase("START"))
        {
            selectedStartDate.set(Calendar.HOUR_OF_DAY, hour);
            selectedStartDate.set(Calendar.MINUTE, minute);
            startTimeEditText.setText(timeFormat.format(selectedStartDate.getTime()));
            endTimeEditText.setText(null);
        }
        else
        {
            selectedEndDate.set(Calendar.HOUR_OF_DAY, hour);
            selectedEndDate.set(Calendar.MINUTE, minute);
            endTimeEditText.setText(timeFormat.format(selectedEndDate.getTime()));
            startTimeEditText.setText(null);
        }
    }

    @Override
    public void onDateSet(int year, int month, int day)
    {
        selectedDate.set(Calendar.YEAR, year);
        // Calendar.MONTH counts from zero, so the listener's month of 0 means January and the
        // value is stored without any shift.
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DAY_OF_MONTH, day);
        dateEditText.setText(dateFormat.format(selectedDate.getTime()));
    }

    @OnClick(R.id.planButton)
    public void planClicked()
    {
        // validate marks the first empty text field and returns false, in which case no request is
        // sent and the spinner stays hidden.
        if (validate())
        {
            progressBar.setVisibility(View.VISIBLE);
            GoogleMapsApiService mapsService = ServiceFactory.getMapsService();
            // An empty start field means the last time chosen was an end time, so this branch asks
            // for routes that arrive by selectedEndDate; the else branch departs at
            // selectedStartDate. Both request travel mode "TRANSIT".
            if (startTimeEditText.getText().toString().equalsIgnoreCase(""))
            {
                long secondsFromDateAndTime = DateHelper.getSecondsFromDateAndTime(selectedDate, selectedEndDate);
                call = mapsService.getDirectionsFromArrivalTime(originEditText.getText().toString(), destinationEditText.getText().toString(), secondsFromDateAndTime, "TRANSIT",
                        "YOUR_GOOGLE_MAPS_API_KEY");
                call.enqueue(new Callback<DirectionsResponse>()
                {
                    @Override
                    public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response)
                    {
                        progressBar.setVisibility(View.GONE);
                        // Only an exact 200 counts as success; any other status, such as 403 or
                        // 500, shows the generic error. A 200 whose body has no routes is handled
                        // in manageResponse.
                        if (response.code() == 200)
                        {
                            DirectionsResponse directionsResponse = response.body();
                            manageResponse(directionsResponse);
                        }
                        else
                        {
                            showErrorDialog(ERROR_STATUS_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(Call<DirectionsResponse> call, Throwable t)
                    {
                        // A request cancelled with the view has no screen left to report to.
                        if (call.isCanceled())
                        {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        showErrorDialog(ERROR_STATUS_ERROR);
                    }
                });
            }
            else
            {
                // Mirrors the arrival branch above, differing only in the service method and in
                // using selectedStartDate.
                long secondsFromDateAndTime = DateHelper.getSecondsFromDateAndTime(selectedDate, selectedStartDate);
                call = mapsService.getDirectionsFromDepartureTime(originEditText.getText().toString(), destinationEditText.getText().toString(), secondsFromDateAndTime, "TRANSIT",
                        "YOUR_GOOGLE_MAPS_API_KEY");
                call.enqueue(new Callback<DirectionsResponse>()
                {
                    @Override
                    public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response)
                    {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200)
                        {
                            DirectionsResponse directionsResponse = response.body();
                            manageResponse(directionsResponse);
                        }
                        else
                        {
                            showErrorDialog(ERROR_STATUS_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(Call<DirectionsResponse> call, Throwable t)
                    {
                        // A request cancelled with the view has no screen left to report to.
                        if (call.isCanceled())
                        {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        showErrorDialog(ERROR_STATUS_ERROR);
                    }
                });
            }
        }
    }

    private void manageResponse(DirectionsResponse directionsResponse)
    {
        // A missing or empty route list shows the no-results message. Otherwise only the first
        // route is used: its encoded overview polyline points and bounds are sent as extras,
        // together with the origin and destination text exactly as typed.
        if (directionsResponse.routes != null && directionsResponse.routes.size() > 0)
        {
            Route route = directionsResponse.routes.get(0);
            Intent intent = new Intent(getContext(), PlanningMapActivity.class);
            intent.putExtra("polyline", route.overviewPolyline.points);
            intent.putExtra("bounds", route.bounds);
            intent.putExtra("start", originEditText.getText().toString());
            intent.putExtra("end", destinationEditText.getText().toString());
            startActivity(intent);
        }
        else
        {
            showErrorDialog(ERROR_NO_RESULTS);
        }
    }

    private void showErrorDialog(int error)
    {
        // The generic status message is the default; only ERROR_NO_RESULTS replaces it.
        String message = getString(R.string.planification_error_status_dialog_message);
        if (error == ERROR_NO_RESULTS)
        {
            message = getString(R.string.planification_error_results_dialog_message);
        }
        // The dialog's single button just dismisses it, and the form keeps its values so the user
        // can edit them and plan again.
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.planification_error_dialog_title))
                .setMessage(message)
                .setPositiveButton(getString(R.string.planification_error_dialog_ok_button), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    private boolean validate()
    {
        // Only emptiness is checked, so text made only of spaces passes. Origin is checked first,
        // so when both fields are empty only the origin shows the error.
        if (originEditText.getText().toString().equalsIgnoreCase(""))
        {
            originEditText.setError(getString(R.string.error_empty_edit_text));
            return false;
        }
        if (destinationEditText.getText().toString().equalsIgnoreCase(""))
        {
            destinationEditText.setError(getString(R.string.error_empty_edit_text));
            return false;
        }
        return true;
    }
}
