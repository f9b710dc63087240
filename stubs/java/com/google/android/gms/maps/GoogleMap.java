/*
 * Stand-in for Google Maps' GoogleMap (see MapView.java): it draws nothing and keeps the markers,
 * polylines and the last camera update put on it; getMarkers, getPolylines and getCameraUpdate
 * are the stand-in's own, for checks.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraUpdate cameraUpdate;

    GoogleMap() {
    }

    public void animateCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options.getPoints());
        polylines.add(polyline);
        return polyline;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public CameraUpdate getCameraUpdate() {
        return cameraUpdate;
    }
}
