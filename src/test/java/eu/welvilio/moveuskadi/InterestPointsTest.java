/*
 * Robolectric tests of the interest-point filter: setUp calls Support.useLocalServer, opens
 * TabBarActivity on its third tab and waits for that tab's map. The tests send
 * InterestFilterActivity's checkbox tree and its selectedIds result back to the map, check the
 * markers drawn and their icons, and check how the tree lays out and ticks nested rows.
 */
package eu.welvilio.moveuskadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import eu.welvilio.moveuskadi.adapters.InterestPointsAdapter;
import eu.welvilio.moveuskadi.adapters.ViewHolders.InterestPointLeafViewHolder;
import eu.welvilio.moveuskadi.adapters.ViewHolders.InterestPointParentViewHolder;
import eu.welvilio.moveuskadi.service.models.ingartek.InterestPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InterestPointsTest {

    private TabBarActivity tabs;
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        Support.useLocalServer();
        tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        ((TabLayout) tabs.findViewById(R.id.tabBar)).getTabAt(2).select();
        // Runs the tab switch's fragment transaction now, so the map view of the selected tab
        // exists before findViewById looks for it.
        tabs.getSupportFragmentManager().executePendingTransactions();
        ((MapView) tabs.findViewById(R.id.mapView)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
            }
        });
        // getMapAsync answers later, so the test waits until the callback has stored the map.
        Support.waitFor(() -> map != null);
    }

    @Test
    public void tickedTypesComeBackFromTheFilterAndDrawTheirMarkers() throws Exception {
        // Before any filter is applied, the camera is on bounds whose southwest latitude is
        // 42.706185.
        assertEquals(42.706185, map.getCameraUpdate().bounds.southwest.latitude, 1e-6);
        Support.click(tabs.findViewById(R.id.filterButton));
        // Peeking leaves the started filter intent in place, and this same request is handed back
        // later to receiveResult so the result reaches the tab that asked for it.
        Intent request = shadowOf(tabs).peekNextStartedActivity();
        InterestFilterActivity filter = Support.next(tabs, InterestFilterActivity.class);
        RecyclerView tree = filter.findViewById(R.id.recyclerView);
        // Fourteen rows: the whole tree shown at once, parents and leaves, as the second test
        // lists them.
        assertEquals(14, tree.getAdapter().getItemCount());

        // Ticking "Gastronomía" ticks the rows below it.
        ((CheckBox) Support.row(tree, 4).findViewById(R.id.interestPointParentCheckBox)).performClick();
        // Rows 5 and 7 are the Restaurantes and Sidrerías leaves under Gastronomía; row 6 is the
        // nested parent between them.
        assertTrue(((CheckBox) Support.row(tree, 5).findViewById(R.id.interestPointLeafCheckBox)).isChecked());
        assertTrue(((CheckBox) Support.row(tree, 7).findViewById(R.id.interestPointLeafCheckBox)).isChecked());
        // Pressing Up ends the filter with RESULT_OK and the ticked ids in its result intent.
        shadowOf(filter).clickMenuItem(android.R.id.home);
        assertTrue(filter.isFinishing());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        shadowOf(tabs).receiveResult(request, Activity.RESULT_OK, result);
        // Markers come from a server reply, so the test waits until all three are on the map.
        Support.waitFor(() -> map.getMarkers().size() == 3);
        // Markers are keyed by title so each can be checked by name whatever order the map lists
        // them in.
        Map<String, Marker> markers = new HashMap<>();
        for (Marker marker : map.getMarkers()) {
            markers.put(marker.getTitle(), marker);
        }
        // "B1_42" must take the cider-house icon, not the winery one that "B1_4" would give.
        assertEquals(iconColour(R.drawable.sidrerias), markers.get("Sidreria Astigarraga").getIcon().getBitmap().getPixel(16, 16));
        assertEquals(iconColour(R.drawable.bodegas), markers.get("Bodega Laguardia").getIcon().getBitmap().getPixel(16, 16));
        assertEquals(iconColour(R.drawable.restaurantes), markers.get("Restaurante Alde Zaharra").getIcon().getBitmap().getPixel(16, 16));
        assertEquals(43.281, markers.get("Sidreria Astigarraga").getPosition().latitude, 1e-6);
    }

    @Test
    public void treeRowsFollowTheirPositionsAcrossNestedParents() {
        Intent intent = new Intent(tabs, InterestFilterActivity.class);
        // G1_0001 is the only id passed in; it belongs to Playas at row 12.
        intent.putStringArrayListExtra("selectedIds", new ArrayList<>(Collections.singletonList("G1_0001")));
        InterestFilterActivity filter = Robolectric.buildActivity(InterestFilterActivity.class, intent).setup().get();
        RecyclerView tree = filter.findViewById(R.id.recyclerView);
        String[] names = {"Alojamiento", "Hoteles", "Campings", "Agroturismos", "Gastronomía", "Restaurantes", "Bodegas y sidrerías",
                "Sidrerías", "Bodegas", "Cultura", "Museos", "Cuevas", "Playas", "Aeropuertos"};
        boolean[] parents = {true, false, false, false, true, false, true, false, false, true, false, false, false, false};
        for (int position = 0; position < names.length; position++) {
            // The row is fetched through Support.row first, so its holder exists when looked up by
            // adapter position.
            Support.row(tree, position);
            RecyclerView.ViewHolder holder = tree.findViewHolderForAdapterPosition(position);
            // Parent and leaf rows use different holders, each exposing its own checkbox whose
            // text is the row name.
            CheckBox box = parents[position] ? ((InterestPointParentViewHolder) holder).parentCheckBox : ((InterestPointLeafViewHolder) holder).leafCheckBox;
            assertEquals(names[position], box.getText().toString());
            // Only the id the caller passed in is ticked.
            assertEquals(position == 12, box.isChecked());
        }
    }

    @Test
    public void leavingBeforeAFailedReplyDropsIt() throws Exception {
        Support.click(tabs.findViewById(R.id.filterButton));
        Intent request = shadowOf(tabs).getNextStartedActivity();
        // From here calls fail, so the marker request sent after the result gets an error reply.
        Support.useUnreachableServer();
        shadowOf(tabs).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedIds", new ArrayList<>(Collections.singletonList("C1_"))));
        ((TabLayout) tabs.findViewById(R.id.tabBar)).getTabAt(0).select();
        // Switching to the first tab before the failure arrives removes the map screen.
        tabs.getSupportFragmentManager().executePendingTransactions();
        // The failure would reach a screen that is gone.
        Thread.sleep(1000);
        // Idling the main looper delivers the failure callback queued during the sleep; the test
        // passes if the first tab's FragmentPlanning is still in the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentPlanning);
    }

    @Test
    public void leafTickedBeforeItsParentIsClearedWithItAndTheLastSubtreeIsShown() {
        Intent intent = new Intent(tabs, InterestFilterActivity.class);
        intent.putStringArrayListExtra("selectedIds", new ArrayList<String>());
        InterestFilterActivity filter = Robolectric.buildActivity(InterestFilterActivity.class, intent).setup().get();
        RecyclerView tree = filter.findViewById(R.id.recyclerView);
        ((CheckBox) Support.row(tree, 1).findViewById(R.id.interestPointLeafCheckBox)).performClick();
        ((CheckBox) Support.row(tree, 0).findViewById(R.id.interestPointParentCheckBox)).performClick();
        ((CheckBox) Support.row(tree, 0).findViewById(R.id.interestPointParentCheckBox)).performClick();
        // Row 1 was ticked alone, then its parent at row 0 ticked and unticked, which clears the
        // leaf too, so an empty list comes back.
        shadowOf(filter).clickMenuItem(android.R.id.home);
        assertEquals(Collections.emptyList(), shadowOf(filter).getResultIntent().getStringArrayListExtra("selectedIds"));

        // Rows below the last top-level point are found through it.
        List<InterestPoint> points = new Gson().fromJson("[{ids:'A',name_es:'A',type:'leaf',position:0},"
                + "{ids:'B',name_es:'B',type:'parent',position:1,resources:[{ids:'B1',name_es:'B1',type:'parent',position:2,"
                + "resources:[{ids:'B11',name_es:'B11',type:'leaf',position:3}]}]}]", new TypeToken<List<InterestPoint>>() {}.getType());
        // Replacing the adapter puts this hand-built tree on screen with nothing selected;
        // positions 0 to 3 are A, B, B1 and B11.
        tree.setAdapter(new InterestPointsAdapter(filter, points, new ArrayList<String>()));
        Support.row(tree, 3);
        assertEquals("B1", ((InterestPointParentViewHolder) tree.findViewHolderForAdapterPosition(2)).parentCheckBox.getText().toString());
        assertEquals("B11", ((InterestPointLeafViewHolder) tree.findViewHolderForAdapterPosition(3)).leafCheckBox.getText().toString());
    }

    /**
     * Compares icons by the colour of the pixel at 16,16 of the decoded drawable, the same pixel
     * read from each marker's bitmap.
     */
    private int iconColour(int drawable) {
        return BitmapFactory.decodeResource(tabs.getResources(), drawable).getPixel(16, 16);
    }
}
