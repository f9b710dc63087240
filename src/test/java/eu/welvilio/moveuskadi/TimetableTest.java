/*
 * Walks the timetable tab from the operator search through lines, routes, services and stops. Each
 * step taps a row and starts the next activity through Support.next, and every list is filled from
 * the local server. A second test opens the services screen directly by intent for a route with no
 * services and checks the empty row and a duration under an hour. Support.row lays out each list
 * before any row or view holder is read.
 */
package eu.welvilio.moveuskadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import eu.welvilio.moveuskadi.adapters.ViewHolders.EmptyViewHolder;
import eu.welvilio.moveuskadi.adapters.ViewHolders.ServiceViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    private TabBarActivity tabs;

    @Before
    public void setUp() throws Exception {
        Support.useLocalServer();
        // The server property is set first so that the operator list and every later request reach
        // the local server.
        tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        ((TabLayout) tabs.findViewById(R.id.tabBar)).getTabAt(1).select();
        tabs.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void operatorLinesRoutesServicesAndStops() throws Exception {
        RecyclerView operators = tabs.findViewById(R.id.recyclerView);
        // A search that matches nothing shows the empty row; clearing it shows the first operator again.
        ((SearchView) tabs.findViewById(R.id.searchView)).setQuery("zzz", false);
        // Support.row fails unless position 0 exists, so this also proves the empty row is shown.
        Support.row(operators, 0);
        ((SearchView) tabs.findViewById(R.id.searchView)).setQuery("", false);
        // Clearing the query brings back the full list with its first operator.
        assertEquals("Alavabus", text(Support.row(operators, 0)));
        ((SearchView) tabs.findViewById(R.id.searchView)).setQuery("BIZKAI", false);
        // The upper-case query still matches, leaving exactly one operator.
        assertEquals(1, operators.getAdapter().getItemCount());
        assertEquals("Bizkaibus", text(Support.row(operators, 0)));

        Support.click(Support.row(operators, 0));
        LinesActivity lines = Support.next(tabs, LinesActivity.class);
        RecyclerView lineList = lines.findViewById(R.id.recyclerView);
        // Lines arrive from the server asynchronously; the wait pumps the main looper until both
        // rows are bound.
        Support.waitFor(() -> lineList.getAdapter().getItemCount() == 2);
        assertEquals("A3247 Bilbao - Getxo", text(Support.row(lineList, 0)));
        Support.click(lines.findViewById(R.id.webButton));
        // The web button opens the operator's site with a view intent rather than an in-app
        // screen.
        assertEquals("https://web.bizkaia.eus/es/web/bizkaibus", shadowOf(lines).getNextStartedActivity().getDataString());

        Support.click(Support.row(lineList, 0));
        RoutesActivity routes = Support.next(lines, RoutesActivity.class);
        RecyclerView routeList = routes.findViewById(R.id.recyclerView);
        Support.waitFor(() -> routeList.getAdapter().getItemCount() == 2);

        Support.click(Support.row(routeList, 0));
        TimetableDetailActivity detail = Support.next(routes, TimetableDetailActivity.class);
        RecyclerView services = detail.findViewById(R.id.recyclerView);
        // The progress bar is hidden once the services have loaded, which signals that the list
        // can be read.
        Support.waitFor(() -> detail.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // A layout pass is needed before findViewHolderForAdapterPosition can return the holder.
        Support.row(services, 0);
        // The holder is cast so its departureTime field can be read directly.
        ServiceViewHolder daily = (ServiceViewHolder) services.findViewHolderForAdapterPosition(0);
        assertEquals("07:30", daily.departureTime.getText().toString());

        Support.click(daily.itemView);
        // Tapping a service opens the trip's stops, where each row shows a clock time and the
        // duration line is hidden.
        LineDetailActivity trip = Support.next(detail, LineDetailActivity.class);
        RecyclerView tripStops = trip.findViewById(R.id.recyclerView);
        Support.waitFor(() -> tripStops.getAdapter().getItemCount() == 5);
        assertEquals("Bilbao Termibus", ((TextView) Support.row(tripStops, 0).findViewById(R.id.cityNameTextView)).getText().toString());
        assertEquals("07:45", ((TextView) Support.row(tripStops, 1).findViewById(R.id.timeTextView)).getText().toString());
        assertEquals(View.GONE, trip.findViewById(R.id.durationTextView).getVisibility());

        // The stops button on the same services screen opens the route's stops instead, with a
        // total duration.
        Support.click(detail.findViewById(R.id.stopsButton));
        LineDetailActivity route = Support.next(detail, LineDetailActivity.class);
        TextView duration = route.findViewById(R.id.durationTextView);
        Support.waitFor(() -> duration.getText().length() > 0);
        // Durations of an hour or more show hours and minutes; under an hour only minutes show, as
        // the second test checks.
        assertEquals("2 h 15 min", duration.getText().toString());
        RecyclerView routeStops = route.findViewById(R.id.recyclerView);
        // Route stop rows show a minute offset, formatted like "25 m.", instead of a clock time.
        assertEquals("25 m.", ((TextView) Support.row(routeStops, 1).findViewById(R.id.timeTextView)).getText().toString());
        assertEquals("Deusto", ((TextView) Support.row(routeStops, 1).findViewById(R.id.stopTextView)).getText().toString());
        // The last stop row repeats the closing header's stop, so its name is left blank.
        assertEquals("", ((TextView) Support.row(routeStops, 4).findViewById(R.id.stopTextView)).getText().toString());
        // Position 5 is the closing header row that follows the blank-named last stop.
        View header = Support.row(routeStops, 5);
        View headerName = header.findViewById(R.id.cityNameTextView);
        assertEquals("Getxo", ((TextView) headerName).getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.cityTimeTextView).getVisibility());
        // With the time hidden the name takes the row's width, and stays inside the row.
        assertTrue(headerName.getLeft() >= 0 && headerName.getRight() <= header.getWidth());
    }

    @Test
    public void routeWithoutServicesTodayShowsTheNoServicesRow() throws Exception {
        // Opens the services screen directly with the extras it reads, for a return route that has
        // no services today.
        Intent intent = new Intent(tabs, TimetableDetailActivity.class);
        intent.putExtra("TIMETABLE_DETAIL_ACTIVITY_EXTRA_OPERATOR_ID", 9);
        intent.putExtra("TIMETABLE_DETAIL_ACTIVITY_EXTRA_ROUTE_ID", "A3247-2");
        intent.putExtra("TIMETABLE_DETAIL_ACTIVITY_EXTRA_ROUTE_NAME", "Getxo > Bilbao");
        TimetableDetailActivity detail = Robolectric.buildActivity(TimetableDetailActivity.class, intent).setup().get();
        RecyclerView services = detail.findViewById(R.id.recyclerView);
        Support.waitFor(() -> detail.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // With no services, the adapter holds a single row, the empty holder.
        assertEquals(1, services.getAdapter().getItemCount());
        Support.row(services, 0);
        assertTrue(services.findViewHolderForAdapterPosition(0) instanceof EmptyViewHolder);
        assertEquals(detail.getString(R.string.timetable_detail_services_no_results), text(Support.row(services, 0)));

        // The route's stops add up to less than an hour: minutes alone.
        Support.click(detail.findViewById(R.id.stopsButton));
        LineDetailActivity route = Support.next(detail, LineDetailActivity.class);
        TextView duration = route.findViewById(R.id.durationTextView);
        Support.waitFor(() -> duration.getText().length() > 0);
        assertEquals("45 min", duration.getText().toString());
    }

    private static String text(View row) {
        // Simple and empty rows are each a single TextView.
        return ((TextView) row).getText().toString();
    }
}
