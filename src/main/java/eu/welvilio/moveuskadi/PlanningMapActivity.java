/*
 * Hosts a MapView, which must be told of each activity lifecycle event, so every lifecycle method
 * here forwards to it. Once the map is ready, the route is rebuilt from the intent extras. An
 * encoded polyline is decoded into points, and the serialized bounds place the camera.
 */
package eu.welvilio.moveuskadi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import eu.welvilio.moveuskadi.service.models.maps.Route;

import java.util.List;

/**
 * Shows the route planned in FragmentPlanning: its line, a marker at each end titled with the
 * origin and destination, and the camera on the route's bounds.
 */
public class PlanningMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    @BindView(R.id.mapView) MapView mapView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planning_map);
        ButterKnife.bind(this);
        // Passes the saved state on; MapView needs this call before its other lifecycle calls.
        mapView.onCreate(savedInstanceState);
        // onMapReady runs later, once the map is loaded, with this activity as the callback.
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // PolyUtil.decode turns the encoded string into its list of coordinates. The two markers
        // below read the first and last entry, so the list needs at least one point.
        List<LatLng> points = PolyUtil.decode(getIntent().getStringExtra("polyline"));
        Route.Bounds bounds = (Route.Bounds) getIntent().getSerializableExtra("bounds");

        googleMap.addPolyline(new PolylineOptions().addAll(points));
        googleMap.addMarker(new MarkerOptions().position(points.get(0)).title(getIntent().getStringExtra("start")));
        googleMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).title(getIntent().getStringExtra("end")));
        LatLng southWest = new LatLng(bounds.southwest.lat, bounds.southwest.lng);
        LatLng northEast = new LatLng(bounds.northeast.lat, bounds.northeast.lng);
        // The 10 is the padding, in pixels, kept between the bounds and the edges of the map.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(southWest, northEast), 10));
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // On the way down the map is paused before the activity, the reverse of the order in
        // onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
