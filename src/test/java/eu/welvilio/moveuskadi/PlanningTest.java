/*
 * Drives the planning form on the first tab: typed origin and destination, a picked date and end
 * time, and the plan button. Route requests are answered by the local server or sent to a closed
 * port. Results are checked where they show up: the started map activity and what its Google Map
 * draws, error dialogs, field errors, or nothing started when the user leaves early. A plain
 * DateHelper check covers how a day and a time of day combine into epoch seconds.
 */
package eu.welvilio.moveuskadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import eu.welvilio.moveuskadi.helper.DateHelper;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlanningTest {

    /**
     * The controller is kept so a test can recreate the activity midway, which replaces the
     * activity field.
     */
    private ActivityController<TabBarActivity> controller;
    private TabBarActivity activity;

    @Before
    public void setUp() throws Exception {
        Support.useLocalServer();
        // The server property is set before the activity is built so its requests reach the local
        // server.
        controller = Robolectric.buildActivity(TabBarActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void knownPlacesOpenTheRouteOnTheMap() throws Exception {
        plan("Bilbao", "Donostia");
        // The intent is only peeked at, not taken, so Support.next can still take it afterwards.
        Support.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        PlanningMapActivity map = Support.next(activity, PlanningMapActivity.class);

        // A one-slot array lets the anonymous callback hand the map back, since the locals it
        // captures must be effectively final.
        final GoogleMap[] shown = new GoogleMap[1];
        ((MapView) map.findViewById(R.id.mapView)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                shown[0] = googleMap;
            }
        });
        // getMapAsync answers on the main looper, so the wait pumps the looper until the map
        // arrives.
        Support.waitFor(() -> shown[0] != null);
        // The route is drawn as a three-point polyline, and the two markers carry the origin and
        // destination names in that order.
        assertEquals(3, shown[0].getPolylines().get(0).getPoints().size());
        assertEquals("Bilbao", shown[0].getMarkers().get(0).getTitle());
        assertEquals("Donostia", shown[0].getMarkers().get(1).getTitle());
        assertEquals(43.263, shown[0].getMarkers().get(0).getPosition().latitude, 1e-4);
        // The north-east longitude of the camera bounds shows that the view was fitted to the
        // route.
        assertEquals(-1.9812, shown[0].getCameraUpdate().bounds.northeast.longitude, 1e-4);
    }

    @Test
    public void pickedDateAndEndTimePlanByArrival() throws Exception {
        Support.click(activity.findViewById(R.id.dateEditText));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 0 means January and the field later shows 01.
        date.updateDate(2027, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Support.click(activity.findViewById(R.id.endTimeEditText));
        // The screen turns while the picker is open; the picker that survives still fills the end time.
        activity = controller.recreate().get();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(21, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("2027-01-15", ((EditText) activity.findViewById(R.id.dateEditText)).getText().toString());
        assertEquals("21:05", ((EditText) activity.findViewById(R.id.endTimeEditText)).getText().toString());
        // The start field stays empty, so only the end time constrains the plan.
        assertEquals("", ((EditText) activity.findViewById(R.id.startTimeEditText)).getText().toString());
        plan("Vitoria-Gasteiz", "Getxo");
        Support.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The "end" extra of the started activity carries the destination name.
        assertEquals("Getxo", shadowOf(activity).getNextStartedActivity().getStringExtra("end"));
    }

    @Test
    public void leavingBeforeTheReplyDropsIt() throws Exception {
        ((EditText) activity.findViewById(R.id.originEditText)).setText("Bilbao");
        ((EditText) activity.findViewById(R.id.destinationEditText)).setText("Donostia");
        // performClick is called without Support.click's looper idle, so the reply is still
        // pending when the tab changes.
        activity.findViewById(R.id.planButton).performClick();
        ((TabLayout) activity.findViewById(R.id.tabBar)).getTabAt(1).select();
        // Runs the tab switch at once so the planning screen is gone before any reply is
        // delivered.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The reply would reach a screen that is gone.
        Thread.sleep(1000);
        // The sleep lets the server reply on the network thread; idling the looper then delivers
        // any posted callback, which must start nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownPlaceShowsNoResults() throws Exception {
        plan("Bilbao", "Atlantis");
        // An unknown place gives a dialog instead of a started activity.
        Support.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.planification_error_results_dialog_message), message(ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unreachableServerShowsTheErrorAndEmptyFieldsAreMarked() throws Exception {
        // An empty field is marked with an error on its EditText, and no request or dialog
        // follows.
        plan("", "Donostia");
        assertEquals(activity.getString(R.string.error_empty_edit_text), ((EditText) activity.findViewById(R.id.originEditText)).getError().toString());
        plan("Bilbao", "");
        assertEquals(activity.getString(R.string.error_empty_edit_text), ((EditText) activity.findViewById(R.id.destinationEditText)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        // From here requests go to a port that was bound and then released, so the connection
        // fails and the status error dialog shows.
        Support.useUnreachableServer();
        plan("Bilbao", "Donostia");
        Support.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.planification_error_status_dialog_message), message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void plannedMomentTakesTheDayOfOneCalendarAndTheTimeOfTheOther() {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.setTimeInMillis(1798761600000L); // 2027-01-01 00:00 UTC
        Calendar time = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        time.setTimeInMillis(1767225600000L + (21 * 60 + 5) * 60_000L + 42_000L); // 2026-01-01 21:05:42
        // The day gives 1798761600 s and the time of day adds 21*3600 + 5*60 = 75900 s. The time's
        // own day and its 42 seconds are dropped, so the result is 1798837500.
        assertEquals(1798761600L + (21 * 60 + 5) * 60, DateHelper.getSecondsFromDateAndTime(day, time));
    }

    /**
     * Fills both fields and taps plan through Support.click, so the debounced button accepts the
     * next tap in the same test.
     */
    private void plan(String origin, String destination) {
        ((EditText) activity.findViewById(R.id.originEditText)).setText(origin);
        ((EditText) activity.findViewById(R.id.destinationEditText)).setText(destination);
        Support.click(activity.findViewById(R.id.planButton));
    }

    /**
     * Reads the standard message view of the dialog and fails the test if the dialog has none.
     */
    private static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        assertNotNull(message);
        return message.getText().toString();
    }
}
